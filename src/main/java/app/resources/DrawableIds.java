/*
 * Maps names to fixed int identifiers through the public static final fields of one holder class,
 * which has no methods and no mutable state. Callers read a field by name, for example
 * DrawableIds.hv_privacy, and pass the int on. Most fields take their value from an initializer,
 * which makes them compile-time constants that javac copies into every class that reads them, so
 * changing such a value means recompiling those readers. Eight fields are blank finals assigned
 * only in the static initializer at the end, so they are read at run time after class
 * initialization and cannot be used as switch case labels.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed, and every member is static, so callers never need an
 * instance. Field values rise strictly with the alphabetical order of the names across the whole
 * class, including the ones set in the static block, and no two fields share a value.
 */
public final class DrawableIds {
  /**
   * Lowest value in the class, 2131230789. Every later field has a greater value, and neighbouring
   * names often differ by exactly one, as with 2131230790 for the next field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=2131230789;

  public static final int abc_action_bar_item_background_material=2131230790;

  public static final int abc_btn_borderless_material=2131230791;

  public static final int abc_btn_check_material=2131230792;

  public static final int abc_btn_check_material_anim=2131230793;

  public static final int abc_btn_check_to_on_mtrl_000=2131230794;

  public static final int abc_btn_check_to_on_mtrl_015=2131230795;

  public static final int abc_btn_colored_material=2131230796;

  public static final int abc_btn_default_mtrl_shape=2131230797;

  public static final int abc_btn_radio_material=2131230798;

  public static final int abc_btn_radio_material_anim=2131230799;

  public static final int abc_btn_radio_to_on_mtrl_000=2131230800;

  public static final int abc_btn_radio_to_on_mtrl_015=2131230801;

  public static final int abc_btn_switch_to_on_mtrl_00001=2131230802;

  public static final int abc_btn_switch_to_on_mtrl_00012=2131230803;

  public static final int abc_cab_background_internal_bg=2131230804;

  public static final int abc_cab_background_top_material=2131230805;

  public static final int abc_cab_background_top_mtrl_alpha=2131230806;

  public static final int abc_control_background_material=2131230807;

  public static final int abc_dialog_material_background=2131230808;

  public static final int abc_edit_text_material=2131230809;

  public static final int abc_ic_ab_back_material=2131230810;

  public static final int abc_ic_arrow_drop_right_black_24dp=2131230811;

  public static final int abc_ic_clear_material=2131230812;

  public static final int abc_ic_commit_search_api_mtrl_alpha=2131230813;

  public static final int abc_ic_go_search_api_material=2131230814;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230815;

  public static final int abc_ic_menu_cut_mtrl_alpha=2131230816;

  public static final int abc_ic_menu_overflow_material=2131230817;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230818;

  public static final int abc_ic_menu_selectall_mtrl_alpha=2131230819;

  public static final int abc_ic_menu_share_mtrl_alpha=2131230820;

  public static final int abc_ic_search_api_material=2131230821;

  public static final int abc_ic_voice_search_api_material=2131230822;

  public static final int abc_item_background_holo_dark=2131230823;

  public static final int abc_item_background_holo_light=2131230824;

  public static final int abc_list_divider_material=2131230825;

  public static final int abc_list_divider_mtrl_alpha=2131230826;

  public static final int abc_list_focused_holo=2131230827;

  public static final int abc_list_longpressed_holo=2131230828;

  public static final int abc_list_pressed_holo_dark=2131230829;

  public static final int abc_list_pressed_holo_light=2131230830;

  public static final int abc_list_selector_background_transition_holo_dark=2131230831;

  public static final int abc_list_selector_background_transition_holo_light=2131230832;

  public static final int abc_list_selector_disabled_holo_dark=2131230833;

  public static final int abc_list_selector_disabled_holo_light=2131230834;

  public static final int abc_list_selector_holo_dark=2131230835;

  public static final int abc_list_selector_holo_light=2131230836;

  public static final int abc_menu_hardkey_panel_mtrl_mult=2131230837;

  public static final int abc_popup_background_mtrl_mult=2131230838;

  public static final int abc_ratingbar_indicator_material=2131230839;

  public static final int abc_ratingbar_material=2131230840;

  public static final int abc_ratingbar_small_material=2131230841;

  public static final int abc_scrubber_control_off_mtrl_alpha=2131230842;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230843;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230844;

  public static final int abc_scrubber_primary_mtrl_alpha=2131230845;

  public static final int abc_scrubber_track_mtrl_alpha=2131230846;

  public static final int abc_seekbar_thumb_material=2131230847;

  public static final int abc_seekbar_tick_mark_material=2131230848;

  public static final int abc_seekbar_track_material=2131230849;

  public static final int abc_spinner_mtrl_am_alpha=2131230850;

  public static final int abc_spinner_textfield_background_material=2131230851;

  /**
   * The value jumps from 2131230851 above to 2131230854 here, so 2131230852 and 2131230853 belong
   * to no field in this class. Lookups by value must not assume the range is contiguous.
   */
  public static final int abc_switch_thumb_material=2131230854;

  public static final int abc_switch_track_mtrl_alpha=2131230855;

  public static final int abc_tab_indicator_material=2131230856;

  public static final int abc_tab_indicator_mtrl_alpha=2131230857;

  public static final int abc_text_cursor_material=2131230858;

  /**
   * Another gap: 2131230858 above and 2131230862 here skip three values.
   */
  public static final int abc_textfield_activated_mtrl_alpha=2131230862;

  public static final int abc_textfield_default_mtrl_alpha=2131230863;

  public static final int abc_textfield_search_activated_mtrl_alpha=2131230864;

  public static final int abc_textfield_search_default_mtrl_alpha=2131230865;

  public static final int abc_textfield_search_material=2131230866;

  public static final int abc_vector_test=2131230867;

  /**
   * The jump from 2131230867 above to 2131230876 here leaves eight values with no field.
   */
  public static final int avd_hide_password=2131230876;

  public static final int avd_show_password=2131230877;

  public static final int btn_checkbox_checked_mtrl=2131230899;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230900;

  public static final int btn_checkbox_unchecked_mtrl=2131230901;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230902;

  public static final int btn_radio_off_mtrl=2131230903;

  public static final int btn_radio_off_to_on_mtrl_animation=2131230904;

  public static final int btn_radio_on_mtrl=2131230905;

  public static final int btn_radio_on_to_off_mtrl_animation=2131230906;

  /**
   * Blank final with no initializer. Java requires exactly one assignment before the static
   * initializer finishes, and the static block below supplies 2131230920. Because this is not a
   * constant expression, other classes read it from this class at run time instead of inlining it.
   */
  public static final int camera_disabled;

  /**
   * A constant expression again, 2131230923, which keeps the ascending order after
   * camera_disabled's 2131230920 from the static block.
   */
  public static final int camera_icon_colored_background=2131230923;

  /**
   * Blank final set to 2131230933 in the static block. Like the other seven, it cannot appear in a
   * switch case label because it is not a compile-time constant.
   */
  public static final int circular_dots;

  public static final int common_full_open_on_phone=2131230934;

  public static final int common_google_signin_btn_icon_dark=2131230935;

  public static final int common_google_signin_btn_icon_dark_focused=2131230936;

  public static final int common_google_signin_btn_icon_dark_normal=2131230937;

  public static final int common_google_signin_btn_icon_dark_normal_background=2131230938;

  public static final int common_google_signin_btn_icon_disabled=2131230939;

  public static final int common_google_signin_btn_icon_light=2131230940;

  public static final int common_google_signin_btn_icon_light_focused=2131230941;

  public static final int common_google_signin_btn_icon_light_normal=2131230942;

  public static final int common_google_signin_btn_icon_light_normal_background=2131230943;

  public static final int common_google_signin_btn_text_dark=2131230944;

  public static final int common_google_signin_btn_text_dark_focused=2131230945;

  public static final int common_google_signin_btn_text_dark_normal=2131230946;

  public static final int common_google_signin_btn_text_dark_normal_background=2131230947;

  public static final int common_google_signin_btn_text_disabled=2131230948;

  public static final int common_google_signin_btn_text_light=2131230949;

  public static final int common_google_signin_btn_text_light_focused=2131230950;

  public static final int common_google_signin_btn_text_light_normal=2131230951;

  public static final int common_google_signin_btn_text_light_normal_background=2131230952;

  public static final int design_fab_background=2131230961;

  public static final int design_ic_visibility=2131230962;

  public static final int design_ic_visibility_off=2131230963;

  public static final int design_password_eye=2131230964;

  public static final int design_snackbar_background=2131230965;

  public static final int drawable_rounded_button_border=2131230972;

  public static final int drawable_rounded_button_solid=2131230973;

  public static final int drawable_rounded_plain=2131230974;

  public static final int googleg_disabled_color_18=2131230983;

  public static final int googleg_standard_color_18=2131230984;

  /**
   * Blank final assigned 2131230986 in the static block, which places it between
   * googleg_standard_color_18 at 2131230984 and hv_ic_baseline_file_upload_18 at 2131230990.
   */
  public static final int grey_dots;

  public static final int hv_ic_baseline_file_upload_18=2131230990;

  public static final int hv_ic_baseline_gpp_good_20=2131230991;

  public static final int hv_ic_baseline_lock_20=2131230992;

  public static final int hv_ic_baseline_photo_camera_18=2131230993;

  public static final int hv_privacy=2131230994;

  public static final int hv_safety=2131230995;

  public static final int ic_avoid_glare=2131231018;

  public static final int ic_baseline_chevron_left_18=2131231026;

  public static final int ic_baseline_chevron_right_18=2131231027;

  public static final int ic_bright_light=2131231031;

  /**
   * Blank finals and constants mix here. ic_camera_button_svg gets 2131231046 and ic_camera_cross
   * gets 2131231047 in the static block, while ic_camera_flip_svg holds 2131231048 inline and
   * ic_camera_focus_white_svg gets 2131231049, so the four camera fields still count up by one.
   */
  public static final int ic_camera_button_svg;

  public static final int ic_camera_cross;

  /**
   * Unlike its three blank-final neighbours, this is a constant, so its value is compiled into
   * each reader. If it changes, any reader that is not recompiled keeps the old number.
   */
  public static final int ic_camera_flip_svg=2131231048;

  public static final int ic_camera_focus_white_svg;

  public static final int ic_clock_black_24dp=2131231067;

  public static final int ic_do_not_place_outside=2131231088;

  public static final int ic_doc_sample_instruction=2131231089;

  public static final int ic_failed=2131231108;

  public static final int ic_keyboard_black_24dp=2131231136;

  public static final int ic_matched_cross=2131231156;

  public static final int ic_matched_tick=2131231157;

  public static final int ic_mtrl_checked_circle=2131231162;

  public static final int ic_mtrl_chip_checked_black=2131231163;

  public static final int ic_mtrl_chip_checked_circle=2131231164;

  public static final int ic_mtrl_chip_close_circle=2131231165;

  public static final int ic_no_glasses=2131231176;

  public static final int ic_no_hat=2131231177;

  public static final int ic_selfie_image=2131231241;

  /**
   * Blank final that receives 2131231260 in the static block. ic_torch_on_svg below gets the next
   * value, 2131231261.
   */
  public static final int ic_torch_off_svg;

  public static final int ic_torch_on_svg;

  public static final int material_cursor_drawable=2131231282;

  public static final int material_ic_calendar_black_24dp=2131231283;

  public static final int material_ic_clear_black_24dp=2131231284;

  public static final int material_ic_edit_black_24dp=2131231285;

  public static final int material_ic_keyboard_arrow_left_black_24dp=2131231286;

  public static final int material_ic_keyboard_arrow_next_black_24dp=2131231287;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=2131231288;

  public static final int material_ic_keyboard_arrow_right_black_24dp=2131231289;

  public static final int material_ic_menu_arrow_down_black_24dp=2131231290;

  public static final int material_ic_menu_arrow_up_black_24dp=2131231291;

  public static final int mtrl_dialog_background=2131231318;

  public static final int mtrl_dropdown_arrow=2131231319;

  public static final int mtrl_ic_arrow_drop_down=2131231320;

  public static final int mtrl_ic_arrow_drop_up=2131231321;

  public static final int mtrl_ic_cancel=2131231322;

  public static final int mtrl_ic_error=2131231323;

  public static final int mtrl_navigation_bar_item_background=2131231324;

  public static final int mtrl_popupmenu_background=2131231325;

  public static final int mtrl_popupmenu_background_dark=2131231326;

  public static final int mtrl_tabs_default_indicator=2131231327;

  public static final int navigation_empty_icon=2131231329;

  public static final int notification_action_background=2131231331;

  public static final int notification_bg=2131231332;

  public static final int notification_bg_low=2131231333;

  public static final int notification_bg_low_normal=2131231334;

  public static final int notification_bg_low_pressed=2131231335;

  public static final int notification_bg_normal=2131231336;

  public static final int notification_bg_normal_pressed=2131231337;

  public static final int notification_icon_background=2131231338;

  public static final int notification_template_icon_bg=2131231339;

  public static final int notification_template_icon_low_bg=2131231340;

  public static final int notification_tile_bg=2131231341;

  public static final int notify_panel_notification_icon_bg=2131231342;

  public static final int test_custom_background=2131231389;

  public static final int tooltip_frame_dark=2131231392;

  /**
   * Highest value in the class, 2131231393, one step above tooltip_frame_dark's 2131231392.
   */
  public static final int tooltip_frame_light=2131231393;

  static {
    // Runs once, when the class is initialized. Reading one of the eight blank finals triggers
    // that initialization, but reading a constant field elsewhere does not, because that value was
    // inlined into the reader. Each assignment must stay: deleting one leaves its field unassigned
    // and the class no longer compiles, and assigning one twice is also a compile error.
    camera_disabled=2131230920;
    circular_dots=2131230933;
    grey_dots=2131230986;
    ic_camera_button_svg=2131231046;
    ic_camera_cross=2131231047;
    ic_camera_focus_white_svg=2131231049;
    ic_torch_off_svg=2131231260;
    // Last assignment. The order of the assignments in this block has no effect, because none of
    // them reads another field.
    ic_torch_on_svg=2131231261;
  }
}
