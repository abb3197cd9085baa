package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse

import org.json.JSONObject

import x3.g_2

class ConfirmLoanAppListener(private val data: r_2<DataResponse<String>>): g_2
{
    // Uses the most specific text available: b() when non-empty, then the exception message, then
    // a generic fallback.
    override fun onError(error: ANError?) {
        if (error!=null){
            if (error.b() != null && error.b()!!.isNotEmpty()){
                data.o(DataResponse.error(
                    error.c(),
                    error.b()!!
                ))
                return
            }
            if (error.message != null ){
                data.o(DataResponse.error(
                    error.c(),
                    error.message!!
                ))
                return
            }
            data.o(DataResponse.error(
                error.c(),
                "Something went wrong !,please try again"
            ))
        }else{
            // A null error has no code of its own, so 420 is used.
            data.o(DataResponse.error(
                420,
                "Something went wrong !,please try again"
            ))
        }
    }

    override fun onResponse(jsonObject: JSONObject?) {
        // A reply without a "message" key counts as a failure even though a response arrived.
        if (jsonObject!!.has("message")) {
            val message=jsonObject.getString("message")
            data.o(DataResponse.success(message))
        }else
        {
            data.o(DataResponse.error(
                420,
                "Something went wrong !,please try again"
            ))
        }

    }

}
