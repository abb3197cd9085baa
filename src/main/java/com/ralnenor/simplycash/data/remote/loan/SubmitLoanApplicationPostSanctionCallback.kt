package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse
import org.json.JSONObject
import com.androidnetworking.interfaces.JSONObjectRequestListener

class SubmitLoanApplicationPostSanctionCallback(
        private val data: MutableLiveData<DataResponse<String>>
) : JSONObjectRequestListener {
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
                data.postValue(DataResponse.error(e.errorCode, "Something went wrong !,please try again"))
            }
        } else {
            data.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
    }

    override fun onResponse(json: JSONObject?) {
        if (json!!.has("status")) {
            val message = json.getString("message")
            // The status decides, in any case, so "SUCCESS" is a success; any other status
            // becomes a 420 error with the message.
            if (json.getString("status").equals("success", ignoreCase = true)) {
                data.postValue(DataResponse.success("Success"))
            } else {
                data.postValue(DataResponse.error(420, message))
            }
        } else {
            // With no status key, even a success message is reported as an error.
            val description = json.getString("message")
            data.postValue(DataResponse.error(420, description))
        }
    }
}
