/*
 * Turns the reply of a logout call into a DataResponse<Boolean> posted to the given LiveData.
 * onNext maps the HTTP status and onError maps a thrown failure, while onComplete adds nothing, so
 * each call ends in one posted value.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class LogOutUserObserver(
    private val data: MutableLiveData<DataResponse<Boolean>>
) : DisposableObserver<Response<JsonObject>>() {
    override fun onNext(t: Response<JsonObject>) {
        when (t.code()) {
            // Only 200 and 201 succeed; any other status, even 204, goes to the error branch
            // carrying that code and the status message.
            200, 201 -> {
                data.postValue(DataResponse.success(true))
            }
            else -> {
                data.postValue(DataResponse.error(t.code(), t.message()!!))
            }
        }
    }

    override fun onError(e: Throwable) {
        // When the exception has no message, its toString becomes the error text.
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
    }
}
