/*
 * Reports a CreateLoanAppResponse from Retrofit through the caller's LiveData as a DataResponse;
 * onComplete is left empty because each outcome has already been posted.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.CreateLoanAppResponse

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class NewLoanAppCreatedObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<CreateLoanAppResponse>>,
) : DisposableObserver<Response<CreateLoanAppResponse>>() {
    override fun onNext(t: Response<CreateLoanAppResponse>) {
        // Statuses other than 200 and 201, for example 400, post that code with the raw error body
        // for the observer to read.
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
