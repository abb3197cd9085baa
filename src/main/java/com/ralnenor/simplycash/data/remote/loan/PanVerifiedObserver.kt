package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse

import io.reactivex.observers.a_2

import retrofit2.Response

class PanVerifiedObserver
internal constructor(
    private val data: r_2<DataResponse<VerificationResponse>>,
) : a_2<Response<VerificationResponse>>() {
    override fun onNext(t: Response<VerificationResponse>) {
        // Only 200 and 201 count as verified responses; other codes, including other 2xx values,
        // become errors.
        if (t.code() == 200 || t.code() == 201) {
            val verificationResponse = t.body()!!
            this.data.o(DataResponse.success(verificationResponse))
        } else {
            this.data.o(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    // Failures that produce no response are reported with the fixed code 420 and the exception
    // message.
    override fun onError(e: Throwable) {
        this.data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {
        // called when request is completed
    }
}
