// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: the push module's helper that turns a push payload Bundle into the JSON text it stores.
package com.moengage.pushbase.internal

import android.os.Bundle
import org.json.JSONObject

/** Each key of [bundle] becomes a key of a JSON object holding the value (JSONObject.wrap), e.g. {"gcm_campaign_id":"c1"}. */
fun convertBundleToJsonString(bundle: Bundle): String {
    val json = JSONObject()
    for (key in bundle.keySet()) {
        @Suppress("DEPRECATION")
        json.put(key, JSONObject.wrap(bundle.get(key)))
    }
    return json.toString()
}
