/*
 * Gathers named int constants used as identifiers, some naming layout parts such as titles,
 * panels, scroll indicators, search widgets and action-bar pieces, others plain words such as top,
 * left, none, multiply or wrap_content. Each is a public static final int with a literal value, so
 * javac copies it into every class that reads it and callers must be recompiled after any change.
 * Entries are mostly declared in descending value order, but not throughout, and nothing checks
 * for duplicates, so lookups and edits should go by name.
 */
package app.resources.ids;

public final class IdResources {
    public static final int wrap_content = 2131363832;

    public static final int up = 2131363723;

    public static final int uniform = 2131363720;

    public static final int topPanel = 2131363633;

    public static final int top = 2131363627;

    public static final int title_template = 2131363620;

    public static final int titleDividerNoCustom = 2131363604;

    public static final int title = 2131363601;

    public static final int time = 2131363599;

    public static final int textSpacerNoTitle = 2131363575;

    public static final int textSpacerNoButtons = 2131363574;

    public static final int text2 = 2131363567;

    public static final int text = 2131363566;

    public static final int tag_transition_group = 2131363555;

    public static final int tabMode = 2131363544;

    public static final int subsamplingImageView = 2131363532;

    public static final int submit_area = 2131363531;

    public static final int submenuarrow = 2131363523;

    public static final int start = 2131363463;

    public static final int src_over = 2131363461;

    public static final int src_in = 2131363460;

    public static final int src_atop = 2131363459;

    public static final int split_action_bar = 2131363453;

    public static final int spacer = 2131363440;

    public static final int shortcut = 2131363407;

    public static final int select_dialog_listview = 2131363393;

    /**
     * The search_ ids run consecutively from search_badge to search_voice_btn, except that
     * search_bar and search_close_btn are two apart.
     */
    public static final int search_voice_btn = 2131363382;

    public static final int search_src_text = 2131363381;

    public static final int search_plate = 2131363380;

    public static final int search_mag_icon = 2131363379;

    public static final int search_go_btn = 2131363378;

    public static final int search_edit_frame = 2131363377;

    public static final int search_close_btn = 2131363376;

    public static final int search_bar = 2131363374;

    public static final int search_badge = 2131363373;

    /**
     * The two scroll indicators are adjacent values, with the up indicator one above the down
     * indicator, and scrollView follows directly above both.
     */
    public static final int scrollView = 2131363355;

    public static final int scrollIndicatorUp = 2131363354;

    public static final int scrollIndicatorDown = 2131363353;

    public static final int screen = 2131363351;

    public static final int right_side = 2131363319;

    public static final int right_icon = 2131363318;

    public static final int right = 2131363316;

    public static final int radio = 2131363257;

    public static final int progress_horizontal = 2131363255;

    public static final int progress_circular = 2131363254;

    public static final int pdf_page_container = 2131363155;

    public static final int parentPanel = 2131363129;

    public static final int notification_main_column_container = 2131363061;

    /**
     * The three notification_ ids form a consecutive run: background, then main column, then its
     * container.
     */
    public static final int notification_main_column = 2131363060;

    public static final int notification_background = 2131363059;

    public static final int normal = 2131363049;

    public static final int none = 2131363048;

    public static final int multiply = 2131362984;

    public static final int message = 2131362924;

    public static final int line3 = 2131362713;

    public static final int line1 = 2131362712;

    /**
     * The descending order breaks here: left is declared before list_item and listMode although
     * both have higher values, so position in the class says nothing about value.
     */
    public static final int left = 2131362707;

    public static final int list_item = 2131362720;

    public static final int listMode = 2131362718;

    public static final int italic = 2131362659;

    public static final int info = 2131362635;

    public static final int imageViewZoom = 2131362611;

    public static final int imageView = 2131362610;

    public static final int image = 2131362606;

    public static final int icon_group = 2131362588;

    public static final int icon = 2131362578;

    public static final int home = 2131362531;

    public static final int forever = 2131362488;

    public static final int expanded_menu = 2131362446;

    public static final int expand_activities_button = 2131362444;

    public static final int end = 2131362426;

    public static final int edit_query = 2131362405;

    public static final int default_activity_button = 2131362276;

    public static final int decor_content_parent = 2131362275;

    public static final int customPanel = 2131362257;

    public static final int custom = 2131362254;

    public static final int contentPanel = 2131362229;

    /**
     * Another break in the order: checkbox comes before chronometer even though chronometer has
     * the higher value.
     */
    public static final int checkbox = 2131362156;

    public static final int chronometer = 2131362166;

    public static final int buttonPanel = 2131362092;

    public static final int bottom = 2131362070;

    public static final int blocking = 2131362069;

    public static final int async = 2131362005;

    public static final int alertTitle = 2131361963;

    public static final int add = 2131361944;

    public static final int activity_chooser_view_content = 2131361943;

    /**
     * The action ids from action_bar up to actions form one unbroken run of values, except that
     * action_bar_title and action_container are two apart.
     */
    public static final int actions = 2131361915;

    public static final int action_text = 2131361914;

    public static final int action_mode_close_button = 2131361913;

    public static final int action_mode_bar_stub = 2131361912;

    public static final int action_mode_bar = 2131361911;

    public static final int action_menu_presenter = 2131361910;

    public static final int action_menu_divider = 2131361909;

    public static final int action_image = 2131361908;

    public static final int action_divider = 2131361907;

    public static final int action_context_bar = 2131361906;

    public static final int action_container = 2131361905;

    public static final int action_bar_title = 2131361903;

    public static final int action_bar_subtitle = 2131361902;

    public static final int action_bar_spinner = 2131361901;

    public static final int action_bar_root = 2131361900;

    public static final int action_bar_container = 2131361899;

    public static final int action_bar_activity_content = 2131361898;

    public static final int action_bar = 2131361897;
}
