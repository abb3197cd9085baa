/*
 * Posts the JSON body of a 200 or 201 reply as a String to the LiveData given in the constructor,
 * and posts an error with the status and error body for any other reply.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class ValbemexInititatedObserver(private val data: MutableLiveData<DataResponse<String>>) : DisposableObserver<Response<JsonObject>>() {

    override fun onComplete() {

    }

    /**
     * Only failures with no HTTP reply reach here; they share code 420, so observers can tell them
     * from replies only by the message text.
     */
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
        val response = result.body()!!.toString()
        data.postValue(DataResponse.success(response))
    }

    private fun handleError(result: Response<JsonObject>) {
        data.postValue(DataResponse.error(result.code(), result.errorBody()))
    }

}
