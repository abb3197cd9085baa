/*
 * Defines the SQLite schema behind the sdk's Room database of eleven tables (API stats, data
 * points, configuration, exceptions, sync logs, extras, meta info, three anonymity configs and
 * scheduler logs) and hands out one lazily built DAO object per kind of data. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, opens and validates those tables, and
 * createInvalidationTracker names the same eleven tables so change observers can follow them. The
 * table list appears in five places (tracker, create, drop, validate, clear) and they must be kept
 * in step when a table is added or renamed. DAO getters share this instance as their database and
 * are safe to call from several threads because each one uses double-checked locking on a volatile
 * field.
 */
package com.cv.sdk.repositories.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.datacollect.AnonymityDao;
import app.datacollect.AnonymityDaoImpl;
import app.datacollect.ApiStatsDao;
import app.datacollect.ApiStatsDaoImpl;
import app.datacollect.DataPointDao;
import app.datacollect.DataPointDaoImpl;
import app.datacollect.DataSyncLogDao;
import app.datacollect.ExceptionsDao;
import app.datacollect.ExceptionsDaoImpl;
import app.datacollect.MetaDataDao;
import app.datacollect.MetaDataDaoImpl;
import app.datacollect.SchedulerLogDao;
import app.datacollect.SchedulerLogDaoImpl;
import app.datacollect.SdkExtrasDao;
import app.datacollect.SdkExtrasDaoImpl;
import app.datacollect.SyncLogDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete Room database: the abstract SdkDatabase declares the DAO getters and Room's
 * RoomDatabase machinery calls the two create methods below once when the database is built.
 */
public final class SdkDatabase_Impl extends SdkDatabase {
  /**
   * Cached DAO instances, one per getter below; each starts null and is set at most once under the
   * lock on this object, and volatile lets the unlocked first check in each getter see a fully
   * built object published by another thread.
   */
  public volatile AnonymityDaoImpl _anonymityDao;

  public volatile ApiStatsDaoImpl _apiStatsDaoImpl;

  public volatile MetaDataDaoImpl _metaDataDao;

  public volatile SchedulerLogDaoImpl _schedulerLogDao;

  public volatile DataPointDaoImpl _dataPointDao;

  public volatile ExceptionsDaoImpl _exceptionsDaoImpl;

  public volatile SdkExtrasDaoImpl _sdkExtrasDao;

  /**
   * Typed as DataSyncLogDao rather than an interface, and returned by getDataSyncLogDao as a
   * SyncLogDao.
   */
  public volatile DataSyncLogDao _dataSyncLogDao;

  /**
   * Called by Room while the database object is built; the tracker it returns records writes to
   * the named tables so observers (such as observable queries) learn when to re-run.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is a full-text-search table with a shadow content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view maps back to underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables listed here can be observed; a table added to createAllTables but left out of
    // this list would change silently for observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sdk_api_stats_table","data_points_table","sdk_configuration_table","sdk_exceptions_table","data_sync_log_table","sdk_extras_table","sdk_meta_info_table","client_anonymity_config_table","excluded_anonymity_config_table","sdk_anonymity_config_table","scheduler_logs_table");
  }

  /**
   * Builds the SQLite open helper whose callback creates, migrates and checks the schema; Room
   * calls this once and reuses the helper for every connection request.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper drives the lifecycle and calls back into this delegate; 70000 is the schema
    // version it compares with the version stored in the file to decide between create, upgrade
    // and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(70000) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase _db) {
        // Autoincrement id makes SQLite never reuse a row id, even after deletes; the synced and
        // read flags are stored as INTEGER because SQLite has no boolean type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_api_stats_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `type` TEXT, `subType` TEXT, `apiType` TEXT, `requestStartTime` INTEGER NOT NULL, `requestEndTime` INTEGER NOT NULL, `requestLength` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `read` INTEGER NOT NULL)");
        // Rows are keyed by the three-part category/type/sub-type triple, so inserting the same
        // triple twice conflicts rather than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_points_table` (`data_category` TEXT NOT NULL, `data_type` TEXT NOT NULL, `data_sub_type` TEXT NOT NULL, `lastCollectedTime` TEXT NOT NULL, `priority` INTEGER NOT NULL, `syncEndPoint` TEXT NOT NULL, `isMetaDataEnabled` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `startsAfter` INTEGER NOT NULL, `endsAfter` INTEGER NOT NULL, `collectionType` INTEGER NOT NULL, `isApiStatsEnabled` INTEGER NOT NULL, `isDataConsumptionEnabled` INTEGER NOT NULL, `fileName` TEXT, `apiType` TEXT NOT NULL, `isChunk` INTEGER NOT NULL, `retryStrategy` TEXT NOT NULL, `retryInterval` INTEGER NOT NULL, `maxRetryCount` INTEGER NOT NULL, `isSdkAnonymityEnabled` INTEGER NOT NULL, `isClientAnonymityEnabled` INTEGER NOT NULL, `isExcludeAnonymityEnabled` INTEGER NOT NULL, `isCompressionDisabled` INTEGER NOT NULL, `isEncryptionDisabled` INTEGER NOT NULL, `timeSlots` TEXT NOT NULL, PRIMARY KEY(`data_category`, `data_type`, `data_sub_type`))");
        // Keyed by a plain id without AUTOINCREMENT, so callers pick the id themselves.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_configuration_table` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `isSilentMode` INTEGER NOT NULL, `isDataConsumptionEnabled` INTEGER NOT NULL, `isDataTransferDisable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_exceptions_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exception` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `read` INTEGER NOT NULL)");
        // Same triple as data_points_table plus the sync end point, so one data point can have a
        // separate log row per end point.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_sync_log_table` (`data_category` TEXT NOT NULL, `data_type` TEXT NOT NULL, `data_sub_type` TEXT NOT NULL, `data_sync_end_point` TEXT NOT NULL, `filePath` TEXT, `isDataCollected` INTEGER NOT NULL, `lastDataCollectedTime` INTEGER NOT NULL, `collectionRetryCount` INTEGER NOT NULL, `isDataCompressed` INTEGER NOT NULL, `isDataEncrypted` INTEGER NOT NULL, `isDataSynced` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, `syncRetryCount` INTEGER NOT NULL, `dataFailureReason` TEXT NOT NULL, `syncResponse` TEXT, `statusCode` INTEGER NOT NULL, `requestLength` INTEGER NOT NULL, `syncStartTime` INTEGER NOT NULL, `syncEndTime` INTEGER NOT NULL, `isDataProcessed` INTEGER NOT NULL, `canRetry` INTEGER NOT NULL, `extras` TEXT, `isEncryptionUpdated` INTEGER NOT NULL, PRIMARY KEY(`data_category`, `data_type`, `data_sub_type`, `data_sync_end_point`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_extras_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_category` TEXT NOT NULL, `data_type` TEXT NOT NULL, `data_sub_type` TEXT NOT NULL, `data_sync_end_point` TEXT NOT NULL, `content` TEXT, `read` INTEGER NOT NULL, `synced` INTEGER NOT NULL)");
        // Key is only category and type; data_sync_end_point is stored but not part of the key, so
        // two rows for different end points with the same category and type collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_meta_info_table` (`data_category` TEXT NOT NULL, `data_type` TEXT NOT NULL, `data_sync_end_point` TEXT NOT NULL, `content` TEXT, `linkId` TEXT, `lastCollectedTime` INTEGER NOT NULL, `lastSyncedTime` INTEGER NOT NULL, `failureReason` TEXT NOT NULL, `collected` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`data_category`, `data_type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client_anonymity_config_table` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `replacement` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `excluded_anonymity_config_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_anonymity_config_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `regex` TEXT NOT NULL, `type` TEXT, `hash` INTEGER NOT NULL, `addToSet` INTEGER NOT NULL, `replacement` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scheduler_logs_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `scheduler` TEXT NOT NULL, `task` TEXT NOT NULL)");
        // Room's own bookkeeping table; it is not part of the entity list and is never dropped or
        // cleared by the methods below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the schema identity string; on later opens RoomOpenHelper
        // reads this row and refuses to open the file if it does not match the string passed to
        // its constructor below, so both copies must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a220a434dce8ae2695a540010a03a266')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sdk_api_stats_table`");
        _db.execSQL("DROP TABLE IF EXISTS `data_points_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_configuration_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_exceptions_table`");
        _db.execSQL("DROP TABLE IF EXISTS `data_sync_log_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_extras_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_meta_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `client_anonymity_config_table`");
        _db.execSQL("DROP TABLE IF EXISTS `excluded_anonymity_config_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_anonymity_config_table`");
        _db.execSQL("DROP TABLE IF EXISTS `scheduler_logs_table`");
        // mCallbacks is the list registered on the database builder and may be null when none were
        // added, hence the check before iterating.
        if (mCallbacks != null) {
          // Indexed loop over a size taken once; callbacks are told only after every table is
          // gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before callbacks run,
        // because both may query through this database object.
        mDatabase = _db;
        // Installs the change-recording triggers and table for the tables listed in
        // createInvalidationTracker; callbacks below that write data are therefore already
        // observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to redo after migrations, since no full-text-search triggers exist to restore.
      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Called by RoomOpenHelper after migrations to prove that the resulting tables match the
      // entity definitions; a false result makes it throw and stop the open instead of running
      // with a wrong schema.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        // Capacity equals the table's column count (11); TableInfo.Column arguments are name,
        // declared type, not-null flag, position in the primary key (0 for none), default value
        // and origin.
        final HashMap<String, TableInfo.Column> _columnsSdkApiStatsTable = new HashMap<String, TableInfo.Column>(11);
        // id is primary key position 1 and not null, matching INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL in createAllTables.
        _columnsSdkApiStatsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks a nullable column, matching TEXT declared without NOT NULL; a migration that
        // adds NOT NULL here would fail validation.
        _columnsSdkApiStatsTable.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("subType", new TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("apiType", new TableInfo.Column("apiType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("requestStartTime", new TableInfo.Column("requestStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("requestEndTime", new TableInfo.Column("requestEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("requestLength", new TableInfo.Column("requestLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the existing table must also have none for
        // equals to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkApiStatsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkApiStatsTable = new HashSet<TableInfo.Index>(0);
        // Expected shape assembled from the column map and the two empty sets above.
        final TableInfo _infoSdkApiStatsTable = new TableInfo("sdk_api_stats_table", _columnsSdkApiStatsTable, _foreignKeysSdkApiStatsTable, _indicesSdkApiStatsTable);
        // Reads the live table description from SQLite metadata; for a table that does not exist
        // the result has no columns and therefore differs from the expected one.
        final TableInfo _existingSdkApiStatsTable = TableInfo.read(_db, "sdk_api_stats_table");
        // TableInfo.equals compares name, columns, foreign keys and indices, and column comparison
        // covers type affinity, nullability and key position.
        if (!_infoSdkApiStatsTable.equals(_existingSdkApiStatsTable)) {
          // The message carries both descriptions so a failed migration shows exactly which column
          // differs; the entity class name is only text inside the message.
          return new RoomOpenHelper.ValidationResult(false, "sdk_api_stats_table(com.cv.sdk.repositories.database.entity.ApiStats).\n"
                  + " Expected:\n" + _infoSdkApiStatsTable + "\n"
                  + " Found:\n" + _existingSdkApiStatsTable);
        }
        // Capacity 25 for the table's 25 columns; three of them form the composite key.
        final HashMap<String, TableInfo.Column> _columnsDataPointsTable = new HashMap<String, TableInfo.Column>(25);
        // Key positions 1, 2 and 3 must follow the order in PRIMARY KEY(data_category, data_type,
        // data_sub_type); swapping two positions would fail validation even with identical
        // columns.
        _columnsDataPointsTable.put("data_category", new TableInfo.Column("data_category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("data_sub_type", new TableInfo.Column("data_sub_type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // lastCollectedTime is TEXT in this table but INTEGER in sdk_meta_info_table, so the two
        // are not interchangeable when migrating.
        _columnsDataPointsTable.put("lastCollectedTime", new TableInfo.Column("lastCollectedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("syncEndPoint", new TableInfo.Column("syncEndPoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isMetaDataEnabled", new TableInfo.Column("isMetaDataEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("startsAfter", new TableInfo.Column("startsAfter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("endsAfter", new TableInfo.Column("endsAfter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("collectionType", new TableInfo.Column("collectionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isApiStatsEnabled", new TableInfo.Column("isApiStatsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isDataConsumptionEnabled", new TableInfo.Column("isDataConsumptionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fileName is the only nullable column in this table.
        _columnsDataPointsTable.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("apiType", new TableInfo.Column("apiType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isChunk", new TableInfo.Column("isChunk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("retryStrategy", new TableInfo.Column("retryStrategy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("retryInterval", new TableInfo.Column("retryInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("maxRetryCount", new TableInfo.Column("maxRetryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isSdkAnonymityEnabled", new TableInfo.Column("isSdkAnonymityEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isClientAnonymityEnabled", new TableInfo.Column("isClientAnonymityEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isExcludeAnonymityEnabled", new TableInfo.Column("isExcludeAnonymityEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isCompressionDisabled", new TableInfo.Column("isCompressionDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isEncryptionDisabled", new TableInfo.Column("isEncryptionDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("timeSlots", new TableInfo.Column("timeSlots", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataPointsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataPointsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataPointsTable = new TableInfo("data_points_table", _columnsDataPointsTable, _foreignKeysDataPointsTable, _indicesDataPointsTable);
        final TableInfo _existingDataPointsTable = TableInfo.read(_db, "data_points_table");
        if (!_infoDataPointsTable.equals(_existingDataPointsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "data_points_table(com.cv.sdk.repositories.database.entity.DataPoint).\n"
                  + " Expected:\n" + _infoDataPointsTable + "\n"
                  + " Found:\n" + _existingDataPointsTable);
        }
        // Single-column key on id with position 1 and no AUTOINCREMENT; the validator checks only
        // the key position, not autoincrement.
        final HashMap<String, TableInfo.Column> _columnsSdkConfigurationTable = new HashMap<String, TableInfo.Column>(5);
        _columnsSdkConfigurationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkConfigurationTable.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkConfigurationTable.put("isSilentMode", new TableInfo.Column("isSilentMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkConfigurationTable.put("isDataConsumptionEnabled", new TableInfo.Column("isDataConsumptionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkConfigurationTable.put("isDataTransferDisable", new TableInfo.Column("isDataTransferDisable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkConfigurationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkConfigurationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkConfigurationTable = new TableInfo("sdk_configuration_table", _columnsSdkConfigurationTable, _foreignKeysSdkConfigurationTable, _indicesSdkConfigurationTable);
        final TableInfo _existingSdkConfigurationTable = TableInfo.read(_db, "sdk_configuration_table");
        if (!_infoSdkConfigurationTable.equals(_existingSdkConfigurationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sdk_configuration_table(com.cv.sdk.repositories.database.entity.SdkConfiguration).\n"
                  + " Expected:\n" + _infoSdkConfigurationTable + "\n"
                  + " Found:\n" + _existingSdkConfigurationTable);
        }
        // Exceptions table: four data columns plus an autoincrement id, all not null.
        final HashMap<String, TableInfo.Column> _columnsSdkExceptionsTable = new HashMap<String, TableInfo.Column>(5);
        _columnsSdkExceptionsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExceptionsTable.put("exception", new TableInfo.Column("exception", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExceptionsTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExceptionsTable.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExceptionsTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkExceptionsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkExceptionsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkExceptionsTable = new TableInfo("sdk_exceptions_table", _columnsSdkExceptionsTable, _foreignKeysSdkExceptionsTable, _indicesSdkExceptionsTable);
        final TableInfo _existingSdkExceptionsTable = TableInfo.read(_db, "sdk_exceptions_table");
        if (!_infoSdkExceptionsTable.equals(_existingSdkExceptionsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sdk_exceptions_table(com.cv.sdk.repositories.database.entity.SdkExceptions).\n"
                  + " Expected:\n" + _infoSdkExceptionsTable + "\n"
                  + " Found:\n" + _existingSdkExceptionsTable);
        }
        // Capacity 23; the four-part key ends with data_sync_end_point at position 4.
        final HashMap<String, TableInfo.Column> _columnsDataSyncLogTable = new HashMap<String, TableInfo.Column>(23);
        _columnsDataSyncLogTable.put("data_category", new TableInfo.Column("data_category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("data_sub_type", new TableInfo.Column("data_sub_type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 4 makes the end point the last key part, matching the PRIMARY KEY clause order
        // in createAllTables.
        _columnsDataSyncLogTable.put("data_sync_end_point", new TableInfo.Column("data_sync_end_point", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        // filePath, syncResponse and extras are the nullable columns of this table; the rest are
        // declared NOT NULL.
        _columnsDataSyncLogTable.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isDataCollected", new TableInfo.Column("isDataCollected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("lastDataCollectedTime", new TableInfo.Column("lastDataCollectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("collectionRetryCount", new TableInfo.Column("collectionRetryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isDataCompressed", new TableInfo.Column("isDataCompressed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isDataEncrypted", new TableInfo.Column("isDataEncrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isDataSynced", new TableInfo.Column("isDataSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("syncRetryCount", new TableInfo.Column("syncRetryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("dataFailureReason", new TableInfo.Column("dataFailureReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("syncResponse", new TableInfo.Column("syncResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("requestLength", new TableInfo.Column("requestLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("syncStartTime", new TableInfo.Column("syncStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("syncEndTime", new TableInfo.Column("syncEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isDataProcessed", new TableInfo.Column("isDataProcessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("canRetry", new TableInfo.Column("canRetry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isEncryptionUpdated", new TableInfo.Column("isEncryptionUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataSyncLogTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataSyncLogTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataSyncLogTable = new TableInfo("data_sync_log_table", _columnsDataSyncLogTable, _foreignKeysDataSyncLogTable, _indicesDataSyncLogTable);
        final TableInfo _existingDataSyncLogTable = TableInfo.read(_db, "data_sync_log_table");
        if (!_infoDataSyncLogTable.equals(_existingDataSyncLogTable)) {
          return new RoomOpenHelper.ValidationResult(false, "data_sync_log_table(com.cv.sdk.repositories.database.entity.SyncLog).\n"
                  + " Expected:\n" + _infoDataSyncLogTable + "\n"
                  + " Found:\n" + _existingDataSyncLogTable);
        }
        // Here the category, type, sub-type and end point columns have key position 0 because the
        // autoincrement id alone is the key, so duplicates of that quadruple are allowed.
        final HashMap<String, TableInfo.Column> _columnsSdkExtrasTable = new HashMap<String, TableInfo.Column>(8);
        _columnsSdkExtrasTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("data_category", new TableInfo.Column("data_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("data_sub_type", new TableInfo.Column("data_sub_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("data_sync_end_point", new TableInfo.Column("data_sync_end_point", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkExtrasTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkExtrasTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkExtrasTable = new TableInfo("sdk_extras_table", _columnsSdkExtrasTable, _foreignKeysSdkExtrasTable, _indicesSdkExtrasTable);
        final TableInfo _existingSdkExtrasTable = TableInfo.read(_db, "sdk_extras_table");
        if (!_infoSdkExtrasTable.equals(_existingSdkExtrasTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sdk_extras_table(com.cv.sdk.repositories.database.entity.SdkExtras).\n"
                  + " Expected:\n" + _infoSdkExtrasTable + "\n"
                  + " Found:\n" + _existingSdkExtrasTable);
        }
        // Key positions 1 and 2 cover category and type only; data_sync_end_point below is
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsSdkMetaInfoTable = new HashMap<String, TableInfo.Column>(11);
        _columnsSdkMetaInfoTable.put("data_category", new TableInfo.Column("data_category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("data_sync_end_point", new TableInfo.Column("data_sync_end_point", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // content and linkId are nullable; failureReason must always hold a value.
        _columnsSdkMetaInfoTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("linkId", new TableInfo.Column("linkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("lastCollectedTime", new TableInfo.Column("lastCollectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("lastSyncedTime", new TableInfo.Column("lastSyncedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("failureReason", new TableInfo.Column("failureReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("encrypted", new TableInfo.Column("encrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkMetaInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkMetaInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkMetaInfoTable = new TableInfo("sdk_meta_info_table", _columnsSdkMetaInfoTable, _foreignKeysSdkMetaInfoTable, _indicesSdkMetaInfoTable);
        final TableInfo _existingSdkMetaInfoTable = TableInfo.read(_db, "sdk_meta_info_table");
        if (!_infoSdkMetaInfoTable.equals(_existingSdkMetaInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sdk_meta_info_table(com.cv.sdk.repositories.database.entity.MetaData).\n"
                  + " Expected:\n" + _infoSdkMetaInfoTable + "\n"
                  + " Found:\n" + _existingSdkMetaInfoTable);
        }
        // Keyed by name alone, so each name maps to exactly one value and replacement.
        final HashMap<String, TableInfo.Column> _columnsClientAnonymityConfigTable = new HashMap<String, TableInfo.Column>(3);
        _columnsClientAnonymityConfigTable.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientAnonymityConfigTable.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientAnonymityConfigTable.put("replacement", new TableInfo.Column("replacement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientAnonymityConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientAnonymityConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientAnonymityConfigTable = new TableInfo("client_anonymity_config_table", _columnsClientAnonymityConfigTable, _foreignKeysClientAnonymityConfigTable, _indicesClientAnonymityConfigTable);
        final TableInfo _existingClientAnonymityConfigTable = TableInfo.read(_db, "client_anonymity_config_table");
        if (!_infoClientAnonymityConfigTable.equals(_existingClientAnonymityConfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "client_anonymity_config_table(com.cv.sdk.repositories.database.entity.ClientAnonymityConfig).\n"
                  + " Expected:\n" + _infoClientAnonymityConfigTable + "\n"
                  + " Found:\n" + _existingClientAnonymityConfigTable);
        }
        // Autoincrement id is the key, so the same value and type pair can be stored more than
        // once.
        final HashMap<String, TableInfo.Column> _columnsExcludedAnonymityConfigTable = new HashMap<String, TableInfo.Column>(3);
        _columnsExcludedAnonymityConfigTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludedAnonymityConfigTable.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludedAnonymityConfigTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExcludedAnonymityConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExcludedAnonymityConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExcludedAnonymityConfigTable = new TableInfo("excluded_anonymity_config_table", _columnsExcludedAnonymityConfigTable, _foreignKeysExcludedAnonymityConfigTable, _indicesExcludedAnonymityConfigTable);
        final TableInfo _existingExcludedAnonymityConfigTable = TableInfo.read(_db, "excluded_anonymity_config_table");
        if (!_infoExcludedAnonymityConfigTable.equals(_existingExcludedAnonymityConfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "excluded_anonymity_config_table(com.cv.sdk.repositories.database.entity.Keyword).\n"
                  + " Expected:\n" + _infoExcludedAnonymityConfigTable + "\n"
                  + " Found:\n" + _existingExcludedAnonymityConfigTable);
        }
        // type is the one nullable column; regex and replacement must be present on every row.
        final HashMap<String, TableInfo.Column> _columnsSdkAnonymityConfigTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSdkAnonymityConfigTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkAnonymityConfigTable.put("regex", new TableInfo.Column("regex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkAnonymityConfigTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hash and addToSet are INTEGER, the storage used for booleans and numbers alike, so the
        // validator cannot tell which one the entity holds.
        _columnsSdkAnonymityConfigTable.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkAnonymityConfigTable.put("addToSet", new TableInfo.Column("addToSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkAnonymityConfigTable.put("replacement", new TableInfo.Column("replacement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkAnonymityConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkAnonymityConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkAnonymityConfigTable = new TableInfo("sdk_anonymity_config_table", _columnsSdkAnonymityConfigTable, _foreignKeysSdkAnonymityConfigTable, _indicesSdkAnonymityConfigTable);
        final TableInfo _existingSdkAnonymityConfigTable = TableInfo.read(_db, "sdk_anonymity_config_table");
        if (!_infoSdkAnonymityConfigTable.equals(_existingSdkAnonymityConfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sdk_anonymity_config_table(com.cv.sdk.repositories.database.entity.SdkAnonymityConfig).\n"
                  + " Expected:\n" + _infoSdkAnonymityConfigTable + "\n"
                  + " Found:\n" + _existingSdkAnonymityConfigTable);
        }
        // Scheduler log rows keyed by autoincrement id, with timestamp, scheduler and task all
        // required.
        final HashMap<String, TableInfo.Column> _columnsSchedulerLogsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsSchedulerLogsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerLogsTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerLogsTable.put("scheduler", new TableInfo.Column("scheduler", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerLogsTable.put("task", new TableInfo.Column("task", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedulerLogsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedulerLogsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedulerLogsTable = new TableInfo("scheduler_logs_table", _columnsSchedulerLogsTable, _foreignKeysSchedulerLogsTable, _indicesSchedulerLogsTable);
        final TableInfo _existingSchedulerLogsTable = TableInfo.read(_db, "scheduler_logs_table");
        if (!_infoSchedulerLogsTable.equals(_existingSchedulerLogsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "scheduler_logs_table(com.cv.sdk.repositories.database.entity.SchedulerLogs).\n"
                  + " Expected:\n" + _infoSchedulerLogsTable + "\n"
                  + " Found:\n" + _existingSchedulerLogsTable);
        }
        // Reached only when every one of the eleven tables matched; the null message is unused for
        // a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a220a434dce8ae2695a540010a03a266", "ddd0815a28d0fa1f3a5bbe820887d828");
    // Passes the builder's context and file name and the RoomOpenHelper callback, so creation,
    // upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen on the Room builder decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties the eleven sdk tables in one transaction; the tables themselves and room_master_table
   * stay.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM can block for a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file and runs the open callbacks above if that has
    // not happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through the database object rather than the raw connection so Room's invalidation
      // tracking sees the transaction and notifies observers after it ends.
      super.beginTransaction();
      // Order of deletes does not matter because no foreign keys link the tables.
      _db.execSQL("DELETE FROM `sdk_api_stats_table`");
      _db.execSQL("DELETE FROM `data_points_table`");
      _db.execSQL("DELETE FROM `sdk_configuration_table`");
      _db.execSQL("DELETE FROM `sdk_exceptions_table`");
      _db.execSQL("DELETE FROM `data_sync_log_table`");
      _db.execSQL("DELETE FROM `sdk_extras_table`");
      _db.execSQL("DELETE FROM `sdk_meta_info_table`");
      _db.execSQL("DELETE FROM `client_anonymity_config_table`");
      _db.execSQL("DELETE FROM `excluded_anonymity_config_table`");
      _db.execSQL("DELETE FROM `sdk_anonymity_config_table`");
      _db.execSQL("DELETE FROM `scheduler_logs_table`");
      // If any delete throws, this line is skipped and endTransaction rolls back every delete,
      // leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends, committed or rolled back, before space is
      // reclaimed.
      super.endTransaction();
      // Forces the write-ahead log into the main file so VACUUM below can shrink it; the cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller had its own outer
      // transaction still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Same double-checked pattern as every getter below: the unlocked read covers the common case,
   * and the locked re-check means two threads that both saw null still end up with one shared
   * instance.
   */
  @Override
  public final SdkExtrasDao getSdkExtrasDao() {
    // Fast path: once set, the field is returned without taking the lock.
    if (_sdkExtrasDao != null) {
      return _sdkExtrasDao;
    } else {
      // All getters lock on this same object, so creating one DAO briefly blocks creation of the
      // others.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_sdkExtrasDao == null) {
          _sdkExtrasDao = new SdkExtrasDaoImpl (this);
        }
        return _sdkExtrasDao;
      }
    }
  }

  /**
   * Lazily builds the API stats DAO on first use and returns that same object afterwards.
   */
  @Override
  public final ApiStatsDao getApiStatsDao() {
    if (_apiStatsDaoImpl != null) {
      return _apiStatsDaoImpl;
    } else {
      synchronized(this) {
        if(_apiStatsDaoImpl == null) {
          _apiStatsDaoImpl = new ApiStatsDaoImpl(this);
        }
        return _apiStatsDaoImpl;
      }
    }
  }

  /**
   * Lazily builds the exceptions DAO bound to this database and caches it in its volatile field.
   */
  @Override
  public final ExceptionsDao getExceptionsDao() {
    if (_exceptionsDaoImpl != null) {
      return _exceptionsDaoImpl;
    } else {
      synchronized(this) {
        if(_exceptionsDaoImpl == null) {
          _exceptionsDaoImpl = new ExceptionsDaoImpl(this);
        }
        return _exceptionsDaoImpl;
      }
    }
  }

  /**
   * Declared to return SyncLogDao but builds and caches a DataSyncLogDao, so DataSyncLogDao must
   * be assignable to SyncLogDao.
   */
  @Override
  public final SyncLogDao getDataSyncLogDao() {
    if (_dataSyncLogDao != null) {
      return _dataSyncLogDao;
    } else {
      synchronized(this) {
        if(_dataSyncLogDao == null) {
          _dataSyncLogDao = new DataSyncLogDao (this);
        }
        return _dataSyncLogDao;
      }
    }
  }

  /**
   * Lazily builds the anonymity DAO; a single instance serves the client, excluded and sdk
   * anonymity tables' callers.
   */
  @Override
  public final AnonymityDao getAnonymityDao() {
    if (_anonymityDao != null) {
      return _anonymityDao;
    } else {
      synchronized(this) {
        if(_anonymityDao == null) {
          _anonymityDao = new AnonymityDaoImpl(this);
        }
        return _anonymityDao;
      }
    }
  }

  /**
   * Lazily builds the meta data DAO on first call and returns the cached object on every later
   * call.
   */
  @Override
  public final MetaDataDao getMetaDataDao() {
    if (_metaDataDao != null) {
      return _metaDataDao;
    } else {
      synchronized(this) {
        if(_metaDataDao == null) {
          _metaDataDao = new MetaDataDaoImpl(this);
        }
        return _metaDataDao;
      }
    }
  }

  /**
   * Lazily builds the data point DAO; every caller shares the one instance created here.
   */
  @Override
  public final DataPointDao getDataPointDao() {
    if (_dataPointDao != null) {
      return _dataPointDao;
    } else {
      synchronized(this) {
        if(_dataPointDao == null) {
          _dataPointDao = new DataPointDaoImpl (this);
        }
        return _dataPointDao;
      }
    }
  }

  /**
   * Lazily builds the scheduler log DAO; like the others it receives this database so its queries
   * share the same connection pool and invalidation tracker.
   */
  @Override
  public final SchedulerLogDao getSchedulerLogDao() {
    if (_schedulerLogDao != null) {
      return _schedulerLogDao;
    } else {
      synchronized(this) {
        if(_schedulerLogDao == null) {
          _schedulerLogDao = new SchedulerLogDaoImpl(this);
        }
        return _schedulerLogDao;
      }
    }
  }
}
