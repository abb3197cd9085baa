/*
 * Declares a Room database with abstract getters for eight DAOs, one for each kind of SDK record:
 * anonymity, API stats, metadata, data points, sync logs, exceptions, extras and scheduler logs.
 * An implementation supplies these getters, and callers fetch the DAO they need from a single
 * database instance.
 */
package com.cv.sdk.repositories.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.datacollect.AnonymityDao
import app.datacollect.ApiStatsDao
import app.datacollect.DataPointDao
import app.datacollect.ExceptionsDao
import app.datacollect.MetaDataDao
import app.datacollect.SchedulerLogDao
import app.datacollect.SdkExtrasDao
import app.datacollect.SyncLogDao

/**
 * Room database exposing the SDK's DAOs.
 */
internal abstract class SdkDatabase : RoomDatabase() {

    /**
     * Constructing the migration here does not register it with Room; the object is discarded
     * after creation.
     */
    init {
        MigrationOneToTwo()
    }

    abstract fun getAnonymityDao(): AnonymityDao

    abstract fun getApiStatsDao(): ApiStatsDao

    abstract fun getMetaDataDao(): MetaDataDao

    abstract fun getDataPointDao(): DataPointDao

    abstract fun getDataSyncLogDao(): SyncLogDao

    abstract fun getExceptionsDao(): ExceptionsDao

    abstract fun getSdkExtrasDao(): SdkExtrasDao

    abstract fun getSchedulerLogDao(): SchedulerLogDao

    /**
     * Declares the step from schema version 1 to 2 with an empty body, so moving between those
     * versions alters no tables.
     */
    class MigrationOneToTwo : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Nothing to migrate from version 1 to 2.
        }
    }
}
