/*
 * Turns the outcome of a Fast Android Networking JSON request into a DataResponse<String> posted
 * on the given MutableLiveData. A reply is a success only when it has a "status" key and its
 * "message" contains "success" in any case. Every other reply, and every network error, becomes an
 * error carrying a code and a message. Assigning value directly means the callbacks must run on
 * the main thread.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.ralnenor.simplycash.data.DataResponse
import org.json.JSONObject

class UpdateLoanApplicationNewListener(private val liveData:
                                              MutableLiveData<DataResponse<String>>): JSONObjectRequestListener {
    override fun onResponse(json : JSONObject?) {
        // Both branches read "message"; "status" only decides whether that message may count as
        // success. For example, {"status":1,"message":"Loan Success"} posts success("Success"),
        // while a reply with no "status" is an error even if its message says success.
        if (json!!.has("status")){
            val message = json.getString("message")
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
            // The raw server body is preferred; then the exception message; then a fixed text.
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
            // A null error carries no code, so 420 stands in as the code.
            liveData.value = DataResponse.error(420, "Something went wrong !,please try again")
        }
    }
}
