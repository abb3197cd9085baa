package storage

import android.content.Context
import analytics.model.SdkInstance
import app.model.StorageGateways
import database.LocalDatabaseAdapter
import keyvalue.KeyValueStore
import sdk.prefs.PreferenceStore

/**
 * Hands out the storage of each SDK instance: one StorageGateways (preferences, database,
 * key-value store) per instance id for the life of the process.
 */
internal object TokenType {

    private val accessors = mutableMapOf<String, StorageGateways>()

    fun getDataAccessor(context: Context, sdkInstance: SdkInstance): StorageGateways {
        val instanceMeta = sdkInstance.instanceMeta
        return accessors[instanceMeta.instanceId] ?: synchronized(this) {
            accessors.getOrPut(instanceMeta.instanceId) {
                val appContext = context.applicationContext
                val dbAdapter = LocalDatabaseAdapter(appContext, instanceMeta)
                StorageGateways(PreferenceStore(appContext, instanceMeta), dbAdapter, KeyValueStore(dbAdapter))
            }
        }
    }
}
