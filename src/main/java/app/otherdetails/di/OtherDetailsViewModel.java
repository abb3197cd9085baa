/*
 * Declares the operations behind the other-details screen on top of LoanProcessRepository. Three
 * lookups return LiveData holding profile data or item lists, and two submissions return
 * LiveData<String>. Implementations decide how each value is fetched or sent.
 */
package app.otherdetails.di;

import androidx.lifecycle.LiveData;

import com.ralnenor.simplycash.data.remote.app.model.DataItem;
import com.ralnenor.simplycash.data.remote.app.model.MasterDataItem;
import com.ralnenor.simplycash.data.remote.app.model.profile.ProfileData;
import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OtherDetailsViewModel extends LoanProcessRepository {
   /**
    * Takes no arguments, unlike getProfileDetails in OfficeAddressDataRepository, which takes a
    * device id and a user id.
    */
   @NotNull
   LiveData<ProfileData> fetchProfileData();

   /**
    * Has the same signature as fetchDataItems in OfficeAddressDataRepository, so one class can
    * implement both interfaces with a single method.
    */
   @NotNull
   LiveData<List<DataItem>> fetchDataItems(@NotNull String companyId, @NotNull String companyName);

   /**
    * Both strings are required; the types match OfficeAddressDataRepository.fetchMasterData, where
    * the second parameter is named cityIdFilter.
    */
   @NotNull
   LiveData<List<MasterDataItem>> fetchMasterData(@NotNull String key, @NotNull String alias);

   /**
    * Eighteen positional parameters, eight of them int and several String. A swapped argument
    * compiles without error, so match call sites to this exact order. monthlyNetPayIncome is a
    * boxed Float and may be null.
    */
   @NotNull
   LiveData<String> submitLoanDetails(int loanProcessId, int applicantId, int workDetailsUiId, int alnoTroUiId,
                                      @Nullable String occupationId, @NotNull String employmentTypeId,
                                      @Nullable String companyId, @Nullable String companyName,
                                      @NotNull String incomeSlabId, @NotNull String loanDetailsId,
                                      int currentOccupationYrs, int currentOccupationMonths, int prevOccupationYrs, int prevOccupationMonths,
                                      @Nullable String educationId, @Nullable Float monthlyNetPayIncome,
                                      @Nullable String emailId,
                                      @Nullable String empId);

   /**
    * All three arguments are nullable, so an implementation must accept a call with any or all of
    * them missing.
    */
   @NotNull
   LiveData<String> submitCustomerDetails(@Nullable String id, @Nullable String occupationTypeId,
                                          @Nullable String companyId);

}
