package app.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.address2.OfficeAddressDataRepository;
import app.address2.OfficeAddressInjector;
import app.creditreport.FreeCreditReportModule;
import app.creditreport.FreeCreditReportPresenterModule;
import app.creditreport.FreeCreditReportSubComponent;
import app.creditreport.FreeCreditReportViewModelModule;
import app.torvolin.TorvolinKYCPresenterFactory;
import app.torvolin.TorvolinKYCSubcomponent;
import app.torvolin.TorvolinKYCViewModelFactory;
import app.torvolin.TorvolinViewModelProvider;
import app.di.entry.EntryActivitySubcomponent;
import app.di.home.HomeActivitySubcomponent;
import app.faceverification.FaceVerificationInstructionInjector;
import app.faceverification.FaceVerificationSource;
import app.verification.viewmodel.FaceVerificationInstructionPresenterModule;
import app.verification.viewmodel.FaceVerificationInstructionSubComponent;
import app.verification.viewmodel.FaceVerificationInstructionViewModelModule;
import app.verification.viewmodel.ViewModelModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.injection.address.MailingAddressInjector;
import app.injection.address.MailingAddressPresenter;
import app.loan.history.PaymentHistoryModule;
import app.loan.history.PaymentHistoryPresenterFactory;
import app.loan.history.PaymentHistorySubcomponent;
import app.loan.history.PaymentHistoryViewModelFactory;
import app.loan.otherdetails.NewOtherDetailsActivityInjector;
import app.loan.otherdetails.NewOtherDetailsPresenter;
import app.loan.viewmodel.LoanViewModelProvider;
import app.loan.viewmodel.NewOfficeMapsPresenterModule;
import app.loan.viewmodel.NewOfficeMapsSubComponent;
import app.loan.viewmodel.NewOfficeMapsViewModelModule;
import app.mailingaddress.MailingAddressActivitySubcomponent;
import app.mailingaddress.MailingAddressModule;
import app.mailingaddress.MailingAddressPresenterFactory;
import app.mailingaddress.MailingAddressViewModelFactory;
import app.officeaddress.OfficeAddressPresenterModule;
import app.officeaddress.OfficeAddressSubComponent;
import app.officeaddress.OfficeAddressViewModelFactory;
import app.officeaddress.OfficeAddressViewModelModule;
import app.otherdetails.NewOtherDetailsModule;
import app.otherdetails.NewOtherDetailsPresenterModule;
import app.otherdetails.NewOtherDetailsSubComponent;
import app.otherdetails.NewOtherDetailsViewModelModule;
import app.payment.PaymentHistoryInjector;
import app.payment.PaymentHistoryProvider;
import app.splash.SplashActivitySubcomponent;
import app.pelsano.PelsaNoProvidesFactory;
import app.pelsano.PelsaNoSubcomponent;
import app.pelsano.PelsaNoViewModelFactory;
import app.pelsano.PelsaNoViewModelFactory2;
import app.verification.PelsaNoActivityMembersInjector;
import app.verification.PelsaNoViewModel;
import address.dialog.OfficeAddressRepository;
import address.dialog.OfficeMapsInjector;
import com.ralnenor.simplycash.base.BaseActivityMembersInjector;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentHistoryActivity;
import com.ralnenor.simplycash.screens.bank.PelsaNo.PelsaNoActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingContract;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di.EDocumentPollingModule;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di.EDocumentPollingModule_ProvideEDocumentPollingViewModelFactory;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di.EDocumentPollingModule_ProvideEDocumentPollingViewModelFactoryFactory;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di.EDocumentPollingSubComponent;
import com.ralnenor.simplycash.screens.editAddress.MailingAddress.MailingAddressActivity;
import com.ralnenor.simplycash.screens.editAddress.NewOfficeAddresss.NewOfficeMapsActivity;
import com.ralnenor.simplycash.screens.editAddress.OfficeAddress.OfficeAddressActivity;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.TorvolinKYCViewModelBase;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivityInjector;
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification.FaceVerificationInstructionActivity;
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsNew.NewOtherDetailsActivity;
import com.ralnenor.simplycash.screens.web.CreditReportSource;
import com.ralnenor.simplycash.screens.web.FreeCreditReportActivity;
import com.ralnenor.simplycash.screens.web.FreeCreditReportActivityInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import employeelogin.EmployeeLoginActivitySubcomponent;
import java.util.Collections;
import loan.LoanActivitySubcomponent;

/**
 * Holds the app-wide providers that every activity sub-component below reads, because the nested
 * builders and implementations are inner classes of this component. Each screen gets one
 * Builder/Impl pair; the pairs differ only in module type, activity type and which providers they
 * pass on.
 */
public final class ActivityComponentImpl implements AppComponent {
    private Provider<RemoteRepository> remoteRepositoryProvider;

    private Provider<LoanRepository> loanRepositoryProvider;

    private Provider<LoanPreferences> loanPreferencesProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<LocationPreferences> locationPreferencesProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<SplashActivitySubcomponent.Builder> bindSplashInjectorProvider;

    private Provider<HomeActivitySubcomponent.Builder> bindHomeActivityProvider;

    private Provider<EntryActivitySubcomponent.Builder> bindEntryActivityInjectorProvider;

    private Provider<EmployeeLoginActivitySubcomponent.Builder> bindEmployeeLoginInjectorProvider;

    private Provider<LoanActivitySubcomponent.Builder> bindLoanActivityInjectorProvider;

    /**
     * Collects the module and the activity before build(). seedInstance is the only place the
     * activity is set, so build() fails unless it has been called first.
     */
    private final class PaymentHistorySubComponentBuilder extends PaymentHistorySubcomponent.PaymentHistorySubcomponentBuilder {
        private PaymentHistoryModule module;

        private PaymentHistoryActivity activity;

        @Override
        public PaymentHistorySubcomponent build() {
            // A module left unset falls back to a new default instance. This happens before the
            // activity check, so a build() that throws still leaves the default module on the
            // builder, and a later successful build() reuses it.
            if (module == null) {
                module = new PaymentHistoryModule();
            }
            // Without a seeded activity the sub-component cannot build its presenter. The message
            // uses the canonical class name, for example
            // "com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentHistoryActivity must
            // be set".
            if (activity == null) {
                throw new IllegalStateException(PaymentHistoryActivity.class.getCanonicalName() + " must be set");
            }
            return new PaymentHistorySubComponentImpl(this);
        }

        @Override
        public void seedInstance(PaymentHistoryActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Built once per seeded activity. It keeps the builder's module and activity and draws every
     * other dependency from the outer component's providers at the moment inject runs.
     */
    private final class PaymentHistorySubComponentImpl implements PaymentHistorySubcomponent {
        private PaymentHistoryModule module;

        private PaymentHistoryActivity activity;

        /**
         * Calls get() on four shared providers (loan, remote, app preferences, location) every
         * time, so each call hands back a freshly built factory. The arguments follow the
         * parameter order of provideViewModelFactory and must be reordered if that signature
         * changes.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return PaymentHistoryViewModelFactory.provideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        /**
         * Builds a new presenter on each call from the module, the seeded activity and a new
         * factory. Nothing here caches it, so injecting the same activity twice replaces the field
         * with a different object.
         */
        private PaymentHistoryProvider viewModel() {
            return PaymentHistoryPresenterFactory.providePaymentHistoryPresenter(module, activity, viewModelFactory());
        }

        /**
         * The empty map means no fragment sub-components are bound here. A fragment that asks this
         * injector for injection finds no factory for its class.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private PaymentHistorySubComponentImpl(PaymentHistorySubComponentBuilder arg) {
            initialize(arg);
        }

        /**
         * Copies the builder's references once. Later changes to the builder do not reach a
         * component that is already built.
         */
        private void initialize(final PaymentHistorySubComponentBuilder arg) {
            this.module = arg.module;
            this.activity = arg.activity;
        }

        /**
         * The fragment injector is set first, ahead of the screen-specific fields, in every pair.
         * Keep new fields after it, so the base class's injector is present whenever the rest is
         * assigned.
         */
        private PaymentHistoryActivity injectActivity(PaymentHistoryActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            PaymentHistoryInjector.injectProvider(instance, viewModel());
            return instance;
        }

        @Override
        public void inject(PaymentHistoryActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * Same contract as the payment-history builder. The module type here is
     * PelsaNoViewModelFactory, and it is instantiated directly when unset.
     */
    private final class PelsaNoSubComponentBuilder extends PelsaNoSubcomponent.Builder {
        private PelsaNoViewModelFactory module;

        private PelsaNoActivity activity;

        @Override
        public PelsaNoSubcomponent build() {
            if (module == null) {
                module = new PelsaNoViewModelFactory();
            }
            if (activity == null) {
                throw new IllegalStateException(PelsaNoActivity.class.getCanonicalName() + " must be set");
            }
            return new PelsaNoSubComponentImpl(this);
        }

        @Override
        public void seedInstance(PelsaNoActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class PelsaNoSubComponentImpl implements PelsaNoSubcomponent {
        private PelsaNoViewModelFactory module;

        private PelsaNoActivity activity;

        /**
         * Uses all six shared providers, including loan and user preferences. The payment-history
         * and address screens pass only four.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return PelsaNoViewModelFactory2.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private PelsaNoViewModel viewModel() {
            return PelsaNoProvidesFactory.providePelsaNo(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private PelsaNoSubComponentImpl(PelsaNoSubComponentBuilder arg) {
            initialize(arg);
        }

        private void initialize(final PelsaNoSubComponentBuilder arg) {
            this.module = arg.module;
            this.activity = arg.activity;
        }

        /**
         * Preferences are injected before the view model on this screen. The Torvolin,
         * credit-report, office-address, other-details and e-document screens do the reverse, so
         * any setter that reads the other field sees a different state depending on the screen.
         */
        private PelsaNoActivity injectActivity(PelsaNoActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            PelsaNoActivityMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            PelsaNoActivityMembersInjector.injectViewModel(instance, viewModel());
            return instance;
        }

        @Override
        public void inject(PelsaNoActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * The builder is for InitTorvolinKYCActivity, but the module type stored here is
     * TorvolinViewModelProvider.
     */
    private final class InitTorvolinKYCSubComponentBuilder extends TorvolinKYCSubcomponent.Builder {
        private TorvolinViewModelProvider module;

        private InitTorvolinKYCActivity activity;

        @Override
        public TorvolinKYCSubcomponent build() {
            if (module == null) {
                module = new TorvolinViewModelProvider();
            }
            if (activity == null) {
                throw new IllegalStateException(InitTorvolinKYCActivity.class.getCanonicalName() + " must be set");
            }
            return new InitTorvolinKYCSubComponentImpl(this);
        }

        @Override
        public void seedInstance(InitTorvolinKYCActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class InitTorvolinKYCSubComponentImpl implements TorvolinKYCSubcomponent {
        private TorvolinViewModelProvider module;

        private InitTorvolinKYCActivity activity;

        /**
         * Six providers, in the order remote, loan, loan preferences, app preferences, location,
         * user. This matches the other six-argument factories in this file.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return TorvolinKYCViewModelFactory.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private TorvolinKYCViewModelBase viewModel() {
            return TorvolinKYCPresenterFactory.provideTorvolinKYCPresenter(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private InitTorvolinKYCSubComponentImpl(InitTorvolinKYCSubComponentBuilder arg) {
            initialize(arg);
        }

        private void initialize(final InitTorvolinKYCSubComponentBuilder arg) {
            this.module = arg.module;
            this.activity = arg.activity;
        }

        /**
         * The view model is assigned before preferences here, the opposite of the PelsaNo order.
         */
        private InitTorvolinKYCActivity injectActivity(InitTorvolinKYCActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            InitTorvolinKYCActivityInjector.injectViewModel(instance, viewModel());
            InitTorvolinKYCActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        @Override
        public void inject(InitTorvolinKYCActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * The module defaults to a new FreeCreditReportModule. The activity must be seeded before
     * build().
     */
    private final class FreeCreditReportSubComponentBuilder extends FreeCreditReportSubComponent.Builder {
        private FreeCreditReportModule module;

        private FreeCreditReportActivity activity;

        @Override
        public FreeCreditReportSubComponent build() {
            if (module == null) {
                module = new FreeCreditReportModule();
            }
            if (activity == null) {
                throw new IllegalStateException(FreeCreditReportActivity.class.getCanonicalName() + " must be set");
            }
            return new FreeCreditReportSubComponentImpl(this);
        }

        @Override
        public void seedInstance(FreeCreditReportActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class FreeCreditReportSubComponentImpl implements FreeCreditReportSubComponent {
        private FreeCreditReportModule module;

        private FreeCreditReportActivity activity;

        private ViewModelProvider.Factory viewModelFactory() {
            return FreeCreditReportViewModelModule.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        /**
         * Returns a CreditReportSource. The activity receives it through injectReportSource, not
         * through a view-model setter.
         */
        private CreditReportSource viewModel() {
            return FreeCreditReportPresenterModule.providePresenter(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private FreeCreditReportSubComponentImpl(FreeCreditReportSubComponentBuilder arg) {
            initialize(arg);
        }

        private void initialize(final FreeCreditReportSubComponentBuilder arg) {
            this.module = arg.module;
            this.activity = arg.activity;
        }

        private FreeCreditReportActivity injectActivity(FreeCreditReportActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            FreeCreditReportActivityInjector.injectReportSource(instance, viewModel());
            FreeCreditReportActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        @Override
        public void inject(FreeCreditReportActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * The module type is ViewModelModule, although the factory and presenter calls below are named
     * for face-verification instructions.
     */
    private final class FaceVerificationInstructionSubComponentBuilder extends FaceVerificationInstructionSubComponent.Builder {
        private ViewModelModule module;

        private FaceVerificationInstructionActivity activity;

        @Override
        public FaceVerificationInstructionSubComponent build() {
            if (module == null) {
                module = new ViewModelModule();
            }
            if (activity == null) {
                throw new IllegalStateException(FaceVerificationInstructionActivity.class.getCanonicalName() + " must be set");
            }
            return new FaceVerificationInstructionSubComponentImpl(this);
        }

        @Override
        public void seedInstance(FaceVerificationInstructionActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class FaceVerificationInstructionSubComponentImpl implements FaceVerificationInstructionSubComponent {
        private ViewModelModule module;

        private FaceVerificationInstructionActivity activity;

        private ViewModelProvider.Factory viewModelFactory() {
            return FaceVerificationInstructionViewModelModule.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private FaceVerificationSource viewModel() {
            return FaceVerificationInstructionPresenterModule.providePresenter(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private FaceVerificationInstructionSubComponentImpl(FaceVerificationInstructionSubComponentBuilder arg) {
            initialize(arg);
        }

        private void initialize(final FaceVerificationInstructionSubComponentBuilder arg) {
            this.module = arg.module;
            this.activity = arg.activity;
        }

        /**
         * Preferences go in before the view model, as on the PelsaNo, mailing-address and
         * office-maps screens.
         */
        private FaceVerificationInstructionActivity injectActivity(FaceVerificationInstructionActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            FaceVerificationInstructionInjector.injectPreferences(instance, appPreferencesProvider.get());
            FaceVerificationInstructionInjector.injectViewModel(instance, viewModel());
            return instance;
        }

        @Override
        public void inject(FaceVerificationInstructionActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * The builder stores an OfficeAddressViewModelFactory as its module. The actual
     * ViewModelProvider.Factory comes from OfficeAddressViewModelModule below.
     */
    private final class OfficeAddressSubComponentBuilder extends OfficeAddressSubComponent.Builder {
        private OfficeAddressViewModelFactory module;

        private OfficeAddressActivity activity;

        @Override
        public OfficeAddressSubComponent build() {
            if (module == null) {
                module = new OfficeAddressViewModelFactory();
            }
            if (activity == null) {
                throw new IllegalStateException(OfficeAddressActivity.class.getCanonicalName() + " must be set");
            }
            return new OfficeAddressSubComponentImpl(this);
        }

        @Override
        public void seedInstance(OfficeAddressActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class OfficeAddressSubComponentImpl implements OfficeAddressSubComponent {
        private OfficeAddressViewModelFactory module;

        private OfficeAddressActivity activity;

        /**
         * Four providers, in the order loan, remote, app preferences, location. This is the same
         * set the payment-history, mailing-address, office-maps and e-document screens use.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return OfficeAddressViewModelModule.provideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private OfficeAddressDataRepository viewModel() {
            return OfficeAddressPresenterModule.providePresenter(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private OfficeAddressSubComponentImpl(OfficeAddressSubComponentBuilder arg) {
            initialize(arg);
        }

        private void initialize(final OfficeAddressSubComponentBuilder arg) {
            this.module = arg.module;
            this.activity = arg.activity;
        }

        private OfficeAddressActivity injectActivity(OfficeAddressActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            OfficeAddressInjector.injectViewModel(instance, viewModel());
            OfficeAddressInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        @Override
        public void inject(OfficeAddressActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * Mailing-address builder. The module defaults to a new MailingAddressModule when none is
     * supplied.
     */
    private final class MailingAddressSubComponentBuilder extends MailingAddressActivitySubcomponent.Builder {
        private MailingAddressModule module;

        private MailingAddressActivity activity;

        @Override
        public MailingAddressActivitySubcomponent build() {
            if (module == null) {
                module = new MailingAddressModule();
            }
            if (activity == null) {
                throw new IllegalStateException(MailingAddressActivity.class.getCanonicalName() + " must be set");
            }
            return new MailingAddressSubComponentImpl(this);
        }

        @Override
        public void seedInstance(MailingAddressActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class MailingAddressSubComponentImpl implements MailingAddressActivitySubcomponent {
        private MailingAddressModule module;

        private MailingAddressActivity activity;

        private ViewModelProvider.Factory viewModelFactory() {
            return MailingAddressViewModelFactory.provideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private MailingAddressPresenter viewModel() {
            return MailingAddressPresenterFactory.providePresenter(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private MailingAddressSubComponentImpl(MailingAddressSubComponentBuilder arg) {
            initialize(arg);
        }

        private void initialize(final MailingAddressSubComponentBuilder arg) {
            this.module = arg.module;
            this.activity = arg.activity;
        }

        /**
         * Preferences are injected before the presenter for this screen.
         */
        private MailingAddressActivity injectActivity(MailingAddressActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            MailingAddressInjector.injectPreferences(instance, appPreferencesProvider.get());
            MailingAddressInjector.injectViewModel(instance, viewModel());
            return instance;
        }

        @Override
        public void inject(MailingAddressActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * The other-details builder. This is the only screen here whose activity also receives
     * LoanPreferences directly.
     */
    private final class NewOtherDetailsSubComponentBuilder extends NewOtherDetailsSubComponent.Builder {
        private NewOtherDetailsModule module;

        private NewOtherDetailsActivity activity;

        @Override
        public NewOtherDetailsSubComponent build() {
            if (module == null) {
                module = new NewOtherDetailsModule();
            }
            if (activity == null) {
                throw new IllegalStateException(NewOtherDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new NewOtherDetailsSubComponentImpl(this);
        }

        @Override
        public void seedInstance(NewOtherDetailsActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class NewOtherDetailsSubComponentImpl implements NewOtherDetailsSubComponent {
        private NewOtherDetailsModule module;

        private NewOtherDetailsActivity activity;

        private ViewModelProvider.Factory viewModelFactory() {
            return NewOtherDetailsViewModelModule.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private NewOtherDetailsPresenter viewModel() {
            return NewOtherDetailsPresenterModule.providePresenter(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private NewOtherDetailsSubComponentImpl(NewOtherDetailsSubComponentBuilder arg) {
            initialize(arg);
        }

        private void initialize(final NewOtherDetailsSubComponentBuilder arg) {
            this.module = arg.module;
            this.activity = arg.activity;
        }

        /**
         * Three fields follow the fragment injector: the presenter, then loan preferences, then
         * app preferences. Both preference objects come from the outer component's providers, read
         * at inject time.
         */
        private NewOtherDetailsActivity injectActivity(NewOtherDetailsActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            NewOtherDetailsActivityInjector.injectViewModel(instance, viewModel());
            NewOtherDetailsActivityInjector.injectLoanPreferences(instance, loanPreferencesProvider.get());
            NewOtherDetailsActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        @Override
        public void inject(NewOtherDetailsActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * The module type is LoanViewModelProvider, even though the activity is NewOfficeMapsActivity.
     */
    private final class NewOfficeMapsSubComponentBuilder extends NewOfficeMapsSubComponent.Builder {
        private LoanViewModelProvider module;

        private NewOfficeMapsActivity activity;

        @Override
        public NewOfficeMapsSubComponent build() {
            if (module == null) {
                module = new LoanViewModelProvider();
            }
            if (activity == null) {
                throw new IllegalStateException(NewOfficeMapsActivity.class.getCanonicalName() + " must be set");
            }
            return new NewOfficeMapsSubComponentImpl(this);
        }

        @Override
        public void seedInstance(NewOfficeMapsActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class NewOfficeMapsSubComponentImpl implements NewOfficeMapsSubComponent {
        private LoanViewModelProvider module;

        private NewOfficeMapsActivity activity;

        private ViewModelProvider.Factory viewModelFactory() {
            return NewOfficeMapsViewModelModule.provideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        /**
         * The presenter type is OfficeAddressRepository, from the address.dialog package. It is
         * distinct from the OfficeAddressDataRepository used by OfficeAddressActivity.
         */
        private OfficeAddressRepository viewModel() {
            return NewOfficeMapsPresenterModule.providePresenter(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private NewOfficeMapsSubComponentImpl(NewOfficeMapsSubComponentBuilder arg) {
            initialize(arg);
        }

        private void initialize(final NewOfficeMapsSubComponentBuilder arg) {
            this.module = arg.module;
            this.activity = arg.activity;
        }

        private NewOfficeMapsActivity injectActivity(NewOfficeMapsActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            OfficeMapsInjector.injectPreferences(instance, appPreferencesProvider.get());
            OfficeMapsInjector.injectViewModel(instance, viewModel());
            return instance;
        }

        @Override
        public void inject(NewOfficeMapsActivity instance) {
            injectActivity(instance);
        }
    }

    /**
     * The e-document polling builder follows the same set-module-then-check-activity order as the
     * others.
     */
    private final class EDocumentPollingSubComponentBuilder extends EDocumentPollingSubComponent.Builder {
        private EDocumentPollingModule module;

        private EDocumentPollingActivity activity;

        @Override
        public EDocumentPollingSubComponent build() {
            if (module == null) {
                module = new EDocumentPollingModule();
            }
            if (activity == null) {
                throw new IllegalStateException(EDocumentPollingActivity.class.getCanonicalName() + " must be set");
            }
            return new EDocumentPollingSubComponentImpl(this);
        }

        @Override
        public void seedInstance(EDocumentPollingActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class EDocumentPollingSubComponentImpl implements EDocumentPollingSubComponent {
        private EDocumentPollingModule module;

        private EDocumentPollingActivity activity;

        /**
         * Reached through the static proxy method on the module's factory class, not through a
         * direct module call. The four provider arguments must stay in the proxy's parameter
         * order.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return EDocumentPollingModule_ProvideEDocumentPollingViewModelFactoryFactory.proxyProvideEDocumentPollingViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private EDocumentPollingContract.ViewModel viewModel() {
            return EDocumentPollingModule_ProvideEDocumentPollingViewModelFactory.proxyProvideEDocumentPollingViewModel(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private EDocumentPollingSubComponentImpl(EDocumentPollingSubComponentBuilder arg) {
            initialize(arg);
        }

        private void initialize(final EDocumentPollingSubComponentBuilder arg) {
            this.module = arg.module;
            this.activity = arg.activity;
        }

        /**
         * The view model is set before app preferences. Both setters come from
         * EDocumentPollingActivity_MembersInjector.
         */
        private EDocumentPollingActivity injectActivity(EDocumentPollingActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            EDocumentPollingActivity_MembersInjector.injectViewModel(instance, viewModel());
            EDocumentPollingActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        @Override
        public void inject(EDocumentPollingActivity instance) {
            injectActivity(instance);
        }
    }
}
