/*
 * Declares access to an installation ID: getId returns a String, getIdTask returns a Task<String>,
 * and addIdChangeListener takes an IdChangeListener, which declares no methods.
 */
package installations;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface InstallationIdProvider {

    @KeepForSdk
    interface IdChangeListener {
    }

    @KeepForSdk
    void addIdChangeListener(IdChangeListener idChangeListener);

    @KeepForSdk
    String getId();

    @KeepForSdk
    Task<String> getIdTask();
}
