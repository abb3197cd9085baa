package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse
import org.json.JSONObject
import x3.g_2

class UpdateProfileListener(
    private val data: MutableLiveData<DataResponse<String>>
) : g_2 {


    /**
     * A reply without a "message" key counts as failure with code 420, even though the request
     * itself completed.
     */
    override fun onResponse(response: JSONObject?) {
        if (response!!.has("message")) {
            val status = response.getString("message")
            data.postValue(DataResponse.success(status))
        } else {
            data.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
    }

    /**
     * Error text is picked in order: a non-empty b() value, then the exception message, then fixed
     * text; a null error reports code 420.
     */
    override fun onError(error: ANError?) {
        if (error != null) {
            if (error.b() != null && error.b()!!.isNotEmpty()) {
                data.postValue(DataResponse.error(error.c(), error.b()))
            } else {
                if (error.message != null) {
                    data.postValue(DataResponse.error(error.c(), error.message!!))
                } else {
                    data.postValue(
                        DataResponse.error(error.c(), "Something went wrong !,please try again"))
                }
            }

        } else
            data.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
    }

}
