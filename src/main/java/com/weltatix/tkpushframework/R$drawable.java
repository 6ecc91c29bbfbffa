/*
 * Maps each drawable resource name to a fixed int id through public static final fields, so code
 * elsewhere can pass a named constant wherever an int drawable id is expected. The class holds
 * nothing but these constants and cannot be instantiated, so there is no state to share and no
 * call order to respect. Every initializer is a literal, so each field is a compile-time constant
 * that javac copies into the code reading it; a changed value here reaches already compiled
 * callers only after they are recompiled.
 */
package com.weltatix.tkpushframework;

/**
 * A top-level class whose simple name contains a dollar sign, so Java source refers to it as
 * R$drawable. Its ids span 2131230794 to 2131233028, a range that does not overlap the values in
 * R$raw or R$string in this package.
 */
public final class R$drawable {
    /**
     * Ids rise strictly in the same order as the alphabetical field names, so no two fields share
     * a value. This abc_ run is gapless from 2131230794 to 2131230872: 79 ids for 79 fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230794;
    public static final int abc_action_bar_item_background_material = 2131230795;
    public static final int abc_btn_borderless_material = 2131230796;
    public static final int abc_btn_check_material = 2131230797;
    public static final int abc_btn_check_material_anim = 2131230798;
    /**
     * The _000 and _015 suffixes belong to two separate neighbouring ids, 2131230799 and
     * 2131230800, so the number in a name cannot be added to another id to reach this one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230799;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230800;
    public static final int abc_btn_colored_material = 2131230801;
    public static final int abc_btn_default_mtrl_shape = 2131230802;
    public static final int abc_btn_radio_material = 2131230803;
    public static final int abc_btn_radio_material_anim = 2131230804;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230805;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230806;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230807;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230808;
    public static final int abc_cab_background_internal_bg = 2131230809;
    public static final int abc_cab_background_top_material = 2131230810;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230811;
    public static final int abc_control_background_material = 2131230812;
    public static final int abc_dialog_material_background = 2131230813;
    public static final int abc_edit_text_material = 2131230814;
    public static final int abc_ic_ab_back_material = 2131230815;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230816;
    public static final int abc_ic_clear_material = 2131230817;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230818;
    public static final int abc_ic_go_search_api_material = 2131230819;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230820;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230821;
    public static final int abc_ic_menu_overflow_material = 2131230822;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230823;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230824;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230825;
    public static final int abc_ic_search_api_material = 2131230826;
    public static final int abc_ic_voice_search_api_material = 2131230827;
    public static final int abc_item_background_holo_dark = 2131230828;
    public static final int abc_item_background_holo_light = 2131230829;
    public static final int abc_list_divider_material = 2131230830;
    public static final int abc_list_divider_mtrl_alpha = 2131230831;
    public static final int abc_list_focused_holo = 2131230832;
    public static final int abc_list_longpressed_holo = 2131230833;
    public static final int abc_list_pressed_holo_dark = 2131230834;
    public static final int abc_list_pressed_holo_light = 2131230835;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230836;
    public static final int abc_list_selector_background_transition_holo_light = 2131230837;
    public static final int abc_list_selector_disabled_holo_dark = 2131230838;
    public static final int abc_list_selector_disabled_holo_light = 2131230839;
    public static final int abc_list_selector_holo_dark = 2131230840;
    public static final int abc_list_selector_holo_light = 2131230841;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230842;
    public static final int abc_popup_background_mtrl_mult = 2131230843;
    public static final int abc_ratingbar_indicator_material = 2131230844;
    public static final int abc_ratingbar_material = 2131230845;
    public static final int abc_ratingbar_small_material = 2131230846;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230847;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230848;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230849;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230850;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230851;
    public static final int abc_seekbar_thumb_material = 2131230852;
    public static final int abc_seekbar_tick_mark_material = 2131230853;
    public static final int abc_seekbar_track_material = 2131230854;
    public static final int abc_spinner_mtrl_am_alpha = 2131230855;
    public static final int abc_spinner_textfield_background_material = 2131230856;
    public static final int abc_star_black_48dp = 2131230857;
    public static final int abc_star_half_black_48dp = 2131230858;
    public static final int abc_switch_thumb_material = 2131230859;
    public static final int abc_switch_track_mtrl_alpha = 2131230860;
    public static final int abc_tab_indicator_material = 2131230861;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230862;
    public static final int abc_text_cursor_material = 2131230863;
    public static final int abc_text_select_handle_left_mtrl = 2131230864;
    public static final int abc_text_select_handle_middle_mtrl = 2131230865;
    public static final int abc_text_select_handle_right_mtrl = 2131230866;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230867;
    public static final int abc_textfield_default_mtrl_alpha = 2131230868;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230869;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230870;
    public static final int abc_textfield_search_material = 2131230871;
    public static final int abc_vector_test = 2131230872;
    /**
     * The run breaks here: abc_vector_test is 2131230872 and the next value is 2131230881, a jump
     * of nine, so code must not compute a drawable id by stepping from a neighbour.
     */
    public static final int avd_hide_password = 2131230881;
    public static final int avd_show_password = 2131230882;
    /**
     * baseline_close_24 (2131230888) and ic_baseline_close_24 (2131231603) are distinct ids
     * despite their similar names. Both are plain ints, so passing one where the other is meant
     * compiles without complaint and simply selects a different resource.
     */
    public static final int baseline_close_24 = 2131230888;
    public static final int baseline_remove_red_eye_24 = 2131230890;
    /**
     * The four btn_checkbox_ and four btn_radio_ fields form one contiguous run, 2131231087 to
     * 2131231094, with the static states and their animation entries interleaved in alphabetical
     * order.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231087;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231088;
    public static final int btn_checkbox_unchecked_mtrl = 2131231089;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231090;
    public static final int btn_radio_off_mtrl = 2131231091;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231092;
    public static final int btn_radio_on_mtrl = 2131231093;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231094;
    /**
     * The common_ fields run without gaps from 2131231326 to 2131231344, nineteen ids: one for
     * full_open_on_phone, then nine icon and nine text sign-in entries, each set holding dark,
     * light and disabled members.
     */
    public static final int common_full_open_on_phone = 2131231326;
    public static final int common_google_signin_btn_icon_dark = 2131231327;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231328;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231329;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231330;
    public static final int common_google_signin_btn_icon_disabled = 2131231331;
    public static final int common_google_signin_btn_icon_light = 2131231332;
    public static final int common_google_signin_btn_icon_light_focused = 2131231333;
    public static final int common_google_signin_btn_icon_light_normal = 2131231334;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231335;
    public static final int common_google_signin_btn_text_dark = 2131231336;
    public static final int common_google_signin_btn_text_dark_focused = 2131231337;
    public static final int common_google_signin_btn_text_dark_normal = 2131231338;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231339;
    public static final int common_google_signin_btn_text_disabled = 2131231340;
    public static final int common_google_signin_btn_text_light = 2131231341;
    public static final int common_google_signin_btn_text_light_focused = 2131231342;
    public static final int common_google_signin_btn_text_light_normal = 2131231343;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231344;
    /**
     * The design_ fields occupy 2131231370 to 2131231374 with no gap. design_ic_visibility and
     * design_ic_visibility_off are separate ids, so showing one state or the other means choosing
     * between two constants.
     */
    public static final int design_fab_background = 2131231370;
    public static final int design_ic_visibility = 2131231371;
    public static final int design_ic_visibility_off = 2131231372;
    public static final int design_password_eye = 2131231373;
    public static final int design_snackbar_background = 2131231374;
    public static final int googleg_disabled_color_18 = 2131231487;
    public static final int googleg_standard_color_18 = 2131231488;
    /**
     * From here the ic_ ids are sparse: 2131231551, 2131231603, 2131231703 and 2131231870 lie far
     * apart although their names are adjacent, so the spacing carries nothing callers can use.
     */
    public static final int ic_arrow_down_24dp = 2131231551;
    public static final int ic_baseline_close_24 = 2131231603;
    public static final int ic_clock_black_24dp = 2131231703;
    public static final int ic_keyboard_black_24dp = 2131231870;
    /**
     * ic_m3_chip_ and ic_mtrl_ entries each form short gapless runs, 2131231889 to 2131231891 and
     * 2131231959 to 2131231962.
     */
    public static final int ic_m3_chip_check = 2131231889;
    public static final int ic_m3_chip_checked_circle = 2131231890;
    public static final int ic_m3_chip_close = 2131231891;
    public static final int ic_mtrl_checked_circle = 2131231959;
    public static final int ic_mtrl_chip_checked_black = 2131231960;
    public static final int ic_mtrl_chip_checked_circle = 2131231961;
    public static final int ic_mtrl_chip_close_circle = 2131231962;
    /**
     * m3_appbar_background is 2131232332, while the next m3_ field starts at 2131232336; the
     * remaining m3_ entries then run without gaps up to 2131232342.
     */
    public static final int m3_appbar_background = 2131232332;
    public static final int m3_popupmenu_background_overlay = 2131232336;
    public static final int m3_radiobutton_ripple = 2131232337;
    public static final int m3_selection_control_ripple = 2131232338;
    public static final int m3_tabs_background = 2131232339;
    public static final int m3_tabs_line_indicator = 2131232340;
    public static final int m3_tabs_rounded_line_indicator = 2131232341;
    public static final int m3_tabs_transparent_background = 2131232342;
    /**
     * The ten material_ entries are contiguous, 2131232350 to 2131232359.
     */
    public static final int material_cursor_drawable = 2131232350;
    public static final int material_ic_calendar_black_24dp = 2131232351;
    public static final int material_ic_clear_black_24dp = 2131232352;
    public static final int material_ic_edit_black_24dp = 2131232353;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232354;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232355;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232356;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232357;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232358;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232359;
    /**
     * The mtrl_ ids have small holes: 2131232407 is followed by 2131232411, then 2131232413 to
     * 2131232415, then 2131232428, so none of them can be reached by stepping from
     * mtrl_dialog_background.
     */
    public static final int mtrl_dialog_background = 2131232403;
    public static final int mtrl_dropdown_arrow = 2131232404;
    public static final int mtrl_ic_arrow_drop_down = 2131232405;
    public static final int mtrl_ic_arrow_drop_up = 2131232406;
    public static final int mtrl_ic_cancel = 2131232407;
    public static final int mtrl_ic_error = 2131232411;
    public static final int mtrl_navigation_bar_item_background = 2131232413;
    public static final int mtrl_popupmenu_background = 2131232414;
    public static final int mtrl_popupmenu_background_overlay = 2131232415;
    public static final int mtrl_tabs_default_indicator = 2131232428;
    /**
     * Each field here is a constant expression, so it is valid as a case label in a switch over an
     * int drawable id; the strictly rising values mean no two labels from this class can collide.
     */
    public static final int navigation_empty_icon = 2131232430;
    /**
     * The notification_ entries run from 2131232435 to 2131232443, skip 2131232444, and resume at
     * 2131232445, ending with notify_panel_notification_icon_bg at 2131232448.
     */
    public static final int notification_action_background = 2131232435;
    public static final int notification_bg = 2131232436;
    public static final int notification_bg_low = 2131232437;
    public static final int notification_bg_low_normal = 2131232438;
    public static final int notification_bg_low_pressed = 2131232439;
    public static final int notification_bg_normal = 2131232440;
    public static final int notification_bg_normal_pressed = 2131232441;
    public static final int notification_icon = 2131232442;
    public static final int notification_icon_background = 2131232443;
    public static final int notification_template_icon_bg = 2131232445;
    public static final int notification_template_icon_low_bg = 2131232446;
    public static final int notification_tile_bg = 2131232447;
    public static final int notify_panel_notification_icon_bg = 2131232448;
    public static final int preference_list_divider_material = 2131232734;
    /**
     * test_level_drawable is an ordinary id like the rest; nothing in this class sets test entries
     * apart at run time.
     */
    public static final int test_level_drawable = 2131233022;
    public static final int tooltip_frame_dark = 2131233027;
    public static final int tooltip_frame_light = 2131233028;

    /**
     * The class is final and this is its only constructor, so no instance can be created outside
     * the class; every member is used statically.
     */
    private R$drawable() {}
}
