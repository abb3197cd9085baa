package app.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import appinit.SplashActivityMembersInjector;
import appinit.SplashViewModel;
import com.ralnenor.simplycash.base.BaseActivityMembersInjector;
import com.ralnenor.simplycash.base.BaseActivityOneMembersInjector;
import com.ralnenor.simplycash.base.BaseFragmentMembersInjector;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import com.ralnenor.simplycash.data.remote.otp.OtpRepository;
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity;
import com.ralnenor.simplycash.screens.employeeLogin.EmployeeLoginActivity;
import com.ralnenor.simplycash.screens.entry.EntryActivity;
import com.ralnenor.simplycash.screens.home.HomeActivity;
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity;
import com.ralnenor.simplycash.screens.loan.LoanActivity;
import com.ralnenor.simplycash.screens.register.RegisterActivity;
import com.ralnenor.simplycash.screens.splash.SplashActivity;
import com.ralnenor.simplycash.screens.virtualId.VirtualIdActivity;
import zaldetra.ZaldeTraHelperSubcomponent;
import app.selvevio.ZaldeTraModule;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import app.employee.EmployeeLoginActivityInjector;
import app.employee.EmployeeLookupRepository;
import employeelogin.EmployeeLoginActivitySubcomponent;
import employeelogin.EmployeeLoginProvider;
import employeelogin.EmployeeLoginViewModelFactoryProvider;
import employeelogin.EmployeeLookupRepositoryProvider;
import app.di.entry.EntryActivitySubcomponent;
import app.di.entry.EntryPresenterProvider;
import app.di.entry.EntryViewModelFactoryProvider;
import app.di.entry.EntryViewModelModule;
import entry.EntryActivityMembersInjector;
import entry.FeatureToggle;
import home.HomeActivitySubcomponent;
import home.HomeViewModelFactoryProvider;
import app.di.home.HomeViewModelModule;
import home.HomeViewModelProvider;
import app.home.HomeActivityMembersInjector;
import app.home.HomeDataSource;
import app.welsavia.WelsaViaActivitySubcomponent;
import app.welsavia.WelsaViaPresenterFactory;
import app.welsavia.WelsaViaViewModelFactoryProvider;
import app.welsavia.WelsaViaViewModelModule;
import javax.inject.Provider;
import internal.MapBuilder;
import internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import identity.terms.IdentityDataSource;
import kyc.InitKycMembersInjector;
import loan.LoanActivitySubcomponent;
import loan.LoanProviders;
import loan.LoanViewModelFactoryProvider;
import loan.LoanViewModelProvider;
import loancalc.LoanCalcViewModelFactoryProvider;
import loancalc.LoanCalcViewModelProvider;
import loancalc.LoanFragmentSubcomponent;
import app.di.loan.LoanViewModelModule;
import app.loan2.LoanCalcFragment;
import loancalcscreen.LoanCalcFragmentMembersInjector;
import app.loan2.LoanCalcViewModel;
import app.analytics2.BaseLoanViewModel;
import app.analytics2.LoanActivityMembersInjector;
import app.auth.login.LoginProvider;
import login.OtpFragmentSubcomponent;
import app.auth.login.OtpProvider;
import login.OtpViewModelFactoryProvider;
import app.inject.profile.LoginFragment;
import loginscreen.LoginFragmentMembersInjector;
import app.inject.profile.ProfileRepository;
import register.RegisterModule;
import register.RegisterProvidesFactory;
import register.RegisterSubcomponent;
import register.RegisterViewModelFactory;
import registerscreen.RegisterMembersInjector;
import app.register.repo.RegisterViewModel;
import splash.SplashActivitySubcomponent;
import splash.SplashViewModelFactoryProvider;
import splash.SplashViewModelModule;
import splash.SplashViewModelProvider;
import app.di.virtualid.VirtualIdActivitySubcomponent;
import app.di.virtualid.VirtualIdModule;
import app.di.virtualid.VirtualIdPresenterFactory;
import app.di.virtualid.VirtualIdViewModelFactory;
import app.injection.virtualid.VirtualIdApi;
import app.injection.virtualid.VirtualIdInjector;

// Dependency graph: subcomponent builders and implementations that inject the app's screens.
public final class ActivityComponentImpl implements AppComponent {

  /**
   * Every nested subcomponent is an inner class and reads these providers from the one enclosing
   * instance, so all screens share them. Each field must be assigned before the first inject call,
   * or the get() calls below throw NullPointerException.
   */
  private Provider<LoanPreferences> loanPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<LocationPreferences> locationPreferencesProvider;

  private Provider<RemoteRepository> remoteRepositoryProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<LoanRepository> loanRepositoryProvider;

  private Provider<OtpRepository> otpRepositoryProvider;

  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<EntryActivitySubcomponent.Builder> entryActivitySubcomponentBuilderProvider;

  private Provider<EmployeeLoginActivitySubcomponent.Builder> employeeLoginActivitySubcomponentBuilderProvider;

  private Provider<RegisterSubcomponent.Builder> registerSubcomponentBuilderProvider;

  private Provider<LoanActivitySubcomponent.Builder> loanActivitySubcomponentBuilderProvider;

  private Provider<WelsaViaActivitySubcomponent.Builder> welsaViaActivitySubcomponentBuilderProvider;
  
  private final class ZaldeTraHelperSubcomponentBuilder extends ZaldeTraHelperSubcomponent.Builder {
  
    private ZaldeTraModule zaldeTraModule;
  
    private ZaldeTraHelperActivity zaldeTraHelperActivity;
  
    @Override
    public ZaldeTraHelperSubcomponent build() {
      // The module needs no caller-supplied state, so a fresh one is made when none was given. The
      // activity has no such default, and build() stops with IllegalStateException naming the
      // missing class.
      if (zaldeTraModule == null) {
        this.zaldeTraModule = new ZaldeTraModule();
      }
      if (zaldeTraHelperActivity == null) {
        throw new IllegalStateException(ZaldeTraHelperActivity.class.getCanonicalName() + " must be set");
      }
      return new ZaldeTraHelperSubcomponentImpl(this);
    }
  
    /**
     * This must be called before build(). The instance passes through checkNotNull before it is
     * stored.
     */
    @Override
    public void seedInstance(ZaldeTraHelperActivity instance) {
      this.zaldeTraHelperActivity = Preconditions.checkNotNull(instance);
    }
  }
  
  private final class WelsaViaSubcomponentBuilder extends WelsaViaActivitySubcomponent.Builder {
  
    private WelsaViaViewModelModule welsaViaViewModelModule;
  
    private WelsaViaActivity welsaViaActivity;
  
    @Override
    public WelsaViaActivitySubcomponent build() {
      // Same rule as the other builders: the module is defaulted and the seeded activity is
      // required.
      if (welsaViaViewModelModule == null) {
        this.welsaViaViewModelModule = new WelsaViaViewModelModule();
      }
      if (welsaViaActivity == null) {
        throw new IllegalStateException(WelsaViaActivity.class.getCanonicalName() + " must be set");
      }
      return new WelsaViaSubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(WelsaViaActivity instance) {
      this.welsaViaActivity = Preconditions.checkNotNull(instance);
    }
  }
  
  private final class WelsaViaSubcomponentImpl implements WelsaViaActivitySubcomponent {
  
    private WelsaViaViewModelModule welsaViaViewModelModule;
  
    private WelsaViaActivity welsaViaActivity;
  
    /**
     * The module and activity are copied out of the builder once. Seeding the builder again later
     * does not change this instance.
     */
    private WelsaViaSubcomponentImpl(WelsaViaSubcomponentBuilder builder) {
      initialize(builder);
    }
  
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The map is empty, so no fragment type has a binding under this activity. A new dispatcher
      // is built on every call and none is kept.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }
  
    private ViewModelProvider.Factory factoryOfWelsaViaViewModel() {
      // A new factory is created on each call, and every repository and preference store is
      // fetched again from its provider. Whether those are shared objects depends on the
      // providers, not on this class. Arguments are positional and must follow the callee's
      // parameter order.
      return WelsaViaViewModelFactoryProvider.provideViewModelFactory(
          welsaViaViewModelModule,
          remoteRepositoryProvider.get(),
          loanRepositoryProvider.get(),
          loanPreferencesProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get(),
          userPreferencesProvider.get());
    }
  
    private IdentityDataSource identityDataSource() {
      // This is called once per injection, so injecting the same activity twice builds a second
      // presenter and a second factory.
      return WelsaViaPresenterFactory.provideWelsaViaPresenter(welsaViaViewModelModule, welsaViaActivity, factoryOfWelsaViaViewModel());
    }
  
    private void initialize(final WelsaViaSubcomponentBuilder builder) {
      this.welsaViaViewModelModule = builder.welsaViaViewModelModule;
      this.welsaViaActivity = builder.welsaViaActivity;
    }
  
    private WelsaViaActivity injectWelsaViaActivity(WelsaViaActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      InitKycMembersInjector.injectDataSource(instance, identityDataSource());
      // App preferences come straight from the shared provider rather than through the view model
      // factory.
      InitKycMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }
  
    @Override
    public void inject(final WelsaViaActivity welsaViaActivity) {
      injectWelsaViaActivity(welsaViaActivity);
    }
  }
  
  private final class VirtualIdSubcomponentBuilder extends VirtualIdActivitySubcomponent.Builder {
  
    private VirtualIdModule virtualIdModule;
  
    private VirtualIdActivity virtualIdActivity;
  
    @Override
    public VirtualIdActivitySubcomponent build() {
      if (virtualIdModule == null) {
        this.virtualIdModule = new VirtualIdModule();
      }
      if (virtualIdActivity == null) {
        throw new IllegalStateException(VirtualIdActivity.class.getCanonicalName() + " must be set");
      }
      return new VirtualIdSubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(VirtualIdActivity instance) {
      this.virtualIdActivity = Preconditions.checkNotNull(instance);
    }
  }
  
  private final class VirtualIdSubcomponentImpl implements VirtualIdActivitySubcomponent {
  
    private VirtualIdModule virtualIdModule;
  
    private VirtualIdActivity virtualIdActivity;
  
    private VirtualIdSubcomponentImpl(VirtualIdSubcomponentBuilder builder) {
      initialize(builder);
    }
  
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }
  
    /**
     * This factory gets the same six dependencies as the KYC factory, in the same order.
     */
    private ViewModelProvider.Factory factoryOfVirtualIdViewModel() {
      return VirtualIdViewModelFactory.provideViewModelFactory(
          virtualIdModule,
          remoteRepositoryProvider.get(),
          loanRepositoryProvider.get(),
          loanPreferencesProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get(),
          userPreferencesProvider.get());
    }
  
    private VirtualIdApi virtualIdApi() {
      return VirtualIdPresenterFactory.providePresenter(virtualIdModule, virtualIdActivity, factoryOfVirtualIdViewModel());
    }
  
    private void initialize(final VirtualIdSubcomponentBuilder builder) {
      this.virtualIdModule = builder.virtualIdModule;
      this.virtualIdActivity = builder.virtualIdActivity;
    }
  
    private VirtualIdActivity injectVirtualIdActivity(VirtualIdActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      VirtualIdInjector.injectPreferences(instance, appPreferencesProvider.get());
      // The value injected as the view model is the VirtualIdApi built from the module, the
      // activity and the factory above.
      VirtualIdInjector.injectViewModel(instance, virtualIdApi());
      return instance;
    }
  
    @Override
    public void inject(final VirtualIdActivity virtualIdActivity) {
      injectVirtualIdActivity(virtualIdActivity);
    }
  }
  
  private final class LoanSubcomponentBuilder extends LoanActivitySubcomponent.Builder {
  
    private LoanProviders loanProviders;
  
    private LoanActivity loanActivity;
  
    @Override
    public LoanActivitySubcomponent build() {
      if (loanProviders == null) {
        this.loanProviders = new LoanProviders();
      }
      if (loanActivity == null) {
        throw new IllegalStateException(LoanActivity.class.getCanonicalName() + " must be set");
      }
      return new LoanSubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(LoanActivity instance) {
      this.loanActivity = Preconditions.checkNotNull(instance);
    }
  }
  
  private final class LoanSubcomponentImpl implements LoanActivitySubcomponent {
  
    private LoanProviders loanProviders;
  
    private LoanActivity loanActivity;
  
    private Provider<LoanFragmentSubcomponent.Builder> loanFragmentSubcomponentBuilderProvider;
  
    private LoanSubcomponentImpl(LoanSubcomponentBuilder builder) {
      initialize(builder);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final LoanSubcomponentBuilder builder) {
      // The provider is stored before the builder fields are copied. Only the map getter reads it,
      // and that runs no earlier than the first inject.
      this.loanFragmentSubcomponentBuilderProvider = 
              new Provider<LoanFragmentSubcomponent.Builder>() {
        @Override
        public LoanFragmentSubcomponent.Builder get() {
          // Each get() returns a new builder, so an instance seeded for one fragment never carries
          // over to the next injection. A builder is meant to be seeded and built once.
          return new LoanFragmentSubcomponentBuilder();
        }
      };
      this.loanProviders = builder.loanProviders;
      this.loanActivity = builder.loanActivity;
    }
  
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new dispatcher and a new map are built on every call. Nothing is cached between
      // injections.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw Provider cast is needed because Java generics are invariant. A Provider of
      // LoanFragmentSubcomponent.Builder is not a Provider of AndroidInjector.Factory of a
      // Fragment, even though the builder is such a factory. The resulting map is immutable and
      // holds exactly one key.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(LoanCalcFragment.class, (Provider) loanFragmentSubcomponentBuilderProvider);
    }
  
    private ViewModelProvider.Factory factoryOfLoanViewModel() {
      // The loan activity's factory gets only the remote repository and two preference stores. The
      // loan repository reaches LoanCalcFragment through that fragment's own factory instead.
      return LoanViewModelFactoryProvider.create(loanProviders, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }
  
    private BaseLoanViewModel baseLoanViewModel() {
      return LoanViewModelProvider.create(loanProviders, loanActivity, factoryOfLoanViewModel());
    }
  
    private LoanActivity injectLoanActivity(LoanActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The helper injected here is the BaseLoanViewModel built from loanProviders, the activity
      // and the factory above. It is built again on each inject.
      LoanActivityMembersInjector.injectHelper(instance, baseLoanViewModel());
      return instance;
    }
  
    @Override
    public void inject(final LoanActivity loanActivity) {
      injectLoanActivity(loanActivity);
    }
  
    private final class LoanFragmentSubcomponentBuilder extends LoanFragmentSubcomponent.Builder {
  
      private LoanViewModelModule loanViewModelModule;
  
      private LoanCalcFragment loanCalcFragment;
  
      @Override
      public LoanFragmentSubcomponent build() {
        if (loanViewModelModule == null) {
          this.loanViewModelModule = new LoanViewModelModule();
        }
        if (loanCalcFragment == null) {
          throw new IllegalStateException(LoanCalcFragment.class.getCanonicalName() + " must be set");
        }
        return new LoanFragmentSubcomponentImpl(this);
      }
  
      @Override
      public void seedInstance(LoanCalcFragment instance) {
        this.loanCalcFragment = Preconditions.checkNotNull(instance);
      }
    }
  
    private final class LoanFragmentSubcomponentImpl implements LoanFragmentSubcomponent {
  
      private LoanViewModelModule loanViewModelModule;
  
      private LoanCalcFragment loanCalcFragment;
  
      private LoanFragmentSubcomponentImpl(LoanFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }
  
      /**
       * This fragment factory needs all six shared dependencies, more than the hosting activity's
       * factory uses.
       */
      private ViewModelProvider.Factory factoryOfLoanCalcViewModel() {
        return LoanCalcViewModelFactoryProvider.create(
            loanViewModelModule,
            remoteRepositoryProvider.get(),
            loanRepositoryProvider.get(),
            loanPreferencesProvider.get(),
            appPreferencesProvider.get(),
            locationPreferencesProvider.get(),
            userPreferencesProvider.get());
      }
  
      private LoanCalcViewModel loanCalcViewModel() {
        return LoanCalcViewModelProvider.create(loanViewModelModule, loanCalcFragment, factoryOfLoanCalcViewModel());
      }
  
      private void initialize(final LoanFragmentSubcomponentBuilder builder) {
        this.loanViewModelModule = builder.loanViewModelModule;
        this.loanCalcFragment = builder.loanCalcFragment;
      }
  
      private LoanCalcFragment injectLoanCalcFragment(LoanCalcFragment instance) {
        // LoanFragmentSubcomponentImpl declares no getDispatchingAndroidInjectorOfFragment of its
        // own, so this call resolves to the enclosing LoanSubcomponentImpl. The fragment therefore
        // gets the activity's map, where LoanCalcFragment is the only key. A child fragment of any
        // other type finds no binding there.
        BaseFragmentMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        LoanCalcFragmentMembersInjector.injectLoanPreferences(instance, loanPreferencesProvider.get());
        LoanCalcFragmentMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
        // The view model is built last. Building it calls the factory method, which fetches the
        // preference stores from their providers again, separately from the two injections above.
        LoanCalcFragmentMembersInjector.injectViewModel(instance, loanCalcViewModel());
        return instance;
      }
  
      @Override
      public void inject(final LoanCalcFragment loanCalcFragment) {
        injectLoanCalcFragment(loanCalcFragment);
      }
    }
  }
  
  private final class RegisterSubcomponentBuilder extends RegisterSubcomponent.Builder {
  
    private RegisterModule registerModule;
  
    private RegisterActivity registerActivity;
  
    @Override
    public RegisterSubcomponent build() {
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      if (registerActivity == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterSubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(RegisterActivity instance) {
      this.registerActivity = Preconditions.checkNotNull(instance);
    }
  }
  
  private final class RegisterSubcomponentImpl implements RegisterSubcomponent {
  
    private RegisterModule registerModule;
  
    private RegisterActivity registerActivity;
  
    private RegisterSubcomponentImpl(RegisterSubcomponentBuilder builder) {
      initialize(builder);
    }
  
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }
  
    private ViewModelProvider.Factory registerViewModelFactory() {
      // Register's factory takes the OTP repository but neither the loan repository nor loan or
      // user preferences.
      return RegisterViewModelFactory.provideViewModelFactory(registerModule, remoteRepositoryProvider.get(), otpRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }
  
    private RegisterViewModel registerViewModel() {
      return RegisterProvidesFactory.provideRegister(registerModule, registerActivity, registerViewModelFactory());
    }
  
    private void initialize(final RegisterSubcomponentBuilder builder) {
      this.registerModule = builder.registerModule;
      this.registerActivity = builder.registerActivity;
    }
  
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Unlike the other activities, the view model is injected before the preferences. Each call
      // is a separate member injection.
      RegisterMembersInjector.injectViewModel(instance, registerViewModel());
      RegisterMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }
  
    @Override
    public void inject(final RegisterActivity registerActivity) {
      injectRegisterActivity(registerActivity);
    }
  }
  
  private final class EmployeeLoginSubcomponentBuilder extends EmployeeLoginActivitySubcomponent.Builder {
  
    private EmployeeLoginProvider employeeLoginProvider;
  
    private EmployeeLoginActivity employeeLoginActivity;
  
    @Override
    public EmployeeLoginActivitySubcomponent build() {
      if (employeeLoginProvider == null) {
        this.employeeLoginProvider = new EmployeeLoginProvider();
      }
      if (employeeLoginActivity == null) {
        throw new IllegalStateException(EmployeeLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new EmployeeLoginSubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(EmployeeLoginActivity instance) {
      this.employeeLoginActivity = Preconditions.checkNotNull(instance);
    }
  }
  
  private final class EmployeeLoginSubcomponentImpl implements EmployeeLoginActivitySubcomponent {
  
    private EmployeeLoginProvider employeeLoginProvider;
  
    private EmployeeLoginActivity employeeLoginActivity;
  
    private EmployeeLoginSubcomponentImpl(EmployeeLoginSubcomponentBuilder builder) {
      initialize(builder);
    }
  
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }
  
    private ViewModelProvider.Factory factoryOfEmployeeLoginViewModel() {
      // App preferences come before the loan repository here, unlike the KYC and virtual id
      // factories. Follow EmployeeLoginViewModelFactoryProvider's parameter order when adding
      // arguments.
      return EmployeeLoginViewModelFactoryProvider.create(employeeLoginProvider, remoteRepositoryProvider.get(), appPreferencesProvider.get(), loanRepositoryProvider.get(), locationPreferencesProvider.get());
    }
  
    private EmployeeLookupRepository employeeLookupRepository() {
      return EmployeeLookupRepositoryProvider.create(employeeLoginProvider, employeeLoginActivity, factoryOfEmployeeLoginViewModel());
    }
  
    private void initialize(final EmployeeLoginSubcomponentBuilder builder) {
      this.employeeLoginProvider = builder.employeeLoginProvider;
      this.employeeLoginActivity = builder.employeeLoginActivity;
    }
  
    private EmployeeLoginActivity injectEmployeeLoginActivity(EmployeeLoginActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // EmployeeLoginActivity receives only the lookup repository. Preferences are not injected
      // into it directly.
      EmployeeLoginActivityInjector.injectLookupRepository(instance, employeeLookupRepository());
      return instance;
    }
  
    @Override
    public void inject(final EmployeeLoginActivity employeeLoginActivity) {
      injectEmployeeLoginActivity(employeeLoginActivity);
    }
  }
  
  private final class EntrySubcomponentBuilder extends EntryActivitySubcomponent.Builder {
  
    private EntryViewModelModule entryViewModelModule;
  
    private EntryActivity entryActivity;
  
    @Override
    public EntryActivitySubcomponent build() {
      if (entryViewModelModule == null) {
        this.entryViewModelModule = new EntryViewModelModule();
      }
      if (entryActivity == null) {
        throw new IllegalStateException(EntryActivity.class.getCanonicalName() + " must be set");
      }
      return new EntrySubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(EntryActivity instance) {
      this.entryActivity = Preconditions.checkNotNull(instance);
    }
  }
  
  private final class EntrySubcomponentImpl implements EntryActivitySubcomponent {
  
    private EntryViewModelModule entryViewModelModule;
  
    private EntryActivity entryActivity;
  
    private Provider<LoanFragmentSubcomponent.Builder> loanFragmentSubcomponentBuilderProvider;
  
    private Provider<OtpFragmentSubcomponent.Builder> otpFragmentSubcomponentBuilderProvider;
  
    private EntrySubcomponentImpl(EntrySubcomponentBuilder builder) {
      initialize(builder);
    }
  
    @SuppressWarnings("unchecked")
    private void initialize(final EntrySubcomponentBuilder builder) {
      this.loanFragmentSubcomponentBuilderProvider = 
              new Provider<LoanFragmentSubcomponent.Builder>() {
        @Override
        public LoanFragmentSubcomponent.Builder get() {
          // This name resolves to the LoanFragmentSubcomponentBuilder nested in
          // EntrySubcomponentImpl, not the one in LoanSubcomponentImpl. The two builder and
          // implementation pairs are separate classes with the same bodies, so a change to how
          // LoanCalcFragment is injected has to be made in both.
          return new LoanFragmentSubcomponentBuilder();
        }
      };
      this.otpFragmentSubcomponentBuilderProvider = 
              new Provider<OtpFragmentSubcomponent.Builder>() {
        @Override
        public OtpFragmentSubcomponent.Builder get() {
          // A new builder is returned per request, for the same reason as the loan fragment
          // provider above.
          return new OtpFragmentSubcomponentBuilder();
        }
      };
      this.entryViewModelModule = builder.entryViewModelModule;
      this.entryActivity = builder.entryActivity;
    }
  
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint of 2 matches the two entries put below. The raw casts are needed for the
      // same invariance reason as in LoanSubcomponentImpl. Adding a fragment binding needs a
      // provider field set in initialize and another put here.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2).put(LoanCalcFragment.class, (Provider) loanFragmentSubcomponentBuilderProvider).put(LoginFragment.class, (Provider) otpFragmentSubcomponentBuilderProvider).build();
    }
  
    private ViewModelProvider.Factory factoryOfEntryViewModel() {
      // EntryActivity's own factory needs only the remote repository and two preference stores.
      // The fragments it hosts build their own factories with more.
      return EntryViewModelFactoryProvider.create(entryViewModelModule, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }
  
    private FeatureToggle featureToggle() {
      // The FeatureToggle injected into EntryActivity is whatever EntryPresenterProvider builds
      // from the module, the activity and the factory above.
      return EntryPresenterProvider.create(entryViewModelModule, entryActivity, factoryOfEntryViewModel());
    }
  
    private EntryActivity injectEntryActivity(EntryActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      EntryActivityMembersInjector.injectFeatureToggle(instance, featureToggle());
      EntryActivityMembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
      return instance;
    }
  
    @Override
    public void inject(final EntryActivity entryActivity) {
      injectEntryActivity(entryActivity);
    }
  
    private final class OtpFragmentSubcomponentBuilder extends OtpFragmentSubcomponent.Builder {
  
      private LoginProvider loginProvider;
  
      private LoginFragment loginFragment;
  
      @Override
      public OtpFragmentSubcomponent build() {
        if (loginProvider == null) {
          this.loginProvider = new LoginProvider();
        }
        if (loginFragment == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new OtpFragmentSubcomponentImpl(this);
      }
  
      @Override
      public void seedInstance(LoginFragment instance) {
        this.loginFragment = Preconditions.checkNotNull(instance);
      }
    }
  
    private final class OtpFragmentSubcomponentImpl implements OtpFragmentSubcomponent {
  
      private LoginProvider loginProvider;
  
      private LoginFragment loginFragment;
  
      private OtpFragmentSubcomponentImpl(OtpFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }
  
      private ViewModelProvider.Factory factoryOfOtpViewModel() {
        // Among the fragment factories, only this one takes both the OTP repository and user
        // preferences.
        return OtpViewModelFactoryProvider.create(loginProvider, remoteRepositoryProvider.get(), otpRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
      }
  
      private ProfileRepository profileRepository() {
        // The ProfileRepository comes from OtpProvider, using the module, the fragment and the
        // factory above. A new one is built for each injection.
        return OtpProvider.provideOtp(loginProvider, loginFragment, factoryOfOtpViewModel());
      }
  
      private void initialize(final OtpFragmentSubcomponentBuilder builder) {
        this.loginProvider = builder.loginProvider;
        this.loginFragment = builder.loginFragment;
      }
  
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        // OtpFragmentSubcomponentImpl has no dispatcher method of its own either, so this call
        // reaches EntrySubcomponentImpl. LoginFragment is handed the same two-entry map that
        // EntryActivity uses.
        BaseFragmentMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        LoginFragmentMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
        LoginFragmentMembersInjector.injectRepository(instance, profileRepository());
        return instance;
      }
  
      @Override
      public void inject(final LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
      }
    }
  
    private final class LoanFragmentSubcomponentBuilder extends LoanFragmentSubcomponent.Builder {
  
      private LoanViewModelModule loanViewModelModule;
  
      private LoanCalcFragment loanCalcFragment;
  
      @Override
      public LoanFragmentSubcomponent build() {
        if (loanViewModelModule == null) {
          this.loanViewModelModule = new LoanViewModelModule();
        }
        if (loanCalcFragment == null) {
          throw new IllegalStateException(LoanCalcFragment.class.getCanonicalName() + " must be set");
        }
        return new LoanFragmentSubcomponentImpl(this);
      }
  
      @Override
      public void seedInstance(LoanCalcFragment instance) {
        this.loanCalcFragment = Preconditions.checkNotNull(instance);
      }
    }
  
    /**
     * This is a copy of LoanSubcomponentImpl's fragment implementation. It differs only in which
     * enclosing subcomponent supplies the dispatcher map.
     */
    private final class LoanFragmentSubcomponentImpl implements LoanFragmentSubcomponent {
  
      private LoanViewModelModule loanViewModelModule;
  
      private LoanCalcFragment loanCalcFragment;
  
      private LoanFragmentSubcomponentImpl(LoanFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }
  
      private ViewModelProvider.Factory factoryOfLoanCalcViewModel() {
        return LoanCalcViewModelFactoryProvider.create(
            loanViewModelModule,
            remoteRepositoryProvider.get(),
            loanRepositoryProvider.get(),
            loanPreferencesProvider.get(),
            appPreferencesProvider.get(),
            locationPreferencesProvider.get(),
            userPreferencesProvider.get());
      }
  
      private LoanCalcViewModel loanCalcViewModel() {
        return LoanCalcViewModelProvider.create(loanViewModelModule, loanCalcFragment, factoryOfLoanCalcViewModel());
      }
  
      private void initialize(final LoanFragmentSubcomponentBuilder builder) {
        this.loanViewModelModule = builder.loanViewModelModule;
        this.loanCalcFragment = builder.loanCalcFragment;
      }
  
      private LoanCalcFragment injectLoanCalcFragment(LoanCalcFragment instance) {
        // This resolves to EntrySubcomponentImpl's method, not LoanSubcomponentImpl's, because
        // this class is nested in the entry subcomponent. A LoanCalcFragment hosted by
        // EntryActivity therefore sees both the LoanCalcFragment and LoginFragment bindings.
        BaseFragmentMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        LoanCalcFragmentMembersInjector.injectLoanPreferences(instance, loanPreferencesProvider.get());
        LoanCalcFragmentMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
        LoanCalcFragmentMembersInjector.injectViewModel(instance, loanCalcViewModel());
        return instance;
      }
  
      @Override
      public void inject(final LoanCalcFragment loanCalcFragment) {
        injectLoanCalcFragment(loanCalcFragment);
      }
    }
  }
  
  private final class HomeSubcomponentBuilder extends HomeActivitySubcomponent.Builder {
  
    private HomeViewModelModule homeViewModelModule;
  
    private HomeActivity homeActivity;
  
    @Override
    public HomeActivitySubcomponent build() {
      if (homeViewModelModule == null) {
        this.homeViewModelModule = new HomeViewModelModule();
      }
      if (homeActivity == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeSubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(HomeActivity instance) {
      this.homeActivity = Preconditions.checkNotNull(instance);
    }
  }
  
  private final class HomeSubcomponentImpl implements HomeActivitySubcomponent {
  
    private HomeViewModelModule homeViewModelModule;
  
    private HomeActivity homeActivity;
  
    private HomeSubcomponentImpl(HomeSubcomponentBuilder builder) {
      initialize(builder);
    }
  
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }
  
    /**
     * App preferences come before the loan repository here, as in the employee login factory. The
     * order must match HomeViewModelFactoryProvider.create.
     */
    private ViewModelProvider.Factory factoryOfBaseHomeViewModel() {
      return HomeViewModelFactoryProvider.create(
          homeViewModelModule,
          remoteRepositoryProvider.get(),
          appPreferencesProvider.get(),
          loanRepositoryProvider.get(),
          locationPreferencesProvider.get());
    }
  
    private HomeDataSource homeDataSource() {
      // The HomeDataSource built here is what injectHomeViewModel receives below.
      return HomeViewModelProvider.create(homeViewModelModule, homeActivity, factoryOfBaseHomeViewModel());
    }
  
    private void initialize(final HomeSubcomponentBuilder builder) {
      this.homeViewModelModule = builder.homeViewModelModule;
      this.homeActivity = builder.homeActivity;
    }
  
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivityMembersInjector.injectHomeViewModel(instance, homeDataSource());
      HomeActivityMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }
  
    @Override
    public void inject(final HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }
  }
  
  private final class SplashSubcomponentBuilder extends SplashActivitySubcomponent.Builder {
  
    private SplashViewModelModule splashViewModelModule;
  
    private SplashActivity splashActivity;
  
    @Override
    public SplashActivitySubcomponent build() {
      if (splashViewModelModule == null) {
        this.splashViewModelModule = new SplashViewModelModule();
      }
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }
  
    @Override
    public void seedInstance(SplashActivity instance) {
      this.splashActivity = Preconditions.checkNotNull(instance);
    }
  }
  
  private final class SplashSubcomponentImpl implements SplashActivitySubcomponent {
  
    private SplashViewModelModule splashViewModelModule;
  
    private SplashActivity splashActivity;
  
    private SplashSubcomponentImpl(SplashSubcomponentBuilder builder) {
      initialize(builder);
    }
  
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }
  
    private ViewModelProvider.Factory factoryOfSplashViewModel() {
      // The splash factory takes loan preferences but no repository other than the remote one.
      return SplashViewModelFactoryProvider.create(
          splashViewModelModule,
          remoteRepositoryProvider.get(),
          loanPreferencesProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get());
    }
  
    private SplashViewModel splashViewModel() {
      return SplashViewModelProvider.create(splashViewModelModule, splashActivity, factoryOfSplashViewModel());
    }
  
    private void initialize(final SplashSubcomponentBuilder builder) {
      this.splashViewModelModule = builder.splashViewModelModule;
      this.splashActivity = builder.splashActivity;
    }
  
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // SplashActivity goes through BaseActivityOneMembersInjector, while every other activity
      // here uses BaseActivityMembersInjector.
      BaseActivityOneMembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // SplashActivity receives only its view model. No preferences are injected into it directly.
      SplashActivityMembersInjector.injectViewModel(instance, splashViewModel());
      return instance;
    }
  
    @Override
    public void inject(final SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }
  }
}
