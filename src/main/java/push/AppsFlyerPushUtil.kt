package push

/**
 * Tells AppsFlyer's pushes apart from the others: an AppsFlyer push carries its attribution
 * parameters under the "af" key of the data payload.
 */
class AppsFlyerPushUtil private constructor() {

    fun isAppsFlyerPush(data: Map<String, String>): Boolean {
        return data.containsKey(AF_KEY)
    }

    companion object {
        const val AF_KEY = "af"

        private val instance = AppsFlyerPushUtil()

        @JvmStatic
        fun getInstance(): AppsFlyerPushUtil = instance
    }
}
