/*
 * Turns a Retrofit loan-configurations response into a DataResponse for observers of the supplied
 * LiveData; success requires status 200 or 201, and any other status carries its code and the
 * error body.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class LoanConfigurationsWithoutLoginObserver
    internal constructor(
        private val data: MutableLiveData<DataResponse<LoanConfigurations>>,
    ) : DisposableObserver<Response<LoanConfigurations>>() {
        override fun onNext(t: Response<LoanConfigurations>) {
            if (t.code() == 200 || t.code() == 201) {
                data.postValue(DataResponse.success(t.body()))
            } else {
                data.postValue(DataResponse.error(t.code(), t.errorBody()))
            }
        }

        override fun onError(e: Throwable) {
            // onError replaces onNext for failures that have no HTTP response, and RxJava delivers
            // no further events after it, so this is the last value posted.
            data.postValue(DataResponse.error(420, e.message ?: e.toString()))
        }

        override fun onComplete() {
            // called when request is completed
        }
    }
