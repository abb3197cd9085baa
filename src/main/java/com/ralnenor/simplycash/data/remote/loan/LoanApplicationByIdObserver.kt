/*
 * Publishes the result of a loan-application lookup as a DataResponse on the caller's LiveData;
 * that LiveData is the only state, and it is written once per onNext or onError.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class LoanApplicationByIdObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<LoanApplication>>,
) : DisposableObserver<Response<LoanApplication>>() {

    override fun onNext(t: Response<LoanApplication>) {
        if (t.code() == 200 || t.code() == 201) {
            val loanApplication: LoanApplication = t.body()!!
            this.data.postValue(DataResponse.success(loanApplication))
        } else {
            this.data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }

    }

    override fun onError(e: Throwable) {
        // When the throwable has no message, its toString, typically the class name, becomes the
        // error text.
        this.data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
    }
}
