package app.support;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The raise query screen's view model: sends a query with its attachments and gives back the
 * server's answer or an error message.
 */
public interface RaiseQueryViewModel {

    @NotNull
    LiveData<String> raiseQuery(@NotNull String subject, @NotNull String message, @Nullable List<? extends File> files);
}
