/*
 * Reports whether a cancel request succeeded by posting a DataResponse<String> to the given
 * LiveData; the response body is never read.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class CancelLoanApplicationObserver constructor(
    private val data: MutableLiveData<DataResponse<String>>
) : DisposableObserver<Response<JsonObject>>() {
    override fun onNext(t: Response<JsonObject>) {
        if (t.code() == 200 || t.code() == 201)
            // The payload is the fixed text "Success", so callers learn only that the status was
            // 200 or 201.
            data.postValue(DataResponse.success("Success"))
        else data.postValue(DataResponse.error(t.code(), t.errorBody()))
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {}

}
