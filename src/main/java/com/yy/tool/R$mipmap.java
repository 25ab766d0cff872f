/*
 * Maps each mipmap image name to the int resource ID that Android resource calls take to load that
 * image. The IDs share the 0x7f0d prefix and rise by one per entry in alphabetical name order, so
 * numbered image sets sit in runs of consecutive values. Callers pass these constants straight to
 * resource lookups, and nothing here holds state or needs any call order.
 */
package com.yy.tool;

/**
 * Final, with only a private constructor, so it can be neither instantiated nor subclassed. All
 * fields are static final int set from literals, so they are compile-time constants that Java
 * copies into every class using them. A changed value therefore reaches other code only when that
 * code is recompiled.
 */
public final class R$mipmap {
    /**
     * The IDs start at 0x7f0d0000 and go up by one per name in sort order. Adding or removing a
     * name shifts every later ID, so an ID stored outside the app could later point at a different
     * image.
     */
    public static final int ali_pay = 0x7f0d0000;
    public static final int app_close = 0x7f0d0001;
    public static final int app_icon_protractor = 0x7f0d0002;
    public static final int app_icon_ruler = 0x7f0d0003;
    public static final int app_icon_spirit_level = 0x7f0d0004;
    public static final int arrow = 0x7f0d0005;
    public static final int arrow_right = 0x7f0d0006;
    public static final int base_icon_close = 0x7f0d0007;
    public static final int bg_compass = 0x7f0d0008;
    public static final int bg_level = 0x7f0d0009;
    public static final int bg_login = 0x7f0d000a;
    public static final int bg_teenager_lock = 0x7f0d000b;
    public static final int bga_adapter_divider_bitmap = 0x7f0d000c;
    /**
     * The twelve zero-padded loading frames run without a gap from 0x7f0d000d to 0x7f0d0018. Frame
     * n therefore equals bga_refresh_loading01 plus n minus 1, and frame 05 gives 0x7f0d000d + 4 =
     * 0x7f0d0011. This arithmetic holds only while the two-digit padding keeps the names sorted in
     * frame order.
     */
    public static final int bga_refresh_loading01 = 0x7f0d000d;
    public static final int bga_refresh_loading02 = 0x7f0d000e;
    public static final int bga_refresh_loading03 = 0x7f0d000f;
    public static final int bga_refresh_loading04 = 0x7f0d0010;
    public static final int bga_refresh_loading05 = 0x7f0d0011;
    public static final int bga_refresh_loading06 = 0x7f0d0012;
    public static final int bga_refresh_loading07 = 0x7f0d0013;
    public static final int bga_refresh_loading08 = 0x7f0d0014;
    public static final int bga_refresh_loading09 = 0x7f0d0015;
    public static final int bga_refresh_loading10 = 0x7f0d0016;
    public static final int bga_refresh_loading11 = 0x7f0d0017;
    public static final int bga_refresh_loading12 = 0x7f0d0018;
    public static final int black_back = 0x7f0d0019;
    /**
     * Each _n name sorts directly before its _p partner, so within each pair (boy, choose, girl)
     * the _p ID is the _n ID plus one.
     */
    public static final int boy_n = 0x7f0d001a;
    public static final int boy_p = 0x7f0d001b;
    public static final int c_icon_down_arrow = 0x7f0d001c;
    public static final int choose_n = 0x7f0d001d;
    public static final int choose_p = 0x7f0d001e;
    public static final int close_preview = 0x7f0d001f;
    public static final int dialog_close = 0x7f0d0020;
    public static final int dialog_vip_bg = 0x7f0d0021;
    public static final int dlg_close = 0x7f0d0022;
    public static final int gg_back = 0x7f0d0023;
    public static final int girl_n = 0x7f0d0024;
    public static final int girl_p = 0x7f0d0025;
    public static final int head_default = 0x7f0d0026;
    public static final int ic_launcher = 0x7f0d0027;
    public static final int icon_address = 0x7f0d0028;
    /**
     * The nine amplitude images hold consecutive IDs from 0x7f0d0029 to 0x7f0d0031, so level k is
     * icon_amplitude_1 plus k minus 1, and level 9 gives 0x29 + 8 = 0x31. Because the numbers are
     * not padded, a name ending in _10 would sort between _1 and _2 and break this run.
     */
    public static final int icon_amplitude_1 = 0x7f0d0029;
    public static final int icon_amplitude_2 = 0x7f0d002a;
    public static final int icon_amplitude_3 = 0x7f0d002b;
    public static final int icon_amplitude_4 = 0x7f0d002c;
    public static final int icon_amplitude_5 = 0x7f0d002d;
    public static final int icon_amplitude_6 = 0x7f0d002e;
    public static final int icon_amplitude_7 = 0x7f0d002f;
    public static final int icon_amplitude_8 = 0x7f0d0030;
    public static final int icon_amplitude_9 = 0x7f0d0031;
    public static final int icon_arrow = 0x7f0d0032;
    public static final int icon_back = 0x7f0d0033;
    public static final int icon_back_black = 0x7f0d0034;
    public static final int icon_back_white = 0x7f0d0035;
    public static final int icon_call_us = 0x7f0d0036;
    public static final int icon_close = 0x7f0d0037;
    public static final int icon_dlg_close = 0x7f0d0038;
    public static final int icon_edit = 0x7f0d0039;
    public static final int icon_exit = 0x7f0d003a;
    public static final int icon_feedback = 0x7f0d003b;
    public static final int icon_locate = 0x7f0d003c;
    public static final int icon_logout = 0x7f0d003d;
    public static final int icon_more = 0x7f0d003e;
    public static final int icon_order_list = 0x7f0d003f;
    public static final int icon_other_phone = 0x7f0d0040;
    public static final int icon_pay_ali = 0x7f0d0041;
    public static final int icon_pay_ali_shop = 0x7f0d0042;
    public static final int icon_pay_n = 0x7f0d0043;
    public static final int icon_pay_p = 0x7f0d0044;
    public static final int icon_pay_wechat = 0x7f0d0045;
    public static final int icon_pay_wechat_shop = 0x7f0d0046;
    public static final int icon_paymode_default = 0x7f0d0047;
    public static final int icon_paymode_select = 0x7f0d0048;
    public static final int icon_phone = 0x7f0d0049;
    public static final int icon_plus = 0x7f0d004a;
    public static final int icon_privance = 0x7f0d004b;
    public static final int icon_qq = 0x7f0d004c;
    public static final int icon_record_toast_cancel = 0x7f0d004d;
    public static final int icon_record_toast_mike = 0x7f0d004e;
    public static final int icon_record_voice_to_short = 0x7f0d004f;
    public static final int icon_reduce = 0x7f0d0050;
    public static final int icon_reduce_enable = 0x7f0d0051;
    public static final int icon_search = 0x7f0d0052;
    public static final int icon_service = 0x7f0d0053;
    public static final int icon_setting = 0x7f0d0054;
    public static final int icon_sys_msg = 0x7f0d0055;
    /**
     * Each numbered tab has a default and a selected image, and selected always sorts directly
     * after default. Tab 3, for example, gets 0x7f0d005a and 0x7f0d005b, so tab k's default ID is
     * icon_tab1_default plus 2 times (k minus 1).
     */
    public static final int icon_tab1_default = 0x7f0d0056;
    public static final int icon_tab1_selected = 0x7f0d0057;
    public static final int icon_tab2_default = 0x7f0d0058;
    public static final int icon_tab2_selected = 0x7f0d0059;
    public static final int icon_tab3_default = 0x7f0d005a;
    public static final int icon_tab3_selected = 0x7f0d005b;
    public static final int icon_tab4_default = 0x7f0d005c;
    public static final int icon_tab4_selected = 0x7f0d005d;
    public static final int icon_tab5_default = 0x7f0d005e;
    public static final int icon_tab5_selected = 0x7f0d005f;
    /**
     * The named tabs follow the same default-then-selected pairing as the numbered ones. They come
     * after tab5 because their names sort later.
     */
    public static final int icon_tab_calendar_default = 0x7f0d0060;
    public static final int icon_tab_calendar_selected = 0x7f0d0061;
    public static final int icon_tab_match_default = 0x7f0d0062;
    public static final int icon_tab_match_selected = 0x7f0d0063;
    public static final int icon_tab_msg_default = 0x7f0d0064;
    public static final int icon_tab_msg_selected = 0x7f0d0065;
    public static final int icon_tab_tool_default = 0x7f0d0066;
    public static final int icon_tab_tool_selected = 0x7f0d0067;
    public static final int icon_tab_video_defaudlt = 0x7f0d0068;
    public static final int icon_tab_video_selected = 0x7f0d0069;
    public static final int icon_tip = 0x7f0d006a;
    public static final int icon_user = 0x7f0d006b;
    public static final int icon_version = 0x7f0d006c;
    public static final int icon_vip = 0x7f0d006d;
    public static final int icon_wx = 0x7f0d006e;
    /**
     * img1 to img4 are consecutive, from 0x7f0d006f to 0x7f0d0072.
     */
    public static final int img1 = 0x7f0d006f;
    public static final int img2 = 0x7f0d0070;
    public static final int img3 = 0x7f0d0071;
    public static final int img4 = 0x7f0d0072;
    public static final int img_back = 0x7f0d0073;
    public static final int img_compass = 0x7f0d0074;
    public static final int img_confirm = 0x7f0d0075;
    public static final int img_level = 0x7f0d0076;
    public static final int img_login = 0x7f0d0077;
    public static final int img_mine = 0x7f0d0078;
    public static final int img_more = 0x7f0d0079;
    public static final int l_bg_login = 0x7f0d007a;
    public static final int l_icon_other = 0x7f0d007b;
    public static final int l_icon_phone = 0x7f0d007c;
    public static final int l_icon_qq = 0x7f0d007d;
    public static final int l_icon_wx = 0x7f0d007e;
    public static final int logo = 0x7f0d007f;
    public static final int make_friend = 0x7f0d0080;
    public static final int make_friend_close = 0x7f0d0081;
    public static final int make_friend_next = 0x7f0d0082;
    public static final int make_friends_tip = 0x7f0d0083;
    public static final int message_can_send = 0x7f0d0084;
    public static final int message_normal_send = 0x7f0d0085;
    public static final int message_pic = 0x7f0d0086;
    public static final int message_voice = 0x7f0d0087;
    public static final int more = 0x7f0d0088;
    public static final int no_msg = 0x7f0d0089;
    public static final int pay_next = 0x7f0d008a;
    public static final int pay_type_select = 0x7f0d008b;
    public static final int pay_type_unselect = 0x7f0d008c;
    public static final int refresh_center = 0x7f0d008d;
    public static final int refresh_head_arrow = 0x7f0d008e;
    public static final int refresh_topic = 0x7f0d008f;
    public static final int release_topic = 0x7f0d0090;
    public static final int say_hello = 0x7f0d0091;
    public static final int topic_boy = 0x7f0d0092;
    public static final int topic_girl = 0x7f0d0093;
    public static final int topic_user = 0x7f0d0094;
    /**
     * The v_ names sort after topic_ and before vip_, so they take the range 0x7f0d0095 to
     * 0x7f0d00a1.
     */
    public static final int v_bg_seven = 0x7f0d0095;
    public static final int v_four_play = 0x7f0d0096;
    public static final int v_icon_fg_one_hot_video = 0x7f0d0097;
    public static final int v_icon_fg_one_new_video = 0x7f0d0098;
    public static final int v_icon_fg_one_top_left_play = 0x7f0d0099;
    public static final int v_icon_fg_one_welecom_video = 0x7f0d009a;
    public static final int v_load_err = 0x7f0d009b;
    public static final int v_report = 0x7f0d009c;
    public static final int v_seven_play = 0x7f0d009d;
    public static final int v_seven_refresh = 0x7f0d009e;
    public static final int v_six_play = 0x7f0d009f;
    public static final int v_six_tip = 0x7f0d00a0;
    public static final int v_two_play = 0x7f0d00a1;
    public static final int vip_album = 0x7f0d00a2;
    public static final int vip_chat = 0x7f0d00a3;
    public static final int vip_coin = 0x7f0d00a4;
    public static final int vip_phone = 0x7f0d00a5;
    public static final int vip_small_tip = 0x7f0d00a6;
    public static final int vip_top = 0x7f0d00a7;
    public static final int vip_video = 0x7f0d00a8;
    public static final int wechat_pay = 0x7f0d00a9;
    /**
     * This is the last and highest mipmap ID, 0x7f0d00aa, which makes 0xaa + 1 = 171 entries in
     * all.
     */
    public static final int white_close = 0x7f0d00aa;

    /**
     * The private constructor blocks instantiation, so the class is only a holder for constants.
     */
    private R$mipmap() {}
}
