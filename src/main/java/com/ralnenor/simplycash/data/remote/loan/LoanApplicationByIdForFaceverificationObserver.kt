/*
 * Delivers a loan application as a DataResponse on the given LiveData: onNext posts success or
 * error according to the status, onError posts a failure that has no response, and onComplete does
 * nothing.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class LoanApplicationByIdForFaceverificationObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<LoanApplication>>,
) : DisposableObserver<Response<LoanApplication>>() {

    override fun onNext(t: Response<LoanApplication>) {
        if (t.code() == 200 || t.code() == 201) {
            // Success here assumes Retrofit produced a non-null body, which is unwrapped before
            // posting.
            val loanApplication: LoanApplication = t.body()!!
            this.data.postValue(DataResponse.success(loanApplication))
        } else {
            this.data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }

    }

    override fun onError(e: Throwable) {
        this.data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
    }
}
