/*
 * Reports the outcome of a feedback submission as a DataResponse<String> on the given LiveData.
 * Replies are sorted by status in onNext, thrown failures go through onError, and onComplete adds
 * nothing, so each call posts one value.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class SubmitUserFeedbackObserver(
    private val data: MutableLiveData<DataResponse<String>>
) : DisposableObserver<Response<JsonObject>>() {
    /**
     * Only 200 and 201 succeed, taking the success string from the body; failures before any reply
     * are reported under code 420.
     */
    override fun onNext(t: Response<JsonObject>) {
        when (t.code()) {
            200, 201 -> {
                data.postValue(DataResponse.success(t.body()!!.asJsonObject.get("message").asString))
            }
            else -> {
                // Statuses other than 200 and 201, even 204, are posted as errors with the code
                // and the unparsed error body.
                data.postValue(DataResponse.error(t.code(), t.errorBody()))
            }
        }
    }

    override fun onError(e: Throwable) {
        // When the exception has no message, its toString is used as the error text.
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
    }
}
