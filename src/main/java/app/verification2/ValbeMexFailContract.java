/*
 * Names a LoanProcessRepository subtype that adds no members of its own.
 */
package app.verification2;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

public interface ValbeMexFailContract extends LoanProcessRepository {
}
