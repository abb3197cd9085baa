/*
 * Interface adding nothing to LoanProcessRepository beyond a distinct type.
 */
package loanprocess2;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

public interface LoanProcessViewModel extends LoanProcessRepository {
}
