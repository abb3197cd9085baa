/*
 * Adds nothing to LoanProcessRepository, but gives BankVerificationSuccessActivity's viewModel
 * field a type of its own.
 */
package app.injection.bank;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

public interface BankVerificationSuccessComponent extends LoanProcessRepository {

}
