package app.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import account.VerifyAccountNumberActivityMembersInjector;
import account.VerifyAccountNumberPresenter;
import alternatenumber.AlternateNumberContract;
import alternatenumber.EditMobileNumberMembersInjector;
import checks.Checks;
import com.ralnenor.simplycash.base.BaseActivityMembersInjector;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import com.ralnenor.simplycash.screens.Insurance.InsuranceDetailActivity;
import com.ralnenor.simplycash.screens.activeLoan.ViewLoanDocument.ViewLoanDocumentActivity;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFieldsContract;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFiledsActivity;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFiledsActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.di.AddressFieldsModules;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.di.AddressFieldsModules_ProvideAddressFieldFactoryFactory;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.di.AddressFieldsModules_ProvideAddressFieldViewModelFactory;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.di.AddressFieldsSubComponent;
import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity;
import com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber.VerifyAccountNumberActivity;
import com.ralnenor.simplycash.screens.editProfile.EditAlternateNo.EditMobileNumberActivity;
import com.ralnenor.simplycash.screens.help.ImportantNotice.ImportantNoticeActivity;
import com.ralnenor.simplycash.screens.help.RateOurApp.RateOurAppActivity;
import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity;
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity;
import com.ralnenor.simplycash.screens.loanCalc.ServiceableStateCityList.ServiceableStateAndCitiesListActivity;
import app.loanprocess.confirmation.ObnoVoStatus;
import confirmation.LoanConfirmationStatusActivityMembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import app.document.DocumentViewModel;
import document.ViewLoanDocumentActivityMembersInjector;
import app.inject.editmobile.EditMobileNumberPresenterProvider;
import editmobile.EditMobileNumberSubcomponent;
import app.inject.editmobile.EditMobileNumberViewModelProvider;
import app.inject.editmobile.EditMobileViewModelFactory;
import app.branetix.BaseViewModel;
import emandatepoll.ValbemexMembersInjector;
import emandatepolldi.ValbemexManualDecisionPollActivitySubcomponent;
import valbemex.di.ValbemexViewModelModule;
import emandatepolldi.ValbemexViewModelModule_ProvideViewModelFactory;
import emandatepolldi.ValbemexViewModelModule_ProvideViewModelFactoryFactory;
import employeelogin.EmployeeLoginActivitySubcomponent;
import app.di.entry.EntryActivitySubcomponent;
import feedback.FeedbackSource;
import feedback.RateOurAppMembersInjector;
import home.HomeActivitySubcomponent;
import app.importantnotice.ImportantNoticeActivitySubcomponent;
import app.importantnotice.ImportantNoticePresenterFactory;
import app.importantnotice.ImportantNoticeViewModelFactoryProvider;
import app.importantnotice.ImportantNoticeViewModelModule;
import insurance.InsuranceDataSource;
import insurance.InsuranceDetailMembersInjector;
import insurancedi.InsuranceDetailActivitySubcomponent;
import insurance2.InsuranceViewModelFactory;
import insurancedi.InsuranceViewModelFactory_CreateViewModel;
import insurancedi.InsuranceViewModelFactory_ProvideViewModelFactoryFactory;
import java.util.Collections;
import loan.LoanActivitySubcomponent;
import app.di.loancalc.ServiceableStateActivitySubcomponent;
import app.di.loancalc.ServiceableStateModule;
import app.di.loancalc.ServiceableStatePresenterFactory;
import loancalc.ServiceableStateViewModelFactory_ProvideViewModelFactoryFactory;
import obnovo.ObnoVoPresenterFactory;
import obnovo.ObnoVoStatusModule;
import obnovo.ObnoVoStatusSubcomponent;
import obnovo.ObnoVoViewModelFactory_ProvideObnoVoViewModelFactoryFactory;
import loandocument.ViewLoanDocumentActivitySubcomponent;
import app.viewmodel.loandocument.ViewLoanDocumentViewModelFactory;
import loandocument.ViewLoanDocumentViewModelFactory_ProvideFactoryFactory;
import loandocument.ViewLoanDocumentViewModelFactory_ProvideViewModelFactory;
import newsletter.NewsLetterDataSource;
import newsletter.NewsLetterMembersInjector;
import newsletterdi.NewsLetterActivitySubcomponent;
import newsletter2.NewsLetterModule;
import newsletterdi.NewsLetterModule_CreateNewsLetterViewModelFactoryFactory;
import newsletterdi.NewsLetterModule_ProvideNewsLetterViewModelFactory;
import notice.ImportantNoticeActivityMembersInjector;
import app.notice.ui.ImportantNoticeViewModel;
import javax.inject.Provider;
import app.rating.RateOurAppActivitySubcomponent;
import app.rating.RateOurAppModuleFactory;
import app.rating.RateOurAppViewModelFactory;
import app.rating.RateOurAppViewModels;
import register.RegisterSubcomponent;
import app.injection.loancalc.ServiceableStateAndCitiesListInjector;
import app.injection.loancalc.ServiceableStateSource;
import splash.SplashActivitySubcomponent;
import app.valbemex.account.AccountVerificationProvider;
import app.valbemex.account.VerifyAccountNumberActivitySubcomponent;
import app.valbemex.account.VerifyAccountNumberProvider;
import verifyaccount.VerifyAccountViewModelModule_ProvideVerifyAccountViewModelFactory;

/*
 * Dependency injection component. Holds the nested subcomponent implementations
 * and builders for several activities, wired to the shared providers of the component.
 */
public final class ActivityComponentImpl implements AppComponent {
  /**
   * Shared providers that every nested subcomponent below reads. Each get() runs at injection
   * time, inside the view model factory methods and the preference injections. Whether repeated
   * calls return one instance depends on the provider, not on this class.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<LocationPreferences> locationPreferencesProvider;

  private Provider<RemoteRepository> remoteRepositoryProvider;

  private Provider<LoanRepository> loanRepositoryProvider;

  /**
   * Providers of builders for further activity subcomponents. Each field's declared type, not its
   * name, says which builder it supplies.
   */
  private Provider<SplashActivitySubcomponent.Builder> activeLoanModuleProvider;

  private Provider<HomeActivitySubcomponent.Builder> bankVerificationSuccessBuilderProvider;

  private Provider<EntryActivitySubcomponent.Builder> entryBuilderProvider;

  private Provider<EmployeeLoginActivitySubcomponent.Builder> employeeLoginProvider;

  private Provider<RegisterSubcomponent.Builder> fifthSubcomponentBuilderProvider;

  private Provider<LoanActivitySubcomponent.Builder> biometricProvider;

  /**
   * Injects one ImportantNoticeActivity. The module and activity are copied from the builder once,
   * at construction, so later changes to the builder do not reach an existing subcomponent.
   */
  private final class ImportantNoticeSubcomponent implements ImportantNoticeActivitySubcomponent {
    private ImportantNoticeViewModelModule module;

    private ImportantNoticeActivity activity;

    private ImportantNoticeSubcomponent(ImportantNoticeSubcomponentBuilder importantNoticeSubcomponentBuilder) {
      initialize(importantNoticeSubcomponentBuilder);
    }

    /**
     * Built from an empty map, so no fragment injectors are bound for this activity. Every call
     * makes a new dispatcher rather than reusing one.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * Makes a new factory on every call, fed the current values of the remote repository and both
     * preference providers.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return ImportantNoticeViewModelFactoryProvider.provideViewModelFactory(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    /**
     * Uses the activity seeded into the builder, not the instance passed to inject. Both must be
     * the same object, or the view model is tied to a different activity.
     */
    private ImportantNoticeViewModel viewModel() {
      return ImportantNoticePresenterFactory.provideImportantNoticePresenter(module, activity, viewModelFactory());
    }

    private void initialize(final ImportantNoticeSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The fragment injector is set before the view model. Building the view model also builds its
     * factory, so the shared providers are read during this call.
     */
    private ImportantNoticeActivity injectMembers(ImportantNoticeActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ImportantNoticeActivityMembersInjector.injectViewModel(instance, viewModel());
      return instance;
    }

    @Override
    public void inject(ImportantNoticeActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Builder contract: seedInstance must receive a non-null activity before build. The module is
   * optional and falls back to a new default instance.
   */
  private final class ImportantNoticeSubcomponentBuilder extends ImportantNoticeActivitySubcomponent.Builder {
    private ImportantNoticeViewModelModule module;

    private ImportantNoticeActivity activity;

    @Override
    public void seedInstance(ImportantNoticeActivity instance) {
      // Rejects null while seeding, so a missing activity fails here and not inside a provider
      // later.
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public ImportantNoticeActivitySubcomponent build() {
      // A module left unset is replaced with a default one, so the subcomponent never receives a
      // null module.
      if (module == null) {
        this.module = new ImportantNoticeViewModelModule();
      }
      // An unseeded builder fails with a message made of the activity's canonical class name
      // followed by " must be set". No subcomponent is created in that case.
      if (activity == null) {
        throw new IllegalStateException(ImportantNoticeActivity.class.getCanonicalName() + " must be set");
      }
      return new ImportantNoticeSubcomponent(this);
    }
  }

  /**
   * Injects one ViewLoanDocumentActivity. The module and activity are taken from the builder once,
   * at construction.
   */
  private final class ViewLoanDocumentSubcomponent implements ViewLoanDocumentActivitySubcomponent {
    private ViewLoanDocumentViewModelFactory module;

    private ViewLoanDocumentActivity activity;

    private ViewLoanDocumentSubcomponent(ViewLoanDocumentSubcomponentBuilder viewLoanDocumentSubcomponentBuilder) {
      initialize(viewLoanDocumentSubcomponentBuilder);
    }

    /**
     * Built from an empty map, so no fragment injectors are bound. Each call returns a new
     * dispatcher.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ViewLoanDocumentViewModelFactory_ProvideFactoryFactory.proxyProvideFactory(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private DocumentViewModel viewModel() {
      // The view model is built against the seeded activity, with a factory made fresh for this
      // call.
      return ViewLoanDocumentViewModelFactory_ProvideViewModelFactory.proxyProvideViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final ViewLoanDocumentSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The fragment injector goes in first, then the view model. Both are set before inject
     * returns.
     */
    private ViewLoanDocumentActivity injectMembers(ViewLoanDocumentActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ViewLoanDocumentActivityMembersInjector.injectViewModel(instance, viewModel());
      return instance;
    }

    @Override
    public void inject(ViewLoanDocumentActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Same contract as the other builders: seed a non-null activity; the module defaults when unset.
   */
  private final class ViewLoanDocumentSubcomponentBuilder extends ViewLoanDocumentActivitySubcomponent.Builder {
    private ViewLoanDocumentViewModelFactory module;

    private ViewLoanDocumentActivity activity;

    @Override
    public void seedInstance(ViewLoanDocumentActivity instance) {
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public ViewLoanDocumentActivitySubcomponent build() {
      // A missing module is defaulted before the activity check, so the only way build fails is an
      // unseeded activity.
      if (module == null) {
        this.module = new ViewLoanDocumentViewModelFactory();
      }
      if (activity == null) {
        throw new IllegalStateException(ViewLoanDocumentActivity.class.getCanonicalName() + " must be set");
      }
      return new ViewLoanDocumentSubcomponent(this);
    }
  }

  /**
   * Injects one AddressFiledsActivity. Besides the view model, the activity also gets app
   * preferences directly.
   */
  private final class AddressFieldsSubcomponentImpl implements AddressFieldsSubComponent {
    private AddressFieldsModules module;

    private AddressFiledsActivity activity;

    private AddressFieldsSubcomponentImpl(AddressFieldsSubcomponentBuilder addressFieldsSubcomponentBuilder) {
      initialize(addressFieldsSubcomponentBuilder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // The loan repository comes first here. Each factory fixes its own argument order, so
      // arguments follow that factory's parameter list.
      return AddressFieldsModules_ProvideAddressFieldFactoryFactory.proxyProvideAddressFieldFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private AddressFieldsContract.ViewModel viewModel() {
      // Tied to the activity seeded in the builder, not to the argument of inject.
      return AddressFieldsModules_ProvideAddressFieldViewModelFactory.proxyProvideAddressFieldViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final AddressFieldsSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * Three fields are set in order: the fragment injector, the view model, then app preferences
     * from the shared provider.
     */
    private AddressFiledsActivity injectMembers(AddressFiledsActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      AddressFiledsActivity_MembersInjector.injectViewModel(instance, viewModel());
      AddressFiledsActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(AddressFiledsActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * The activity must be seeded non-null before build; the module defaults to a new
   * AddressFieldsModules.
   */
  private final class AddressFieldsSubcomponentBuilder extends AddressFieldsSubComponent.Builder {
    private AddressFieldsModules module;

    private AddressFiledsActivity activity;

    @Override
    public void seedInstance(AddressFiledsActivity instance) {
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public AddressFieldsSubComponent build() {
      if (module == null) {
        this.module = new AddressFieldsModules();
      }
      if (activity == null) {
        throw new IllegalStateException(AddressFiledsActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressFieldsSubcomponentImpl(this);
    }
  }

  /**
   * Injects one ValbemexManualDecisionPollActivity with a view model and app preferences.
   */
  private final class ValbemexManualDecisionPollSubcomponent implements ValbemexManualDecisionPollActivitySubcomponent {
    private ValbemexViewModelModule module;

    private ValbemexManualDecisionPollActivity activity;

    private ValbemexManualDecisionPollSubcomponent(ValbemexManualDecisionPollSubcomponentBuilder valbemexManualDecisionPollSubcomponentBuilder) {
      initialize(valbemexManualDecisionPollSubcomponentBuilder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // Makes a new factory on every call from all four shared providers, with the loan repository
      // first.
      return ValbemexViewModelModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private BaseViewModel viewModel() {
      return ValbemexViewModelModule_ProvideViewModelFactory.proxyProvideViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final ValbemexManualDecisionPollSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The view model is set before preferences. Both come from the shared providers at the moment
     * of injection.
     */
    private ValbemexManualDecisionPollActivity injectMembers(ValbemexManualDecisionPollActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ValbemexMembersInjector.injectViewModel(instance, viewModel());
      ValbemexMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(ValbemexManualDecisionPollActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Seed a non-null activity before build; an unset module becomes a new ValbemexViewModelModule.
   */
  private final class ValbemexManualDecisionPollSubcomponentBuilder extends ValbemexManualDecisionPollActivitySubcomponent.Builder {
    private ValbemexViewModelModule module;

    private ValbemexManualDecisionPollActivity activity;

    @Override
    public void seedInstance(ValbemexManualDecisionPollActivity instance) {
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public ValbemexManualDecisionPollActivitySubcomponent build() {
      if (module == null) {
        this.module = new ValbemexViewModelModule();
      }
      if (activity == null) {
        throw new IllegalStateException(ValbemexManualDecisionPollActivity.class.getCanonicalName() + " must be set");
      }
      return new ValbemexManualDecisionPollSubcomponent(this);
    }
  }

  /**
   * Injects one VerifyAccountNumberActivity. The object built by viewModel() is stored through the
   * presenter injection.
   */
  private final class VerifyAccountNumberSubcomponent implements VerifyAccountNumberActivitySubcomponent {
    private AccountVerificationProvider module;

    private VerifyAccountNumberActivity activity;

    private VerifyAccountNumberSubcomponent(VerifyAccountNumberSubcomponentBuilder verifyAccountNumberSubcomponentBuilder) {
      initialize(verifyAccountNumberSubcomponentBuilder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A new factory per call; the loan repository is passed before the remote repository.
      return VerifyAccountViewModelModule_ProvideVerifyAccountViewModelFactory.proxyProvideVerifyAccountViewModel(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private VerifyAccountNumberPresenter viewModel() {
      // Built against the seeded activity using the factory created just above.
      return VerifyAccountNumberProvider.provideVerifyAccountNumber(module, activity, viewModelFactory());
    }

    private void initialize(final VerifyAccountNumberSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    private VerifyAccountNumberActivity injectMembers(VerifyAccountNumberActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The presenter field receives what viewModel() returns. This activity gets no separate
      // preferences injection.
      VerifyAccountNumberActivityMembersInjector.injectPresenter(instance, viewModel());
      return instance;
    }

    @Override
    public void inject(VerifyAccountNumberActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Seed a non-null activity before build; the module defaults to a new
   * AccountVerificationProvider.
   */
  private final class VerifyAccountNumberSubcomponentBuilder extends VerifyAccountNumberActivitySubcomponent.Builder {
    private AccountVerificationProvider module;

    private VerifyAccountNumberActivity activity;

    @Override
    public void seedInstance(VerifyAccountNumberActivity instance) {
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public VerifyAccountNumberActivitySubcomponent build() {
      if (module == null) {
        this.module = new AccountVerificationProvider();
      }
      if (activity == null) {
        throw new IllegalStateException(VerifyAccountNumberActivity.class.getCanonicalName() + " must be set");
      }
      return new VerifyAccountNumberSubcomponent(this);
    }
  }

  /**
   * Injects one ObnoVoStatusActivity with a view model and app preferences.
   */
  private final class ObnoVoStatusSubcomponentImpl implements ObnoVoStatusSubcomponent {
    private ObnoVoStatusModule module;

    private ObnoVoStatusActivity activity;

    private ObnoVoStatusSubcomponentImpl(ObnoVoStatusSubcomponentBuilder obnoVoStatusSubcomponentBuilder) {
      initialize(obnoVoStatusSubcomponentBuilder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A fresh factory per call from all four shared providers, loan repository first.
      return ObnoVoViewModelFactory_ProvideObnoVoViewModelFactoryFactory.proxyProvideObnoVoViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private ObnoVoStatus viewModel() {
      return ObnoVoPresenterFactory.proxyProvideObnoVoPresenter(module, activity, viewModelFactory());
    }

    private void initialize(final ObnoVoStatusSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The fragment injector is set first, then the view model, then preferences.
     */
    private ObnoVoStatusActivity injectMembers(ObnoVoStatusActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      LoanConfirmationStatusActivityMembersInjector.injectViewModel(instance, viewModel());
      LoanConfirmationStatusActivityMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(ObnoVoStatusActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Seed a non-null activity before build; an unset module becomes a new
   * ObnoVoStatusModule.
   */
  private final class ObnoVoStatusSubcomponentBuilder extends ObnoVoStatusSubcomponent.Builder {
    private ObnoVoStatusModule module;

    private ObnoVoStatusActivity activity;

    @Override
    public void seedInstance(ObnoVoStatusActivity instance) {
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public ObnoVoStatusSubcomponent build() {
      if (module == null) {
        this.module = new ObnoVoStatusModule();
      }
      if (activity == null) {
        throw new IllegalStateException(ObnoVoStatusActivity.class.getCanonicalName() + " must be set");
      }
      return new ObnoVoStatusSubcomponentImpl(this);
    }
  }

  /**
   * Injects one ServiceableStateAndCitiesListActivity.
   */
  private final class ServiceableStateSubcomponent implements ServiceableStateActivitySubcomponent {
    private ServiceableStateModule module;

    private ServiceableStateAndCitiesListActivity activity;

    private ServiceableStateSubcomponent(ServiceableStateSubcomponentBuilder serviceableStateSubcomponentBuilder) {
      initialize(serviceableStateSubcomponentBuilder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // Here the remote repository precedes the loan repository, matching this factory's parameter
      // order, unlike the other factories in this class.
      return ServiceableStateViewModelFactory_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private ServiceableStateSource viewModel() {
      // Tied to the seeded activity; the factory is rebuilt on every call.
      return ServiceableStatePresenterFactory.proxyProvidePresenter(module, activity, viewModelFactory());
    }

    private void initialize(final ServiceableStateSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * Preferences are injected before the view model here, the reverse of the other activities.
     * Both are set before inject returns.
     */
    private ServiceableStateAndCitiesListActivity injectMembers(ServiceableStateAndCitiesListActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ServiceableStateAndCitiesListInjector.injectPreferences(instance, appPreferencesProvider.get());
      ServiceableStateAndCitiesListInjector.injectViewModel(instance, viewModel());
      return instance;
    }

    @Override
    public void inject(ServiceableStateAndCitiesListActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Seed a non-null activity before build; the module defaults to a new ServiceableStateModule.
   */
  private final class ServiceableStateSubcomponentBuilder extends ServiceableStateActivitySubcomponent.Builder {
    private ServiceableStateModule module;

    private ServiceableStateAndCitiesListActivity activity;

    @Override
    public void seedInstance(ServiceableStateAndCitiesListActivity instance) {
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public ServiceableStateActivitySubcomponent build() {
      if (module == null) {
        this.module = new ServiceableStateModule();
      }
      if (activity == null) {
        throw new IllegalStateException(ServiceableStateAndCitiesListActivity.class.getCanonicalName() + " must be set");
      }
      return new ServiceableStateSubcomponent(this);
    }
  }

  /**
   * Injects one EditMobileNumberActivity through its presenter field.
   */
  private final class EditMobileNumberSubcomponentImpl implements EditMobileNumberSubcomponent {
    private EditMobileViewModelFactory module;

    private EditMobileNumberActivity activity;

    private EditMobileNumberSubcomponentImpl(EditMobileNumberSubcomponentBuilder editMobileNumberSubcomponentBuilder) {
      initialize(editMobileNumberSubcomponentBuilder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A new factory per call from all four shared providers, loan repository first.
      return EditMobileNumberViewModelProvider.proxyCreateViewModelProvider(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private AlternateNumberContract viewModel() {
      // Built against the seeded activity, not the instance later passed to inject.
      return EditMobileNumberPresenterProvider.providePresenter(module, activity, viewModelFactory());
    }

    private void initialize(final EditMobileNumberSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The fragment injector is set first, then the presenter. No preferences are injected
     * directly.
     */
    private EditMobileNumberActivity injectMembers(EditMobileNumberActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      EditMobileNumberMembersInjector.injectPresenter(instance, viewModel());
      return instance;
    }

    @Override
    public void inject(EditMobileNumberActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Seed a non-null activity before build; an unset module becomes a new
   * EditMobileViewModelFactory.
   */
  private final class EditMobileNumberSubcomponentBuilder extends EditMobileNumberSubcomponent.Builder {
    private EditMobileViewModelFactory module;

    private EditMobileNumberActivity activity;

    @Override
    public void seedInstance(EditMobileNumberActivity instance) {
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public EditMobileNumberSubcomponent build() {
      if (module == null) {
        this.module = new EditMobileViewModelFactory();
      }
      if (activity == null) {
        throw new IllegalStateException(EditMobileNumberActivity.class.getCanonicalName() + " must be set");
      }
      return new EditMobileNumberSubcomponentImpl(this);
    }
  }

  /**
   * Injects one RateOurAppActivity. This subcomponent has no fragment injector method at all.
   */
  private final class RateOurAppSubcomponent implements RateOurAppActivitySubcomponent {
    private RateOurAppViewModels module;

    private RateOurAppActivity activity;

    private RateOurAppSubcomponent(RateOurAppSubcomponentBuilder rateOurAppSubcomponentBuilder) {
      initialize(rateOurAppSubcomponentBuilder);
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A fresh factory per call from all four shared providers, loan repository first.
      return RateOurAppViewModelFactory.provideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private FeedbackSource viewModel() {
      // Uses the seeded activity and the factory built just above.
      return RateOurAppModuleFactory.provideViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final RateOurAppSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * Unlike every other activity here, no fragment injector is set. Only the view model and
     * preferences are injected, in that order.
     */
    private RateOurAppActivity injectMembers(RateOurAppActivity instance) {
      RateOurAppMembersInjector.injectViewModel(instance, viewModel());
      RateOurAppMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(RateOurAppActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Seed a non-null activity before build; the module defaults to a new RateOurAppViewModels.
   */
  private final class RateOurAppSubcomponentBuilder extends RateOurAppActivitySubcomponent.Builder {
    private RateOurAppViewModels module;

    private RateOurAppActivity activity;

    @Override
    public void seedInstance(RateOurAppActivity instance) {
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public RateOurAppActivitySubcomponent build() {
      if (module == null) {
        this.module = new RateOurAppViewModels();
      }
      if (activity == null) {
        throw new IllegalStateException(RateOurAppActivity.class.getCanonicalName() + " must be set");
      }
      return new RateOurAppSubcomponent(this);
    }
  }

  /**
   * Injects one NewsLetterActivity. What viewModel() returns is stored through the data source
   * injection.
   */
  private final class NewsLetterSubcomponent implements NewsLetterActivitySubcomponent {
    private NewsLetterModule module;

    private NewsLetterActivity activity;

    private NewsLetterSubcomponent(NewsLetterSubcomponentBuilder newsLetterSubcomponentBuilder) {
      initialize(newsLetterSubcomponentBuilder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A new factory per call, loan repository first.
      return NewsLetterModule_CreateNewsLetterViewModelFactoryFactory.proxyCreateNewsLetterViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private NewsLetterDataSource viewModel() {
      // Tied to the seeded activity; a new factory is made for each call.
      return NewsLetterModule_ProvideNewsLetterViewModelFactory.proxyProvideNewsLetterViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final NewsLetterSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The fragment injector is set first, then the data source. No preferences are injected
     * directly.
     */
    private NewsLetterActivity injectMembers(NewsLetterActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      NewsLetterMembersInjector.injectDataSource(instance, viewModel());
      return instance;
    }

    @Override
    public void inject(NewsLetterActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Seed a non-null activity before build; an unset module becomes a new NewsLetterModule.
   */
  private final class NewsLetterSubcomponentBuilder extends NewsLetterActivitySubcomponent.Builder {
    private NewsLetterModule module;

    private NewsLetterActivity activity;

    @Override
    public void seedInstance(NewsLetterActivity instance) {
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public NewsLetterActivitySubcomponent build() {
      if (module == null) {
        this.module = new NewsLetterModule();
      }
      if (activity == null) {
        throw new IllegalStateException(NewsLetterActivity.class.getCanonicalName() + " must be set");
      }
      return new NewsLetterSubcomponent(this);
    }
  }

  /**
   * Injects one InsuranceDetailActivity with a data source and app preferences.
   */
  private final class InsuranceDetailSubcomponent implements InsuranceDetailActivitySubcomponent {
    private InsuranceViewModelFactory module;

    private InsuranceDetailActivity activity;

    private InsuranceDetailSubcomponent(InsuranceDetailSubcomponentBuilder insuranceDetailSubcomponentBuilder) {
      initialize(insuranceDetailSubcomponentBuilder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A fresh factory per call from all four shared providers, loan repository first.
      return InsuranceViewModelFactory_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private InsuranceDataSource viewModel() {
      // Built against the seeded activity, not the argument of inject.
      return InsuranceViewModelFactory_CreateViewModel.proxyCreateViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final InsuranceDetailSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The fragment injector is set first, then the data source, then preferences.
     */
    private InsuranceDetailActivity injectMembers(InsuranceDetailActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      InsuranceDetailMembersInjector.injectDataSource(instance, viewModel());
      InsuranceDetailMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(InsuranceDetailActivity activity) {
      injectMembers(activity);
    }
  }

  /**
   * Seed a non-null activity before build; the module defaults to a new InsuranceViewModelFactory.
   */
  private final class InsuranceDetailSubcomponentBuilder extends InsuranceDetailActivitySubcomponent.Builder {
    private InsuranceViewModelFactory module;

    private InsuranceDetailActivity activity;

    @Override
    public void seedInstance(InsuranceDetailActivity instance) {
      this.activity = Checks.checkNotNull(instance);
    }

    @Override
    public InsuranceDetailActivitySubcomponent build() {
      if (module == null) {
        this.module = new InsuranceViewModelFactory();
      }
      if (activity == null) {
        throw new IllegalStateException(InsuranceDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new InsuranceDetailSubcomponent(this);
    }
  }
}
