/*
 * Receives a Retrofit Response through RxJava and writes one DataResponse<String> to the LiveData
 * per emitted response.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class UpdateLoanOfferSelectedNewObserver(private val liveData:
                                         MutableLiveData<DataResponse<String>>): DisposableObserver<Response<JsonObject>>(){

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        // Failures that never produced a Response are reported with code 420 and the exception
        // message, or toString when the message is null.
        liveData.value = DataResponse.error(420, e.message ?: e.toString())
    }

    override fun onNext(t: Response<JsonObject>) {
        // Only 200 and 201 succeed; for example, 204 goes to the error branch with code 204.
        if (t.code() == 200 || t.code() == 201) {
            liveData.value = DataResponse.success("${t.body()!!.asJsonObject.get("message").asString}")
        } else {
            liveData.value = DataResponse.error(t.code(), t.errorBody())
        }

    }
}
