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
   @NotNull
   LiveData<ProfileData> fetchProfileData();

   @NotNull
   LiveData<List<DataItem>> fetchDataItems(@NotNull String dataItemType, @NotNull String search);

   @NotNull
   LiveData<List<MasterDataItem>> fetchMasterData(@NotNull String masterDataType, @NotNull String search);

   /**
    * Eighteen positional parameters, eight of them int and several String. A swapped argument
    * compiles without error, so match call sites to this exact order. totalSteps is a boxed Float
    * and may be null.
    */
   @NotNull
   LiveData<String> submitLoanDetails(int applicationId, int loanDetailId, int occupationDetailId, int productCode,
                                      @Nullable String loanPurpose, @NotNull String employerName,
                                      @Nullable String employmentTypeCode, @Nullable String highestEducationCode,
                                      @NotNull String officeEmailId, @NotNull String totalIncomeCode,
                                      int annualIncome, int isEmployee, int applicantId, int sequenceNo,
                                      @Nullable String customerId, @Nullable Float totalSteps,
                                      @Nullable String invoiceExchangeRate,
                                      @Nullable String invoiceAvgExchangeRate);

   /**
    * All three values may be null.
    */
   @NotNull
   LiveData<String> submitCustomerDetails(@Nullable String customerId, @Nullable String name,
                                          @Nullable String dateOfBirth);

}
