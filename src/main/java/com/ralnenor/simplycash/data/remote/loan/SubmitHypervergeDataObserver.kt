/*
 * Posts the result of a Retrofit JSON call to the given LiveData as a DataResponse. 201 or 200
 * posts the body's JSON text as a success, 500 posts a fixed retry message, other codes post their
 * error body, and a stream exception posts code 420.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import java.net.HttpURLConnection

class SubmitHypervergeDataObserver(private val data: MutableLiveData<DataResponse<String>>) :
    DisposableObserver<Response<JsonObject>>() {
    override fun onNext(value: Response<JsonObject>) {
        when (value.code()) {
            HttpURLConnection.HTTP_CREATED,
            HttpURLConnection.HTTP_OK -> data.postValue(DataResponse.success("${value.body()}"))
            // Only a 500 has its server error body replaced by the fixed message; other failure
            // codes still carry the error body.
            HttpURLConnection.HTTP_INTERNAL_ERROR -> data.postValue(
                DataResponse.error(
                    value.code(),
                    "Something went wrong !,please try again"
                )
            )
            else -> data.postValue(DataResponse.error(value.code(), value.errorBody()))
        }
    }

    /**
     * The stream reports transport and conversion exceptions here, and each is posted with code
     * 420 and the exception's message or its toString.
     */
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
