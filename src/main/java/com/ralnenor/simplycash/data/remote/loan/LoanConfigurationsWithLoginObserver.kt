package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations

import io.reactivex.observers.a_2

import retrofit2.Response

class LoanConfigurationsWithLoginObserver
internal constructor(
    private val data: r_2<DataResponse<LoanConfigurations>>,
) : a_2<Response<LoanConfigurations>>() {
    override fun onNext(t: Response<LoanConfigurations>) {
        // The body is forwarded unchecked, so a 200 or 201 without content yields success with
        // null.
        if (t.code() == 200 || t.code() == 201) {
            this.data.o(DataResponse.success(t.body()))
        } else {
            this.data.o(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    // Errors with no HTTP response use the fixed code 420.
    override fun onError(e: Throwable) {
        this.data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {
        // called when request is completed
    }
}
