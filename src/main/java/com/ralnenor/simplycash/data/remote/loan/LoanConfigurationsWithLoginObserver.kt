/*
 * Wraps the Retrofit response for loan configurations into a DataResponse that is posted on the
 * caller's LiveData.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class LoanConfigurationsWithLoginObserver
internal constructor(
    private val data: MutableLiveData<DataResponse<LoanConfigurations>>,
) : DisposableObserver<Response<LoanConfigurations>>() {
    override fun onNext(t: Response<LoanConfigurations>) {
        if (t.code() == 200 || t.code() == 201) {
            // The body is passed on as is, so a 200 or 201 with no body is posted as success with
            // a null value.
            this.data.postValue(DataResponse.success(t.body()))
        } else {
            this.data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    override fun onError(e: Throwable) {
        // Thrown failures have no status and use the fixed code 420.
        this.data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
        // called when request is completed
    }
}
