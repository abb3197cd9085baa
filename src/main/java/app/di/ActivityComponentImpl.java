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
import app.bank2.VerifyBankDetailsSubcomponent;
import app.verifybankstatus.VerifyBankDetailsStatusActivityInjectorBuilder;
import app.bankdetails.BankDetailsActivitySubcomponent;
import app.selvevio.ZaldeTraHelperSubcomponent;
import app.torvolin.TorvolinKYCSubcomponent;
import app.di.bank.NewBankSelectionActivitySubcomponent;
import app.di.entry.EntryActivitySubcomponent;
import app.di.home.HomeActivityInjectorBuilder;
import app.di.kyc.NewKycInstructionActivitySubcomponent.NewKycInstructionActivityInjectorBuilder;
import app.di.message.MessageScreenSubcomponent.MessageScreenActivityInjectorBuilder;
import app.di.profile.MyProfileActivitySubcomponent.MyProfileActivityInjectorBuilder;
import app.emandateretry.ValbemexRetryActivityInjectorBuilder;
import app.di.offers.OfferListActivitySubcomponent;
import app.di.virtualid.VirtualIdActivitySubcomponent;
import app.di.branetix.ValbeMexStatusSubcomponent.ValbeMexStatusActivityInjectorBuilder;
import app.di.help.HelpSubcomponent.HelpActivityInjectorBuilder;
import app.di.valbemex.ValbeMexActivityInjectorBuilder;
import app.di.emandatesuccess.ValbeMexSuccessActivityInjectorBuilder;
import app.valbemex.di.ValbeMexAllowedActivityInjectorBuilder;
import app.valbemex.account.VerifyAccountNumberActivitySubcomponent;
import app.mailingaddress.MailingAddressActivitySubcomponent;
import app.modules.NotificationsActivitySubcomponent;
import app.offer.di.OfferScreenActivitySubcomponent;
import app.offers.di.EditOfferSubcomponent.EditOfferActivityInjectorBuilder;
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
import app.splash.SplashActivityInjectorBuilder;
import app.viewmodels.PersonalDetailsStatusSubcomponent;
import app.viewmodel.address.EditAddressActivityInjectorBuilder;
import app.verification.viewmodel.FaceVerificationInstructionActivityInjectorBuilder;
import app.otherdetails.OtherDetailsActivityInjectorBuilder;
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
import newsletter.NewsLetterActivityInjectorBuilder;
import register.RegisterSubcomponent;
import stringsearch.StringSearchSubcomponent;
import voterid.VoterIdSubcomponent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.address2.OfficeAddressDataRepository;
import app.address2.OfficeAddressInjector;
import app.creditreport.FreeCreditReportModule;
import app.creditreport.FreeCreditReportPresenterModule;
import app.creditreport.FreeCreditReportSubComponent;
import app.creditreport.FreeCreditReportViewModelModule;
import app.torvolin.TorvolinKYCPresenterFactory;
import app.torvolin.TorvolinKYCViewModelFactory;
import app.torvolin.TorvolinViewModelProvider;
import app.di.home.HomeActivitySubcomponent;
import app.faceverification.FaceVerificationInstructionInjector;
import app.faceverification.FaceVerificationSource;
import app.verification.viewmodel.FaceVerificationInstructionPresenterModule;
import app.verification.viewmodel.FaceVerificationInstructionSubComponent;
import app.verification.viewmodel.FaceVerificationInstructionViewModelModule;
import app.verification.viewmodel.ViewModelModule;
import app.injection.address.MailingAddressInjector;
import app.injection.address.MailingAddressPresenter;
import app.loan.history.PaymentHistoryModule;
import app.loan.history.PaymentHistoryPresenterFactory;
import app.loan.history.PaymentHistoryViewModelFactory;
import app.loan.otherdetails.NewOtherDetailsActivityInjector;
import app.loan.otherdetails.NewOtherDetailsPresenter;
import app.loan.viewmodel.LoanViewModelProvider;
import app.loan.viewmodel.NewOfficeMapsPresenterModule;
import app.loan.viewmodel.NewOfficeMapsSubComponent;
import app.loan.viewmodel.NewOfficeMapsViewModelModule;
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
import app.pelsano.PelsaNoViewModelFactory;
import app.pelsano.PelsaNoViewModelFactory2;
import app.verification.PelsaNoActivityMembersInjector;
import app.verification.PelsaNoViewModel;
import address.dialog.OfficeAddressRepository;
import address.dialog.OfficeMapsInjector;
import com.ralnenor.simplycash.base.BaseActivityMembersInjector;
import com.ralnenor.simplycash.screens.activeLoan.Payment.PaymentHistoryActivity;
import com.ralnenor.simplycash.screens.bank.PelsaNo.PelsaNoActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingContract;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di.EDocumentPollingModule;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di.EDocumentPollingModule_ProvideEDocumentPollingViewModelFactory;
import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di.EDocumentPollingModule_ProvideEDocumentPollingViewModelFactoryFactory;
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
import android.app.Activity;
import com.ralnenor.simplycash.data.remote.otp.OtpService;
import employeelogin.EmployeeLoginActivitySubcomponent;
import java.util.Collections;
import loan.LoanActivitySubcomponent;
import account.VerifyAccountNumberActivityMembersInjector;
import account.VerifyAccountNumberPresenter;
import alternatenumber.AlternateNumberContract;
import alternatenumber.EditMobileNumberMembersInjector;
import com.ralnenor.simplycash.screens.Insurance.InsuranceDetailActivity;
import com.ralnenor.simplycash.screens.activeLoan.ViewLoanDocument.ViewLoanDocumentActivity;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFieldsContract;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFiledsActivity;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFiledsActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.di.AddressFieldsModules;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.di.AddressFieldsModules_ProvideAddressFieldFactoryFactory;
import com.ralnenor.simplycash.screens.eDocument.ESignAddress.di.AddressFieldsModules_ProvideAddressFieldViewModelFactory;
import com.ralnenor.simplycash.screens.valbeMex.ManualDecisionPolling.ValbemexManualDecisionPollActivity;
import com.ralnenor.simplycash.screens.valbeMex.VerifyAccountNumber.VerifyAccountNumberActivity;
import com.ralnenor.simplycash.screens.editProfile.EditAlternateNo.EditMobileNumberActivity;
import com.ralnenor.simplycash.screens.help.ImportantNotice.ImportantNoticeActivity;
import com.ralnenor.simplycash.screens.help.RateOurApp.RateOurAppActivity;
import com.ralnenor.simplycash.screens.help.newsletters.NewsLetterActivity;
import com.ralnenor.simplycash.screens.loanApprovedDetails.ObnoVoStatus.ObnoVoStatusActivity;
import com.ralnenor.simplycash.screens.loanCalc.ServiceableStateCityList.ServiceableStateAndCitiesListActivity;
import app.loanprocess.confirmation.ObnoVoStatus;
import app.loanprocess.confirmation.ObnoVoStatusActivity_MembersInjector;
import app.document.DocumentViewModel;
import document.ViewLoanDocumentActivityMembersInjector;
import app.inject.editmobile.EditMobileNumberPresenterProvider;
import app.inject.editmobile.EditMobileNumberSubcomponent;
import app.inject.editmobile.EditMobileNumberViewModelProvider;
import app.inject.editmobile.EditMobileViewModelFactory;
import app.branetix.ValbemexManualDecisionContract;
import emandatepoll.ValbemexMembersInjector;
import emandatepolldi.ValbemexManualDecisionPollActivitySubcomponent;
import valbemex.di.ValbemexViewModelModule;
import emandatepolldi.ValbemexViewModelModule_ProvideViewModelFactory;
import emandatepolldi.ValbemexViewModelModule_ProvideViewModelFactoryFactory;
import feedback.FeedbackSource;
import feedback.RateOurAppMembersInjector;
import app.importantnotice.ImportantNoticePresenterFactory;
import app.importantnotice.ImportantNoticeViewModelFactoryProvider;
import app.importantnotice.ImportantNoticeViewModelModule;
import insurance.InsuranceDataSource;
import insurance.InsuranceDetailMembersInjector;
import insurancedi.InsuranceDetailActivitySubcomponent;
import insurance2.InsuranceViewModelFactory;
import insurancedi.InsuranceViewModelFactory_CreateViewModel;
import insurancedi.InsuranceViewModelFactory_ProvideViewModelFactoryFactory;
import app.di.loancalc.ServiceableStateActivitySubcomponent;
import app.di.loancalc.ServiceableStateModule;
import app.di.loancalc.ServiceableStatePresenterFactory;
import app.di.loancalc.ServiceableStateViewModelFactory;
import obnovo.ObnoVoPresenterFactory;
import obnovo.ObnoVoStatusModule;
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
import app.rating.RateOurAppModuleFactory;
import app.rating.RateOurAppViewModelFactory;
import app.rating.RateOurAppViewModels;
import app.injection.loancalc.ServiceableStateAndCitiesListInjector;
import app.injection.loancalc.ServiceableStateSource;
import app.valbemex.account.AccountVerificationProvider;
import app.valbemex.account.VerifyAccountNumberProvider;
import verifyaccount.VerifyAccountViewModelModule_ProvideVerifyAccountViewModelFactory;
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
import app.di.kyc.NewKycInstructionModule;
import app.di.kyc.NewKycInstructionPresenterProvider;
import app.di.kyc.KycViewModelFactoryProvider;
import app.di.kyc.NewKycInstructionActivitySubcomponent;
import app.di.bank.BankViewModelFactoryProvider;
import app.di.bank.BankSelectionPresenterProvider;
import app.di.bank.NewBankSelectionActivitySubcomponent.NewBankSelectionActivityInjectorBuilder;
import app.bank4.BankDataRepository;
import app.bank4.NewBankSelectionActivityInjector;
import app.di.valbemex.ValbemexRetryActivityInjector;
import app.di.valbemex.ValbemexRetryPresenter;
import app.di3.ValbemexRetryModule;
import valbemex.ValbemexRetryViewModelFactoryProvider;
import valbemex.ValbemexRetryPresenterProvider;
import valbemex.ValbemexRetryActivitySubcomponent;
import app.di.entry.EntryActivitySubcomponent.EntryActivityInjectorBuilder;
import app.di.message.MessageScreenSubcomponent;
import app.di.message.MessageScreenModule;
import app.di.message.MessageScreenViewModelFactoryProvider;
import app.di.message.MessageScreenPresenterProvider;
import app.session.MessageScreenActivityInjector;
import app.session.ConsentViewModel;
import app.garremex.GarreMexESignViewModelModule;
import app.garremex.GarreMexESignPresenterFactory;
import app.garremex.GarreMexESignViewModelFactoryProvider;
import app.garremex.GarreMexESignActivitySubcomponent.Builder;
import viewmodel.ClickWrapESignViewModel;
import clickwrapscreen.GarreMexESignActivityInjector;
import app.selectbank.SelectBankViewModelModule;
import app.selectbank.SelectBankPresenterFactory;
import app.selectbank.SelectBankViewModelFactoryProvider;
import app.selectbank.viewmodel.SelectBankViewModel;
import selectbankscreen.SelectBankActivityInjector;
import addbank.AddBankModule;
import addbank.AddBankViewModelFactoryProvider;
import addbank.AddBankViewModelProvider;
import loan.bank.AddBankViewModel;
import addbankscreen.AddNewBankActivityInjector;
import voterid.VoterIdModule;
import voterid.VoterIdFactoryProvider;
import voterid.VoterIdViewModelProvider;
import loan.offers.TelnoNixContract;
import voteridscreen.VoterIdActivityInjector;
import app.kyc.option.KYCOptionSelectionActivitySubcomponent.KYCOptionSelectionActivitySubcomponentBuilder;
import app.kyc.option.KycOptionProvider;
import app.kyc.option.KYCOptionSelectionProvider;
import app.kyc.option.KYCOptionViewModelModule;
import app.inject.kycoption.KYCOptionPresenter;
import app.inject.kycoption.KYCOptionSelectionActivityMembersInjector;
import licensemodule.DrivingLicenseActivitySubcomponent;
import licensemodule.DrivingLicenseModule;
import licensemodule.DrivingLicensePresenterProvider;
import licensemodule.DrivingLicenseViewModelFactoryProvider;
import activeloan.di.ActiveLoanInjector;
import activeloan.di.ActiveLoanRepository;
import app.activeloan.di.ActiveLoanModule;
import app.di.ActiveLoanSubcomponent;
import activeloandi.ActiveLoanViewModelFactory;
import activeloandi.ActiveLoanViewModelProvider;
import app.bank.retry.BankRetryViewModel;
import bankretry.BankVerificationRetryInjector;
import bankretrydi.BankRetryViewModelFactory;
import bankretrydi.BankRetryViewModelProvider;
import app.bank.BankVerificationRetryViewModelProvider;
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
import app.editprofile.di.EditProfileProvider;
import app.editprofile.di.EditProfileProvider2;
import app.editprofile.di.EditProfileViewModelProvider;
import app.help.HelpActivityInjector;
import app.help.HelpLinkProvider;
import app.di.help.HelpSubcomponent;
import app.di.help.HelpModule;
import app.di.help.HelpPresenterProvider;
import app.di.help.HelpViewModelFactoryProvider;
import app.dortedex.LoanApprovedDetailsActivityInjector;
import app.dortedex.LoanApprovedSource;
import loandetails.LoanApprovedDetailsModule;
import app.di.LoanApprovedDetailsSubcomponent;
import loanapproveddi.LoanApprovedDetailsViewModelFactoryProvider;
import loanapproveddi.LoanApprovedSourceProvider;
import app.feedback.LoanConfirmViewModel;
import obnovo.ObnoVoInjector;
import app.obnovo.ObnoVoViewModelFactory;
import app.obnovo.ObnoVoViewModelProvider;
import app.banklist.BankMasterApi;
import loanprerequisites.LoanPreRequisitesInjector;
import loanprerequisitesdi.LoanPreRequisitesActivitySubcomponent;
import loanprerequisitesdi.LoanPreRequisitesModule;
import loanprerequisitesdi.LoanPreRequisitesPresenterProvider;
import loanprerequisitesdi.LoanPreRequisitesViewModelFactoryProvider;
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
import app.modules.AppModule;
import app.modules.NotificationsModuleFactory;
import raisequery.RaiseQueryInjector;
import app.support.RaiseQueryViewModel;
import app.injection.help.HelpViewModelProvider;
import app.injection.help.RaiseQueryProvider;
import app.injection.help.RaiseQueryViewModelFactory;
import app.lorbenor.BankViewModelProviderFactory;
import app.lorbenor.LorbenorViewModelModule;
import app.lorbenor.LorbenorViewModelProviderFactory;
import com.ralnenor.simplycash.screens.bank.verifyBankDetailsStatus.VerifyBankDetailsStatusActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity;
import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.EDocumentContract;
import com.ralnenor.simplycash.screens.eDocument.di.EDocumentModule;
import com.ralnenor.simplycash.screens.eDocument.di.EDocumentModule_ProvideValbeMexViewModelFactoryFactory;
import com.ralnenor.simplycash.screens.eDocument.di.EDocumentModule_ProvideEntryViewModelFactory;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailActivity;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailContracts;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.di.EDocumentFailModule;
import com.ralnenor.simplycash.screens.eDocument.verification.fail.di.EDocumentFailModule_ProvideEntryViewModelFactory;
import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusActivity;
import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusContracts;
import com.ralnenor.simplycash.screens.eDocument.verification.status.di.EDocumentStatusModule;
import com.ralnenor.simplycash.screens.eDocument.verification.status.di.EDocumentStatusModule_ProvideEDocumentStatusViewModelFactoryFactory;
import com.ralnenor.simplycash.screens.eDocument.verification.status.di.EDocumentStatusModule_ProvideEntryViewModelFactory;
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessActivity;
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessActivity_MembersInjector;
import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessContracts;
import com.ralnenor.simplycash.screens.eDocument.verification.success.di.EDocumentSuccessModule;
import com.ralnenor.simplycash.screens.eDocument.verification.success.di.EDocumentSuccessModule_ProvideEDocumentSuccessViewModelFactoryFactory;
import com.ralnenor.simplycash.screens.eDocument.verification.success.di.EDocumentSuccessModule_ProvideEntryViewModelFactory;
import com.ralnenor.simplycash.screens.valbeMex.ValbeMexActivity;
import com.ralnenor.simplycash.screens.valbeMex.valbemex_bank_confirm.ValbeMexAllowedActivity;
import com.ralnenor.simplycash.screens.valbeMex.verification.fail.ValbeMexFailActivity;
import com.ralnenor.simplycash.screens.valbeMex.verification.status.ValbeMexStatusActivity;
import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity;
import valbemex.ValbeMexActivity_MembersInjector;
import app.viewmodel.repaymentdetails.ValbeMexViewModel;
import app.valbemex.ValbeMexAllowedInjector;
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
import app.verification3.ValbeMexStatusActivityInjector;
import app.di.branetix.ValbeMexModule;
import emandatestatusdi.ValbeMexModule2;
import emandatestatusdi.ValbeMexModule_ProvideEntryViewModelFactory;
import app.di.branetix.ValbeMexStatusSubcomponent;
import valbemex.inject.ValbeMexSuccessMembersInjector;
import valbemex.inject.ESignSource;
import emandatesuccessdi.ValbeMexSuccessModule_ProvideEntryViewModelFactory;
import emandatesuccessdi.ValbeMexSuccessModule_ProvideViewModelFactoryFactory;
import emandatesuccessdi.ValbeMexSuccessSubComponent;
import app.verification2.ValbeMexFailMembersInjector;
import app.verification2.ValbeMexFailContract;
import app.verification2.ValbeMexVerificationSource;
import app.loan.bankstatement.VerifyBankDetailsStatusInjector;
import app.loan.bankstatement.BankVerificationViewModel;
import app.bank3.VerifyBankDetailsModule;
import app.viewmodel.bankdetails.VerifyBankDetailsViewModelFactory;
import verifybankdetailsdi.VerifyBankDetailsModule2;
import verifybankdetailsdi.VerifyBankDetailsModule_ProvideEntryViewModelFactory;
import verifybankdetailsdi.VerifyBankDetailsStatusSubComponent;
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingActivity;
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingActivity_MembersInjector;
import com.ralnenor.simplycash.screens.bank.LogintoNetBanking.NetBankingViewModel;
import com.ralnenor.simplycash.screens.bank.UploadStatement.UploadStatementActivity;
import com.ralnenor.simplycash.screens.bank.verificationSuccess.BankVerificationSuccessActivity;
import com.ralnenor.simplycash.screens.bank.verifyBankDetails.VerifyBankDetailsActivity;
import com.ralnenor.simplycash.screens.bankdetails.bankDetails.activities.BankAccountDetailsActivity;
import com.ralnenor.simplycash.screens.bankdetails.polling.activities.BankAccountDetailsPollingActivity;
import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity;
import com.ralnenor.simplycash.screens.offerScreen.OfferScreenActivity;
import com.ralnenor.simplycash.screens.offers.editOffer.activities.EditOfferActivity;
import com.ralnenor.simplycash.screens.offers.offerList.activities.OfferListActivity;
import com.ralnenor.simplycash.screens.search.string.StringSearchActivity;
import app.bankdetails.BankDetailsModule;
import app.inject.bankdetails.BankDetailsPresenterProvider;
import app.inject.bankdetails.BankDetailsViewModelProvider;
import melrovio.MelroVioFactoryProvider;
import melrovio.MelroVioModule;
import melrovio.MelroVioViewModelProvider;
import bankdetailsui.BankAccountDetailsActivityInjector;
import bankverification.BankVerificationContract;
import syvotra.BankVerificationModule;
import syvotra.BankVerificationPresenterProvider;
import syvotra.BankVerificationSuccessActivitySubcomponent;
import syvotra.BankVerificationViewModelFactoryProvider;
import app.offers.di.EditOfferSubcomponent;
import app.offers.di.EditOfferModule;
import app.offers.di.EditOfferPresenterProvider;
import app.offers.di.EditOfferViewModelFactoryProvider;
import editofferui.EditOfferActivityInjector;
import ifsc.IfscActivityInjector;
import ifsc2.IfscModule;
import ifsc2.IfscPresenterFactory;
import ifsc2.IfscViewModelFactory;
import app.prinono.api.IfscBaseViewModel;
import netbanking.NetBankingActivitySubcomponent;
import app.di2.NetBankingModule;
import netbanking.NetBankingViewModelFactoryProvider;
import netbanking.NetBankingViewModelProvider;
import app.di.offers.OfferListModule;
import app.di.offers.OfferListPresenterFactory;
import app.di.offers.OfferListViewModelFactory;
import offerlistui.OfferListActivityInjector;
import app.telnonix.TelnoNixApi;
import app.offer.di.OfferScreenModule;
import app.offer.di.OfferScreenPresenterFactory;
import app.offer.di.OfferScreenViewModelFactoryProvider;
import offerscreenui.OfferScreenActivityInjector;
import app.offer.ui.OfferViewModelBase;
import app.bankdetails2.BankAccountDetailsPollingActivityInjector;
import app.bankdetails.MelroVioViewModel;
import stringsearch.StringSearchModule;
import stringsearch.StringSearchPresenterFactory;
import stringsearch.StringSearchViewModelFactory;
import app.search.StringSearchActivity_MembersInjector;
import app.search.BankBranchSource;
import upload.UploadStatementActivityInjector;
import upload.BankStatementUploader;
import app.di5.UploadStatementActivitySubcomponent;
import app.di5.SessionModule;
import uploadstatement.UploadStatementViewModelFactoryProvider;
import uploadstatement.UploadStatementViewModelProvider;
import app.injection.bank.BankVerificationSuccessInjector;
import app.injection.bank.BankVerificationSuccessComponent;
import verifybankmodule.VerifyBankDetailsPresenterProvider;
import verifybankmodule.VerifyBankDetailsViewModelProvider;
import address.repo.VerifyBankDetailsInjector;
import address.repo.BankVerificationPresenter;
import verifystatus.VerifyBankDetailsStatusActivitySubcomponent;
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
import personaldetailsdata.PersonalDetailsInjector;
import dranenia.DraneniaModeSelectionActivitySubcomponent;
import app.dranenia.di.DraneniaViewModelFactory;
import dranenia.DraneniaViewModelFactoryProvider;
import dranenia.DraneniaViewModelProvider;
import app.masterdata.MasterDataViewModel;
import app.masterdata.DraneniaModeSelectionInjector;
import app.bankdetails.BankDetailsProvider;
import app.bankdetails.BankDetailsViewModelModule;
import app.bankdetails.viewmodel.BankDetailsViewState;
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
import app.inject.personaldetails.PersonalDetailsModule;
import app.inject.personaldetails.PersonalDetailsViewModelProvider;
import app.personaldetails.data.AppViewModel;
import app.alnotro.factory.AlnoTroViewModels;
import app.alnotro.factory.AlnoTroSubmitProvider;
import app.alnotro.factory.AlnoTroViewModelFactoryProvider;
import app.di.valbemex.LoanProcessViewModel;
import loanprocess.LoanProcessInjector;
import appinit.SplashActivityMembersInjector;
import appinit.SplashViewModel;
import com.ralnenor.simplycash.base.BaseActivityOneMembersInjector;
import com.ralnenor.simplycash.base.BaseFragmentMembersInjector;
import com.ralnenor.simplycash.data.remote.otp.OtpRepository;
import com.ralnenor.simplycash.screens.employeeLogin.EmployeeLoginActivity;
import com.ralnenor.simplycash.screens.entry.EntryActivity;
import com.ralnenor.simplycash.screens.home.HomeActivity;
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity;
import com.ralnenor.simplycash.screens.loan.LoanActivity;
import com.ralnenor.simplycash.screens.register.RegisterActivity;
import com.ralnenor.simplycash.screens.splash.SplashActivity;
import com.ralnenor.simplycash.screens.virtualId.VirtualIdActivity;
import dagger.android.AndroidInjector;
import app.employee.EmployeeLoginActivityInjector;
import app.employee.EmployeeLookupRepository;
import employeelogin.EmployeeLoginProvider;
import employeelogin.EmployeeLoginViewModelFactoryProvider;
import employeelogin.EmployeeLookupRepositoryProvider;
import app.di.entry.EntryPresenterProvider;
import app.di.entry.EntryViewModelFactoryProvider;
import app.di.entry.EntryViewModelModule;
import entry.EntryActivityMembersInjector;
import entry.FeatureToggle;
import home.HomeViewModelFactoryProvider;
import app.di.home.HomeViewModelModule;
import home.HomeViewModelProvider;
import app.home.HomeActivityMembersInjector;
import app.home.HomeDataSource;
import app.welsavia.WelsaViaPresenterFactory;
import app.welsavia.WelsaViaViewModelFactoryProvider;
import app.welsavia.WelsaViaViewModelModule;
import dagger.internal.MapBuilder;
import java.util.Map;
import identity.terms.IdentityDataSource;
import kyc.InitKycMembersInjector;
import loan.LoanProviders;
import loan.LoanViewModelFactoryProvider;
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
import app.auth.login.OtpActivitySubcomponent;
import app.auth.login.OtpProvider;
import app.auth.login.OtpViewModelModule;
import app.inject.profile.LoginFragment;
import app.inject.profile.ProfileActivityMembersInjector;
import app.inject.profile.ProfileRepository;
import register.RegisterModule;
import register.RegisterProvidesFactory;
import register.RegisterViewModelFactory;
import registerscreen.RegisterMembersInjector;
import app.register.repo.RegisterViewModel;
import splash.SplashViewModelFactoryProvider;
import solnefen.SplashModule;
import splash.SplashViewModelProvider;
import app.di.virtualid.VirtualIdModule;
import app.di.virtualid.VirtualIdPresenterFactory;
import app.di.virtualid.VirtualIdViewModelFactory;
import app.injection.virtualid.VirtualIdApi;
import app.injection.virtualid.VirtualIdInjector;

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
    private Provider<SplashActivityInjectorBuilder> splashProvider;

    private Provider<HomeActivityInjectorBuilder> homeProvider;

    private Provider<EntryActivitySubcomponent.EntryActivityInjectorBuilder> entryProvider;

    private Provider<EmployeeLoginActivityInjectorBuilder> employeeLoginProvider;

    private Provider<RegisterSubcomponent.Builder> registerBuilderProvider;

    private Provider<LoanActivityInjectorBuilder> loanProvider;

    private Provider<VirtualIdActivitySubcomponent.Builder> virtualIdProvider;

    private Provider<WelsaViaActivitySubcomponent.Builder> welsaViaProvider;

    private Provider<ZaldeTraHelperSubcomponent.ZaldeTraHelperSubcomponentBuilder> zaldeTraHelperProvider;

    private Provider<AadharVerificationActivityInjectorBuilder> aadharVerificationProvider;

    private Provider<EditAddressActivityInjectorBuilder> editAddressProvider;

    private Provider<PersonalDetailsSubcomponent.PersonalDetailsSubcomponentBuilder> personalDetailsProvider;

    private Provider<AadhaarVerSuccessSubcomponent.Builder> aadhaarVerSuccessProvider;

    private Provider<PersonalDetailsStatusSubcomponent.Builder> kycStatusProvider;

    private Provider<AlnoTroSubmitSubcomponent.SubcomponentBuilder> alnoTroSubmitProvider;

    private Provider<OtherDetailsActivityInjectorBuilder> otherDetailsProvider;

    private Provider<CompanyNameActivityInjectorBuilder> companyNameProvider;

    private Provider<BelviVelSubmitStatusActivityInjectorBuilder> belviVelSubmitStatusProvider;

    private Provider<BankDetailsActivitySubcomponent.BankDetailsActivitySubcomponentBuilder> bankDetailsProvider;

    private Provider<ValbemexRetryActivityInjectorBuilder> valbemexRetryProvider;

    private Provider<AddNewBankSubcomponent.Builder> addNewBankProvider;

    private Provider<NewBankSelectionActivitySubcomponent.NewBankSelectionActivityInjectorBuilder> newBankSelectionProvider;

    private Provider<VerifyBankDetailsStatusActivityInjectorBuilder> verifyBankDetailsStatusProvider;

    private Provider<ImportantNoticeActivitySubcomponent.Builder> importantNoticeProvider;

    private Provider<MessageScreenActivityInjectorBuilder> messageScreenProvider;

    private Provider<GarreMexESignActivitySubcomponent.Builder> garreMexESignProvider;

    private Provider<TorvolinKYCSubcomponent.TorvolinKYCSubcomponentBuilder> initTorvolinKycProvider;

    private Provider<MyLoansSubcomponent.Builder> myLoansProvider;

    private Provider<EDocumentPollingSubComponent.Builder> eDocumentPollingProvider;

    private Provider<EDocumentSubComponent.Builder> eDocumentBuilderProvider;

    private Provider<ValbeMexSuccessActivityInjectorBuilder> valbeMexSuccessProvider;

    private Provider<BankAccountDetailsSubcomponent.BankAccountDetailsSubcomponentBuilder> bankAccountProvider;

    private Provider<ValbeMexActivityInjectorBuilder> valbeMexProvider;

    private Provider<VerifyAccountNumberActivitySubcomponent.VerifyAccountNumberActivitySubcomponentBuilder> verifyAccountNumberProvider;

    private Provider<ValbeMexFailActivityInjectorBuilder> valbeMexFailProvider;

    private Provider<IfscActivitySubcomponent.Builder> ifscProvider;

    private Provider<ObnoVoSubcomponent.ObnoVoSubcomponentBuilder> obnoVoProvider;

    private Provider<OfferListActivitySubcomponent.Builder> offerListProvider;

    private Provider<ObnoVoStatusSubcomponent.Builder> obnoVoStatusProvider;

    private Provider<EDocumentSuccessSubComponent.Builder> eDocumentSuccessBuilderProvider;

    private Provider<EDocumentFailSubComponent.Builder> eDocumentFailBuilderProvider;

    private Provider<ValbeMexStatusActivityInjectorBuilder> valbeMexStatusProvider;

    private Provider<LoanApprovedDetailsSubcomponent.Builder> loanApprovedDetailsProvider;

    private Provider<NewKycInstructionActivityInjectorBuilder> newKycInstructionProvider;

    private Provider<KycInstructionActivityInjectorBuilder> kycInstructionProvider;

    private Provider<EDocumentStatusSubComponent.Builder> eDocumentStatusBuilderProvider;

    private Provider<KYCOptionSelectionActivitySubcomponent.KYCOptionSelectionActivitySubcomponentBuilder> kycOptionSelectionProvider;

    private Provider<NewOfficeMapsActivityInjectorBuilder> newOfficeMapsProvider;

    private Provider<MyProfileActivityInjectorBuilder> myProfileProvider;

    private Provider<ServiceableStateActivitySubcomponent.Builder> serviceableStateProvider;

    private Provider<ActiveLoanSubcomponent.Builder> activeLoanProvider;

    private Provider<NewOtherDetailsActivityInjectorBuilder> newOtherDetailsProvider;

    private Provider<ValbemexManualDecisionPollActivityInjectorBuilder> manualDecisionPollProvider;

    private Provider<DrivingLicenseActivityInjectorBuilder> drivingLicenseProvider;

    private Provider<LoanPreRequisitesActivityInjectorBuilder> loanPreRequisitesProvider;

    private Provider<FreeCreditReportActivityInjectorBuilder> freeCreditReportProvider;

    private Provider<OfferScreenActivitySubcomponent.Builder> offerScreenProvider;

    private Provider<ValbeMexAllowedActivityInjectorBuilder> valbeMexAllowedProvider;

    private Provider<SelectBankActivitySubcomponent.Builder> selectBankProvider;

    private Provider<HelpActivityInjectorBuilder> helpProvider;

    private Provider<RaiseQuerySubcomponent.Builder> raiseQueryProvider;

    private Provider<BankVerificationRetrySubcomponent.Builder> bankNetProvider;

    private Provider<RateOurAppActivitySubcomponent.Builder> rateOurAppProvider;

    private Provider<NotificationsActivitySubcomponent.Builder> notificationsProvider;

    private Provider<MailingAddressActivitySubcomponent.Builder> mailingAddressProvider;

    private Provider<InsuranceDetailActivityInjectorBuilder> insuranceDetailProvider;

    private Provider<UploadStatementActivitySubcomponent.Builder> draneniaUploadStatementProvider;

    private Provider<LorbenorVerificationSubcomponent.Builder> lorbenorVerificationProvider;

    private Provider<VoterIdSubcomponent.Builder> voterIdProvider;

    private Provider<FaceVerificationInstructionActivityInjectorBuilder> faceVerificationInstructionProvider;

    private Provider<NewsLetterActivityInjectorBuilder> newsLetterProvider;

    private Provider<MelroVioSubcomponent.Builder> bankAccountDetailsPollingProvider;

    private Provider<StringSearchSubcomponent.Builder> stringSearchProvider;

    private Provider<VerifyBankDetailsSubcomponent.Builder> verifyBankDetailsProvider;

    private Provider<PaymentHistorySubcomponent.PaymentHistorySubcomponentBuilder> paymentHistoryProvider;

    private Provider<BankVerificationSuccessActivityInjectorBuilder> bankVerificationSuccessProvider;

    private Provider<PelsaNoSubcomponent.Builder> pelsaNoProvider;

    private Provider<BankVerificationRetrySubcomponent.Builder> bankVerificationRetryProvider;

    private Provider<EditOfferActivityInjectorBuilder> editOfferProvider;

    private Provider<EditProfileActivitySubcomponent.EditProfileActivitySubcomponentBuilder> editProfileProvider;

    private Provider<AddressFieldsSubComponent.Builder> addressFieldsProvider;

    private Provider<DraneniaModeSelectionActivityInjectorBuilder> draneniaModeSelectionProvider;

    private Provider<OtpService> otpServiceProvider;

    private Provider<OtpRepository> otpRepositoryProvider;

    private Provider<OfficeAddressSubComponent.Builder> officeAddressProvider;

    private Provider<ViewLoanDocumentActivitySubcomponent.Builder> viewLoanDocumentProvider;

    private Provider<EditMobileNumberSubcomponent.EditMobileNumberSubcomponentBuilder> editMobileNumberProvider;

    private Provider<NetBankingActivitySubcomponent.Builder> netBankingProvider;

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
        this.splashProvider = new Provider<SplashActivityInjectorBuilder>() {

            @Override
            public SplashActivityInjectorBuilder get() {
                return new SplashSubcomponentBuilder();
            }
        };
        this.homeProvider = new Provider<HomeActivityInjectorBuilder>() {

            @Override
            public HomeActivityInjectorBuilder get() {
                return new HomeSubcomponentBuilder();
            }
        };
        this.entryProvider = new Provider<EntryActivitySubcomponent.EntryActivityInjectorBuilder>() {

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
        this.loanProvider = new Provider<LoanActivityInjectorBuilder>() {

            @Override
            public LoanActivityInjectorBuilder get() {
                return new LoanSubcomponentBuilder();
            }
        };
        this.virtualIdProvider = new Provider<VirtualIdActivitySubcomponent.Builder>() {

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
        this.personalDetailsProvider = new Provider<PersonalDetailsSubcomponent.PersonalDetailsSubcomponentBuilder>() {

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
        this.alnoTroSubmitProvider = new Provider<AlnoTroSubmitSubcomponent.SubcomponentBuilder>() {

            @Override
            public AlnoTroSubmitSubcomponent.SubcomponentBuilder get() {
                return new AlnoTroSubmitSubcomponentBuilder();
            }
        };
        this.otherDetailsProvider = new Provider<OtherDetailsActivityInjectorBuilder>() {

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
        this.belviVelSubmitStatusProvider = new Provider<BelviVelSubmitStatusActivityInjectorBuilder>() {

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
        this.bankAccountDetailsPollingProvider = new Provider<MelroVioSubcomponent.Builder>() {

            @Override
            public MelroVioSubcomponent.Builder get() {
                return new MelroVioSubcomponentBuilder();
            }
        };
        this.stringSearchProvider = new Provider<StringSearchSubcomponent.Builder>() {

            @Override
            public StringSearchSubcomponent.Builder get() {
                return new StringSearchSubcomponentBuilder();
            }
        };
        this.verifyBankDetailsProvider = new Provider<VerifyBankDetailsSubcomponent.Builder>() {

            @Override
            public VerifyBankDetailsSubcomponent.Builder get() {
                return new VerifyBankDetailsSubcomponentBuilder();
            }
        };
        this.paymentHistoryProvider = new Provider<PaymentHistorySubcomponent.PaymentHistorySubcomponentBuilder>() {

            @Override
            public PaymentHistorySubcomponent.PaymentHistorySubcomponentBuilder get() {
                return new PaymentHistorySubComponentBuilder();
            }
        };
        this.bankVerificationSuccessProvider = new Provider<BankVerificationSuccessActivityInjectorBuilder>() {

            @Override
            public BankVerificationSuccessActivityInjectorBuilder get() {
                return new BankVerificationSuccessSubcomponentBuilder();
            }
        };
        this.pelsaNoProvider = new Provider<PelsaNoSubcomponent.Builder>() {

            @Override
            public PelsaNoSubcomponent.Builder get() {
                return new PelsaNoSubComponentBuilder();
            }
        };
        this.bankVerificationRetryProvider = new Provider<BankVerificationRetrySubcomponent.Builder>() {

            @Override
            public BankVerificationRetrySubcomponent.Builder get() {
                return new BankVerificationRetrySubcomponentBuilder();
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
        this.verifyBankDetailsStatusProvider = new Provider<VerifyBankDetailsStatusActivityInjectorBuilder>() {

            @Override
            public VerifyBankDetailsStatusActivityInjectorBuilder get() {
                return new VerifyBankDetailsStatusSubComponentBuilder();
            }
        };
        this.importantNoticeProvider = new Provider<ImportantNoticeActivitySubcomponent.Builder>() {

            @Override
            public ImportantNoticeActivitySubcomponent.Builder get() {
                return new ImportantNoticeSubcomponentBuilder();
            }
        };
        this.messageScreenProvider = new Provider<MessageScreenActivityInjectorBuilder>() {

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
        this.initTorvolinKycProvider = new Provider<TorvolinKYCSubcomponent.TorvolinKYCSubcomponentBuilder>() {

            @Override
            public TorvolinKYCSubcomponent.TorvolinKYCSubcomponentBuilder get() {
                return new InitTorvolinKYCSubComponentBuilder();
            }
        };
        this.eDocumentBuilderProvider = new Provider<EDocumentSubComponent.Builder>() {

            @Override
            public EDocumentSubComponent.Builder get() {
                return new EDocumentSubComponentBuilder();
            }
        };
        this.myLoansProvider = new Provider<MyLoansSubcomponent.Builder>() {

            @Override
            public MyLoansSubcomponent.Builder get() {
                return new MyLoansSubcomponentBuilder();
            }
        };
        this.valbeMexSuccessProvider = new Provider<ValbeMexSuccessActivityInjectorBuilder>() {

            @Override
            public ValbeMexSuccessActivityInjectorBuilder get() {
                return new ValbeMexSuccessSubComponentBuilder();
            }
        };
        this.bankAccountProvider = new Provider<BankAccountDetailsSubcomponent.BankAccountDetailsSubcomponentBuilder>() {

            @Override
            public BankAccountDetailsSubcomponent.BankAccountDetailsSubcomponentBuilder get() {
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
        this.verifyAccountNumberProvider = new Provider<VerifyAccountNumberActivitySubcomponent.VerifyAccountNumberActivitySubcomponentBuilder>
                () {

            @Override
            public VerifyAccountNumberActivitySubcomponent.VerifyAccountNumberActivitySubcomponentBuilder get(

            ) {
                return new VerifyAccountNumberSubcomponentBuilder();
            }
        };
        this.valbeMexFailProvider = new Provider<ValbeMexFailActivityInjectorBuilder>() {

            @Override
            public ValbeMexFailActivityInjectorBuilder get() {
                return new ValbeMexFailSubComponentBuilder();
            }
        };
        this.ifscProvider = new Provider<IfscActivitySubcomponent.Builder>() {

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
        this.offerListProvider = new Provider<OfferListActivitySubcomponent.Builder>() {

            @Override
            public OfferListActivitySubcomponent.Builder get() {
                return new OfferListSubcomponentBuilder();
            }
        };
        this.obnoVoStatusProvider = new Provider<ObnoVoStatusSubcomponent.Builder>() {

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
        this.loanApprovedDetailsProvider = new Provider<LoanApprovedDetailsSubcomponent.Builder>() {

            @Override
            public LoanApprovedDetailsSubcomponent.Builder get() {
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
        this.kycOptionSelectionProvider = new Provider<KYCOptionSelectionActivitySubcomponent.
                KYCOptionSelectionActivitySubcomponentBuilder>() {

            @Override
            public KYCOptionSelectionActivitySubcomponent.
                    KYCOptionSelectionActivitySubcomponentBuilder get() {
                return new KycOptionSelectionSubcomponentBuilder();
            }
        };
        this.newOfficeMapsProvider = new Provider<NewOfficeMapsActivityInjectorBuilder>() {

            @Override
            public NewOfficeMapsActivityInjectorBuilder get() {
                return new NewOfficeMapsSubComponentBuilder();
            }
        };
        this.myProfileProvider = new Provider<MyProfileActivityInjectorBuilder>() {

            @Override
            public MyProfileActivityInjectorBuilder get() {
                return new MyProfileSubcomponentBuilder();
            }
        };
        this.serviceableStateProvider = new Provider<ServiceableStateActivitySubcomponent.Builder>() {

            @Override
            public ServiceableStateActivitySubcomponent.Builder get() {
                return new ServiceableStateSubcomponentBuilder();
            }
        };
        this.activeLoanProvider = new Provider<ActiveLoanSubcomponent.Builder>() {

            @Override
            public ActiveLoanSubcomponent.Builder get() {
                return new ActiveLoanSubcomponentBuilder();
            }
        };
        this.newOtherDetailsProvider = new Provider<NewOtherDetailsActivityInjectorBuilder>() {

            @Override
            public NewOtherDetailsActivityInjectorBuilder get() {
                return new NewOtherDetailsSubComponentBuilder();
            }
        };
        this.manualDecisionPollProvider = new Provider<ValbemexManualDecisionPollActivityInjectorBuilder>
                () {

            @Override
            public ValbemexManualDecisionPollActivityInjectorBuilder get() {
                return new ValbemexManualDecisionPollSubcomponentBuilder();
            }
        };
        this.drivingLicenseProvider = new Provider<DrivingLicenseActivityInjectorBuilder>() {

            @Override
            public DrivingLicenseActivityInjectorBuilder get() {
                return new DrivingLicenseSubcomponentBuilder();
            }
        };
        this.loanPreRequisitesProvider = new Provider<LoanPreRequisitesActivityInjectorBuilder>() {

            @Override
            public LoanPreRequisitesActivityInjectorBuilder get() {
                return new LoanPreRequisitesSubcomponentBuilder();
            }
        };
        this.freeCreditReportProvider = new Provider<FreeCreditReportActivityInjectorBuilder>() {

            @Override
            public FreeCreditReportActivityInjectorBuilder get() {
                return new FreeCreditReportSubComponentBuilder();
            }
        };
        this.offerScreenProvider = new Provider<OfferScreenActivitySubcomponent.Builder>() {

            @Override
            public OfferScreenActivitySubcomponent.Builder get() {
                return new OfferScreenSubcomponentBuilder();
            }
        };
        this.valbeMexAllowedProvider = new Provider<ValbeMexAllowedActivityInjectorBuilder>() {

            @Override
            public ValbeMexAllowedActivityInjectorBuilder get() {
                return new ValbeMexAllowedSubComponentBuilder();
            }
        };
        this.selectBankProvider = new Provider<SelectBankActivitySubcomponent.Builder>() {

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
                return new MailingAddressSubComponentBuilder();
            }
        };
        this.editOfferProvider = new Provider<EditOfferActivityInjectorBuilder>() {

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
                return new AddressFieldsSubcomponentBuilder();
            }
        };
        this.draneniaModeSelectionProvider = new Provider<DraneniaModeSelectionActivityInjectorBuilder>
                () {

            @Override
            public DraneniaModeSelectionActivityInjectorBuilder get() {
                return new DraneniaModeSelectionSubcomponentBuilder();
            }
        };
        this.insuranceDetailProvider = new Provider<InsuranceDetailActivityInjectorBuilder>() {

            @Override
            public InsuranceDetailActivityInjectorBuilder get() {
                return new InsuranceDetailSubcomponentBuilder();
            }
        };
        this.draneniaUploadStatementProvider = new Provider<UploadStatementActivitySubcomponent
                .Builder>() {

            @Override
            public UploadStatementActivitySubcomponent.Builder get() {
                return new UploadStatementSubcomponentBuilder();
            }
        };
        this.lorbenorVerificationProvider = new Provider<LorbenorVerificationSubcomponent.Builder>() {

            @Override
            public LorbenorVerificationSubcomponent.Builder get() {
                return new LorbenorVerificationSubcomponentBuilder();
            }
        };
        this.voterIdProvider = new Provider<VoterIdSubcomponent.Builder>() {

            @Override
            public VoterIdSubcomponent.Builder get() {
                return new VoterIdSubcomponentBuilder();
            }
        };
        this.faceVerificationInstructionProvider = new Provider<FaceVerificationInstructionActivityInjectorBuilder>() {

            @Override
            public FaceVerificationInstructionActivityInjectorBuilder get() {
                return new FaceVerificationInstructionSubComponentBuilder();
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
        this.officeAddressProvider = new Provider<OfficeAddressSubComponent.Builder>() {

            @Override
            public OfficeAddressSubComponent.Builder get() {
                return new OfficeAddressSubComponentBuilder();
            }
        };
        this.viewLoanDocumentProvider = new Provider<ViewLoanDocumentActivitySubcomponent.Builder>() {

            @Override
            public ViewLoanDocumentActivitySubcomponent.Builder get() {
                return new ViewLoanDocumentSubcomponentBuilder();
            }
        };
        this.editMobileNumberProvider = new Provider<EditMobileNumberSubcomponent.EditMobileNumberSubcomponentBuilder>() {

            @Override
            public EditMobileNumberSubcomponent.EditMobileNumberSubcomponentBuilder get() {
                return new EditMobileNumberSubcomponentBuilder();
            }
        };
        this.netBankingProvider = new Provider<NetBankingActivitySubcomponent.Builder>() {

            @Override
            public NetBankingActivitySubcomponent.Builder get() {
                return new NetbankingActivitySubcomponentBuilder();
            }
        };
        // Start of the singleton graph. The interceptor depends only on the network module (held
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
        // Base URL comes from the network module. It must be assigned before retrofitProvider,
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
     * One entry per screen: the Activity class and the provider of its subcomponent builder.
     * AndroidInjection.inject(activity) looks the activity's class up here through the
     * DispatchingAndroidInjector that injectApp hands to the application.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOfActivity() {
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(85)
                .put(SplashActivity.class, (Provider) splashProvider)
                .put(HomeActivity.class, (Provider) homeProvider)
                .put(EntryActivity.class, (Provider) entryProvider)
                .put(EmployeeLoginActivity.class, (Provider) employeeLoginProvider)
                .put(RegisterActivity.class, (Provider) registerBuilderProvider)
                .put(LoanActivity.class, (Provider) loanProvider)
                .put(VirtualIdActivity.class, (Provider) virtualIdProvider)
                .put(WelsaViaActivity.class, (Provider) welsaViaProvider)
                .put(ZaldeTraHelperActivity.class, (Provider) zaldeTraHelperProvider)
                .put(AadharVerificationActivity.class, (Provider) aadharVerificationProvider)
                .put(EditAddressActivity.class, (Provider) editAddressProvider)
                .put(PersonalDetailsActivity.class, (Provider) personalDetailsProvider)
                .put(AadhaarVerSuccessActivity.class, (Provider) aadhaarVerSuccessProvider)
                .put(PersonalDetailsStatusActivity.class, (Provider) kycStatusProvider)
                .put(AlnoTroSubmitActivity.class, (Provider) alnoTroSubmitProvider)
                .put(OtherDetailsActivity.class, (Provider) otherDetailsProvider)
                .put(CompanyNameActivity.class, (Provider) companyNameProvider)
                .put(BelviVelSubmitStatusActivity.class, (Provider) belviVelSubmitStatusProvider)
                .put(BankDetailsActivity.class, (Provider) bankDetailsProvider)
                .put(BankAccountDetailsPollingActivity.class, (Provider) bankAccountDetailsPollingProvider)
                .put(StringSearchActivity.class, (Provider) stringSearchProvider)
                .put(VerifyBankDetailsActivity.class, (Provider) verifyBankDetailsProvider)
                .put(PaymentHistoryActivity.class, (Provider) paymentHistoryProvider)
                .put(BankVerificationSuccessActivity.class, (Provider) bankVerificationSuccessProvider)
                .put(PelsaNoActivity.class, (Provider) pelsaNoProvider)
                .put(BankVerificationRetryActivity.class, (Provider) bankVerificationRetryProvider)
                .put(ValbemexRetryActivity.class, (Provider) valbemexRetryProvider)
                .put(AddNewBankActivity.class, (Provider) addNewBankProvider)
                .put(NewBankSelectionActivity.class, (Provider) newBankSelectionProvider)
                .put(VerifyBankDetailsStatusActivity.class, (Provider) verifyBankDetailsStatusProvider)
                .put(ImportantNoticeActivity.class, (Provider) importantNoticeProvider)
                .put(MessageScreenActivity.class, (Provider) messageScreenProvider)
                .put(GarreMexESignActivity.class, (Provider) garreMexESignProvider)
                .put(InitTorvolinKYCActivity.class, (Provider) initTorvolinKycProvider)
                .put(EDocumentActivity.class, (Provider) eDocumentBuilderProvider)
                .put(MyLoansActivity.class, (Provider) myLoansProvider)
                .put(ValbeMexSuccessActivity.class, (Provider) valbeMexSuccessProvider)
                .put(BankAccountDetailsActivity.class, (Provider) bankAccountProvider)
                .put(EDocumentStatusActivity.class, (Provider) eDocumentStatusBuilderProvider)
                .put(EDocumentSuccessActivity.class, (Provider) eDocumentSuccessBuilderProvider)
                .put(EDocumentFailActivity.class, (Provider) eDocumentFailBuilderProvider)
                .put(ValbeMexActivity.class, (Provider) valbeMexProvider)
                .put(VerifyAccountNumberActivity.class, (Provider) verifyAccountNumberProvider)
                .put(ValbeMexFailActivity.class, (Provider) valbeMexFailProvider)
                .put(IfscActivity.class, (Provider) ifscProvider)
                .put(ObnoVoActivity.class, (Provider) obnoVoProvider)
                .put(OfferListActivity.class, (Provider) offerListProvider)
                .put(ObnoVoStatusActivity.class, (Provider) obnoVoStatusProvider)
                .put(ValbeMexStatusActivity.class, (Provider) valbeMexStatusProvider)
                .put(LoanApprovedDetailsActivity.class, (Provider) loanApprovedDetailsProvider)
                .put(NewKYCInstructionActivty.class, (Provider) newKycInstructionProvider)
                .put(KycInstructionActivity.class, (Provider) kycInstructionProvider)
                .put(KYCOptionSelectionActivity.class, (Provider) kycOptionSelectionProvider)
                .put(NewOfficeMapsActivity.class, (Provider) newOfficeMapsProvider)
                .put(MyProfileActivity.class, (Provider) myProfileProvider)
                .put(ServiceableStateAndCitiesListActivity.class, (Provider) serviceableStateProvider)
                .put(ActiveLoanActivity.class, (Provider) activeLoanProvider)
                .put(NewOtherDetailsActivity.class, (Provider) newOtherDetailsProvider)
                .put(ValbemexManualDecisionPollActivity.class, (Provider) manualDecisionPollProvider)
                .put(DrivingLicenseActivity.class, (Provider) drivingLicenseProvider)
                .put(LoanPreRequisitesActivity.class, (Provider) loanPreRequisitesProvider)
                .put(FreeCreditReportActivity.class, (Provider) freeCreditReportProvider)
                .put(OfferScreenActivity.class, (Provider) offerScreenProvider)
                .put(ValbeMexAllowedActivity.class, (Provider) valbeMexAllowedProvider)
                .put(SelectBankActivity.class, (Provider) selectBankProvider)
                .put(HelpActivity.class, (Provider) helpProvider)
                .put(RaiseQueryActivity.class, (Provider) raiseQueryProvider)
                .put(RateOurAppActivity.class, (Provider) rateOurAppProvider)
                .put(NotificationsActivity.class, (Provider) notificationsProvider)
                .put(MailingAddressActivity.class, (Provider) mailingAddressProvider)
                .put(EditOfferActivity.class, (Provider) editOfferProvider)
                .put(EditProfileActivity.class, (Provider) editProfileProvider)
                .put(AddressFiledsActivity.class, (Provider) addressFieldsProvider)
                .put(DraneniaModeSelectionActivity.class, (Provider) draneniaModeSelectionProvider)
                .put(InsuranceDetailActivity.class, (Provider) insuranceDetailProvider)
                .put(UploadStatementActivity.class, (Provider) draneniaUploadStatementProvider)
                .put(LorbenorVerificationActivity.class, (Provider) lorbenorVerificationProvider)
                .put(VoterIdActivity.class, (Provider) voterIdProvider)
                .put(FaceVerificationInstructionActivity.class, (Provider) faceVerificationInstructionProvider)
                .put(NewsLetterActivity.class, (Provider) newsLetterProvider)
                .put(EDocumentPollingActivity.class, (Provider) eDocumentPollingProvider)
                .put(OfficeAddressActivity.class, (Provider) officeAddressProvider)
                .put(ViewLoanDocumentActivity.class, (Provider) viewLoanDocumentProvider)
                .put(EditMobileNumberActivity.class, (Provider) editMobileNumberProvider)
                .put(NetBankingActivity.class, (Provider) netBankingProvider)
                .build();
    }

    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOfActivity());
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

    public static AppComponent.AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }


    /**
     * Collects modules and the application before the component is built. The field names do not
     * match the module types, so go by the types: networkModule holds the PreferencesModule,
     * contextModule the AppContextProvider, repositoryModule the RetrofitModule, dataModule the
     * RepositoryModule and appModule the NetworkModule. Only application is shown as a setter, so
     * the modules shown here are the defaults created in build().
     */
    private static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {

        private PreferencesModule networkModule;

        private AppContextProvider contextModule;

        private RetrofitModule repositoryModule;

        private RepositoryModule dataModule;

        private NetworkModule appModule;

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
                appModule = new NetworkModule();
            }

            if (contextModule == null) {
                contextModule = new AppContextProvider();
            }

            if (networkModule == null) {
                networkModule = new PreferencesModule();
            }

            if (repositoryModule == null) {
                repositoryModule = new RetrofitModule();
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
        public AppComponentBuilder application(BaseApp application) {
            // A null argument fails right here with Preconditions.checkNotNull rather than at
            // build(). The field therefore stays null only if this setter was never called, and
            // build() checks for that case.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

    }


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
    private final class InitTorvolinKYCSubComponentBuilder extends TorvolinKYCSubcomponent.TorvolinKYCSubcomponentBuilder {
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
      this.activity = Preconditions.checkNotNull(instance);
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
      this.activity = Preconditions.checkNotNull(instance);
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
      this.activity = Preconditions.checkNotNull(instance);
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

    private ValbemexManualDecisionContract viewModel() {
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
      this.activity = Preconditions.checkNotNull(instance);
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
  private final class VerifyAccountNumberSubcomponentBuilder extends VerifyAccountNumberActivitySubcomponent.VerifyAccountNumberActivitySubcomponentBuilder {
    private AccountVerificationProvider module;

    private VerifyAccountNumberActivity activity;

    @Override
    public void seedInstance(VerifyAccountNumberActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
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
      return ObnoVoPresenterFactory.provideObnoVoPresenter(module, activity, viewModelFactory());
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
      ObnoVoStatusActivity_MembersInjector.injectPresenter(instance, viewModel());
      ObnoVoStatusActivity_MembersInjector.injectPreferences(instance, appPreferencesProvider.get());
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
      this.activity = Preconditions.checkNotNull(instance);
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
      return ServiceableStateViewModelFactory.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private ServiceableStateSource viewModel() {
      // Tied to the seeded activity; the factory is rebuilt on every call.
      return ServiceableStatePresenterFactory.providePresenter(module, activity, viewModelFactory());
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
      this.activity = Preconditions.checkNotNull(instance);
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

    private EditMobileNumberSubcomponentImpl(ActivityComponentImpl.EditMobileNumberSubcomponentBuilder editMobileNumberSubcomponentBuilder) {
      initialize(editMobileNumberSubcomponentBuilder);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
    }

    private ViewModelProvider.Factory viewModelFactory() {
      // A new factory per call from all four shared providers, loan repository first.
      return EditMobileNumberViewModelProvider.provideViewModelFactory(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private AlternateNumberContract viewModel() {
      // Built against the seeded activity, not the instance later passed to inject.
      return EditMobileNumberPresenterProvider.provideAlternateNumberContract(module, activity, viewModelFactory());
    }

    private void initialize(final ActivityComponentImpl.EditMobileNumberSubcomponentBuilder builder) {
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
  private final class EditMobileNumberSubcomponentBuilder extends EditMobileNumberSubcomponent.EditMobileNumberSubcomponentBuilder {
    private EditMobileViewModelFactory module;

    private EditMobileNumberActivity activity;

    @Override
    public void seedInstance(EditMobileNumberActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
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
      this.activity = Preconditions.checkNotNull(instance);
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
      this.activity = Preconditions.checkNotNull(instance);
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
      this.activity = Preconditions.checkNotNull(instance);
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
      return KycViewModelFactoryProvider.provideNewKycInstructionViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
    }

    private KycDataRepository presenter(
        ) {
      // The presenter is typed as KycDataRepository and wraps the seeded activty.
      return NewKycInstructionPresenterProvider.provideNewKycInstructionViewModel(module, activty, viewModelFactory());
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
  private final class MessageScreenSubcomponentImpl implements MessageScreenSubcomponent {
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
      return MessageScreenViewModelFactoryProvider.provideMessageViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private ConsentViewModel presenter(
        ) {
      // The presenter is typed as ConsentViewModel and wraps the seeded activity.
      return MessageScreenPresenterProvider.provideMessagePresenter(module, activity, viewModelFactory());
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
    public MessageScreenSubcomponent build() {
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

    private ClickWrapESignViewModel presenter(
        ) {
      // The presenter is typed as ClickWrapESignViewModel and wraps the seeded activity.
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
    private app.di.bank.ViewModelModule module;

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
      return BankSelectionPresenterProvider.provideBankSelectionViewModel(module, activity, viewModelFactory());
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
    private app.di.bank.ViewModelModule module;

    private NewBankSelectionActivity activity;

    @Override
    public NewBankSelectionActivitySubcomponent build() {
      // Defaults to a new ViewModelModule when none was set.
      if (module == null) {
        this.module = new app.di.bank.ViewModelModule();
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
      ValbemexRetryActivityInjector.injectViewModel(instance, presenter());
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
    private final class EditProfileSubcomponentBuilder extends EditProfileActivitySubcomponent.EditProfileActivitySubcomponentBuilder {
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
     * The module defaults to a new AppModule. The activity must be seeded before build.
     */
    private final class NotificationsSubcomponentBuilder
            extends NotificationsActivitySubcomponent.Builder {

        private AppModule module;

        private NotificationsActivity activity;

        @Override
        public NotificationsActivitySubcomponent build() {
            if (module == null) {
                this.module = new AppModule();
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

        private AppModule module;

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
            extends MyProfileActivitySubcomponent.MyProfileActivityInjectorBuilder {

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
            return ViewModelFactoryProvider.provideMyProfileViewModelFactory(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private ProfileDataSource getPresenter() {
            return MyProfilePresenterProvider.provideMyProfileViewModel(module, activity, getViewModelFactory());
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
            MyProfileMembersInjector.injectDataSource(instance, getPresenter());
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

        private BaseLoanViewModel getLoanPresenter() {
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
            extends HelpSubcomponent.HelpActivityInjectorBuilder {

        private HelpModule module;

        private HelpActivity activity;

        @Override
        public HelpSubcomponent build() {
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

    private final class HelpSubcomponentImpl implements HelpSubcomponent {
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
            return HelpViewModelFactoryProvider.provideHelpViewModelFactory(module, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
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
    private final class ObnoVoSubcomponentBuilder extends ObnoVoSubcomponent.ObnoVoSubcomponentBuilder {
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

        private ObnoVoSubcomponentImpl(ActivityComponentImpl.ObnoVoSubcomponentBuilder builder) {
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
            return app.obnovo.ObnoVoPresenterFactory.provideObnoVoPresenter(module, activity, getViewModelFactory());
        }

        private void initialize(final ActivityComponentImpl.ObnoVoSubcomponentBuilder builder) {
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
    private BankVerificationViewModel entryViewModel() {
      return VerifyBankDetailsModule_ProvideEntryViewModelFactory.provideEntryViewModel(
          module, activity, viewModelFactory());
    }

    /**
     * The builder has already filled in a default module and verified the activity. Nothing is
     * re-checked here.
     */
    private void initialize(final VerifyBankDetailsStatusSubComponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.seedInstance;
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
      ValbeMexAllowedInjector.injectPresenter(instance, entryViewModel());
      ValbeMexAllowedInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    private ValbeMexAllowedSubComponentImpl(ValbeMexAllowedSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class ValbeMexStatusSubComponentImpl implements ValbeMexStatusSubcomponent {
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

    private app.verification3.ValbeMexVerificationSource entryViewModel() {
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
      // injectViewModelFactory is given the ValbeMexVerificationSource from entryViewModel(), not the
      // ViewModelProvider.Factory.
      ValbeMexStatusActivityInjector.injectViewModelFactory(instance, entryViewModel());
      ValbeMexStatusActivityInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    private ValbeMexStatusSubComponentImpl(ValbeMexStatusSubComponentBuilder builder) {
      initialize(builder);
    }
  }

  private final class ValbeMexSuccessSubComponentImpl implements ValbeMexSuccessSubComponent {
    private valbemex.ValbeMexModule module;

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
      ValbeMexSuccessMembersInjector.injectESignSource(instance, entryViewModel());
      ValbeMexSuccessMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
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
    private ValbeMexFailContract entryViewModel() {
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
      ValbeMexFailMembersInjector.injectContract(instance, entryViewModel());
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

  private final class ValbeMexStatusSubComponentBuilder extends ValbeMexStatusSubcomponent.ValbeMexStatusActivityInjectorBuilder {
    private ValbeMexModule module;

    private ValbeMexStatusActivity activity;

    @Override
    public ValbeMexStatusSubcomponent build() {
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
    private valbemex.ValbeMexModule module;

    private ValbeMexSuccessActivity activity;

    @Override
    public ValbeMexSuccessSubComponent build() {
      // Default module. A missing activity is reported before any subcomponent is constructed.
      if (module == null) {
        this.module = new valbemex.ValbeMexModule();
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

    /**
     * Builder for the verify-bank-details status subcomponent. The module is optional and falls
     * back to a new VerifyBankDetailsModule. The activity must be seeded before build() is
     * called.
     */
    private final class VerifyBankDetailsStatusSubComponentBuilder
            extends VerifyBankDetailsStatusActivitySubcomponent.VerifyBankDetailsStatusActivityInjectorBuilder {
        private VerifyBankDetailsModule module;
        private VerifyBankDetailsStatusActivity seedInstance;

        @Override
        public VerifyBankDetailsStatusActivitySubcomponent build() {
            // An unset module is not an error. A default module is created so callers only have to
            // seed the activity.
            if (module == null) {
                module = new VerifyBankDetailsModule();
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

        private BankVerificationSuccessComponent presenter() {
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
        private VerifyBankDetailsViewModelFactory module;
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

        private BankVerificationPresenter presenter() {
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
            VerifyBankDetailsInjector.injectPresenter(activity, presenter());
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
     * VerifyBankDetailsViewModelFactory, and the activity is mandatory.
     */
    private final class VerifyBankDetailsSubcomponentBuilder extends VerifyBankDetailsSubcomponent.Builder {
        private VerifyBankDetailsViewModelFactory module;
        private VerifyBankDetailsActivity seedInstance;

        @Override
        public VerifyBankDetailsSubcomponent build() {
            if (module == null) {
                module = new VerifyBankDetailsViewModelFactory();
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
            return IfscViewModelFactory.provideIfscViewModelFactory(module, remoteRepositoryProvider.get(),
                    appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private IfscBaseViewModel presenter() {
            // Built for seedInstance. Each call produces a new factory through viewModelFactory().
            return IfscPresenterFactory.provideIfscPresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(IfscSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private IfscActivity injectIfscActivity(IfscActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            IfscActivityInjector.injectPresenter(activity, presenter());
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
            return StringSearchViewModelFactory.provideStringSearchViewModelFactory(module, remoteRepositoryProvider.get(),
                    appPreferencesProvider.get(), locationPreferencesProvider.get());
        }

        private BankBranchSource presenter() {
            return StringSearchPresenterFactory.provideStringSearchPresenter(module, seedInstance, viewModelFactory());
        }

        private void initialize(StringSearchSubcomponentBuilder builder) {
            module = builder.module;
            seedInstance = builder.seedInstance;
        }

        private StringSearchActivity injectStringSearchActivity(StringSearchActivity activity) {
            BaseActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            StringSearchActivity_MembersInjector.injectPresenter(activity, presenter());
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
            return MelroVioFactoryProvider.provideFactory(module,
                    remoteRepositoryProvider.get(), loanRepositoryProvider.get(),
                    loanPreferencesProvider.get(), appPreferencesProvider.get(),
                    locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private MelroVioViewModel presenter() {
            return MelroVioViewModelProvider.provideViewModel(module, seedInstance, viewModelFactory());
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
            BankAccountDetailsPollingActivityInjector.injectFactory(activity, presenter());
            // This get() is a separate call from the one inside viewModelFactory(). The activity
            // and its view model share one preferences object only if the provider returns the
            // same instance both times.
            BankAccountDetailsPollingActivityInjector.injectPreferences(activity, appPreferencesProvider.get());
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
        private app.inject.bankdetails.BankDetailsModule module;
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

        private BankVerificationContract presenter() {
            return BankDetailsPresenterProvider.provideBankVerification(module, seedInstance, viewModelFactory());
        }

        private void initialize(ActivityComponentImpl.BankAccountDetailsSubcomponentBuilder builder) {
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

        private BankAccountDetailsSubcomponentImpl(ActivityComponentImpl.BankAccountDetailsSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the bank account details subcomponent. The module defaults to a new
     * BankDetailsModule, and the activity seed is required.
     */
    private final class BankAccountDetailsSubcomponentBuilder extends BankAccountDetailsSubcomponent.BankAccountDetailsSubcomponentBuilder {
        private app.inject.bankdetails.BankDetailsModule module;
        private BankAccountDetailsActivity seedInstance;

        @Override
        public BankAccountDetailsSubcomponent build() {
            if (module == null) {
                module = new app.inject.bankdetails.BankDetailsModule();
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
    private final class EditOfferSubcomponentImpl implements EditOfferSubcomponent {
        private EditOfferModule module;
        private EditOfferActivity seedInstance;

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Receives all six shared dependencies in the common order.
            return EditOfferViewModelFactoryProvider.provideEditOfferViewModelFactory(module,
                    remoteRepositoryProvider.get(), loanRepositoryProvider.get(),
                    loanPreferencesProvider.get(), appPreferencesProvider.get(),
                    locationPreferencesProvider.get(), userPreferencesProvider.get());
        }

        private loanprocess2.LoanProcessViewModel presenter() {
            return EditOfferPresenterProvider.provideEditOfferPresenter(module, seedInstance, viewModelFactory());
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
    private final class EditOfferSubcomponentBuilder extends EditOfferActivityInjectorBuilder {
        private EditOfferModule module;
        private EditOfferActivity seedInstance;

        @Override
        public EditOfferSubcomponent build() {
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

        private TelnoNixApi presenter() {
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

        private OfferViewModelBase presenter() {
            return OfferScreenPresenterFactory.provideOfferScreenPresenter(module, seedInstance, viewModelFactory());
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
        private SessionModule module;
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

        private BankStatementUploader presenter() {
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
        private SessionModule module;
        private UploadStatementActivity seedInstance;

        @Override
        public UploadStatementActivitySubcomponent build() {
            if (module == null) {
                module = new SessionModule();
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
            BelviVelSubmitStatusActivityInjector.injectViewModel(instance, presenter());
            BelviVelSubmitStatusActivityInjector.injectAppPreferences(instance, appPreferencesProvider.get());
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
            extends AlnoTroSubmitSubcomponent.SubcomponentBuilder {
        private AlnoTroViewModels module;

        private AlnoTroSubmitActivity activity;

        @Override
        public AlnoTroSubmitSubcomponent build() {
            if (module == null) {
                this.module = new AlnoTroViewModels();
            }
            if (activity == null) {
                throw new IllegalStateException(AlnoTroSubmitActivity.class.getCanonicalName() + " must be set");
            }
            return new AlnoTroSubmitSubcomponentImpl(this);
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
    private final class AlnoTroSubmitSubcomponentImpl implements AlnoTroSubmitSubcomponent {
        private AlnoTroViewModels module;

        private AlnoTroSubmitActivity activity;

        private AlnoTroSubmitSubcomponentImpl(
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
            return AlnoTroSubmitProvider.provide(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // Only four dependencies are passed, with the loan repository first and the remote
            // repository second, the reverse of the six-argument factories. No loan preferences or
            // user preferences reach this screen.
            return AlnoTroViewModelFactoryProvider.provide(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }
    }

    /**
     * Builder for the personal details status subcomponent. The module defaults when absent, and
     * the activity is required.
     */
    private final class PersonalDetailsStatusSubcomponentBuilder
            extends PersonalDetailsStatusSubcomponent.Builder {
        private PersonalDetailsStatusViewModels module;

        private PersonalDetailsStatusActivity activity;

        @Override
        public PersonalDetailsStatusSubcomponent build() {
            if (module == null) {
                this.module = new PersonalDetailsStatusViewModels();
            }
            if (activity == null) {
                throw new IllegalStateException(PersonalDetailsStatusActivity.class.getCanonicalName() + " must be set");
            }
            return new PersonalDetailsStatusSubcomponentImpl(this);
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
    private final class PersonalDetailsStatusSubcomponentImpl implements PersonalDetailsStatusSubcomponent {
        private PersonalDetailsStatusViewModels module;

        private PersonalDetailsStatusActivity activity;

        private PersonalDetailsStatusSubcomponentImpl(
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
            extends PersonalDetailsSubcomponent.PersonalDetailsSubcomponentBuilder {
        private PersonalDetailsModule module;

        private PersonalDetailsActivity activity;

        @Override
        public PersonalDetailsSubcomponent build() {
            if (module == null) {
                this.module = new PersonalDetailsModule();
            }
            if (activity == null) {
                throw new IllegalStateException(PersonalDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new PersonalDetailsSubcomponentImpl(this);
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
    private final class PersonalDetailsSubcomponentImpl implements PersonalDetailsSubcomponent {
        private PersonalDetailsModule module;

        private PersonalDetailsActivity activity;

        private PersonalDetailsSubcomponentImpl(
                ActivityComponentImpl.PersonalDetailsSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final ActivityComponentImpl.PersonalDetailsSubcomponentBuilder builder) {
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
            return PersonalDetailsViewModelProvider.provideAppViewModel(module, activity, viewModelFactory());
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        private ViewModelProvider.Factory viewModelFactory() {
            // All six shared values are passed, in the same order as the Dranenia factory.
            return PersonalDetailsPresenterProvider.provideViewModelFactory(module, remoteRepositoryProvider.get(), loanRepositoryProvider.get(), loanPreferencesProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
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
            extends AadhaarVerSuccessSubcomponent.Builder {
        private AadhaarViewModelFactory module;

        private AadhaarVerSuccessActivity activity;

        @Override
        public AadhaarVerSuccessSubcomponent build() {
            if (module == null) {
                this.module = new AadhaarViewModelFactory();
            }
            if (activity == null) {
                throw new IllegalStateException(AadhaarVerSuccessActivity.class.getCanonicalName() + " must be set");
            }
            return new AadhaarVerSuccessSubcomponentImpl(this);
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
    private final class AadhaarVerSuccessSubcomponentImpl implements AadhaarVerSuccessSubcomponent {
        private AadhaarViewModelFactory module;

        private AadhaarVerSuccessActivity activity;

        private AadhaarVerSuccessSubcomponentImpl(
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
            return aadhaar.LoanViewModelProvider.provideLoanViewModel(module, loanRepositoryProvider.get(), remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
        }
    }

    /**
     * Subcomponent for one credit helper activity, built from
     * ZaldeTraHelperSubcomponentBuilder. It copies module and activity from that builder once,
     * at construction.
     */
    private final class ZaldeTraHelperSubcomponentImpl implements ZaldeTraHelperSubcomponent {
        private ZaldeTraModule module;

        private ZaldeTraHelperActivity activity;

        private ZaldeTraHelperSubcomponentImpl(
                ActivityComponentImpl.ZaldeTraHelperSubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final ActivityComponentImpl.ZaldeTraHelperSubcomponentBuilder builder) {
            this.module = builder.zaldeTraModule;
            this.activity = builder.zaldeTraHelperActivity;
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

  private final class ZaldeTraHelperSubcomponentBuilder extends ZaldeTraHelperSubcomponent.ZaldeTraHelperSubcomponentBuilder {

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
      return loan.LoanViewModelProvider.create(loanProviders, loanActivity, factoryOfLoanViewModel());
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

  private final class EntrySubcomponentBuilder extends EntryActivitySubcomponent.EntryActivityInjectorBuilder {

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

    private Provider<OtpActivitySubcomponent.OtpActivitySubcomponentBuilder> otpFragmentSubcomponentBuilderProvider;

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
              new Provider<OtpActivitySubcomponent.OtpActivitySubcomponentBuilder>() {
        @Override
        public OtpActivitySubcomponent.OtpActivitySubcomponentBuilder get() {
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
      return EntryViewModelFactoryProvider.provideEntryViewModelFactory(entryViewModelModule, remoteRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get());
    }

    private FeatureToggle featureToggle() {
      // The FeatureToggle injected into EntryActivity is whatever EntryPresenterProvider builds
      // from the module, the activity and the factory above.
      return EntryPresenterProvider.provideEntryViewModel(entryViewModelModule, entryActivity, factoryOfEntryViewModel());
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

    private final class OtpFragmentSubcomponentBuilder extends OtpActivitySubcomponent.OtpActivitySubcomponentBuilder {

      private LoginProvider loginProvider;

      private LoginFragment loginFragment;

      @Override
      public OtpActivitySubcomponent build() {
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

    private final class OtpFragmentSubcomponentImpl implements OtpActivitySubcomponent {

      private LoginProvider loginProvider;

      private LoginFragment loginFragment;

      private OtpFragmentSubcomponentImpl(OtpFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private ViewModelProvider.Factory factoryOfOtpViewModel() {
        // Among the fragment factories, only this one takes both the OTP repository and user
        // preferences.
        return OtpViewModelModule.provideOtpViewModel(loginProvider, remoteRepositoryProvider.get(), otpRepositoryProvider.get(), appPreferencesProvider.get(), locationPreferencesProvider.get(), userPreferencesProvider.get());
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
        ProfileActivityMembersInjector.injectPreferences(instance, appPreferencesProvider.get());
        ProfileActivityMembersInjector.injectRepository(instance, profileRepository());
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

    private SplashModule splashViewModelModule;

    private SplashActivity splashActivity;

    @Override
    public SplashActivitySubcomponent build() {
      if (splashViewModelModule == null) {
        this.splashViewModelModule = new SplashModule();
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

    private SplashModule splashViewModelModule;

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
