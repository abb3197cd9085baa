/*
 * Adds no members; a distinct type carrying LoanProcessRepository's operations.
 */
package address.repo;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

public interface BankVerificationPresenter extends LoanProcessRepository {
}
