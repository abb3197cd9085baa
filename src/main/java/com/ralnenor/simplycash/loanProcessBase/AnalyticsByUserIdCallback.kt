/*
 * Turns the JSON reply of a user-id analytics request into an update of the LiveData given at
 * construction. The networking library calls onError or onResponse. Every failure path sets
 * result.value to an error with a fixed code and a message. A reply that has a "status" key and
 * whose message contains "success" sets nothing, so observers get no value from it.
 */
package com.ralnenor.simplycash.loanProcessBase

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse

import com.androidnetworking.interfaces.JSONObjectRequestListener

import org.json.JSONObject

class AnalyticsByUserIdCallback(private val result: MutableLiveData<DataResponse<String>>) : JSONObjectRequestListener {
    /**
     * A network failure posts the exception's message, or a generic text when the exception or its
     * message is null.
     */
    override fun onError(e: ANError?) {
        if (e?.message != null) {
            result.value = DataResponse.error(420, e.message!!)
        } else {
            result.value = DataResponse.error(420, "Something went wrong !,please try again")
        }
    }

    // Only failures are posted; a "success" message leaves the result untouched.
    override fun onResponse(response: JSONObject?) {
        if (response!!.has("status")) {
            val message: String = response.getString("message")
            // Both sides are lowercased, so "SUCCESS" and "Successfully saved" both count as
            // success and post nothing.
            if (!message.toLowerCase().contains("Success".toLowerCase())) {
                result.value = DataResponse.error(420, message)
            }
        } else {
            // Without a "status" key the reply counts as failed, whatever its message says.
            val message: String = response.getString("message")
            result.value = DataResponse.error(420, message)
        }
    }
}
