/*
 * Receives SmsRetriever broadcasts and passes the result to a single listener. On success, it
 * pulls a code out of the message text. An API_NOT_CONNECTED status reports a fixed failure
 * message, and a TIMEOUT status calls onTimeout. Any other status is ignored, as is every callback
 * when no listener has been set.
 */
package com.ralnenor.simplycash.base

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MySMSBroadcastReceiver : BroadcastReceiver() {
    interface SmsListener2 {
        fun onCodeReceived(code: String?)
        fun onTimeout()
        fun onFailure2(message: String?)
    }

    private var smsListener: SmsListener2? = null
    /**
     * Keeps only the latest listener; comingFor is not stored.
     */
    fun setListener(listener: SmsListener2, comingFor: String) {
        smsListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            val statusCode = status?.statusCode
            when (statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    try {
                        val msg = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        // Only the first " is " counts. The length check keeps the substring end
                        // within the message.
                        val start = msg.indexOf(" is ")
                        if (smsListener != null && start >= 0 && msg.length >= start + 10) {
                            // the code follows " is " in the message
                            val code = msg.substring(start + 3, start + 10)
                            smsListener?.onCodeReceived(code.trim())
                        }
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                CommonStatusCodes.API_NOT_CONNECTED -> smsListener?.onFailure2("Something went wrong")
                CommonStatusCodes.TIMEOUT -> smsListener?.onTimeout()
            }
        }
    }

}
