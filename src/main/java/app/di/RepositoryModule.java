/*
 * Dagger creates the two Retrofit service interfaces from the shared Retrofit instance, then wraps
 * them in three singleton repositories. ApiService feeds both RemoteRepository and LoanRepository,
 * while OtpService feeds only OtpRepository. Every repository also receives AppPreferences, which
 * PreferencesModule provides.
 */
package app.di;

import com.google.gson.Gson;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.ApiService;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.RemoteRepositoryImp;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepositoryImp;
import com.ralnenor.simplycash.data.remote.otp.OtpRepository;
import com.ralnenor.simplycash.data.remote.otp.OtpRepositoryImp;
import com.ralnenor.simplycash.data.remote.otp.OtpService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * Retrofit services and the repositories built on them. Called through ApiServiceFactory,
 * OtpServiceFactory, RemoteRepositoryFactory, LoanRepositoryFactory and OtpRepositoryFactory.
 */
@Module
public class RepositoryModule {

  @Provides
  @Singleton
  public ApiService provideApiService(Retrofit retrofit) {
    // Retrofit generates the implementation at runtime from the interface's annotations.
    // @Singleton keeps a single proxy per component.
    return retrofit.create(ApiService.class);
  }

  @Provides
  @Singleton
  public OtpService provideOtpService(Retrofit retrofit) {
    // Uses the same Retrofit instance, so it shares the base URL, client and converters with
    // ApiService.
    return retrofit.create(OtpService.class);
  }

  @Provides
  @Singleton
  public RemoteRepository provideRemoteRepository(ApiService apiService, AppPreferences appPreferences,
      LocationPreferences locationPreferences) {
    return new RemoteRepositoryImp(apiService, appPreferences, locationPreferences);
  }

  @Provides
  @Singleton
  public LoanRepository provideLoanRepository(Gson gson, ApiService apiService,
      AppPreferences appPreferences, LocationPreferences locationPreferences,
      UserPreferences userPreferences) {
    // This is the only repository that receives Gson and UserPreferences. The constructor argument
    // order must match LoanRepositoryImp's own parameter order.
    return new LoanRepositoryImp(gson, apiService, appPreferences, locationPreferences, userPreferences);
  }

  @Provides
  @Singleton
  public OtpRepository provideOtpRepository(OtpService otpService, AppPreferences appPreferences) {
    // Needs none of the location or user stores, only OtpService and AppPreferences.
    return new OtpRepositoryImp(otpService, appPreferences);
  }
}
