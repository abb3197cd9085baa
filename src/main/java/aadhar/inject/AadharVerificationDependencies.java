/*
 * Dependency type that adds an integer maximum progress to everything LoanProcessRepository
 * declares.
 */
package aadhar.inject;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

public interface AadharVerificationDependencies extends LoanProcessRepository {
    int getMaxProgress();
}
