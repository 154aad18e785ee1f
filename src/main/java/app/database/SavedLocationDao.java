/*
 * Declares the Room operations for saved locations, with deletion keyed by locationID. Insert and
 * delete take a Continuation so they run as suspend calls, and reading all rows returns a Flow.
 */
package app.database;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SavedLocationDao {

    /**
     * An insert with a conflicting key replaces the stored row rather than raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertSavedLocation(SavedLocationTable model, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM SavedLocationTable")
    Flow fetchAllSavedLocation();

    @Query("DELETE FROM SavedLocationTable WHERE locationID = :locationID")
    Object deleteSavedLocationByID(String locationID,  Continuation<? super Unit> continuation);


    @Query("DELETE FROM SavedLocationTable")
    Object deleteAllSavedLocation(Continuation<? super Unit> continuation);


}
