/*
 * Wraps the ResponsePreCheckPin result of a Retrofit call in a DataResponse on the given LiveData.
 * 200 or 201 posts the body, any other status posts the code with the error body, and a failed
 * stream posts code 420 with the exception's message.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.ResponsePreCheckPin
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import java.net.HttpURLConnection

class PrecheckPincodeWithoutAppObserver(private val data: MutableLiveData<DataResponse<ResponsePreCheckPin>>) :
    DisposableObserver<Response<ResponsePreCheckPin>>() {

    override fun onNext(value: Response<ResponsePreCheckPin>) {
        when (value.code() == HttpURLConnection.HTTP_OK || value.code() ==
                HttpURLConnection.HTTP_CREATED
        ) {
            // The body is forwarded unchecked, so an empty success response becomes a success that
            // holds null.
            true -> data.postValue(
                DataResponse.success(value.body())
            )

            else -> data.postValue(DataResponse.error(value.code(), value.errorBody()))
        }
    }

    /**
     * Called instead of onNext when the call fails before a response exists, for example on a
     * connection error.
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
