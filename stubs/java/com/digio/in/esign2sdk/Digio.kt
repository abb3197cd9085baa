// Stand-in for the Digio e-sign SDK (com.digio.in.esign2sdk), which no registry serves: there is no signing page here, so esign() has Digio's service (the backend stand-in, api.digio.in) sign the document at once and reports the outcome to the Activity given to init when it is a DigioResponseListener.
package com.digio.`in`.esign2sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL

class Digio {
    private var config: DigioConfig? = null
    private var listener: DigioResponseListener? = null

    fun init(context: Context, config: DigioConfig) {
        this.config = config
        listener = context as? DigioResponseListener
    }

    /** Signs on a background thread; the listener hears success or failure (code, answer) on the main thread. */
    fun esign(documentId: String, identifier: String) {
        Thread {
            var code = 0
            var answer: String
            try {
                val c = URL("https://api.digio.in/v2/client/document/$documentId/sign").openConnection() as HttpURLConnection
                c.requestMethod = "POST"
                code = c.responseCode
                answer = (if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText() ?: ""
            } catch (e: Exception) {
                answer = e.toString()
            }
            Handler(Looper.getMainLooper()).post {
                if (code in 200..299) listener?.onSigningSuccess(documentId) else listener?.onSigningFailure(documentId, code, answer)
            }
        }.start()
    }
}
