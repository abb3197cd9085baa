/*
 * Pairs the DraneniaModeSelectionActivity injector with a nested builder that re-extends the
 * builder from app.dranenia.di and adds no members of its own.
 */
package dranenia;

import com.ralnenor.simplycash.screens.bank.DraneniaBankDetails.DraneniaModeSelectionActivity;
import dagger.android.AndroidInjector;

/**
 * Injector of DraneniaModeSelectionActivity, built by its builder in ActivityComponentImpl.
 */
public interface DraneniaModeSelectionActivitySubcomponent extends AndroidInjector<DraneniaModeSelectionActivity> {
  abstract class DraneniaModeSelectionActivityInjectorBuilder extends app.dranenia.di.DraneniaModeSelectionActivityInjectorBuilder {
  }
}
