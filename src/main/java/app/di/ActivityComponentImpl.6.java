package app.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.ralnenor.simplycash.base.BaseActivityMembersInjector;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.EDocumentContract;
import com.ralnenor.simplycash.screens.eDocument.di.EDocumentModule;
import com.ralnenor.simplycash.screens.eDocument.di.EDocumentModule_ProvideValbeMexViewModelFactoryFactory;
import com.ralnenor.simplycash.screens.eDocument.di.EDocumentModule_ProvideEntryViewModelFactory;
import com.ralnenor.simplycash.screens.eDocument.di.EDocumentSubComponent;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailActivity;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailContracts;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.di.EDocumentFailModule;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.di.EDocumentFailModule_ProvideEntryViewModelFactory;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.di.EDocumentFailSubComponent;
import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusActivity;
import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusContracts;
import com.ralnenor.simplycash.screens.eDocument.verification.status.di.EDocumentStatusModule;
import com.ralnenor.simplycash.screens.eDocument.verification.status.di.EDocumentStatusModule_ProvideEDocumentStatusViewModelFactoryFactory;
import com.ralnenor.simplycash.screens.eDocument.verification.status.di.EDocumentStatusModule_ProvideEntryViewModelFactory;
import com.ralnenor.simplycash.screens.eDocument.verification.status.di.EDocumentStatusSubComponent;
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessActivity;
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessContracts;
import com.ralnenor.simplycash.screens.eDocument.verification.success.di.EDocumentSuccessModule;
import com.ralnenor.simplycash.screens.eDocument.verification.success.di.EDocumentSuccessModule_ProvideEDocumentSuccessViewModelFactoryFactory;
import com.ralnenor.simplycash.screens.eDocument.verification.success.di.EDocumentSuccessModule_ProvideEntryViewModelFactory;
import com.ralnenor.simplycash.screens.eDocument.verification.success.di.EDocumentSuccessSubComponent;
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity;
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity;
import com.ralnenor.simplycash.screens.valbeMex.verification.fail.ValbeMexFailActivity;
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity;
import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Collections;

import activeloan.ActiveLoanSubComponent;
import bankverificationsuccess.BankVerificationSuccessSubComponent;
import biometric.BiometricSubComponent;
import dagger.internal.Preconditions;
import valbemex.ValbeMexActivity_MembersInjector;
import app.viewmodel.repaymentdetails.ValbeMexViewModel;
import emandateallowed.ValbeMexAllowedActivity_MembersInjector;
import emandatealloweddi.ValbeMexAllowedSubComponent;
import app.valbemex.di.ValbeMexViewModelFactory;
import emandatealloweddi.ValbeMexViewModelFactory_ProvideEntryViewModelFactory;
import emandatealloweddi.ValbeMexViewModelFactory_ProvideViewModelFactoryFactory;
import branetix.ValbeMexProvider;
import emandatedi.ValbeMexProvider_ProvideEntryViewModelFactory;
import emandatedi.ValbeMexProvider_ProvideViewModelFactoryFactory;
import emandatedi.ValbeMexSubComponent;
import verificationFail.EDocumentFailProviders;
import emandatefaildi.EDocumentFailProviders_ProvideEntryViewModelFactory;
import emandatefaildi.EDocumentFailProviders_ProvideViewModelFactoryFactory;
import emandatefaildi.ValbeMexFailSubComponent;
import emandatestatus.ValbeMexStatusActivity_MembersInjector;
import emandatestatus.ValbeMexStatusViewModel;
import emandatestatusdi.ValbeMexModule;
import emandatestatusdi.ValbeMexModule2;
import emandatestatusdi.ValbeMexModule_ProvideEntryViewModelFactory;
import emandatestatusdi.ValbeMexStatusSubComponent;
import emandatesuccess.ValbeMexSuccessActivity_MembersInjector;
import valbemex.inject.ESignSource;
import emandatesuccessdi.ValbeMexSuccessModule;
import emandatesuccessdi.ValbeMexSuccessModule_ProvideEntryViewModelFactory;
import emandatesuccessdi.ValbeMexSuccessModule_ProvideViewModelFactoryFactory;
import emandatesuccessdi.ValbeMexSuccessSubComponent;
import emandateverification.ValbeMexFailActivity_MembersInjector;
import emandateverification.ValbeMexFailViewModel;
import emandateverification.ValbeMexVerificationSource;
import employeelogin.EmployeeLoginSubComponent;
import entry.EntrySubComponent;
import javax.inject.Provider;
import app.loan.bankstatement.VerifyBankDetailsStatusInjector;
import verifybankdetails.VerifyBankDetailsStatusViewModel;
import app.bank3.VerifyBankDetailsModule;
import verifybankdetailsdi.VerifyBankDetailsModule2;
import verifybankdetailsdi.VerifyBankDetailsModule_ProvideEntryViewModelFactory;
import verifybankdetailsdi.VerifyBankDetailsStatusSubComponent;

/**
 * Root component for the activity graph. It holds the app-wide providers, and each nested
 * SubComponentImpl injects exactly one activity type. Every subcomponent reads these same provider
 * fields at injection time, so each activity sees whatever instances the providers return at that
 * moment.
 */
public final class ActivityComponentImpl implements AppComponent {

  /**
   * Of the subcomponents here, only VerifyBankDetailsStatusSubComponentImpl reads this provider.
   * Every other screen's factory takes loan, remote, app and location dependencies only.
   */
  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<LoanRepository> loanRepositoryProvider;

  private Provider<RemoteRepository> remoteRepositoryProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<LocationPreferences> locationPreferencesProvider;

  private Provider<LoanPreferences> loanPreferencesProvider;

  private final class VerifyBankDetailsStatusSubComponentImpl
      implements VerifyBankDetailsStatusSubComponent {
    private VerifyBankDetailsModule module;

    private VerifyBankDetailsStatusActivity activity;

    /**
     * A new injector over an empty map on every call. A fragment injection request routed through
     * it finds no binding for any fragment class. The same pattern repeats in every subcomponent
     * below.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * Argument order must match the provider method's parameters. Here it is remote, loan,
     * loanPreferences, app, location, user. That differs from the loan-first order the other
     * screens use. Each argument has a distinct type, so a swapped pair fails to compile rather
     * than passing the wrong object.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return VerifyBankDetailsModule2.provideViewModelFactory(
          module,
          remoteRepositoryProvider.get(),
          loanRepositoryProvider.get(),
          loanPreferencesProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get(),
          userPreferencesProvider.get());
    }

    /**
     * Builds the screen's view model from the module, the seeded activity and a newly created
     * factory. The factory is rebuilt on each call, so nothing is shared between two injections.
     * activity is non-null here because the builder's build() throws before construction
     * otherwise.
     */
    private VerifyBankDetailsStatusViewModel entryViewModel() {
      return VerifyBankDetailsModule_ProvideEntryViewModelFactory.provideEntryViewModel(
          module, activity, viewModelFactory());
    }

    /**
     * The builder has already filled in a default module and verified the activity. Nothing is
     * re-checked here.
     */
    private void initialize(final VerifyBankDetailsStatusSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    private VerifyBankDetailsStatusActivity injectVerifyBankDetailsStatusActivity(
        VerifyBankDetailsStatusActivity instance) {
      // The base-class field is set first, then this screen's own fields. The repositories and
      // preferences are fetched from their providers at this moment, not when the subcomponent was
      // built.
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // This screen takes its AppPreferences through VerifyBankDetailsStatusInjector, not a
      // generated MembersInjector. It receives them before the view model.
      VerifyBankDetailsStatusInjector.injectPreferences(instance, appPreferencesProvider.get());
      VerifyBankDetailsStatusInjector.injectViewModel(instance, entryViewModel());
      return instance;
    }

    /**
     * Public entry point. The returned instance from the private helper is discarded.
     */
    @Override
    public void inject(VerifyBankDetailsStatusActivity verifyBankDetailsStatusActivity) {
      injectVerifyBankDetailsStatusActivity(verifyBankDetailsStatusActivity);
    }

    /**
     * Private, so the only way in is the matching builder's build(). That guarantees the module is
     * defaulted and the activity is present.
     */
    private VerifyBankDetailsStatusSubComponentImpl(VerifyBankDetailsStatusSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private Provider<ActiveLoanSubComponent.Builder> activeLoanModuleProvider;

  private Provider<BankVerificationSuccessSubComponent.Builder> bankVerificationSuccessBuilderProvider;

  private Provider<EntrySubComponent.Builder> entryModuleProvider;

  private Provider<EmployeeLoginSubComponent.Builder> employeeLoginProvider;

  private Provider<BiometricSubComponent.Builder> biometricProvider;

  private final class EDocumentSubComponentImpl implements EDocumentSubComponent {
    private EDocumentModule module;

    private EDocumentActivity activity;

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // Same four dependencies as the e-mandate screens, in loan, remote, app, location order. The
      // module supplied by the builder is passed first.
      return EDocumentModule_ProvideValbeMexViewModelFactoryFactory.proxyProvideValbeMexViewModelFactory(
          module,
          loanRepositoryProvider.get(),
          remoteRepositoryProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get());
    }

    private EDocumentContract.ViewModel entryViewModel() {
      return EDocumentModule_ProvideEntryViewModelFactory.proxyProvideEntryViewModel(
          module, activity, viewModelFactory());
    }

    private void initialize(final EDocumentSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(EDocumentActivity eDocumentActivity) {
      injectEDocumentActivity(eDocumentActivity);
    }

    private EDocumentActivity injectEDocumentActivity(EDocumentActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The view model is injected before the preferences here, while the e-mandate screen does
      // the reverse. Neither injector call depends on the other.
      EDocumentActivity_MembersInjector.injectViewModel(instance, entryViewModel());
      EDocumentActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    private EDocumentSubComponentImpl(EDocumentSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class ValbeMexSubComponentImpl implements ValbeMexSubComponent {
    private ValbeMexProvider module;

    private ValbeMexActivity activity;

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * A fresh ViewModelProvider.Factory per injection, built from the four shared dependencies
     * plus the module.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return ValbeMexProvider_ProvideViewModelFactoryFactory.provideViewModelFactory(
          module,
          loanRepositoryProvider.get(),
          remoteRepositoryProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get());
    }

    private ValbeMexViewModel entryViewModel() {
      // The entry view model depends on the activity, so it is created per activity instance, not
      // shared.
      return ValbeMexProvider_ProvideEntryViewModelFactory.provideEntryViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final ValbeMexSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(ValbeMexActivity valbeMexActivity) {
      injectValbeMexActivity(valbeMexActivity);
    }

    private ValbeMexActivity injectValbeMexActivity(ValbeMexActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ValbeMexActivity_MembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      ValbeMexActivity_MembersInjector.injectViewModel(instance, entryViewModel());
      return instance;
    }

    private ValbeMexSubComponentImpl(ValbeMexSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class ValbeMexAllowedSubComponentImpl implements ValbeMexAllowedSubComponent {
    private ValbeMexViewModelFactory module;

    private ValbeMexAllowedActivity activity;

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ValbeMexViewModelFactory_ProvideViewModelFactoryFactory.provideViewModelFactory(
          module,
          loanRepositoryProvider.get(),
          remoteRepositoryProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get());
    }

    /**
     * The provider method returns an ValbeMexVerificationSource, which is then handed to
     * injectPresenter.
     */
    private ValbeMexVerificationSource entryViewModel() {
      return ValbeMexViewModelFactory_ProvideEntryViewModelFactory.provideEntryViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final ValbeMexAllowedSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(ValbeMexAllowedActivity valbeMexAllowedActivity) {
      injectValbeMexAllowedActivity(valbeMexAllowedActivity);
    }

    private ValbeMexAllowedActivity injectValbeMexAllowedActivity(ValbeMexAllowedActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // injectPresenter receives the entry view model built above.
      ValbeMexAllowedActivity_MembersInjector.injectPresenter(instance, entryViewModel());
      ValbeMexAllowedActivity_MembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    private ValbeMexAllowedSubComponentImpl(ValbeMexAllowedSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class ValbeMexStatusSubComponentImpl implements ValbeMexStatusSubComponent {
    private ValbeMexModule module;

    private ValbeMexStatusActivity activity;

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * The provider method comes from ValbeMexModule2 but receives the ValbeMexModule instance held
     * by this subcomponent.
     */
    private ViewModelProvider.Factory viewModelFactory() {
      return ValbeMexModule2.provideViewModelFactory(
          module,
          loanRepositoryProvider.get(),
          remoteRepositoryProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get());
    }

    private ValbeMexStatusViewModel entryViewModel() {
      return ValbeMexModule_ProvideEntryViewModelFactory.provideEntryViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final ValbeMexStatusSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(ValbeMexStatusActivity valbeMexStatusActivity) {
      injectValbeMexStatusActivity(valbeMexStatusActivity);
    }

    private ValbeMexStatusActivity injectValbeMexStatusActivity(ValbeMexStatusActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // injectViewModelFactory is given the ValbeMexStatusViewModel from entryViewModel(), not the
      // ViewModelProvider.Factory.
      ValbeMexStatusActivity_MembersInjector.injectViewModelFactory(instance, entryViewModel());
      ValbeMexStatusActivity_MembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    private ValbeMexStatusSubComponentImpl(ValbeMexStatusSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class ValbeMexSuccessSubComponentImpl implements ValbeMexSuccessSubComponent {
    private ValbeMexSuccessModule module;

    private ValbeMexSuccessActivity activity;

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return ValbeMexSuccessModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
          module,
          loanRepositoryProvider.get(),
          remoteRepositoryProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get());
    }

    /**
     * The provider method returns an ESignSource, which is injected under that name below.
     */
    private ESignSource entryViewModel() {
      return ValbeMexSuccessModule_ProvideEntryViewModelFactory.provideEntryViewModel(
          module, activity, viewModelFactory());
    }

    private void initialize(final ValbeMexSuccessSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(ValbeMexSuccessActivity valbeMexSuccessActivity) {
      injectValbeMexSuccessActivity(valbeMexSuccessActivity);
    }

    private ValbeMexSuccessActivity injectValbeMexSuccessActivity(ValbeMexSuccessActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ValbeMexSuccessActivity_MembersInjector.injectESignSource(instance, entryViewModel());
      ValbeMexSuccessActivity_MembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    private ValbeMexSuccessSubComponentImpl(ValbeMexSuccessSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class ValbeMexFailSubComponentImpl implements ValbeMexFailSubComponent {
    private EDocumentFailProviders module;

    private ValbeMexFailActivity activity;

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return EDocumentFailProviders_ProvideViewModelFactoryFactory.provideViewModelFactory(
          module,
          loanRepositoryProvider.get(),
          remoteRepositoryProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get());
    }

    /**
     * Although this builds the e-mandate fail screen, its module and provider methods are the
     * EDocumentFailProviders classes.
     */
    private ValbeMexFailViewModel entryViewModel() {
      return EDocumentFailProviders_ProvideEntryViewModelFactory.provideEntryViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final ValbeMexFailSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(ValbeMexFailActivity valbeMexFailActivity) {
      injectValbeMexFailActivity(valbeMexFailActivity);
    }

    private ValbeMexFailActivity injectValbeMexFailActivity(ValbeMexFailActivity instance) {
      // This screen gets only the fragment injector and its contract. No AppPreferences are
      // injected.
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      ValbeMexFailActivity_MembersInjector.injectContract(instance, entryViewModel());
      return instance;
    }

    private ValbeMexFailSubComponentImpl(ValbeMexFailSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class EDocumentStatusSubComponentImpl implements EDocumentStatusSubComponent {
    private EDocumentStatusModule module;

    private EDocumentStatusActivity activity;

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return EDocumentStatusModule_ProvideEDocumentStatusViewModelFactoryFactory.proxyProvideEDocumentStatusViewModelFactory(
          module,
          loanRepositoryProvider.get(),
          remoteRepositoryProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get());
    }

    private EDocumentStatusContracts.ViewModel entryViewModel() {
      return EDocumentStatusModule_ProvideEntryViewModelFactory.proxyProvideEntryViewModel(
          module, activity, viewModelFactory());
    }

    private void initialize(final EDocumentStatusSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(EDocumentStatusActivity eDocumentStatusActivity) {
      injectEDocumentStatusActivity(eDocumentStatusActivity);
    }

    private EDocumentStatusActivity injectEDocumentStatusActivity(EDocumentStatusActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // No AppPreferences are injected for this screen, only the fragment injector and view model.
      EDocumentStatusActivity_MembersInjector.injectViewModel(instance, entryViewModel());
      return instance;
    }

    private EDocumentStatusSubComponentImpl(EDocumentStatusSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class EDocumentSuccessSubComponentImpl implements EDocumentSuccessSubComponent {
    private EDocumentSuccessModule module;

    private EDocumentSuccessActivity activity;

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      return EDocumentSuccessModule_ProvideEDocumentSuccessViewModelFactoryFactory.proxyProvideEDocumentSuccessViewModelFactory(
          module,
          loanRepositoryProvider.get(),
          remoteRepositoryProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get());
    }

    private EDocumentSuccessContracts.ViewModel entryViewModel() {
      return EDocumentSuccessModule_ProvideEntryViewModelFactory.proxyProvideEntryViewModel(
          module, activity, viewModelFactory());
    }

    private void initialize(final EDocumentSuccessSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(EDocumentSuccessActivity eDocumentSuccessActivity) {
      injectEDocumentSuccessActivity(eDocumentSuccessActivity);
    }

    private EDocumentSuccessActivity injectEDocumentSuccessActivity(
        EDocumentSuccessActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // Like the status screen, only the fragment injector and view model are set.
      EDocumentSuccessActivity_MembersInjector.injectViewModel(instance, entryViewModel());
      return instance;
    }

    private EDocumentSuccessSubComponentImpl(EDocumentSuccessSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * One builder per activity type. seedInstance stores the activity, and build() turns the stored
   * state into a subcomponent. A builder can be built again after re-seeding, and each build
   * creates a new subcomponent.
   */
  private final class ValbeMexAllowedSubComponentBuilder extends ValbeMexAllowedSubComponent.Builder {
    private ValbeMexViewModelFactory module;

    private ValbeMexAllowedActivity activity;

    @Override
    public ValbeMexAllowedSubComponent build() {
      // Nothing in this class sets module other than this line, so every subcomponent gets a
      // freshly constructed default module.
      if (module == null) {
        this.module = new ValbeMexViewModelFactory();
      }
      // seedInstance already rejects a null instance, so this fires only when build() runs without
      // seedInstance having been called.
      if (activity == null) {
        throw new IllegalStateException(ValbeMexAllowedActivity.class.getCanonicalName() + " must be set");
      }
      return new ValbeMexAllowedSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ValbeMexAllowedActivity instance) {
      // The instance passes through Preconditions.checkNotNull before it is stored. A later
      // seedInstance call replaces the earlier activity.
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class ValbeMexFailSubComponentBuilder extends ValbeMexFailSubComponent.Builder {
    private EDocumentFailProviders module;

    private ValbeMexFailActivity activity;

    @Override
    public ValbeMexFailSubComponent build() {
      // Defaulted the same way as the other builders. The fail screen's module type is
      // EDocumentFailProviders.
      if (module == null) {
        this.module = new EDocumentFailProviders();
      }
      // Fails fast with the activity's canonical class name. A missing seed therefore surfaces at
      // build time, not as a null inside a provider method.
      if (activity == null) {
        throw new IllegalStateException(ValbeMexFailActivity.class.getCanonicalName() + " must be set");
      }
      return new ValbeMexFailSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ValbeMexFailActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class ValbeMexStatusSubComponentBuilder extends ValbeMexStatusSubComponent.Builder {
    private ValbeMexModule module;

    private ValbeMexStatusActivity activity;

    @Override
    public ValbeMexStatusSubComponent build() {
      // Default ValbeMexModule. The status subcomponent passes it to both ValbeMexModule2 and
      // ValbeMexModule_ProvideEntryViewModelFactory.
      if (module == null) {
        this.module = new ValbeMexModule();
      }
      if (activity == null) {
        throw new IllegalStateException(ValbeMexStatusActivity.class.getCanonicalName() + " must be set");
      }
      return new ValbeMexStatusSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ValbeMexStatusActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class ValbeMexSuccessSubComponentBuilder extends ValbeMexSuccessSubComponent.Builder {
    private ValbeMexSuccessModule module;

    private ValbeMexSuccessActivity activity;

    @Override
    public ValbeMexSuccessSubComponent build() {
      // Default module. A missing activity is reported before any subcomponent is constructed.
      if (module == null) {
        this.module = new ValbeMexSuccessModule();
      }
      if (activity == null) {
        throw new IllegalStateException(ValbeMexSuccessActivity.class.getCanonicalName() + " must be set");
      }
      return new ValbeMexSuccessSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ValbeMexSuccessActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class ValbeMexSubComponentBuilder extends ValbeMexSubComponent.Builder {
    private ValbeMexProvider module;

    private ValbeMexActivity activity;

    @Override
    public ValbeMexSubComponent build() {
      // Default ValbeMexProvider. Its provider methods build both the factory and the entry view
      // model.
      if (module == null) {
        this.module = new ValbeMexProvider();
      }
      if (activity == null) {
        throw new IllegalStateException(ValbeMexActivity.class.getCanonicalName() + " must be set");
      }
      return new ValbeMexSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ValbeMexActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class EDocumentFailSubComponentImpl implements EDocumentFailSubComponent {
    private EDocumentFailModule module;

    private EDocumentFailActivity activity;

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // The factory class is referenced by its full package name because it is not imported.
      // Arguments follow the loan, remote, app, location order.
      return com.ralnenor.simplycash.screens.eDocument.verification.fail.di.EDocumentFailModule_ProvideEDocumentFailViewModelFactoryFactory.proxyProvideEDocumentFailViewModelFactory(
          module,
          loanRepositoryProvider.get(),
          remoteRepositoryProvider.get(),
          appPreferencesProvider.get(),
          locationPreferencesProvider.get());
    }

    /**
     * The entry view model is typed as the screen's contract interface.
     */
    private EDocumentFailContracts.ViewModel entryViewModel() {
      return EDocumentFailModule_ProvideEntryViewModelFactory.proxyProvideEntryViewModel(
          module, activity, viewModelFactory());
    }

    private void initialize(final EDocumentFailSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(EDocumentFailActivity eDocumentFailActivity) {
      injectEDocumentFailActivity(eDocumentFailActivity);
    }

    private EDocumentFailActivity injectEDocumentFailActivity(EDocumentFailActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      EDocumentFailActivity_MembersInjector.injectViewModel(instance, entryViewModel());
      return instance;
    }

    private EDocumentFailSubComponentImpl(EDocumentFailSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class EDocumentSubComponentBuilder extends EDocumentSubComponent.Builder {
    private EDocumentModule module;

    private EDocumentActivity activity;

    @Override
    public EDocumentSubComponent build() {
      // Module defaulting comes before the activity check. A build() without a seed still throws,
      // and the new module is simply dropped.
      if (module == null) {
        this.module = new EDocumentModule();
      }
      if (activity == null) {
        throw new IllegalStateException(EDocumentActivity.class.getCanonicalName() + " must be set");
      }
      return new EDocumentSubComponentImpl(this);
    }

    @Override
    public void seedInstance(EDocumentActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class EDocumentStatusSubComponentBuilder extends EDocumentStatusSubComponent.Builder {
    private EDocumentStatusModule module;

    private EDocumentStatusActivity activity;

    @Override
    public EDocumentStatusSubComponent build() {
      // Same contract as the other builders: default the module, require a seeded activity, then
      // construct.
      if (module == null) {
        this.module = new EDocumentStatusModule();
      }
      if (activity == null) {
        throw new IllegalStateException(EDocumentStatusActivity.class.getCanonicalName() + " must be set");
      }
      return new EDocumentStatusSubComponentImpl(this);
    }

    @Override
    public void seedInstance(EDocumentStatusActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class EDocumentSuccessSubComponentBuilder extends EDocumentSuccessSubComponent.Builder {
    private EDocumentSuccessModule module;

    private EDocumentSuccessActivity activity;

    @Override
    public EDocumentSuccessSubComponent build() {
      // Default module. The subcomponent constructor copies it along with the activity.
      if (module == null) {
        this.module = new EDocumentSuccessModule();
      }
      if (activity == null) {
        throw new IllegalStateException(EDocumentSuccessActivity.class.getCanonicalName() + " must be set");
      }
      return new EDocumentSuccessSubComponentImpl(this);
    }

    @Override
    public void seedInstance(EDocumentSuccessActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  private final class EDocumentFailSubComponentBuilder extends EDocumentFailSubComponent.Builder {
    private EDocumentFailModule module;

    private EDocumentFailActivity activity;

    @Override
    public EDocumentFailSubComponent build() {
      // Default EDocumentFailModule. Distinct from EDocumentFailProviders, which the e-mandate
      // fail builder uses.
      if (module == null) {
        this.module = new EDocumentFailModule();
      }
      if (activity == null) {
        throw new IllegalStateException(EDocumentFailActivity.class.getCanonicalName() + " must be set");
      }
      return new EDocumentFailSubComponentImpl(this);
    }

    @Override
    public void seedInstance(EDocumentFailActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }
}
