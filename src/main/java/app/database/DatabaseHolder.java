package app.database;

import androidx.room.c;

import com.google.android.gms.internal.measurement.F1_2;

import r3.p_2;

public abstract class DatabaseHolder {

    /**
     * Static, so one instance is created when this class initializes and then shared.
     */
    public static final p_2 database = F1_2.l(new c(21));
}
