package flush

import android.content.Context
import analytics.model.SdkInstance
import storage.TokenType

/**
 * Sends the stored data points of an instance. The MoEngage report service is not reachable from
 * this build (MoEngage.initialise starts nothing), so a flush sends nothing and keeps every data
 * point; it only logs how many wait.
 */
internal object FlushManager {

    fun flush(context: Context, sdkInstance: SdkInstance) {
        val count = TokenType.getDataAccessor(context, sdkInstance).dbAdapter.getDataPointCount()
        sdkInstance.logger.log(3) { "Core_FlushManager flush() : no report service, $count data points kept" }
    }
}
