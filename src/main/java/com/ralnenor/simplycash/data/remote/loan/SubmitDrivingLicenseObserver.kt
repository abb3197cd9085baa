/*
 * Reports the outcome of a Retrofit JSON submission to the given LiveData. A 201 or 200 posts a
 * fixed success text, and a 500 has its error body parsed with Gson so that the server's message
 * can be posted through errorNew. Every other status, and any 500 whose parse fails, posts the
 * code with the raw error body, and a stream failure posts code 420.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.MyErrorMessage
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import java.net.HttpURLConnection

class SubmitDrivingLicenseObserver(private val data: MutableLiveData<DataResponse<String>>) :
    DisposableObserver<Response<JsonObject>>() {

    override fun onNext(value: Response<JsonObject>) {
        value.toString()
        when (value.code()) {
            HttpURLConnection.HTTP_CREATED,
            HttpURLConnection.HTTP_OK -> data.postValue(DataResponse.success("Success"))
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                // If the error body is absent or cannot be parsed, the exception is caught and
                // data receives a plain error with the response code.
                try {
                    val gSon = Gson()
                    // fromJson reads the error body's character stream and maps the JSON onto
                    // MyErrorMessage, whose message field becomes the posted error text.
                    val message: MyErrorMessage = gSon.fromJson(
                        value.errorBody()!!.charStream(),
                        MyErrorMessage::class.java
                    )
                    data.postValue(
                        DataResponse.errorNew(
                            value.code(),
                            message.message
                        )
                    )
                } catch (e2: NullPointerException) {
                    e2.toString()
                    data.postValue(DataResponse.error(value.code(), value.errorBody()))
                } catch (e1: Exception) {
                    e1.toString()
                    data.postValue(DataResponse.error(value.code(), value.errorBody()))
                }
            }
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
