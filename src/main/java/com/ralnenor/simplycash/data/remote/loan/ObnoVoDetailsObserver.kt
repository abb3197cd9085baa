/*
 * Hands a Retrofit response of ConfirmLoanDetails to observers of the given LiveData as a
 * DataResponse, with success decided only by status 200 or 201.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.ConfirmLoanDetails

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class ObnoVoDetailsObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<ConfirmLoanDetails>>,
) : DisposableObserver<Response<ConfirmLoanDetails>>() {

    override fun onNext(t: Response<ConfirmLoanDetails>) {
        if (t.code() == 200 || t.code() == 201) {
            data.postValue(DataResponse.success(t.body()))
        } else {
            data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }

    }

    override fun onError(e: Throwable) {
        // Exceptions such as a dropped connection reach this method instead of onNext and are
        // posted with the fixed code 420.
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
        // called when request is completed
    }
}
