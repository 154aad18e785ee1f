/*
 * Implements the recent-search DAO on a RoomDatabase. Each of the three writes builds a block
 * object and runs it through DBUtil.performSuspending, and the read builds a Flow over
 * RecentSearchTable.
 */
package app.database;

import binding.StatementBinder;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import app.zenrotro.ActionDispatcher;
import app.zenrotro.ModuleDefinitionLambdas;

import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class RecentSearchDaoImpl implements RecentSearchDao {
    public final RoomDatabase __db;
    public final TableInsertAdapter __insertAdapterOfRecentSearchTable;

    public RecentSearchDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfRecentSearchTable = new TableInsertAdapter(0);
    }

    @Override
    public Object insertRecentSearch(RecentSearchTable recentSearchTable, Continuation $completion) {
        ActionDispatcher block = new ActionDispatcher(14, this, recentSearchTable);
        // The flags mark the work as a write (not read-only) that runs inside a transaction.
        Object result = DBUtil.performSuspending(this.__db, false, true, block, $completion);
        // A suspended call must return the marker unchanged so the coroutine can resume later. Any
        // other result means the work has finished, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow fetchAllRecentSearch() {
        // Collectors get a fresh result whenever a write invalidates RecentSearchTable. The false
        // flag means the query itself runs outside a transaction.
        return FlowUtil.createFlow(this.__db, false, new String[]{"RecentSearchTable"}, new ModuleDefinitionLambdas(28));
    }

    @Override
    public Object deleteRecentSearchByID(String recentID, Continuation $completion) {
        // The ID is captured by the block when it is built, and this method binds nothing itself.
        StatementBinder block = new StatementBinder(recentID, 2);
        Object result = DBUtil.performSuspending(this.__db, false, true, block, $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAllRecentSearch(Continuation $completion) {
        // Clearing the table goes through the same suspend-and-transaction path as the other
        // writes.
        ModuleDefinitionLambdas block = new ModuleDefinitionLambdas(27);
        Object result = DBUtil.performSuspending(this.__db, false, true, block, $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
