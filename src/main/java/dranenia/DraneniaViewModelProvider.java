/*
 * Obtains the view model for one DraneniaModeSelectionActivity from the module, given a
 * ViewModelProvider.Factory such as the one DraneniaViewModelFactoryProvider builds.
 */
package dranenia;

import androidx.lifecycle.ViewModelProvider;
import app.dranenia.di.DraneniaViewModelFactory;
import app.masterdata.MasterDataViewModel;
import com.ralnenor.simplycash.screens.bank.DraneniaBankDetails.DraneniaModeSelectionActivity;
import dagger.internal.Preconditions;

/**
 * Hands the module's draneniaViewModel result to ActivityComponentImpl; a null from the module is refused.
 */
public final class DraneniaViewModelProvider {
  /**
   * The result is typed as MasterDataViewModel, whatever class module.draneniaViewModel creates
   * for this activity.
   */
  public static MasterDataViewModel provideDraneniaViewModel(DraneniaViewModelFactory module, DraneniaModeSelectionActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.draneniaViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
