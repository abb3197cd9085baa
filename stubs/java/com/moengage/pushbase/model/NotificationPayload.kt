// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: a push's payload as the SDK hands it to a PushNotificationHandler.
package com.moengage.pushbase.model

import android.os.Bundle

/** [campaignId] is the payload's "gcm_campaign_id", [payload] the push data itself. */
class NotificationPayload(val campaignId: String, val payload: Bundle)
