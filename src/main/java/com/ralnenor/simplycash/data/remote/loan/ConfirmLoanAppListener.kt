/*
 * Receives the JSON result of a confirm request made through the AndroidNetworking library and
 * posts a DataResponse<String> to the given LiveData, carrying the server's "message" on success
 * or the best available error text on failure.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse

import org.json.JSONObject

import com.androidnetworking.interfaces.JSONObjectRequestListener

class ConfirmLoanAppListener(private val data: MutableLiveData<DataResponse<String>>): JSONObjectRequestListener
{
    // Uses the most specific text available: errorBody when non-empty, then the exception message, then
    // a generic fallback.
    override fun onError(error: ANError?) {
        // A null error still produces an error post, with code 420, so the LiveData observer is
        // told the request ended on every path.
        if (error!=null){
            if (error.errorBody != null && error.errorBody!!.isNotEmpty()){
                data.postValue(DataResponse.error(
                    error.errorCode,
                    error.errorBody!!
                ))
                // Each return stops the later, less specific posts; without them one failure could
                // post two or three values in a row.
                return
            }
            if (error.message != null ){
                data.postValue(DataResponse.error(
                    error.errorCode,
                    error.message!!
                ))
                return
            }
            data.postValue(DataResponse.error(
                error.errorCode,
                "Something went wrong !,please try again"
            ))
        }else{
            data.postValue(DataResponse.error(
                420,
                "Something went wrong !,please try again"
            ))
        }
    }

    override fun onResponse(jsonObject: JSONObject?) {
        // A reply object without a "message" key is reported as an error with code 420 rather than
        // an empty success.
        if (jsonObject!!.has("message")) {
            val message=jsonObject.getString("message")
            data.postValue(DataResponse.success(message))
        }else
        {
            data.postValue(DataResponse.error(
                420,
                "Something went wrong !,please try again"
            ))
        }

    }

}
