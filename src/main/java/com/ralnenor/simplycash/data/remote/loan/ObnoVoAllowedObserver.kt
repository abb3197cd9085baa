package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import io.reactivex.observers.a_2
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Only 200 and 201 are success. Any other status goes to data as an error with the code and error
 * body.
 */
class ObnoVoAllowedObserver(private val data: r_2<DataResponse<VerificationResponse>>) :
    a_2<Response<VerificationResponse>>() {
    override fun onNext(value: Response<VerificationResponse>) {
        when (value.code() ==
                HttpURLConnection.HTTP_OK || value.code() ==
                HttpURLConnection.HTTP_CREATED
        ) {
            // Throws if the success body is null.
            true -> value.body()!!.let { data.o(DataResponse.success(it)) }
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
