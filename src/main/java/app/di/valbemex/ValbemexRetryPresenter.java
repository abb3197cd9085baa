/*
 * Marker type that adds nothing to LoanProcessRepository.
 */
package app.di.valbemex;

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

public interface ValbemexRetryPresenter extends LoanProcessRepository {
}
