/*
 * Supplies Room's implementation of the database. The open delegate creates the two entity tables
 * plus Room's master table, which holds the schema identity hash. Its validation step rebuilds
 * each table's expected layout and compares it with what the file on disk holds. The invalidation
 * tracker watches both tables so that query observers hear about writes, and clearAllTables
 * empties those same tables. The DAO implementations are built lazily, each taking this database,
 * and are reused for the life of the instance.
 */
package com.talronex.earthmap.navigation.travel.freeGPS.data.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import app.database.RecentSearchDao
import app.database.RecentSearchDaoImpl as RecentSearchDao_Impl
import app.database.SavedLocationDao
import app.database.SavedLocationDaoImpl as SavedLocationDao_Impl

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_ELSE_IN_WHEN"])
class GPSMapDrivingDirectionDataBase_Impl : GPSMapDrivingDirectionDataBase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still create only one DAO
   * for this database.
   */
  private val _recentSearchDao: Lazy<RecentSearchDao> = lazy {
    RecentSearchDao_Impl(this)
  }

  private val _savedLocationDao: Lazy<SavedLocationDao> = lazy {
    SavedLocationDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Version 3 must equal the version in the @Database annotation. The hash strings identify the
    // schema and are checked against the one stored in room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "06a26c70580cdd486c1b44ec0bffff3c", "9b9b8c7ab2f1c455e92af12fa2ba0165") {
      override fun createAllTables(connection: SQLiteConnection) {
        // Column types follow the entity fields: String becomes TEXT and Double becomes REAL.
        // Every column is NOT NULL because no field is nullable, and each ID column is the sole
        // primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchTable` (`recentID` TEXT NOT NULL, `recentAddress` TEXT NOT NULL, `recentLatitude` REAL NOT NULL, `recentLongitude` REAL NOT NULL, PRIMARY KEY(`recentID`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SavedLocationTable` (`locationID` TEXT NOT NULL, `locationName` TEXT NOT NULL, `locationAddress` TEXT NOT NULL, `locationDate` TEXT NOT NULL, `locationTime` TEXT NOT NULL, `locationLatitude` REAL NOT NULL, `locationLongitude` REAL NOT NULL, PRIMARY KEY(`locationID`))")
        // INSERT OR REPLACE on one fixed row id keeps exactly one hash row, overwritten rather
        // than duplicated when the tables are created again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06a26c70580cdd486c1b44ec0bffff3c')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity tables are dropped; room_master_table is left in place for
        // createAllTables to overwrite.
        connection.execSQL("DROP TABLE IF EXISTS `RecentSearchTable`")
        connection.execSQL("DROP TABLE IF EXISTS `SavedLocationTable`")
      }

      // No extra setup is done after creation and nothing after migration; these empty bodies keep
      // both steps as no-ops.
      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on each opened connection so that writes to the two tables reach
        // observers.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers before migrations run; this schema declares
        // no FTS tables, as the empty shadow map below shows.
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult
          {
        // primaryKeyPosition 1 marks the only key column and 0 marks a column outside the key.
        // Every column is notNull with no default, matching the CREATE statement above.
        val _columnsRecentSearchTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecentSearchTable.put("recentID", TableInfo.Column(
            name = "recentID",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRecentSearchTable.put("recentAddress", TableInfo.Column(
            name = "recentAddress",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRecentSearchTable.put("recentLatitude", TableInfo.Column(
            name = "recentLatitude",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsRecentSearchTable.put("recentLongitude", TableInfo.Column(
            name = "recentLongitude",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // Both sets are empty, so an existing table that carries any foreign key or index would
        // not compare equal and would fail validation.
        val _foreignKeysRecentSearchTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentSearchTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentSearchTable: TableInfo = TableInfo("RecentSearchTable",
            _columnsRecentSearchTable, _foreignKeysRecentSearchTable, _indicesRecentSearchTable)
        val _existingRecentSearchTable: TableInfo = read(connection, "RecentSearchTable")
        // On a mismatch it returns at once with an expected-versus-found message. The
        // saved-location table is therefore checked only when this table matches.
        if (!_infoRecentSearchTable.equals(_existingRecentSearchTable)) {
          return ValidationResult(false, """
              |RecentSearchTable(com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.RecentSearchTable).
              | Expected:
              |""".trimMargin() + _infoRecentSearchTable + """
              |
              | Found:
              |""".trimMargin() + _existingRecentSearchTable)
        }
        // Same check for the second table: all seven columns must match in name, type, nullness
        // and key position.
        val _columnsSavedLocationTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSavedLocationTable.put("locationID", TableInfo.Column(
            name = "locationID",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSavedLocationTable.put("locationName", TableInfo.Column(
            name = "locationName",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSavedLocationTable.put("locationAddress", TableInfo.Column(
            name = "locationAddress",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSavedLocationTable.put("locationDate", TableInfo.Column(
            name = "locationDate",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSavedLocationTable.put("locationTime", TableInfo.Column(
            name = "locationTime",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSavedLocationTable.put("locationLatitude", TableInfo.Column(
            name = "locationLatitude",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsSavedLocationTable.put("locationLongitude", TableInfo.Column(
            name = "locationLongitude",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysSavedLocationTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSavedLocationTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSavedLocationTable: TableInfo = TableInfo("SavedLocationTable",
            _columnsSavedLocationTable, _foreignKeysSavedLocationTable, _indicesSavedLocationTable)
        val _existingSavedLocationTable: TableInfo = read(connection, "SavedLocationTable")
        if (!_infoSavedLocationTable.equals(_existingSavedLocationTable)) {
          return ValidationResult(false, """
              |SavedLocationTable(com.talronex.earthmap.navigation.travel.freeGPS.data.room.entity.SavedLocationTable).
              | Expected:
              |""".trimMargin() + _infoSavedLocationTable + """
              |
              | Found:
              |""".trimMargin() + _existingSavedLocationTable)
        }
        // Reached only when both tables match.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables and no views, so only the two named tables are tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentSearchTable", "SavedLocationTable")
  }

  public override fun clearAllTables() {
    // The false flag tells Room there are no foreign keys to handle while it deletes rows from
    // both tables.
    super.performClear(false, "RecentSearchTable", "SavedLocationTable")
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Neither DAO needs a type converter, since every column is a plain String or Double.
    _typeConvertersMap.put(RecentSearchDao::class, emptyList())
    _typeConvertersMap.put(SavedLocationDao::class, emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs or auto-migrations are declared, so both collections come back
    // empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Both accessors return the same lazily built instance on every call.
   */
  public override fun recentSearchDao(): RecentSearchDao = _recentSearchDao.value

  public override fun savedLocationDao(): SavedLocationDao = _savedLocationDao.value
}
