package core

import analytics.model.SdkInstance

/**
 * The analytics SDK instances of this process, by app id; the first one registered is the
 * default. MoEngage.initialise starts no instance in this build, so none is registered and every
 * look-up answers null.
 */
object MoEngageInstanceRegistry {

    private val instances = LinkedHashMap<String, SdkInstance>()

    @JvmStatic
    fun getSdkInstance(appId: String): SdkInstance? = synchronized(instances) { instances[appId] }

    @JvmStatic
    fun getDefaultInstance(): SdkInstance? = synchronized(instances) { instances.values.firstOrNull() }
}
