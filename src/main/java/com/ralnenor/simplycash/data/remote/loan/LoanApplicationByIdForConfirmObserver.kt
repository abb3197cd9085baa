/*
 * Converts a Retrofit response carrying ConfirmLoanDetails into a DataResponse and posts it to the
 * LiveData supplied by the caller, who observes it for the result.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class LoanApplicationByIdForConfirmObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<ConfirmLoanDetails>>,
) : DisposableObserver<Response<ConfirmLoanDetails>>() {

    override fun onNext(t: Response<ConfirmLoanDetails>) {
        // Only status 200 or 201 counts as success; a 204 or 404, for example, goes to the error
        // branch with its code and raw error body.
        if (t.code() == 200 || t.code() == 201) {
            this.data.postValue(DataResponse.success(t.body()))
        } else {
            this.data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }

    }

    override fun onError(e: Throwable) {
        this.data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
        // called when request is completed
    }
}
