package repository

import android.content.Context
import analytics.model.Event
import analytics.model.SdkInstance
import app.model.StorageGateways
import org.json.JSONObject
import storage.TokenType
import utils.TimeUtils

/**
 * The tracked-event side of one SDK instance's storage: the user's data-tracking (GDPR) choice and
 * the data points events are written to.
 */
internal class EventRepository private constructor(private val dataAccessor: StorageGateways) {

    /** isEnabled: the user opted out of data tracking, so only whitelisted events are tracked. */
    class GdprState(val isEnabled: Boolean)

    val gdprState: GdprState
        get() = GdprState(dataAccessor.preference.getBoolean(KEY_DATA_TRACKING_OPT_OUT, false))

    fun setDataTrackingOptOut(optedOut: Boolean) =
        dataAccessor.preference.putBoolean2(KEY_DATA_TRACKING_OPT_OUT, optedOut)

    /**
     * Writes each event as a data point {"N": name, "ATTR": attributes, "EVENT_G_TIME": millis}.
     */
    class EventProcessor(private val dataAccessor: StorageGateways) {

        fun process(event: Event): Long {
            val time = TimeUtils.currentMillis()
            val details = JSONObject()
                .put("N", event.name)
                .put("ATTR", event.attributes)
                .put("EVENT_G_TIME", time.toString())
            return dataAccessor.dbAdapter.insertDataPoint(time, details.toString())
        }
    }

    companion object {
        private const val KEY_DATA_TRACKING_OPT_OUT = "data_tracking_opt_out"

        private val repositories = mutableMapOf<String, EventRepository>()

        fun getRepository(context: Context, sdkInstance: SdkInstance): EventRepository =
            synchronized(repositories) {
                repositories.getOrPut(sdkInstance.instanceMeta.instanceId) {
                    EventRepository(TokenType.getDataAccessor(context, sdkInstance))
                }
            }

        fun getEventProcessor(context: Context, sdkInstance: SdkInstance): EventProcessor =
            EventProcessor(TokenType.getDataAccessor(context, sdkInstance))
    }
}
