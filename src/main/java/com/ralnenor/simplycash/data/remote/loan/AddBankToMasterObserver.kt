/*
 * Turns the Retrofit response of the add-bank request into a DataResponse<String> on the given
 * LiveData; postValue lets the RxJava callbacks run off the main thread.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class AddBankToMasterObserver constructor(
    private val data: MutableLiveData<DataResponse<String>>
) : DisposableObserver<Response<JsonObject>>() {
    override fun onNext(t: Response<JsonObject>) {
        if (t.code() == 200 || t.code() == 201) {
            // Success expects a JSON body holding a string "message" field, which becomes the
            // success payload.
            data.postValue(DataResponse.success(t.body()!!.asJsonObject.get("message").asString))
        } else data.postValue(DataResponse.error(t.code(), t.errorBody()))
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {}
}
