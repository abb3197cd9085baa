/*
 * Maps the result of one RxJava network call onto the given LiveData as a DataResponse; postValue
 * lets the update be made from any thread, with observers notified on the main thread.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import java.net.HttpURLConnection

class LorbenorVerifyUrlObserver(private val data: MutableLiveData<DataResponse<String>>) :
    DisposableObserver<Response<JsonObject>>() {
    override fun onNext(value: Response<JsonObject>) {
        when (value.code()) {
            // 201, 202 and 200 all count as success here, so it accepts one more code than the
            // other string observers; the body becomes its JSON text, or the text null when it is
            // absent.
            HttpURLConnection.HTTP_CREATED,
            HttpURLConnection.HTTP_ACCEPTED,
            HttpURLConnection.HTTP_OK -> data.postValue(DataResponse.success("${value.body()}"))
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
