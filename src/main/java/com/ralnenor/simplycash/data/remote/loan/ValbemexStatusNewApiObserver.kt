/*
 * Reduces a successful JSON reply to a single string taken from the body and posts it to the
 * LiveData given in the constructor; any status other than 200 or 201 is posted as an error with
 * the code and error body.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class ValbemexStatusNewApiObserver(private val data: MutableLiveData<DataResponse<String>>) :
    DisposableObserver<Response<JsonObject>>() {

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(code = 420, message = e.message ?: e.toString()))
    }

    override fun onComplete() {

    }

    override fun onNext(result: Response<JsonObject>) {
        if (result.code() == 200 || result.code() == 201) {
            handleSuccess(result)
        } else {
            handleError(result)
        }
    }

    /**
     * Example: a body of {"status":"DONE","id":7} posts "DONE", and a numeric status of 3 posts
     * "3" because asString also reads number primitives.
     */
    private fun handleSuccess(result: Response<JsonObject>) {
        // Only the "status" field of the body is passed on
        data.postValue(DataResponse.success(result.body()!!.asJsonObject.get("status").asString))
    }

    private fun handleError(result: Response<JsonObject>) {
        data.postValue(DataResponse.error(result.code(), result.errorBody()))
    }
}
