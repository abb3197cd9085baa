/*
 * Passes a JSON response to observers of the supplied LiveData as its serialized string inside a
 * DataResponse, leaving the parsing to them.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class MasterServiceableStateCitiesObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<String>>,
) : DisposableObserver<Response<JsonObject>>() {

    override fun onNext(t: Response<JsonObject>) {
        if (t.code() == 200 || t.code() == 201) {
            val response: JsonObject = t.body()!!
            // JsonObject.toString produces compact JSON text, for example {"a":1}, so the whole
            // object travels as one string.
            this.data.postValue(DataResponse.success(response.toString()))
        } else {
            this.data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }

    }

    override fun onError(e: Throwable) {
        this.data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
    }
}
