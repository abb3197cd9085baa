/*
 * Adds no members, so any LoanProcessComponent is usable wherever a LoanProcessRepository is
 * expected.
 */
package loanprocess;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

public interface LoanProcessComponent extends LoanProcessRepository {

}
