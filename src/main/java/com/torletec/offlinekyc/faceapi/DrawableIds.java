/*
 * Holds named int constants for drawable resource ids, with no methods. Because each is a static
 * final primitive initialised with a literal, it is a compile-time constant. Java inlines such
 * constants into the code that reads them, so that code must be recompiled for a change here to
 * take effect.
 */
package com.torletec.offlinekyc.faceapi;

/**
 * Drawable resource ids.
 */
public final class DrawableIds
{
    /**
     * Values are not contiguous: this group jumps from 2131230792 to 2131230794, so no id can be
     * computed by adding an offset to a neighbour.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230789;
    public static final int abc_action_bar_item_background_material = 2131230790;
    public static final int abc_btn_borderless_material = 2131230791;
    public static final int abc_btn_check_material = 2131230792;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230794;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230795;
    public static final int abc_btn_colored_material = 2131230796;
    public static final int abc_btn_default_mtrl_shape = 2131230797;
    public static final int abc_btn_radio_material = 2131230798;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230800;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230801;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230802;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230803;
    public static final int abc_cab_background_internal_bg = 2131230804;
    public static final int abc_cab_background_top_material = 2131230805;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230806;
    public static final int abc_control_background_material = 2131230807;
    public static final int abc_dialog_material_background = 2131230808;
    public static final int abc_edit_text_material = 2131230809;
    public static final int abc_ic_ab_back_material = 2131230810;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230811;
    public static final int abc_ic_clear_material = 2131230812;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230813;
    public static final int abc_ic_go_search_api_material = 2131230814;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230815;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230816;
    public static final int abc_ic_menu_overflow_material = 2131230817;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230818;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230819;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230820;
    public static final int abc_ic_search_api_material = 2131230821;
    public static final int abc_ic_voice_search_api_material = 2131230822;
    public static final int abc_item_background_holo_dark = 2131230823;
    public static final int abc_item_background_holo_light = 2131230824;
    public static final int abc_list_divider_mtrl_alpha = 2131230826;
    public static final int abc_list_focused_holo = 2131230827;
    public static final int abc_list_longpressed_holo = 2131230828;
    public static final int abc_list_pressed_holo_dark = 2131230829;
    public static final int abc_list_pressed_holo_light = 2131230830;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230831;
    public static final int abc_list_selector_background_transition_holo_light = 2131230832;
    public static final int abc_list_selector_disabled_holo_dark = 2131230833;
    public static final int abc_list_selector_disabled_holo_light = 2131230834;
    public static final int abc_list_selector_holo_dark = 2131230835;
    public static final int abc_list_selector_holo_light = 2131230836;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230837;
    public static final int abc_popup_background_mtrl_mult = 2131230838;
    public static final int abc_ratingbar_indicator_material = 2131230839;
    public static final int abc_ratingbar_material = 2131230840;
    public static final int abc_ratingbar_small_material = 2131230841;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230842;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230843;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230844;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230845;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230846;
    public static final int abc_seekbar_thumb_material = 2131230847;
    public static final int abc_seekbar_tick_mark_material = 2131230848;
    public static final int abc_seekbar_track_material = 2131230849;
    public static final int abc_spinner_mtrl_am_alpha = 2131230850;
    public static final int abc_spinner_textfield_background_material = 2131230851;
    public static final int abc_switch_thumb_material = 2131230854;
    public static final int abc_switch_track_mtrl_alpha = 2131230855;
    public static final int abc_tab_indicator_material = 2131230856;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230857;
    public static final int abc_text_cursor_material = 2131230858;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230862;
    public static final int abc_textfield_default_mtrl_alpha = 2131230863;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230864;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230865;
    public static final int abc_textfield_search_material = 2131230866;
    public static final int abc_vector_test = 2131230867;
    public static final int avd_hide_password = 2131230876;
    public static final int avd_show_password = 2131230877;
    /**
     * Declaration order does not follow value order. The camera entries here are larger than
     * browser_close and btn just below them, so code must not assume the list is sorted.
     */
    public static final int camera_capture = 2131230919;
    public static final int camera_flash_off = 2131230921;
    public static final int camera_flash_on = 2131230922;
    public static final int browser_close = 2131230897;
    public static final int btn = 2131230898;
    public static final int camera_switch = 2131230924;
    public static final int common_full_open_on_phone = 2131230934;
    public static final int common_google_signin_btn_icon_dark = 2131230935;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230936;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230937;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230938;
    public static final int common_google_signin_btn_icon_disabled = 2131230939;
    public static final int common_google_signin_btn_icon_light = 2131230940;
    public static final int common_google_signin_btn_icon_light_focused = 2131230941;
    public static final int common_google_signin_btn_icon_light_normal = 2131230942;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230943;
    public static final int common_google_signin_btn_text_dark = 2131230944;
    public static final int common_google_signin_btn_text_dark_focused = 2131230945;
    public static final int common_google_signin_btn_text_dark_normal = 2131230946;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230947;
    public static final int common_google_signin_btn_text_disabled = 2131230948;
    public static final int common_google_signin_btn_text_light = 2131230949;
    public static final int common_google_signin_btn_text_light_focused = 2131230950;
    public static final int common_google_signin_btn_text_light_normal = 2131230951;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230952;
    /**
     * button_text_color is smaller than the entries declared above it, another break in numeric
     * order.
     */
    public static final int button_text_color = 2131230918;
    public static final int design_fab_background = 2131230961;
    public static final int design_ic_visibility = 2131230962;
    public static final int design_ic_visibility_off = 2131230963;
    public static final int design_password_eye = 2131230964;
    public static final int design_snackbar_background = 2131230965;
    /**
     * round_button holds the largest value in the class, yet it sits mid-list among smaller ids.
     */
    public static final int round_button = 2131231369;
    public static final int googleg_disabled_color_18 = 2131230983;
    public static final int googleg_standard_color_18 = 2131230984;
    public static final int navigation_empty_icon = 2131231329;
    public static final int notification_action_background = 2131231331;
    public static final int notification_bg = 2131231332;
    public static final int notification_bg_low = 2131231333;
    public static final int notification_bg_low_normal = 2131231334;
    public static final int notification_bg_low_pressed = 2131231335;
    public static final int notification_bg_normal = 2131231336;
    public static final int notification_bg_normal_pressed = 2131231337;
    public static final int notification_icon_background = 2131231338;
    public static final int notification_template_icon_bg = 2131231339;
    public static final int notification_template_icon_low_bg = 2131231340;
    public static final int notification_tile_bg = 2131231341;
    public static final int notify_panel_notification_icon_bg = 2131231342;
    /**
     * Each name here maps to one literal, and a lookup by one of these ids only finds a drawable
     * while the value equals the id the build assigned to it.
     */
    public static final int tooltip_frame_dark = 2131231392;
    public static final int tooltip_frame_light = 2131231393;
}
