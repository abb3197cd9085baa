package app.di;

import activeloan.di.ActiveLoanInjector;
import activeloan.di.ActiveLoanRepository;
import app.activeloan.di.ActiveLoanModule;
import app.di.ActiveLoanSubcomponent;
import activeloandi.ActiveLoanViewModelFactory;
import activeloandi.ActiveLoanViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import bankretry.BankRetryViewModel;
import bankretry.BankVerificationRetryInjector;
import bankretrydi.BankRetryViewModelFactory;
import bankretrydi.BankRetryViewModelProvider;
import app.di.BankVerificationRetrySubcomponent;
import app.bank.BankVerificationRetryViewModelProvider;
import com.ralnenor.simplycash.base.BaseActivityMembersInjector;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import com.ralnenor.simplycash.screens.activeLoan.ActiveLoanActivity;
import com.ralnenor.simplycash.screens.bank.verificationRetry.BankVerificationRetryActivity;
import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorProcessViewModel;
import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorVerificationActivity;
import com.ralnenor.simplycash.screens.valbeMex.LorbenorProcess.LorbenorVerificationActivity_MembersInjector;
import com.ralnenor.simplycash.screens.editProfile.EditProfileActivity;
import com.ralnenor.simplycash.screens.help.HelpActivity;
import com.ralnenor.simplycash.screens.help.raiseQuery.RaiseQueryActivity;
import com.ralnenor.simplycash.screens.loanApprovedDetails.LoanApprovedDetailsActivity;
import com.ralnenor.simplycash.screens.obnoVo.ObnoVoActivity;
import com.ralnenor.simplycash.screens.loanPreRequisites.LoanPreRequisitesActivity;
import com.ralnenor.simplycash.screens.myLoans.MyLoansActivity;
import com.ralnenor.simplycash.screens.myProfile.MyProfileActivity;
import com.ralnenor.simplycash.screens.notifications.NotificationsActivity;
import app.profile.EditProfileContract;
import editprofile.EditProfileInjector;
import app.editprofile.di.EditProfileActivitySubcomponent;
import app.editprofile.di.EditProfileProvider;
import app.editprofile.di.EditProfileProvider2;
import app.editprofile.di.EditProfileViewModelProvider;
import employeelogindi.EmployeeLoginActivitySubcomponent;
import app.di.entry.EntryActivitySubcomponent;
import app.help.HelpActivityInjector;
import app.help.HelpLinkProvider;
import helpdi.HelpActivitySubcomponent;
import app.di.help.HelpModule;
import helpdi.HelpPresenterProvider;
import helpdi.HelpViewModelFactoryProvider;
import homedi.HomeActivitySubcomponent;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.dortedex.LoanApprovedDetailsActivityInjector;
import app.dortedex.LoanApprovedSource;
import loandetails.LoanApprovedDetailsModule;
import app.di.LoanApprovedDetailsSubcomponent;
import loanapproveddi.LoanApprovedDetailsViewModelFactoryProvider;
import loanapproveddi.LoanApprovedSourceProvider;
import app.feedback.LoanConfirmViewModel;
import obnovo.ObnoVoInjector;
import app.obnovo.ObnoVoPresenterFactory;
import loanconfirmationdi.ObnoVoSubcomponent;
import app.obnovo.ObnoVoViewModelFactory;
import app.obnovo.ObnoVoViewModelProvider;
import loandi.LoanActivitySubcomponent;
import app.banklist.BankMasterApi;
import loanprerequisites.LoanPreRequisitesInjector;
import loanprerequisitesdi.LoanPreRequisitesActivitySubcomponent;
import loanprerequisitesdi.LoanPreRequisitesModule;
import loanprerequisitesdi.LoanPreRequisitesPresenterProvider;
import loanprerequisitesdi.LoanPreRequisitesViewModelFactoryProvider;
import app.myloans.LoanViewModel;
import app.myloans.MyLoansActivityInjector;
import myloans.MyLoansProvider;
import app.di.MyLoansSubcomponent;
import myloansdi.MyLoansViewModelFactoryProvider;
import myloansdi.MyLoansViewModelProvider;
import myprofile.MyProfileMembersInjector;
import myprofile.ProfileDataSource;
import app.di.profile.MyProfileActivitySubcomponent;
import app.di.profile.MyProfileModule;
import app.di.profile.MyProfilePresenterProvider;
import app.di.profile.ViewModelFactoryProvider;
import app.repository.NotificationsHandler;
import notifications.NotificationsInjector;
import app.modules.BankModuleFactory;
import app.modules.NotificationsActivitySubcomponent;
import notificationsdi.NotificationsModule;
import app.modules.NotificationsModuleFactory;
import raisequery.RaiseQueryInjector;
import app.support.RaiseQueryViewModel;
import app.injection.help.HelpViewModelProvider;
import app.injection.help.RaiseQueryProvider;
import raisequerydi.RaiseQuerySubcomponent;
import app.injection.help.RaiseQueryViewModelFactory;
import solnefen.SplashActivitySubcomponent;
import app.lorbenor.BankViewModelProviderFactory;
import yokiedi.LorbenorVerificationSubcomponent;
import app.lorbenor.LorbenorViewModelModule;
import app.lorbenor.LorbenorViewModelProviderFactory;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Collections;

/**
 * Application component: shared repository and preference providers plus the
 * per-activity subcomponents that inject each screen.
 */
public final class ActivityComponentImpl implements AppComponent {
    /**
     * Every screen subcomponent below reads these shared providers through the enclosing instance
     * on each inject call, not once at build time. All six must hold a provider before any screen
     * is injected; a null field here surfaces as a NullPointerException inside that screen's
     * getViewModelFactory.
     */
    private Provider<LoanPreferences> loanPreferencesProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<LocationPreferences> locationPreferencesProvider;
    private Provider<RemoteRepository> remoteRepositoryProvider;
    private Provider<UserPreferences> userPreferencesProvider;
    private Provider<LoanRepository> loanRepositoryProvider;
    private Provider<SplashActivitySubcomponent.Builder> splashActivityBuilderProvider;
    private Provider<HomeActivitySubcomponent.Builder> homeActivityBuilderProvider;
    private Provider<EntryActivitySubcomponent.Builder> entryActivityBuilderProvider;
    private Provider<EmployeeLoginActivitySubcomponent.Builder> employeeLoginActivityBuilderProvider;
    private Provider<LoanActivitySubcomponent.Builder> loanActivityBuilderProvider;

    /**
     * Builder for the Lorbenor verification screen. It is a non-static inner class, so the
     * subcomponent it builds can reach the enclosing component's shared providers.
     */
    private final class LorbenorVerificationSubcomponentBuilder extends LorbenorVerificationSubcomponent.Builder {
        /**
         * Stays null unless it is set before build; build then substitutes a new
         * LorbenorViewModelModule.
         */
        private LorbenorViewModelModule module;

        private LorbenorVerificationActivity activity;

        /**
         * The module is optional and falls back to a fresh instance when none was set. The
         * activity is mandatory: calling build before seedInstance fails with an
         * IllegalStateException naming the activity class, and no subcomponent is created.
         */
        @Override
        public LorbenorVerificationSubcomponent build() {
            if (module == null) {
                this.module = new LorbenorViewModelModule();
            }
            if (activity == null) {
                throw new IllegalStateException(LorbenorVerificationActivity.class.getCanonicalName() + " must be set");
            }
            return new LorbenorVerificationSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LorbenorVerificationActivity instance) {
            // Must run before build. Seeding again replaces the earlier activity, so the last
            // seeded instance is the one that gets injected.
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Takes its own copy of the builder's module and activity at construction. Later changes to
     * the builder do not reach a subcomponent that was already built.
     */
    private final class LorbenorVerificationSubcomponentImpl implements LorbenorVerificationSubcomponent {
        private LorbenorViewModelModule module;

        private LorbenorVerificationActivity activity;

        private LorbenorVerificationSubcomponentImpl(LorbenorVerificationSubcomponentBuilder builder) {
            initialize(builder);
        }
        /**
         * A new dispatcher is made on every call, and the map passed is always empty, so this
         * subcomponent adds no fragment bindings of its own. The same holds for every screen
         * subcomponent in this class.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        /**
         * Builds a fresh factory on each call from the current provider values. The arguments are
         * passed in this order: remote repository, loan repository, then loan, app, location and
         * user preferences.
         */
        private ViewModelProvider.Factory getViewModelFactory() {
            return BankViewModelProviderFactory.provideBankViewModel(module, ActivityComponentImpl.this.remoteRepositoryProvider.get(), ActivityComponentImpl.this.loanRepositoryProvider.get(), ActivityComponentImpl.this.loanPreferencesProvider.get(), ActivityComponentImpl.this.appPreferencesProvider.get(), ActivityComponentImpl.this.locationPreferencesProvider.get(), ActivityComponentImpl.this.userPreferencesProvider.get());
        }

        /**
         * Uses the module and activity copied in initialize, which the constructor runs first. The
         * view model is therefore always tied to the seeded activity.
         */
        private LorbenorProcessViewModel getLorbenorViewModel() {
            return LorbenorViewModelProviderFactory.provideLorbenorViewModel(module, activity, getViewModelFactory());
        }

        /**
         * Called only from the constructor. The values are taken as they stand, after build has
         * already ensured the module is set and the activity is non-null.
         */
        private void initialize(final LorbenorVerificationSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }


        /**
         * Fills the activity's fields in a fixed sequence: fragment injector, preferences, view
         * model, then repository. The view model factory is created during this call, so each
         * inject builds a new factory and obtains the view model again. The received instance is
         * returned unchanged.
         */
        private LorbenorVerificationActivity injectLorbenorVerificationActivity(LorbenorVerificationActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            LorbenorVerificationActivity_MembersInjector.injectPreferences(instance, appPreferencesProvider.get());
            LorbenorVerificationActivity_MembersInjector.injectLorbenorViewModel(instance, getLorbenorViewModel());
            LorbenorVerificationActivity_MembersInjector.injectRepository(instance, loanRepositoryProvider.get());
            return instance;
        }


        /**
         * Injecting the same activity again replaces all four fields with newly obtained values.
         */
        @Override
        public void inject(LorbenorVerificationActivity activity) {
            injectLorbenorVerificationActivity(activity);
        }
    }

    /**
     * Follows the same build contract as the other screen builders. A missing module is replaced
     * by a new BankVerificationRetryViewModelProvider, and a missing activity aborts build.
     */
    private final class BankVerificationRetrySubcomponentBuilder extends BankVerificationRetrySubcomponent.Builder {
        private BankVerificationRetryViewModelProvider module;

        private BankVerificationRetryActivity activity;

        @Override
        public BankVerificationRetrySubcomponent build() {
            if (module == null) {
                this.module = new BankVerificationRetryViewModelProvider();
            }
            if (activity == null) {
                throw new IllegalStateException(BankVerificationRetryActivity.class.getCanonicalName() + " must be set");
            }
            return new BankVerificationRetrySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BankVerificationRetryActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    private final class BankVerificationRetrySubcomponentImpl implements BankVerificationRetrySubcomponent {
        private BankVerificationRetryViewModelProvider module;

        private BankVerificationRetryActivity activity;

        private BankVerificationRetrySubcomponentImpl(BankVerificationRetrySubcomponentBuilder builder) {
            initialize(builder);
        }
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        /**
         * Unlike the Lorbenor factory, this one takes the loan repository before the remote
         * repository and receives only app and location preferences. Loan and user preferences are
         * not passed.
         */
        private ViewModelProvider.Factory getViewModelFactory() {
            return BankRetryViewModelFactory.createViewModelFactory(module, ActivityComponentImpl.this.loanRepositoryProvider.get(), ActivityComponentImpl.this.remoteRepositoryProvider.get(), ActivityComponentImpl.this.appPreferencesProvider.get(), ActivityComponentImpl.this.locationPreferencesProvider.get());
        }

        private BankRetryViewModel getPresenter() {
            // The retry view model is obtained for the seeded activity, using a factory created
            // during this call.
            return BankRetryViewModelProvider.createPresenter(module, activity, getViewModelFactory());
        }

        private void initialize(final BankVerificationRetrySubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }


        /**
         * Preferences are set before the view model. Unlike the Lorbenor screen, no repository is
         * injected into this activity directly.
         */
        private BankVerificationRetryActivity injectBankVerificationRetryActivity(BankVerificationRetryActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            BankVerificationRetryInjector.injectPreferences(instance, appPreferencesProvider.get());
            BankVerificationRetryInjector.injectViewModel(instance, getPresenter());
            return instance;
        }


        @Override
        public void inject(BankVerificationRetryActivity activity) {
            injectBankVerificationRetryActivity(activity);
        }
    }

    /**
     * The module defaults to a new LoanApprovedDetailsModule. The activity must be seeded first,
     * or build throws.
     */
    private final class LoanApprovedDetailsSubcomponentBuilder extends LoanApprovedDetailsSubcomponent.Builder {
        private LoanApprovedDetailsModule module;

        private LoanApprovedDetailsActivity activity;

        @Override
        public LoanApprovedDetailsSubcomponent build() {
            if (module == null) {
                this.module = new LoanApprovedDetailsModule();
            }
            if (activity == null) {
                throw new IllegalStateException(LoanApprovedDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new LoanApprovedDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoanApprovedDetailsActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    private final class LoanApprovedDetailsSubcomponentImpl implements LoanApprovedDetailsSubcomponent {
        private LoanApprovedDetailsModule module;

        private LoanApprovedDetailsActivity activity;

        private LoanApprovedDetailsSubcomponentImpl(LoanApprovedDetailsSubcomponentBuilder builder) {
            initialize(builder);
        }
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory getViewModelFactory() {
            // Passes all six shared values, in the same order as the Lorbenor factory.
            return LoanApprovedDetailsViewModelFactoryProvider.createFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private LoanApprovedSource getLoanApprovedSource() {
            return LoanApprovedSourceProvider.provideSource(module, activity, getViewModelFactory());
        }

        private void initialize(final LoanApprovedDetailsSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }


        /**
         * Here the view model is injected before the preferences, the reverse of the retry and
         * active loan screens.
         */
        private LoanApprovedDetailsActivity injectLoanApprovedDetailsActivity(LoanApprovedDetailsActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            LoanApprovedDetailsActivityInjector.injectViewModel(instance, getLoanApprovedSource());
            LoanApprovedDetailsActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }


        @Override
        public void inject(LoanApprovedDetailsActivity activity) {
            injectLoanApprovedDetailsActivity(activity);
        }
    }

    /**
     * The module defaults to a new LoanPreRequisitesModule. The activity must be seeded before
     * build.
     */
    private final class LoanPreRequisitesSubcomponentBuilder extends LoanPreRequisitesActivitySubcomponent.Builder {
        private LoanPreRequisitesModule module;

        private LoanPreRequisitesActivity activity;

        @Override
        public LoanPreRequisitesActivitySubcomponent build() {
            if (module == null) {
                this.module = new LoanPreRequisitesModule();
            }
            if (activity == null) {
                throw new IllegalStateException(LoanPreRequisitesActivity.class.getCanonicalName() + " must be set");
            }
            return new LoanPreRequisitesSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoanPreRequisitesActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    private final class LoanPreRequisitesSubcomponentImpl implements LoanPreRequisitesActivitySubcomponent {
        private LoanPreRequisitesModule module;

        private LoanPreRequisitesActivity activity;

        private LoanPreRequisitesSubcomponentImpl(LoanPreRequisitesSubcomponentBuilder builder) {
            initialize(builder);
        }
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory getViewModelFactory() {
            // Receives all six shared values, including loan and user preferences.
            return LoanPreRequisitesViewModelFactoryProvider.createViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private BankMasterApi getPresenter() {
            // The activity's view model field receives a BankMasterApi obtained for the seeded
            // activity.
            return LoanPreRequisitesPresenterProvider.providePresenter(module, activity, getViewModelFactory());
        }

        private void initialize(final LoanPreRequisitesSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }


        /**
         * The view model is set before the preferences, matching the approved-details screen.
         */
        private LoanPreRequisitesActivity injectLoanPreRequisitesActivity(LoanPreRequisitesActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            LoanPreRequisitesInjector.injectViewModel(instance, getPresenter());
            LoanPreRequisitesInjector.injectPreferences(instance, appPreferencesProvider.get());
            return instance;
        }


        @Override
        public void inject(LoanPreRequisitesActivity activity) {
            injectLoanPreRequisitesActivity(activity);
        }
    }

    /**
     * This screen's module is a RaiseQueryViewModelFactory instance, and build creates one when
     * none was set.
     */
    private final class RaiseQuerySubcomponentBuilder extends RaiseQuerySubcomponent.Builder {
        private RaiseQueryViewModelFactory module;

        private RaiseQueryActivity activity;

        @Override
        public RaiseQuerySubcomponent build() {
            if (module == null) {
                this.module = new RaiseQueryViewModelFactory();
            }
            if (activity == null) {
                throw new IllegalStateException(RaiseQueryActivity.class.getCanonicalName() + " must be set");
            }
            return new RaiseQuerySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(RaiseQueryActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    private final class RaiseQuerySubcomponentImpl implements RaiseQuerySubcomponent {
        private RaiseQueryViewModelFactory module;

        private RaiseQueryActivity activity;

        private RaiseQuerySubcomponentImpl(RaiseQuerySubcomponentBuilder builder) {
            initialize(builder);
        }
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory getViewModelFactory() {
            // Only the remote repository and the app and location preferences feed this factory.
            // No loan repository or loan preferences reach the raise-query screen.
            return HelpViewModelProvider.provideHelpViewModel(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private RaiseQueryViewModel getPresenter() {
            return RaiseQueryProvider.provideRaiseQuery(module, activity, getViewModelFactory());
        }

        private void initialize(final RaiseQuerySubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }


        /**
         * Sets only the fragment injector and the view model. This activity receives no
         * preferences directly.
         */
        private RaiseQueryActivity injectRaiseQueryActivity(RaiseQueryActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            RaiseQueryInjector.injectViewModel(instance, getPresenter());
            return instance;
        }


        @Override
        public void inject(RaiseQueryActivity activity) {
            injectRaiseQueryActivity(activity);
        }
    }

    /**
     * The module defaults to a new ActiveLoanModule. The activity must be seeded before build.
     */
    private final class ActiveLoanSubcomponentBuilder extends ActiveLoanSubcomponent.Builder {
        private ActiveLoanModule module;

        private ActiveLoanActivity activity;

        @Override
        public ActiveLoanSubcomponent build() {
            if (module == null) {
                this.module = new ActiveLoanModule();
            }
            if (activity == null) {
                throw new IllegalStateException(ActiveLoanActivity.class.getCanonicalName() + " must be set");
            }
            return new ActiveLoanSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActiveLoanActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    private final class ActiveLoanSubcomponentImpl implements ActiveLoanSubcomponent {
        private ActiveLoanModule module;

        private ActiveLoanActivity activity;

        private ActiveLoanSubcomponentImpl(ActiveLoanSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }


        private ViewModelProvider.Factory getViewModelFactory() {
            // Includes the loan repository but neither the loan nor the user preferences.
            return ActiveLoanViewModelFactory.createViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private ActiveLoanRepository getPresenter() {
            return ActiveLoanViewModelProvider.provideActiveLoanViewModel(module, activity, getViewModelFactory());
        }

        private void initialize(final ActiveLoanSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        /**
         * Preferences come first. The repository field then receives the ActiveLoanRepository
         * built from a factory created during this call.
         */
        private ActiveLoanActivity injectActiveLoanActivity(ActiveLoanActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            ActiveLoanInjector.injectPreferences(instance, appPreferencesProvider.get());
            ActiveLoanInjector.injectRepository(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(ActiveLoanActivity activity) {
            injectActiveLoanActivity(activity);
        }
    }

    /**
     * The module defaults to a new EditProfileProvider. EditProfileProvider2 later consumes that
     * module instance.
     */
    private final class EditProfileSubcomponentBuilder extends EditProfileActivitySubcomponent.Builder {
        private EditProfileProvider module;

        private EditProfileActivity activity;

        @Override
        public EditProfileActivitySubcomponent build() {
            if (module == null) {
                this.module = new EditProfileProvider();
            }
            if (activity == null) {
                throw new IllegalStateException(EditProfileActivity.class.getCanonicalName() + " must be set");
            }
            return new EditProfileSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EditProfileActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    private final class EditProfileSubcomponentImpl implements EditProfileActivitySubcomponent {
        private EditProfileProvider module;

        private EditProfileActivity activity;

        private EditProfileSubcomponentImpl(EditProfileSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory getViewModelFactory() {
            // A three-value factory: remote repository, then app and location preferences.
            return EditProfileViewModelProvider.provideEditProfileViewModel(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private EditProfileContract getPresenter() {
            return EditProfileProvider2.provideEditProfile(module, activity, getViewModelFactory());
        }

        private void initialize(final EditProfileSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        /**
         * Only the fragment injector and the EditProfileContract are set. No preferences are
         * injected here.
         */
        private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            EditProfileInjector.injectEditProfile(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(EditProfileActivity activity) {
            injectEditProfileActivity(activity);
        }
    }

    /**
     * The module defaults to a new NotificationsModule. The activity must be seeded before build.
     */
    private final class NotificationsSubcomponentBuilder
            extends NotificationsActivitySubcomponent.Builder {

        private NotificationsModule module;

        private NotificationsActivity activity;

        @Override
        public NotificationsActivitySubcomponent build() {
            if (module == null) {
                this.module = new NotificationsModule();
            }
            if (activity == null) {
                throw new IllegalStateException(NotificationsActivity.class.getCanonicalName() + " must be set");
            }
            return new NotificationsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NotificationsActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    private final class NotificationsSubcomponentImpl implements NotificationsActivitySubcomponent {

        private NotificationsModule module;

        private NotificationsActivity activity;

        private NotificationsSubcomponentImpl(NotificationsSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory getViewModelFactory() {
            // Takes the same three values as the profile and help factories. The loan repository
            // is not passed.
            return BankModuleFactory.provideBankViewModelFactory(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private NotificationsHandler getPresenter() {
            return NotificationsModuleFactory.provideNotificationsHandler(module, activity, getViewModelFactory());
        }

        private void initialize(final NotificationsSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        /**
         * Injects the fragment injector and then the NotificationsHandler, which is obtained again
         * on each inject.
         */
        private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            NotificationsInjector.injectNotifications(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(NotificationsActivity activity) {
            injectNotificationsActivity(activity);
        }
    }

    /**
     * The module defaults to a new MyProfileModule. The activity must be seeded before build.
     */
    private final class MyProfileSubcomponentBuilder
            extends MyProfileActivitySubcomponent.Builder {

        private MyProfileModule module;

        private MyProfileActivity activity;

        @Override
        public MyProfileActivitySubcomponent build() {
            if (module == null) {
                this.module = new MyProfileModule();
            }
            if (activity == null) {
                throw new IllegalStateException(MyProfileActivity.class.getCanonicalName() + " must be set");
            }
            return new MyProfileSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MyProfileActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    private final class MyProfileSubcomponentImpl implements MyProfileActivitySubcomponent {
        private MyProfileModule module;

        private MyProfileActivity activity;

        private MyProfileSubcomponentImpl(MyProfileSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory getViewModelFactory() {
            // A three-value factory: remote repository, then app and location preferences.
            return ViewModelFactoryProvider.provideViewModelFactory(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private ProfileDataSource getPresenter() {
            return MyProfilePresenterProvider.providePresenter(module, activity, getViewModelFactory());
        }

        private void initialize(final MyProfileSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        /**
         * The presenter field receives a ProfileDataSource created against the seeded activity. No
         * preferences are injected.
         */
        private MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            MyProfileMembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(MyProfileActivity activity) {
            injectMyProfileActivity(activity);
        }
    }

    /**
     * The module defaults to a new MyLoansProvider. The activity must be seeded before build.
     */
    private final class MyLoansSubcomponentBuilder extends MyLoansSubcomponent.Builder {
        private MyLoansProvider module;

        private MyLoansActivity activity;

        @Override
        public MyLoansSubcomponent build() {
            if (module == null) {
                this.module = new MyLoansProvider();
            }
            if (activity == null) {
                throw new IllegalStateException(MyLoansActivity.class.getCanonicalName() + " must be set");
            }
            return new MyLoansSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MyLoansActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    private final class MyLoansSubcomponentImpl implements MyLoansSubcomponent {
        private MyLoansProvider module;

        private MyLoansActivity activity;

        private MyLoansSubcomponentImpl(MyLoansSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory getViewModelFactory() {
            // This factory gets no loan repository, even though the screen lists loans. Only the
            // remote repository and the app and location preferences are passed.
            return MyLoansViewModelFactoryProvider.createFactory(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private LoanViewModel getLoanPresenter() {
            return MyLoansViewModelProvider.getViewModel(module, activity, getViewModelFactory());
        }

        private void initialize(final MyLoansSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        /**
         * Sets the fragment injector, then the LoanViewModel, into the loan presenter field.
         */
        private MyLoansActivity injectMyLoansActivity(MyLoansActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            MyLoansActivityInjector.injectLoanPresenter(instance, getLoanPresenter());
            return instance;
        }


        @Override
        public void inject(MyLoansActivity activity) {
            injectMyLoansActivity(activity);
        }
    }

    /**
     * The module defaults to a new HelpModule. The activity must be seeded before build.
     */
    private final class HelpSubcomponentBuilder
            extends HelpActivitySubcomponent.Builder {

        private HelpModule module;

        private HelpActivity activity;

        @Override
        public HelpActivitySubcomponent build() {
            if (module == null) {
                this.module = new HelpModule();
            }
            if (activity == null) {
                throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
            }
            return new HelpSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HelpActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    private final class HelpSubcomponentImpl implements HelpActivitySubcomponent {
        private HelpModule module;

        private HelpActivity activity;

        private HelpSubcomponentImpl(HelpSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory getViewModelFactory() {
            // A three-value factory: remote repository, then app and location preferences.
            return HelpViewModelFactoryProvider.createHelpViewModelFactory(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private HelpLinkProvider getHelpPresenter() {
            return HelpPresenterProvider.provideHelpPresenter(module, activity, getViewModelFactory());
        }

        private void initialize(final HelpSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        /**
         * The help provider field receives a HelpLinkProvider obtained for the seeded activity.
         */
        private HelpActivity injectHelpActivity(HelpActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            HelpActivityInjector.injectHelpProvider(instance, getHelpPresenter());
            return instance;
        }


        @Override
        public void inject(HelpActivity activity) {
            injectHelpActivity(activity);
        }
    }

    /**
     * The module defaults to a new ObnoVoViewModelProvider. The activity must be seeded
     * before build.
     */
    private final class ObnoVoSubcomponentBuilder extends ObnoVoSubcomponent.Builder {
        private ObnoVoViewModelProvider module;

        private ObnoVoActivity activity;

        @Override
        public ObnoVoSubcomponent build() {
            if (module == null) {
                this.module = new ObnoVoViewModelProvider();
            }
            if (activity == null) {
                throw new IllegalStateException(ObnoVoActivity.class.getCanonicalName() + " must be set");
            }
            return new ObnoVoSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ObnoVoActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    private final class ObnoVoSubcomponentImpl implements ObnoVoSubcomponent {
        private ObnoVoViewModelProvider module;

        private ObnoVoActivity activity;

        private ObnoVoSubcomponentImpl(ObnoVoSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory getViewModelFactory() {
            // Receives all six shared values, in the same order as the approved-details and
            // prerequisites factories.
            return ObnoVoViewModelFactory.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private LoanConfirmViewModel getPresenter() {
            return ObnoVoPresenterFactory.provideObnoVoPresenter(module, activity, getViewModelFactory());
        }

        private void initialize(final ObnoVoSubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        /**
         * Only the view model is set after the fragment injector. This activity receives no
         * preferences directly.
         */
        private ObnoVoActivity injectObnoVoActivity(ObnoVoActivity instance) {
            BaseActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            ObnoVoInjector.injectViewModel(instance, getPresenter());
            return instance;
        }


        @Override
        public void inject(ObnoVoActivity activity) {
            injectObnoVoActivity(activity);
        }
    }
}
