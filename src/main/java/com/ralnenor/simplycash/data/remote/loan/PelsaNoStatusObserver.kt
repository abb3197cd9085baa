/*
 * Feeds a VerificationResponse from a Retrofit call into the given LiveData. A 200 or 201 becomes
 * a success with the parsed body, other statuses become an error with code and error body, and a
 * stream exception becomes code 420.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import java.net.HttpURLConnection

class PelsaNoStatusObserver(private val data: MutableLiveData<DataResponse<VerificationResponse>>) :
    DisposableObserver<Response<VerificationResponse>>() {
    override fun onNext(value: Response<VerificationResponse>) {
        // The two accepted codes are folded into one boolean, so the when chooses only between
        // true and else.
        when (value.code() ==
                HttpURLConnection.HTTP_OK || value.code() ==
                HttpURLConnection.HTTP_CREATED
        ) {
            // The !! means a 200 or 201 with no body throws inside onNext rather than posting a
            // success.
            true -> value.body()!!.let { data.postValue(DataResponse.success(it)) }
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
