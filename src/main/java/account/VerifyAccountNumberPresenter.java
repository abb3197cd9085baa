/*
 * Extends LoanProcessRepository with two LiveData calls. One takes a search flag and an IFSC code
 * and yields a list of PrinoNoModel. The other takes two ids and a JSON request and yields a
 * String.
 */
package account;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface VerifyAccountNumberPresenter extends LoanProcessRepository{

    @NotNull
    LiveData<List<PrinoNoModel>> loadMasterList(boolean isExternalSearch, @NotNull String ifscCode);

    @NotNull
    LiveData<String> verifyAccount(int loanApplicationId, int applicantId, @NotNull JSONObject bankDetailsRequest);
}
