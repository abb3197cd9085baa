package app.employee;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup;

import org.jetbrains.annotations.NotNull;

public interface EmployeeLookupRepository {

    /**
     * Both the mobile number and the channel type must be non-null strings.
     */
    @NotNull LiveData<EmployeeLookup> getEmployeeLookup(@NotNull String mobileNo, @NotNull String channelType);
}
