package app.database;

import dispatch.SwitchProvider;

import com.google.android.gms.internal.measurement.F1_2;

import kotlin.Lazy;

public abstract class DatabaseHolder {

    /**
     * Static, so one instance is created when this class initializes and then shared.
     */
    public static final Lazy database = F1_2.l(new SwitchProvider(21));
}
