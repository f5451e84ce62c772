package com.brabelix.evdalin.sdklib;

public final class R {

    public static final class drawable {
        public static final int background_div = 2130837504;
        public static final int background_div_bg = 2130837505;
        public static final int btn_back_up = 2130837506;
        public static final int button_bg = 2130837507;
        public static final int dialog_bg_click = 2130837508;
        public static final int dialog_bg_normal = 2130837509;
        public static final int dialog_button_colorlist = 2130837510;
        public static final int dialog_button_submit = 2130837511;
        public static final int dialog_cut_line = 2130837512;
        public static final int dialog_split_h = 2130837513;
        public static final int dialog_split_v = 2130837514;
        public static final int icon_9you = 2130837516;
        public static final int icon_dianxin = 2130837517;
        public static final int icon_junwang = 2130837518;
        public static final int icon_juren = 2130837519;
        public static final int icon_liantong = 2130837520;
        public static final int icon_logo = 2130837521;
        public static final int icon_qq = 2130837522;
        public static final int icon_snda = 2130837523;
        public static final int icon_sohu = 2130837524;
        public static final int icon_tianhong = 2130837525;
        public static final int icon_tianxia = 2130837526;
        public static final int icon_wangyi = 2130837527;
        public static final int icon_wanmei = 2130837528;
        public static final int icon_yidong = 2130837529;
        public static final int icon_yinlian = 2130837530;
        public static final int icon_zhifubao = 2130837531;
        public static final int icon_zhongyou = 2130837532;
        public static final int popup_bg = 2130837533;
        public static final int refresh = 2130837534;
        public static final int refresh_button = 2130837535;
        public static final int refresh_push = 2130837536;
        public static final int title = 2130837537;
        public static final int title_background = 2130837538;
        public static final int zhifuzhongxin = 2130837539;
    }

    public static final class string {
        public static final int action_buy = 2131034127;
        public static final int action_sign_in_register = 2131034117;
        public static final int action_sign_in_short = 2131034118;
        public static final int app_name = 2131034112;
        public static final int confirm_title = 2131034146;
        public static final int content_description_icon = 2131034149;
        public static final int ensure = 2131034147;
        public static final int error_field_required = 2131034129;
        public static final int login_progress_signing_in = 2131034119;
        public static final int order_progress_creating_in = 2131034128;
        public static final int prompt_email = 2131034114;
        public static final int prompt_extrainfo = 2131034126;
        public static final int prompt_game_roleid = 2131034123;
        public static final int prompt_game_serverid = 2131034124;
        public static final int prompt_order_money = 2131034121;
        public static final int prompt_password = 2131034115;
        public static final int prompt_product_name = 2131034122;
        public static final int prompt_product_price = 2131034125;
        public static final int prompt_select_paytype = 2131034116;
        public static final int prompt_sign_username = 2131034120;
        public static final int prompt_type_dianxin = 2131034134;
        public static final int prompt_type_jiuyou = 2131034142;
        public static final int prompt_type_junwang = 2131034141;
        public static final int prompt_type_liantong = 2131034133;
        public static final int prompt_type_qq = 2131034135;
        public static final int prompt_type_shenda = 2131034136;
        public static final int prompt_type_souhu = 2131034138;
        public static final int prompt_type_tianhong = 2131034145;
        public static final int prompt_type_tianxia = 2131034143;
        public static final int prompt_type_wangyi = 2131034137;
        public static final int prompt_type_wanmei = 2131034140;
        public static final int prompt_type_yeepay = 2131034131;
        public static final int prompt_type_yidong = 2131034132;
        public static final int prompt_type_zfb = 2131034130;
        public static final int prompt_type_zhentu = 2131034139;
        public static final int prompt_type_zhongyou = 2131034144;
        public static final int prompt_username = 2131034113;
        public static final int refresh = 2131034150;
        public static final int cancel = 2131034148;
        public static final int redo = 2131034156;
        public static final int download_fail = 2131034153;
        public static final int install_msp = 2131034157;
        public static final int cancel_install_alipay = 2131034155;
        public static final int cancel_install_msp = 2131034154;
        public static final int install_alipay = 2131034158;
        public static final int download = 2131034152;
        public static final int processing = 2131034151;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int DefaultFormContainer = 2131099650;
        public static final int LoginFormContainer = 2131099651;
        public static final int flow_test_pay_textview = 2131099652;
        public static final int flow_test_pay_layout = 2131099653;
        public static final int AlertDialog = 2131099654;
    }

    public static final class layout {
        public static final int activity_login = 2130903040;
        public static final int activity_login_diy = 2130903041;
        public static final int activity_order = 2130903042;
        public static final int activity_paytype_list = 2130903043;
        public static final int activity_webview = 2130903044;
        public static final int alipay = 2130903045;
        public static final int alipay_title = 2130903046;
        public static final int dialog_alert = 2130903047;
        public static final int title_pay = 2130903048;
    }

    public static final class id {
        public static final int order_status = 2131165215;
        public static final int order_status_message = 2131165216;
        public static final int order_form = 2131165217;
        public static final int game_roleid = 2131165218;
        public static final int game_serverid = 2131165219;
        public static final int product_price = 2131165220;
        public static final int product_name = 2131165221;
        public static final int extrainfo = 2131165222;
        public static final int btn_buy = 2131165223;
        public static final int scrollView = 2131165224;
        public static final int webview = 2131165225;
        public static final int mainView = 2131165226;
        public static final int webView = 2131165227;
        public static final int AlipayTitle = 2131165228;
        public static final int btn_refresh = 2131165229;
        public static final int dialog_title = 2131165230;
        public static final int dialog_divider = 2131165231;
        public static final int dialog_message = 2131165232;
        public static final int dialog_content_view = 2131165233;
        public static final int dialog_button_group = 2131165234;
        public static final int left_button = 2131165235;
        public static final int dialog_split_v = 2131165236;
        public static final int right_button = 2131165237;
        public static final int btn_closepay = 2131165238;
        public static final int login_status = 2131165184;
        public static final int login_status_message = 2131165185;
        public static final int login_form = 2131165186;
        public static final int username = 2131165187;
        public static final int password = 2131165188;
        public static final int login = 2131165189;
        public static final int sign_in_button = 2131165190;
        public static final int txt_prompt_username = 2131165191;
        public static final int txt_username = 2131165192;
        public static final int txt_prompt_money = 2131165193;
        public static final int txt_money = 2131165194;
        public static final int txt_prompt_productname = 2131165195;
        public static final int txt_product_name = 2131165196;
        public static final int paytype_list = 2131165197;
        public static final int txt_prompt_select_paytype = 2131165198;
        public static final int btn_pay_by_zhifubao = 2131165199;
        public static final int btn_pay_by_yinlian = 2131165200;
        public static final int btn_pay_by_yidong = 2131165201;
        public static final int btn_pay_by_liantong = 2131165202;
        public static final int btn_pay_by_dianxin = 2131165203;
        public static final int btn_pay_by_qq = 2131165204;
        public static final int btn_pay_by_shenda = 2131165205;
        public static final int btn_pay_by_wangyi = 2131165206;
        public static final int btn_pay_by_souhu = 2131165207;
        public static final int btn_pay_by_zhentu = 2131165208;
        public static final int btn_pay_by_wanmei = 2131165209;
        public static final int btn_pay_by_junwang = 2131165210;
        public static final int btn_pay_by_jiuyou = 2131165211;
        public static final int btn_pay_by_tianxia = 2131165212;
        public static final int btn_pay_by_zhongyou = 2131165213;
        public static final int btn_pay_by_tianhong = 2131165214;
    }

    public static final class color {
        public static final int TextColorBlack = 2130968576;
        public static final int TextColorWhite = 2130968577;
        public static final int TextColorGray = 2130968578;
        public static final int ToastBgColor = 2130968579;
        public static final int btnColor = 2130968580;
        public static final int textColorforItemTitle = 2130968581;
        public static final int secondbtntextColor = 2130968582;
        public static final int textColorforCheckBox = 2130968583;
        public static final int bgColor = 2130968584;
        public static final int downLoadTextNomal = 2130968585;
        public static final int downLoadTextPressed = 2130968586;
        public static final int downLoadBackNomal = 2130968587;
        public static final int downLoadBackFocus = 2130968588;
        public static final int downLoadBackPressed = 2130968589;
        public static final int dialog_tiltle_blue = 2130968590;
    }
}
