package com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import org.jetbrains.annotations.NotNull;

/**
 * Both calls report through LiveData. loadLorbenorStatus also needs the verification mode.
 */
public interface LorbenorProcessViewModel extends LoanProcessRepository {

  @NotNull
  LiveData<String> loadLorbenorStatus(int loanApplicationId, @NotNull String mode);

  @NotNull
  LiveData<String> getLorbenorEventStatus(int loanId);
}
