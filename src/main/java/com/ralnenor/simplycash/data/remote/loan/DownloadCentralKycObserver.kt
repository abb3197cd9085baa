/*
 * Delivers the Retrofit response of the central KYC download to the given LiveData as a
 * DataResponse<String>, or the status code and error body otherwise.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class DownloadCentralKycObserver constructor(
    private val data: MutableLiveData<DataResponse<String>>
) : DisposableObserver<Response<JsonObject>>() {
    override fun onNext(t: Response<JsonObject>) {
        if (t.code() == 200 || t.code() == 201) {
            // The whole JSON body is turned into a string rather than one field; a missing body
            // yields the text "null".
            data.postValue(DataResponse.success(t.body().toString()))
        } else data.postValue(DataResponse.error(t.code(), t.errorBody()))
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {}
}
