package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * 200 and 201 deliver the body as text. Other statuses become errors with their code and error
 * body.
 */
class SubmitAadhaarRegisteredMobileObserver(private val data: r_2<DataResponse<String>>) :
    a_2<Response<n_2>>() {
    override fun onNext(value: Response<n_2>) {
        when (value.code()) {
            // The !! makes a null body throw instead of becoming "null".
            HttpURLConnection.HTTP_CREATED,
            HttpURLConnection.HTTP_OK -> data.o(DataResponse.success("${value.body()!!}"))
            else -> data.o(DataResponse.error(value.code(), value.errorBody()))
        }
    }

    override fun onError(e: Throwable) {
        data.o(
            DataResponse.error(
                420,
                e.message!!
            )
        )
    }

    override fun onComplete() {}
}
