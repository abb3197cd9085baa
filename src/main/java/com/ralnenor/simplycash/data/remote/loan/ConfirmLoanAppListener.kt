package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse

import org.json.JSONObject

import x3.g_2

class ConfirmLoanAppListener(private val data: MutableLiveData<DataResponse<String>>): g_2
{
    // Uses the most specific text available: b() when non-empty, then the exception message, then
    // a generic fallback.
    override fun onError(error: ANError?) {
        if (error!=null){
            if (error.b() != null && error.b()!!.isNotEmpty()){
                data.postValue(DataResponse.error(
                    error.c(),
                    error.b()!!
                ))
                return
            }
            if (error.message != null ){
                data.postValue(DataResponse.error(
                    error.c(),
                    error.message!!
                ))
                return
            }
            data.postValue(DataResponse.error(
                error.c(),
                "Something went wrong !,please try again"
            ))
        }else{
            // A null error has no code of its own, so 420 is used.
            data.postValue(DataResponse.error(
                420,
                "Something went wrong !,please try again"
            ))
        }
    }

    override fun onResponse(jsonObject: JSONObject?) {
        // A reply without a "message" key counts as a failure even though a response arrived.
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
