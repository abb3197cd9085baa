package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.r_2

import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations

import io.reactivex.observers.a_2

import retrofit2.Response

class LoanConfigurationsWithoutLoginObserver
    internal constructor(
        private val data: r_2<DataResponse<LoanConfigurations>>,
    ) : a_2<Response<LoanConfigurations>>() {
        override fun onNext(t: Response<LoanConfigurations>) {
            // Accepts only 200 and 201; the body may be null and is still reported as success.
            if (t.code() == 200 || t.code() == 201) {
                data.o(DataResponse.success(t.body()))
            } else {
                data.o(DataResponse.error(t.code(), t.errorBody()))
            }
        }

        // Transport or parsing failures carry the fixed code 420 plus the exception message.
        override fun onError(e: Throwable) {
            data.o(DataResponse.error(420, e.message!!))
        }

        override fun onComplete() {
            // called when request is completed
        }
    }
