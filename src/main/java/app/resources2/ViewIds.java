/*
 * Assigns each of a long list of names its own int, counting up by one from 2131361792 at ALT to
 * 2131363845 at zero_corner_chip, so a field's value is 2131361792 plus its zero-based position in
 * the declaration list. There are no methods, no instance state and no logic; every member is a
 * public static final int set from a literal, which makes each a constant expression usable
 * wherever Java demands one, such as switch case labels or annotation values. Java copies such
 * constants into each class that reads them, so a changed number reaches a caller only once that
 * caller is rebuilt. Declaration order mostly follows the character codes of the names: upper case
 * first, then underscore, then lower case.
 */
package app.resources2;

/**
 * Marked final so no subclass can extend the table. No constructor is written, so Java supplies a
 * public no-argument one, but an instance would hold nothing because every field is static;
 * members are read as ViewIds.name.
 */
public final class ViewIds {
  /**
   * Lowest number in the table and the anchor for all the others. The field at zero-based index k
   * holds 2131361792 + k, so SHOW_ALL at index 32 holds 2131361824 and zero_corner_chip at index
   * 2053 holds 2131363845. Inserting a field anywhere while keeping the run unbroken moves every
   * later field up by one.
   */
  public static final int ALT = 2131361792;

  /**
   * Within the ActiveLoan run, names are ordered by character code, so the LabelTv name comes
   * before the plain Tv name: 'L' is 76 and 'T' is 84. For the same reason ActiveLoanEMILabelTv
   * (2131361795), ActiveLoanEMIStartDateLabelTv (2131361796), ActiveLoanEMIStartDateTv
   * (2131361797) and ActiveLoanEMITv (2131361798) fall in that order, with 'S' (83) sitting
   * between the two.
   */
  public static final int ActiveLoanBankNameLabelTv = 2131361793;

  public static final int ActiveLoanBankNameTv = 2131361794;

  public static final int ActiveLoanEMILabelTv = 2131361795;

  public static final int ActiveLoanEMIStartDateLabelTv = 2131361796;

  public static final int ActiveLoanEMIStartDateTv = 2131361797;

  public static final int ActiveLoanEMITv = 2131361798;

  public static final int ActiveLoanLMSAppIdLabelTv = 2131361799;

  public static final int ActiveLoanLMSAppIdTv = 2131361800;

  public static final int ActiveLoanLoanAmountLabelTv = 2131361801;

  public static final int ActiveLoanLoanAmountTv = 2131361802;

  public static final int ActiveLoanROILabelTv = 2131361803;

  public static final int ActiveLoanROITv = 2131361804;

  public static final int ActiveLoanTenureLabelTv = 2131361805;

  public static final int ActiveLoanTenureTv = 2131361806;

  public static final int ActiveLoanTransferToAccLabelTv = 2131361807;

  public static final int ActiveLoanTransferToAccTv = 2131361808;

  /**
   * BOTTOM_END and BOTTOM_START (2131361809 and 2131361810) come before BankNameListRV
   * (2131361811) because their second characters are 'O' (79) against 'a' (97). Names are compared
   * character by character on raw codes, never ignoring case, so an all-capitals name sorts ahead
   * of a mixed-case one that shares its first letter.
   */
  public static final int BOTTOM_END = 2131361809;

  public static final int BOTTOM_START = 2131361810;

  /**
   * Java names are case-sensitive, so this field and bankNameListRv are separate constants with
   * separate numbers: 2131361811 here and 2131362039 for the lower-case one. Choosing the wrong
   * spelling compiles without any warning and yields the other number.
   */
  public static final int BankNameListRV = 2131361811;

  public static final int ButtonCameraSwitch = 2131361812;

  public static final int CTRL = 2131361813;

  public static final int ESignMCV = 2131361814;

  public static final int FUNCTION = 2131361815;

  public static final int HomeHeadlineTv = 2131361816;

  public static final int HomeLoadingIv = 2131361817;

  public static final int HomeMessageTv = 2131361818;

  public static final int META = 2131361819;

  /**
   * NO_DEBUG (2131361820) comes before NoteLL (2131361821) on the second character, 'O' (79)
   * against 'o' (111). The upper-case letters and the underscore that follow make no difference
   * once that first differing character decides the order.
   */
  public static final int NO_DEBUG = 2131361820;

  public static final int NoteLL = 2131361821;

  public static final int OtherKYCOptionMsgTv = 2131361822;

  public static final int SHIFT = 2131361823;

  public static final int SHOW_ALL = 2131361824;

  public static final int SHOW_PATH = 2131361825;

  public static final int SHOW_PROGRESS = 2131361826;

  public static final int SYM = 2131361827;

  /**
   * Another case-only pair. StateEdt holds 2131361828, while stateEdt holds 2131363470, more than
   * 1,600 places later. A lookup that treats names as case-blind would merge two fields that Java
   * keeps apart.
   */
  public static final int StateEdt = 2131361828;

  public static final int TOP_END = 2131361829;

  public static final int TOP_START = 2131361830;

  public static final int UploadBankStatmentLL = 2131361831;

  /**
   * Last of the 41 fields whose names start with an upper-case letter. They span 2131361792 to
   * 2131361832, and 2131361832 - 2131361792 + 1 = 41. aadhaarCV takes 2131361833 next because 'Y'
   * is 89 and 'a' is 97.
   */
  public static final int YourDataIsSecureCV = 2131361832;

  public static final int aadhaarCV = 2131361833;

  public static final int aadhaarFailIconLayout = 2131361834;

  public static final int aadhaarHideIV = 2131361835;

  public static final int aadhaarIV = 2131361836;

  public static final int aadhaarLL = 2131361837;

  public static final int aadhaarRegisteredMobileEdt = 2131361838;

  public static final int aadhaarTV = 2131361839;

  public static final int aadhaarTitle = 2131361840;

  public static final int aadhaarVerificationDetailTv = 2131361841;

  public static final int aadhaarVerificationHome = 2131361842;

  public static final int aadhaarVerificationMessageTv = 2131361843;

  public static final int aadhaarVerificationRetryBt = 2131361844;

  /**
   * Follows aadhaarVerificationRetryBt (2131361844) and takes 2131361845. The two names match
   * through "aadha", and after that 'a' (97) in the other name beats 'r' (114) here. A one-letter
   * spelling difference is therefore enough to make two separate fields.
   */
  public static final int aadharVerificationToolbarLL = 2131361845;

  public static final int aadharVerificationWebView = 2131361846;

  /**
   * accelerate (2131361847) is one of many single-word names in the table. Each still gets a
   * unique number from its place in the list, whatever the word means to the code that reads it.
   */
  public static final int accelerate = 2131361847;

  public static final int accessibility_action_clickable_span = 2131361848;

  /**
   * Start of the numbered accessibility_custom_action fields. They are ordered by their text, not
   * by the number in the suffix, so you cannot add N to this field's 2131361849 to reach the field
   * for N. For example, 2131361849 + 5 = 2131361854, which is accessibility_custom_action_13;
   * accessibility_custom_action_5 is 2131361876.
   */
  public static final int accessibility_custom_action_0 = 2131361849;

  public static final int accessibility_custom_action_1 = 2131361850;

  /**
   * Comes straight after accessibility_custom_action_1 because "_1" is a prefix of "_10", and a
   * prefix sorts first. The ten names from _10 to _19 then fill 2131361851 to 2131361860 before _2
   * appears.
   */
  public static final int accessibility_custom_action_10 = 2131361851;

  public static final int accessibility_custom_action_11 = 2131361852;

  public static final int accessibility_custom_action_12 = 2131361853;

  public static final int accessibility_custom_action_13 = 2131361854;

  public static final int accessibility_custom_action_14 = 2131361855;

  public static final int accessibility_custom_action_15 = 2131361856;

  public static final int accessibility_custom_action_16 = 2131361857;

  public static final int accessibility_custom_action_17 = 2131361858;

  public static final int accessibility_custom_action_18 = 2131361859;

  public static final int accessibility_custom_action_19 = 2131361860;

  /**
   * Lands only after all of _10 to _19, at 2131361861. Subtracting the _0 value gives 12 here, not
   * 2, so the suffix and the offset disagree for every number from 2 to 9.
   */
  public static final int accessibility_custom_action_2 = 2131361861;

  public static final int accessibility_custom_action_20 = 2131361862;

  public static final int accessibility_custom_action_21 = 2131361863;

  public static final int accessibility_custom_action_22 = 2131361864;

  public static final int accessibility_custom_action_23 = 2131361865;

  public static final int accessibility_custom_action_24 = 2131361866;

  public static final int accessibility_custom_action_25 = 2131361867;

  public static final int accessibility_custom_action_26 = 2131361868;

  public static final int accessibility_custom_action_27 = 2131361869;

  public static final int accessibility_custom_action_28 = 2131361870;

  public static final int accessibility_custom_action_29 = 2131361871;

  /**
   * Placed after _29 (2131361871) at 2131361872, then followed by _30 and _31 and only then by _4
   * at 2131361875. This is the same text ordering in which "3" beats "30".
   */
  public static final int accessibility_custom_action_3 = 2131361872;

  public static final int accessibility_custom_action_30 = 2131361873;

  public static final int accessibility_custom_action_31 = 2131361874;

  public static final int accessibility_custom_action_4 = 2131361875;

  public static final int accessibility_custom_action_5 = 2131361876;

  public static final int accessibility_custom_action_6 = 2131361877;

  public static final int accessibility_custom_action_7 = 2131361878;

  public static final int accessibility_custom_action_8 = 2131361879;

  /**
   * Last of the 32 accessibility_custom_action fields, numbered 0 to 31, which occupy 2131361849
   * to 2131361880; 2131361880 - 2131361849 + 1 = 32. The names are one contiguous run, so a new
   * entry for 32 would sort between _31 and _4 and shift the values of _4 to _9 and everything
   * after them.
   */
  public static final int accessibility_custom_action_9 = 2131361880;

  public static final int accountHolderTv = 2131361881;

  public static final int accountNumberTv = 2131361882;

  public static final int accountStatementCV = 2131361883;

  public static final int accountWithMostTransRb = 2131361884;

  public static final int accountWithMostTransTitle = 2131361885;

  /**
   * action0 (2131361886) comes before actionButton1 (2131361887) because a digit sorts below any
   * letter: '0' is 48 and 'B' is 66.
   */
  public static final int action0 = 2131361886;

  public static final int actionButton1 = 2131361887;

  public static final int actionButton2 = 2131361888;

  public static final int actionDown = 2131361889;

  public static final int actionDownUp = 2131361890;

  public static final int actionHome = 2131361891;

  public static final int actionMyLoan = 2131361892;

  public static final int actionNavMenu = 2131361893;

  public static final int actionNotifications = 2131361894;

  public static final int actionProfile = 2131361895;

  public static final int actionUp = 2131361896;

  /**
   * The underscore, code 95, sorts after every upper-case letter and before every lower-case one.
   * So action_bar (2131361897) follows actionUp (2131361896, where 'U' is 85) and precedes actions
   * (2131361915, where 's' is 115). All eighteen action_ names sit between them.
   */
  public static final int action_bar = 2131361897;

  public static final int action_bar_activity_content = 2131361898;

  public static final int action_bar_container = 2131361899;

  public static final int action_bar_root = 2131361900;

  public static final int action_bar_spinner = 2131361901;

  public static final int action_bar_subtitle = 2131361902;

  public static final int action_bar_title = 2131361903;

  public static final int action_button_layout = 2131361904;

  public static final int action_container = 2131361905;

  public static final int action_context_bar = 2131361906;

  public static final int action_divider = 2131361907;

  public static final int action_image = 2131361908;

  public static final int action_menu_divider = 2131361909;

  public static final int action_menu_presenter = 2131361910;

  public static final int action_mode_bar = 2131361911;

  public static final int action_mode_bar_stub = 2131361912;

  public static final int action_mode_close_button = 2131361913;

  public static final int action_text = 2131361914;

  public static final int actions = 2131361915;

  /**
   * These lower-case activeLoan fields start at 2131361916 and form a run separate from the
   * ActiveLoan fields at 2131361793 to 2131361808. A name that exists in only one casing, such as
   * activeLoanTitleTv, fails to compile if typed in the other casing. A name present in both
   * casings does not.
   */
  public static final int activeLoanAmtAmountTv = 2131361916;

  public static final int activeLoanAmtTitleTv = 2131361917;

  public static final int activeLoanDetailOverDueAmountTagTv = 2131361918;

  public static final int activeLoanDetailsAsOnDateTagTv = 2131361919;

  public static final int activeLoanDetailsAsOnDateTv = 2131361920;

  public static final int activeLoanDetailsDueDateTagTv = 2131361921;

  public static final int activeLoanDetailsDueDateTv = 2131361922;

  public static final int activeLoanDetailsEmiAmountTagTv = 2131361923;

  public static final int activeLoanDetailsEmiAmountTv = 2131361924;

  public static final int activeLoanDetailsLayout = 2131361925;

  public static final int activeLoanDetailsLoanDateTagTv = 2131361926;

  public static final int activeLoanDetailsLoanDateTv = 2131361927;

  public static final int activeLoanDetailsLoanNumberTagTv = 2131361928;

  public static final int activeLoanDetailsLoanNumberTv = 2131361929;

  public static final int activeLoanDetailsMssgTv = 2131361930;

  public static final int activeLoanDetailsOverDueAmountTv = 2131361931;

  public static final int activeLoanDetailsOverDuePayNowBt = 2131361932;

  public static final int activeLoanDetailsRemainingAmountTagTv = 2131361933;

  public static final int activeLoanDetailsRemainingAmountTv = 2131361934;

  public static final int activeLoanDetailsRepaymentTimeTagTv = 2131361935;

  public static final int activeLoanDetailsRepaymentTimeTv = 2131361936;

  public static final int activeLoanDetailsRv = 2131361937;

  public static final int activeLoanNextInstallmentTitleTv = 2131361938;

  public static final int activeLoanRefNoDataTv = 2131361939;

  public static final int activeLoanRefNoTitleTv = 2131361940;

  public static final int activeLoanTitleTv = 2131361941;

  public static final int activitySimpleToolbarFrame = 2131361942;

  public static final int activity_chooser_view_content = 2131361943;

  /**
   * add (2131361944) precedes addAlterNativeNumberTv (2131361945) because a name that is a prefix
   * of another always sorts first. The same rule puts all, amount, and many other short words
   * ahead of their longer relatives.
   */
  public static final int add = 2131361944;

  public static final int addAlterNativeNumberTv = 2131361945;

  public static final int addBanKNextBt = 2131361946;

  public static final int addBankNote = 2131361947;

  public static final int addBankTitle = 2131361948;

  public static final int addYourBankTV = 2131361949;

  /**
   * Follows addYourBankTV (2131361949) and takes 2131361950 because the fourth character decides:
   * 'Y' is 89 and 'h' is 104. Upper-case letters inside a name pull it ahead of lower-case
   * spellings that share the same start.
   */
  public static final int addharFailCancelBt = 2131361950;

  public static final int addharFailNextStepBt = 2131361951;

  public static final int addharFailReInitBt = 2131361952;

  public static final int addressDetailsCV = 2131361953;

  public static final int addressFetchedPlaceTv = 2131361954;

  public static final int addressFetchedTv = 2131361955;

  public static final int addressLabel = 2131361956;

  public static final int adjust_height = 2131361957;

  public static final int adjust_width = 2131361958;

  public static final int advancePaymentAmountTV = 2131361959;

  public static final int advancePaymentLL = 2131361960;

  public static final int advancePaymentLabelTv = 2131361961;

  public static final int aivClose = 2131361962;

  public static final int alertTitle = 2131361963;

  public static final int aligned = 2131361964;

  public static final int all = 2131361965;

  public static final int allFailedTransaction = 2131361966;

  public static final int allPendingTransaction = 2131361967;

  public static final int allStates = 2131361968;

  public static final int allSuccessTransaction = 2131361969;

  public static final int allTransaction = 2131361970;

  public static final int allowBtn = 2131361971;

  public static final int alternateMobileNumberErrorTv = 2131361972;

  public static final int alternateMobileNumberEt = 2131361973;

  public static final int alternateMobileNumberForwardIvBt = 2131361974;

  public static final int alternateMobileNumberLL = 2131361975;

  public static final int alternateMobileNumberOtpView = 2131361976;

  public static final int alternateMobileNumberTitleTv = 2131361977;

  public static final int alternateMobileNumberTv = 2131361978;

  public static final int alternateNumberLL = 2131361979;

  public static final int alternateNumberTitleTv = 2131361980;

  public static final int alternateNumberTv = 2131361981;

  public static final int always = 2131361982;

  public static final int amount = 2131361983;

  public static final int amountSelectorLL = 2131361984;

  public static final int animateToEnd = 2131361985;

  public static final int animateToStart = 2131361986;

  public static final int annualIncomeMv = 2131361987;

  public static final int antiClockwise = 2131361988;

  public static final int anticipate = 2131361989;

  public static final int appBar = 2131361990;

  public static final int appInfo = 2131361991;

  public static final int appName = 2131361992;

  public static final int appRejectedDetailTv = 2131361993;

  public static final int appRejectedHome = 2131361994;

  public static final int appRejectedMessageTv = 2131361995;

  public static final int appRejectedRetryBt = 2131361996;

  public static final int applyForNewLoanBt = 2131361997;

  public static final int applyLoanAppBtn = 2131361998;

  public static final int approvedLoanAmountTV = 2131361999;

  /**
   * First field at or above 2131362000, at index 208. The table crosses 2131363000 at
   * nav_parent_tv, index 1208, so exactly a thousand fields lie between those two marks.
   */
  public static final int arc = 2131362000;

  public static final int areaLocalityEdt = 2131362001;

  public static final int arrowLeft = 2131362002;

  public static final int arrowRight = 2131362003;

  public static final int asConfigured = 2131362004;

  public static final int async = 2131362005;

  public static final int attachedPdfListRv = 2131362006;

  public static final int auto = 2131362007;

  public static final int autoComplete = 2131362008;

  public static final int autoCompleteEditText = 2131362009;

  public static final int autoCompleteToEnd = 2131362010;

  public static final int autoCompleteToStart = 2131362011;

  public static final int autocompleteText = 2131362012;

  public static final int automatic = 2131362013;

  public static final int backBtnIv = 2131362014;

  public static final int backIconEditProfileIv = 2131362015;

  public static final int backIconProfileIv = 2131362016;

  public static final int backIv = 2131362017;

  public static final int backIvEndGl = 2131362018;

  public static final int backIvStartGl = 2131362019;

  public static final int backIvTopGl = 2131362020;

  public static final int bankDetailsAccountHolderNameEd = 2131362021;

  public static final int bankDetailsAccountNoEd = 2131362022;

  public static final int bankDetailsBankNameMv = 2131362023;

  public static final int bankDetailsCheckbox = 2131362024;

  public static final int bankDetailsConfirmAccountNoEd = 2131362025;

  public static final int bankDetailsIFSCEd = 2131362026;

  public static final int bankDetailsIFSCMv = 2131362027;

  public static final int bankDetailsLt = 2131362028;

  public static final int bankDetailsNextBt = 2131362029;

  public static final int bankDetailsToolbarLL = 2131362030;

  public static final int bankDetailsUpiIdEd = 2131362031;

  public static final int bankFailIconLayout = 2131362032;

  public static final int bankIcon = 2131362033;

  public static final int bankIconIV = 2131362034;

  public static final int bankListTVScreen2 = 2131362035;

  public static final int bankListTVScreenNew = 2131362036;

  public static final int bankNameEt = 2131362037;

  public static final int bankNameList = 2131362038;

  public static final int bankNameListRv = 2131362039;

  public static final int bankNameSelectionBackIv = 2131362040;

  public static final int bankNameSelectionBankNameEd = 2131362041;

  public static final int bankNameSelectionFilterResultRv = 2131362042;

  public static final int bankNameTv = 2131362043;

  public static final int bankOptionCV = 2131362044;

  public static final int bankProcessTv = 2131362045;

  public static final int bankSelectionTitleTv = 2131362046;

  public static final int bankVerificationDetailTv = 2131362047;

  public static final int bankVerificationEditBankDetailsBt = 2131362048;

  public static final int bankVerificationMessageTv = 2131362049;

  public static final int bankVerificationRetryBt = 2131362050;

  public static final int barrier = 2131362051;

  public static final int baseFrame = 2131362052;

  public static final int baseProgressBar = 2131362053;

  /**
   * The base_nav_ names (2131362054 to 2131362061) sit after baseProgressBar (2131362053) and
   * before baseline (2131362062). At the fifth character, 'P' (80) < '_' (95) < 'l' (108).
   */
  public static final int base_nav_drawer_layout = 2131362054;

  public static final int base_nav_exp_list = 2131362055;

  public static final int base_nav_frame_ll = 2131362056;

  public static final int base_nav_help_bt_iv = 2131362057;

  public static final int base_nav_menu_bt_iv = 2131362058;

  public static final int base_nav_navigation_view = 2131362059;

  public static final int base_nav_title = 2131362060;

  public static final int base_nav_toolbar_main = 2131362061;

  public static final int baseline = 2131362062;

  public static final int baselineTxt = 2131362063;

  public static final int beginOnFirstDraw = 2131362064;

  public static final int beginning = 2131362065;

  public static final int bestChoice = 2131362066;

  public static final int birthDatePickerIV = 2131362067;

  public static final int black_overlay = 2131362068;

  public static final int blocking = 2131362069;

  public static final int bottom = 2131362070;

  public static final int bottomButtonLL = 2131362071;

  public static final int bottomGl = 2131362072;

  public static final int bottomImg = 2131362073;

  public static final int bottomLL = 2131362074;

  public static final int bottomWaitingMSgTv = 2131362075;

  public static final int bounce = 2131362076;

  public static final int bounceBoth = 2131362077;

  public static final int bounceEnd = 2131362078;

  public static final int bounceStart = 2131362079;

  public static final int bright_light = 2131362080;

  public static final int btnBrowserClose = 2131362081;

  public static final int btnCapture = 2131362082;

  public static final int btnCaptureDoc = 2131362083;

  public static final int btnFlash = 2131362084;

  public static final int btnNext = 2131362085;

  public static final int btnSelectFile = 2131362086;

  public static final int btnUploadDoc = 2131362087;

  /**
   * btn_submit_otp (2131362088) precedes buttonCaptureImage (2131362089) on the second character,
   * 't' (116) against 'u' (117). The underscore further on never comes into play.
   */
  public static final int btn_submit_otp = 2131362088;

  public static final int buttonCaptureImage = 2131362089;

  public static final int buttonNext = 2131362090;

  public static final int buttonPane = 2131362091;

  public static final int buttonPanel = 2131362092;

  public static final int buttonSkip = 2131362093;

  public static final int buttonSkipFaceAuth = 2131362094;

  public static final int buttonValidate = 2131362095;

  /**
   * cOICV takes 2131362096, ahead of cache_measures (2131362097), because its second character 'O'
   * (79) sorts below 'a' (97). This is the same upper-before-lower rule that applies at the start
   * of the table.
   */
  public static final int cOICV = 2131362096;

  public static final int cache_measures = 2131362097;

  public static final int cameraContainer = 2131362098;

  public static final int camera_bottombar = 2131362099;

  public static final int camera_bubble = 2131362100;

  public static final int camera_cross = 2131362101;

  public static final int camera_flash = 2131362102;

  public static final int camera_flip = 2131362103;

  public static final int camera_icon = 2131362104;

  public static final int camera_preview = 2131362105;

  public static final int camera_topbar = 2131362106;

  public static final int cancel = 2131362107;

  public static final int cancelInsuranceBtn = 2131362108;

  public static final int cancelLoanBtn = 2131362109;

  public static final int cancelLoanBtnCv = 2131362110;

  public static final int cancelTextBottomGl = 2131362111;

  public static final int cancelTv = 2131362112;

  public static final int cancelUnSubscribeBtn = 2131362113;

  public static final int cancel_action = 2131362114;

  public static final int cancel_button = 2131362115;

  /**
   * card (2131362116) leads a set of fifteen numbered fields, card11 to card55, at 2131362117 to
   * 2131362131. Each suffix is two digits where the second is never larger than the first, giving
   * 1 + 2 + 3 + 4 + 5 = 15 entries. The same suffix pattern recurs in the
   * horizontalCenterCropImage, horizontalFitCenterImage and verticalImage runs.
   */
  public static final int card = 2131362116;

  public static final int card11 = 2131362117;

  public static final int card21 = 2131362118;

  public static final int card22 = 2131362119;

  public static final int card31 = 2131362120;

  public static final int card32 = 2131362121;

  public static final int card33 = 2131362122;

  public static final int card41 = 2131362123;

  public static final int card42 = 2131362124;

  public static final int card43 = 2131362125;

  public static final int card44 = 2131362126;

  public static final int card51 = 2131362127;

  public static final int card52 = 2131362128;

  public static final int card53 = 2131362129;

  public static final int card54 = 2131362130;

  public static final int card55 = 2131362131;

  /**
   * The underscore (95) sorts above every digit (48 to 57), so card_TitleTv (2131362132) follows
   * card55 rather than sitting between card and card11.
   */
  public static final int card_TitleTv = 2131362132;

  public static final int carryVelocity = 2131362133;

  public static final int categoryLL = 2131362134;

  public static final int cbHfclConsent = 2131362135;

  public static final int cbWhatsApp = 2131362136;

  public static final int cb_do_not_send_otp = 2131362137;

  public static final int cb_nb_userId = 2131362138;

  public static final int cb_send_otp = 2131362139;

  public static final int center = 2131362140;

  public static final int centerCrop = 2131362141;

  public static final int centerCropImage = 2131362142;

  public static final int centerInside = 2131362143;

  public static final int centerInsideImage = 2131362144;

  public static final int centerLL = 2131362145;

  public static final int centerView = 2131362146;

  public static final int center_horizontal = 2131362147;

  public static final int center_vertical = 2131362148;

  public static final int chain = 2131362149;

  public static final int chains = 2131362150;

  public static final int changeAddressBtn = 2131362151;

  public static final int changeBtn = 2131362152;

  public static final int changeCompanyNameTv = 2131362153;

  public static final int changeProfileRL = 2131362154;

  public static final int checkIV = 2131362155;

  public static final int checkbox = 2131362156;

  public static final int checkboxForOffer = 2131362157;

  public static final int checked = 2131362158;

  public static final int checkedIcon = 2131362159;

  /**
   * chip, chip1, chip2, chip3 and chip_group hold 2131362160 to 2131362164 in that order. The bare
   * name comes first as a prefix, the digits follow, and the underscore name comes last.
   */
  public static final int chip = 2131362160;

  public static final int chip1 = 2131362161;

  public static final int chip2 = 2131362162;

  public static final int chip3 = 2131362163;

  public static final int chip_group = 2131362164;

  public static final int choiceOptionRadioBt = 2131362165;

  public static final int chronometer = 2131362166;

  public static final int chronometerLayout = 2131362167;

  /**
   * circle (2131362168) and circle1 to circle7 (2131362169 to 2131362175) are followed by
   * circle_center (2131362176), which is the same prefix, digit, underscore ordering as the chip
   * fields.
   */
  public static final int circle = 2131362168;

  public static final int circle1 = 2131362169;

  public static final int circle2 = 2131362170;

  public static final int circle3 = 2131362171;

  public static final int circle4 = 2131362172;

  public static final int circle5 = 2131362173;

  public static final int circle6 = 2131362174;

  public static final int circle7 = 2131362175;

  public static final int circle_center = 2131362176;

  public static final int circular = 2131362177;

  public static final int cityEd = 2131362178;

  public static final int cityEdt = 2131362179;

  public static final int citystateLL = 2131362180;

  /**
   * cl (2131362181) is a two-letter name. Only its number, 2131362181, is defined here, and it
   * sorts before clProgressBar as a prefix.
   */
  public static final int cl = 2131362181;

  public static final int clProgressBar = 2131362182;

  public static final int cl_hide_assist = 2131362183;

  public static final int cl_outer = 2131362184;

  public static final int cl_show_assist = 2131362185;

  public static final int clearTextSearchIv = 2131362186;

  public static final int clear_text = 2131362187;

  public static final int clickHereTv = 2131362188;

  /**
   * Numbers follow the place in the list, not the name. This field sits after clickHereTv
   * (2131362188) and takes 2131362189, and the next field, garreMexToolbarLL, takes 2131362190. So
   * a binary search by name over the declaration order would not find these two.
   */
  public static final int garreMexESignBtn = 2131362189;

  public static final int garreMexToolbarLL = 2131362190;

  /**
   * Resumes the run right after the two garreMex fields: clip_horizontal is 2131362191 and
   * clip_vertical is 2131362192.
   */
  public static final int clip_horizontal = 2131362191;

  public static final int clip_vertical = 2131362192;

  public static final int clockwise = 2131362193;

  public static final int closeActivity = 2131362194;

  public static final int closeAddBankBtn = 2131362195;

  public static final int closeButton = 2131362196;

  public static final int closeDialogIV = 2131362197;

  public static final int close_gesture = 2131362198;

  public static final int closest = 2131362199;

  public static final int clossDialog = 2131362200;

  public static final int collapseActionView = 2131362201;

  public static final int collapsedRootView = 2131362202;

  public static final int commAddInstNextBt = 2131362203;

  public static final int communicationAddressLL = 2131362204;

  public static final int communicationAddressTitleTv = 2131362205;

  public static final int communicationAddressTv = 2131362206;

  public static final int companyConfirmationTitle = 2131362207;

  public static final int companyLL = 2131362208;

  public static final int companyNameEd = 2131362209;

  public static final int companyNameEdt = 2131362210;

  public static final int companyNameIv = 2131362211;

  public static final int companyNameMv = 2131362212;

  public static final int companyNameSelectionRL = 2131362213;

  public static final int companyNameTv = 2131362214;

  public static final int confirmBankAccountHolderTV = 2131362215;

  public static final int confirmBankAccountTV = 2131362216;

  public static final int confirmBankNameTV = 2131362217;

  public static final int confirmCompanyNameTv = 2131362218;

  public static final int confirmLocationAndProceedBtn = 2131362219;

  public static final int confirmOfferBtn = 2131362220;

  /**
   * confirmOfferBtn (2131362220) comes before confirm_bank_confirmBt (2131362221) because 'O' (79)
   * is below '_' (95). confirm_button then follows at 2131362223, where 'u' in "button" beats 'a'
   * in "bank".
   */
  public static final int confirm_bank_confirmBt = 2131362221;

  public static final int confirm_bank_editBt = 2131362222;

  public static final int confirm_button = 2131362223;

  public static final int consentInfoTv = 2131362224;

  public static final int constraint = 2131362225;

  public static final int container = 2131362226;

  public static final int content = 2131362227;

  public static final int contentHolder = 2131362228;

  public static final int contentPanel = 2131362229;

  public static final int content_frame = 2131362230;

  public static final int contiguous = 2131362231;

  public static final int continueWithLoanBtn = 2131362232;

  public static final int continuousVelocity = 2131362233;

  public static final int contryCode = 2131362234;

  public static final int coordinator = 2131362235;

  public static final int copyReferalLink = 2131362236;

  public static final int cos = 2131362237;

  public static final int counterclockwise = 2131362238;

  public static final int countryCode = 2131362239;

  public static final int coverEndDateDataTv = 2131362240;

  public static final int coverEndDateTV = 2131362241;

  public static final int crossImg = 2131362242;

  public static final int currentAddressLabel = 2131362243;

  public static final int currentAddressLayout = 2131362244;

  public static final int currentBankNameTV = 2131362245;

  public static final int currentDueLabelTv = 2131362246;

  public static final int currentLocationLL = 2131362247;

  public static final int currentLocationTitle = 2131362248;

  public static final int currentLocationTvLL = 2131362249;

  public static final int currentLocation_place_search = 2131362250;

  public static final int currentState = 2131362251;

  public static final int currentStatusIV = 2131362252;

  public static final int currentStatusTv = 2131362253;

  public static final int custom = 2131362254;

  public static final int customCheckboxLayoutBx = 2131362255;

  public static final int customCheckboxLayoutTv = 2131362256;

  public static final int customPanel = 2131362257;

  public static final int cut = 2131362258;

  public static final int cvLoanAmount = 2131362259;

  public static final int cvLoanDetails = 2131362260;

  public static final int cvNewTermsCheckbox = 2131362261;

  public static final int cvPdfPageSwitcher = 2131362262;

  public static final int cvToolbar = 2131362263;

  /**
   * dLHideIV takes 2131362264, just ahead of dark (2131362265), because its second character 'L'
   * (76) sorts below 'a' (97).
   */
  public static final int dLHideIV = 2131362264;

  public static final int dark = 2131362265;

  public static final int dashFrame = 2131362266;

  public static final int dataBinding = 2131362267;

  public static final int date = 2131362268;

  public static final int dateOfBirthEt = 2131362269;

  public static final int date_picker_actions = 2131362270;

  public static final int debitCardCB = 2131362271;

  public static final int debug_text = 2131362272;

  public static final int decelerate = 2131362273;

  public static final int decelerateAndComplete = 2131362274;

  public static final int decor_content_parent = 2131362275;

  public static final int default_activity_button = 2131362276;

  public static final int deletePdf = 2131362277;

  public static final int deltaRelative = 2131362278;

  public static final int demoBttmNavView = 2131362279;

  public static final int denyBtn = 2131362280;

  public static final int dependency_ordering = 2131362281;

  public static final int desc_text = 2131362282;

  public static final int design_bottom_sheet = 2131362283;

  public static final int design_menu_item_action_area = 2131362284;

  public static final int design_menu_item_action_area_stub = 2131362285;

  public static final int design_menu_item_text = 2131362286;

  public static final int design_navigation_view = 2131362287;

  public static final int detailsLayout = 2131362288;

  public static final int details_view = 2131362289;

  public static final int dialogBackBt = 2131362290;

  public static final int dialogErrorMessageTv = 2131362291;

  public static final int dialogLoanAmtCancelBt = 2131362292;

  public static final int dialogLoanAmtCancelTvBt = 2131362293;

  public static final int dialogLoanAmtEt = 2131362294;

  public static final int dialogLoanAmtMessageTv = 2131362295;

  public static final int dialogLoanAmtOkBt = 2131362296;

  public static final int dialogOptionsRv = 2131362297;

  public static final int dialogOptionsTitleTv = 2131362298;

  public static final int dialogPincodeProceedBt = 2131362299;

  public static final int dialogPreCheckPincodeEt = 2131362300;

  public static final int dialogTitle = 2131362301;

  public static final int dialogTitleForceUpdate = 2131362302;

  public static final int dialogTitleTv = 2131362303;

  public static final int dialog_button = 2131362304;

  public static final int dianamicPremiumText = 2131362305;

  public static final int diffAddrLayout = 2131362306;

  public static final int differentCB = 2131362307;

  public static final int differentTv = 2131362308;

  /**
   * Takes 2131362309 from its place between differentTv (2131362308) and dimensions (2131362310),
   * not from where its name would fall in character order. Moving the line would renumber it and
   * every field it passes.
   */
  public static final int torvoLinWebview = 2131362309;

  public static final int dimensions = 2131362310;

  public static final int direct = 2131362311;

  public static final int disableHome = 2131362312;

  public static final int disableIntraAutoTransition = 2131362313;

  public static final int disablePostScroll = 2131362314;

  public static final int disableScroll = 2131362315;

  public static final int discrete_seek_bar = 2131362316;

  public static final int discrete_slider_backdrop = 2131362317;

  public static final int disjoint = 2131362318;

  public static final int doNotHaveAcText = 2131362319;

  public static final int doNotStartGl = 2131362320;

  public static final int dobIV = 2131362321;

  public static final int dobLL = 2131362322;

  public static final int dobLabel = 2131362323;

  public static final int dobRL = 2131362324;

  public static final int dobTitle = 2131362325;

  public static final int dobTitleTv = 2131362326;

  public static final int doc_desc_text = 2131362327;

  public static final int doc_instruction_1 = 2131362328;

  public static final int doc_instruction_2 = 2131362329;

  public static final int doc_instruction_3 = 2131362330;

  public static final int doneBtn = 2131362331;

  public static final int dot = 2131362332;

  public static final int dots_indicator = 2131362333;

  public static final int downloadAccountStatementIV = 2131362334;

  public static final int downloadButton = 2131362335;

  public static final int downloadCOIIV = 2131362336;

  public static final int downloadInsuranceIV = 2131362337;

  public static final int downloadLoanAgreementIV = 2131362338;

  public static final int downloadWelcomAgreementIV = 2131362339;

  public static final int dragAnticlockwise = 2131362340;

  public static final int dragClockwise = 2131362341;

  public static final int dragDown = 2131362342;

  public static final int dragEnd = 2131362343;

  public static final int dragLeft = 2131362344;

  public static final int dragRight = 2131362345;

  public static final int dragStart = 2131362346;

  public static final int dragUp = 2131362347;

  public static final int drivingLicenseCV = 2131362348;

  public static final int drivingLicenseDobTV = 2131362349;

  public static final int drivingLicenseIV = 2131362350;

  public static final int drivingLicenseLL = 2131362351;

  public static final int drivingLicenseNoEt = 2131362352;

  public static final int drivingLicenseTV = 2131362353;

  public static final int drivingLicenseTitle = 2131362354;

  public static final int dropdown_menu = 2131362355;

  public static final int dummy = 2131362356;

  public static final int durationAmountRL = 2131362357;

  public static final int dynamic = 2131362358;

  /**
   * Start of a run of twenty valbeMex fields from 2131362359 to 2131362378; 2131362378 -
   * 2131362359 + 1 = 20. They sit between dynamic (2131362358) and eSignLL (2131362379), so their
   * numbers come from that position and not from their names.
   */
  public static final int valbeMexConfirmCancelBt = 2131362359;

  public static final int valbeMexConfirmConfBt = 2131362360;

  public static final int valbeMexConfirmDetailsRv = 2131362361;

  public static final int valbeMexConfirmIconLayout = 2131362362;

  public static final int valbeMexConfirmMessageTv = 2131362363;

  public static final int valbeMexConfirmTitleTv = 2131362364;

  public static final int valbeMexConfirmToDisburseTv = 2131362365;

  public static final int valbeMexFailDetailTv = 2131362366;

  public static final int valbeMexFailIconLayout = 2131362367;

  public static final int valbeMexFailMessageTv = 2131362368;

  public static final int valbeMexFailOptionBt = 2131362369;

  public static final int valbeMexFailRetryBt = 2131362370;

  public static final int valbeMexMessageTv = 2131362371;

  public static final int valbeMexModeSelectionToolbarLL = 2131362372;

  public static final int valbeMexRetryMessageTv = 2131362373;

  public static final int valbeMexSelectionNoteLL = 2131362374;

  public static final int valbeMexStatusCancelBt = 2131362375;

  public static final int valbeMexStatusHeadlineTv = 2131362376;

  public static final int valbeMexStatusLoadingIv = 2131362377;

  public static final int valbeMexStatusMessageTv = 2131362378;

  /**
   * eSignLL (2131362379) precedes easeIn (2131362383) because its second character 'S' (83) is
   * below 'a' (97).
   */
  public static final int eSignLL = 2131362379;

  public static final int eSignMessageTv = 2131362380;

  public static final int eSignTermCheckbox = 2131362381;

  public static final int eSignToolbarLL = 2131362382;

  public static final int easeIn = 2131362383;

  public static final int easeInOut = 2131362384;

  public static final int easeOut = 2131362385;

  public static final int east = 2131362386;

  /**
   * easy_pay_toolbar (2131362387) and easy_pay_toolbar_tv (2131362388) come before easypay_icon_iv
   * (2131362389) because '_' (95) is below 'p' (112) at the fifth character.
   */
  public static final int easy_pay_toolbar = 2131362387;

  public static final int easy_pay_toolbar_tv = 2131362388;

  public static final int easypay_icon_iv = 2131362389;

  public static final int edAccountNumber = 2131362390;

  public static final int edBank = 2131362391;

  public static final int edConfirmAccountNumber = 2131362392;

  public static final int editAddressCitySpinner = 2131362393;

  public static final int editAddressLandmarkEt = 2131362394;

  public static final int editAddressLine1Et = 2131362395;

  public static final int editAddressLine2Et = 2131362396;

  public static final int editAddressPincodeEt = 2131362397;

  public static final int editAddressSaveBt = 2131362398;

  public static final int editAddressStateSpinner = 2131362399;

  public static final int editAlternateNumber = 2131362400;

  public static final int editCommunicationAddressBtn = 2131362401;

  public static final int editProfileRL = 2131362402;

  public static final int editProfileTitleTv = 2131362403;

  public static final int editProfileToolbar = 2131362404;

  public static final int edit_query = 2131362405;

  public static final int edit_text_otp = 2131362406;

  public static final int edtFrameLayout = 2131362407;

  public static final int edtOtp = 2131362408;

  public static final int elastic = 2131362409;

  public static final int emailIdLL = 2131362410;

  public static final int emailIdTitleTv = 2131362411;

  public static final int emailIdTv = 2131362412;

  /**
   * Differs from the valbeMex run above only in the case of one letter ('m' rather than 'M'), so
   * it is a separate field. It takes 2131362413 from its place after emailIdTv (2131362412).
   */
  public static final int valbemexConfirmBt = 2131362413;

  public static final int emiAmountTv = 2131362414;

  public static final int emiEndDateTv = 2131362415;

  public static final int emiMonthSelectorLL = 2131362416;

  public static final int emiSelectorLL = 2131362417;

  public static final int emiStartDateTv = 2131362418;

  public static final int emiTitleTV = 2131362419;

  public static final int emiTv = 2131362420;

  public static final int empLoginEmailOrMobileLL = 2131362421;

  public static final int empLoginEmailOrPhoneEt = 2131362422;

  public static final int empLoginGoBt = 2131362423;

  public static final int empLoginOptionsLL = 2131362424;

  public static final int employmentTypeMv = 2131362425;

  public static final int end = 2131362426;

  public static final int endGl = 2131362427;

  public static final int endToStart = 2131362428;

  public static final int end_padder = 2131362429;

  public static final int enterAlways = 2131362430;

  public static final int enterAlwaysCollapsed = 2131362431;

  public static final int enteredAccNumEdt = 2131362432;

  public static final int enteredIFSCEdt = 2131362433;

  public static final int entryVersionTv = 2131362434;

  public static final int errorText = 2131362435;

  public static final int etEmail = 2131362436;

  public static final int etMobileNumber = 2131362437;

  public static final int etPassword = 2131362438;

  public static final int et_nb_password = 2131362439;

  public static final int et_nb_root = 2131362440;

  public static final int et_nb_userIdCustomerId = 2131362441;

  public static final int et_otp = 2131362442;

  public static final int exitUntilCollapsed = 2131362443;

  public static final int expand_activities_button = 2131362444;

  public static final int expandedRootView = 2131362445;

  public static final int expanded_menu = 2131362446;

  /**
   * fabNext (2131362447) and fabPrevious (2131362448) precede fab_help (2131362449) because 'N'
   * (78) and 'P' (80) are both below '_' (95).
   */
  public static final int fabNext = 2131362447;

  public static final int fabPrevious = 2131362448;

  public static final int fab_help = 2131362449;

  public static final int faceOverlay = 2131362450;

  public static final int face_icon = 2131362451;

  public static final int face_top1 = 2131362452;

  public static final int face_top2 = 2131362453;

  public static final int fade = 2131362454;

  public static final int failed_payment_ll = 2131362455;

  public static final int fetchedIfscAddress = 2131362456;

  public static final int fill = 2131362457;

  public static final int fillRipple = 2131362458;

  public static final int fill_horizontal = 2131362459;

  public static final int fill_vertical = 2131362460;

  public static final int filled = 2131362461;

  public static final int filterResultRv = 2131362462;

  public static final int findIFSCTv = 2131362463;

  public static final int findIfscBankAreaACT = 2131362464;

  public static final int findIfscBankAreaMv = 2131362465;

  public static final int findIfscBankCityACT = 2131362466;

  public static final int findIfscBankCityMv = 2131362467;

  public static final int findIfscBankNameMv = 2131362468;

  public static final int findIfscDataCodeTitleTv = 2131362469;

  public static final int findIfscDataCodeTv = 2131362470;

  public static final int findIfscDataLL = 2131362471;

  public static final int findIfscSelectBt = 2131362472;

  public static final int findIfscStateACT = 2131362473;

  public static final int findIfscStateMv = 2131362474;

  public static final int findIfscTitleTv = 2131362475;

  public static final int firstbankInstruction = 2131362476;

  public static final int fitBottomStart = 2131362477;

  public static final int fitCenter = 2131362478;

  public static final int fitEnd = 2131362479;

  public static final int fitStart = 2131362480;

  public static final int fitToContents = 2131362481;

  public static final int fitXY = 2131362482;

  public static final int fixed = 2131362483;

  public static final int flip = 2131362484;

  public static final int floating = 2131362485;

  public static final int focusCrop = 2131362486;

  public static final int footerImageView = 2131362487;

  public static final int forever = 2131362488;

  public static final int formContainer = 2131362489;

  public static final int fragment_container_view_tag = 2131362490;

  public static final int freeCreditReportWebview = 2131362491;

  public static final int fromBottom = 2131362492;

  public static final int frost = 2131362493;

  public static final int genVidBackBt = 2131362494;

  public static final int genVidBackProceedBt = 2131362495;

  public static final int genVidForwardBt = 2131362496;

  public static final int genVidGenerateBt = 2131362497;

  public static final int genVidIDEt = 2131362498;

  public static final int genderMv = 2131362499;

  public static final int getStartedBtn = 2131362500;

  public static final int ghost_view = 2131362501;

  public static final int ghost_view_holder = 2131362502;

  public static final int giv = 2131362503;

  public static final int glide_custom_view_target_tag = 2131362504;

  public static final int goToBackToKycBtn = 2131362505;

  public static final int goToBankVeriNext = 2131362506;

  public static final int goToCurrentLocationLL = 2131362507;

  public static final int goToDashboardBtn = 2131362508;

  public static final int gone = 2131362509;

  public static final int graph = 2131362510;

  public static final int graph_wrap = 2131362511;

  public static final int group_divider = 2131362512;

  public static final int grouping = 2131362513;

  public static final int groups = 2131362514;

  public static final int gstDataTv = 2131362515;

  public static final int gstTV = 2131362516;

  public static final int guideline = 2131362517;

  public static final int hardware = 2131362518;

  public static final int headerProfileRL = 2131362519;

  public static final int headerText = 2131362520;

  public static final int headerView = 2131362521;

  public static final int header_id = 2131362522;

  public static final int header_title = 2131362523;

  public static final int helpFaqTv = 2131362524;

  public static final int helpIvStartGl = 2131362525;

  public static final int helpRaiseQueryTv = 2131362526;

  public static final int herofincopImage = 2131362527;

  public static final int hfcSoleDiscretion = 2131362528;

  public static final int hideable = 2131362529;

  public static final int highlight = 2131362530;

  public static final int home = 2131362531;

  public static final int homeAsUp = 2131362532;

  public static final int honorRequest = 2131362533;

  public static final int horizontal = 2131362534;

  /**
   * First of sixteen fields at 2131362535 to 2131362550: the bare name plus fifteen suffixed names
   * in the same two-digit pattern as the card fields. The suffixed entry for a given suffix is
   * always the same distance from its own base in each such run, for example eleven places for 55.
   */
  public static final int horizontalCenterCropImage = 2131362535;

  public static final int horizontalCenterCropImage11 = 2131362536;

  public static final int horizontalCenterCropImage21 = 2131362537;

  public static final int horizontalCenterCropImage22 = 2131362538;

  public static final int horizontalCenterCropImage31 = 2131362539;

  public static final int horizontalCenterCropImage32 = 2131362540;

  public static final int horizontalCenterCropImage33 = 2131362541;

  public static final int horizontalCenterCropImage41 = 2131362542;

  public static final int horizontalCenterCropImage42 = 2131362543;

  public static final int horizontalCenterCropImage43 = 2131362544;

  public static final int horizontalCenterCropImage44 = 2131362545;

  public static final int horizontalCenterCropImage51 = 2131362546;

  public static final int horizontalCenterCropImage52 = 2131362547;

  public static final int horizontalCenterCropImage53 = 2131362548;

  public static final int horizontalCenterCropImage54 = 2131362549;

  public static final int horizontalCenterCropImage55 = 2131362550;

  /**
   * The matching run of sixteen horizontalFitCenterImage fields holds 2131362551 to 2131362566.
   * "Fit" sorts after "Center" because 'F' is 70 and 'C' is 67, so this run follows directly.
   */
  public static final int horizontalFitCenterImage = 2131362551;

  public static final int horizontalFitCenterImage11 = 2131362552;

  public static final int horizontalFitCenterImage21 = 2131362553;

  public static final int horizontalFitCenterImage22 = 2131362554;

  public static final int horizontalFitCenterImage31 = 2131362555;

  public static final int horizontalFitCenterImage32 = 2131362556;

  public static final int horizontalFitCenterImage33 = 2131362557;

  public static final int horizontalFitCenterImage41 = 2131362558;

  public static final int horizontalFitCenterImage42 = 2131362559;

  public static final int horizontalFitCenterImage43 = 2131362560;

  public static final int horizontalFitCenterImage44 = 2131362561;

  public static final int horizontalFitCenterImage51 = 2131362562;

  public static final int horizontalFitCenterImage52 = 2131362563;

  public static final int horizontalFitCenterImage53 = 2131362564;

  public static final int horizontalFitCenterImage54 = 2131362565;

  public static final int horizontalFitCenterImage55 = 2131362566;

  /**
   * horizontal_only (2131362567) comes after both horizontal image runs because '_' (95) is above
   * 'C' (67) and 'F' (70).
   */
  public static final int horizontal_only = 2131362567;

  public static final int houseNoEd = 2131362568;

  public static final int houseNoEdt = 2131362569;

  public static final int houserNumberEt = 2131362570;

  public static final int houserNumberPDEt = 2131362571;

  public static final int howReferalWorksTv = 2131362572;

  public static final int hv_circular_bar = 2131362573;

  public static final int hv_zoom_seek_bar = 2131362574;

  public static final int hybrid = 2131362575;

  /**
   * iLikedAppLL (2131362576) and iNotLikedAppLL (2131362577) sort before icon (2131362578) because
   * their second characters, 'L' (76) and 'N' (78), are below 'c' (99).
   */
  public static final int iLikedAppLL = 2131362576;

  public static final int iNotLikedAppLL = 2131362577;

  /**
   * icon, icon1 to icon8, iconForAddressIV, icon_group and icon_only hold 2131362578 to
   * 2131362589. The bare name comes first, then digits, then the upper-case 'F' (70), then the
   * underscore (95).
   */
  public static final int icon = 2131362578;

  public static final int icon1 = 2131362579;

  public static final int icon2 = 2131362580;

  public static final int icon3 = 2131362581;

  public static final int icon4 = 2131362582;

  public static final int icon5 = 2131362583;

  public static final int icon6 = 2131362584;

  public static final int icon7 = 2131362585;

  public static final int icon8 = 2131362586;

  public static final int iconForAddressIV = 2131362587;

  public static final int icon_group = 2131362588;

  public static final int icon_only = 2131362589;

  public static final int identityDetailsPanEt = 2131362590;

  public static final int ifRoom = 2131362591;

  public static final int ifscBankNameEt = 2131362592;

  public static final int ifscBankNameLL = 2131362593;

  public static final int ifscBranchEt = 2131362594;

  public static final int ifscBranchLL = 2131362595;

  public static final int ifscCancelBt = 2131362596;

  public static final int ifscCityEt = 2131362597;

  public static final int ifscCityLL = 2131362598;

  public static final int ifscCodeTv = 2131362599;

  public static final int ifscRL = 2131362600;

  public static final int ifscStateEt = 2131362601;

  public static final int ifscStateLL = 2131362602;

  public static final int ifscToolbarLL = 2131362603;

  public static final int ignore = 2131362604;

  public static final int ignoreRequest = 2131362605;

  public static final int image = 2131362606;

  public static final int imageBanner = 2131362607;

  public static final int imageMarker = 2131362608;

  public static final int imageShowing = 2131362609;

  public static final int imageView = 2131362610;

  public static final int imageViewZoom = 2131362611;

  public static final int image_instructions = 2131362612;

  public static final int image_view_crop = 2131362613;

  public static final int image_view_logo = 2131362614;

  public static final int image_view_state_aspect_ratio = 2131362615;

  public static final int image_view_state_rotate = 2131362616;

  public static final int image_view_state_scale = 2131362617;

  public static final int imgHeaderLeft = 2131362618;

  public static final int img_hide_assist = 2131362619;

  public static final int img_paytm_assist_banner = 2131362620;

  public static final int img_pwd_show = 2131362621;

  public static final int img_show_assist = 2131362622;

  public static final int immediateStop = 2131362623;

  public static final int importantNoticeListRV = 2131362624;

  public static final int inProcessCancelBt = 2131362625;

  public static final int inProcessHeadlineTv = 2131362626;

  public static final int inProcessLoadingGif = 2131362627;

  public static final int inProcessLoadingIv = 2131362628;

  public static final int inProcessLoadingNetBankingGif = 2131362629;

  public static final int inProcessLoadingSecurityGif = 2131362630;

  public static final int inProcessLoadingUploadDocGif = 2131362631;

  public static final int inProcessMessageTv = 2131362632;

  public static final int includeBranding = 2131362633;

  public static final int included = 2131362634;

  public static final int info = 2131362635;

  public static final int infoCV = 2131362636;

  public static final int infoLL = 2131362637;

  public static final int infoTextForCKYCTv = 2131362638;

  /**
   * Starts a run of three welsaVia fields at 2131362639 to 2131362641, placed between
   * infoTextForCKYCTv (2131362638) and initiateAdharKYCBtn (2131362642). Their numbers come from
   * that position.
   */
  public static final int welsaViaRv = 2131362639;

  public static final int welsaViaStartBt = 2131362640;

  public static final int welsaViaTermsTwoLL = 2131362641;

  public static final int initiateAdharKYCBtn = 2131362642;

  public static final int innerpopUpScreenMessageTv = 2131362643;

  public static final int instrcutions = 2131362644;

  public static final int insuranceCV = 2131362645;

  public static final int insuranceDetailsToolbarLL = 2131362646;

  public static final int insuranceDetailsView = 2131362647;

  public static final int insuranceDobTV = 2131362648;

  public static final int insuranceInfoLL = 2131362649;

  public static final int interestRateLL = 2131362650;

  public static final int interestRateTv = 2131362651;

  public static final int interestTV = 2131362652;

  public static final int intro_viewpager = 2131362653;

  public static final int invisible = 2131362654;

  public static final int inviteFriendBtn = 2131362655;

  public static final int inviteFriendLogo = 2131362656;

  public static final int inviteFriendTitle = 2131362657;

  public static final int inward = 2131362658;

  public static final int italic = 2131362659;

  /**
   * item1 to item4 hold 2131362660 to 2131362663 in digit order. This works here only because the
   * suffixes are single digits; a tenth entry, item10, would sort between item1 and item2.
   */
  public static final int item1 = 2131362660;

  public static final int item2 = 2131362661;

  public static final int item3 = 2131362662;

  public static final int item4 = 2131362663;

  public static final int item_touch_helper_previous_elevation = 2131362664;

  public static final int iv1 = 2131362665;

  public static final int ivBack = 2131362666;

  public static final int ivBanner = 2131362667;

  public static final int ivBg = 2131362668;

  public static final int ivClose = 2131362669;

  public static final int ivCloseDialog = 2131362670;

  public static final int ivInfo = 2131362671;

  public static final int iv_close = 2131362672;

  public static final int iv_close_fill_address = 2131362673;

  public static final int iv_close_place_search = 2131362674;

  public static final int iv_gif = 2131362675;

  public static final int iv_gif1 = 2131362676;

  public static final int jumpToEnd = 2131362677;

  public static final int jumpToStart = 2131362678;

  public static final int kycDLCheckbox = 2131362679;

  public static final int kycDLNextBtn = 2131362680;

  public static final int kycInstNextBtn = 2131362681;

  public static final int kycInstToolbarLL = 2131362682;

  public static final int kycToolbarLL = 2131362683;

  public static final int kycVoterCheckbox = 2131362684;

  public static final int kycVoterNextBtn = 2131362685;

  /**
   * lLTop takes 2131362686, before labelIdd1 (2131362687), because its upper-case second character
   * 'L' (76) is below 'a' (97).
   */
  public static final int lLTop = 2131362686;

  public static final int labelIdd1 = 2131362687;

  public static final int labeled = 2131362688;

  public static final int labledRL = 2131362689;

  public static final int landmarkEd = 2131362690;

  public static final int landmarkEdt = 2131362691;

  public static final int langugaeMv = 2131362692;

  public static final int laonAmountTitleTV = 2131362693;

  public static final int laonDetailsTv = 2131362694;

  public static final int laonDetailsTvTv = 2131362695;

  public static final int largeIcon = 2131362696;

  public static final int lastDateOfCancelTitleTV = 2131362697;

  public static final int lastDateOfCancelTv = 2131362698;

  public static final int layout = 2131362699;

  public static final int layoutDocPicker = 2131362700;

  public static final int layoutDots = 2131362701;

  public static final int layoutMap = 2131362702;

  public static final int layout_aspect_ratio = 2131362703;

  public static final int layout_netbanking = 2131362704;

  public static final int layout_rotate_wheel = 2131362705;

  public static final int layout_scale_wheel = 2131362706;

  public static final int left = 2131362707;

  public static final int leftToRight = 2131362708;

  public static final int legacy = 2131362709;

  public static final int lessImpMsg = 2131362710;

  public static final int light = 2131362711;

  public static final int line1 = 2131362712;

  public static final int line3 = 2131362713;

  public static final int linear = 2131362714;

  public static final int linearLayoutCheckBoxForAllAddress = 2131362715;

  public static final int linearLayoutTextViewForNo = 2131362716;

  public static final int linearLayoutTextViewForYes = 2131362717;

  public static final int listMode = 2131362718;

  public static final int listOfServingCityTV = 2131362719;

  public static final int list_item = 2131362720;

  public static final int listview_background_shape = 2131362721;

  public static final int ll = 2131362722;

  public static final int llBottom = 2131362723;

  public static final int llBranding = 2131362724;

  public static final int llButtonBar = 2131362725;

  public static final int llHfclConsent = 2131362726;

  public static final int llPagerDots = 2131362727;

  public static final int llTopBar = 2131362728;

  public static final int llTrustLogos = 2131362729;

  public static final int llWhatsapp = 2131362730;

  public static final int ll_downloadSOA = 2131362731;

  public static final int ll_loanDetails = 2131362732;

  public static final int ll_nb_login = 2131362733;

  public static final int ll_nb_root_container = 2131362734;

  public static final int ll_nb_user_id_Selector = 2131362735;

  public static final int ll_referFAQs = 2131362736;

  public static final int ll_viewLoanDetails = 2131362737;

  public static final int llayout = 2131362738;

  public static final int load_layout = 2131362739;

  public static final int loanAccountHolderPhoneNumber = 2131362740;

  public static final int loanAgreementCV = 2131362741;

  public static final int loanAmounToPayTitleTV = 2131362742;

  public static final int loanAmounToPayTv = 2131362743;

  public static final int loanAmountTakenTv = 2131362744;

  public static final int loanAmountTv = 2131362745;

  public static final int loanApprovedCV = 2131362746;

  public static final int loanCalAmountSeekbar = 2131362747;

  public static final int loanCalApplyForLoanBt = 2131362748;

  public static final int loanCalCancelLoanBt = 2131362749;

  public static final int loanCalDisclaimerTv = 2131362750;

  public static final int loanCalDurationTv = 2131362751;

  public static final int loanCalEditAmtBt = 2131362752;

  public static final int loanCalEmiSeekbar = 2131362753;

  public static final int loanCalEmiTv = 2131362754;

  public static final int loanCalInfoLL = 2131362755;

  public static final int loanCalInfoTv = 2131362756;

  public static final int loanCalLoanAmountEt = 2131362757;

  public static final int loanCalMaxAmtTv = 2131362758;

  public static final int loanCalMinAmtTv = 2131362759;

  public static final int loanCalMonthTv = 2131362760;

  public static final int loanCalRepayAmtTextTv = 2131362761;

  public static final int loanCalRepayAmtTv = 2131362762;

  public static final int loanCalRoiTv = 2131362763;

  public static final int loanCalRupeeTv = 2131362764;

  public static final int loanCalRupeeTv1 = 2131362765;

  public static final int loanCalRupeeTv2 = 2131362766;

  public static final int loanCalTagLineTv = 2131362767;

  public static final int loanCalUpdateLoanBt = 2131362768;

  public static final int loanCalUpdateLoanLL = 2131362769;

  public static final int loanConfDetailsApprovedAmountDataTv = 2131362770;

  public static final int loanConfDetailsApprovedAmountTv = 2131362771;

  public static final int loanConfDetailsBankNameDataTv = 2131362772;

  public static final int loanConfDetailsBankNameTv = 2131362773;

  public static final int loanConfDetailsDisbursementAmountDataTv = 2131362774;

  public static final int loanConfDetailsDisbursementAmountTv = 2131362775;

  public static final int loanConfDetailsDueOnDataTv = 2131362776;

  public static final int loanConfDetailsDueOnTv = 2131362777;

  public static final int loanConfDetailsEmiDataTv = 2131362778;

  public static final int loanConfDetailsEmiTv = 2131362779;

  public static final int loanConfDetailsFirstInstallationDateDataTv = 2131362780;

  public static final int loanConfDetailsFirstInstallationDateTv = 2131362781;

  public static final int loanConfDetailsInterestRateDataTv = 2131362782;

  public static final int loanConfDetailsInterestRateTv = 2131362783;

  public static final int loanConfDetailsLoanAmountDataTv = 2131362784;

  public static final int loanConfDetailsLoanAmountTv = 2131362785;

  public static final int loanConfDetailsLoanAppNoDataTv = 2131362786;

  public static final int loanConfDetailsLoanAppNoTv = 2131362787;

  public static final int loanConfDetailsOkBt = 2131362788;

  public static final int loanConfDetailsProcessingFeeDataTv = 2131362789;

  public static final int loanConfDetailsProcessingFeeTv = 2131362790;

  public static final int loanConfDetailsRepaymentTimeDataTv = 2131362791;

  public static final int loanConfDetailsRepaymentTimeTv = 2131362792;

  public static final int loanConfDetailsShowHideBt = 2131362793;

  public static final int loanConfDetailsTranferToAcDataTv = 2131362794;

  public static final int loanConfDetailsTranferToAcTv = 2131362795;

  public static final int loanConfDetailsView = 2131362796;

  public static final int loanConfirmAccountNoDataTv = 2131362797;

  public static final int loanConfirmAccountNoTv = 2131362798;

  public static final int loanConfirmApplicationDataTv = 2131362799;

  public static final int loanConfirmApplicationNoTv = 2131362800;

  public static final int loanConfirmBankNameDataTv = 2131362801;

  public static final int loanConfirmBankNameTv = 2131362802;

  public static final int loanConfirmCancelBt = 2131362803;

  public static final int loanConfirmConfirmBt = 2131362804;

  public static final int loanConfirmDisbAmntDataTv = 2131362805;

  public static final int loanConfirmDisbAmntTv = 2131362806;

  public static final int loanConfirmEmiAmtDataTv = 2131362807;

  public static final int loanConfirmEmiAmtTv = 2131362808;

  public static final int loanConfirmInstTv = 2131362809;

  public static final int loanConfirmLoanAmtDataTv = 2131362810;

  public static final int loanConfirmLoanAmtTv = 2131362811;

  public static final int loanConfirmMessagetTv = 2131362812;

  public static final int loanConfirmTitleTv = 2131362813;

  /**
   * Six obnoVo fields hold 2131362814 to 2131362819, between loanConfirmTitleTv (2131362813) and
   * loanCustomerIdLabel (2131362820). Their numbers depend on that position alone.
   */
  public static final int obnoVoNext = 2131362814;

  public static final int obnoVoStatusCancelBt = 2131362815;

  public static final int obnoVoStatusHeadlineTv = 2131362816;

  public static final int obnoVoStatusLoadingIv = 2131362817;

  public static final int obnoVoStatusMessageTv = 2131362818;

  public static final int obnoVoTitleTV = 2131362819;

  public static final int loanCustomerIdLabel = 2131362820;

  public static final int loanDetailCV = 2131362821;

  public static final int loanDetailIv = 2131362822;

  public static final int loanDetailLL = 2131362823;

  public static final int loanDetailMCV = 2131362824;

  public static final int loanDetailSubTitle = 2131362825;

  public static final int loanDetailTitle = 2131362826;

  public static final int loanDetailsLL = 2131362827;

  public static final int loanDetailsTitleLL = 2131362828;

  public static final int loanEmiAmountTv = 2131362829;

  public static final int loanInterestRateTv = 2131362830;

  public static final int loanIv = 2131362831;

  public static final int loanMonthlyEMITV = 2131362832;

  public static final int loanNotApprovedCV = 2131362833;

  public static final int loanOrderIdLabel = 2131362834;

  public static final int loanPreRequisiteNextBt = 2131362835;

  public static final int loanPurposeGv = 2131362836;

  public static final int loanStatusRL = 2131362837;

  public static final int loanStepDetailsCv = 2131362838;

  /**
   * loanTenureTV (2131362839) and loanTenureTv (2131362840) differ only in the case of the last
   * letter. They are distinct constants, and 'V' (86) before 'v' (118) sets their order.
   */
  public static final int loanTenureTV = 2131362839;

  public static final int loanTenureTv = 2131362840;

  public static final int loanTitle = 2131362841;

  public static final int loandeductionCalTv = 2131362842;

  public static final int locationList = 2131362843;

  public static final int locationMarker = 2131362844;

  public static final int locationMarkertext = 2131362845;

  public static final int loginBtBottomGl = 2131362846;

  public static final int loginBtEndGl = 2131362847;

  public static final int loginBtStartGl = 2131362848;

  public static final int loginEmailOrMobileForwardIvBt = 2131362849;

  public static final int loginEmailOrMobileLL = 2131362850;

  public static final int loginEmailOrMobileSuccessIv = 2131362851;

  public static final int loginEmailOrPhoneEt = 2131362852;

  public static final int loginEmailOtpView = 2131362853;

  public static final int loginLogoLayout = 2131362854;

  public static final int loginMainOtpView = 2131362855;

  public static final int loginOptionsLL = 2131362856;

  public static final int loginOtpErrorTv = 2131362857;

  public static final int loginOtpFrame1 = 2131362858;

  public static final int logo = 2131362859;

  public static final int logoAccountStatement = 2131362860;

  public static final int logoCOI = 2131362861;

  public static final int logoLoanAgreement = 2131362862;

  public static final int logoWelcomAgreement = 2131362863;

  public static final int logoutBtn = 2131362864;

  public static final int lottieAnimation = 2131362865;

  public static final int lottie_layer_name = 2131362866;

  /**
   * mLLView (2131362867) sorts before mailinAddressCB (2131362868) because 'L' (76) is below 'a'
   * (97).
   */
  public static final int mLLView = 2131362867;

  public static final int mailinAddressCB = 2131362868;

  public static final int mailinAddressTermsCB = 2131362869;

  public static final int main1 = 2131362870;

  public static final int main2 = 2131362871;

  public static final int makePaymentAmtAmountTv = 2131362872;

  public static final int makePaymentRefNoDataTv = 2131362873;

  public static final int makePaymentRefNoTitleTv = 2131362874;

  public static final int makePaymentTitleTv = 2131362875;

  public static final int map = 2131362876;

  public static final int marker1 = 2131362877;

  public static final int marker2 = 2131362878;

  public static final int marker3 = 2131362879;

  public static final int marker4 = 2131362880;

  public static final int marker5 = 2131362881;

  public static final int markerLayout = 2131362882;

  public static final int masked = 2131362883;

  public static final int match_constraint = 2131362884;

  public static final int match_parent = 2131362885;

  public static final int material_clock_display = 2131362886;

  public static final int material_clock_face = 2131362887;

  public static final int material_clock_hand = 2131362888;

  public static final int material_clock_period_am_button = 2131362889;

  public static final int material_clock_period_pm_button = 2131362890;

  public static final int material_clock_period_toggle = 2131362891;

  public static final int material_hour_text_input = 2131362892;

  public static final int material_hour_tv = 2131362893;

  public static final int material_label = 2131362894;

  public static final int material_minute_text_input = 2131362895;

  public static final int material_minute_tv = 2131362896;

  public static final int material_textinput_timepicker = 2131362897;

  public static final int material_timepicker_cancel_button = 2131362898;

  public static final int material_timepicker_container = 2131362899;

  public static final int material_timepicker_edit_text = 2131362900;

  public static final int material_timepicker_mode_button = 2131362901;

  public static final int material_timepicker_ok_button = 2131362902;

  public static final int material_timepicker_view = 2131362903;

  public static final int material_value_index = 2131362904;

  /**
   * md_buttonDefaultNegative (2131362905) follows material_value_index (2131362904) because 'a'
   * (97) is below 'd' (100) at the second character. The md_ run then fills 2131362905 to
   * 2131362920.
   */
  public static final int md_buttonDefaultNegative = 2131362905;

  public static final int md_buttonDefaultNeutral = 2131362906;

  public static final int md_buttonDefaultPositive = 2131362907;

  public static final int md_content = 2131362908;

  public static final int md_contentListViewFrame = 2131362909;

  public static final int md_contentRecyclerView = 2131362910;

  public static final int md_contentScrollView = 2131362911;

  public static final int md_control = 2131362912;

  public static final int md_customViewFrame = 2131362913;

  public static final int md_icon = 2131362914;

  public static final int md_label = 2131362915;

  public static final int md_minMax = 2131362916;

  public static final int md_promptCheckbox = 2131362917;

  public static final int md_root = 2131362918;

  public static final int md_title = 2131362919;

  public static final int md_titleFrame = 2131362920;

  public static final int media_actions = 2131362921;

  public static final int menu_crop = 2131362922;

  public static final int menu_loader = 2131362923;

  public static final int message = 2131362924;

  public static final int messageCV = 2131362925;

  public static final int messageIconIV = 2131362926;

  /**
   * messageTV (2131362927), messageText (2131362928) and messageTv (2131362929) show three codes
   * at the same position: 'V' is 86, 'e' is 101 and 'v' is 118. The two names that differ only in
   * case are not adjacent.
   */
  public static final int messageTV = 2131362927;

  public static final int messageText = 2131362928;

  public static final int messageTv = 2131362929;

  public static final int messageTxt = 2131362930;

  public static final int messageWeb = 2131362931;

  public static final int middle = 2131362932;

  public static final int mini = 2131362933;

  public static final int missingDetailsLable = 2131362934;

  public static final int moEChronometer = 2131362935;

  public static final int moEProgressbar = 2131362936;

  public static final int mobileNumberLL = 2131362937;

  public static final int mobileNumberTitleTv = 2131362938;

  public static final int mobileNumberTv = 2131362939;

  public static final int modeSelectionNextBt = 2131362940;

  /**
   * Takes 2131362941 from its place between modeSelectionNextBt (2131362940) and month_grid
   * (2131362942), not from its name.
   */
  public static final int lorbeNiaLandingWebView = 2131362941;

  public static final int month_grid = 2131362942;

  public static final int month_navigation_bar = 2131362943;

  public static final int month_navigation_fragment_toggle = 2131362944;

  public static final int month_navigation_next = 2131362945;

  public static final int month_navigation_previous = 2131362946;

  public static final int month_title = 2131362947;

  public static final int moreImpMsg = 2131362948;

  public static final int motion_base = 2131362949;

  public static final int mtrl_anchor_parent = 2131362950;

  public static final int mtrl_calendar_day_selector_frame = 2131362951;

  public static final int mtrl_calendar_days_of_week = 2131362952;

  public static final int mtrl_calendar_frame = 2131362953;

  public static final int mtrl_calendar_main_pane = 2131362954;

  public static final int mtrl_calendar_months = 2131362955;

  public static final int mtrl_calendar_selection_frame = 2131362956;

  public static final int mtrl_calendar_text_input_frame = 2131362957;

  public static final int mtrl_calendar_year_selector_frame = 2131362958;

  public static final int mtrl_card_checked_layer_id = 2131362959;

  public static final int mtrl_child_content_container = 2131362960;

  public static final int mtrl_internal_children_alpha_tag = 2131362961;

  public static final int mtrl_motion_snapshot_view = 2131362962;

  public static final int mtrl_picker_fullscreen = 2131362963;

  public static final int mtrl_picker_header = 2131362964;

  public static final int mtrl_picker_header_selection_text = 2131362965;

  public static final int mtrl_picker_header_title_and_selection = 2131362966;

  public static final int mtrl_picker_header_toggle = 2131362967;

  public static final int mtrl_picker_text_input_date = 2131362968;

  public static final int mtrl_picker_text_input_range_end = 2131362969;

  public static final int mtrl_picker_text_input_range_start = 2131362970;

  public static final int mtrl_picker_title_text = 2131362971;

  public static final int mtrl_view_tag_bottom_padding = 2131362972;

  public static final int multiBottomLine = 2131362973;

  public static final int multiEt = 2131362974;

  public static final int multiHeadingText = 2131362975;

  public static final int multiLeftIv = 2131362976;

  public static final int multiNegativeBt = 2131362977;

  public static final int multiPositiveBt = 2131362978;

  public static final int multiSelectText = 2131362979;

  public static final int multiView = 2131362980;

  public static final int multiViewEt = 2131362981;

  public static final int multiViewLeftIconIv = 2131362982;

  public static final int multiViewSelectTv = 2131362983;

  public static final int multiply = 2131362984;

  public static final int mutliview_layout = 2131362985;

  public static final int mvBank = 2131362986;

  public static final int mvIfscCode = 2131362987;

  public static final int myProfileTitle = 2131362988;

  public static final int nameFetched = 2131362989;

  public static final int nameFetchedTv = 2131362990;

  public static final int nav_child_iv = 2131362991;

  public static final int nav_child_ll = 2131362992;

  public static final int nav_child_tv = 2131362993;

  public static final int nav_controller_view_tag = 2131362994;

  public static final int nav_header_tv = 2131362995;

  public static final int nav_host_fragment_container = 2131362996;

  public static final int nav_parent_indicator_iv = 2131362997;

  public static final int nav_parent_iv = 2131362998;

  public static final int nav_parent_ll = 2131362999;

  /**
   * nav_parent_tv holds exactly 2131363000, at index 1208. The nav_ names come before navigation_
   * because '_' (95) is below 'i' (105).
   */
  public static final int nav_parent_tv = 2131363000;

  public static final int navigation_bar_item_icon_view = 2131363001;

  public static final int navigation_bar_item_labels_group = 2131363002;

  public static final int navigation_bar_item_large_label_view = 2131363003;

  public static final int navigation_bar_item_small_label_view = 2131363004;

  public static final int navigation_header_container = 2131363005;

  public static final int nb_bt_submit = 2131363006;

  public static final int nb_image_bt_next = 2131363007;

  public static final int nb_image_bt_previous = 2131363008;

  public static final int needHelptv = 2131363009;

  public static final int netBankingCB = 2131363010;

  public static final int netBankingCV = 2131363011;

  public static final int netBankingNextBtn = 2131363012;

  public static final int netBankingTitle = 2131363013;

  public static final int netBankingToolbarLL = 2131363014;

  public static final int netBankingWebview = 2131363015;

  public static final int never = 2131363016;

  public static final int neverCompleteToEnd = 2131363017;

  public static final int neverCompleteToStart = 2131363018;

  public static final int newBankSelectionNextBt = 2131363019;

  public static final int newOtherDetailsToolbar = 2131363020;

  public static final int newsLetterLogo = 2131363021;

  public static final int nextAppBtn = 2131363022;

  public static final int nextBt = 2131363023;

  public static final int nextBtn = 2131363024;

  public static final int nextDrivingMCV = 2131363025;

  public static final int nextInstallmentPayNowBtn = 2131363026;

  public static final int nextPaymentHistoryIv = 2131363027;

  public static final int nextStepTextTopGl = 2131363028;

  public static final int nextVoterIdMCV = 2131363029;

  public static final int noDataFoundTv = 2131363030;

  public static final int noDiffAddBtn = 2131363031;

  public static final int noIFSCLL = 2131363032;

  public static final int noIfscCodeTv = 2131363033;

  public static final int noMobileLinkBtn = 2131363034;

  public static final int noOfEmi = 2131363035;

  public static final int noOfPdfUploadedTV = 2131363036;

  public static final int noOfbankwesupport = 2131363037;

  public static final int noPDFUploadedUIRL = 2131363038;

  public static final int noPassword = 2131363039;

  public static final int noScroll = 2131363040;

  public static final int noState = 2131363041;

  public static final int noTextTV = 2131363042;

  public static final int noTransactiontv = 2131363043;

  public static final int no_glasses = 2131363044;

  public static final int no_hat = 2131363045;

  public static final int nomineNameEdt = 2131363046;

  public static final int nomineeeMobileEt = 2131363047;

  public static final int none = 2131363048;

  public static final int normal = 2131363049;

  public static final int normalUserDetailsLayout = 2131363050;

  public static final int north = 2131363051;

  public static final int notEmployeeTV = 2131363052;

  public static final int notNowReview = 2131363053;

  public static final int notNowTV = 2131363054;

  public static final int note1Tv = 2131363055;

  public static final int note2Tv = 2131363056;

  public static final int note3Tv = 2131363057;

  public static final int noteuploadPdf = 2131363058;

  public static final int notification_background = 2131363059;

  public static final int notification_main_column = 2131363060;

  public static final int notification_main_column_container = 2131363061;

  public static final int off = 2131363062;

  public static final int offerDisbursementAmountTv = 2131363063;

  public static final int offerListNextBt = 2131363064;

  public static final int offerListRV = 2131363065;

  public static final int offerListToolbarLL = 2131363066;

  public static final int offerLoanAmount = 2131363067;

  public static final int offerLoanEmiAmount = 2131363068;

  public static final int offerLoanTenure = 2131363069;

  public static final int offerProcessingFeesTv = 2131363070;

  public static final int offerRepaymentAmountTv = 2131363071;

  public static final int offerTitle = 2131363072;

  public static final int offerlistTitleTv = 2131363073;

  public static final int okButton = 2131363074;

  public static final int okTv = 2131363075;

  public static final int on = 2131363076;

  public static final int onAttachStateChangeListener = 2131363077;

  public static final int onDateChanged = 2131363078;

  public static final int optionalUpdateLL = 2131363079;

  public static final int orLL = 2131363080;

  public static final int otherBtBottomGl = 2131363081;

  public static final int otherCompanyHintTV = 2131363082;

  public static final int otherDetailsCurrentExpLL = 2131363083;

  public static final int otherDetailsCurrentExpMonthsEt = 2131363084;

  public static final int otherDetailsCurrentExpYearsEt = 2131363085;

  public static final int otherDetailsEducationMv = 2131363086;

  public static final int otherDetailsEmailEt = 2131363087;

  public static final int otherDetailsIncomeEt = 2131363088;

  public static final int otherDetailsMaritalStatusMv = 2131363089;

  public static final int otherDetailsProfessionMv = 2131363090;

  public static final int otherDetailsToolbar = 2131363091;

  public static final int otherDetailsTotalExpMonthsEt = 2131363092;

  public static final int otherDetailsTotalExpYearsEt = 2131363093;

  public static final int otherEd = 2131363094;

  public static final int otherPurposeOfLoanMv = 2131363095;

  public static final int otpEnterLL = 2131363096;

  public static final int otpErrorTv = 2131363097;

  /**
   * The six otp character fields are ordered by the words in their names, not by the order a user
   * fills them. First is 2131363099, Second 2131363107, Third 2131363110, Fourth 2131363101, Fifth
   * 2131363098 and Sixth 2131363109. Code that steps through them must list them by name rather
   * than add one to a starting value.
   */
  public static final int otpFifthCharEt = 2131363098;

  public static final int otpFirstCharEt = 2131363099;

  /**
   * otpFirstCharEtCharEt (2131363100) follows otpFirstCharEt (2131363099) because the shorter name
   * is its prefix. The same holds for the Second and Third pairs at 2131363107/2131363108 and
   * 2131363110/2131363111.
   */
  public static final int otpFirstCharEtCharEt = 2131363100;

  public static final int otpFourthCharEt = 2131363101;

  public static final int otpHelper = 2131363102;

  public static final int otpMCV = 2131363103;

  public static final int otpResendOtpLL = 2131363104;

  public static final int otpResentOtpBt = 2131363105;

  public static final int otpRootLL = 2131363106;

  public static final int otpSecondCharEt = 2131363107;

  public static final int otpSecondCharEtCharEt = 2131363108;

  public static final int otpSixthCharEt = 2131363109;

  public static final int otpThirdCharEt = 2131363110;

  public static final int otpThirdCharEtCharEt = 2131363111;

  public static final int otpTitleTv = 2131363112;

  public static final int otpValidForTv = 2131363113;

  public static final int otp_looking_up = 2131363114;

  public static final int otp_register_looking_up = 2131363115;

  public static final int outline = 2131363116;

  public static final int outward = 2131363117;

  public static final int overlay1 = 2131363118;

  public static final int overlay2 = 2131363119;

  public static final int overshoot = 2131363120;

  public static final int packed = 2131363121;

  public static final int panFailIconLayout = 2131363122;

  public static final int panVerificationDetailTv = 2131363123;

  public static final int panVerificationHome = 2131363124;

  public static final int panVerificationMessageTv = 2131363125;

  public static final int panVerificationRetryBt = 2131363126;

  public static final int parallax = 2131363127;

  public static final int parent = 2131363128;

  public static final int parentPanel = 2131363129;

  public static final int parentRL = 2131363130;

  public static final int parentRelative = 2131363131;

  public static final int parent_container = 2131363132;

  public static final int parent_layout = 2131363133;

  public static final int parent_matrix = 2131363134;

  public static final int passwordLL = 2131363135;

  public static final int password_toggle = 2131363136;

  public static final int path = 2131363137;

  public static final int pathRelative = 2131363138;

  public static final int payStatusIv = 2131363139;

  public static final int pay_date = 2131363140;

  public static final int pay_date_title = 2131363141;

  public static final int pay_method = 2131363142;

  public static final int pay_method_2 = 2131363143;

  public static final int pay_method_title = 2131363144;

  public static final int pay_status = 2131363145;

  public static final int pay_statusLL = 2131363146;

  public static final int paymentHistoryCV = 2131363147;

  public static final int paymentSettelLabelTv = 2131363148;

  public static final int payment_method_toolbarLL = 2131363149;

  public static final int pdfLogo = 2131363150;

  public static final int pdfPasswordEt = 2131363151;

  public static final int pdfPasswordNextBt = 2131363152;

  public static final int pdfView = 2131363153;

  public static final int pdfViewPager = 2131363154;

  public static final int pdf_page_container = 2131363155;

  public static final int peekHeight = 2131363156;

  public static final int percent = 2131363157;

  /**
   * Starts a run of eleven dranenia fields at 2131363158 to 2131363168, between percent
   * (2131363157) and permanentAddressLayout (2131363169). Their numbers follow that position.
   */
  public static final int draneniaModeTitle = 2131363158;

  public static final int draneniaSelectionBankNameMv = 2131363159;

  public static final int draneniaSelectionNextBt = 2131363160;

  public static final int draneniaSelectionNoteLL = 2131363161;

  public static final int draneniaSelectionOnlineVerifyLL = 2131363162;

  public static final int draneniaSelectionOnlineVerifyStatIV = 2131363163;

  public static final int draneniaSelectionOnlineVerifyStatTV = 2131363164;

  public static final int draneniaSelectionToolbarLL = 2131363165;

  public static final int draneniaSelectionUploadBankStatIV = 2131363166;

  public static final int draneniaSelectionUploadBankStatTV = 2131363167;

  public static final int draneniaSelectionUploadBankStatmentLL = 2131363168;

  public static final int permanentAddressLayout = 2131363169;

  public static final int permanentAddressReceivedTv = 2131363170;

  public static final int permissionsAcceptBt = 2131363171;

  public static final int permissionsRejectBt = 2131363172;

  public static final int permissionsWebview = 2131363173;

  public static final int permsAcceptBt = 2131363174;

  public static final int permsRejectBt = 2131363175;

  public static final int personalDetailsAddressCheckBox = 2131363176;

  public static final int personalDetailsAddressEditBt = 2131363177;

  public static final int personalDetailsAddressTv = 2131363178;

  public static final int personalDetailsCareOfMv = 2131363179;

  public static final int personalDetailsCurrentAddressEditBt = 2131363180;

  public static final int personalDetailsCurrentAddressTv = 2131363181;

  public static final int personalDetailsDobTv = 2131363182;

  public static final int personalDetailsEditDOBBt = 2131363183;

  public static final int personalDetailsFatherNameEd = 2131363184;

  public static final int personalDetailsGenderTv = 2131363185;

  public static final int personalDetailsMaritalStatusMv = 2131363186;

  public static final int personalDetailsMotherNameEd = 2131363187;

  public static final int personalDetailsNameTv = 2131363188;

  public static final int personalDetailsNextBt = 2131363189;

  public static final int personalDetailsNextsBt = 2131363190;

  public static final int personalDetailsPanEt = 2131363191;

  public static final int phone = 2131363192;

  public static final int pin = 2131363193;

  public static final int pincodeCompanyLL = 2131363194;

  public static final int pincodeEd = 2131363195;

  public static final int pincodeEdt = 2131363196;

  public static final int placeRecyclerView = 2131363197;

  public static final int place_address = 2131363198;

  public static final int place_area = 2131363199;

  public static final int place_item_view = 2131363200;

  public static final int place_search = 2131363201;

  public static final int places_autocomplete_back_button = 2131363202;

  public static final int places_autocomplete_clear_button = 2131363203;

  public static final int places_autocomplete_content = 2131363204;

  public static final int places_autocomplete_error_message = 2131363205;

  public static final int places_autocomplete_list = 2131363206;

  public static final int places_autocomplete_powered_by_google = 2131363207;

  public static final int places_autocomplete_powered_by_google_separator = 2131363208;

  public static final int places_autocomplete_prediction_primary_text = 2131363209;

  public static final int places_autocomplete_prediction_secondary_text = 2131363210;

  public static final int places_autocomplete_progress = 2131363211;

  public static final int places_autocomplete_sad_cloud = 2131363212;

  public static final int places_autocomplete_search_bar = 2131363213;

  public static final int places_autocomplete_search_bar_container = 2131363214;

  public static final int places_autocomplete_search_bar_separator = 2131363215;

  public static final int places_autocomplete_search_button = 2131363216;

  public static final int places_autocomplete_search_input = 2131363217;

  public static final int places_autocomplete_try_again = 2131363218;

  public static final int places_autocomplete_try_again_progress = 2131363219;

  /**
   * point1LL (2131363220), point1Tv (2131363221), point2 (2131363222), point2LL (2131363223) and
   * point2Tv (2131363224): a bare point2 exists but no bare point1, and where the bare name exists
   * it precedes its longer forms.
   */
  public static final int point1LL = 2131363220;

  public static final int point1Tv = 2131363221;

  public static final int point2 = 2131363222;

  public static final int point2LL = 2131363223;

  public static final int point2Tv = 2131363224;

  public static final int pointersLL = 2131363225;

  public static final int popIn = 2131363226;

  public static final int popupErrorIcon = 2131363227;

  public static final int poseString = 2131363228;

  public static final int position = 2131363229;

  public static final int positionTv = 2131363230;

  public static final int postLayout = 2131363231;

  public static final int preRequisiteDisclaimerTv = 2131363232;

  public static final int premiumAmountDataTv = 2131363233;

  public static final int premiumTV = 2131363234;

  public static final int preview = 2131363235;

  public static final int preview_lay = 2131363236;

  public static final int proceedBt = 2131363237;

  public static final int proceedIv = 2131363238;

  public static final int proceedToClickSelfieBtn = 2131363239;

  public static final int proceedToEDocumentBtn = 2131363240;

  public static final int proceedWithInsuranceBtn = 2131363241;

  public static final int proceedWithOutInsuranceBtn = 2131363242;

  public static final int proceed_button = 2131363243;

  public static final int processingFeeLL = 2131363244;

  public static final int processingTV = 2131363245;

  public static final int profilePic = 2131363246;

  public static final int profilePicNav = 2131363247;

  public static final int profileToolbar = 2131363248;

  public static final int progressBar = 2131363249;

  public static final int progressBar2 = 2131363250;

  public static final int progressStreet = 2131363251;

  public static final int progress_bar = 2131363252;

  public static final int progress_barLL = 2131363253;

  public static final int progress_circular = 2131363254;

  public static final int progress_horizontal = 2131363255;

  public static final int purposeMv = 2131363256;

  public static final int radio = 2131363257;

  public static final int radioGroupLL = 2131363258;

  public static final int radioGroupSu = 2131363259;

  public static final int raiseQueryAttachBt = 2131363260;

  public static final int raiseQueryAttachmentNoLL = 2131363261;

  public static final int raiseQueryAttachmentNoTv = 2131363262;

  public static final int raiseQueryAttachmentRmvBt = 2131363263;

  public static final int raiseQueryMessageEt = 2131363264;

  public static final int raiseQuerySendBt = 2131363265;

  public static final int raiseQuerySubjectEt = 2131363266;

  public static final int rateOfInterestInfoTV = 2131363267;

  public static final int rateOnStoreBtn = 2131363268;

  public static final int rateRangeText = 2131363269;

  public static final int ratingBar = 2131363270;

  public static final int ratio = 2131363271;

  public static final int reSendOTP = 2131363272;

  public static final int reasonForfailureTv = 2131363273;

  public static final int receivedAccNumEdt = 2131363274;

  public static final int rectangle = 2131363275;

  public static final int rectangles = 2131363276;

  public static final int recyclerView = 2131363277;

  public static final int recyclerViewHistoryRv = 2131363278;

  public static final int referalLinkLL = 2131363279;

  public static final int referealLinkTv = 2131363280;

  public static final int regSuccessCongsTv = 2131363281;

  public static final int regSuccessIcon = 2131363282;

  public static final int regSuccessIconLayout = 2131363283;

  public static final int regSuccessWelcomeTv = 2131363284;

  public static final int registerEmailForwardIvBt = 2131363285;

  public static final int registerEmailIDEt = 2131363286;

  public static final int registerEmailLL = 2131363287;

  public static final int registerEmailOtpView = 2131363288;

  public static final int registerEmailSuccessIv = 2131363289;

  public static final int registerLoginBt = 2131363290;

  public static final int registerLoginLL = 2131363291;

  public static final int registerLogoLayout = 2131363292;

  public static final int registerMobileForwardIvBt = 2131363293;

  public static final int registerMobileNoEt = 2131363294;

  public static final int registerMobileNoLL = 2131363295;

  public static final int registerMobileOtpView = 2131363296;

  public static final int registerMobileSuccessIv = 2131363297;

  public static final int registerOptionsLL = 2131363298;

  public static final int registerSuccessContinueBt = 2131363299;

  public static final int registerUpBt = 2131363300;

  public static final int relationShipMv = 2131363301;

  public static final int relativeLayout = 2131363302;

  public static final int relativelayout = 2131363303;

  public static final int remindMeLaterTV = 2131363304;

  public static final int repaymentSetupBtn = 2131363305;

  public static final int repayment_amount = 2131363306;

  public static final int restart = 2131363307;

  public static final int resumeAppCancelBt = 2131363308;

  public static final int resumeAppContinueBt = 2131363309;

  public static final int retake_button = 2131363310;

  public static final int retryMessageTv = 2131363311;

  public static final int reverse = 2131363312;

  public static final int reverseSawtooth = 2131363313;

  public static final int review_image = 2131363314;

  public static final int rh_bt_submit = 2131363315;

  public static final int right = 2131363316;

  public static final int rightToLeft = 2131363317;

  public static final int right_icon = 2131363318;

  public static final int right_side = 2131363319;

  public static final int ripple_background = 2131363320;

  public static final int rl = 2131363321;

  public static final int rl_please_wait = 2131363322;

  public static final int robotoBold = 2131363323;

  public static final int robotoItalic = 2131363324;

  public static final int robotoLight = 2131363325;

  public static final int robotoMedium = 2131363326;

  public static final int robotoRegular = 2131363327;

  public static final int roiTitleTV = 2131363328;

  public static final int roiTv = 2131363329;

  public static final int rotate_scroll_wheel = 2131363330;

  public static final int rounded = 2131363331;

  public static final int row_index_key = 2131363332;

  public static final int rvBanks = 2131363333;

  public static final int rvEMIs = 2131363334;

  public static final int rvOffers = 2131363335;

  public static final int salaryAccountRb = 2131363336;

  public static final int salaryAccountTitle = 2131363337;

  public static final int sameAsMentionedAboveCB = 2131363338;

  public static final int sameAsPermanentAddressCB = 2131363339;

  public static final int satellite = 2131363340;

  public static final int saveBt = 2131363341;

  public static final int saveBtBottomGl = 2131363342;

  public static final int saveBtEndGl = 2131363343;

  public static final int saveBtStartGl = 2131363344;

  public static final int saveProfileRL = 2131363345;

  public static final int save_non_transition_alpha = 2131363346;

  public static final int save_overlay_view = 2131363347;

  public static final int sawtooth = 2131363348;

  public static final int scale = 2131363349;

  public static final int scale_scroll_wheel = 2131363350;

  public static final int screen = 2131363351;

  public static final int scroll = 2131363352;

  public static final int scrollIndicatorDown = 2131363353;

  public static final int scrollIndicatorUp = 2131363354;

  public static final int scrollView = 2131363355;

  public static final int scrollViewBottomLL = 2131363356;

  public static final int scrollViewOKYCInstruction = 2131363357;

  public static final int scrollable = 2131363358;

  public static final int scrollview = 2131363359;

  public static final int sdkPermissionsToolbarLL = 2131363360;

  public static final int searchAreaEdt = 2131363361;

  public static final int searchCancelBt = 2131363362;

  public static final int searchRv = 2131363363;

  public static final int searchScreenBackIvBt = 2131363364;

  public static final int searchScreenBackIvEndGl = 2131363365;

  public static final int searchScreenBackIvStartGl = 2131363366;

  public static final int searchScreenBackIvTopGl = 2131363367;

  public static final int searchScreenEndGl = 2131363368;

  public static final int searchScreenFilterResultRv = 2131363369;

  public static final int searchScreenTextEd = 2131363370;

  public static final int searchSearchView = 2131363371;

  public static final int searchSelectBt = 2131363372;

  public static final int search_badge = 2131363373;

  public static final int search_bar = 2131363374;

  public static final int search_button = 2131363375;

  public static final int search_close_btn = 2131363376;

  public static final int search_edit_frame = 2131363377;

  public static final int search_go_btn = 2131363378;

  public static final int search_mag_icon = 2131363379;

  public static final int search_plate = 2131363380;

  public static final int search_src_text = 2131363381;

  public static final int search_voice_btn = 2131363382;

  public static final int secondbankInstruction = 2131363383;

  public static final int sectionDescTv = 2131363384;

  public static final int section_headerTv = 2131363385;

  public static final int sectionheaderTv = 2131363386;

  public static final int secureInfo = 2131363387;

  public static final int securityGifView = 2131363388;

  public static final int seekbarOffer = 2131363389;

  public static final int selectDeselect = 2131363390;

  public static final int selectIFSC = 2131363391;

  public static final int selectOfferBtn = 2131363392;

  public static final int select_dialog_listview = 2131363393;

  public static final int selected = 2131363394;

  public static final int selectedLoanAmount = 2131363395;

  public static final int selectedLoanEmiAmount = 2131363396;

  public static final int selectedLoanTenure = 2131363397;

  public static final int selectedOfferAmount = 2131363398;

  public static final int selection_type = 2131363399;

  public static final int selfie_image = 2131363400;

  public static final int separatorSummary = 2131363401;

  public static final int separatorTime = 2131363402;

  public static final int serviceableStateCityToolbarLL = 2131363403;

  public static final int shake = 2131363404;

  public static final int sharedValueSet = 2131363405;

  public static final int sharedValueUnset = 2131363406;

  public static final int shortcut = 2131363407;

  public static final int showCustom = 2131363408;

  public static final int showHome = 2131363409;

  public static final int showTitle = 2131363410;

  public static final int showhidePass = 2131363411;

  public static final int simpleCustomSpinnerDropdownItemTv = 2131363412;

  public static final int simpleCustomSpinnerItemTv = 2131363413;

  public static final int simpleOtpDataEt = 2131363414;

  public static final int simpleOtpEnterLL = 2131363415;

  public static final int simpleOtpErrorTv = 2131363416;

  public static final int simpleOtpResendOtpLL = 2131363417;

  public static final int simpleOtpResentOtpBt = 2131363418;

  public static final int simpleOtpRootLL = 2131363419;

  public static final int simpleOtpTitleTv = 2131363420;

  public static final int simpleOtpValidForTv = 2131363421;

  public static final int simpleToolbarBackBt = 2131363422;

  public static final int simpleToolbarLayout = 2131363423;

  public static final int simpleToolbarTitleTv = 2131363424;

  public static final int sin = 2131363425;

  public static final int skipCollapsed = 2131363426;

  public static final int skipped = 2131363427;

  public static final int slide = 2131363428;

  public static final int smallIcon = 2131363429;

  public static final int snackbar_action = 2131363430;

  public static final int snackbar_text = 2131363431;

  public static final int snap = 2131363432;

  public static final int snapMargins = 2131363433;

  public static final int socialFBIv = 2131363434;

  public static final int socialInstaIv = 2131363435;

  public static final int socialRL = 2131363436;

  public static final int socialTwiterIv = 2131363437;

  public static final int software = 2131363438;

  public static final int south = 2131363439;

  public static final int spacer = 2131363440;

  public static final int special_effects_controller_view_tag = 2131363441;

  public static final int splashFrame = 2131363442;

  public static final int splashFreeCreditScoreLL = 2131363443;

  public static final int splashHeroFinCopImageView = 2131363444;

  public static final int splashLoanCalLL = 2131363445;

  public static final int splashLoginBt = 2131363446;

  public static final int splashLogoTaglineTv = 2131363447;

  public static final int splashLogoTitleTv = 2131363448;

  public static final int splashOptionsLL = 2131363449;

  public static final int splashRegisterBt = 2131363450;

  public static final int splashTryAgainLL = 2131363451;

  public static final int spline = 2131363452;

  public static final int split_action_bar = 2131363453;

  public static final int spread = 2131363454;

  public static final int spread_inside = 2131363455;

  public static final int spring = 2131363456;

  public static final int spring_dot = 2131363457;

  public static final int square = 2131363458;

  public static final int src_atop = 2131363459;

  public static final int src_in = 2131363460;

  public static final int src_over = 2131363461;

  public static final int standard = 2131363462;

  public static final int start = 2131363463;

  public static final int startGl = 2131363464;

  public static final int startHorizontal = 2131363465;

  public static final int startToEnd = 2131363466;

  public static final int startVertical = 2131363467;

  public static final int stateCityRV = 2131363468;

  /**
   * stateEd (2131363469) precedes stateEdt (2131363470) because it is a prefix. cityEd/cityEdt and
   * landmarkEd/landmarkEdt follow the same pattern, each pair holding adjacent numbers.
   */
  public static final int stateEd = 2131363469;

  public static final int stateEdt = 2131363470;

  public static final int stateNameTv = 2131363471;

  public static final int state_aspect_ratio = 2131363472;

  public static final int state_rotate = 2131363473;

  public static final int state_scale = 2131363474;

  public static final int staticLayout = 2131363475;

  public static final int staticPostLayout = 2131363476;

  /**
   * statusBackBt (2131363477) and statusBackBt1 (2131363478) are adjacent, as are the Cancel and
   * Forward pairs after them. Each unsuffixed name is a prefix of its numbered twin.
   */
  public static final int statusBackBt = 2131363477;

  public static final int statusBackBt1 = 2131363478;

  public static final int statusCancelBt = 2131363479;

  public static final int statusCancelBt1 = 2131363480;

  public static final int statusForwardBt = 2131363481;

  public static final int statusForwardBt1 = 2131363482;

  public static final int statusGreetingMsgTv = 2131363483;

  public static final int statusInEndGl = 2131363484;

  public static final int statusInStartGl = 2131363485;

  public static final int statusLogoIv = 2131363486;

  public static final int statusMessage = 2131363487;

  public static final int statusMessageLL = 2131363488;

  public static final int statusMessageTv = 2131363489;

  public static final int statusMsgTv = 2131363490;

  public static final int statusStepDetailsTv = 2131363491;

  public static final int statusString = 2131363492;

  public static final int statusTextEndGl = 2131363493;

  public static final int statusTextStartGl = 2131363494;

  public static final int statusTitleTv = 2131363495;

  public static final int status_bar_latest_event_content = 2131363496;

  public static final int status_icon = 2131363497;

  public static final int stepProgressToolbarBackBt = 2131363498;

  public static final int stepProgressToolbarEndGl = 2131363499;

  public static final int stepProgressToolbarHelpBt = 2131363500;

  public static final int stepProgressToolbarInfoTextTv = 2131363501;

  public static final int stepProgressToolbarSeekBar = 2131363502;

  public static final int stepProgressToolbarStartGl = 2131363503;

  public static final int stepProgressToolbarTitle = 2131363504;

  public static final int stepProgressToolbarTopGl = 2131363505;

  public static final int stepTextTopGl = 2131363506;

  public static final int stop = 2131363507;

  public static final int streetEdt = 2131363508;

  public static final int streetEdts = 2131363509;

  public static final int streetEt = 2131363510;

  public static final int streetPDEt = 2131363511;

  public static final int stretch = 2131363512;

  public static final int strokeRipple = 2131363513;

  public static final int subTitle = 2131363514;

  public static final int subTitle1 = 2131363515;

  public static final int subTitle2 = 2131363516;

  public static final int subTitleSalaryAccountTV = 2131363517;

  public static final int subTitleView2RL = 2131363518;

  public static final int subTitleView4 = 2131363519;

  public static final int subTitleaccountWithMostTransTV = 2131363520;

  public static final int subcribeNewsLetterTitle = 2131363521;

  public static final int subcribedUIRL = 2131363522;

  public static final int submenuarrow = 2131363523;

  public static final int submitBtn = 2131363524;

  public static final int submitCommonBtn = 2131363525;

  public static final int submitMCV = 2131363526;

  public static final int submitMissingfieldsNextsBt = 2131363527;

  public static final int submitRequestBtn = 2131363528;

  public static final int submitReviewBtn = 2131363529;

  public static final int submitSubcriptionRequestUIRL = 2131363530;

  public static final int submit_area = 2131363531;

  public static final int subsamplingImageView = 2131363532;

  public static final int subscribeBtn = 2131363533;

  public static final int subscribedEmailInfo = 2131363534;

  public static final int subscriptionEmailIdEt = 2131363535;

  public static final int subscriptionMsgTv = 2131363536;

  public static final int subtitleTv = 2131363537;

  public static final int sumAssuredAmountDataTv = 2131363538;

  public static final int sumAssuredTV = 2131363539;

  public static final int summaryText = 2131363540;

  public static final int supportScrollUp = 2131363541;

  public static final int svBottomGl = 2131363542;

  public static final int svMain = 2131363543;

  public static final int tabMode = 2131363544;

  public static final int tablet = 2131363545;

  /**
   * The tag_ names (2131363546 to 2131363558) come after tablet (2131363545) because 'g' (103) is
   * above 'b' (98) at the third character. They hold ordinary numbers like every other field.
   */
  public static final int tag_accessibility_actions = 2131363546;

  public static final int tag_accessibility_clickable_spans = 2131363547;

  public static final int tag_accessibility_heading = 2131363548;

  public static final int tag_accessibility_pane_title = 2131363549;

  public static final int tag_on_apply_window_listener = 2131363550;

  public static final int tag_on_receive_content_listener = 2131363551;

  public static final int tag_on_receive_content_mime_types = 2131363552;

  public static final int tag_screen_reader_focusable = 2131363553;

  public static final int tag_state_description = 2131363554;

  public static final int tag_transition_group = 2131363555;

  public static final int tag_unhandled_key_event_manager = 2131363556;

  public static final int tag_unhandled_key_listeners = 2131363557;

  public static final int tag_window_insets_animation_callback = 2131363558;

  public static final int tenureTv = 2131363559;

  public static final int termNConditionCB = 2131363560;

  public static final int terrain = 2131363561;

  public static final int test_checkbox_android_button_tint = 2131363562;

  public static final int test_checkbox_app_button_tint = 2131363563;

  public static final int test_radiobutton_android_button_tint = 2131363564;

  public static final int test_radiobutton_app_button_tint = 2131363565;

  public static final int text = 2131363566;

  public static final int text2 = 2131363567;

  public static final int textAadharConcent = 2131363568;

  public static final int textAfterConfirmCheck = 2131363569;

  public static final int textContainer = 2131363570;

  public static final int textEnd = 2131363571;

  public static final int textErrorTv = 2131363572;

  public static final int textInfoLL = 2131363573;

  public static final int textSpacerNoButtons = 2131363574;

  public static final int textSpacerNoTitle = 2131363575;

  public static final int textStart = 2131363576;

  public static final int textSwitcher = 2131363577;

  public static final int textTop = 2131363578;

  public static final int textView = 2131363579;

  public static final int textViewEmailLabel = 2131363580;

  public static final int textViewMobileNumberLabel = 2131363581;

  public static final int textViewPassword = 2131363582;

  public static final int textViewSelectFile = 2131363583;

  public static final int textViewTitle = 2131363584;

  public static final int textWatcher = 2131363585;

  public static final int text_input_end_icon = 2131363586;

  public static final int text_input_error_icon = 2131363587;

  public static final int text_input_start_icon = 2131363588;

  public static final int text_view_rotate = 2131363589;

  public static final int text_view_scale = 2131363590;

  public static final int text_vw = 2131363591;

  public static final int textinput_counter = 2131363592;

  public static final int textinput_error = 2131363593;

  public static final int textinput_helper_text = 2131363594;

  public static final int textinput_placeholder = 2131363595;

  public static final int textinput_prefix_text = 2131363596;

  public static final int textinput_suffix_text = 2131363597;

  public static final int texture_container = 2131363598;

  public static final int time = 2131363599;

  public static final int timerTV = 2131363600;

  public static final int title = 2131363601;

  public static final int titleDataItemDataTv = 2131363602;

  public static final int titleDataItemTitleTv = 2131363603;

  public static final int titleDividerNoCustom = 2131363604;

  public static final int titleForceUpdate = 2131363605;

  public static final int titleLL = 2131363606;

  public static final int titleLLL1 = 2131363607;

  public static final int titleLLL2 = 2131363608;

  public static final int titleMode = 2131363609;

  public static final int titleScreen = 2131363610;

  public static final int titleScreen1 = 2131363611;

  public static final int titleScreen2 = 2131363612;

  public static final int titleSelectAmountTv = 2131363613;

  public static final int titleSelectEMITv = 2131363614;

  /**
   * titleTV (2131363615) and titleTv (2131363616) are adjacent and distinct. Referring to one when
   * the other is meant compiles and silently gives a number off by one.
   */
  public static final int titleTV = 2131363615;

  public static final int titleTv = 2131363616;

  public static final int titleVerfyBank = 2131363617;

  public static final int titleView = 2131363618;

  public static final int titleView2RL = 2131363619;

  public static final int title_template = 2131363620;

  public static final int title_text = 2131363621;

  public static final int toast_layout_root = 2131363622;

  public static final int toggle = 2131363623;

  public static final int toolbar = 2131363624;

  public static final int toolbarLayout = 2131363625;

  public static final int toolbar_title = 2131363626;

  public static final int top = 2131363627;

  public static final int topBar = 2131363628;

  public static final int topGl = 2131363629;

  public static final int topHeaderLL = 2131363630;

  public static final int topImageView = 2131363631;

  public static final int topLayout = 2131363632;

  public static final int topPanel = 2131363633;

  public static final int topToolbar = 2131363634;

  public static final int totalPremiumAmountDataTv = 2131363635;

  public static final int totalPremiumTV = 2131363636;

  public static final int touch_outside = 2131363637;

  public static final int transaction_id = 2131363638;

  public static final int transaction_msg = 2131363639;

  public static final int transaction_msg_title = 2131363640;

  public static final int transaction_title = 2131363641;

  public static final int transitionToEnd = 2131363642;

  public static final int transitionToStart = 2131363643;

  public static final int transition_current_scene = 2131363644;

  public static final int transition_layout_save = 2131363645;

  public static final int transition_position = 2131363646;

  public static final int transition_scene_layoutid_cache = 2131363647;

  public static final int transition_transform = 2131363648;

  public static final int triangle = 2131363649;

  public static final int tryAgainBtn = 2131363650;

  /**
   * tv (2131363651), tv1 to tv3 (2131363652 to 2131363654) and then tvAmount (2131363655): digits
   * (48 to 57) sort below upper-case letters (65 to 90), so the numbered names come before the
   * camel-case ones.
   */
  public static final int tv = 2131363651;

  public static final int tv1 = 2131363652;

  public static final int tv2 = 2131363653;

  public static final int tv3 = 2131363654;

  public static final int tvAmount = 2131363655;

  public static final int tvBannerTitle = 2131363656;

  public static final int tvCongratulations = 2131363657;

  public static final int tvDifferComm = 2131363658;

  public static final int tvEMI = 2131363659;

  public static final int tvFooter = 2131363660;

  public static final int tvHfclConsent = 2131363661;

  public static final int tvInterestRate = 2131363662;

  public static final int tvLabel = 2131363663;

  public static final int tvLabelIR = 2131363664;

  public static final int tvLoanAmount = 2131363665;

  public static final int tvLoanDetails = 2131363666;

  public static final int tvMessage = 2131363667;

  public static final int tvNoOfEmis = 2131363668;

  public static final int tvOne = 2131363669;

  public static final int tvOtpLabel = 2131363670;

  public static final int tvPage = 2131363671;

  public static final int tvPopularBanks = 2131363672;

  public static final int tvProcessingFee = 2131363673;

  public static final int tvSelectedFile = 2131363674;

  public static final int tvSubtitle = 2131363675;

  public static final int tvTenure = 2131363676;

  public static final int tvTitle = 2131363677;

  public static final int tvViewOffers = 2131363678;

  public static final int tvWhatsapp = 2131363679;

  public static final int tvYourLocation = 2131363680;

  /**
   * tv_RedirectUrls (2131363681) follows tvYourLocation (2131363680) because 'Y' (89) is below '_'
   * (95), and precedes tv_acsUrl (2131363682) because 'R' (82) is below 'a' (97).
   */
  public static final int tv_RedirectUrls = 2131363681;

  public static final int tv_acsUrl = 2131363682;

  public static final int tv_acsUrlLoaded = 2131363683;

  public static final int tv_acsUrlRequested = 2131363684;

  public static final int tv_appName = 2131363685;

  public static final int tv_appVersion = 2131363686;

  public static final int tv_cardIssuer = 2131363687;

  public static final int tv_cardType = 2131363688;

  public static final int tv_detection_status = 2131363689;

  public static final int tv_enter_otp_label = 2131363690;

  public static final int tv_hint = 2131363691;

  public static final int tv_isAssistEnable = 2131363692;

  public static final int tv_isAssistPopped = 2131363693;

  public static final int tv_isSMSRead = 2131363694;

  public static final int tv_isSubmitted = 2131363695;

  public static final int tv_message = 2131363696;

  public static final int tv_mid = 2131363697;

  public static final int tv_orderId = 2131363698;

  public static final int tv_otp = 2131363699;

  public static final int tv_radio_label = 2131363700;

  public static final int tv_sender = 2131363701;

  public static final int tv_smsPermission = 2131363702;

  public static final int tv_step = 2131363703;

  public static final int tv_submit_otp_time = 2131363704;

  public static final int tv_tap_to_pause = 2131363705;

  public static final int tv_user_id_one = 2131363706;

  public static final int tv_user_id_three = 2131363707;

  public static final int tv_user_id_two = 2131363708;

  public static final int twoView = 2131363709;

  public static final int txtHeaderConfirm = 2131363710;

  public static final int txtHeaderCongo = 2131363711;

  public static final int ucrop = 2131363712;

  public static final int ucrop_frame = 2131363713;

  public static final int ucrop_photobox = 2131363714;

  public static final int unSubcribeConfirmationUIRL = 2131363715;

  public static final int unSubcribeNewsLetterSubTitle = 2131363716;

  public static final int unSubcribeNewsLetterTitle = 2131363717;

  public static final int unSubscribeBtn = 2131363718;

  public static final int unchecked = 2131363719;

  public static final int uniform = 2131363720;

  public static final int unlabeled = 2131363721;

  public static final int unsubscribeNewslettersTv = 2131363722;

  public static final int up = 2131363723;

  public static final int updateAppTV = 2131363724;

  public static final int updateButton = 2131363725;

  public static final int updateLaterTv = 2131363726;

  public static final int updateNowForceUpdateBtn = 2131363727;

  public static final int uploadBankStatementIV = 2131363728;

  public static final int uploadBankStatementPeriodTV = 2131363729;

  public static final int uploadBankStatementTV = 2131363730;

  public static final int uploadIcon = 2131363731;

  public static final int uploadPdfCV = 2131363732;

  public static final int uploadStatementCV = 2131363733;

  public static final int uploadStatementNextBt = 2131363734;

  public static final int uploadStatementTitle = 2131363735;

  public static final int uploadStatementToolbarLL = 2131363736;

  public static final int uploadStatmentLL = 2131363737;

  public static final int uploadedPdfNameTV = 2131363738;

  public static final int useLogo = 2131363739;

  public static final int userConsentCheckbox = 2131363740;

  public static final int userEnteredCommentEd = 2131363741;

  public static final int userNameNav = 2131363742;

  public static final int userNameTv = 2131363743;

  public static final int v_flash = 2131363744;

  public static final int verifyAccIfscCheckBox = 2131363745;

  public static final int verifyAccNumBtn = 2131363746;

  public static final int verifyAccNumToolbarLL = 2131363747;

  public static final int verifyBankDetailsBackBt = 2131363748;

  public static final int verifyBankDetailsContinueBt = 2131363749;

  public static final int verifyBankDetailsEditBt = 2131363750;

  public static final int verifyBankDetailsHeadlineTv = 2131363751;

  public static final int verifyBankDetailsLargeIconIv = 2131363752;

  public static final int verifyBankDetailsMessageTv = 2131363753;

  public static final int verifyBankDetailsStatusCancelBt = 2131363754;

  public static final int verifyBankDetailsStatusHeadlineTv = 2131363755;

  public static final int verifyBankDetailsStatusLoadingIv = 2131363756;

  public static final int verifyBankDetailsStatusMessageTv = 2131363757;

  public static final int verifyOTP = 2131363758;

  /**
   * verticalImage and its fifteen suffixed forms hold 2131363759 to 2131363774. That is the third
   * run built on the same two-digit suffix set, and its span has the same length of sixteen
   * values.
   */
  public static final int verticalImage = 2131363759;

  public static final int verticalImage11 = 2131363760;

  public static final int verticalImage21 = 2131363761;

  public static final int verticalImage22 = 2131363762;

  public static final int verticalImage31 = 2131363763;

  public static final int verticalImage32 = 2131363764;

  public static final int verticalImage33 = 2131363765;

  public static final int verticalImage41 = 2131363766;

  public static final int verticalImage42 = 2131363767;

  public static final int verticalImage43 = 2131363768;

  public static final int verticalImage44 = 2131363769;

  public static final int verticalImage51 = 2131363770;

  public static final int verticalImage52 = 2131363771;

  public static final int verticalImage53 = 2131363772;

  public static final int verticalImage54 = 2131363773;

  public static final int verticalImage55 = 2131363774;

  public static final int vertical_only = 2131363775;

  /**
   * view (2131363776) is followed by view1 (2131363777), view1RL (2131363778), view2 (2131363779)
   * and so on. Each RL name sits right after its digit-only prefix, while view5 and view6 have no
   * RL twin.
   */
  public static final int view = 2131363776;

  public static final int view1 = 2131363777;

  public static final int view1RL = 2131363778;

  public static final int view2 = 2131363779;

  public static final int view2RL = 2131363780;

  public static final int view3 = 2131363781;

  public static final int view3RL = 2131363782;

  public static final int view4 = 2131363783;

  public static final int view4RL = 2131363784;

  public static final int view5 = 2131363785;

  public static final int view6 = 2131363786;

  public static final int viewCenter = 2131363787;

  public static final int viewDarkBlue = 2131363788;

  /**
   * viewFlipper (2131363789) leads Five, Four, Three and Two at 2131363790 to 2131363793, sorted
   * alphabetically as words. This is not the numeric order the words name.
   */
  public static final int viewFlipper = 2131363789;

  public static final int viewFlipperFive = 2131363790;

  public static final int viewFlipperFour = 2131363791;

  public static final int viewFlipperThree = 2131363792;

  public static final int viewFlipperTwo = 2131363793;

  public static final int viewPagerRL = 2131363794;

  public static final int viewParent = 2131363795;

  public static final int viewPaymentDateLL = 2131363796;

  public static final int viewPaymentHistoryTitleTv = 2131363797;

  public static final int viewPaymentMethodLL = 2131363798;

  public static final int viewPaymentTransactionDetailsLL = 2131363799;

  public static final int viewPaymentTransactionMsgLL = 2131363800;

  public static final int viewSkyBlue = 2131363801;

  public static final int view_offset_helper = 2131363802;

  public static final int view_overlay = 2131363803;

  public static final int view_pager = 2131363804;

  public static final int view_transition = 2131363805;

  public static final int view_tree_lifecycle_owner = 2131363806;

  public static final int view_tree_saved_state_registry_owner = 2131363807;

  public static final int view_tree_view_model_store_owner = 2131363808;

  public static final int visible = 2131363809;

  public static final int visible_removing_fragment_view_tag = 2131363810;

  public static final int voterHideIV = 2131363811;

  public static final int voterIdCV = 2131363812;

  public static final int voterIdIV = 2131363813;

  public static final int voterIdLL = 2131363814;

  public static final int voterIdNoEt = 2131363815;

  public static final int voterIdTV = 2131363816;

  public static final int voterIdTitle = 2131363817;

  public static final int waveContainer = 2131363818;

  public static final int waveLoadingView = 2131363819;

  public static final int webView1 = 2131363820;

  public static final int web_view = 2131363821;

  public static final int webview = 2131363822;

  public static final int week_days = 2131363823;

  public static final int week_grid = 2131363824;

  public static final int welcomAgreementCV = 2131363825;

  public static final int west = 2131363826;

  public static final int wide = 2131363827;

  public static final int withText = 2131363828;

  public static final int withinBounds = 2131363829;

  public static final int worm_dot = 2131363830;

  public static final int wrap = 2131363831;

  public static final int wrap_content = 2131363832;

  public static final int wrap_content_constrained = 2131363833;

  public static final int wrapper_controls = 2131363834;

  public static final int wrapper_reset_rotate = 2131363835;

  public static final int wrapper_rotate_by_angle = 2131363836;

  public static final int wrapper_states = 2131363837;

  public static final int x_left = 2131363838;

  public static final int x_right = 2131363839;

  public static final int yesDiffAddBtn = 2131363840;

  public static final int yesPassword = 2131363841;

  public static final int yesTextTV = 2131363842;

  /**
   * lorbenorVerificationToolbarLL (2131363843) and lorbenorVerificationWebview (2131363844) sit
   * between yesTextTV (2131363842) and zero_corner_chip. They get those numbers from that
   * position.
   */
  public static final int lorbenorVerificationToolbarLL = 2131363843;

  public static final int lorbenorVerificationWebview = 2131363844;

  /**
   * Highest number in the table, 2131363845. Integer.MAX_VALUE is 2147483647, so 16,119,802 more
   * values fit above it before an int would overflow. Java does not check that constants are
   * distinct: a new field given an existing number compiles, but any switch using both as case
   * labels would then fail with a duplicate label.
   */
  public static final int zero_corner_chip = 2131363845;
}
