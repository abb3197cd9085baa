/*
 * Turns each Retrofit response from an RxJava stream into a DataResponse posted to the shared
 * LiveData: a 200 or 201 posts the body's "message" text as the success value, and a stream
 * failure posts a 420 error. postValue lets this run off the main thread.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class SubmitNewLoanAppConsentObserver(
            private val data: MutableLiveData<DataResponse<String>>
    ) : DisposableObserver<Response<JsonObject>>() {
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            // A thrown failure has no HTTP status, so it is reported with 420, using toString when
            // the message is null.
            data.postValue(DataResponse.error(420, e.message ?: e.toString()))
        }

        override fun onNext(response: Response<JsonObject>) {
            // Only 200 and 201 count as success; a 204 or any other code takes the error branch
            // with that code.
            if (response.code() == 200 || response.code() == 201) {
                data.postValue(
                        DataResponse.success(
                                response.body()!!.asJsonObject.get("message").asString
                        )
                )
            } else {
                data.postValue(DataResponse.error(response.code(), response.errorBody()))
            }
        }

}
