/*
 * Posts one DataResponse to the shared LiveData for each response of a submission, judged by the
 * JSON body's "status" and "message" keys; a stream failure posts a 420 error with its message, or
 * its toString when the message is null.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class SubmitUserLoanAnalyticsObserver(
    private val data: MutableLiveData<DataResponse<String>>
) : DisposableObserver<Response<JsonObject>>() {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onNext(response: Response<JsonObject>) {
        // A 200 or 201 still fails unless the body has a status key and a message with a word
        // starting with "success" in any case, so "unsuccessful" fails.
        if (response.code() == 200 || response.code() == 201) {
            val jsonObject = response.body()!!
            if (jsonObject.has("status")) {
                    // Only the presence of "status" is tested and its value is never read, so
                    // {"status":"failed","message":"Success"} still posts success.
                    val message = jsonObject.get("message").asString
                // Both sides are compared in lowercase, so "Analytics Saved: SUCCESS" matches
                // because "success" follows a space.
                if (Regex("\\bsuccess").containsMatchIn(message.toLowerCase())) {
                    data.postValue(DataResponse.success("Success"))
                } else {
                    data.postValue(DataResponse.error(420, message))
                }

            } else {
                // Without a status key, even a message of "Success" is posted as a 420 error.
                val description = jsonObject.get("message").asString
                data.postValue(DataResponse.error(420, description))
            }
        } else {
            // Non-2xx replies keep the server's code, so a 500 reply posts error code 500, not
            // 420.
            data.postValue(DataResponse.error(response.code(), response.errorBody()))
        }
    }
}
