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
import com.ralnenor.simplycash.screens.calleBex.AadharVerificationActivity;
import com.ralnenor.simplycash.screens.calleBex.addharVerificationSuccess.AadhaarVerSuccessActivity;
import com.ralnenor.simplycash.screens.bank.BankDetails.BankDetailsActivity;
import com.ralnenor.simplycash.screens.bank.DraneniaBankDetails.DraneniaModeSelectionActivity;
import com.ralnenor.simplycash.screens.campanyname.CompanyNameActivity;
import com.ralnenor.simplycash.screens.zaldeTra.permissions.ZaldeTraHelperActivity;
import com.ralnenor.simplycash.screens.editAddress.EditAddressActivity;
import com.ralnenor.simplycash.screens.otherdetails.OtherDetailsActivity;
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity;
import com.ralnenor.simplycash.screens.personaldetails.personalDetailsStatusScreen.PersonalDetailsStatusActivity;
import com.ralnenor.simplycash.screens.belviVelStatus.BelviVelSubmitStatusActivity;
import com.ralnenor.simplycash.screens.alnoTroSubmit.AlnoTroSubmitActivity;

import dagger.android.DispatchingAndroidInjector;
import java.util.Collections;

import personaldetailsdata.PersonalDetailsInjector;

import dranenia.DraneniaModeSelectionActivitySubcomponent;
import app.dranenia.di.DraneniaViewModelFactory;
import dranenia.DraneniaViewModelFactoryProvider;
import dranenia.DraneniaViewModelProvider;
import app.masterdata.MasterDataViewModel;
import app.masterdata.DraneniaModeSelectionInjector;
import app.bankdetails.BankDetailsActivitySubcomponent;
import app.bankdetails.BankDetailsModule;
import app.bankdetails.BankDetailsProvider;
import app.bankdetails.BankDetailsViewModelModule;
import bank.BankDetailsViewState;
import bank.BankDetailsInjector;
import belvivel.BelviVelSubmitStatusActivitySubcomponent;
import app.belvivel.BelviVelStatusModule;
import belvivel.BelviVelStatusViewModelFactoryProvider;
import belvivel.BelviVelPresenterProvider;
import app.di.belvivel.BelviVelSubmitStatusActivityInjector;
import app.di.belvivel.BelviVelPresenter;
import companyname2.CompanyNameModule;
import companyname.CompanyNameViewModelProvider;
import companyname.CompanyNameViewModelFactoryProvider;
import companyname.CompanyNameActivitySubcomponent;
import company.CompanyNameInjector;
import app.company.CompanyDataSource;
import app.loan.LoanDataSource;
import loandata.AadhaarVerSuccessInjector;
import aadhaar.AadhaarViewModelFactory;
import aadhaar.AadhaarVerSuccessProvider;
import aadhaar.LoanViewModelProvider;
import callebex.AadharModule;
import callebex.AadharViewModelFactoryProvider;
import callebex.AadharViewModelProvider;
import callebex.AadharVerificationActivitySubcomponent;
import aadhar.inject.AadharVerificationMembersInjector;
import aadhar.inject.AadharVerificationDependencies;
import app.selvevio.ZaldeTraModule;
import app.selvevio.ZaldeTraHelperPresenterFactory;
import app.selvevio.ZaldeTraHelperViewModelFactory;
import app.zaldetra.ZaldeTraHelperInjector;
import app.zaldetra.ZaldeTraHelperViewModel;
import app.otherdetails.di.OtherDetailsInjector;
import app.otherdetails.di.OtherDetailsViewModel;
import otherdetails.di.OtherDetailsModule;
import otherdetails.OtherDetailsViewModelProvider;
import otherdetails.OtherDetailsViewModelFactoryProvider;
import otherdetails.OtherDetailsActivitySubcomponent;
import app.viewmodel.address.EditAddressViewModelFactory;
import editaddress.EditAddressViewModelProvider;
import editaddress.EditAddressViewModelFactoryProvider;
import editaddress.EditAddressActivitySubcomponent;
import app.address.AddressDataSource;
import address.AddressInjector;
import loan.status.LoanStatusContract;
import loanstatus.LoanStatusInjector;
import app.viewmodels.PersonalDetailsStatusViewModels;
import app.viewmodels.PersonalDetailsStatusViewModelProvider;
import app.viewmodels.PersonalDetailsFactoryProvider;
import app.inject.personaldetails.PersonalDetailsPresenterProvider;
import personaldetails.PersonalDetailsPresenterProvider_ProvideViewModelFactoryFactory;
import app.inject.personaldetails.PersonalDetailsViewModelProvider;
import app.personaldetails.data.AppViewModel;
import app.alnotro.factory.AlnoTroViewModels;
import app.alnotro.factory.AlnoTroSubmitProvider;
import app.alnotro.factory.AlnoTroViewModelFactoryProvider;
import loanprocess.LoanProcessViewModel;
import loanprocess.LoanProcessInjector;
import splash.SplashActivitySubcomponent;
import home.HomeActivitySubcomponent;
import app.di.entry.EntryActivitySubcomponent;
import employeelogin.EmployeeLoginActivitySubcomponent;
import loan.LoanActivitySubcomponent;

/**
 * Dagger component: holds the shared providers and builds one subcomponent per activity.
 */
public final class ActivityComponentImpl implements AppComponent {
    /**
     * These six providers are shared by every subcomponent in this class. Each view model factory
     * below calls get() on them when it is built, and this class keeps no copy of what they
     * return.
     */
    private javax.inject.Provider<LoanPreferences> loanPreferencesProvider;

    private javax.inject.Provider<AppPreferences> appPreferencesProvider;

    private javax.inject.Provider<LocationPreferences> locationPreferencesProvider;

    private javax.inject.Provider<RemoteRepository> remoteRepositoryProvider;

    private javax.inject.Provider<UserPreferences> userPreferencesProvider;

    private javax.inject.Provider<LoanRepository> loanRepositoryProvider;

    /**
     * Builder providers for five further activity subcomponents, each typed by that subcomponent's
     * own builder. The nested classes below do not read them.
     */
    private javax.inject.Provider<SplashActivitySubcomponent.SplashActivityInjectorBuilder> splashActivitySubcomponentBuilderProvider;

    private javax.inject.Provider<HomeActivitySubcomponent.HomeActivityInjectorBuilder> homeActivitySubcomponentBuilderProvider;

    private javax.inject.Provider<EntryActivitySubcomponent.EntryActivityInjectorBuilder> entryActivitySubcomponentBuilderProvider;

    private javax.inject.Provider<EmployeeLoginActivitySubcomponent.EmployeeLoginActivityInjectorBuilder> employeeLoginActivitySubcomponentBuilderProvider;

    private javax.inject.Provider<LoanActivitySubcomponent.LoanActivityInjectorBuilder> loanActivitySubcomponentBuilderProvider;

    /**
     * Builder for the Dranenia mode selection subcomponent. The module is optional and gets a
     * default. The activity is mandatory and must be seeded before build().
     */
    private final class DraneniaModeSelectionSubcomponentBuilder
            extends DraneniaModeSelectionActivitySubcomponent.DraneniaModeSelectionActivityInjectorBuilder {
        private DraneniaViewModelFactory module;

        private DraneniaModeSelectionActivity activity;

        @Override
        public DraneniaModeSelectionActivitySubcomponent build() {
            // A missing module is not an error. The default is created once per builder and then
            // kept, so a second build() on the same builder reuses that same module instance.
            if (module == null) {
                this.module = new DraneniaViewModelFactory();
            }
            // This check runs after the default module is created. A build without a seeded
            // activity throws IllegalStateException naming the activity class, and no subcomponent
            // is made.
            if (activity == null) {
                throw new IllegalStateException(DraneniaModeSelectionActivity.class.getCanonicalName() + " must be set");
            }
            return new DraneniaModeSelectionSubcomponent(this);
        }

        @Override
        public void seedInstance(DraneniaModeSelectionActivity instance) {
            // Only the latest seeded instance counts. Calling seedInstance again before build()
            // replaces the earlier one.
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one Dranenia mode selection activity. It copies module and activity from the
     * builder once, at construction. Later changes to the builder do not reach a subcomponent that
     * is already built.
     */
    private final class DraneniaModeSelectionSubcomponent implements DraneniaModeSelectionActivitySubcomponent {
        private DraneniaViewModelFactory module;

        private DraneniaModeSelectionActivity activity;

        private DraneniaModeSelectionSubcomponent(
                DraneniaModeSelectionSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Both values were checked or defaulted in build(), so neither is null here.
         */
        private void initialize(final DraneniaModeSelectionSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        /**
         * The parameter shadows the activity field. Members are injected into the instance passed
         * in, but the view model is built from the seeded field. The two are expected to be the
         * same object.
         */
        @Override
        public void inject(DraneniaModeSelectionActivity activity) {
            injectActivity(activity);
        }

        /**
         * The fragment injector is set first, then the view model, then preferences. The
         * preferences given to the activity and those given to the factory come from separate
         * get() calls.
         */
        private DraneniaModeSelectionActivity injectActivity(DraneniaModeSelectionActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            DraneniaModeSelectionInjector.injectViewModel(instance, presenter());
            DraneniaModeSelectionInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        /**
         * Each call builds a new view model factory. With one call per injection, every inject
         * gets its own factory.
         */
        private MasterDataViewModel presenter() {
            return DraneniaViewModelProvider.provideDraneniaViewModel(module, activity, viewModelFactory());
        }

        /**
         * The map is empty, so no fragment type is registered with this subcomponent's fragment
         * injector.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        /**
         * Arguments follow the provider's parameter order: remote repository, loan repository,
         * loan preferences, app preferences, location preferences, user preferences. Each type is
         * distinct, so swapping two of them fails to compile instead of passing the wrong object.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return DraneniaViewModelFactoryProvider.provideViewModelProviderFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }
    }

    /**
     * Builder for the bank details subcomponent. It follows the same rules: the module defaults
     * when absent, and build() throws if no activity was seeded.
     */
    private final class BankDetailsSubcomponentBuilder
            extends BankDetailsActivitySubcomponent.BankDetailsActivitySubcomponentBuilder {
        private BankDetailsModule module;

        private BankDetailsActivity activity;

        @Override
        public BankDetailsActivitySubcomponent build() {
            if (module == null) {
                this.module = new BankDetailsModule();
            }
            if (activity == null) {
                throw new IllegalStateException(BankDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new BankDetailsSubcomponent(this);
        }

        @Override
        public void seedInstance(BankDetailsActivity instance) {
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one bank details activity. Module and activity are fixed at construction.
     */
    private final class BankDetailsSubcomponent implements BankDetailsActivitySubcomponent {
        private BankDetailsModule module;

        private BankDetailsActivity activity;

        private BankDetailsSubcomponent(
                BankDetailsSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final BankDetailsSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(BankDetailsActivity activity) {
            injectActivity(activity);
        }

        private BankDetailsActivity injectActivity(BankDetailsActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            // Only the view model is injected into this activity; no preferences are set on it
            // directly. The factory still receives all six shared values.
            BankDetailsInjector.injectViewModel(instance, presenter());
            return instance;
        }

        private BankDetailsViewState presenter() {
            return BankDetailsProvider.provideBankDetails(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Same six dependencies, in the same order as the Dranenia factory.
            return BankDetailsViewModelModule.provideBankViewModel(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }
    }

    /**
     * Builder for the pre-sanction submit status subcomponent. The module defaults when absent,
     * and the activity is required.
     */
    private final class BelviVelSubmitStatusSubcomponentBuilder
            extends BelviVelSubmitStatusActivitySubcomponent.BelviVelSubmitStatusActivityInjectorBuilder {
        private BelviVelStatusModule module;

        private BelviVelSubmitStatusActivity activity;

        @Override
        public BelviVelSubmitStatusActivitySubcomponent build() {
            if (module == null) {
                this.module = new BelviVelStatusModule();
            }
            if (activity == null) {
                throw new IllegalStateException(BelviVelSubmitStatusActivity.class.getCanonicalName() + " must be set");
            }
            return new BelviVelSubmitStatusSubcomponent(this);
        }

        @Override
        public void seedInstance(BelviVelSubmitStatusActivity instance) {
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one pre-sanction submit status activity. Module and activity are copied
     * once from the builder.
     */
    private final class BelviVelSubmitStatusSubcomponent implements BelviVelSubmitStatusActivitySubcomponent {
        private BelviVelStatusModule module;

        private BelviVelSubmitStatusActivity activity;

        private BelviVelSubmitStatusSubcomponent(
                BelviVelSubmitStatusSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final BelviVelSubmitStatusSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(BelviVelSubmitStatusActivity activity) {
            injectActivity(activity);
        }

        private BelviVelSubmitStatusActivity injectActivity(BelviVelSubmitStatusActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            // The presenter is set before preferences. The presenter's factory takes its own app
            // preferences from a separate get().
            BelviVelSubmitStatusActivityInjector.injectPresenter(instance, presenter());
            BelviVelSubmitStatusActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        private BelviVelPresenter presenter() {
            return BelviVelPresenterProvider.provideBelviVelPresenter(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            return BelviVelStatusViewModelFactoryProvider.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }
    }

    /**
     * Builder for the company name subcomponent. The module defaults when absent, and the activity
     * is required.
     */
    private final class CompanyNameSubcomponentBuilder
            extends CompanyNameActivitySubcomponent.CompanyNameActivityInjectorBuilder {
        private CompanyNameModule module;

        private CompanyNameActivity activity;

        @Override
        public CompanyNameActivitySubcomponent build() {
            if (module == null) {
                this.module = new CompanyNameModule();
            }
            if (activity == null) {
                throw new IllegalStateException(CompanyNameActivity.class.getCanonicalName() + " must be set");
            }
            return new CompanyNameSubcomponent(this);
        }

        @Override
        public void seedInstance(CompanyNameActivity instance) {
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one company name activity. Module and activity are copied once from the
     * builder.
     */
    private final class CompanyNameSubcomponent implements CompanyNameActivitySubcomponent {
        private CompanyNameModule module;

        private CompanyNameActivity activity;

        private CompanyNameSubcomponent(
                CompanyNameSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final CompanyNameSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(CompanyNameActivity activity) {
            injectActivity(activity);
        }

        private CompanyNameActivity injectActivity(CompanyNameActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            // presenter() returns a CompanyDataSource, which is what the activity receives as its
            // data source.
            CompanyNameInjector.injectDataSource(instance, presenter());
            CompanyNameInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        private CompanyDataSource presenter() {
            return CompanyNameViewModelProvider.provideCompanyNameViewModel(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            return CompanyNameViewModelFactoryProvider.provideCompanyNameViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }
    }

    /**
     * Builder for the other details subcomponent. The module defaults when absent, and the
     * activity is required.
     */
    private final class OtherDetailsSubcomponentBuilder
            extends OtherDetailsActivitySubcomponent.OtherDetailsActivityInjectorBuilder {
        private OtherDetailsModule module;

        private OtherDetailsActivity activity;

        @Override
        public OtherDetailsActivitySubcomponent build() {
            if (module == null) {
                this.module = new OtherDetailsModule();
            }
            if (activity == null) {
                throw new IllegalStateException(OtherDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new OtherDetailsSubcomponent(this);
        }

        @Override
        public void seedInstance(OtherDetailsActivity instance) {
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one other details activity. Module and activity are copied once from the
     * builder.
     */
    private final class OtherDetailsSubcomponent implements OtherDetailsActivitySubcomponent {
        private OtherDetailsModule module;

        private OtherDetailsActivity activity;

        private OtherDetailsSubcomponent(
                OtherDetailsSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final OtherDetailsSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(OtherDetailsActivity activity) {
            injectActivity(activity);
        }

        private OtherDetailsActivity injectActivity(OtherDetailsActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            OtherDetailsInjector.injectViewModel(instance, presenter());
            // Loan preferences and app preferences are injected into the activity directly as well
            // as into the factory. Each comes from its own get() call.
            OtherDetailsInjector.injectLoanPreferences(instance, loanPreferencesProvider.get());
            OtherDetailsInjector.injectAppPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        private OtherDetailsViewModel presenter() {
            return OtherDetailsViewModelProvider.provideOtherDetailsViewModel(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            return OtherDetailsViewModelFactoryProvider.provideOtherDetailsViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }
    }

    /**
     * Builder for the pre-sanction submit subcomponent. The module defaults when absent, and the
     * activity is required.
     */
    private final class AlnoTroSubmitSubcomponentBuilder
            extends alnotro.AlnoTroSubmitSubcomponent.SubcomponentBuilder {
        private AlnoTroViewModels module;

        private AlnoTroSubmitActivity activity;

        @Override
        public alnotro.AlnoTroSubmitSubcomponent build() {
            if (module == null) {
                this.module = new AlnoTroViewModels();
            }
            if (activity == null) {
                throw new IllegalStateException(AlnoTroSubmitActivity.class.getCanonicalName() + " must be set");
            }
            return new AlnoTroSubmitSubcomponent(this);
        }

        @Override
        public void seedInstance(AlnoTroSubmitActivity instance) {
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one pre-sanction submit activity. Module and activity are copied once from
     * the builder.
     */
    private final class AlnoTroSubmitSubcomponent implements alnotro.AlnoTroSubmitSubcomponent {
        private AlnoTroViewModels module;

        private AlnoTroSubmitActivity activity;

        private AlnoTroSubmitSubcomponent(
                AlnoTroSubmitSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final AlnoTroSubmitSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(AlnoTroSubmitActivity activity) {
            injectActivity(activity);
        }

        private AlnoTroSubmitActivity injectActivity(AlnoTroSubmitActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            // The activity receives a loan process view model through the loan process injector,
            // not an injector named for this screen.
            LoanProcessInjector.injectViewModel(instance, presenter());
            return instance;
        }

        private LoanProcessViewModel presenter() {
            return AlnoTroSubmitProvider.provideLoanProcessViewModel(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Only four dependencies are passed, with the loan repository first and the remote
            // repository second, the reverse of the six-argument factories. No loan preferences or
            // user preferences reach this screen.
            return AlnoTroViewModelFactoryProvider.provideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }
    }

    /**
     * Builder for the personal details status subcomponent. The module defaults when absent, and
     * the activity is required.
     */
    private final class PersonalDetailsStatusSubcomponentBuilder
            extends personaldetailsstatus.PersonalDetailsStatusSubcomponent.Builder {
        private PersonalDetailsStatusViewModels module;

        private PersonalDetailsStatusActivity activity;

        @Override
        public personaldetailsstatus.PersonalDetailsStatusSubcomponent build() {
            if (module == null) {
                this.module = new PersonalDetailsStatusViewModels();
            }
            if (activity == null) {
                throw new IllegalStateException(PersonalDetailsStatusActivity.class.getCanonicalName() + " must be set");
            }
            return new PersonalDetailsStatusSubcomponent(this);
        }

        @Override
        public void seedInstance(PersonalDetailsStatusActivity instance) {
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one personal details status activity. Module and activity are copied once
     * from the builder.
     */
    private final class PersonalDetailsStatusSubcomponent implements personaldetailsstatus.PersonalDetailsStatusSubcomponent {
        private PersonalDetailsStatusViewModels module;

        private PersonalDetailsStatusActivity activity;

        private PersonalDetailsStatusSubcomponent(
                PersonalDetailsStatusSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final PersonalDetailsStatusSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(PersonalDetailsStatusActivity activity) {
            injectActivity(activity);
        }

        private PersonalDetailsStatusActivity injectActivity(PersonalDetailsStatusActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            // The activity's presenter is typed as LoanStatusContract and is set through the loan
            // status injector.
            LoanStatusInjector.injectPresenter(instance, presenter());
            return instance;
        }

        private LoanStatusContract presenter() {
            return PersonalDetailsStatusViewModelProvider.provideViewModel(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Same four dependencies, in the same order as the pre-sanction submit factory.
            return PersonalDetailsFactoryProvider.provideFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }
    }

    /**
     * Builder for the personal details subcomponent. The module defaults when absent, and the
     * activity is required.
     */
    private final class PersonalDetailsSubcomponentBuilder
            extends personaldetails.PersonalDetailsSubcomponent.PersonalDetailsSubcomponentBuilder {
        private PersonalDetailsPresenterProvider module;

        private PersonalDetailsActivity activity;

        @Override
        public personaldetails.PersonalDetailsSubcomponent build() {
            if (module == null) {
                this.module = new PersonalDetailsPresenterProvider();
            }
            if (activity == null) {
                throw new IllegalStateException(PersonalDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new PersonalDetailsSubcomponent(this);
        }

        @Override
        public void seedInstance(PersonalDetailsActivity instance) {
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one personal details activity. Module and activity are copied once from the
     * builder.
     */
    private final class PersonalDetailsSubcomponent implements personaldetails.PersonalDetailsSubcomponent {
        private PersonalDetailsPresenterProvider module;

        private PersonalDetailsActivity activity;

        private PersonalDetailsSubcomponent(
                PersonalDetailsSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final PersonalDetailsSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(PersonalDetailsActivity activity) {
            injectActivity(activity);
        }

        private PersonalDetailsActivity injectActivity(PersonalDetailsActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            PersonalDetailsInjector.injectViewModel(instance, presenter());
            PersonalDetailsInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }

        private AppViewModel presenter() {
            return PersonalDetailsViewModelProvider.providePersonalDetailsViewModel(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // All six shared values are passed, in the same order as the Dranenia factory.
            return PersonalDetailsPresenterProvider_ProvideViewModelFactoryFactory.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }
    }

    /**
     * Builder for the Aadhar verification subcomponent. The module defaults when absent, and the
     * activity is required.
     */
    private final class AadharVerificationSubcomponentBuilder
            extends AadharVerificationActivitySubcomponent.AadharVerificationActivityInjectorBuilder {
        private AadharModule module;

        private AadharVerificationActivity activity;

        @Override
        public AadharVerificationActivitySubcomponent build() {
            if (module == null) {
                this.module = new AadharModule();
            }
            if (activity == null) {
                throw new IllegalStateException(AadharVerificationActivity.class.getCanonicalName() + " must be set");
            }
            return new AadharVerificationSubcomponent(this);
        }

        @Override
        public void seedInstance(AadharVerificationActivity instance) {
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one Aadhar verification activity. Module and activity are copied once from
     * the builder.
     */
    private final class AadharVerificationSubcomponent implements AadharVerificationActivitySubcomponent {
        private AadharModule module;

        private AadharVerificationActivity activity;

        private AadharVerificationSubcomponent(
                AadharVerificationSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final AadharVerificationSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(AadharVerificationActivity activity) {
            injectActivity(activity);
        }

        private AadharVerificationActivity injectActivity(AadharVerificationActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            // Here preferences are injected before the dependencies, while the other screens set
            // preferences last. The dependencies object is built only after the preferences field
            // has been assigned.
            AadharVerificationMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            AadharVerificationMembersInjector.injectDependencies(instance, presenter());
            return instance;
        }

        private AadharVerificationDependencies presenter() {
            return AadharViewModelProvider.provideAadharViewModel(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Four dependencies, with the loan repository before the remote repository. No loan
            // preferences or user preferences are passed.
            return AadharViewModelFactoryProvider.provideAadharViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }
    }

    /**
     * Builder for the edit address subcomponent. The module defaults when absent, and the activity
     * is required.
     */
    private final class EditAddressSubcomponentBuilder
            extends EditAddressActivitySubcomponent.EditAddressActivityInjectorBuilder {
        private EditAddressViewModelFactory module;

        private EditAddressActivity activity;

        @Override
        public EditAddressActivitySubcomponent build() {
            if (module == null) {
                this.module = new EditAddressViewModelFactory();
            }
            if (activity == null) {
                throw new IllegalStateException(EditAddressActivity.class.getCanonicalName() + " must be set");
            }
            return new EditAddressSubcomponent(this);
        }

        @Override
        public void seedInstance(EditAddressActivity instance) {
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one edit address activity. Module and activity are copied once from the
     * builder.
     */
    private final class EditAddressSubcomponent implements EditAddressActivitySubcomponent {
        private EditAddressViewModelFactory module;

        private EditAddressActivity activity;

        private EditAddressSubcomponent(
                EditAddressSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final EditAddressSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(EditAddressActivity activity) {
            injectActivity(activity);
        }

        private EditAddressActivity injectActivity(EditAddressActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            AddressInjector.injectAddressDataSource(instance, presenter());
            return instance;
        }

        private AddressDataSource presenter() {
            return EditAddressViewModelProvider.provideAddressDataSource(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Only three dependencies are passed: no loan repository, and no loan preferences or
            // user preferences.
            return EditAddressViewModelFactoryProvider.provideFactory(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }
    }

    /**
     * Builder for the Aadhaar verification success subcomponent. The module defaults when absent,
     * and the activity is required.
     */
    private final class AadhaarVerSuccessSubcomponentBuilder
            extends aadhaar.AadhaarVerSuccessSubcomponent.Builder {
        private AadhaarViewModelFactory module;

        private AadhaarVerSuccessActivity activity;

        @Override
        public aadhaar.AadhaarVerSuccessSubcomponent build() {
            if (module == null) {
                this.module = new AadhaarViewModelFactory();
            }
            if (activity == null) {
                throw new IllegalStateException(AadhaarVerSuccessActivity.class.getCanonicalName() + " must be set");
            }
            return new AadhaarVerSuccessSubcomponent(this);
        }

        @Override
        public void seedInstance(AadhaarVerSuccessActivity instance) {
            this.activity = dagger.internal.Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one Aadhaar verification success activity. Module and activity are copied
     * once from the builder.
     */
    private final class AadhaarVerSuccessSubcomponent implements aadhaar.AadhaarVerSuccessSubcomponent {
        private AadhaarViewModelFactory module;

        private AadhaarVerSuccessActivity activity;

        private AadhaarVerSuccessSubcomponent(
                AadhaarVerSuccessSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final AadhaarVerSuccessSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(AadhaarVerSuccessActivity activity) {
            injectActivity(activity);
        }

        private AadhaarVerSuccessActivity injectActivity(AadhaarVerSuccessActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            AadhaarVerSuccessInjector.injectLoanDataSource(instance, presenter());
            return instance;
        }

        private LoanDataSource presenter() {
            return AadhaarVerSuccessProvider.provideAadhaarVerSuccessActivity(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Four dependencies, with the loan repository first. The factory comes from the loan
            // view model provider and uses this screen's module.
            return LoanViewModelProvider.provideLoanViewModel(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }
    }

    /**
     * Subcomponent for one credit helper activity, built from
     * ZaldeTraHelperSubcomponentBuilder. It copies module and activity from that builder once,
     * at construction.
     */
    private final class ZaldeTraHelperSubcomponent implements creditvidyamodule.ZaldeTraHelperSubcomponent {
        private ZaldeTraModule module;

        private ZaldeTraHelperActivity activity;

        private ZaldeTraHelperSubcomponent(
                ZaldeTraHelperSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final ZaldeTraHelperSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(ZaldeTraHelperActivity activity) {
            injectActivity(activity);
        }

        private ZaldeTraHelperActivity injectActivity(ZaldeTraHelperActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            ZaldeTraHelperInjector.injectViewModel(instance, presenter());
            ZaldeTraHelperInjector.injectPreferences(instance, appPreferencesProvider.get());
            // The loan repository is injected into the activity directly as well. This uses a
            // separate get() from the one the factory receives.
            ZaldeTraHelperInjector.injectLoanRepository(instance, loanRepositoryProvider.get());
            return instance;
        }

        private ZaldeTraHelperViewModel presenter() {
            return ZaldeTraHelperPresenterFactory.provideZaldeTraHelperPresenter(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Four dependencies, with the loan repository before the remote repository. No loan
            // preferences or user preferences are passed.
            return ZaldeTraHelperViewModelFactory.provideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }
    }
}
