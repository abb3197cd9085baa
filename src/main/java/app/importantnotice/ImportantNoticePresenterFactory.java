/*
 * Static provider that asks ImportantNoticeViewModelModule to build the ImportantNoticeViewModel
 * for an ImportantNoticeActivity from the given ViewModelProvider.Factory.
 */
package app.importantnotice;

import androidx.lifecycle.ViewModelProvider;

import com.ralnenor.simplycash.screens.help.ImportantNotice.ImportantNoticeActivity;

import app.notice.ui.ImportantNoticeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportantNoticePresenterFactory {
    public static ImportantNoticeViewModel provideImportantNoticePresenter(
            ImportantNoticeViewModelModule instance, ImportantNoticeActivity activity, ViewModelProvider.Factory viewModelFactory) {
        // A null result throws NullPointerException with this message rather than being returned.
        return Preconditions.checkNotNull(instance.createViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
