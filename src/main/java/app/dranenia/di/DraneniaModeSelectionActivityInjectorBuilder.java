package app.dranenia.di;

import com.ralnenor.simplycash.screens.bank.DraneniaBankDetails.DraneniaModeSelectionActivity;
import dagger.android.AndroidInjector;

/**
 * Builder of the DraneniaModeSelectionActivity injector, as the root component's provider map hands it out.
 */
public abstract class DraneniaModeSelectionActivityInjectorBuilder extends AndroidInjector.Builder<DraneniaModeSelectionActivity> {
}
