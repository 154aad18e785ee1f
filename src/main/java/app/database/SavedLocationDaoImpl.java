/*
 * Backs the saved-location DAO with a RoomDatabase. Insert and both deletes run their block
 * through DBUtil.performSuspending as a writable transaction. fetchAllSavedLocation passes a
 * SavedLocationListQuery to FlowUtil.createFlow, which watches SavedLocationTable.
 */
package app.database;

import binding.StatementBinder;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import app.zenrotro.ActionDispatcher;
import app.zenrotro.ModuleDefinitionLambdas;

import com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class SavedLocationDaoImpl implements SavedLocationDao {
    public final RoomDatabase __db;
    public final TableInsertAdapter __insertAdapterOfSavedLocationTable;

    public SavedLocationDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfSavedLocationTable = new TableInsertAdapter(1);
    }

    @Override
    public Object insertSavedLocation(SavedLocationTable savedLocationTable, Continuation $completion) {
        ActionDispatcher block = new ActionDispatcher(15, this, savedLocationTable);
        // false means the work is not read-only, and true wraps the block in a transaction, so a
        // failing write leaves the table unchanged.
        Object result = DBUtil.performSuspending(this.__db, false, true, block, $completion);
        // COROUTINE_SUSPENDED is returned as-is so the caller's coroutine resumes when the
        // database work ends. Only a completed call returns Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow fetchAllSavedLocation() {
        // The flow queries again whenever a write invalidates SavedLocationTable, so collectors
        // see the rows as they stand after each change.
        return FlowUtil.createFlow(this.__db, false, new String[]{"SavedLocationTable"}, new SavedLocationListQuery(0));
    }

    @Override
    public Object deleteSavedLocationByID(String locationID, Continuation $completion) {
        // The location ID goes into the block when it is constructed, and this method binds
        // nothing itself.
        StatementBinder block = new StatementBinder(locationID, 3);
        Object result = DBUtil.performSuspending(this.__db, false, true, block, $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAllSavedLocation(Continuation $completion) {
        ModuleDefinitionLambdas block = new ModuleDefinitionLambdas(29);
        Object result = DBUtil.performSuspending(this.__db, false, true, block, $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
