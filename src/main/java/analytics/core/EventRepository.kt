package analytics.core

import android.content.Context
import analytics.model.SdkInstance
import analytics.storage.DataStore
import storage.TokenType

/**
 * Hands out the stores of an SDK instance that the device-attribute tracking reads and writes.
 */
internal object EventRepository {

    fun getDataStore(context: Context, sdkInstance: SdkInstance): DataStore =
        DataStore(TokenType.getDataAccessor(context, sdkInstance).keyValueStore)
}
