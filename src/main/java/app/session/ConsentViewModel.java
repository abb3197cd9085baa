/*
 * View-model contract for the consent screen: observable logout result and consent response, both
 * non-null.
 */
package app.session;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.ConsentResponse;

import org.jetbrains.annotations.NotNull;

public interface ConsentViewModel {

    @NotNull
    LiveData<Boolean> logoutApp();

    @NotNull
    LiveData<ConsentResponse> getConsent();
}
