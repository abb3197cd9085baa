/*
 * Dagger-Android injector for ImportantNoticeActivity; Dagger implements the abstract Builder,
 * which adds nothing of its own.
 */
package app.importantnotice;

import com.ralnenor.simplycash.screens.help.ImportantNotice.ImportantNoticeActivity;

import dagger.android.AndroidInjector;

public interface ImportantNoticeActivitySubcomponent extends AndroidInjector<ImportantNoticeActivity> {
    abstract class Builder extends AndroidInjector.Builder<ImportantNoticeActivity> {
    }
}
