package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.ralnenor.simplycash.data.DataResponse
import org.json.JSONObject

/**
 * Listener for a JSON request; onResponse requires a non-null response. The reply's JSON text, or
 * the error (its body, else its message), is posted to data.
 */
class FaceMatchObserver(private val data: MutableLiveData<DataResponse<String>>) : JSONObjectRequestListener {
    override fun onResponse(response: JSONObject?) {
        data.postValue(DataResponse.success(response!!.toString()))
    }

    override fun onError(anError: ANError?) {
        data.postValue(DataResponse.error(anError?.errorCode ?: 420, anError?.errorBody ?: anError?.message))
    }

}
