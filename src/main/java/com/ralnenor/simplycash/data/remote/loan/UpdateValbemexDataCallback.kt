/*
 * Receives the JSON reply of a data update through the networking library's listener and posts one
 * DataResponse to the shared LiveData. The "message" key alone decides the outcome, and the
 * request's own failures take the onError path with the server's code.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse
import org.json.JSONObject
import com.androidnetworking.interfaces.JSONObjectRequestListener

class UpdateValbemexDataCallback(
    private val data: MutableLiveData<DataResponse<String>>
) :
    JSONObjectRequestListener {
    /**
     * Error text: non-empty e.errorBody, else the exception message, else a fixed prompt; a null error
     * gets code 420.
     */
    override fun onError(e: ANError?) {
        if (e != null) {
            if (e.errorBody != null && e.errorBody.isNotEmpty()) {
                data.postValue(DataResponse.error(e.errorCode, e.errorBody))
            } else if (e.message != null) {
                data.postValue(DataResponse.error(e.errorCode, e.message!!))
            } else {
                data.postValue(DataResponse.error(e.errorCode, ("Something went wrong !,please try again")))
            }
        } else {
            data.postValue(DataResponse.error(420, ("Something went wrong !,please try again")))
        }
    }

    override fun onResponse(json: JSONObject?) {
        // Success depends only on the key being there, not on its wording, so {"message":"Record
        // saved"} posts "Record saved" as the success value.
        if (json!!.has("message")) {
            val message = json.getString("message")
            data.postValue(DataResponse.success(message))
        } else {
            // A reply without "message" posts code 420 with the same fixed prompt that onError
            // uses.
            data.postValue(DataResponse.error(420, ("Something went wrong !,please try again")))
        }
    }
}
