package com.ralnenor.simplycash.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import org.json.JSONObject

/**
 * Listener for a JSON request; onResponse requires a non-null response.
 */
class FaceMatchObserver : JSONObjectRequestListener {
    override fun onResponse(response: JSONObject?) {
        response!!.toString()
    }

    override fun onError(anError: ANError?) {
        anError.toString()
    }

}
