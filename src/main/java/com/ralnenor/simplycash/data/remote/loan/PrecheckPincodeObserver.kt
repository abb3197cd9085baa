package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.ResponsePreCheckPin
import io.reactivex.observers.a_2
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Only 200 and 201 count as success. Other statuses pass on their code and error body.
 */
class PrecheckPincodeObserver(private val data: r_2<DataResponse<ResponsePreCheckPin>>) :
    a_2<Response<ResponsePreCheckPin>>() {

    override fun onNext(value: Response<ResponsePreCheckPin>) {
        when (value.code() == HttpURLConnection.HTTP_OK || value.code() ==
                HttpURLConnection.HTTP_CREATED
        ) {
            // The body is passed as it is, so an empty success body reaches data as null.
            true -> data.o(
                DataResponse.success(value.body())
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
