package app.employee;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup;

import org.jetbrains.annotations.NotNull;

public interface EmployeeLookupRepository {

    /**
     * Both the key and the step number must be non-null strings.
     */
    @NotNull LiveData<EmployeeLookup> getEmployeeLookup(@NotNull String key, @NotNull String stepNo);
}
