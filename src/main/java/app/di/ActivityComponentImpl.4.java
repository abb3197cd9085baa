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
import com.ralnenor.simplycash.screens.GarreMexESign.GarreMexESignActivity;
import com.ralnenor.simplycash.screens.Message.MessageScreenActivity;
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.AddBankName.AddNewBankActivity;
import com.ralnenor.simplycash.screens.bank.BankVerificationNew.NewBankSelectionActivity;
import com.ralnenor.simplycash.screens.bankdetails.selectBank.activities.SelectBankActivity;
import com.ralnenor.simplycash.screens.valbeMex.valbemexRetry.ValbemexRetryActivity;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.DrivingLicense.DrivingLicenseActivity;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.KYCSelectionOption.KYCOptionSelectionActivity;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.VoterId.VoterIdActivity;
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.KYCInstruction.KycInstructionActivity;

import dagger.android.DispatchingAndroidInjector;
import java.util.Collections;

import drivinglicense.DrivingLicenseActivityInjector;
import app.drivinglicense.DrivingLicenseApi;
import app.brivetra.KycInstructionInjector;
import app.brivetra.KycRepository;
import app.kyc.KycDataRepository;
import app.kyc.NewKYCInstructionActivityInjector;
import app.kyc.di.KycViewModelFactory;
import kycinstruction.KycFactoryProvider;
import kycinstruction.KycRepositoryProvider;
import kycinstruction.KycInstructionActivitySubcomponent;
import kycinstruction.KycInstructionActivitySubcomponent.KycInstructionActivityInjectorBuilder;
import app.di.kyc.NewKycInstructionModule;
import app.di.kyc.NewKycInstructionPresenterProvider;
import app.di.kyc.KycViewModelFactoryProvider;
import app.di.kyc.NewKycInstructionActivitySubcomponent;
import app.di.kyc.NewKycInstructionActivitySubcomponent.NewKycInstructionActivityInjectorBuilder;
import app.di.bank.ViewModelModule;
import app.di.bank.BankViewModelFactoryProvider;
import app.di.bank.BankSelectionPresenterProvider;
import app.di.bank.NewBankSelectionActivitySubcomponent;
import app.di.bank.NewBankSelectionActivitySubcomponent.NewBankSelectionActivityInjectorBuilder;
import app.bank4.BankDataRepository;
import app.bank4.NewBankSelectionActivityInjector;
import app.di.valbemex.ValbemexRetryActivityInjector;
import app.di.valbemex.ValbemexRetryPresenter;
import app.di3.ValbemexRetryModule;
import valbemex.ValbemexRetryViewModelFactoryProvider;
import valbemex.ValbemexRetryPresenterProvider;
import valbemex.ValbemexRetryActivitySubcomponent;
import valbemex.ValbemexRetryActivitySubcomponent.ValbemexRetryActivityInjectorBuilder;
import app.di.entry.EntryActivitySubcomponent.EntryActivityInjectorBuilder;
import home.HomeActivitySubcomponent.HomeActivityInjectorBuilder;
import employeelogin.EmployeeLoginActivitySubcomponent.EmployeeLoginActivityInjectorBuilder;
import loan.LoanActivitySubcomponent.LoanActivityInjectorBuilder;
import splash.SplashActivitySubcomponent.SplashActivityInjectorBuilder;
import message.MessageScreenActivitySubcomponent;
import message.MessageScreenActivitySubcomponent.MessageScreenActivityInjectorBuilder;
import app.di.message.MessageScreenModule;
import message.MessageScreenViewModelFactoryProvider;
import message.MessageScreenPresenterProvider;
import app.session.MessageScreenActivityInjector;
import app.session.ConsentViewModel;
import app.garremex.GarreMexESignViewModelModule;
import app.garremex.GarreMexESignPresenterFactory;
import app.garremex.GarreMexESignViewModelFactoryProvider;
import app.garremex.GarreMexESignActivitySubcomponent;
import app.garremex.GarreMexESignActivitySubcomponent.Builder;
import clickwrapscreen.GarreMexESignViewModel;
import clickwrapscreen.GarreMexESignActivityInjector;
import app.selectbank.SelectBankViewModelModule;
import app.selectbank.SelectBankPresenterFactory;
import app.selectbank.SelectBankViewModelFactoryProvider;
import app.selectbank.SelectBankActivitySubcomponent;
import selectbankmodel.SelectBankViewModel;
import selectbankscreen.SelectBankActivityInjector;
import addbank.AddBankModule;
import addbank.AddBankViewModelFactoryProvider;
import addbank.AddBankViewModelProvider;
import addbank.AddNewBankSubcomponent;
import loan.bank.AddBankViewModel;
import addbankscreen.AddNewBankActivityInjector;
import voterid.VoterIdModule;
import voterid.VoterIdFactoryProvider;
import voterid.VoterIdViewModelProvider;
import voterid.VoterIdSubcomponent;
import loan.offers.TelnoNixContract;
import voteridscreen.VoterIdActivityInjector;
import app.kyc.option.KYCOptionSelectionActivitySubcomponent;
import app.kyc.option.KYCOptionSelectionActivitySubcomponent.KYCOptionSelectionActivitySubcomponentBuilder;
import app.kyc.option.KycOptionProvider;
import app.kyc.option.KYCOptionSelectionProvider;
import app.kyc.option.KYCOptionViewModelModule;
import app.inject.kycoption.KYCOptionPresenter;
import app.inject.kycoption.KYCOptionSelectionActivityMembersInjector;
import licensemodule.DrivingLicenseActivitySubcomponent;
import licensemodule.DrivingLicenseActivitySubcomponent.DrivingLicenseActivityInjectorBuilder;
import licensemodule.DrivingLicenseModule;
import licensemodule.DrivingLicensePresenterProvider;
import licensemodule.DrivingLicenseViewModelFactoryProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/*
 * Dagger component: the nested subcomponent implementations and their builders
 * for a group of activity screens, which read the provider fields of the
 * enclosing component.
 */
public final class ActivityComponentImpl implements AppComponent {
  /**
   * Every subcomponent below reads these providers each time it injects, so a screen gets whatever
   * instance the provider returns at that moment. Nothing in this class caches the results.
   */
  private Provider<RemoteRepository> remoteRepositoryProvider;

  private Provider<LoanRepository> loanRepositoryProvider;

  private Provider<LoanPreferences> loanPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<LocationPreferences> locationPreferencesProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<SplashActivityInjectorBuilder> activeLoanModuleProvider;

  private Provider<HomeActivityInjectorBuilder> bankVerificationSuccessBuilderProvider;

  private Provider<EntryActivityInjectorBuilder> bfModuleProvider;

  private Provider<EmployeeLoginActivityInjectorBuilder> employeeLoginProvider;

  private Provider<LoanActivityInjectorBuilder> biometricProvider;

  /**
   * Subcomponent for the driving-licence screen. It is built from the module and activity its
   * builder captured. Each inject call hands the activity a fragment injector, a presenter built
   * over a view-model factory, and the app preferences.
   */
  private final class DrivingLicenseSubcomponentImpl implements DrivingLicenseActivitySubcomponent {
    private DrivingLicenseModule module;

    private DrivingLicenseActivity activity;

    /**
     * The constructor is private, so instances come only from the builder's build(), which has
     * already checked that an activity was seeded.
     */
    private DrivingLicenseSubcomponentImpl(DrivingLicenseSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The map passed here is always empty, as it is for every screen in this class.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    /**
     * Reads all six repository and preference providers on each call. Each presenter() call asks
     * the provider method for a factory again, because nothing here keeps the earlier one.
     */
    private ViewModelProvider.Factory viewModelFactory(
        ) {
      return DrivingLicenseViewModelFactoryProvider.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
    }

    /**
     * Built around the activity seeded into the builder, not the instance later passed to
     * inject(). If the two differ, the presenter wraps the seeded one.
     */
    private DrivingLicenseApi presenter(
        ) {
      return DrivingLicensePresenterProvider.providePresenter(module, activity, viewModelFactory());
    }

    /**
     * Copies references out of the builder. Seeding the builder again after build() does not
     * change a subcomponent that already exists.
     */
    private void initialize(final DrivingLicenseSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * The fragment injector goes in first, then the presenter, then the preferences. Building the
     * presenter calls both provider methods and all six providers before the preferences provider
     * is read.
     */
    private DrivingLicenseActivity injectActivity(DrivingLicenseActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      DrivingLicenseActivityInjector.injectPresenter(instance, presenter());
      DrivingLicenseActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    /**
     * Members are injected into this parameter, while the presenter still wraps the activity
     * seeded into the builder.
     */
    @Override
    public void inject(DrivingLicenseActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * The module is optional and falls back to a new instance. The activity must be seeded before
   * build(), or build() throws.
   */
  private final class DrivingLicenseSubcomponentBuilder extends DrivingLicenseActivityInjectorBuilder {
    private DrivingLicenseModule module;

    private DrivingLicenseActivity activity;

    @Override
    public DrivingLicenseActivitySubcomponent build() {
      // A module the caller set is kept. Only a missing one is replaced by a default.
      if (module == null) {
        this.module = new DrivingLicenseModule();
      }
      // Fails fast with the activity's canonical class name in the message, because the presenter
      // needs a seeded activity to wrap.
      if (activity == null) {
        throw new IllegalStateException(DrivingLicenseActivity.class.getCanonicalName() + " must be set");
      }
      return new DrivingLicenseSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DrivingLicenseActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the voter-ID screen, with the same shape as the driving-licence one. The
   * presenter is typed as TelnoNixContract.
   */
  private final class VoterIdSubcomponentImpl implements VoterIdSubcomponent {
    private VoterIdModule module;

    private VoterIdActivity activity;

    private VoterIdSubcomponentImpl(VoterIdSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory(
        ) {
      // Same six dependencies, in the same order, as the driving-licence factory.
      return VoterIdFactoryProvider.provideFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
    }

    /**
     * Declared as TelnoNixContract, so VoterIdActivityInjector.injectPresenter has to accept
     * that type.
     */
    private TelnoNixContract presenter(
        ) {
      return VoterIdViewModelProvider.provideViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final VoterIdSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * Same order as the other screens: fragment injector, presenter, preferences.
     */
    private VoterIdActivity injectActivity(VoterIdActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      VoterIdActivityInjector.injectPresenter(instance, presenter());
      VoterIdActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(VoterIdActivity activity) {
      injectActivity(activity);
    }
  }

  private final class VoterIdSubcomponentBuilder extends VoterIdSubcomponent.Builder {
    private VoterIdModule module;

    private VoterIdActivity activity;

    @Override
    public VoterIdSubcomponent build() {
      // Defaults to a new VoterIdModule when none was set.
      if (module == null) {
        this.module = new VoterIdModule();
      }
      // An activity must have been seeded through seedInstance before build().
      if (activity == null) {
        throw new IllegalStateException(VoterIdActivity.class.getCanonicalName() + " must be set");
      }
      return new VoterIdSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VoterIdActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the KYC option selection screen. Its module is a KycOptionProvider, and its
   * factory comes from KYCOptionViewModelModule.
   */
  private final class KycOptionSelectionSubcomponentImpl implements KYCOptionSelectionActivitySubcomponent {
    private KycOptionProvider module;

    private KYCOptionSelectionActivity activity;

    private KycOptionSelectionSubcomponentImpl(KycOptionSelectionSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory(
        ) {
      // Each call reads all six providers, so a new factory is requested whenever a presenter is
      // built.
      return KYCOptionViewModelModule.provideKYCOptionViewModel(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
    }

    private KYCOptionPresenter presenter(
        ) {
      // Uses the seeded activity. The presenter is typed as KYCOptionPresenter.
      return KYCOptionSelectionProvider.provideKYCOptionSelection(module, activity, viewModelFactory());
    }

    private void initialize(final KycOptionSelectionSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    /**
     * Injection goes through KYCOptionSelectionActivityMembersInjector rather than
     * BaseActivityMembersInjector, except for the fragment injector.
     */
    private KYCOptionSelectionActivity injectActivity(KYCOptionSelectionActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      KYCOptionSelectionActivityMembersInjector.injectPresenter(instance, presenter());
      KYCOptionSelectionActivityMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(KYCOptionSelectionActivity activity) {
      injectActivity(activity);
    }
  }

  private final class KycOptionSelectionSubcomponentBuilder extends KYCOptionSelectionActivitySubcomponentBuilder {
    private KycOptionProvider module;

    private KYCOptionSelectionActivity activity;

    @Override
    public KYCOptionSelectionActivitySubcomponent build() {
      // Defaults to a new KycOptionProvider when none was set.
      if (module == null) {
        this.module = new KycOptionProvider();
      }
      // build() throws unless an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(KYCOptionSelectionActivity.class.getCanonicalName() + " must be set");
      }
      return new KycOptionSelectionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(KYCOptionSelectionActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the new KYC instruction screen. Its activity field is spelled activty, the
   * same as in its builder, and initialize() copies that field by name.
   */
  private final class NewKycInstructionSubcomponentImpl implements NewKycInstructionActivitySubcomponent {
    private NewKycInstructionModule module;

    private NewKYCInstructionActivty activty;

    private NewKycInstructionSubcomponentImpl(NewKycInstructionSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory(
        ) {
      // Six dependencies, in the same order as the driving-licence and voter-ID factories.
      return KycViewModelFactoryProvider.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
    }

    private KycDataRepository presenter(
        ) {
      // The presenter is typed as KycDataRepository and wraps the seeded activty.
      return NewKycInstructionPresenterProvider.providePresenter(module, activty, viewModelFactory());
    }

    private void initialize(final NewKycInstructionSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activty = builder.activty;
    }

    private NewKYCInstructionActivty injectActivity(NewKYCInstructionActivty instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The value from presenter() is injected through injectKycRepository.
      NewKYCInstructionActivityInjector.injectKycRepository(instance, presenter());
      NewKYCInstructionActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(NewKYCInstructionActivty activty) {
      injectActivity(activty);
    }
  }

  private final class NewKycInstructionSubcomponentBuilder extends NewKycInstructionActivityInjectorBuilder {
    private NewKycInstructionModule module;

    private NewKYCInstructionActivty activty;

    @Override
    public NewKycInstructionActivitySubcomponent build() {
      // Defaults to a new NewKycInstructionModule when none was set.
      if (module == null) {
        this.module = new NewKycInstructionModule();
      }
      // build() throws unless an activty was seeded.
      if (activty == null) {
        throw new IllegalStateException(NewKYCInstructionActivty.class.getCanonicalName() + " must be set");
      }
      return new NewKycInstructionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewKYCInstructionActivty instance) {
      this.activty = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the message screen. Its factory takes four dependencies instead of six.
   */
  private final class MessageScreenSubcomponentImpl implements MessageScreenActivitySubcomponent {
    private MessageScreenModule module;

    private MessageScreenActivity activity;

    private MessageScreenSubcomponentImpl(MessageScreenSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory(
        ) {
      // Only the remote repository, loan repository, app preferences and location preferences, in
      // that order. The loan and user preferences providers are not read for this screen.
      return MessageScreenViewModelFactoryProvider.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private ConsentViewModel presenter(
        ) {
      // The presenter is typed as ConsentViewModel and wraps the seeded activity.
      return MessageScreenPresenterProvider.providePresenter(module, activity, viewModelFactory());
    }

    private void initialize(final MessageScreenSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    private MessageScreenActivity injectActivity(MessageScreenActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The ConsentViewModel from presenter() is the value passed to injectViewModelFactory.
      MessageScreenActivityInjector.injectViewModelFactory(instance, presenter());
      MessageScreenActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(MessageScreenActivity activity) {
      injectActivity(activity);
    }
  }

  private final class MessageScreenSubcomponentBuilder extends MessageScreenActivityInjectorBuilder {
    private MessageScreenModule module;

    private MessageScreenActivity activity;

    @Override
    public MessageScreenActivitySubcomponent build() {
      // Defaults to a new MessageScreenModule when none was set.
      if (module == null) {
        this.module = new MessageScreenModule();
      }
      // build() throws unless an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(MessageScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageScreenSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageScreenActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the click-wrap e-sign screen. It is the only screen here that also receives
   * location preferences as a member.
   */
  private final class GarreMexESignSubcomponentImpl implements GarreMexESignActivitySubcomponent {
    private GarreMexESignViewModelModule module;

    private GarreMexESignActivity activity;

    private GarreMexESignSubcomponentImpl(GarreMexESignSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory(
        ) {
      // The loan repository comes before the remote repository here, which is the reverse of the
      // other screens. The order follows this provider method's parameter list.
      return GarreMexESignViewModelFactoryProvider.provideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private GarreMexESignViewModel presenter(
        ) {
      // The presenter is typed as GarreMexESignViewModel and wraps the seeded activity.
      return GarreMexESignPresenterFactory.provideGarreMexESignPresenter(module, activity, viewModelFactory());
    }

    private void initialize(final GarreMexESignSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    private GarreMexESignActivity injectActivity(GarreMexESignActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      GarreMexESignActivityInjector.injectViewModel(instance, presenter());
      GarreMexESignActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      // Location preferences are injected directly, in addition to being passed to the factory
      // above.
      GarreMexESignActivityInjector.injectLocationPreferences(instance, locationPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(GarreMexESignActivity activity) {
      injectActivity(activity);
    }
  }

  /**
   * Builder here is the class imported from GarreMexESignActivitySubcomponent.
   */
  private final class GarreMexESignSubcomponentBuilder extends Builder {
    private GarreMexESignViewModelModule module;

    private GarreMexESignActivity activity;

    @Override
    public GarreMexESignActivitySubcomponent build() {
      // Defaults to a new GarreMexESignViewModelModule when none was set.
      if (module == null) {
        this.module = new GarreMexESignViewModelModule();
      }
      // build() throws unless an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(GarreMexESignActivity.class.getCanonicalName() + " must be set");
      }
      return new GarreMexESignSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GarreMexESignActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the KYC instruction screen. Its module is a KycViewModelFactory instance,
   * created in build() when absent.
   */
  private final class KycInstructionSubcomponentImpl implements KycInstructionActivitySubcomponent {
    private KycViewModelFactory module;

    private KycInstructionActivity activity;

    private KycInstructionSubcomponentImpl(KycInstructionSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory(
        ) {
      // Reads all six providers, in the same order as the other six-argument screens.
      return KycFactoryProvider.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
    }

    private KycRepository presenter(
        ) {
      // The presenter is typed as KycRepository and wraps the seeded activity.
      return KycRepositoryProvider.provideKycRepository(module, activity, viewModelFactory());
    }

    private void initialize(final KycInstructionSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    private KycInstructionActivity injectActivity(KycInstructionActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The value from presenter() is injected through injectRepository.
      KycInstructionInjector.injectRepository(instance, presenter());
      KycInstructionInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(KycInstructionActivity activity) {
      injectActivity(activity);
    }
  }

  private final class KycInstructionSubcomponentBuilder extends KycInstructionActivityInjectorBuilder {
    private KycViewModelFactory module;

    private KycInstructionActivity activity;

    @Override
    public KycInstructionActivitySubcomponent build() {
      // Defaults to a new KycViewModelFactory when none was set.
      if (module == null) {
        this.module = new KycViewModelFactory();
      }
      // build() throws unless an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(KycInstructionActivity.class.getCanonicalName() + " must be set");
      }
      return new KycInstructionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(KycInstructionActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the add-bank screen. The presenter is typed as AddBankViewModel.
   */
  private final class AddNewBankSubcomponentImpl implements AddNewBankSubcomponent {
    private AddBankModule module;

    private AddNewBankActivity activity;

    private AddNewBankSubcomponentImpl(AddNewBankSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory(
        ) {
      // Six dependencies, in the usual order: remote, loan, loan preferences, app preferences,
      // location preferences, user preferences.
      return AddBankViewModelFactoryProvider.provideFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
    }

    private AddBankViewModel presenter(
        ) {
      return AddBankViewModelProvider.provideViewModel(module, activity, viewModelFactory());
    }

    private void initialize(final AddNewBankSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    private AddNewBankActivity injectActivity(AddNewBankActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The AddBankViewModel from presenter() is injected through injectViewModel.
      AddNewBankActivityInjector.injectViewModel(instance, presenter());
      AddNewBankActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(AddNewBankActivity activity) {
      injectActivity(activity);
    }
  }

  private final class AddNewBankSubcomponentBuilder extends AddNewBankSubcomponent.Builder {
    private AddBankModule module;

    private AddNewBankActivity activity;

    @Override
    public AddNewBankSubcomponent build() {
      // Defaults to a new AddBankModule when none was set.
      if (module == null) {
        this.module = new AddBankModule();
      }
      // build() throws unless an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(AddNewBankActivity.class.getCanonicalName() + " must be set");
      }
      return new AddNewBankSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddNewBankActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the select-bank screen. Its presenter is a SelectBankViewModel built by
   * SelectBankPresenterFactory.
   */
  private final class SelectBankSubcomponentImpl implements SelectBankActivitySubcomponent {
    private SelectBankViewModelModule module;

    private SelectBankActivity activity;

    private SelectBankSubcomponentImpl(SelectBankSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory(
        ) {
      // Same six dependencies and order as the add-bank factory.
      return SelectBankViewModelFactoryProvider.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
    }

    private SelectBankViewModel presenter(
        ) {
      return SelectBankPresenterFactory.provideSelectBankPresenter(module, activity, viewModelFactory());
    }

    private void initialize(final SelectBankSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    private SelectBankActivity injectActivity(SelectBankActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The SelectBankViewModel from presenter() is injected through injectViewModel.
      SelectBankActivityInjector.injectViewModel(instance, presenter());
      SelectBankActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectBankActivity activity) {
      injectActivity(activity);
    }
  }

  private final class SelectBankSubcomponentBuilder extends SelectBankActivitySubcomponent.Builder {
    private SelectBankViewModelModule module;

    private SelectBankActivity activity;

    @Override
    public SelectBankActivitySubcomponent build() {
      // Defaults to a new SelectBankViewModelModule when none was set.
      if (module == null) {
        this.module = new SelectBankViewModelModule();
      }
      // build() throws unless an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(SelectBankActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectBankSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectBankActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the new bank selection screen. Its module type is the ViewModelModule from
   * app.di.bank.
   */
  private final class NewBankSelectionSubcomponentImpl implements NewBankSelectionActivitySubcomponent {
    private ViewModelModule module;

    private NewBankSelectionActivity activity;

    private NewBankSelectionSubcomponentImpl(NewBankSelectionSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory(
        ) {
      // Six dependencies, in the usual order.
      return BankViewModelFactoryProvider.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
    }

    private BankDataRepository presenter(
        ) {
      // The presenter is typed as BankDataRepository and wraps the seeded activity.
      return BankSelectionPresenterProvider.providePresenter(module, activity, viewModelFactory());
    }

    private void initialize(final NewBankSelectionSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    private NewBankSelectionActivity injectActivity(NewBankSelectionActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The value from presenter() is injected through injectRepository.
      NewBankSelectionActivityInjector.injectRepository(instance, presenter());
      NewBankSelectionActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(NewBankSelectionActivity activity) {
      injectActivity(activity);
    }
  }

  private final class NewBankSelectionSubcomponentBuilder extends NewBankSelectionActivityInjectorBuilder {
    private ViewModelModule module;

    private NewBankSelectionActivity activity;

    @Override
    public NewBankSelectionActivitySubcomponent build() {
      // Defaults to a new ViewModelModule when none was set.
      if (module == null) {
        this.module = new ViewModelModule();
      }
      // build() throws unless an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(NewBankSelectionActivity.class.getCanonicalName() + " must be set");
      }
      return new NewBankSelectionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewBankSelectionActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for the e-mandate retry screen. Unlike the others, it injects no preferences into
   * the activity.
   */
  private final class ValbemexRetrySubcomponentImpl implements ValbemexRetryActivitySubcomponent {
    private ValbemexRetryModule module;

    private ValbemexRetryActivity activity;

    private ValbemexRetrySubcomponentImpl(ValbemexRetrySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory(
        ) {
      // Four dependencies with the loan repository first, matching the click-wrap screen's order
      // rather than the six-argument screens.
      return ValbemexRetryViewModelFactoryProvider.provideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private ValbemexRetryPresenter presenter(
        ) {
      // The presenter is typed as ValbemexRetryPresenter and wraps the seeded activity.
      return ValbemexRetryPresenterProvider.providePresenter(module, activity, viewModelFactory());
    }

    private void initialize(final ValbemexRetrySubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    private ValbemexRetryActivity injectActivity(ValbemexRetryActivity instance) {
      BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // Only the fragment injector and the presenter are set. The app preferences provider is read
      // here only through the factory above.
      ValbemexRetryActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }

    @Override
    public void inject(ValbemexRetryActivity activity) {
      injectActivity(activity);
    }
  }

  private final class ValbemexRetrySubcomponentBuilder extends ValbemexRetryActivityInjectorBuilder {
    private ValbemexRetryModule module;

    private ValbemexRetryActivity activity;

    @Override
    public ValbemexRetryActivitySubcomponent build() {
      // Defaults to a new ValbemexRetryModule when none was set.
      if (module == null) {
        this.module = new ValbemexRetryModule();
      }
      // build() throws unless an activity was seeded.
      if (activity == null) {
        throw new IllegalStateException(ValbemexRetryActivity.class.getCanonicalName() + " must be set");
      }
      return new ValbemexRetrySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ValbemexRetryActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }
}
