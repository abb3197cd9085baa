package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication

import io.reactivex.observers.a_2

import retrofit2.Response

class LoanApplicationByIdObserver
internal constructor(
    private val data: r_2<DataResponse<LoanApplication>>,
) : a_2<Response<LoanApplication>>() {

    override fun onNext(t: Response<LoanApplication>) {
        // Only 200 and 201 count as success; any other status, 204 included, is reported as an
        // error with the response's error body.
        if (t.code() == 200 || t.code() == 201) {
            val loanApplication: LoanApplication = t.body()!!
            this.data.o(DataResponse.success(loanApplication))
        } else {
            this.data.o(DataResponse.error(t.code(), t.errorBody()))
        }

    }

    // With no HTTP response to read, the failure is reported under the fixed code 420.
    override fun onError(e: Throwable) {
        this.data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {
    }
}
