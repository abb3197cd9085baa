package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.google.gson.n_2
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.a_2
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Unlike most observers here, 202 also counts as success. 200, 201 and 202 yield the body as text.
 */
class LorbenorVerifyUrlObserver(private val data: r_2<DataResponse<String>>) :
    a_2<Response<n_2>>() {
    override fun onNext(value: Response<n_2>) {
        when (value.code()) {
            // A null body becomes the text "null".
            HttpURLConnection.HTTP_CREATED,
            HttpURLConnection.HTTP_ACCEPTED,
            HttpURLConnection.HTTP_OK -> data.o(DataResponse.success("${value.body()}"))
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
