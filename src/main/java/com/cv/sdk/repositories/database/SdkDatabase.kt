package com.cv.sdk.repositories.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.datacollect.ApiStatsDao
import app.datacollect.ApiStatsDao2
import app.datacollect.EventMarker
import app.datacollect.ExceptionsDao
import app.datacollect.ExtrasDao
import app.datacollect.MetaInfoDaoBase
import app.datacollect.SdkDaoF2
import app.datacollect.SdkDaoV0

/**
 * Room database exposing the SDK's DAOs.
 */
internal abstract class SdkDatabase : RoomDatabase() {

    init {
        MigrationOneToTwo()
    }

    /**
     * Room generates the implementations of these abstract DAO getters.
     */
    abstract fun getUserDao(): EventMarker

    abstract fun getLoanDao(): ApiStatsDao

    abstract fun getEventDao(): MetaInfoDaoBase

    abstract fun getAddressDao(): SdkDaoF2

    abstract fun getSessionDao(): ApiStatsDao2

    abstract fun getDeviceDao(): ExceptionsDao

    abstract fun getDocumentDao(): ExtrasDao

    abstract fun getCacheDao(): SdkDaoV0

    /**
     * Room needs a migration path from every older schema version it may find on disk. This empty
     * step lets a version 1 database open as version 2 with its tables and rows unchanged.
     */
    class MigrationOneToTwo : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Nothing to migrate from version 1 to 2.
        }
    }
}
