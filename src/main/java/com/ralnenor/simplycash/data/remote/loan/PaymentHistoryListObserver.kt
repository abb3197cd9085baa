package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Maps each response to a DataResponse for data: 200 and 201 succeed with the body as text, and a
 * null body becomes "null".
 */
class PaymentHistoryListObserver(private val data: r_2<DataResponse<String>>) :
    a_2<Response<n_2>>() {
    override fun onNext(value: Response<n_2>) {
        when (value.code()) {
            HttpURLConnection.HTTP_OK -> data.o(
                DataResponse.success("${value.body()}")
            )
            HttpURLConnection.HTTP_CREATED -> data.o(
                DataResponse.success("${value.body()}")
            )

            // A 404 carries the reason phrase, not the error body.
            HttpURLConnection.HTTP_NOT_FOUND -> data.o(DataResponse.noFound(value.message()))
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
