package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * 200 and 201 deliver the body as text. Statuses other than 500 pass on their error body.
 */
class PaytmGenerateTokenObserver(private val data: r_2<DataResponse<String>>) :
    a_2<Response<n_2>>() {
    override fun onNext(value: Response<n_2>) {
        when (value.code()) {
            HttpURLConnection.HTTP_CREATED,
            HttpURLConnection.HTTP_OK -> data.o(DataResponse.success("${value.body()}"))
            // On a 500 the server's error body is dropped in favour of a fixed retry message.
            HttpURLConnection.HTTP_INTERNAL_ERROR -> data.o(
                DataResponse.error(
                    value.code(),
                    "Something went wrong !,please try again"
                )
            )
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
