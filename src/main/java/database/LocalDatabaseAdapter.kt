package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import analytics.model.InstanceRecord

/**
 * The SQLite database of one analytics SDK instance ("moe_<instance id>.db"). It holds the
 * key-value table that KeyValueStore reads and writes, and the data points (tracked events as
 * JSON) waiting to be sent.
 */
internal class LocalDatabaseAdapter(context: Context, instanceMeta: InstanceRecord) :
    SQLiteOpenHelper(context, "moe_${instanceMeta.instanceId}.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS KEY_VALUE_STORE (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "key TEXT UNIQUE, value TEXT, timestamp INTEGER)"
        )
        db.execSQL("CREATE TABLE IF NOT EXISTS DATAPOINTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, gtime INTEGER, details TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** The value stored under key, or null when there is none. */
    fun getValue(key: String): String? {
        readableDatabase.query("KEY_VALUE_STORE", arrayOf("value"), "key = ?", arrayOf(key), null, null, null)
            .use { cursor -> return if (cursor.moveToFirst()) cursor.getString(0) else null }
    }

    /** Stores value under key, replacing an earlier one, with the time it was written. */
    fun putValue(key: String, value: String) {
        val values = ContentValues()
        values.put("key", key)
        values.put("value", value)
        values.put("timestamp", System.currentTimeMillis())
        writableDatabase.insertWithOnConflict("KEY_VALUE_STORE", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteValue(key: String) {
        writableDatabase.delete("KEY_VALUE_STORE", "key = ?", arrayOf(key))
    }

    /** Stores one data point and returns its row id (-1 on failure). */
    fun insertDataPoint(time: Long, details: String): Long {
        val values = ContentValues()
        values.put("gtime", time)
        values.put("details", details)
        return writableDatabase.insert("DATAPOINTS", null, values)
    }

    fun getDataPointCount(): Long = android.database.DatabaseUtils.queryNumEntries(readableDatabase, "DATAPOINTS")
}
