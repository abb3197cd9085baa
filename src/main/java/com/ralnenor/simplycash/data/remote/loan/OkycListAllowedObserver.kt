/*
 * Forwards a JSON response to the caller's LiveData as a string in a DataResponse, so observers
 * decide how to parse it; onComplete does nothing.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class OkycListAllowedObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<String>>,
) : DisposableObserver<Response<JsonObject>>() {

    override fun onNext(t: Response<JsonObject>) {
        if (t.code() == 200 || t.code() == 201) {
            val response: JsonObject = t.body()!!
            // Serializing with toString keeps the whole payload as text, whatever fields it has.
            this.data.postValue(DataResponse.success(response.toString()))
        } else {
            this.data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    override fun onError(e: Throwable) {
        this.data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {}
}
