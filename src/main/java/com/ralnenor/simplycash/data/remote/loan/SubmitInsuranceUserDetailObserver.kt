/*
 * Turns the Retrofit JSON response of a detail submission into a DataResponse on the given
 * LiveData: a 201 or 200 posts the body's JSON text, other codes post the code with the error
 * body, and a stream failure posts code 420.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import java.net.HttpURLConnection

class SubmitInsuranceUserDetailObserver(private val data: MutableLiveData<DataResponse<String>>) :
    DisposableObserver<Response<JsonObject>>() {
    override fun onNext(value: Response<JsonObject>) {
        when (value.code()) {
            HttpURLConnection.HTTP_CREATED,
            HttpURLConnection.HTTP_OK -> data.postValue(DataResponse.success(value.body()!!.toString()))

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
