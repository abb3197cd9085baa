/*
 * Maps the callbacks of a Fast Android Networking JSON request for the post-sanction update onto a
 * DataResponse<String> in the supplied MutableLiveData. A reply is a success only if it has
 * "status" and its "message" contains "success" ignoring case. All other replies and errors are
 * posted as errors, so the observer receives the failure text rather than an exception.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.ralnenor.simplycash.data.DataResponse
import org.json.JSONObject

class UpdateLoanApplicationPostSanctionListener(private val liveData: MutableLiveData<DataResponse<String>>): JSONObjectRequestListener {
    override fun onResponse(json: JSONObject?) {
        if (json!!.has("status")){
            val message = json.getString("message")
            // The posted success text is always the fixed "Success", not the server message.
            if(message.toLowerCase().contains("Success".toLowerCase())){
                liveData.value = DataResponse.success("Success")
            }

            else{
                liveData.value = DataResponse.error(420, "$message")
            }
        }else{
            val msg = json.getString("message")
            liveData.value = DataResponse.error(420, msg)
        }
    }

    override fun onError(e: ANError?) {
        if(e!=null){
            // Error text comes first from the body, then from the exception message, then from a
            // fixed fallback.
            if(!e.errorBody.isNullOrEmpty()){
                liveData.value = DataResponse.error(e.errorCode, e.errorBody)
            }else{
                if(e!=null){
                    e.message?.let {
                        liveData.value = DataResponse.error(e.errorCode, it)
                    }?:liveData.run {
                        liveData.value = DataResponse.error(e.errorCode,"Something went wrong !,please try again")
                    }
                }
            }
        }else{
            liveData.value = DataResponse.error(420, "Something went wrong !,please try again")
        }
    }
}
