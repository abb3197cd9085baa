/*
 * Publishes the outcome of a call with a JSON reply to the LiveData given in the constructor, as
 * the body text on 200 or 201 or as an error with status and error body otherwise.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class EAadhaarFromTorvoLinApiObserver(private val data: MutableLiveData<DataResponse<String>>) : DisposableObserver<Response<JsonObject>>() {

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(code = 420, message = e.message ?: e.toString()))
    }

    override fun onNext(result: Response<JsonObject>) {
        if (result.code() == 200 || result.code() == 201) {
            handleSuccess(result)
        } else {
            handleError(result)
        }
    }

    private fun handleSuccess(result: Response<JsonObject>) {
        // toString() yields the whole object as JSON, for example {"a":1}, rather than any single
        // field.
        val response = result.body()!!.toString()
        data.postValue(DataResponse.success(response))
    }

    private fun handleError(result: Response<JsonObject>) {
        data.postValue(DataResponse.error(result.code(), result.errorBody()))
    }

}
