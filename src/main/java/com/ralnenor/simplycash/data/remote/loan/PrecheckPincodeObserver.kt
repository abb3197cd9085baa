/*
 * Wraps the ResponsePreCheckPin result of a Retrofit call in a DataResponse on the given LiveData:
 * the body on 200 or 201, the code and error body on other statuses, and code 420 when the stream
 * itself fails.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.ResponsePreCheckPin
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import java.net.HttpURLConnection

class PrecheckPincodeObserver(private val data: MutableLiveData<DataResponse<ResponsePreCheckPin>>) :
    DisposableObserver<Response<ResponsePreCheckPin>>() {

    override fun onNext(value: Response<ResponsePreCheckPin>) {
        when (value.code() == HttpURLConnection.HTTP_OK || value.code() ==
                HttpURLConnection.HTTP_CREATED
        ) {
            // There is no null check here, so a 200 or 201 without a body posts a success that
            // holds null rather than throwing.
            true -> data.postValue(
                DataResponse.success(value.body())
            )

            else -> data.postValue(DataResponse.error(value.code(), value.errorBody()))
        }
    }

    override fun onError(e: Throwable) {
        // The error text falls back to toString when the exception carries no message, so the
        // posted text is never null.
        data.postValue(
            DataResponse.error(
                420,
                e.message ?: e.toString()
            )
        )
    }

    override fun onComplete() {}
}
