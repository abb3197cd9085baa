package app.di;

import android.content.Context;

import com.google.gson.Gson;
import com.ralnenor.simplycash.app.BaseApp;
import com.ralnenor.simplycash.data.local.AppPreferences;
import com.ralnenor.simplycash.data.local.LoanPreferences;
import com.ralnenor.simplycash.data.local.LocationPreferences;
import com.ralnenor.simplycash.data.local.UserPreferences;
import com.ralnenor.simplycash.data.remote.ApiService;
import com.ralnenor.simplycash.data.remote.RemoteRepository;
import com.ralnenor.simplycash.data.remote.loan.LoanRepository;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di.EDocumentPollingSubComponent;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.di.AddressFieldsSubComponent;
import com.ralnenor.simplycash.screens.eDocument.di.EDocumentSubComponent;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.di.EDocumentFailSubComponent;
import com.ralnenor.simplycash.screens.eDocument.verification.status.di.EDocumentStatusSubComponent;
import com.ralnenor.simplycash.screens.eDocument.verification.success.di.EDocumentSuccessSubComponent;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import addbank.AddNewBankSubcomponent;
import app.di.BankVerificationRetrySubcomponent;
import app.bankretry.BankVerificationRetryActivityInjectorBuilder;
import app.bank2.VerifyBankDetailsSubcomponent;
import app.verifybankstatus.VerifyBankDetailsStatusActivityInjectorBuilder;
import app.bankdetails.BankDetailsActivitySubcomponent;
import app.zaldetra.ZaldeTraHelperSubcomponent;
import app.torvolin.TorvolinKYCSubcomponent;
import app.di.bank.NewBankSelectionActivitySubcomponent;
import app.di.entry.EntryActivitySubcomponent;
import app.di.home.HomeActivityInjectorBuilder;
import app.di.kyc.NewKycInstructionActivityInjectorBuilder;
import app.di.loancalc.LoanCalcActivityInjectorBuilder;
import app.di.message.MessageScreenActivityInjectorBuilder;
import app.di.profile.MyProfileActivityInjectorBuilder;
import app.emandateretry.ValbemexRetryActivityInjectorBuilder;
import app.uploadstatement.UploadStatementSubcomponent;
import app.di.offers.OfferListActivitySubcomponent;
import app.di.virtualid.VirtualIdActivitySubcomponent;
import app.di.emandatestatus.ValbeMexStatusActivityInjectorBuilder;
import app.di.help.HelpActivityInjectorBuilder;
import app.di.valbemex.ValbeMexActivityInjectorBuilder;
import app.di.emandatesuccess.ValbeMexSuccessActivityInjectorBuilder;
import app.valbemex.di.ValbeMexAllowedActivityInjectorBuilder;
import app.emandateallowed.ValbemexAllowedSubcomponent;
import app.valbemex.account.VerifyAccountNumberActivitySubcomponent;
import app.mailingaddress.MailingAddressActivitySubcomponent;
import app.modules.NotificationsActivitySubcomponent;
import app.offer.di.OfferScreenActivitySubcomponent;
import app.offers.di.EditOfferActivityInjectorBuilder;
import app.kyc.di.KycInstructionActivityInjectorBuilder;
import app.kyc.option.KYCOptionSelectionActivitySubcomponent;
import app.loan.viewmodel.NewOfficeMapsActivityInjectorBuilder;
import app.loan.history.PaymentHistorySubcomponent;
import app.obnovo.ObnoVoSubcomponent;
import app.editprofile.di.EditProfileActivitySubcomponent;
import app.inject.bankdetails.BankAccountDetailsSubcomponent;
import app.inject.personaldetails.PersonalDetailsSubcomponent;
import app.lorbenor.LorbenorVerificationSubcomponent;
import app.belvivel.BelviVelSubmitStatusActivityInjectorBuilder;
import app.alnotro.factory.AlnoTroSubmitSubcomponent;
import app.serviceablestate.ServiceableStateActivitySubcomponentBuilder;
import app.splash.SplashActivityInjectorBuilder;
import app.viewmodels.PersonalDetailsStatusSubcomponent;
import app.viewmodel.address.EditAddressActivityInjectorBuilder;
import app.verification.viewmodel.FaceVerificationInstructionActivityInjectorBuilder;
import app.otherdetails.OtherDetailsActivityInjectorBuilder;
import app.activeloan.di.ActiveLoanActivityInjectorBuilder;
import app.injection.help.RaiseQuerySubcomponent;
import app.rating.RateOurAppActivitySubcomponent;
import app.selectbank.SelectBankActivitySubcomponent;
import app.garremex.GarreMexESignActivitySubcomponent;
import app.importantnotice.ImportantNoticeActivitySubcomponent;
import app.welsavia.WelsaViaActivitySubcomponent;
import app.dranenia.di.DraneniaModeSelectionActivityInjectorBuilder;
import app.pelsano.PelsaNoSubcomponent;
import app.newotherdetails.NewOtherDetailsActivityInjectorBuilder;
import app.freecreditreport.FreeCreditReportActivityInjectorBuilder;
import app.drivinglicense.DrivingLicenseActivityInjectorBuilder;
import app.loanprerequisites.LoanPreRequisitesActivityInjectorBuilder;
import app.webview.WebViewActivitySubcomponent;
import aadhaar.AadhaarVerSuccessSubcomponent;
import callebex.AadharVerificationActivityInjectorBuilder;
import melrovio.MelroVioSubcomponent;
import syvotra.BankVerificationSuccessActivityInjectorBuilder;
import baseapp.BaseApp_MembersInjector;
import companyname.CompanyNameActivityInjectorBuilder;
import valbemex.ValbeMexFailActivityInjectorBuilder;
import emandatepoll.ValbemexManualDecisionPollActivityInjectorBuilder;
import employeelogin.EmployeeLoginActivityInjectorBuilder;
import ifsc2.IfscActivitySubcomponent;
import insurance.InsuranceDetailActivityInjectorBuilder;
import loan.LoanActivityInjectorBuilder;
import obnovo.ObnoVoStatusSubcomponent;
import loandetails.LoanApprovedDetailsActivityInjectorBuilder;
import myloans.MyLoansActivityInjectorBuilder;
import newsletter.NewsLetterActivityInjectorBuilder;
import register.RegisterSubcomponent;
import stringsearch.StringSearchSubcomponent;
import voterid.VoterIdSubcomponent;

/**
 * Root component for the app. It holds the app-wide singletons (HTTP stack, Gson, preferences,
 * repositories) and one builder provider per screen subcomponent. Instances are created only
 * through AppComponentBuilder; the constructor is private. After build(), inject(BaseApp) is the
 * entry point that hands the singletons to the application object.
 */
public final class ActivityComponentImpl implements AppComponent {

    /**
     * Fields down to loanPreferencesProvider are app-wide providers wrapped in DoubleCheck, so
     * each yields one shared instance per component. Every one is assigned in initializeProviders
     * or initializeLoanProviders before any get() call. A get() on a field that is still
     * unassigned throws a NullPointerException.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Cache> cacheProvider;

    private Provider<Interceptor> interceptorProvider;

    private Provider<File> cacheDirProvider;

    private Provider<Context> contextProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<BaseApp> appProvider;

    private Provider<RemoteRepository> remoteRepositoryProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    private Provider<LoanRepository> loanRepositoryProvider;

    private Provider<String> baseUrlProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<LocationPreferences> locationPreferencesProvider;

    private Provider<LoanPreferences> loanPreferencesProvider;

    /**
     * From here on, a field name often does not match the screen its builder serves; this one
     * returns a Splash builder. Go by the generic type, which states the builder get() returns.
     * Renaming a field does not change what it builds.
     */
    private Provider<SplashActivityInjectorBuilder> activeLoanModuleProvider;

    private Provider<HomeActivityInjectorBuilder> bankVerificationSuccessBuilderProvider;

    private Provider<EntryActivitySubcomponent.EntryActivityInjectorBuilder> bfModuleProvider;

    private Provider<EmployeeLoginActivityInjectorBuilder> employeeLoginProvider;

    private Provider<RegisterSubcomponent.Builder> registerBuilderProvider;

    private Provider<LoanActivityInjectorBuilder> biometricProvider;

    private Provider<VirtualIdActivitySubcomponent.Builder> offerProvider;

    private Provider<WelsaViaActivitySubcomponent.Builder> welsaViaProvider;

    private Provider<ZaldeTraHelperSubcomponent.ZaldeTraHelperSubcomponentBuilder> zaldeTraHelperProvider;

    private Provider<AadharVerificationActivityInjectorBuilder> aadharVerificationProvider;

    private Provider<EditAddressActivityInjectorBuilder> editAddressProvider;

    private Provider<PersonalDetailsSubcomponent.PersonalDetailsSubcomponentBuilder> lockScreenProvider;

    private Provider<AadhaarVerSuccessSubcomponent.Builder> aadhaarVerSuccessProvider;

    private Provider<PersonalDetailsStatusSubcomponent.Builder> kycStatusProvider;

    private Provider<AlnoTroSubmitSubcomponent.SubcomponentBuilder> phoneVerifyProvider;

    private Provider<OtherDetailsActivityInjectorBuilder> emailVerifyProvider;

    private Provider<CompanyNameActivityInjectorBuilder> companyNameProvider;

    private Provider<BelviVelSubmitStatusActivityInjectorBuilder> cardLinkProvider;

    private Provider<BankDetailsActivitySubcomponent.BankDetailsActivitySubcomponentBuilder> bankDetailsProvider;

    private Provider<ValbemexRetryActivityInjectorBuilder> valbemexRetryProvider;

    private Provider<AddNewBankSubcomponent.Builder> addNewBankProvider;

    private Provider<NewBankSelectionActivitySubcomponent.NewBankSelectionActivityInjectorBuilder> newBankSelectionProvider;

    private Provider<VerifyBankDetailsStatusActivityInjectorBuilder> userProfileProvider;

    private Provider<ImportantNoticeActivitySubcomponent.Builder> profileViewModelProvider;

    private Provider<MessageScreenActivityInjectorBuilder> deviceInfoProvider;

    private Provider<GarreMexESignActivitySubcomponent.Builder> garreMexESignProvider;

    private Provider<TorvolinKYCSubcomponent.TorvolinKYCSubcomponentBuilder> bankLinkProvider;

    private Provider<MyLoansActivityInjectorBuilder> myLoansProvider;

    private Provider<EDocumentPollingSubComponent.Builder> eDocumentPollingProvider;

    private Provider<EDocumentSubComponent.Builder> eDocumentBuilderProvider;

    private Provider<ValbeMexSuccessActivityInjectorBuilder> addressProvider;

    private Provider<BankAccountDetailsSubcomponent.Builder> bankAccountProvider;

    private Provider<ValbeMexActivityInjectorBuilder> valbeMexProvider;

    private Provider<VerifyAccountNumberActivitySubcomponent.VerifyAccountNumberActivitySubcomponentBuilder> promoProvider;

    private Provider<ValbeMexFailActivityInjectorBuilder> valbeMexFailProvider;

    private Provider<IfscActivitySubcomponent.Builder> contractProvider;

    private Provider<ObnoVoSubcomponent.ObnoVoSubcomponentBuilder> obnoVoProvider;

    private Provider<OfferListActivitySubcomponent.Builder> zaldeTraCreditReportProvider;

    private Provider<ObnoVoStatusSubcomponent.Builder> contactProvider;

    private Provider<EDocumentSuccessSubComponent.Builder> eDocumentSuccessBuilderProvider;

    private Provider<EDocumentFailSubComponent.Builder> eDocumentFailBuilderProvider;

    private Provider<ValbeMexStatusActivityInjectorBuilder> valbeMexStatusProvider;

    private Provider<LoanApprovedDetailsActivityInjectorBuilder> loanApprovedDetailsProvider;

    private Provider<NewKycInstructionActivityInjectorBuilder> newKycInstructionProvider;

    private Provider<KycInstructionActivityInjectorBuilder> kycInstructionProvider;

    private Provider<EDocumentStatusSubComponent.Builder> eDocumentStatusBuilderProvider;

    private Provider<KYCOptionSelectionActivitySubcomponent.KYCOptionSelectionActivitySubcomponentBuilder> collectionProvider;

    private Provider<NewOfficeMapsActivityInjectorBuilder> newOfficeMapsProvider;

    private Provider<MyProfileActivityInjectorBuilder> kycProvider;

    private Provider<ServiceableStateActivitySubcomponentBuilder> messageProvider;

    private Provider<ActiveLoanActivityInjectorBuilder> activeLoanProvider;

    private Provider<NewOtherDetailsActivityInjectorBuilder> newOtherDetailsProvider;

    private Provider<ValbemexManualDecisionPollActivityInjectorBuilder> manualDecisionPollProvider;

    private Provider<DrivingLicenseActivityInjectorBuilder> bankSelectProvider;

    private Provider<LoanPreRequisitesActivityInjectorBuilder> cardProvider;

    private Provider<FreeCreditReportActivityInjectorBuilder> freeCreditReportProvider;

    private Provider<OfferScreenActivitySubcomponent.Builder> offerScreenBottomSheetFragmentProvider;

    private Provider<ValbeMexAllowedActivityInjectorBuilder> documentUploadProvider;

    private Provider<SelectBankActivitySubcomponent.Builder> feedbackProvider;

    private Provider<HelpActivityInjectorBuilder> helpProvider;

    private Provider<RaiseQuerySubcomponent.Builder> raiseQueryProvider;

    private Provider<BankVerificationRetrySubcomponent.Builder> bankNetProvider;

    private Provider<RateOurAppActivitySubcomponent.Builder> rateOurAppProvider;

    private Provider<NotificationsActivitySubcomponent.Builder> notificationsProvider;

    private Provider<MailingAddressActivitySubcomponent.Builder> mailingAddressProvider;

    private Provider<InsuranceDetailActivityInjectorBuilder> insuranceDetailProvider;

    private Provider<UploadStatementSubcomponent.Builder> draneniaUploadStatementProvider;

    private Provider<LorbenorVerificationSubcomponent.Builder> limitsProvider;

    private Provider<VoterIdSubcomponent.Builder> disbursementProvider;

    private Provider<FaceVerificationInstructionActivityInjectorBuilder> faceVerificationInstructionProvider;

    private Provider<NewsLetterActivityInjectorBuilder> newsLetterProvider;

    /**
     * Assigns every provider field. The order matters: each create(...) call reads the provider
     * fields it is passed at that moment, not later. Any field referenced before its own
     * assignment would be passed as null. The builder providers come first because they depend on
     * nothing. The singleton chain follows, ordered from its leaves to the clients that depend on
     * them.
     */
    private void initializeProviders(AppComponentBuilder builder) {
        // Builder providers are plain anonymous Providers, not DoubleCheck wrappers, so each get()
        // returns a new builder. No two requests ever share builder state, and none of these
        // captures a field, so their position in this method has no ordering constraint.
        this.activeLoanModuleProvider = new Provider<SplashActivityInjectorBuilder>() {

            @Override
            public SplashActivityInjectorBuilder get() {
                return new SplashSubcomponentBuilder();
            }
        };
        this.bankVerificationSuccessBuilderProvider = new Provider<HomeActivityInjectorBuilder>() {

            @Override
            public HomeActivityInjectorBuilder get() {
                return new HomeSubcomponentBuilder();
            }
        };
        this.bfModuleProvider = new Provider<EntryActivitySubcomponent.EntryActivityInjectorBuilder>() {

            @Override
            public EntryActivitySubcomponent.EntryActivityInjectorBuilder get() {
                return new EntrySubcomponentBuilder();
            }
        };
        this.employeeLoginProvider = new Provider<EmployeeLoginActivityInjectorBuilder>() {

            @Override
            public EmployeeLoginActivityInjectorBuilder get() {
                return new EmployeeLoginSubcomponentBuilder();
            }
        };
        this.registerBuilderProvider = new Provider<RegisterSubcomponent.Builder>() {

            @Override
            public RegisterSubcomponent.Builder get() {
                return new RegisterSubcomponentBuilder();
            }
        };
        this.biometricProvider = new Provider<LoanActivityInjectorBuilder>() {

            @Override
            public LoanActivityInjectorBuilder get() {
                return new LoanSubcomponentBuilder();
            }
        };
        this.offerProvider = new Provider<VirtualIdActivitySubcomponent.Builder>() {

            @Override
            public VirtualIdActivitySubcomponent.Builder get() {
                return new VirtualIdSubcomponentBuilder();
            }
        };
        this.welsaViaProvider = new Provider<WelsaViaActivitySubcomponent.Builder>() {

            @Override
            public WelsaViaActivitySubcomponent.Builder get() {
                return new WelsaViaSubcomponentBuilder();
            }
        };
        this.zaldeTraHelperProvider = new Provider<ZaldeTraHelperSubcomponent.ZaldeTraHelperSubcomponentBuilder>() {

            @Override
            public ZaldeTraHelperSubcomponent.ZaldeTraHelperSubcomponentBuilder get() {
                return new ZaldeTraHelperSubcomponentBuilder();
            }
        };
        this.aadharVerificationProvider = new Provider<AadharVerificationActivityInjectorBuilder>() {

            @Override
            public AadharVerificationActivityInjectorBuilder get() {
                return new AadharVerificationSubcomponentBuilder();
            }
        };
        this.editAddressProvider = new Provider<EditAddressActivityInjectorBuilder>() {

            @Override
            public EditAddressActivityInjectorBuilder get() {
                return new EditAddressSubcomponentBuilder();
            }
        };
        this.lockScreenProvider = new Provider<PersonalDetailsSubcomponent.PersonalDetailsSubcomponentBuilder>() {

            @Override
            public PersonalDetailsSubcomponent.PersonalDetailsSubcomponentBuilder get() {
                return new PersonalDetailsSubcomponentBuilder();
            }
        };
        this.aadhaarVerSuccessProvider = new Provider<AadhaarVerSuccessSubcomponent.Builder>() {

            @Override
            public AadhaarVerSuccessSubcomponent.Builder get() {
                return new AadhaarVerSuccessSubcomponentBuilder();
            }
        };
        this.kycStatusProvider = new Provider<PersonalDetailsStatusSubcomponent.Builder>() {

            @Override
            public PersonalDetailsStatusSubcomponent.Builder get() {
                return new PersonalDetailsStatusSubcomponentBuilder();
            }
        };
        this.phoneVerifyProvider = new Provider<AlnoTroSubmitSubcomponent.SubcomponentBuilder>() {

            @Override
            public AlnoTroSubmitSubcomponent.SubcomponentBuilder get() {
                return new AlnoTroSubmitSubcomponentBuilder();
            }
        };
        this.emailVerifyProvider = new Provider<OtherDetailsActivityInjectorBuilder>() {

            @Override
            public OtherDetailsActivityInjectorBuilder get() {
                return new OtherDetailsSubcomponentBuilder();
            }
        };
        this.companyNameProvider = new Provider<CompanyNameActivityInjectorBuilder>() {

            @Override
            public CompanyNameActivityInjectorBuilder get() {
                return new CompanyNameSubcomponentBuilder();
            }
        };
        this.cardLinkProvider = new Provider<BelviVelSubmitStatusActivityInjectorBuilder>() {

            @Override
            public BelviVelSubmitStatusActivityInjectorBuilder get() {
                return new BelviVelSubmitStatusSubcomponentBuilder();
            }
        };
        this.bankDetailsProvider = new Provider<BankDetailsActivitySubcomponent.BankDetailsActivitySubcomponentBuilder>() {

            @Override
            public BankDetailsActivitySubcomponent.BankDetailsActivitySubcomponentBuilder get(

            ) {
                return new BankDetailsSubcomponentBuilder();
            }
        };
        this.adViewModelProvider = new Provider<MelroVioSubcomponent.Builder>() {

            @Override
            public MelroVioSubcomponent.Builder get() {
                return new MelroVioSubcomponentBuilder();
            }
        };
        this.loanDetailsProvider = new Provider<StringSearchSubcomponent.Builder>() {

            @Override
            public StringSearchSubcomponent.Builder get() {
                return new StringSearchSubcomponentBuilder();
            }
        };
        this.sessionStoreProvider = new Provider<VerifyBankDetailsSubcomponent.Builder>() {

            @Override
            public VerifyBankDetailsSubcomponent.Builder get() {
                return new VerifyBankDetailsSubcomponentBuilder();
            }
        };
        this.creditCheckProvider = new Provider<PaymentHistorySubcomponent.PaymentHistorySubcomponentBuilder>() {

            @Override
            public PaymentHistorySubcomponent.PaymentHistorySubcomponentBuilder get() {
                return new PaymentHistorySubcomponentBuilder();
            }
        };
        this.bankVerificationSuccessProvider = new Provider<BankVerificationSuccessActivityInjectorBuilder>() {

            @Override
            public BankVerificationSuccessActivityInjectorBuilder get() {
                return new BankVerificationSuccessSubcomponentBuilder();
            }
        };
        this.onboardingProvider = new Provider<PelsaNoSubcomponent.Builder>() {

            @Override
            public PelsaNoSubcomponent.Builder get() {
                return new PelsaNoSubcomponentBuilder();
            }
        };
        this.bankVerificationRetryProvider = new Provider<BankVerificationRetryActivityInjectorBuilder>() {

            @Override
            public BankVerificationRetryActivityInjectorBuilder get() {
                return new BankVerificationRetryActivityBuilder();
            }
        };
        this.valbemexRetryProvider = new Provider<ValbemexRetryActivityInjectorBuilder>() {

            @Override
            public ValbemexRetryActivityInjectorBuilder get() {
                return new ValbemexRetrySubcomponentBuilder();
            }
        };
        this.addNewBankProvider = new Provider<AddNewBankSubcomponent.Builder>() {

            @Override
            public AddNewBankSubcomponent.Builder get() {
                return new AddNewBankSubcomponentBuilder();
            }
        };
        this.newBankSelectionProvider = new Provider<NewBankSelectionActivitySubcomponent.NewBankSelectionActivityInjectorBuilder>() {

            @Override
            public NewBankSelectionActivitySubcomponent.NewBankSelectionActivityInjectorBuilder get() {
                return new NewBankSelectionSubcomponentBuilder();
            }
        };
        this.userProfileProvider = new Provider<VerifyBankDetailsStatusActivityInjectorBuilder>() {

            @Override
            public VerifyBankDetailsStatusActivityInjectorBuilder get() {
                return new VerifyBankDetailsStatusSubcomponentBuilder();
            }
        };
        this.profileViewModelProvider = new Provider<ImportantNoticeActivitySubcomponent.Builder>() {

            @Override
            public ImportantNoticeActivitySubcomponent.Builder get() {
                return new ImportantNoticeSubcomponentBuilder();
            }
        };
        this.deviceInfoProvider = new Provider<MessageScreenActivityInjectorBuilder>() {

            @Override
            public MessageScreenActivityInjectorBuilder get() {
                return new MessageScreenSubcomponentBuilder();
            }
        };
        this.garreMexESignProvider = new Provider<GarreMexESignActivitySubcomponent.Builder>() {

            @Override
            public GarreMexESignActivitySubcomponent.Builder get() {
                return new GarreMexESignSubcomponentBuilder();
            }
        };
        this.bankLinkProvider = new Provider<TorvolinKYCSubcomponent.TorvolinKYCSubcomponentBuilder>() {

            @Override
            public TorvolinKYCSubcomponent.TorvolinKYCSubcomponentBuilder get() {
                return new TorvolinKYCSubcomponentBuilder();
            }
        };
        this.eDocumentBuilderProvider = new Provider<EDocumentSubComponent.Builder>() {

            @Override
            public EDocumentSubComponent.Builder get() {
                return new EDocumentSubComponentBuilder();
            }
        };
        this.myLoansProvider = new Provider<MyLoansActivityInjectorBuilder>() {

            @Override
            public MyLoansActivityInjectorBuilder get() {
                return new MyLoansSubcomponentBuilder();
            }
        };
        this.addressProvider = new Provider<ValbeMexSuccessActivityInjectorBuilder>() {

            @Override
            public ValbeMexSuccessActivityInjectorBuilder get() {
                return new ValbeMexSuccessSubcomponentBuilder();
            }
        };
        this.bankAccountProvider = new Provider<BankAccountDetailsSubcomponent.Builder>() {

            @Override
            public BankAccountDetailsSubcomponent.Builder get() {
                return new BankAccountDetailsSubcomponentBuilder();
            }
        };
        this.eDocumentStatusBuilderProvider = new Provider<EDocumentStatusSubComponent.Builder>() {

            @Override
            public EDocumentStatusSubComponent.Builder get() {
                return new EDocumentStatusSubComponentBuilder();
            }
        };
        this.eDocumentSuccessBuilderProvider = new Provider<EDocumentSuccessSubComponent.Builder>() {

            @Override
            public EDocumentSuccessSubComponent.Builder get() {
                return new EDocumentSuccessSubComponentBuilder();
            }
        };
        this.eDocumentFailBuilderProvider = new Provider<EDocumentFailSubComponent.Builder>() {

            @Override
            public EDocumentFailSubComponent.Builder get() {
                return new EDocumentFailSubComponentBuilder();
            }
        };
        this.valbeMexProvider = new Provider<ValbeMexActivityInjectorBuilder>() {

            @Override
            public ValbeMexActivityInjectorBuilder get() {
                return new ValbeMexSubComponentBuilder();
            }
        };
        this.promoProvider = new Provider<VerifyAccountNumberActivitySubcomponent.VerifyAccountNumberActivitySubcomponentBuilder>
                () {

            @Override
            public VerifyAccountNumberActivitySubcomponent.VerifyAccountNumberActivitySubcomponentBuilder get(

            ) {
                return new VerifyAccountNumberActivitySubcomponentBuilder();
            }
        };
        this.valbeMexFailProvider = new Provider<ValbeMexFailActivityInjectorBuilder>() {

            @Override
            public ValbeMexFailActivityInjectorBuilder get() {
                return new ValbeMexFailSubComponentBuilder();
            }
        };
        this.contractProvider = new Provider<IfscActivitySubcomponent.Builder>() {

            @Override
            public IfscActivitySubcomponent.Builder get() {
                return new IfscSubcomponentBuilder();
            }
        };
        this.obnoVoProvider = new Provider<ObnoVoSubcomponent.ObnoVoSubcomponentBuilder>() {

            @Override
            public ObnoVoSubcomponent.ObnoVoSubcomponentBuilder get(

            ) {
                return new ObnoVoSubcomponentBuilder();
            }
        };
        this.zaldeTraCreditReportProvider = new Provider<OfferListActivitySubcomponent.Builder>() {

            @Override
            public OfferListActivitySubcomponent.Builder get() {
                return new ZaldeTraCreditReportSubcomponentBuilder();
            }
        };
        this.contactProvider = new Provider<ObnoVoStatusSubcomponent.Builder>() {

            @Override
            public ObnoVoStatusSubcomponent.Builder get() {
                return new ObnoVoStatusSubcomponentBuilder();
            }
        };
        this.valbeMexStatusProvider = new Provider<ValbeMexStatusActivityInjectorBuilder>() {

            @Override
            public ValbeMexStatusActivityInjectorBuilder get() {
                return new ValbeMexStatusSubComponentBuilder();
            }
        };
        this.loanApprovedDetailsProvider = new Provider<LoanApprovedDetailsActivityInjectorBuilder>() {

            @Override
            public LoanApprovedDetailsActivityInjectorBuilder get() {
                return new LoanApprovedDetailsSubcomponentBuilder();
            }
        };
        this.newKycInstructionProvider = new Provider<NewKycInstructionActivityInjectorBuilder>() {

            @Override
            public NewKycInstructionActivityInjectorBuilder get() {
                return new NewKycInstructionSubcomponentBuilder();
            }
        };
        this.kycInstructionProvider = new Provider<KycInstructionActivityInjectorBuilder>() {

            @Override
            public KycInstructionActivityInjectorBuilder get() {
                return new KycInstructionSubcomponentBuilder();
            }
        };
        this.collectionProvider = new Provider<KYCOptionSelectionActivitySubcomponent.
                KYCOptionSelectionActivitySubcomponentBuilder>() {

            @Override
            public KYCOptionSelectionActivitySubcomponent.
                    KYCOptionSelectionActivitySubcomponentBuilder get() {
                return new KYCOptionSelectionSubcomponentBuilder();
            }
        };
        this.newOfficeMapsProvider = new Provider<NewOfficeMapsActivityInjectorBuilder>() {

            @Override
            public NewOfficeMapsActivityInjectorBuilder get() {
                return new NewOfficeMapsSubcomponentBuilder();
            }
        };
        this.kycProvider = new Provider<MyProfileActivityInjectorBuilder>() {

            @Override
            public MyProfileActivityInjectorBuilder get() {
                return new MyProfileSubcomponentBuilder();
            }
        };
        this.messageProvider = new Provider<ServiceableStateActivitySubcomponentBuilder>() {

            @Override
            public ServiceableStateActivitySubcomponentBuilder get() {
                return new ServiceableStateSubcomponentBuilder();
            }
        };
        this.activeLoanProvider = new Provider<ActiveLoanActivityInjectorBuilder>() {

            @Override
            public ActiveLoanActivityInjectorBuilder get() {
                return new ActiveLoanSubcomponentBuilder();
            }
        };
        this.newOtherDetailsProvider = new Provider<NewOtherDetailsActivityInjectorBuilder>() {

            @Override
            public NewOtherDetailsActivityInjectorBuilder get() {
                return new NewOtherDetailsSubcomponentBuilder();
            }
        };
        this.manualDecisionPollProvider = new Provider<ValbemexManualDecisionPollActivityInjectorBuilder>
                () {

            @Override
            public ValbemexManualDecisionPollActivityInjectorBuilder get() {
                return new ValbemexManualDecisionPollSubcomponentBuilder();
            }
        };
        this.bankSelectProvider = new Provider<DrivingLicenseActivityInjectorBuilder>() {

            @Override
            public DrivingLicenseActivityInjectorBuilder get() {
                return new DrivingLicenseSubcomponentBuilder();
            }
        };
        this.cardProvider = new Provider<LoanPreRequisitesActivityInjectorBuilder>() {

            @Override
            public LoanPreRequisitesActivityInjectorBuilder get() {
                return new LoanPreRequisitesSubcomponentBuilder();
            }
        };
        this.freeCreditReportProvider = new Provider<FreeCreditReportActivityInjectorBuilder>() {

            @Override
            public FreeCreditReportActivityInjectorBuilder get() {
                return new FreeCreditReportSubcomponentBuilder();
            }
        };
        this.offerScreenBottomSheetFragmentProvider = new Provider<OfferScreenActivitySubcomponent.Builder>() {

            @Override
            public OfferScreenActivitySubcomponent.Builder get() {
                return new OfferScreenSubcomponentBuilder();
            }
        };
        this.documentUploadProvider = new Provider<ValbeMexAllowedActivityInjectorBuilder>() {

            @Override
            public ValbeMexAllowedActivityInjectorBuilder get() {
                return new ValbeMexAllowedSubcomponentBuilder();
            }
        };
        this.feedbackProvider = new Provider<SelectBankActivitySubcomponent.Builder>() {

            @Override
            public SelectBankActivitySubcomponent.Builder get() {
                return new SelectBankSubcomponentBuilder();
            }
        };
        this.helpProvider = new Provider<HelpActivityInjectorBuilder>() {

            @Override
            public HelpActivityInjectorBuilder get() {
                return new HelpSubcomponentBuilder();
            }
        };
        this.raiseQueryProvider = new Provider<RaiseQuerySubcomponent.Builder>() {

            @Override
            public RaiseQuerySubcomponent.Builder get() {
                return new RaiseQuerySubcomponentBuilder();
            }
        };
        this.bankNetProvider = new Provider<BankVerificationRetrySubcomponent.Builder>() {

            @Override
            public BankVerificationRetrySubcomponent.Builder get() {
                return new BankVerificationRetrySubcomponentBuilder();
            }
        };
        this.rateOurAppProvider = new Provider<RateOurAppActivitySubcomponent.Builder>() {

            @Override
            public RateOurAppActivitySubcomponent.Builder get() {
                return new RateOurAppSubcomponentBuilder();
            }
        };
        this.notificationsProvider = new Provider<NotificationsActivitySubcomponent.Builder>() {

            @Override
            public NotificationsActivitySubcomponent.Builder get() {
                return new NotificationsSubcomponentBuilder();
            }
        };
        this.mailingAddressProvider = new Provider<MailingAddressActivitySubcomponent.Builder>() {

            @Override
            public MailingAddressActivitySubcomponent.Builder get() {
                return new MailingAddressSubcomponentBuilder();
            }
        };
        this.lookingForMooreBottomSheetFragmentProvider = new Provider<EditOfferActivityInjectorBuilder>() {

            @Override
            public EditOfferActivityInjectorBuilder get() {
                return new EditOfferSubcomponentBuilder();
            }
        };
        this.editProfileProvider = new Provider<EditProfileActivitySubcomponent.EditProfileActivitySubcomponentBuilder>() {

            @Override
            public EditProfileActivitySubcomponent.EditProfileActivitySubcomponentBuilder get() {
                return new EditProfileSubcomponentBuilder();
            }
        };
        this.addressFieldsProvider = new Provider<AddressFieldsSubComponent.Builder>() {

            @Override
            public AddressFieldsSubComponent.Builder get() {
                return new AddressFieldsSubComponentBuilder();
            }
        };
        this.biometricModuleProvider = new Provider<WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder>() {

            @Override
            public WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder get() {
                return new WebViewSubcomponentBuilder();
            }
        };
        this.log = new Provider<LoanCalcActivityInjectorBuilder>() {

            @Override
            public LoanCalcActivityInjectorBuilder get() {
                return new LoanCalcSubcomponentBuilder();
            }
        };
        this.draneniaModeSelectionProvider = new Provider<DraneniaModeSelectionActivityInjectorBuilder>
                () {

            @Override
            public DraneniaModeSelectionActivityInjectorBuilder get() {
                return new DraneniaModeSelectionSubcomponentBuilder();
            }
        };
        this.draneniaAadhaarOtpProvider = new Provider<ValbemexAllowedSubcomponent.Builder>() {

            @Override
            public ValbemexAllowedSubcomponent.Builder get() {
                return new DraneniaAadhaarOtpSubcomponentBuilder();
            }
        };
        this.insuranceDetailProvider = new Provider<InsuranceDetailActivityInjectorBuilder>() {

            @Override
            public InsuranceDetailActivityInjectorBuilder get() {
                return new InsuranceDetailSubcomponentBuilder();
            }
        };
        this.draneniaUploadStatementProvider = new Provider<UploadStatementSubcomponent
                .Builder>() {

            @Override
            public UploadStatementSubcomponent.Builder get() {
                return new DraneniaUploadStatementSubcomponentBuilder();
            }
        };
        this.limitsProvider = new Provider<LorbenorVerificationSubcomponent.Builder>() {

            @Override
            public LorbenorVerificationSubcomponent.Builder get() {
                return new LorbenorVerificationSubcomponentBuilder();
            }
        };
        this.disbursementProvider = new Provider<VoterIdSubcomponent.Builder>() {

            @Override
            public VoterIdSubcomponent.Builder get() {
                return new DisbursementSubcomponentBuilder();
            }
        };
        this.faceVerificationInstructionProvider = new Provider<FaceVerificationInstructionActivityInjectorBuilder>() {

            @Override
            public FaceVerificationInstructionActivityInjectorBuilder get() {
                return new FaceVerificationInstructionSubcomponentBuilder();
            }
        };
        this.newsLetterProvider = new Provider<NewsLetterActivityInjectorBuilder>() {

            @Override
            public NewsLetterActivityInjectorBuilder get() {
                return new NewsLetterSubcomponentBuilder();
            }
        };
        this.eDocumentPollingProvider = new Provider<EDocumentPollingSubComponent.Builder>() {

            @Override
            public EDocumentPollingSubComponent.Builder get() {
                return new EDocumentPollingSubComponentBuilder();
            }
        };
        // Start of the singleton graph. The interceptor depends only on the providers module (held
        // in appModule), so it can come first. It must be assigned before okHttpClientProvider,
        // which reads it.
        this.interceptorProvider = DoubleCheck.provider(InterceptorFactory.create(builder.appModule));
        // Wraps the application instance set on the builder. No DoubleCheck is needed because the
        // instance already exists. build() refuses to proceed without it, so this is never built
        // from a null application.
        this.appProvider = InstanceFactory.create(builder.application);
        // Context is derived from the application, so appProvider must already be assigned here.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.contextModule, appProvider));
        // Cache directory comes from the context and must follow contextProvider. It is resolved
        // lazily, on the first get() of the cache or the client, not here.
        this.cacheDirProvider = DoubleCheck.provider(CacheDirFactory.create(builder.appModule, contextProvider));
        // HTTP cache built on the cache directory. It must follow cacheDirProvider and precede
        // okHttpClientProvider.
        this.cacheProvider = DoubleCheck.provider(CacheFactory.create(builder.appModule, cacheDirProvider));
        // Single shared OkHttpClient combining the interceptor and the cache. Both fields above
        // must be assigned already. Through DoubleCheck, the first get() builds the whole chain:
        // interceptor, context, cache directory, cache, then client.
        this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule, interceptorProvider, cacheProvider));
        // One Gson shared by the preferences and by Retrofit, built from the preferences module
        // held in networkModule. It has no inputs, but it must precede every line below that reads
        // gsonProvider.
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
        // Loan and app preferences both take the application and Gson, so both fields must be
        // assigned before these two lines.
        this.loanPreferencesProvider = DoubleCheck.provider(LoanPreferencesFactory.create(builder.networkModule, appProvider, gsonProvider));
        this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.create(builder.networkModule, appProvider, gsonProvider));
        // Location preferences take only the application, not Gson.
        this.locationPreferencesProvider = DoubleCheck.provider(LocationPreferencesFactory.create(builder.networkModule, appProvider));
        // Base URL comes from the providers module. It must be assigned before retrofitProvider,
        // which reads it.
        this.baseUrlProvider = DoubleCheck.provider(BaseUrlFactory.create(builder.appModule));
        // Retrofit takes Gson, the shared client and the base URL, so all three must be assigned
        // above this line. Every service created from it then shares the one client and its cache.
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.repositoryModule, gsonProvider, okHttpClientProvider, baseUrlProvider));
        // API service created from the single Retrofit instance. It must follow retrofitProvider.
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.dataModule, retrofitProvider));
        // Remote repository takes the API service and the app and location preferences. All three
        // are assigned above.
        this.remoteRepositoryProvider = DoubleCheck.provider(RemoteRepositoryFactory.create(builder.dataModule, apiServiceProvider, appPreferencesProvider, locationPreferencesProvider));
        // User preferences are not read anywhere in this method. They are assigned here because
        // initializeLoanProviders reads userPreferencesProvider, and the constructor runs that
        // method after this one.
        this.userPreferencesProvider = DoubleCheck.provider(UserPreferencesFactory.create(builder.networkModule, appProvider, gsonProvider));
    }

    /**
     * Second half of the graph. It reads gsonProvider, apiServiceProvider, retrofitProvider and
     * the preference providers, so it must run after initializeProviders. Reversing the two calls
     * in the constructor would pass nulls into these factories.
     */
    private void initializeLoanProviders(AppComponentBuilder builder) {
        // Loan repository takes Gson, the API service and three preference stores, including
        // userPreferencesProvider, which is assigned last in initializeProviders.
        this.loanRepositoryProvider = DoubleCheck.provider(LoanRepositoryFactory.create(builder.dataModule, gsonProvider, apiServiceProvider, appPreferencesProvider, locationPreferencesProvider, userPreferencesProvider));
        // OTP service is also created from the shared Retrofit, so it uses the same client, cache
        // and base URL as ApiService.
        this.otpServiceProvider = DoubleCheck.provider(OtpServiceFactory.create(builder.dataModule, retrofitProvider));
        // Must follow otpServiceProvider in this method, because that field is read here.
        this.otpRepositoryProvider = DoubleCheck.provider(OtpRepositoryFactory.create(builder.dataModule, otpServiceProvider, appPreferencesProvider));
    }

    /**
     * Hands members to the application object one by one and returns the same instance. Each get()
     * on a DoubleCheck provider builds its object on the first call and returns that same object
     * afterwards. Here that means the first call creates the OkHttpClient and its cache chain,
     * plus the three preference stores.
     */
    private BaseApp injectApp(BaseApp instance) {
        // The activity injector is set before the other members. Its value comes from
        // activityInjector(), not from a field.
        BaseApp_MembersInjector.injectActivityInjector(instance, activityInjector());
        BaseApp_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
        BaseApp_MembersInjector.injectLoanPreferences(instance, loanPreferencesProvider.get());
        BaseApp_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        BaseApp_MembersInjector.injectLocationPreferences(instance, locationPreferencesProvider.get());

        return instance;

    }

    /**
     * Public injection entry for the application. It delegates to injectApp and discards the
     * returned reference, which is the same object passed in.
     */
    @Override
    public void inject(BaseApp baseApp) {
        injectApp(baseApp);
    }

    /**
     * Only AppComponentBuilder.build() calls this, after every module is non-null and the
     * application is set. The two initialize calls must stay in this order; see
     * initializeLoanProviders.
     */
    private ActivityComponentImpl(AppComponentBuilder builder) {


        initializeProviders(builder);
        initializeLoanProviders(builder);
    }


    /**
     * Collects modules and the application before the component is built. The field names do not
     * match the module types, so go by the types: networkModule holds the PreferencesModule,
     * contextModule the AppContextProvider, repositoryModule the ViewModelsModule, dataModule the
     * RepositoryModule and appModule the ProvidersModule. Only setBaseApp is shown as a setter, so
     * the modules shown here are the defaults created in build().
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {

        private PreferencesModule networkModule;

        private AppContextProvider contextModule;

        private ViewModelsModule repositoryModule;

        private RepositoryModule dataModule;

        private ProvidersModule appModule;

        private BaseApp application;

        /**
         * Fills in each missing module with a new default instance, then requires the application.
         * Modules are optional; the application is mandatory. Calling build() twice creates two
         * independent components, each with its own singleton instances.
         */
        @Override
        public AppComponent build() {

            // A module that is still null gets a new default instance. The factories in
            // initializeProviders receive these module fields directly, so none of them may be
            // null by the time the constructor runs.
            if (appModule == null) {
                appModule = new ProvidersModule();
            }

            if (contextModule == null) {
                contextModule = new AppContextProvider();
            }

            if (networkModule == null) {
                networkModule = new PreferencesModule();
            }

            if (repositoryModule == null) {
                repositoryModule = new ViewModelsModule();
            }

            if (dataModule == null) {
                dataModule = new RepositoryModule();
            }

            // The application is the one input with no default. Without it, appProvider would wrap
            // null and every context, preferences and cache dependency would fail later. Failing
            // here gives an IllegalStateException whose message names the missing type.
            if (application == null) {
                throw new IllegalStateException(BaseApp.class.getCanonicalName() + " must be set");
            }

            // Passes this builder to the constructor. From this point all module fields and the
            // application are non-null.
            return new ActivityComponentImpl(this);
        }

        /**
         * Required before build(). Returns this builder so the call can be chained with build().
         */
        @Override
        public AppComponentBuilder setBaseApp(BaseApp application) {
            // A null argument fails right here with Preconditions.checkNotNull rather than at
            // build(). The field therefore stays null only if this setter was never called, and
            // build() checks for that case.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

    }

}
