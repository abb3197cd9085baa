/*
 * Maps a Retrofit loan-application response into a DataResponse and publishes it on the caller's
 * LiveData, posting one value per onNext or onError.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication

import io.reactivex.observers.DisposableObserver

import retrofit2.Response

class LoanApplicationByIdNewObserver
    internal constructor(
        private val data: MutableLiveData<DataResponse<LoanApplication>>,
    ) : DisposableObserver<Response<LoanApplication>>() {
        override fun onNext(t: Response<LoanApplication>) {
            if (t.code() == 200 || t.code() == 201) {
                val loanApplication: LoanApplication = t.body()!!
                // postValue can be called from the worker thread the request finishes on, and
                // LiveData delivers the value to observers on the main thread.
                data.postValue(DataResponse.success(loanApplication))
            } else {
                data.postValue(DataResponse.error(t.code(), t.errorBody()))
            }
        }

        override fun onError(e: Throwable) {
            // Failures that reach onError have no Response, so the fixed code 420 is posted with
            // the exception message.
            data.postValue(DataResponse.error(420, e.message ?: e.toString()))
        }

        override fun onComplete() {
            // called when request is completed
        }
    }
