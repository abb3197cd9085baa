/*
 * Receives the result of a profile update made through the Android Networking JSON request API,
 * not through RxJava, and posts a DataResponse<String> to the given LiveData. onResponse handles a
 * parsed JSON reply, and onError handles a failed request.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.ralnenor.simplycash.data.DataResponse
import org.json.JSONObject
import com.androidnetworking.interfaces.JSONObjectRequestListener

class UpdateProfileListener(
    private val data: MutableLiveData<DataResponse<String>>
) : JSONObjectRequestListener {


    override fun onResponse(response: JSONObject?) {
        // A reply counts as success only if it has a "message" key; that value, read as a string,
        // is posted.
        if (response!!.has("message")) {
            data.postValue(DataResponse.success(response.getString("message")))
        } else {
            // A reply without "message" is posted as an error with code 420 and fixed retry text.
            data.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
        }
    }

    /**
     * Error text is picked in order: a non-empty errorBody, then the exception message, then fixed
     * text; a null error reports code 420.
     */
    override fun onError(error: ANError?) {
        if (error != null) {
            if (error.errorBody != null && error.errorBody!!.isNotEmpty()) {
                // The error keeps the library's own errorCode, so a non-empty body is posted under
                // that code rather than 420.
                data.postValue(DataResponse.error(error.errorCode, error.errorBody))
            } else {
                if (error.message != null) {
                    // Reached when the body is null or an empty string.
                    data.postValue(DataResponse.error(error.errorCode, error.message!!))
                } else {
                    data.postValue(
                        DataResponse.error(error.errorCode, "Something went wrong !,please try again"))
                }
            }

        } else
            data.postValue(DataResponse.error(420, "Something went wrong !,please try again"))
    }

}
