/*
 * Declares the net-banking view model: LoanProcessRepository plus one call that returns an
 * observable status string for an application, applicant, bank, account category and service
 * provider.
 */
package com.ralnenor.simplycash.screens.bank.LogintoNetBanking;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

public interface NetBankingViewModel extends LoanProcessRepository {

    @NotNull
    LiveData<String> getNetBankingStatus(int appId, int applicantId, @NotNull String bankId, @NotNull String accountCategory, @NotNull String serviceProvider);

}
