/*
 * Maps drawable resource names to fixed int identifiers, so Java code has a symbol to pass
 * wherever an Android API expects a drawable resource ID. The class holds 545 public static final
 * int constants and no behaviour. Every value is a literal, which makes each constant a
 * compile-time constant: a caller gets the number copied in when it is compiled and does not read
 * this class at run time. The values rise strictly from top to bottom, so no two are equal. The
 * private constructor at the end stops any instance from being created.
 */
package com.weltatix.companion;

/**
 * Declared final and given only static members, so the class serves purely as a namespace for the
 * identifiers. There is nothing to subclass or override, and reading a constant never needs an
 * object. No field can change, so the class carries no shared mutable state. There is no setup
 * step or call order to respect before the values can be used, and concurrent readers always see
 * the same numbers.
 */
public final class R$drawable {
    /**
     * This field is static final and set from a literal, so Java treats it as a constant variable.
     * Any class that reads abc_ab_share_pack_mtrl_alpha has the number 2131230794 fixed into it at
     * its own compile time. Changing the value here leaves callers that are already built holding
     * the old number until they are rebuilt too. The same holds for every constant below, so an
     * edit to this table only takes effect across the program after a full rebuild.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230794;
    public static final int abc_action_bar_item_background_material = 2131230795;
    public static final int abc_btn_borderless_material = 2131230796;
    public static final int abc_btn_check_material = 2131230797;
    /**
     * This value, 2131230798, is one more than abc_btn_check_material on the line above
     * (2131230797). Names that share a stem still carry separate identifiers, and nothing in the
     * values ties a name to its _anim counterpart. Code that wants one or the other has to name
     * the constant it means, not derive it from its sibling.
     */
    public static final int abc_btn_check_material_anim = 2131230798;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230799;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230800;
    public static final int abc_btn_colored_material = 2131230801;
    public static final int abc_btn_default_mtrl_shape = 2131230802;
    /**
     * Each value is a compile-time constant, and all 545 are distinct because each is larger than
     * the one before it. So any set of them can appear together as case labels in a switch on an
     * int without a duplicate-label error. For example, case abc_btn_radio_material matches
     * 2131230803 and case abc_btn_radio_material_anim matches 2131230804.
     */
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
     * The step from abc_vector_test (2131230872) to this value, 2131230881, is 9, not 1.
     * Identifiers are not packed densely, so one drawable's ID can never be derived by adding an
     * offset to another's, even where neighbouring entries happen to differ by one.
     */
    public static final int avd_hide_password = 2131230881;
    public static final int avd_show_password = 2131230882;
    public static final int bg_audio_header = 2131230895;
    /**
     * Here the step from bg_audio_header (2131230895) is 47. Jumps like this explain the spread of
     * the values. The first value (2131230794) and the last (2131233028) differ by 2234, not by
     * 544, so across the table there are on average just over four identifier values for each
     * constant that exists.
     */
    public static final int bg_companion_onboarding_template = 2131230942;
    public static final int bg_companion_toolbar = 2131230943;
    public static final int bg_dark_map = 2131230945;
    public static final int bg_flightmap = 2131230954;
    /**
     * The sixteen bg_placeholder_ constants run without a gap from 2131230988 to 2131231003, one
     * per line. bg_rounded after them jumps to 2131231020, a step of 17. A run of consecutive
     * values in one stretch therefore says nothing about where the next entry lands.
     */
    public static final int bg_placeholder_album = 2131230988;
    public static final int bg_placeholder_audio = 2131230989;
    public static final int bg_placeholder_center_item = 2131230990;
    public static final int bg_placeholder_corner_item = 2131230991;
    public static final int bg_placeholder_default = 2131230992;
    public static final int bg_placeholder_game = 2131230993;
    public static final int bg_placeholder_live_tv = 2131230994;
    public static final int bg_placeholder_movies = 2131230995;
    public static final int bg_placeholder_music = 2131230996;
    public static final int bg_placeholder_news = 2131230997;
    public static final int bg_placeholder_quran = 2131230998;
    public static final int bg_placeholder_slider = 2131230999;
    public static final int bg_placeholder_top_end_item = 2131231000;
    public static final int bg_placeholder_top_start_item = 2131231001;
    public static final int bg_placeholder_tv = 2131231002;
    public static final int bg_placeholder_tv_series = 2131231003;
    public static final int bg_rounded = 2131231020;
    /**
     * The btn_checkbox_ and btn_radio_ entries, including those whose names describe a change from
     * one state to the other, fill the adjacent slots 2131231087 to 2131231094. Each is its own
     * constant. Code that moves a control between states has to pick the matching constant by name
     * rather than computing it from a neighbour.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231087;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231088;
    public static final int btn_checkbox_unchecked_mtrl = 2131231089;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231090;
    public static final int btn_radio_off_mtrl = 2131231091;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231092;
    public static final int btn_radio_on_mtrl = 2131231093;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231094;
    public static final int btn_rounded = 2131231095;
    /**
     * design_fab_background starts a new run at 2131231370, a jump of 275 from btn_rounded
     * (2131231095) on the line before. That is the largest step between neighbouring constants
     * anywhere in the listing. The design_ entries then continue consecutively to 2131231374.
     */
    public static final int design_fab_background = 2131231370;
    public static final int design_ic_visibility = 2131231371;
    public static final int design_ic_visibility_off = 2131231372;
    public static final int design_password_eye = 2131231373;
    public static final int design_snackbar_background = 2131231374;
    public static final int ellipse = 2131231381;
    public static final int flow_half_shape_blue = 2131231472;
    /**
     * Digits sort before letters, so ic_100tb comes first among the names that begin with ic_. It
     * also holds the smallest of their values, 2131231512. Name order and value order stay in step
     * for the whole table, as a property of the values written here and not of any check in this
     * class.
     */
    public static final int ic_100tb = 2131231512;
    public static final int ic_arrow_down = 2131231550;
    public static final int ic_arrow_left = 2131231560;
    public static final int ic_arrow_up = 2131231566;
    public static final int ic_backward = 2131231575;
    public static final int ic_book = 2131231629;
    public static final int ic_calendar = 2131231645;
    /**
     * Each call icon here has a _low counterpart exactly one value later, from 2131231649 and
     * 2131231650 through 2131231653 and 2131231654. Each counterpart is a distinct identifier, so
     * code choosing between the normal and _low versions has to name each one explicitly.
     */
    public static final int ic_call_answer = 2131231649;
    public static final int ic_call_answer_low = 2131231650;
    public static final int ic_call_answer_video = 2131231651;
    public static final int ic_call_answer_video_low = 2131231652;
    public static final int ic_call_decline = 2131231653;
    public static final int ic_call_decline_low = 2131231654;
    public static final int ic_change_flight_circle = 2131231661;
    public static final int ic_check_sheet = 2131231670;
    public static final int ic_close_circle = 2131231707;
    public static final int ic_close_player = 2131231709;
    public static final int ic_close_sheet = 2131231710;
    public static final int ic_companion_check = 2131231714;
    public static final int ic_companion_close = 2131231715;
    public static final int ic_companion_home = 2131231716;
    public static final int ic_companion_more = 2131231717;
    public static final int ic_companion_more_navigate = 2131231718;
    public static final int ic_companion_music = 2131231719;
    public static final int ic_companion_news = 2131231720;
    public static final int ic_companion_no_result = 2131231721;
    public static final int ic_companion_pair = 2131231722;
    public static final int ic_companion_pair_screen = 2131231723;
    public static final int ic_companion_pair_screen_failed = 2131231724;
    public static final int ic_companion_pair_screen_success = 2131231725;
    public static final int ic_companion_pair_success = 2131231726;
    public static final int ic_companion_plane = 2131231727;
    public static final int ic_companion_refresh = 2131231728;
    public static final int ic_companion_seat = 2131231729;
    public static final int ic_companion_trash = 2131231730;
    public static final int ic_companion_weather = 2131231731;
    public static final int ic_dark_plane = 2131231741;
    public static final int ic_drap_and_drop = 2131231754;
    public static final int ic_error = 2131231764;
    /**
     * The filled and outlined favorite constants sit next to each other at 2131231791 and
     * 2131231792. They are distinct values, so code that shows one or the other for an on/off
     * state has to select between the two constants explicitly.
     */
    public static final int ic_favorite_filled = 2131231791;
    public static final int ic_favorite_outlined = 2131231792;
    public static final int ic_forward = 2131231803;
    public static final int ic_game = 2131231805;
    public static final int ic_globe = 2131231808;
    public static final int ic_gray_arrow = 2131231811;
    public static final int ic_gray_calender = 2131231812;
    public static final int ic_gray_search = 2131231815;
    public static final int ic_grey_back_arrow = 2131231818;
    public static final int ic_imdb_badge = 2131231830;
    public static final int ic_information = 2131231852;
    public static final int ic_landing = 2131231875;
    public static final int ic_lock_and_dots = 2131231885;
    public static final int ic_media_arrow_down = 2131231919;
    public static final int ic_media_exit = 2131231920;
    public static final int ic_media_ff = 2131231921;
    public static final int ic_media_fullscreen = 2131231922;
    public static final int ic_media_fullscreen_exit = 2131231923;
    public static final int ic_media_next = 2131231924;
    public static final int ic_media_next_grey = 2131231925;
    /**
     * Several pause and play pairs exist under different prefixes. ic_media_pause and
     * ic_media_play here are 2131231926 and 2131231927, ic_pause and ic_play are 2131231996 and
     * 2131232026, and ic_player_pause and ic_player_play are 2131232029 and 2131232030. All six
     * values differ, so swapping one constant for a similarly named one switches to a different
     * resource.
     */
    public static final int ic_media_pause = 2131231926;
    public static final int ic_media_play = 2131231927;
    public static final int ic_media_previous = 2131231928;
    public static final int ic_media_previous_grey = 2131231929;
    public static final int ic_media_rew = 2131231930;
    public static final int ic_media_seekbar_thumb = 2131231931;
    public static final int ic_media_seekbar_thumb_2 = 2131231932;
    public static final int ic_media_sound_track = 2131231933;
    public static final int ic_media_stop = 2131231934;
    public static final int ic_media_subtitles = 2131231935;
    public static final int ic_media_subtitles_2 = 2131231936;
    public static final int ic_mobile_device = 2131231945;
    public static final int ic_movie = 2131231953;
    public static final int ic_mtrl_checked_circle = 2131231959;
    public static final int ic_mtrl_chip_checked_black = 2131231960;
    public static final int ic_mtrl_chip_checked_circle = 2131231961;
    public static final int ic_mtrl_chip_close_circle = 2131231962;
    public static final int ic_music = 2131231963;
    public static final int ic_only_available_in_flight = 2131231973;
    public static final int ic_password_check = 2131231995;
    public static final int ic_pause = 2131231996;
    public static final int ic_play = 2131232026;
    public static final int ic_play_item_rounded = 2131232027;
    public static final int ic_play_rounded = 2131232028;
    public static final int ic_player_pause = 2131232029;
    public static final int ic_player_play = 2131232030;
    public static final int ic_playlist = 2131232031;
    public static final int ic_plus_circle = 2131232033;
    public static final int ic_remove = 2131232066;
    public static final int ic_shuffle = 2131232106;
    public static final int ic_snackbar_information = 2131232109;
    public static final int ic_subtitles = 2131232131;
    public static final int ic_success = 2131232132;
    public static final int ic_synchronize = 2131232138;
    public static final int ic_trailer = 2131232160;
    public static final int ic_volume = 2131232197;
    public static final int ic_volume_mute = 2131232198;
    public static final int ic_volume_unmute = 2131232199;
    /**
     * The ic_weather_ entries take 2131232205 through 2131232214 in turn. ic_weather_thunderstorm
     * then takes 2131232216, and no constant here holds 2131232215. The eleven weather constants
     * therefore span twelve values, so indexing them by subtracting 2131232205 would not give a
     * dense range.
     */
    public static final int ic_weather_cloudy = 2131232205;
    public static final int ic_weather_drizzle = 2131232206;
    public static final int ic_weather_foggy = 2131232207;
    public static final int ic_weather_light_snow = 2131232208;
    public static final int ic_weather_rain = 2131232209;
    public static final int ic_weather_severe_thunderstorm = 2131232210;
    public static final int ic_weather_shower = 2131232211;
    public static final int ic_weather_slightly_cloudy = 2131232212;
    public static final int ic_weather_snow = 2131232213;
    public static final int ic_weather_sunny = 2131232214;
    public static final int ic_weather_thunderstorm = 2131232216;
    public static final int ic_white_plane_filled = 2131232219;
    public static final int ic_wifi = 2131232223;
    /**
     * Used exactly as spelled; Java identifiers are case-sensitive, so only ktoppressed reaches
     * 2131232305. Its value sits between ic_wifi (2131232223) and material_ic_calendar_black_24dp
     * (2131232351), in step with the name ordering.
     */
    public static final int ktoppressed = 2131232305;
    public static final int material_ic_calendar_black_24dp = 2131232351;
    public static final int material_ic_clear_black_24dp = 2131232352;
    public static final int material_ic_edit_black_24dp = 2131232353;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232354;
    /**
     * The arrow_left constant on the line above is 2131232354 and this arrow_right constant is
     * 2131232357, three apart. The two mirror-named constants cannot be swapped by adding or
     * subtracting one.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232357;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232358;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232359;
    public static final int mtrl_dialog_background = 2131232403;
    public static final int mtrl_dropdown_arrow = 2131232404;
    public static final int mtrl_ic_arrow_drop_down = 2131232405;
    public static final int mtrl_ic_arrow_drop_up = 2131232406;
    public static final int mtrl_ic_cancel = 2131232407;
    public static final int mtrl_ic_error = 2131232411;
    public static final int mtrl_popupmenu_background = 2131232414;
    public static final int mtrl_tabs_default_indicator = 2131232428;
    public static final int navigation_empty_icon = 2131232430;
    public static final int nfc_read = 2131232433;
    public static final int notification_action_background = 2131232435;
    public static final int notification_bg = 2131232436;
    public static final int notification_bg_low = 2131232437;
    public static final int notification_bg_low_normal = 2131232438;
    public static final int notification_bg_low_pressed = 2131232439;
    public static final int notification_bg_normal = 2131232440;
    public static final int notification_bg_normal_pressed = 2131232441;
    public static final int notification_icon_background = 2131232443;
    public static final int notification_oversize_large_icon_bg = 2131232444;
    public static final int notification_template_icon_bg = 2131232445;
    public static final int notification_template_icon_low_bg = 2131232446;
    public static final int notification_tile_bg = 2131232447;
    public static final int notify_panel_notification_icon_bg = 2131232448;
    /**
     * The pacm_ entries run from here to pacm_wolkig: 275 constants over the values 2131232450 to
     * 2131232725. The run is consecutive except that 2131232695 is skipped between
     * pacm_selected_item_dark and pacm_selected_item_white. It is the longest unbroken stretch in
     * the table, but as elsewhere the spacing comes only from the literals written here.
     */
    public static final int pacm_ab_background = 2131232450;
    public static final int pacm_ad_close = 2131232451;
    public static final int pacm_ad_progress = 2131232452;
    public static final int pacm_attendant_call_alert_icon = 2131232453;
    public static final int pacm_av_audio = 2131232454;
    public static final int pacm_av_back = 2131232455;
    public static final int pacm_av_back30 = 2131232456;
    public static final int pacm_av_channel_down = 2131232457;
    public static final int pacm_av_channel_up = 2131232458;
    public static final int pacm_av_device = 2131232459;
    public static final int pacm_av_forward = 2131232460;
    public static final int pacm_av_forward30 = 2131232461;
    public static final int pacm_av_pause = 2131232462;
    public static final int pacm_av_play = 2131232463;
    public static final int pacm_av_repeat = 2131232464;
    public static final int pacm_av_repeat_1 = 2131232465;
    public static final int pacm_av_seatback = 2131232466;
    public static final int pacm_av_shuffle = 2131232467;
    public static final int pacm_bedeckt = 2131232468;
    public static final int pacm_bg_media_spinner = 2131232469;
    public static final int pacm_bg_nav = 2131232470;
    public static final int pacm_bg_solid = 2131232471;
    public static final int pacm_bg_temp_unit = 2131232472;
    public static final int pacm_btn_black_12 = 2131232473;
    public static final int pacm_btn_card_bg = 2131232474;
    /**
     * Each directional key constant is followed by its _pressed constant, exactly one greater. For
     * example, the down key is 2131232475 and down pressed is 2131232476, and the up key is
     * 2131232483 and up pressed is 2131232484. The normal and pressed forms are distinct
     * resources, so code that shows a pressed state names the _pressed constant directly.
     */
    public static final int pacm_btn_dpad_navigation_key_down = 2131232475;
    public static final int pacm_btn_dpad_navigation_key_down_pressed = 2131232476;
    public static final int pacm_btn_dpad_navigation_key_left = 2131232477;
    public static final int pacm_btn_dpad_navigation_key_left_pressed = 2131232478;
    public static final int pacm_btn_dpad_navigation_key_ok = 2131232479;
    public static final int pacm_btn_dpad_navigation_key_ok_pressed = 2131232480;
    public static final int pacm_btn_dpad_navigation_key_right = 2131232481;
    public static final int pacm_btn_dpad_navigation_key_right_pressed = 2131232482;
    public static final int pacm_btn_dpad_navigation_key_up = 2131232483;
    public static final int pacm_btn_dpad_navigation_key_up_pressed = 2131232484;
    public static final int pacm_btn_dpad_navigation_up = 2131232485;
    public static final int pacm_btn_floating_action = 2131232486;
    public static final int pacm_btn_floating_action_shadow = 2131232487;
    public static final int pacm_btn_home_play = 2131232488;
    public static final int pacm_btn_home_play_sm = 2131232489;
    public static final int pacm_btn_ic_add = 2131232490;
    public static final int pacm_btn_ic_play = 2131232491;
    public static final int pacm_btn_primary = 2131232492;
    public static final int pacm_btn_splash = 2131232493;
    public static final int pacm_connecting_flight = 2131232494;
    public static final int pacm_cursor_key_color = 2131232495;
    public static final int pacm_cursor_transparent = 2131232496;
    public static final int pacm_destination_circle = 2131232497;
    public static final int pacm_destination_target = 2131232498;
    public static final int pacm_destinations_map = 2131232499;
    public static final int pacm_divider = 2131232500;
    public static final int pacm_epg_card_current = 2131232501;
    public static final int pacm_field_bottom_border = 2131232502;
    public static final int pacm_flight_tracker_activity_item_bg = 2131232503;
    public static final int pacm_flight_tracker_plane = 2131232504;
    public static final int pacm_gewitter = 2131232505;
    public static final int pacm_home_action_circle = 2131232506;
    public static final int pacm_home_action_selector = 2131232507;
    public static final int pacm_home_map = 2131232508;
    public static final int pacm_home_plane = 2131232509;
    public static final int pacm_home_shadow = 2131232510;
    public static final int pacm_ic_announcement = 2131232511;
    public static final int pacm_ic_audio_playlist_large = 2131232512;
    public static final int pacm_ic_backspace = 2131232513;
    public static final int pacm_ic_brightness = 2131232514;
    public static final int pacm_ic_cancel = 2131232515;
    public static final int pacm_ic_caret = 2131232516;
    public static final int pacm_ic_check = 2131232517;
    public static final int pacm_ic_check_normal = 2131232518;
    public static final int pacm_ic_check_selected = 2131232519;
    public static final int pacm_ic_chevron = 2131232520;
    public static final int pacm_ic_clock = 2131232521;
    public static final int pacm_ic_close = 2131232522;
    public static final int pacm_ic_connect_fail = 2131232523;
    public static final int pacm_ic_connected = 2131232524;
    public static final int pacm_ic_connecting = 2131232525;
    public static final int pacm_ic_crew_concierge = 2131232526;
    public static final int pacm_ic_descent = 2131232527;
    public static final int pacm_ic_destination_attractions = 2131232528;
    public static final int pacm_ic_destination_dining = 2131232529;
    public static final int pacm_ic_destination_facts = 2131232530;
    public static final int pacm_ic_destination_shopping = 2131232531;
    public static final int pacm_ic_destination_transportation = 2131232532;
    public static final int pacm_ic_dpad_down = 2131232533;
    public static final int pacm_ic_dpad_left = 2131232534;
    public static final int pacm_ic_dpad_right = 2131232535;
    public static final int pacm_ic_dpad_up = 2131232536;
    public static final int pacm_ic_dropdown = 2131232537;
    public static final int pacm_ic_exit = 2131232538;
    public static final int pacm_ic_expander = 2131232539;
    public static final int pacm_ic_favorite_check = 2131232540;
    public static final int pacm_ic_favorite_corner = 2131232541;
    public static final int pacm_ic_favorite_heart = 2131232542;
    public static final int pacm_ic_favorite_heart_144 = 2131232543;
    public static final int pacm_ic_favorite_star = 2131232544;
    public static final int pacm_ic_info = 2131232545;
    public static final int pacm_ic_info_filled = 2131232546;
    public static final int pacm_ic_kids_movies = 2131232547;
    public static final int pacm_ic_kids_music = 2131232548;
    public static final int pacm_ic_kids_tv = 2131232549;
    public static final int pacm_ic_launcher = 2131232550;
    public static final int pacm_ic_lock = 2131232551;
    public static final int pacm_ic_media_down = 2131232552;
    public static final int pacm_ic_menu_cancel = 2131232553;
    public static final int pacm_ic_menu_done = 2131232554;
    public static final int pacm_ic_menu_qr = 2131232555;
    public static final int pacm_ic_menu_right = 2131232556;
    public static final int pacm_ic_menu_search = 2131232557;
    public static final int pacm_ic_menu_up = 2131232558;
    public static final int pacm_ic_menu_world = 2131232559;
    public static final int pacm_ic_nav_album = 2131232560;
    public static final int pacm_ic_nav_audiobooks = 2131232561;
    public static final int pacm_ic_nav_bundle = 2131232562;
    public static final int pacm_ic_nav_disconnected = 2131232563;
    public static final int pacm_ic_nav_entertainment = 2131232564;
    public static final int pacm_ic_nav_games = 2131232565;
    public static final int pacm_ic_nav_home = 2131232566;
    public static final int pacm_ic_nav_kids = 2131232567;
    public static final int pacm_ic_nav_maps = 2131232568;
    public static final int pacm_ic_nav_movies = 2131232569;
    public static final int pacm_ic_nav_music = 2131232570;
    public static final int pacm_ic_nav_news = 2131232571;
    public static final int pacm_ic_nav_ppv = 2131232572;
    public static final int pacm_ic_nav_radio = 2131232573;
    public static final int pacm_ic_nav_settings = 2131232574;
    public static final int pacm_ic_nav_touchpad = 2131232575;
    public static final int pacm_ic_nav_tv = 2131232576;
    public static final int pacm_ic_nav_weather = 2131232577;
    public static final int pacm_ic_nav_weather_lg = 2131232578;
    public static final int pacm_ic_nav_weather_md = 2131232579;
    public static final int pacm_ic_notification = 2131232580;
    public static final int pacm_ic_overflow = 2131232581;
    public static final int pacm_ic_plane = 2131232582;
    public static final int pacm_ic_plane_large = 2131232583;
    /**
     * Twelve pacm_ic_playing_video_ constants, with suffixes 01 to 12, hold the consecutive values
     * 2131232584 to 2131232595. Code that steps through them is best written to list the constants
     * by name, for example in an int array. Adding one to pacm_ic_playing_video_12 gives
     * 2131232596, which is pacm_ic_playlist, not another entry in this numbered series.
     */
    public static final int pacm_ic_playing_video_01 = 2131232584;
    public static final int pacm_ic_playing_video_02 = 2131232585;
    public static final int pacm_ic_playing_video_03 = 2131232586;
    public static final int pacm_ic_playing_video_04 = 2131232587;
    public static final int pacm_ic_playing_video_05 = 2131232588;
    public static final int pacm_ic_playing_video_06 = 2131232589;
    public static final int pacm_ic_playing_video_07 = 2131232590;
    public static final int pacm_ic_playing_video_08 = 2131232591;
    public static final int pacm_ic_playing_video_09 = 2131232592;
    public static final int pacm_ic_playing_video_10 = 2131232593;
    public static final int pacm_ic_playing_video_11 = 2131232594;
    public static final int pacm_ic_playing_video_12 = 2131232595;
    public static final int pacm_ic_playlist = 2131232596;
    public static final int pacm_ic_playlist_add = 2131232597;
    public static final int pacm_ic_playlist_clear = 2131232598;
    public static final int pacm_ic_playlist_music_lg = 2131232599;
    public static final int pacm_ic_playlist_remove = 2131232600;
    public static final int pacm_ic_playlist_reorder = 2131232601;
    public static final int pacm_ic_playlist_sync = 2131232602;
    public static final int pacm_ic_playlist_video_lg = 2131232603;
    public static final int pacm_ic_playnow = 2131232604;
    public static final int pacm_ic_plug = 2131232605;
    public static final int pacm_ic_queue = 2131232606;
    public static final int pacm_ic_rating_sm = 2131232607;
    public static final int pacm_ic_remote_control_attendant_icon = 2131232608;
    public static final int pacm_ic_remote_control_dpad_icon_selected = 2131232609;
    public static final int pacm_ic_remote_control_dpad_icon_unselected = 2131232610;
    public static final int pacm_ic_remote_control_dpad_navigation_enter_key = 2131232611;
    public static final int pacm_ic_remote_control_dpad_navigation_enter_key_pressed = 2131232612;
    /**
     * The enter key has three adjacent constants: plain 2131232611, _pressed 2131232612 and
     * _selector 2131232613. The navigation key that follows uses the same pattern at 2131232614 to
     * 2131232616. The names alone decide which one a caller passes; no value is computed from
     * another.
     */
    public static final int pacm_ic_remote_control_dpad_navigation_enter_key_selector = 2131232613;
    public static final int pacm_ic_remote_control_dpad_navigation_key = 2131232614;
    public static final int pacm_ic_remote_control_dpad_navigation_key_pressed = 2131232615;
    public static final int pacm_ic_remote_control_dpad_navigation_key_selector = 2131232616;
    public static final int pacm_ic_remote_control_dpad_navigation_key_selector_bottom = 2131232617;
    public static final int pacm_ic_remote_control_dpad_navigation_key_selector_left = 2131232618;
    public static final int pacm_ic_remote_control_dpad_navigation_key_selector_right = 2131232619;
    public static final int pacm_ic_remote_control_dpad_navigation_key_selector_top = 2131232620;
    public static final int pacm_ic_remote_control_menu_icon = 2131232621;
    public static final int pacm_ic_remote_control_settings_icon = 2131232622;
    public static final int pacm_ic_remote_control_settings_minus = 2131232623;
    public static final int pacm_ic_remote_control_settings_plus = 2131232624;
    public static final int pacm_ic_remote_control_touch_pad_hand_icon_selected = 2131232625;
    public static final int pacm_ic_remote_control_touch_pad_hand_icon_unselected = 2131232626;
    public static final int pacm_ic_rocket = 2131232627;
    public static final int pacm_ic_send = 2131232628;
    public static final int pacm_ic_shopping_bag = 2131232629;
    public static final int pacm_ic_shuffle = 2131232630;
    public static final int pacm_ic_tick = 2131232631;
    public static final int pacm_ic_trash = 2131232632;
    public static final int pacm_ic_unpaired = 2131232633;
    public static final int pacm_ic_volume = 2131232634;
    public static final int pacm_ic_volume_down = 2131232635;
    public static final int pacm_keypad_icon_circle = 2131232636;
    public static final int pacm_keypad_icon_selector = 2131232637;
    public static final int pacm_kids_zone_bg = 2131232638;
    public static final int pacm_kids_zone_bg_tiled = 2131232639;
    public static final int pacm_leicht_bewoelkt = 2131232640;
    public static final int pacm_leichter_regen = 2131232641;
    public static final int pacm_leichter_regen_gefrierend = 2131232642;
    public static final int pacm_leichter_schnee_regen = 2131232643;
    public static final int pacm_leichter_schnee_regen_schauer = 2131232644;
    public static final int pacm_leichter_schnee_schauer = 2131232645;
    public static final int pacm_leichter_schneefall = 2131232646;
    public static final int pacm_leichter_spruehregen = 2131232647;
    public static final int pacm_leichter_spruehregen_gefrierend = 2131232648;
    public static final int pacm_leichtes_gewitter = 2131232649;
    public static final int pacm_live_tv_channel_bg = 2131232650;
    public static final int pacm_logo_nav = 2131232651;
    public static final int pacm_logo_sign_in = 2131232652;
    public static final int pacm_maebiger_o_starker_regen_gefrierend = 2131232653;
    public static final int pacm_maessiger_o_starker_schnee_schauer = 2131232654;
    public static final int pacm_maessiger_regen = 2131232655;
    public static final int pacm_maessiger_schneefall = 2131232656;
    public static final int pacm_media_player_progress = 2131232657;
    public static final int pacm_media_rating = 2131232658;
    public static final int pacm_menu_pairing_bg = 2131232659;
    public static final int pacm_miniplayer_shadow = 2131232660;
    public static final int pacm_nebel = 2131232661;
    public static final int pacm_nebel_mit_reifbildung = 2131232662;
    public static final int pacm_pairing_help_circle = 2131232663;
    public static final int pacm_parental_circle_primary = 2131232664;
    public static final int pacm_parental_circle_white = 2131232665;
    public static final int pacm_qr_frame = 2131232666;
    public static final int pacm_regen = 2131232667;
    public static final int pacm_regen_schauer = 2131232668;
    public static final int pacm_remote_control_back_button = 2131232669;
    public static final int pacm_remote_control_back_button_pressed = 2131232670;
    public static final int pacm_remote_control_back_button_selector = 2131232671;
    public static final int pacm_remote_control_background = 2131232672;
    public static final int pacm_remote_control_home_button = 2131232673;
    public static final int pacm_remote_control_home_button_pressed = 2131232674;
    public static final int pacm_remote_control_home_button_selector = 2131232675;
    public static final int pacm_remote_control_settings_button_background = 2131232676;
    public static final int pacm_remote_control_settings_button_background_pressed = 2131232677;
    public static final int pacm_remote_control_settings_button_background_selector = 2131232678;
    public static final int pacm_remote_control_settings_minus_button_selector = 2131232679;
    public static final int pacm_remote_control_settings_plus_button_selector = 2131232680;
    public static final int pacm_remote_control_settings_reading_light = 2131232681;
    public static final int pacm_remote_control_settings_reading_light_icon_selector = 2131232682;
    public static final int pacm_remote_control_settings_reading_light_selected = 2131232683;
    public static final int pacm_remote_control_touch_pad = 2131232684;
    public static final int pacm_remotecontrol_power = 2131232685;
    public static final int pacm_rounded_corner = 2131232686;
    public static final int pacm_schauer = 2131232687;
    public static final int pacm_schnee = 2131232688;
    public static final int pacm_scrim_bottom_1 = 2131232689;
    public static final int pacm_scrim_home_1 = 2131232690;
    public static final int pacm_scrim_top_1 = 2131232691;
    public static final int pacm_selected_item = 2131232692;
    public static final int pacm_selected_item_color = 2131232693;
    public static final int pacm_selected_item_dark = 2131232694;
    public static final int pacm_selected_item_white = 2131232696;
    public static final int pacm_selector_circle_black = 2131232697;
    public static final int pacm_selector_circle_white = 2131232698;
    public static final int pacm_selector_radial_black = 2131232699;
    public static final int pacm_selector_radial_white = 2131232700;
    public static final int pacm_shadow_bottom_1 = 2131232701;
    public static final int pacm_shadow_bottom_2 = 2131232702;
    public static final int pacm_shadow_bottom_4 = 2131232703;
    public static final int pacm_shadow_popover = 2131232704;
    public static final int pacm_shadow_top_1 = 2131232705;
    public static final int pacm_shadow_top_2 = 2131232706;
    public static final int pacm_shopping_cart_circle = 2131232707;
    public static final int pacm_sonnig = 2131232708;
    public static final int pacm_spruehregen = 2131232709;
    public static final int pacm_starker_regen = 2131232710;
    public static final int pacm_starker_regen_schauer = 2131232711;
    public static final int pacm_starker_schnee_regen = 2131232712;
    public static final int pacm_starker_schnee_regen_schauer = 2131232713;
    public static final int pacm_starker_schneefall = 2131232714;
    public static final int pacm_starker_spruehregen_gefrierend = 2131232715;
    public static final int pacm_starkes_gewitter = 2131232716;
    public static final int pacm_sync = 2131232717;
    public static final int pacm_synced = 2131232718;
    public static final int pacm_synced_failed = 2131232719;
    public static final int pacm_syncing_bottom = 2131232720;
    public static final int pacm_syncing_top = 2131232721;
    public static final int pacm_touchpad_icon = 2131232722;
    public static final int pacm_translate_icon = 2131232723;
    public static final int pacm_transparent = 2131232724;
    public static final int pacm_wolkig = 2131232725;
    /**
     * rounded_editable_text follows pacm_wolkig (2131232725) with 2131232780, a step of 55. That
     * closes the long consecutive pacm_ run, so from here on neighbouring values again differ by
     * varying amounts.
     */
    public static final int rounded_editable_text = 2131232780;
    /**
     * After a jump of 218 from rounded_editable_text, the six subcategory_ constants hold the
     * consecutive values 2131232998 to 2131233003. The jump and then the consecutive run show
     * again that spacing in one place predicts nothing about the next entry.
     */
    public static final int subcategory_audio_books = 2131232998;
    public static final int subcategory_kids = 2131232999;
    public static final int subcategory_movies = 2131233000;
    public static final int subcategory_my_music_planet = 2131233001;
    public static final int subcategory_quran = 2131233002;
    public static final int subcategory_tv_programs = 2131233003;
    public static final int test_level_drawable = 2131233022;
    public static final int tooltip_frame_dark = 2131233027;
    /**
     * The last and largest value in the table is 2131233028. It stays well below Integer.MAX_VALUE
     * (2147483647), so no constant here is negative, and none equals 0, the value Android uses to
     * mean no resource. A check against 0 can therefore never match any drawable listed here.
     */
    public static final int tooltip_frame_light = 2131233028;

    /**
     * Private and empty, so no code outside this class can create an instance, and there would be
     * nothing to hold anyway because every field is static. All access goes through the class
     * name, as in R$drawable.pacm_ic_close.
     */
    private R$drawable() {
    }
}
