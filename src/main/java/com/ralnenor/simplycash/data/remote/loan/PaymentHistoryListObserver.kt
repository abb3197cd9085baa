/*
 * Turns a Retrofit JSON response into a DataResponse on the given LiveData, with three outcomes: a
 * success holding the body text on 200 or 201, noFound on 404, and an error holding the code and
 * error body for every other status.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import java.net.HttpURLConnection

class PaymentHistoryListObserver(private val data: MutableLiveData<DataResponse<String>>) :
    DisposableObserver<Response<JsonObject>>() {
    override fun onNext(value: Response<JsonObject>) {
        when (value.code()) {
            // 200 and 201 take separate branches that do the same thing and post the body's JSON
            // text as a success.
            HttpURLConnection.HTTP_OK -> data.postValue(
                DataResponse.success("${value.body()}")
            )
            HttpURLConnection.HTTP_CREATED -> data.postValue(
                DataResponse.success("${value.body()}")
            )

            // A 404 goes to noFound with the HTTP status message instead of the error body, which
            // keeps it separate from the generic error branch.
            HttpURLConnection.HTTP_NOT_FOUND -> data.postValue(DataResponse.noFound(value.message()))
            else -> data.postValue(DataResponse.error(value.code(), value.errorBody()))
        }
    }

    override fun onError(e: Throwable) {
        data.postValue(
            DataResponse.error(
                420,
                e.message ?: e.toString()
            )
        )
    }

    override fun onComplete() {}
}
