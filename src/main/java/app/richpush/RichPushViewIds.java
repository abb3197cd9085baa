/*
 * Int view identifiers for rich push layouts, one public static final field per name. Most fields
 * are blank finals filled by the static initializer; contentHolder, headerView,
 * horizontalFitCenterImage11, textContainer and viewFlipper are set inline. Fields are declared in
 * alphabetical order and every value is larger than the one before, with no duplicates, so each
 * numbered series sits in one consecutive run.
 */
package app.richpush;

public final class RichPushViewIds {
    /**
     * Declared without a value: Java requires each blank static final here to be assigned exactly
     * once in the static block, so adding a field means adding its assignment there too.
     */
    public static final int actionButton1;
    public static final int actionButton2;
    public static final int appInfo;
    public static final int appName;
    public static final int arrowLeft;
    public static final int arrowRight;
    public static final int card;
    /**
     * Suffixes run 11, 21–22, 31–33, 41–44 and 51–55, fifteen fields, which together with the
     * plain card field make sixteen consecutive values from 2131362116 to 2131362131.
     */
    public static final int card11;
    public static final int card21;
    public static final int card22;
    public static final int card31;
    public static final int card32;
    public static final int card33;
    public static final int card41;
    public static final int card42;
    public static final int card43;
    public static final int card44;
    public static final int card51;
    public static final int card52;
    public static final int card53;
    public static final int card54;
    public static final int card55;
    public static final int centerCropImage;
    public static final int centerInsideImage;
    public static final int chronometerLayout;
    public static final int closeButton;
    public static final int collapsedRootView;
    /**
     * Inline constant: compilers copy this value into every class that reads it, so changing it
     * takes effect in those classes only after they are recompiled, unlike fields set in the
     * static block.
     */
    public static final int contentHolder = 2131362228;
    public static final int expandedRootView;
    public static final int headerText;
    public static final int headerView = 2131362521;
    /**
     * Same suffix scheme as card: sixteen fields with consecutive values 2131362535 to 2131362550.
     */
    public static final int horizontalCenterCropImage;
    public static final int horizontalCenterCropImage11;
    public static final int horizontalCenterCropImage21;
    public static final int horizontalCenterCropImage22;
    public static final int horizontalCenterCropImage31;
    public static final int horizontalCenterCropImage32;
    public static final int horizontalCenterCropImage33;
    public static final int horizontalCenterCropImage41;
    public static final int horizontalCenterCropImage42;
    public static final int horizontalCenterCropImage43;
    public static final int horizontalCenterCropImage44;
    public static final int horizontalCenterCropImage51;
    public static final int horizontalCenterCropImage52;
    public static final int horizontalCenterCropImage53;
    public static final int horizontalCenterCropImage54;
    public static final int horizontalCenterCropImage55;
    public static final int horizontalFitCenterImage;
    /**
     * Set inline while its siblings are set in the static block, yet its value 2131362552 still
     * lies between horizontalFitCenterImage (2131362551) and horizontalFitCenterImage21
     * (2131362553).
     */
    public static final int horizontalFitCenterImage11 = 2131362552;
    public static final int horizontalFitCenterImage21;
    public static final int horizontalFitCenterImage22;
    public static final int horizontalFitCenterImage31;
    public static final int horizontalFitCenterImage32;
    public static final int horizontalFitCenterImage33;
    public static final int horizontalFitCenterImage41;
    public static final int horizontalFitCenterImage42;
    public static final int horizontalFitCenterImage43;
    public static final int horizontalFitCenterImage44;
    public static final int horizontalFitCenterImage51;
    public static final int horizontalFitCenterImage52;
    public static final int horizontalFitCenterImage53;
    public static final int horizontalFitCenterImage54;
    public static final int horizontalFitCenterImage55;
    public static final int imageBanner;
    public static final int largeIcon;
    /**
     * Five marker fields, followed by markerLayout, take six consecutive values from 2131362877 to
     * 2131362882.
     */
    public static final int marker1;
    public static final int marker2;
    public static final int marker3;
    public static final int marker4;
    public static final int marker5;
    public static final int markerLayout;
    public static final int message;
    public static final int messageText;
    public static final int moEChronometer;
    public static final int moEProgressbar;
    public static final int separatorSummary;
    public static final int separatorTime;
    public static final int smallIcon;
    public static final int summaryText;
    public static final int textContainer = 2131363570;
    public static final int time;
    public static final int title;
    /**
     * Sixteen fields with the card suffix scheme, consecutive from 2131363759 to 2131363774.
     */
    public static final int verticalImage;
    public static final int verticalImage11;
    public static final int verticalImage21;
    public static final int verticalImage22;
    public static final int verticalImage31;
    public static final int verticalImage32;
    public static final int verticalImage33;
    public static final int verticalImage41;
    public static final int verticalImage42;
    public static final int verticalImage43;
    public static final int verticalImage44;
    public static final int verticalImage51;
    public static final int verticalImage52;
    public static final int verticalImage53;
    public static final int verticalImage54;
    public static final int verticalImage55;
    /**
     * Set inline to 2131363789, while viewFlipperFive, Four, Three and Two follow in alphabetical
     * rather than numeric order and take 2131363790 to 2131363793.
     */
    public static final int viewFlipper = 2131363789;
    public static final int viewFlipperFive;
    public static final int viewFlipperFour;
    public static final int viewFlipperThree;
    public static final int viewFlipperTwo;

    static {
        // Runs once, during class initialization, before code outside the class can read any of
        // these fields.
        actionButton1 = 2131361887;
        actionButton2 = 2131361888;
        appInfo = 2131361991;
        appName = 2131361992;
        arrowLeft = 2131362002;
        arrowRight = 2131362003;
        card = 2131362116;
        card11 = 2131362117;
        card21 = 2131362118;
        card22 = 2131362119;
        card31 = 2131362120;
        card32 = 2131362121;
        card33 = 2131362122;
        card41 = 2131362123;
        card42 = 2131362124;
        card43 = 2131362125;
        card44 = 2131362126;
        card51 = 2131362127;
        card52 = 2131362128;
        card53 = 2131362129;
        card54 = 2131362130;
        card55 = 2131362131;
        centerCropImage = 2131362142;
        centerInsideImage = 2131362144;
        chronometerLayout = 2131362167;
        closeButton = 2131362196;
        collapsedRootView = 2131362202;
        expandedRootView = 2131362445;
        headerText = 2131362520;
        horizontalCenterCropImage = 2131362535;
        horizontalCenterCropImage11 = 2131362536;
        horizontalCenterCropImage21 = 2131362537;
        horizontalCenterCropImage22 = 2131362538;
        horizontalCenterCropImage31 = 2131362539;
        horizontalCenterCropImage32 = 2131362540;
        horizontalCenterCropImage33 = 2131362541;
        horizontalCenterCropImage41 = 2131362542;
        horizontalCenterCropImage42 = 2131362543;
        horizontalCenterCropImage43 = 2131362544;
        horizontalCenterCropImage44 = 2131362545;
        horizontalCenterCropImage51 = 2131362546;
        horizontalCenterCropImage52 = 2131362547;
        horizontalCenterCropImage53 = 2131362548;
        horizontalCenterCropImage54 = 2131362549;
        horizontalCenterCropImage55 = 2131362550;
        horizontalFitCenterImage = 2131362551;
        // horizontalFitCenterImage11 is absent from this block because its value is given inline.
        horizontalFitCenterImage21 = 2131362553;
        horizontalFitCenterImage22 = 2131362554;
        horizontalFitCenterImage31 = 2131362555;
        horizontalFitCenterImage32 = 2131362556;
        horizontalFitCenterImage33 = 2131362557;
        horizontalFitCenterImage41 = 2131362558;
        horizontalFitCenterImage42 = 2131362559;
        horizontalFitCenterImage43 = 2131362560;
        horizontalFitCenterImage44 = 2131362561;
        horizontalFitCenterImage51 = 2131362562;
        horizontalFitCenterImage52 = 2131362563;
        horizontalFitCenterImage53 = 2131362564;
        horizontalFitCenterImage54 = 2131362565;
        horizontalFitCenterImage55 = 2131362566;
        imageBanner = 2131362607;
        largeIcon = 2131362696;
        marker1 = 2131362877;
        marker2 = 2131362878;
        marker3 = 2131362879;
        marker4 = 2131362880;
        marker5 = 2131362881;
        markerLayout = 2131362882;
        message = 2131362924;
        messageText = 2131362928;
        moEChronometer = 2131362935;
        moEProgressbar = 2131362936;
        separatorSummary = 2131363401;
        separatorTime = 2131363402;
        smallIcon = 2131363429;
        summaryText = 2131363540;
        time = 2131363599;
        title = 2131363601;
        // Start of the verticalImage run, which ends at verticalImage55 with 2131363774.
        verticalImage = 2131363759;
        verticalImage11 = 2131363760;
        verticalImage21 = 2131363761;
        verticalImage22 = 2131363762;
        verticalImage31 = 2131363763;
        verticalImage32 = 2131363764;
        verticalImage33 = 2131363765;
        verticalImage41 = 2131363766;
        verticalImage42 = 2131363767;
        verticalImage43 = 2131363768;
        verticalImage44 = 2131363769;
        verticalImage51 = 2131363770;
        verticalImage52 = 2131363771;
        verticalImage53 = 2131363772;
        verticalImage54 = 2131363773;
        verticalImage55 = 2131363774;
        // viewFlipper itself is absent here because it is set inline.
        viewFlipperFive = 2131363790;
        viewFlipperFour = 2131363791;
        viewFlipperThree = 2131363792;
        viewFlipperTwo = 2131363793;
    }
}
