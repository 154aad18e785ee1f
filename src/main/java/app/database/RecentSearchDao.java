/*
 * Declares the Room queries for recent searches. Writes and deletes take a Continuation and act as
 * suspend calls, while reading all rows returns a Flow.
 */
package app.database;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RecentSearchDao {

    /**
     * REPLACE overwrites an existing row whose key conflicts with the inserted one, instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertRecentSearch(RecentSearchTable model, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM RecentSearchTable")
    Flow fetchAllRecentSearch();

    @Query("DELETE FROM RecentSearchTable WHERE recentID = :recentID")
    Object deleteRecentSearchByID(String recentID,  Continuation<? super Unit> continuation);


    @Query("DELETE FROM RecentSearchTable")
    Object deleteAllRecentSearch(Continuation<? super Unit> continuation);


}
