/*
 * Maps each string resource name to a fixed int id, so callers can pass a compile-time constant
 * wherever a string resource id is expected. The class holds only these literals and cannot be
 * instantiated, so it has no state and no call order to respect. Each field is a compile-time
 * constant that javac inlines into any code reading it, so a changed id reaches callers only once
 * they are recompiled.
 */
package com.weltatix.tkpushframework;

/**
 * A top-level class with a dollar sign in its name, referred to in source as R$string. Its ids
 * span 2131955062 to 2131956592, a range separate from the drawable and raw ranges in this
 * package.
 */
public final class R$string {
    /**
     * The abc_ entries form one gapless run of 27 ids, 2131955062 to 2131955088, rising in step
     * with the alphabetical names.
     */
    public static final int abc_action_bar_home_description = 2131955062;
    public static final int abc_action_bar_up_description = 2131955063;
    public static final int abc_action_menu_overflow_description = 2131955064;
    public static final int abc_action_mode_done = 2131955065;
    public static final int abc_activity_chooser_view_see_all = 2131955066;
    public static final int abc_activitychooserview_choose_application = 2131955067;
    public static final int abc_capital_off = 2131955068;
    public static final int abc_capital_on = 2131955069;
    public static final int abc_menu_alt_shortcut_label = 2131955070;
    public static final int abc_menu_ctrl_shortcut_label = 2131955071;
    public static final int abc_menu_delete_shortcut_label = 2131955072;
    public static final int abc_menu_enter_shortcut_label = 2131955073;
    public static final int abc_menu_function_shortcut_label = 2131955074;
    public static final int abc_menu_meta_shortcut_label = 2131955075;
    public static final int abc_menu_shift_shortcut_label = 2131955076;
    public static final int abc_menu_space_shortcut_label = 2131955077;
    public static final int abc_menu_sym_shortcut_label = 2131955078;
    public static final int abc_prepend_shortcut_label = 2131955079;
    public static final int abc_search_hint = 2131955080;
    public static final int abc_searchview_description_clear = 2131955081;
    public static final int abc_searchview_description_query = 2131955082;
    public static final int abc_searchview_description_search = 2131955083;
    public static final int abc_searchview_description_submit = 2131955084;
    public static final int abc_searchview_description_voice = 2131955085;
    public static final int abc_shareactionprovider_share_with = 2131955086;
    public static final int abc_shareactionprovider_share_with_application = 2131955087;
    public static final int abc_toolbar_collapse_description = 2131955088;
    /**
     * app_name jumps to 2131955156 after 2131955088, and the entries that follow are spread out
     * (2131955158, 2131955168, 2131955171), so no id here can be derived from its neighbour.
     */
    public static final int app_name = 2131955156;
    public static final int appbar_scrolling_view_behavior = 2131955158;
    public static final int bottom_sheet_behavior = 2131955168;
    public static final int bottomsheet_action_expand_halfway = 2131955171;
    /**
     * The three character_counter_ ids are consecutive, 2131955415 to 2131955417, yet each is its
     * own constant, not an offset from the first.
     */
    public static final int character_counter_content_description = 2131955415;
    public static final int character_counter_overflowed_content_description = 2131955416;
    public static final int character_counter_pattern = 2131955417;
    public static final int clear_text_end_icon_content_description = 2131955426;
    /**
     * The common_google_play_services_ entries are contiguous from 2131955455 to 2131955469,
     * fifteen ids. common_open_on_phone then starts at 2131955471, one value past the end of that
     * run.
     */
    public static final int common_google_play_services_enable_button = 2131955455;
    public static final int common_google_play_services_enable_text = 2131955456;
    public static final int common_google_play_services_enable_title = 2131955457;
    public static final int common_google_play_services_install_button = 2131955458;
    public static final int common_google_play_services_install_text = 2131955459;
    public static final int common_google_play_services_install_title = 2131955460;
    public static final int common_google_play_services_notification_channel_name = 2131955461;
    public static final int common_google_play_services_notification_ticker = 2131955462;
    public static final int common_google_play_services_unknown_issue = 2131955463;
    public static final int common_google_play_services_unsupported_text = 2131955464;
    public static final int common_google_play_services_update_button = 2131955465;
    public static final int common_google_play_services_update_text = 2131955466;
    public static final int common_google_play_services_update_title = 2131955467;
    public static final int common_google_play_services_updating_text = 2131955468;
    public static final int common_google_play_services_wear_update_text = 2131955469;
    public static final int common_open_on_phone = 2131955471;
    public static final int common_signin_button_text = 2131955472;
    public static final int common_signin_button_text_long = 2131955473;
    public static final int copy = 2131955485;
    public static final int error_icon_content_description = 2131955517;
    public static final int expand_button_title = 2131955573;
    public static final int exposed_dropdown_menu_content_description = 2131955574;
    public static final int fab_transformation_scrim_behavior = 2131955575;
    public static final int fab_transformation_sheet_behavior = 2131955576;
    /**
     * fcm_fallback_notification_channel_label sits alone at 2131955585, nine above the last fab_
     * entry before it.
     */
    public static final int fcm_fallback_notification_channel_label = 2131955585;
    public static final int hide_bottom_view_on_scroll_behavior = 2131955616;
    public static final int icon_content_description = 2131955626;
    public static final int item_view_role_description = 2131955634;
    public static final int m3_ref_typeface_brand_medium = 2131955663;
    public static final int m3_ref_typeface_brand_regular = 2131955664;
    public static final int m3_ref_typeface_plain_medium = 2131955665;
    public static final int m3_ref_typeface_plain_regular = 2131955666;
    /**
     * m3_sys_motion_easing_emphasized is 2131955667 but m3_sys_motion_easing_linear is 2131955674,
     * so these easing names are not a contiguous set that could be walked by id.
     */
    public static final int m3_sys_motion_easing_emphasized = 2131955667;
    public static final int m3_sys_motion_easing_linear = 2131955674;
    public static final int m3_sys_motion_easing_standard = 2131955675;
    /**
     * The material_ ids break once after material_clock_toggle_content_description at 2131955735
     * and again before material_timepicker_am at 2131955749; within each run they rise by one.
     */
    public static final int material_clock_display_divider = 2131955734;
    public static final int material_clock_toggle_content_description = 2131955735;
    public static final int material_hour_selection = 2131955737;
    public static final int material_hour_suffix = 2131955738;
    public static final int material_minute_selection = 2131955739;
    public static final int material_minute_suffix = 2131955740;
    public static final int material_motion_easing_accelerated = 2131955741;
    public static final int material_motion_easing_decelerated = 2131955742;
    public static final int material_motion_easing_emphasized = 2131955743;
    public static final int material_motion_easing_linear = 2131955744;
    public static final int material_motion_easing_standard = 2131955745;
    public static final int material_slider_range_end = 2131955746;
    public static final int material_slider_range_start = 2131955747;
    public static final int material_timepicker_am = 2131955749;
    public static final int material_timepicker_clock_mode_description = 2131955750;
    public static final int material_timepicker_hour = 2131955751;
    public static final int material_timepicker_minute = 2131955752;
    public static final int material_timepicker_pm = 2131955753;
    public static final int material_timepicker_select_time = 2131955754;
    public static final int material_timepicker_text_input_mode_description = 2131955755;
    /**
     * The mtrl_ picker entries are mostly sequential but skip single values, for example
     * 2131955779 to 2131955781 and 2131955788 to 2131955790, so a loop over a numeric range would
     * hit values this class does not declare.
     */
    public static final int mtrl_badge_numberless_content_description = 2131955763;
    public static final int mtrl_chip_close_icon_content_description = 2131955775;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131955776;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131955777;
    public static final int mtrl_picker_a11y_next_month = 2131955778;
    public static final int mtrl_picker_a11y_prev_month = 2131955779;
    public static final int mtrl_picker_announce_current_selection = 2131955781;
    public static final int mtrl_picker_cancel = 2131955783;
    public static final int mtrl_picker_confirm = 2131955784;
    public static final int mtrl_picker_date_header_selected = 2131955785;
    public static final int mtrl_picker_date_header_title = 2131955786;
    public static final int mtrl_picker_date_header_unselected = 2131955787;
    public static final int mtrl_picker_day_of_week_column_header = 2131955788;
    public static final int mtrl_picker_invalid_format = 2131955790;
    public static final int mtrl_picker_invalid_format_example = 2131955791;
    public static final int mtrl_picker_invalid_format_use = 2131955792;
    public static final int mtrl_picker_invalid_range = 2131955793;
    public static final int mtrl_picker_navigate_to_year_description = 2131955795;
    public static final int mtrl_picker_out_of_range = 2131955796;
    public static final int mtrl_picker_range_header_only_end_selected = 2131955797;
    public static final int mtrl_picker_range_header_only_start_selected = 2131955798;
    public static final int mtrl_picker_range_header_selected = 2131955799;
    public static final int mtrl_picker_range_header_title = 2131955800;
    public static final int mtrl_picker_range_header_unselected = 2131955801;
    public static final int mtrl_picker_save = 2131955802;
    public static final int mtrl_picker_text_input_date_hint = 2131955804;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131955805;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131955806;
    public static final int mtrl_picker_text_input_day_abbr = 2131955807;
    public static final int mtrl_picker_text_input_month_abbr = 2131955808;
    public static final int mtrl_picker_text_input_year_abbr = 2131955809;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131955811;
    public static final int mtrl_picker_toggle_to_day_selection = 2131955812;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131955813;
    public static final int mtrl_picker_toggle_to_year_selection = 2131955814;
    public static final int mtrl_timepicker_confirm = 2131955824;
    /**
     * not_set is an ordinary string id, 2131955840, like the others around it, despite its name.
     */
    public static final int not_set = 2131955840;
    /**
     * The password_ and path_password_ ids run without gaps from 2131956422 to 2131956426.
     */
    public static final int password_toggle_content_description = 2131956422;
    public static final int path_password_eye = 2131956423;
    public static final int path_password_eye_mask_strike_through = 2131956424;
    public static final int path_password_eye_mask_visible = 2131956425;
    public static final int path_password_strike_through = 2131956426;
    public static final int preference_copied = 2131956442;
    public static final int search_menu_title = 2131956494;
    public static final int status_bar_notification_info_overflow = 2131956558;
    public static final int summary_collapsed_preference_list = 2131956567;
    /**
     * The five tk_push_ ids are the only entries with that prefix and sit together at 2131956572
     * to 2131956576. As ints they name string resources, so the text they stand for is whatever
     * the resources supply when looked up, never the number itself.
     */
    public static final int tk_push_data_json_key = 2131956572;
    public static final int tk_push_intent_action_name = 2131956573;
    public static final int tk_push_notification_body_key = 2131956574;
    public static final int tk_push_notification_is_rich_key = 2131956575;
    public static final int tk_push_notification_title_key = 2131956576;
    /**
     * v7_preference_off and v7_preference_on are adjacent, 2131956591 and 2131956592, and close
     * the range of this class.
     */
    public static final int v7_preference_off = 2131956591;
    public static final int v7_preference_on = 2131956592;

    /**
     * The class is final and this is its only constructor, so no instance can exist outside the
     * class and everything is accessed statically.
     */
    private R$string() {}
}
