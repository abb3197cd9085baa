package keyvalue

import database.LocalDatabaseAdapter

/**
 * Text values by key, kept in the instance's database (so they survive a cleared preference file).
 */
internal class KeyValueStore(private val dbAdapter: LocalDatabaseAdapter) {

    fun get(key: String): String? = dbAdapter.getValue(key)

    fun put(key: String, value: String) = dbAdapter.putValue(key, value)

    fun delete(key: String) = dbAdapter.deleteValue(key)
}
