package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import io.reactivex.observers.a_2
import retrofit2.Response

/**
 * Turns one Retrofit Response into a DataResponse. HTTP error codes reach onNext, not onError,
 * because Response is the item type.
 */
class DocumentVerificationStatusObserver(private val data: r_2<DataResponse<VerificationResponse>>) :
    a_2<Response<VerificationResponse>>() {

    override fun onError(e: Throwable) {
        // Failures without an HTTP response are reported with code 420
        data.o(DataResponse.error(code = 420, message = e.message!!))
    }

    override fun onComplete() {

    }

    override fun onNext(result: Response<VerificationResponse>) {
        if (result.code() == 200 || result.code() == 201) {
            handleSuccess(result)
        } else {
            handleError(result)
        }
    }

    private fun handleSuccess(result: Response<VerificationResponse>) {
        // The cast requires a non-null body, even for 200 or 201.
        val response = result.body() as VerificationResponse
        data.o(DataResponse.success(response))
    }

    private fun handleError(result: Response<VerificationResponse>) {
        data.o(DataResponse.error(result.code(), result.errorBody()))
    }
}
