/*
 * Static provider that asks the rating module to create the feedback view model for an activity
 * from the given factory.
 */
package app.rating;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.help.RateOurApp.RateOurAppActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import feedback.FeedbackSource;

public final class RateOurAppModuleFactory {
  public static FeedbackSource provideViewModel(
      RateOurAppViewModels rateOurAppViewModels, RateOurAppActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // checkNotNull turns a null result from createViewModel into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(rateOurAppViewModels.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
