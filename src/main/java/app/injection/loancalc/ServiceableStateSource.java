/*
 * Exposes one non-null LiveData of String messages for observers.
 */
package app.injection.loancalc;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface ServiceableStateSource {

    @NotNull
    LiveData<String> getMessageLiveData();
}
