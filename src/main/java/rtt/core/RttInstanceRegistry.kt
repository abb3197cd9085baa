/*
 * Hands out one controller and one repository per SDK instance id. Each is built on first request
 * and the cached object is returned afterwards. The repository combines a remote source, a local
 * source backed by the instance's data accessor, and an in-memory cache store.
 */
package rtt.core

import android.content.Context
import local.RttLocalDataSource
import analytics.model.SdkInstance
import remote.RttApiHelper
import remote.RttRemoteDataSource
import repository.RttCacheStore
import repository.RttRepository
import storage.TokenType

internal object RttInstanceRegistry {

    private val controllers = mutableMapOf<String, RttController>()
    private val repositories = mutableMapOf<String, RttRepository>()

    internal fun getController(sdkInstance: SdkInstance): RttController {
        val instanceId = sdkInstance.instanceMeta.instanceId
        // The map is read without the lock first, and only a miss takes the lock. There getOrPut
        // checks again, so two callers racing on a new id get the same object.
        return controllers[instanceId] ?: synchronized(this) {
            controllers.getOrPut(instanceId) { RttController(sdkInstance) }
        }
    }

    internal fun getRepository(context: Context, sdkInstance: SdkInstance): RttRepository {
        val instanceId = sdkInstance.instanceMeta.instanceId
        return repositories[instanceId] ?: synchronized(this) {
            repositories.getOrPut(instanceId) {
                RttRepository(
                    RttRemoteDataSource(sdkInstance, RttApiHelper(sdkInstance)),
                    RttLocalDataSource(
                        context,
                        TokenType.getDataAccessor(context, sdkInstance),
                        sdkInstance,
                    ),
                    RttCacheStore(),
                    sdkInstance,
                )
            }
        }
    }
}
