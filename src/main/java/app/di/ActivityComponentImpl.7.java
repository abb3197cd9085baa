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
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingActivity;
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingActivity_MembersInjector;
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingViewModel;
import com.ralnenor.simplycash.screens.bank.UploadStatement.UploadStatementActivity;
import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity;
import com.ralnenor.simplycash.screens.bank.verifyBankDetails.VerifyBankDetailsActivity;
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity;
import com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities.BankAccountDetailsActivity;
import com.ralnenor.simplycash.screens.bankdetails.polling.activities.BankAccountDetailsPollingActivity;
import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity;
import com.ralnenor.simplycash.screens.offerScreen.OfferScreenActivity;
import com.ralnenor.simplycash.screens.offers.editOffer.activities.EditOfferActivity;
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity;
import com.ralnenor.simplycash.screens.search.string.StringSearchActivity;

import dagger.android.DispatchingAndroidInjector;
import java.util.Collections;

import app.inject.bankdetails.BankAccountDetailsSubcomponent;
import bankdetails.BankDetailsModule;
import app.inject.bankdetails.BankDetailsPresenterProvider;
import app.inject.bankdetails.BankDetailsViewModelProvider;
import melrovio.MelroVioFactoryProvider;
import melrovio.MelroVioModule;
import melrovio.MelroVioSubcomponent;
import melrovio.MelroVioViewModelProvider;
import bankdetailsui.BankAccountDetailsActivityInjector;
import bankdetailsviewmodel.BankAccountDetailsViewModel;
import syvotra.BankVerificationModule;
import syvotra.BankVerificationPresenterProvider;
import syvotra.BankVerificationSuccessActivitySubcomponent;
import syvotra.BankVerificationViewModelFactoryProvider;
import camera.CameraActivitySubcomponent;
import editoffer.EditOfferActivitySubcomponent;
import app.offers.di.EditOfferModule;
import editoffer.EditOfferPresenterProvider;
import editoffer.EditOfferViewModelFactoryProvider;
import editofferui.EditOfferActivityInjector;
import editofferviewmodel.EditOfferViewModel;
import emp.EmpActivitySubcomponent;
import ifsc.IfscActivityInjector;
import ifsc2.IfscActivitySubcomponent;
import ifsc2.IfscModule;
import ifsc2.IfscPresenterFactory;
import ifsc2.IfscViewModelFactory;
import ifscviewmodel.IfscBaseViewModel;
import javax.inject.Provider;
import login.LogincontrollerActivitySubcomponent;
import netbanking.NetBankingActivitySubcomponent;
import app.di2.NetBankingModule;
import netbanking.NetBankingViewModelFactoryProvider;
import netbanking.NetBankingViewModelProvider;
import app.di.offers.OfferListActivitySubcomponent;
import app.di.offers.OfferListModule;
import app.di.offers.OfferListPresenterFactory;
import app.di.offers.OfferListViewModelFactory;
import offerlistui.OfferListActivityInjector;
import offerlistviewmodel.OfferListViewModel;
import app.offer.di.OfferScreenActivitySubcomponent;
import app.offer.di.OfferScreenModule;
import app.offer.di.OfferScreenPresenterFactory;
import app.offer.di.OfferScreenViewModelFactoryProvider;
import offerscreenui.OfferScreenActivityInjector;
import offerscreenui.OfferScreenViewModel;
import ondatepopup.OndatePopUpActivitySubcomponent;
import app.auth.login.OtpActivitySubcomponent;
import app.bankdetails2.BankAccountDetailsPollingActivityInjector;
import pollingviewmodel.MelroVioViewModel;
import dagger.internal.Preconditions;
import stringsearch.StringSearchModule;
import stringsearch.StringSearchPresenterFactory;
import stringsearch.StringSearchSubcomponent;
import stringsearch.StringSearchViewModelFactory;
import stringsearchui.StringSearchActivityInjector;
import stringsearchui.StringSearchViewModel;
import upload.UploadStatementActivityInjector;
import upload.UploadStatementViewModel;
import app.di5.UploadStatementActivitySubcomponent;
import uploadstatement.UploadStatementModule;
import uploadstatement.UploadStatementViewModelFactoryProvider;
import uploadstatement.UploadStatementViewModelProvider;
import app.injection.bank.BankVerificationSuccessInjector;
import verificationsuccess.BankVerificationSuccessViewModel;
import app.bank2.VerifyBankDetailsSubcomponent;
import app.bank3.VerifyBankDetailsModule;
import verifybankmodule.VerifyBankDetailsPresenterProvider;
import verifybankmodule.VerifyBankDetailsViewModelProvider;
import address.repo.VerifyBankDetailsInjector;
import verifybankui.VerifyBankDetailsViewModel;
import verifystatus.VerifyBankDetailsStatusActivitySubcomponent;
import verifystatus.VerifyBankDetailsStatusModule;

/**
 * Wires each activity to its view model through one builder and one implementation class per
 * activity subcomponent. All subcomponents read the shared providers below when injection happens,
 * so none of them keeps its own copy of a repository or preferences object.
 */
public final class ActivityComponentImpl implements AppComponent {
    /**
     * These providers are shared by every subcomponent in this class. Each get() runs at injection
     * time, so whether two screens receive the same instance depends on how the providers are
     * bound, not on anything here.
     */
    private Provider<LoanPreferences> loanPreferencesProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<LocationPreferences> locationPreferencesProvider;
    private Provider<RemoteRepository> remoteRepositoryProvider;
    private Provider<UserPreferences> userPreferencesProvider;
    private Provider<LoanRepository> loanRepositoryProvider;
    private Provider<LogincontrollerActivitySubcomponent.LogincontrollerActivityInjectorBuilder> logincontrollerActivityInjectorBuilderProvider;
    private Provider<OtpActivitySubcomponent.OtpActivityInjectorBuilder> otpActivityInjectorBuilderProvider;
    private Provider<OndatePopUpActivitySubcomponent.OndatePopUpActivityInjectorBuilder> ondatePopUpActivityInjectorBuilderProvider;
    private Provider<EmpActivitySubcomponent.EmpActivityInjectorBuilder> empActivityInjectorBuilderProvider;
    private Provider<CameraActivitySubcomponent.CameraActivityInjectorBuilder> cameraActivityInjectorBuilderProvider;

    /**
     * Builder for the verify-bank-details status subcomponent. The module is optional and falls
     * back to a new VerifyBankDetailsStatusModule. The activity must be seeded before build() is
     * called.
     */
    private final class VerifyBankDetailsStatusSubComponentBuilder
            extends VerifyBankDetailsStatusActivitySubcomponent.VerifyBankDetailsStatusActivityInjectorBuilder {
        private VerifyBankDetailsStatusModule module;
        private VerifyBankDetailsStatusActivity seedInstance;

        @Override
        public VerifyBankDetailsStatusActivitySubcomponent build() {
            // An unset module is not an error. A default module is created so callers only have to
            // seed the activity.
            if (module == null) {
                module = new VerifyBankDetailsStatusModule();
            }
            // A builder whose seedInstance() was never called fails here with an
            // IllegalStateException naming the activity class, before any provider method can run
            // with a null activity.
            if (seedInstance == null) {
                throw new IllegalStateException(VerifyBankDetailsStatusActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new VerifyBankDetailsStatusSubComponentImpl(this);
        }

        @Override
        public void seedInstance(VerifyBankDetailsStatusActivity activity) {
            // The activity passes through Preconditions.checkNotNull before it is stored. build()
            // separately rejects a seed that was never set.
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects BankVerificationSuccessActivity. It keeps only the module and the seeded activity
     * copied from its builder. Nothing else is cached, so every inject() call builds a new
     * factory, view model and fragment injector.
     */
    private final class BankVerificationSuccessSubcomponentImpl implements BankVerificationSuccessActivitySubcomponent {
        private BankVerificationModule module;
        private BankVerificationSuccessActivity seedInstance;

        /**
         * A new dispatching injector is created on every call from an empty map, so this
         * subcomponent supplies no fragment bindings of its own.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Unlike the other screens, the loan repository comes before the remote repository
            // here. Keep this order in line with the factory provider's parameters when editing.
            return BankVerificationViewModelFactoryProvider.provideViewModelFactory(module,
                    loanRepositoryProvider.get(), remoteRepositoryProvider.get(),
                    appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private BankVerificationSuccessViewModel presenter() {
            // The view model is built for seedInstance, the activity given to the builder, not for
            // the argument later passed to inject(). Seed and inject the same activity so the view
            // model belongs to the screen being injected.
            return BankVerificationPresenterProvider.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(BankVerificationSuccessSubcomponentBuilder builder) {
            // The references are copied once. Changing the builder after build() has no effect on
            // this subcomponent.
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private BankVerificationSuccessActivity injectBankVerificationSuccessActivity(
                BankVerificationSuccessActivity activity) {
            // The fragment injector is set first. If presenter() throws while the providers are
            // being resolved, the activity is left with its fragment injector set but no view
            // model.
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BankVerificationSuccessInjector.injectViewModel(activity, presenter());
            return activity;
        }

        /**
         * The helper's return value is dropped because injection happens on the activity in place.
         */
        @Override
        public void inject(BankVerificationSuccessActivity activity) {
            injectBankVerificationSuccessActivity(activity);
        }

        /**
         * Private, so instances come only from the builder's build(), which has already checked
         * that the activity was seeded.
         */
        private BankVerificationSuccessSubcomponentImpl(BankVerificationSuccessSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the success screen. The module defaults to a new BankVerificationModule, and the
     * activity seed is required.
     */
    private final class BankVerificationSuccessSubcomponentBuilder
            extends BankVerificationSuccessActivitySubcomponent.BankVerificationSuccessActivityInjectorBuilder {
        private BankVerificationModule module;
        private BankVerificationSuccessActivity seedInstance;

        @Override
        public BankVerificationSuccessActivitySubcomponent build() {
            if (module == null) {
                module = new BankVerificationModule();
            }
            // Fails fast if no activity was seeded. The message uses the activity's canonical
            // class name.
            if (seedInstance == null) {
                throw new IllegalStateException(BankVerificationSuccessActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new BankVerificationSuccessSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BankVerificationSuccessActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects VerifyBankDetailsActivity. Like the other implementations, it rebuilds its factory
     * and view model on every inject() call.
     */
    private final class VerifyBankDetailsSubcomponentImpl implements VerifyBankDetailsSubcomponent {
        private VerifyBankDetailsModule module;
        private VerifyBankDetailsActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Receives all six shared dependencies. The order is remote repository, loan
            // repository, loan preferences, app preferences, location preferences, then user
            // preferences.
            return VerifyBankDetailsViewModelProvider.provideViewModelFactory(module,
                    remoteRepositoryProvider.get(), loanRepositoryProvider.get(),
                    loanPreferencesProvider.get(), appPreferencesProvider.get(),
                    locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private VerifyBankDetailsViewModel presenter() {
            // Bound to the seeded activity, not to the one passed to inject().
            return VerifyBankDetailsPresenterProvider.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(VerifyBankDetailsSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private VerifyBankDetailsActivity injectVerifyBankDetailsActivity(VerifyBankDetailsActivity activity) {
            // The fragment injector is set before the view model is created. A failure in
            // presenter() leaves only the fragment injector applied.
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            VerifyBankDetailsInjector.injectViewModel(activity, presenter());
            return activity;
        }

        @Override
        public void inject(VerifyBankDetailsActivity activity) {
            injectVerifyBankDetailsActivity(activity);
        }

        private VerifyBankDetailsSubcomponentImpl(VerifyBankDetailsSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the verify-bank-details subcomponent. The module defaults to a new
     * VerifyBankDetailsModule, and the activity is mandatory.
     */
    private final class VerifyBankDetailsSubcomponentBuilder extends VerifyBankDetailsSubcomponent.Builder {
        private VerifyBankDetailsModule module;
        private VerifyBankDetailsActivity seedInstance;

        @Override
        public VerifyBankDetailsSubcomponent build() {
            if (module == null) {
                module = new VerifyBankDetailsModule();
            }
            // A missing activity seed stops the build here with an IllegalStateException.
            if (seedInstance == null) {
                throw new IllegalStateException(VerifyBankDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new VerifyBankDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(VerifyBankDetailsActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects IfscActivity with a fragment injector and a view model, and nothing else.
     */
    private final class IfscSubcomponentImpl implements IfscActivitySubcomponent {
        private IfscModule module;
        private IfscActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Only the remote repository, app preferences and location preferences are passed. The
            // loan repository, loan preferences and user preferences are not given to this
            // screen's factory.
            return IfscViewModelFactory.provideViewModelFactory(module, remoteRepositoryProvider.get(),
                    appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private IfscBaseViewModel presenter() {
            // Built for seedInstance. Each call produces a new factory through viewModelFactory().
            return IfscPresenterFactory.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(IfscSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private IfscActivity injectIfscActivity(IfscActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            IfscActivityInjector.injectViewModel(activity, presenter());
            return activity;
        }

        @Override
        public void inject(IfscActivity activity) {
            injectIfscActivity(activity);
        }

        private IfscSubcomponentImpl(IfscSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the IFSC subcomponent. The module defaults to a new IfscModule, and the activity
     * seed is required.
     */
    private final class IfscSubcomponentBuilder extends IfscActivitySubcomponent.Builder {
        private IfscModule module;
        private IfscActivity seedInstance;

        @Override
        public IfscActivitySubcomponent build() {
            if (module == null) {
                module = new IfscModule();
            }
            // Rejects a build without a seeded IfscActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(IfscActivity.class.getCanonicalName() + " must be set");
            }
            return new IfscSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(IfscActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects StringSearchActivity. Its dependency set matches the IFSC screen: the remote
     * repository plus app and location preferences.
     */
    private final class StringSearchSubcomponentImpl implements StringSearchSubcomponent {
        private StringSearchModule module;
        private StringSearchActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Only three shared dependencies are passed. Adding a repository here also requires a
            // matching factory parameter.
            return StringSearchViewModelFactory.provideViewModelFactory(module, remoteRepositoryProvider.get(),
                    appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private StringSearchViewModel presenter() {
            return StringSearchPresenterFactory.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(StringSearchSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private StringSearchActivity injectStringSearchActivity(StringSearchActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            StringSearchActivityInjector.injectViewModel(activity, presenter());
            return activity;
        }

        @Override
        public void inject(StringSearchActivity activity) {
            injectStringSearchActivity(activity);
        }

        private StringSearchSubcomponentImpl(StringSearchSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the string search subcomponent. The module defaults to a new StringSearchModule,
     * and the activity seed is required.
     */
    private final class StringSearchSubcomponentBuilder extends StringSearchSubcomponent.Builder {
        private StringSearchModule module;
        private StringSearchActivity seedInstance;

        @Override
        public StringSearchSubcomponent build() {
            if (module == null) {
                module = new StringSearchModule();
            }
            // Rejects a build without a seeded StringSearchActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(StringSearchActivity.class.getCanonicalName() + " must be set");
            }
            return new StringSearchSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StringSearchActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects BankAccountDetailsPollingActivity. Besides the view model, it also sets app
     * preferences directly on the activity.
     */
    private final class MelroVioSubcomponentImpl implements MelroVioSubcomponent {
        private MelroVioModule module;
        private BankAccountDetailsPollingActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Receives all six shared dependencies, in the same order as the verify-bank-details
            // factory.
            return MelroVioFactoryProvider.provideViewModelFactory(module,
                    remoteRepositoryProvider.get(), loanRepositoryProvider.get(),
                    loanPreferencesProvider.get(), appPreferencesProvider.get(),
                    locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private MelroVioViewModel presenter() {
            return MelroVioViewModelProvider.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(MelroVioSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private BankAccountDetailsPollingActivity injectBankAccountDetailsPollingActivity(
                BankAccountDetailsPollingActivity activity) {
            // The view model is injected before app preferences on this screen. If presenter()
            // throws, app preferences are never set.
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BankAccountDetailsPollingActivityInjector.injectViewModel(activity, presenter());
            // This get() is a separate call from the one inside viewModelFactory(). The activity
            // and its view model share one preferences object only if the provider returns the
            // same instance both times.
            BankAccountDetailsPollingActivityInjector.injectAppPreferences(activity, appPreferencesProvider.get());
            return activity;
        }

        @Override
        public void inject(BankAccountDetailsPollingActivity activity) {
            injectBankAccountDetailsPollingActivity(activity);
        }

        private MelroVioSubcomponentImpl(MelroVioSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the polling subcomponent. The module defaults to a new MelroVioModule,
     * and the activity seed is required.
     */
    private final class MelroVioSubcomponentBuilder extends MelroVioSubcomponent.Builder {
        private MelroVioModule module;
        private BankAccountDetailsPollingActivity seedInstance;

        @Override
        public MelroVioSubcomponent build() {
            if (module == null) {
                module = new MelroVioModule();
            }
            // Rejects a build without a seeded polling activity.
            if (seedInstance == null) {
                throw new IllegalStateException(BankAccountDetailsPollingActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new MelroVioSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BankAccountDetailsPollingActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects BankAccountDetailsActivity with a fragment injector, a view model and app
     * preferences, in that order.
     */
    private final class BankAccountDetailsSubcomponentImpl implements BankAccountDetailsSubcomponent {
        private BankDetailsModule module;
        private BankAccountDetailsActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // All six shared dependencies are passed, remote repository first.
            return BankDetailsViewModelProvider.provideViewModelFactory(module,
                    remoteRepositoryProvider.get(), loanRepositoryProvider.get(),
                    loanPreferencesProvider.get(), appPreferencesProvider.get(),
                    locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private BankAccountDetailsViewModel presenter() {
            return BankDetailsPresenterProvider.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(BankAccountDetailsSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private BankAccountDetailsActivity injectBankAccountDetailsActivity(BankAccountDetailsActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            BankAccountDetailsActivityInjector.injectViewModel(activity, presenter());
            // Fetched again from the provider, separately from the copy the view model factory
            // received.
            BankAccountDetailsActivityInjector.injectAppPreferences(activity, appPreferencesProvider.get());
            return activity;
        }

        @Override
        public void inject(BankAccountDetailsActivity activity) {
            injectBankAccountDetailsActivity(activity);
        }

        private BankAccountDetailsSubcomponentImpl(BankAccountDetailsSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the bank account details subcomponent. The module defaults to a new
     * BankDetailsModule, and the activity seed is required.
     */
    private final class BankAccountDetailsSubcomponentBuilder extends BankAccountDetailsSubcomponent.Builder {
        private BankDetailsModule module;
        private BankAccountDetailsActivity seedInstance;

        @Override
        public BankAccountDetailsSubcomponent build() {
            if (module == null) {
                module = new BankDetailsModule();
            }
            // Rejects a build without a seeded BankAccountDetailsActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(BankAccountDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new BankAccountDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BankAccountDetailsActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects EditOfferActivity with a fragment injector and a view model only. No preferences are
     * set directly on the activity.
     */
    private final class EditOfferSubcomponentImpl implements EditOfferActivitySubcomponent {
        private EditOfferModule module;
        private EditOfferActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Receives all six shared dependencies in the common order.
            return EditOfferViewModelFactoryProvider.provideViewModelFactory(module,
                    remoteRepositoryProvider.get(), loanRepositoryProvider.get(),
                    loanPreferencesProvider.get(), appPreferencesProvider.get(),
                    locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private EditOfferViewModel presenter() {
            return EditOfferPresenterProvider.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(EditOfferSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private EditOfferActivity injectEditOfferActivity(EditOfferActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            EditOfferActivityInjector.injectViewModel(activity, presenter());
            return activity;
        }

        @Override
        public void inject(EditOfferActivity activity) {
            injectEditOfferActivity(activity);
        }

        private EditOfferSubcomponentImpl(EditOfferSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the edit offer subcomponent. The module defaults to a new EditOfferModule, and
     * the activity seed is required.
     */
    private final class EditOfferSubcomponentBuilder extends EditOfferActivitySubcomponent.Builder {
        private EditOfferModule module;
        private EditOfferActivity seedInstance;

        @Override
        public EditOfferActivitySubcomponent build() {
            if (module == null) {
                module = new EditOfferModule();
            }
            // Rejects a build without a seeded EditOfferActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(EditOfferActivity.class.getCanonicalName() + " must be set");
            }
            return new EditOfferSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EditOfferActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects OfferListActivity. App preferences are set on the activity after its view model.
     */
    private final class OfferListSubcomponentImpl implements OfferListActivitySubcomponent {
        private OfferListModule module;
        private OfferListActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Receives all six shared dependencies in the common order.
            return OfferListViewModelFactory.provideViewModelFactory(module,
                    remoteRepositoryProvider.get(), loanRepositoryProvider.get(),
                    loanPreferencesProvider.get(), appPreferencesProvider.get(),
                    locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private OfferListViewModel presenter() {
            return OfferListPresenterFactory.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(OfferListSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private OfferListActivity injectOfferListActivity(OfferListActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            OfferListActivityInjector.injectViewModel(activity, presenter());
            // This is a separate provider call from the one made for the factory above.
            OfferListActivityInjector.injectAppPreferences(activity, appPreferencesProvider.get());
            return activity;
        }

        @Override
        public void inject(OfferListActivity activity) {
            injectOfferListActivity(activity);
        }

        private OfferListSubcomponentImpl(OfferListSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the offer list subcomponent. The module defaults to a new OfferListModule, and
     * the activity seed is required.
     */
    private final class OfferListSubcomponentBuilder extends OfferListActivitySubcomponent.Builder {
        private OfferListModule module;
        private OfferListActivity seedInstance;

        @Override
        public OfferListActivitySubcomponent build() {
            if (module == null) {
                module = new OfferListModule();
            }
            // Rejects a build without a seeded OfferListActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(OfferListActivity.class.getCanonicalName() + " must be set");
            }
            return new OfferListSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OfferListActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects OfferScreenActivity. Unlike the polling, bank details and offer list screens, app
     * preferences are set before the view model.
     */
    private final class OfferScreenSubcomponentImpl implements OfferScreenActivitySubcomponent {
        private OfferScreenModule module;
        private OfferScreenActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Receives all six shared dependencies in the common order.
            return OfferScreenViewModelFactoryProvider.provideViewModelFactory(module,
                    remoteRepositoryProvider.get(), loanRepositoryProvider.get(),
                    loanPreferencesProvider.get(), appPreferencesProvider.get(),
                    locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private OfferScreenViewModel presenter() {
            return OfferScreenPresenterFactory.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(OfferScreenSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private OfferScreenActivity injectOfferScreenActivity(OfferScreenActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            // App preferences are set first, so they are already on the activity if presenter()
            // later throws.
            OfferScreenActivityInjector.injectAppPreferences(activity, appPreferencesProvider.get());
            OfferScreenActivityInjector.injectViewModel(activity, presenter());
            return activity;
        }

        @Override
        public void inject(OfferScreenActivity activity) {
            injectOfferScreenActivity(activity);
        }

        private OfferScreenSubcomponentImpl(OfferScreenSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the offer screen subcomponent. The module defaults to a new OfferScreenModule,
     * and the activity seed is required.
     */
    private final class OfferScreenSubcomponentBuilder extends OfferScreenActivitySubcomponent.Builder {
        private OfferScreenModule module;
        private OfferScreenActivity seedInstance;

        @Override
        public OfferScreenActivitySubcomponent build() {
            if (module == null) {
                module = new OfferScreenModule();
            }
            // Rejects a build without a seeded OfferScreenActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(OfferScreenActivity.class.getCanonicalName() + " must be set");
            }
            return new OfferScreenSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OfferScreenActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects NetBankingActivity. This is the only screen here that also receives the loan
     * repository directly, on top of app preferences and the view model.
     */
    private final class NetbankingActivitySubcomponentImpl implements NetBankingActivitySubcomponent {
        private NetBankingModule module;
        private NetBankingActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Receives all six shared dependencies in the common order.
            return NetBankingViewModelFactoryProvider.provideViewModelFactory(module,
                    remoteRepositoryProvider.get(), loanRepositoryProvider.get(),
                    loanPreferencesProvider.get(), appPreferencesProvider.get(),
                    locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private NetBankingViewModel presenter() {
            return NetBankingViewModelProvider.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(NetbankingActivitySubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private NetBankingActivity injectNetbankingActivity(NetBankingActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            // The steps run in order: app preferences, then view model, then loan repository. A
            // failure in presenter() leaves the loan repository unset.
            NetBankingActivity_MembersInjector.injectAppPreferences(activity, appPreferencesProvider.get());
            NetBankingActivity_MembersInjector.injectViewModel(activity, presenter());
            // Fetched again from the provider rather than reusing the instance handed to the view
            // model factory.
            NetBankingActivity_MembersInjector.injectLoanRepository(activity, loanRepositoryProvider.get());
            return activity;
        }

        @Override
        public void inject(NetBankingActivity activity) {
            injectNetbankingActivity(activity);
        }

        private NetbankingActivitySubcomponentImpl(NetbankingActivitySubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the net banking subcomponent. The module defaults to a new NetBankingModule, and
     * the activity seed is required.
     */
    private final class NetbankingActivitySubcomponentBuilder extends NetBankingActivitySubcomponent.Builder {
        private NetBankingModule module;
        private NetBankingActivity seedInstance;

        @Override
        public NetBankingActivitySubcomponent build() {
            if (module == null) {
                module = new NetBankingModule();
            }
            // Rejects a build without a seeded NetBankingActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(NetBankingActivity.class.getCanonicalName() + " must be set");
            }
            return new NetbankingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NetBankingActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects UploadStatementActivity. App preferences are set before the view model, as on the
     * offer screen.
     */
    private final class UploadStatementSubcomponentImpl implements UploadStatementActivitySubcomponent {
        private UploadStatementModule module;
        private UploadStatementActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Receives all six shared dependencies in the common order.
            return UploadStatementViewModelFactoryProvider.provideViewModelFactory(module,
                    remoteRepositoryProvider.get(), loanRepositoryProvider.get(),
                    loanPreferencesProvider.get(), appPreferencesProvider.get(),
                    locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private UploadStatementViewModel presenter() {
            return UploadStatementViewModelProvider.providePresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(UploadStatementSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private UploadStatementActivity injectUploadStatementActivity(UploadStatementActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            // Set before presenter() runs, so preferences are present even if building the view
            // model fails.
            UploadStatementActivityInjector.injectAppPreferences(activity, appPreferencesProvider.get());
            UploadStatementActivityInjector.injectViewModel(activity, presenter());
            return activity;
        }

        @Override
        public void inject(UploadStatementActivity activity) {
            injectUploadStatementActivity(activity);
        }

        private UploadStatementSubcomponentImpl(UploadStatementSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the upload statement subcomponent. The module defaults to a new
     * UploadStatementModule, and the activity seed is required.
     */
    private final class UploadStatementSubcomponentBuilder extends UploadStatementActivitySubcomponent.Builder {
        private UploadStatementModule module;
        private UploadStatementActivity seedInstance;

        @Override
        public UploadStatementActivitySubcomponent build() {
            if (module == null) {
                module = new UploadStatementModule();
            }
            // Rejects a build without a seeded UploadStatementActivity.
            if (seedInstance == null) {
                throw new IllegalStateException(UploadStatementActivity.class.getCanonicalName() + " must be set");
            }
            return new UploadStatementSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UploadStatementActivity activity) {
            seedInstance = Preconditions.checkNotNull(activity);
        }
    }
}
