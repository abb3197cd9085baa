/*
 * Posts the result of the e-sign OTP request to the given LiveData: the body's "message" text on
 * 200 or 201, otherwise the status code with the error body.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class GenerateOtpForESignObserver constructor(
    private val data: MutableLiveData<DataResponse<String>>
): DisposableObserver<Response<JsonObject>>() {
    override fun onNext(t: Response<JsonObject>) {
        if (t.code() == 200 || t.code() == 201) {
            data.postValue(DataResponse.success(t.body()!!.asJsonObject.get("message").asString))
        } else data.postValue(DataResponse.error(t.code(), t.errorBody()))
    }

    /**
     * Failures before any response arrives use code 420 and fall back to toString when the
     * exception has no message.
     */
    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {}
}
