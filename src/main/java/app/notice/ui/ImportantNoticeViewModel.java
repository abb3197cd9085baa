package app.notice.ui;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * The important notice screen's view model: the notice text, or an error message.
 */
public interface ImportantNoticeViewModel {

    @NotNull
    LiveData<String> getImportantNotices();
}
