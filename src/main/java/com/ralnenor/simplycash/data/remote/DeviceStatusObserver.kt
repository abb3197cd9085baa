/*
 * Posts the device-status HTTP response to the LiveData as a DataResponse of text. Codes 200 and
 * 201 give the JSON body as a string, other codes an error with the error body, and stream
 * failures code 420.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class DeviceStatusObserver(private val data: MutableLiveData<DataResponse<String>>) :
    DisposableObserver<Response<JsonObject>>() {

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))

    }

    override fun onComplete() {}

    override fun onNext(t: Response<JsonObject>) {
        if (t.code() != 200 && t.code() != 201) {
            data.postValue(DataResponse.error<String>(t.code(), t.errorBody()))

        } else {
            // Observers receive the whole JSON body as text and do their own parsing.
            data.postValue(DataResponse.success(t.body()!!.toString()))

        }
    }
}
