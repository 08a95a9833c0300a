package com.jalravel.yunyou;

public final class R {
    public static final class anim {
        public static final int in_from_left = 2130968576;
        public static final int in_from_right = 2130968577;
        public static final int out_to_left = 2130968578;
        public static final int out_to_right = 2130968579;
    }
    public static final class array {
        public static final int every_week = 2131034112;
        public static final int mode = 2131034113;
        public static final int normal_email_register = 2131034114;
        public static final int normal_phone_register = 2131034115;
        public static final int phone_email_register = 2131034116;
        public static final int register = 2131034117;
        public static final int spinner_forget = 2131034118;
        public static final int week = 2131034119;
    }
    public static final class attr {
        public static final int border_inside_color = 2130772023;
        public static final int border_outside_color = 2130772024;
        public static final int border_thickness = 2130772022;
        public static final int circleColor = 2130771975;
        public static final int gif = 2130771977;
        public static final int gifViewStyle = 2130771976;
        public static final int hasShadow = 2130772018;
        public static final int isClockwise = 2130771974;
        public static final int isOpened = 2130772021;
        public static final int kswAnimationDuration = 2130772012;
        public static final int kswAutoAdjustTextPosition = 2130772017;
        public static final int kswBackColor = 2130772009;
        public static final int kswBackDrawable = 2130772008;
        public static final int kswBackMeasureRatio = 2130772011;
        public static final int kswBackRadius = 2130772007;
        public static final int kswFadeBack = 2130772010;
        public static final int kswTextMarginH = 2130772016;
        public static final int kswTextOff = 2130772015;
        public static final int kswTextOn = 2130772014;
        public static final int kswThumbColor = 2130771998;
        public static final int kswThumbDrawable = 2130771997;
        public static final int kswThumbHeight = 2130772005;
        public static final int kswThumbMargin = 2130771999;
        public static final int kswThumbMarginBottom = 2130772001;
        public static final int kswThumbMarginLeft = 2130772002;
        public static final int kswThumbMarginRight = 2130772003;
        public static final int kswThumbMarginTop = 2130772000;
        public static final int kswThumbRadius = 2130772006;
        public static final int kswThumbWidth = 2130772004;
        public static final int kswTintColor = 2130772013;
        public static final int max = 2130771993;
        public static final int max1 = 2130771982;
        public static final int maxRadius = 2130771971;
        public static final int minRadius = 2130771972;
        public static final int numOfCircles = 2130771970;
        public static final int paused = 2130771978;
        public static final int primaryColor = 2130772019;
        public static final int primaryColorDark = 2130772020;
        public static final int progress = 2130771981;
        public static final int progress_circle_radius = 2130771987;
        public static final int progress_fill_mode = 2130771989;
        public static final int progress_reached_color = 2130771984;
        public static final int progress_text_color = 2130771986;
        public static final int progress_text_size = 2130771985;
        public static final int progress_text_visibility = 2130771988;
        public static final int progress_unreached_color = 2130771983;
        public static final int rotateSpeedInMillis = 2130771973;
        public static final int roundColor = 2130771990;
        public static final int roundProgressColor = 2130771991;
        public static final int roundWidth = 2130771992;
        public static final int style = 2130771996;
        public static final int text = 2130771994;
        public static final int textBackground = 2130771979;
        public static final int textColor = 2130771968;
        public static final int textIsDisplayable = 2130771995;
        public static final int textOrientation = 2130771980;
        public static final int textSize = 2130771969;
    }
    public static final class color {
        public static final int add_success = 2131230720;
        public static final int alert_blue = 2131230721;
        public static final int alert_color = 2131230722;
        public static final int back_gray = 2131230723;
        public static final int background_color = 2131230724;
        public static final int background_gray = 2131230725;
        public static final int background_light_gray = 2131230726;
        public static final int backwhrite = 2131230727;
        public static final int black = 2131230728;
        public static final int blue = 2131230729;
        public static final int blue_91 = 2131230730;
        public static final int blue_title = 2131230731;
        public static final int border_color = 2131230732;
        public static final int circle1 = 2131230733;
        public static final int circle2 = 2131230734;
        public static final int circle3 = 2131230735;
        public static final int circle_border = 2131230736;
        public static final int config_progressview_color = 2131230737;
        public static final int configprogress = 2131230738;
        public static final int device_control_background = 2131230739;
        public static final int edit_color = 2131230740;
        public static final int floralwhite = 2131230741;
        public static final int gifview_background = 2131230742;
        public static final int gray = 2131230743;
        public static final int gray_49 = 2131230744;
        public static final int gray_e2 = 2131230745;
        public static final int hint_color = 2131230746;
        public static final int holo_gray_light = 2131230747;
        public static final int image_background = 2131230748;
        public static final int line_color = 2131230749;
        public static final int line_gray = 2131230750;
        public static final int more = 2131230751;
        public static final int progress_background = 2131230752;
        public static final int roundcolor = 2131230753;
        public static final int sample_deploy = 2131230754;
        public static final int state_off = 2131230755;
        public static final int state_on = 2131230756;
        public static final int tanks_background = 2131230757;
        public static final int tanks_text_color = 2131230758;
        public static final int tankscolor = 2131230759;
        public static final int text_background = 2131230760;
        public static final int text_blue = 2131230761;
        public static final int text_color = 2131230762;
        public static final int text_color3 = 2131230763;
        public static final int text_color4 = 2131230764;
        public static final int text_color_gray = 2131230765;
        public static final int text_gray = 2131230766;
        public static final int text_gray_light = 2131230767;
        public static final int text_state = 2131230768;
        public static final int title_gray = 2131230769;
        public static final int tomato = 2131230770;
        public static final int transparent_half = 2131230771;
        public static final int unbind = 2131230772;
        public static final int value_bule = 2131230773;
        public static final int verticalprogress = 2131230774;
        public static final int white = 2131230775;
        public static final int yellow = 2131230776;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296256;
        public static final int activity_vertical_margin = 2131296257;
        public static final int item_cmd = 2131296258;
        public static final int item_deivce_height = 2131296259;
        public static final int item_height = 2131296260;
        public static final int item_title_height = 2131296261;
        public static final int item_wifi_height = 2131296262;
        public static final int thumnail_default_height = 2131296263;
        public static final int thumnail_default_width = 2131296264;
        public static final int title_height = 2131296265;
        public static final int title_size = 2131296266;
    }
    public static final class drawable {
        public static final int about_logo = 2130837504;
        public static final int add = 2130837505;
        public static final int add_failure = 2130837506;
        public static final int add_success = 2130837507;
        public static final int alert_bottom_left_shape = 2130837508;
        public static final int alert_bottom_left_shape_gray = 2130837509;
        public static final int alert_bottom_right_shape = 2130837510;
        public static final int alert_bottom_right_shape_gray = 2130837511;
        public static final int alert_bottom_shape = 2130837512;
        public static final int alert_shape = 2130837513;
        public static final int alert_top_shape = 2130837514;
        public static final int alert_top_shape_gray = 2130837515;
        public static final int back_bt_ = 2130837516;
        public static final int background = 2130837517;
        public static final int baojing_off = 2130837518;
        public static final int baojing_on = 2130837519;
        public static final int border_about_content = 2130837520;
        public static final int border_input_box = 2130837521;
        public static final int border_layer_list = 2130837522;
        public static final int btn_click_black_havebackground = 2130837523;
        public static final int btn_click_red_havebackground = 2130837524;
        public static final int btn_next_shape_gray = 2130837525;
        public static final int btn_normal = 2130837526;
        public static final int btn_press = 2130837527;
        public static final int btn_selec = 2130837528;
        public static final int button_blue_long = 2130837529;
        public static final int button_leftdown_off = 2130837530;
        public static final int button_leftdown_on = 2130837531;
        public static final int button_leftup_off = 2130837532;
        public static final int button_leftup_on = 2130837533;
        public static final int button_more = 2130837534;
        public static final int button_not_sure = 2130837535;
        public static final int button_off = 2130837536;
        public static final int button_on = 2130837537;
        public static final int button_rightdown_off = 2130837538;
        public static final int button_rightdown_on = 2130837539;
        public static final int button_rightup_off = 2130837540;
        public static final int button_rightup_on = 2130837541;
        public static final int button_shape = 2130837542;
        public static final int button_sure = 2130837543;
        public static final int checkbox_device_selector = 2130837544;
        public static final int checkbox_hook_selector = 2130837545;
        public static final int checkbox_laws_selector = 2130837546;
        public static final int checkmark = 2130837547;
        public static final int circle = 2130837548;
        public static final int circle_image_shape = 2130837549;
        public static final int circle_image_shape_white = 2130837550;
        public static final int colorcircular = 2130837551;
        public static final int colours = 2130837552;
        public static final int coming_soon = 2130837553;
        public static final int config_airlink_tips = 2130837554;
        public static final int config_choose_wifi_tips = 2130837555;
        public static final int config_help_button = 2130837556;
        public static final int config_softap_tips = 2130837557;
        public static final int config_wifi_icon = 2130837558;
        public static final int deblocking = 2130837559;
        public static final int delete = 2130837560;
        public static final int device_icon_grey_pk = 2130837561;
        public static final int device_icon_grey_pk_not = 2130837562;
        public static final int device_icon_light_pk = 2130837563;
        public static final int device_icon_light_pk_not = 2130837564;
        public static final int device_switch = 2130837565;
        public static final int devicelist_item_selector = 2130837566;
        public static final int devicelist_mydevice_off = 2130837567;
        public static final int devicelist_mydevice_on = 2130837568;
        public static final int devicelist_user_off = 2130837569;
        public static final int devicelist_user_on = 2130837570;
        public static final int down_arrow = 2130837571;
        public static final int draw = 2130837572;
        public static final int edit = 2130837573;
        public static final int edittext_normal = 2130837574;
        public static final int experience_center_icon = 2130837575;
        public static final int feedback_icon = 2130837576;
        public static final int gateway_add_button = 2130837577;
        public static final int gethome = 2130837578;
        public static final int gethome_cancel = 2130837579;
        public static final int gethome_delete = 2130837580;
        public static final int gethome_onclike = 2130837581;
        public static final int getup = 2130837582;
        public static final int getup_cancel = 2130837583;
        public static final int getup_delete = 2130837584;
        public static final int getup_onclike = 2130837585;
        public static final int gizwitslogo = 2130837586;
        public static final int gray_thumb = 2130837587;
        public static final int gray_track = 2130837588;
        public static final int green_thumb = 2130837589;
        public static final int green_track = 2130837590;
        public static final int hex_off = 2130837591;
        public static final int hex_on = 2130837592;
        public static final int ic_launcher = 2130837593;
        public static final int icon = 2130837594;
        public static final int img_bg_shape = 2130837595;
        public static final int img_bg_shape_white = 2130837596;
        public static final int info_edit = 2130837597;
        public static final int info_edit_cancel = 2130837598;
        public static final int launch = 2130837599;
        public static final int launch_logo = 2130837600;
        public static final int launchimage = 2130837601;
        public static final int leave = 2130837602;
        public static final int leave_cancel = 2130837603;
        public static final int leave_delete = 2130837604;
        public static final int leave_onclike = 2130837605;
        public static final int left_more = 2130837606;
        public static final int light_light_high_icon = 2130837607;
        public static final int light_light_low_icon = 2130837608;
        public static final int light_off = 2130837609;
        public static final int light_off_not = 2130837610;
        public static final int light_on = 2130837611;
        public static final int light_on_not = 2130837612;
        public static final int light_saturation_high_icon = 2130837613;
        public static final int light_saturation_low_icon = 2130837614;
        public static final int list_selector = 2130837615;
        public static final int lock = 2130837616;
        public static final int login_password = 2130837617;
        public static final int modulemall_icon = 2130837618;
        public static final int more = 2130837619;
        public static final int move = 2130837620;
        public static final int new_cancel = 2130837621;
        public static final int new_delete = 2130837622;
        public static final int new_onclike = 2130837623;
        public static final int newscene = 2130837624;
        public static final int not_edit = 2130837625;
        public static final int ori = 2130837626;
        public static final int otafalse = 2130837627;
        public static final int otatrue = 2130837628;
        public static final int page_back_button = 2130837629;
        public static final int password_hide = 2130837630;
        public static final int password_show = 2130837631;
        public static final int personal_about_icon = 2130837632;
        public static final int personal_sharing_icon = 2130837633;
        public static final int personal_usermanger_icon = 2130837634;
        public static final int progress1 = 2130837635;
        public static final int qr_code = 2130837636;
        public static final int qrcode_back_button = 2130837637;
        public static final int qrcode_scan_frame = 2130837638;
        public static final int qrcode_scan_line = 2130837639;
        public static final int redoval = 2130837640;
        public static final int right_icon = 2130837641;
        public static final int roller = 2130837642;
        public static final int round_dot = 2130837643;
        public static final int rounded_edittext = 2130837644;
        public static final int select = 2130837645;
        public static final int send = 2130837646;
        public static final int shape_button = 2130837647;
        public static final int shape_button2 = 2130837648;
        public static final int shape_dialog_bg = 2130837649;
        public static final int shape_loading_dialog_bg = 2130837650;
        public static final int sharing_user_icon = 2130837651;
        public static final int sleep = 2130837652;
        public static final int sleep_cancel = 2130837653;
        public static final int sleep_delete = 2130837654;
        public static final int sleep_onclike = 2130837655;
        public static final int splashbackgroud = 2130837656;
        public static final int stand_alone_deployme_icon = 2130837657;
        public static final int statement = 2130837658;
        public static final int sub = 2130837659;
        public static final int switcher = 2130837660;
        public static final int tabbar_messages = 2130837661;
        public static final int tabbar_messages_grey = 2130837662;
        public static final int tabbar_messages_light = 2130837663;
        public static final int tabbar_mydevice = 2130837664;
        public static final int tabbar_mydevice_grey = 2130837665;
        public static final int tabbar_mydevice_light = 2130837666;
        public static final int tabbar_personal = 2130837667;
        public static final int tabbar_personal_grey = 2130837668;
        public static final int tabbar_personal_grey_light = 2130837669;
        public static final int tabbarshawdow = 2130837670;
        public static final int tanks_circle1 = 2130837671;
        public static final int tanks_circle2 = 2130837672;
        public static final int tanks_circle3 = 2130837673;
        public static final int test_comd1_light_sewen_bg2 = 2130837674;
        public static final int text_backgroud = 2130837675;
        public static final int thumb = 2130837676;
        public static final int track = 2130837677;
        public static final int txt_delete_btn = 2130837678;
        public static final int umeng_update_close_bg_tap = 2130837679;
        public static final int unselected = 2130837680;
        public static final int user_login_logo = 2130837681;
        public static final int user_login_qq = 2130837682;
        public static final int user_login_wechat = 2130837683;
        public static final int video = 2130837684;
        public static final int vir = 2130837685;
        public static final int warm = 2130837686;
    }
    public static final class id {
        public static final int FILL = 2131361810;
        public static final int SSID_text = 2131361990;
        public static final int STROKE = 2131361811;
        public static final int accept = 2131362193;
        public static final int action_device_hardwareinfo = 2131362243;
        public static final int action_send = 2131362252;
        public static final int add = 2131362249;
        public static final int addshared = 2131362005;
        public static final int addsubdevice = 2131362239;
        public static final int addsubdevicelist = 2131362250;
        public static final int airlink_config = 2131362247;
        public static final int api = 2131361870;
        public static final int appCode = 2131361918;
        public static final int appid = 2131361873;
        public static final int appsecret = 2131361874;
        public static final int auto_focus = 2131361792;
        public static final int besure = 2131362065;
        public static final int bitmap_splash = 2131362236;
        public static final int bitmap_splash1 = 2131362237;
        public static final int blurCirclr1 = 2131361864;
        public static final int blurCirclr2 = 2131361867;
        public static final int bottom = 2131361804;
        public static final int bottomtext = 2131362013;
        public static final int btnAdd = 2131361815;
        public static final int btnAgain = 2131361957;
        public static final int btnConfrim = 2131361877;
        public static final int btnDelete = 2131362209;
        public static final int btnLogin = 2131361914;
        public static final int btnNext = 2131361813;
        public static final int btnNoDevice = 2131361962;
        public static final int btnOk = 2131361981;
        public static final int btnReset = 2131361977;
        public static final int btnReturn = 2131361986;
        public static final int btnRrgister = 2131361984;
        public static final int btnSure = 2131362159;
        public static final int btn_back = 2131361910;
        public static final int btn_cancel = 2131361942;
        public static final int bushu = 2131361987;
        public static final int buttionline = 2131362192;
        public static final int button = 2131362022;
        public static final int cancel = 2131362003;
        public static final int capture_container = 2131361933;
        public static final int capture_crop_view = 2131361935;
        public static final int capture_preview = 2131361932;
        public static final int capture_scan_line = 2131361936;
        public static final int cbDevice = 2131362220;
        public static final int cbLaws = 2131361928;
        public static final int cbSelect = 2131362127;
        public static final int ccsb = 2131362076;
        public static final int center_control = 2131362233;
        public static final int changeuserpassword = 2131362025;
        public static final int circle1 = 2131362095;
        public static final int circle2 = 2131362096;
        public static final int circle3 = 2131362097;
        public static final int circle4 = 2131362125;
        public static final int clearview = 2131362151;
        public static final int concheck = 2131361951;
        public static final int confirm = 2131362238;
        public static final int confrimpass = 2131361950;
        public static final int cursor = 2131361856;
        public static final int custom = 2131361866;
        public static final int day = 2131362055;
        public static final int decode = 2131361793;
        public static final int decode_failed = 2131361794;
        public static final int decode_succeeded = 2131361795;
        public static final int delete1 = 2131362196;
        public static final int delete2 = 2131361897;
        public static final int delete2name = 2131362188;
        public static final int delete3 = 2131362189;
        public static final int delete3name = 2131362190;
        public static final int device_alias = 2131362063;
        public static final int devicefirm = 2131361828;
        public static final int devicefirm1 = 2131361833;
        public static final int deviceinfo = 2131362155;
        public static final int devicelist = 2131361908;
        public static final int deviceshared = 2131361978;
        public static final int devicetwoshared = 2131362179;
        public static final int dialog_name = 2131362142;
        public static final int dialog_progressBar = 2131362156;
        public static final int diss = 2131362143;
        public static final int edt_info = 2131362039;
        public static final int encode_failed = 2131361796;
        public static final int encode_succeeded = 2131361797;
        public static final int etCode = 2131361973;
        public static final int etConfirmPsw = 2131361976;
        public static final int etName = 2131361969;
        public static final int etProductKey = 2131362206;
        public static final int etProductSecret = 2131362207;
        public static final int etPsw = 2131361927;
        public static final int etReception = 2131361861;
        public static final int etSSID = 2131361924;
        public static final int etSceneName = 2131361899;
        public static final int etSend = 2131361860;
        public static final int etSendHex = 2131361859;
        public static final int get_device_thing = 2131362241;
        public static final int gizwitsmes = 2131361979;
        public static final int gosdevicename = 2131362198;
        public static final int head_container = 2131362223;
        public static final int hour = 2131362066;
        public static final int icBoundDevices = 2131361964;
        public static final int icDeviceList = 2131362060;
        public static final int icFoundDevices = 2131361965;
        public static final int icGroupList = 2131362061;
        public static final int id_swipe_ly = 2131361907;
        public static final int id_swipe_ly1 = 2131361959;
        public static final int image = 2131361824;
        public static final int imageView = 2131362030;
        public static final int imageView1 = 2131361915;
        public static final int imageView2 = 2131361952;
        public static final int imageView3 = 2131361953;
        public static final int image_view = 2131362226;
        public static final int img1 = 2131361845;
        public static final int img2 = 2131361848;
        public static final int img3 = 2131361851;
        public static final int img4 = 2131361854;
        public static final int imgLeft = 2131362169;
        public static final int imgNoDevice = 2131361961;
        public static final int imgRight = 2131362171;
        public static final int imgWiFiList = 2131361926;
        public static final int img_list_item = 2131362210;
        public static final int img_wifi = 2131361823;
        public static final int invisible = 2131361806;
        public static final int ischecked = 2131361827;
        public static final int ischecked1 = 2131361832;
        public static final int ischecked2 = 2131362123;
        public static final int ischecked3 = 2131362124;
        public static final int ischecked4 = 2131362126;
        public static final int ivAlarm = 2131362109;
        public static final int ivBottom = 2131361939;
        public static final int ivByMonth = 2131361839;
        public static final int ivByWeek = 2131361837;
        public static final int ivChoosed = 2131362200;
        public static final int ivCustom = 2131362051;
        public static final int ivDay = 2131362222;
        public static final int ivEveryDay = 2131362044;
        public static final int ivHex = 2131361858;
        public static final int ivLaunchLogo = 2131362007;
        public static final int ivLeft = 2131361940;
        public static final int ivLine = 2131362160;
        public static final int ivLock = 2131362087;
        public static final int ivOff = 2131362116;
        public static final int ivOn = 2131362113;
        public static final int ivOne = 2131362042;
        public static final int ivPush = 2131361868;
        public static final int ivReady = 2131361968;
        public static final int ivRight = 2131361941;
        public static final int ivSecneIcon = 2131361898;
        public static final int ivSwitch = 2131362079;
        public static final int ivSwitch1 = 2131362084;
        public static final int ivTop = 2131361938;
        public static final int ivWeekend = 2131362048;
        public static final int ivWorkingDay = 2131362046;
        public static final int iv_return = 2131361943;
        public static final int ivcolor = 2131362078;
        public static final int ivsuccess = 2131362130;
        public static final int launch_product_query = 2131361798;
        public static final int linearLayout = 2131362101;
        public static final int linearLayout1 = 2131361843;
        public static final int linearLayout2 = 2131361946;
        public static final int linearLayout3 = 2131361949;
        public static final int linearLayout4 = 2131361975;
        public static final int list_view = 2131361954;
        public static final int llALL = 2131362058;
        public static final int llAPP = 2131361916;
        public static final int llAbout = 2131361922;
        public static final int llActionModule = 2131362166;
        public static final int llAdd = 2131362036;
        public static final int llAddAction = 2131361904;
        public static final int llAddDelayed = 2131361905;
        public static final int llAddShared = 2131362004;
        public static final int llAirlink = 2131362146;
        public static final int llAll = 2131362074;
        public static final int llApplicationInfo = 2131361872;
        public static final int llCenter = 2131361934;
        public static final int llCode = 2131361972;
        public static final int llCommon = 2131361862;
        public static final int llCustom = 2131361865;
        public static final int llDependentTask = 2131362135;
        public static final int llEdit = 2131361901;
        public static final int llHaveNotDevice = 2131362232;
        public static final int llHex = 2131361857;
        public static final int llLeft = 2131362186;
        public static final int llLeftMore = 2131362168;
        public static final int llLine = 2131362148;
        public static final int llMore = 2131362170;
        public static final int llNo = 2131362137;
        public static final int llNoDevice = 2131361960;
        public static final int llOffLine = 2131362201;
        public static final int llPhone = 2131361971;
        public static final int llProduct = 2131361875;
        public static final int llQQ = 2131362017;
        public static final int llRight = 2131362213;
        public static final int llSDK = 2131361919;
        public static final int llSaturability = 2131362081;
        public static final int llScene = 2131362167;
        public static final int llShare = 2131361997;
        public static final int llSharedTo = 2131361998;
        public static final int llShowdeploy = 2131361869;
        public static final int llSoftap = 2131362149;
        public static final int llSure = 2131362138;
        public static final int llTitle = 2131362235;
        public static final int llTranslucent = 2131362083;
        public static final int llWechat = 2131362020;
        public static final int llWheelView = 2131362052;
        public static final int lllogin = 2131361993;
        public static final int loading_dialog_tv = 2131362157;
        public static final int lvGroupType = 2131362062;
        public static final int lvMode = 2131361980;
        public static final int lvNotice = 2131362037;
        public static final int lvSelect = 2131362056;
        public static final int mainland = 2131361863;
        public static final int mess = 2131361894;
        public static final int mins = 2131362067;
        public static final int module_help = 2131362251;
        public static final int month = 2131362054;
        public static final int more = 2131362244;
        public static final int mozu = 2131361988;
        public static final int msb1 = 2131362080;
        public static final int msb2 = 2131362082;
        public static final int myimageview = 2131362012;
        public static final int myll = 2131361826;
        public static final int myll1 = 2131361831;
        public static final int mymessage = 2131361913;
        public static final int mypersion = 2131361912;
        public static final int mysharedlist = 2131362001;
        public static final int mystatues = 2131362191;
        public static final int newcheck = 2131361948;
        public static final int newpass = 2131361947;
        public static final int newversion = 2131361829;
        public static final int newversion1 = 2131361834;
        public static final int no = 2131362183;
        public static final int nodevice = 2131361955;
        public static final int nsvp = 2131362009;
        public static final int ok = 2131362144;
        public static final int oldcheck = 2131361945;
        public static final int oldpass = 2131361944;
        public static final int oldversion = 2131361830;
        public static final int oldversion1 = 2131361835;
        public static final int opinion_feedback = 2131361989;
        public static final int params = 2131361929;
        public static final int pb_load = 2131362158;
        public static final int pb_view = 2131362225;
        public static final int phoneusername = 2131361992;
        public static final int phoneusernumber = 2131362024;
        public static final int quit = 2131361799;
        public static final int recyclerview = 2131362034;
        public static final int redpoint = 2131361896;
        public static final int refuse = 2131362194;
        public static final int remark_name = 2131362064;
        public static final int remarkname = 2131362140;
        public static final int rename = 2131362006;
        public static final int restart_preview = 2131361800;
        public static final int return_scan_result = 2131361801;
        public static final int rising_water = 2131361808;
        public static final int rlAddGroup = 2131362177;
        public static final int rlAddScene = 2131362035;
        public static final int rlAddScheduler = 2131362121;
        public static final int rlAllLock = 2131362085;
        public static final int rlByMonth = 2131361838;
        public static final int rlByWeek = 2131361836;
        public static final int rlCancel = 2131362002;
        public static final int rlClear = 2131362141;
        public static final int rlColor = 2131362077;
        public static final int rlCustom = 2131362049;
        public static final int rlData = 2131361820;
        public static final int rlDay = 2131362204;
        public static final int rlDelayShutdown = 2131362027;
        public static final int rlDelete = 2131361822;
        public static final int rlDeviceCode = 2131362088;
        public static final int rlDeviceInfo = 2131361819;
        public static final int rlDeviceList = 2131362172;
        public static final int rlEditName = 2131361816;
        public static final int rlEveryDay = 2131362043;
        public static final int rlFirmwareId = 2131361890;
        public static final int rlFirmwareVersion = 2131361892;
        public static final int rlGroupDevice = 2131362031;
        public static final int rlLeft = 2131362219;
        public static final int rlLocked = 2131362086;
        public static final int rlMcuHardware = 2131361886;
        public static final int rlMcuSoftware = 2131361888;
        public static final int rlMove = 2131362212;
        public static final int rlOne = 2131362040;
        public static final int rlPumpa = 2131362102;
        public static final int rlPumpb = 2131362104;
        public static final int rlRepetition = 2131362071;
        public static final int rlScene = 2131361818;
        public static final int rlTankera = 2131362106;
        public static final int rlTankerb = 2131362107;
        public static final int rlTimeTask = 2131362068;
        public static final int rlTimedTask = 2131362029;
        public static final int rlTurnOff = 2131362114;
        public static final int rlTurnOn = 2131362111;
        public static final int rlUpdate = 2131361821;
        public static final int rlWeekend = 2131362047;
        public static final int rlWiFiList = 2131361925;
        public static final int rlWifiHardware = 2131361882;
        public static final int rlWifiSoftware = 2131361884;
        public static final int rlWorkingDay = 2131362045;
        public static final int rl_device = 2131362195;
        public static final int rl_subdevice_bg = 2131362075;
        public static final int rl_title = 2131361909;
        public static final int rlmyhome = 2131362185;
        public static final int rotate = 2131361809;
        public static final int rpbConfig = 2131361930;
        public static final int rvMonth = 2131361841;
        public static final int rvTime = 2131362119;
        public static final int rvWeek = 2131361840;
        public static final int sadlv_addscene = 2131362032;
        public static final int save = 2131362253;
        public static final int sbDeviceStatus = 2131362028;
        public static final int sbGroupStatus = 2131362203;
        public static final int scantype = 2131362254;
        public static final int sdlvAction = 2131361903;
        public static final int search_book_contents_failed = 2131361802;
        public static final int search_book_contents_succeeded = 2131361803;
        public static final int send = 2131362245;
        public static final int set_device_remark = 2131362242;
        public static final int shareddeviceproductname = 2131362000;
        public static final int showhelppage = 2131362246;
        public static final int siet = 2131361871;
        public static final int slideListView1 = 2131362173;
        public static final int slvListGroup = 2131362176;
        public static final int softap_config = 2131362248;
        public static final int softreset = 2131362129;
        public static final int spinner1 = 2131361983;
        public static final int spinner2 = 2131361970;
        public static final int subdevicelist = 2131362240;
        public static final int svAppInfo = 2131361814;
        public static final int svDependentTask = 2131362134;
        public static final int svGroup = 2131362175;
        public static final int svListGroup = 2131361963;
        public static final int svNoDevice = 2131362059;
        public static final int svOn = 2131362118;
        public static final int swipeItem = 2131362208;
        public static final int swipeRefresh = 2131362033;
        public static final int text = 2131362228;
        public static final int text1 = 2131361844;
        public static final int text2 = 2131361847;
        public static final int text3 = 2131361850;
        public static final int text4 = 2131361853;
        public static final int textView = 2131362180;
        public static final int textView1 = 2131361920;
        public static final int textView2 = 2131361917;
        public static final int textView3 = 2131362132;
        public static final int textView5 = 2131361994;
        public static final int text_list_item = 2131362211;
        public static final int text_view = 2131362224;
        public static final int timemess = 2131361895;
        public static final int timeout = 2131362011;
        public static final int tiptext = 2131362184;
        public static final int top = 2131361805;
        public static final int tvAbout = 2131361923;
        public static final int tvActionContent = 2131362215;
        public static final int tvActionName = 2131362214;
        public static final int tvAlert = 2131362145;
        public static final int tvAlert1 = 2131362147;
        public static final int tvAlert2 = 2131362150;
        public static final int tvCancel = 2131362162;
        public static final int tvConcentration1 = 2131362089;
        public static final int tvConcentration2 = 2131362090;
        public static final int tvConcentration3 = 2131362091;
        public static final int tvConfirm = 2131362164;
        public static final int tvContent = 2131361812;
        public static final int tvContentText = 2131362230;
        public static final int tvContentTitle = 2131362229;
        public static final int tvCustomContent = 2131362050;
        public static final int tvDate = 2131362205;
        public static final int tvDelayed = 2131362216;
        public static final int tvDependentTask = 2131362136;
        public static final int tvDevcieState = 2131362221;
        public static final int tvDeviceCode = 2131361937;
        public static final int tvDeviceId = 2131361879;
        public static final int tvDeviceIp = 2131361880;
        public static final int tvDeviceMac = 2131361881;
        public static final int tvDeviceName = 2131361817;
        public static final int tvDeviceSharing = 2131362197;
        public static final int tvDeviceState = 2131362217;
        public static final int tvDeviceStatus = 2131362187;
        public static final int tvDeviceTip = 2131361966;
        public static final int tvDeviceUpdate = 2131362122;
        public static final int tvEdit = 2131361902;
        public static final int tvEmail = 2131361985;
        public static final int tvFirmwareId = 2131361891;
        public static final int tvFirmwareVersion = 2131361893;
        public static final int tvForget = 2131362014;
        public static final int tvGetCode = 2131361974;
        public static final int tvGroupName = 2131362202;
        public static final int tvGroupType = 2131362218;
        public static final int tvListViewTitle = 2131362231;
        public static final int tvMAC = 2131361958;
        public static final int tvMacName = 2131362117;
        public static final int tvMcuHardware = 2131361887;
        public static final int tvMcuSoftware = 2131361889;
        public static final int tvModeText = 2131362199;
        public static final int tvName = 2131362008;
        public static final int tvNoDevice = 2131362057;
        public static final int tvNoGroup = 2131362174;
        public static final int tvNoMessage = 2131361906;
        public static final int tvNoNotice = 2131362038;
        public static final int tvNoScene = 2131362234;
        public static final int tvNoScheduler = 2131362120;
        public static final int tvOneContent = 2131362041;
        public static final int tvPass = 2131362016;
        public static final int tvPruductKey = 2131361878;
        public static final int tvPumpa = 2131362103;
        public static final int tvPumpb = 2131362105;
        public static final int tvReady = 2131361967;
        public static final int tvRegister = 2131362015;
        public static final int tvRepetition = 2131362072;
        public static final int tvSave = 2131361876;
        public static final int tvSceneTips = 2131361900;
        public static final int tvSelect = 2131362128;
        public static final int tvSharedTo = 2131361999;
        public static final int tvState = 2131362070;
        public static final int tvSure = 2131362153;
        public static final int tvSurplus1 = 2131362098;
        public static final int tvSurplus2 = 2131362099;
        public static final int tvSurplus3 = 2131362100;
        public static final int tvTankera = 2131362110;
        public static final int tvTankerb = 2131362108;
        public static final int tvTemperature1 = 2131362092;
        public static final int tvTemperature2 = 2131362093;
        public static final int tvTemperature3 = 2131362094;
        public static final int tvTime = 2131362073;
        public static final int tvTimeTask = 2131362069;
        public static final int tvTimeTitle = 2131362165;
        public static final int tvTimer = 2131361931;
        public static final int tvTios = 2131362152;
        public static final int tvTips = 2131362161;
        public static final int tvTitle = 2131362139;
        public static final int tvTurnOff = 2131362115;
        public static final int tvTurnOn = 2131362112;
        public static final int tvUser = 2131362023;
        public static final int tvWheelTitle = 2131362163;
        public static final int tvWifiHardware = 2131361883;
        public static final int tvWifiSoftware = 2131361885;
        public static final int tv_delete = 2131362227;
        public static final int tv_line = 2131362019;
        public static final int tv_load_dialog = 2131362131;
        public static final int tv_prompt = 2131362133;
        public static final int tv_title = 2131361911;
        public static final int tvqq = 2131362018;
        public static final int tx1 = 2131361846;
        public static final int tx2 = 2131361849;
        public static final int tx3 = 2131361852;
        public static final int tx4 = 2131361855;
        public static final int userlogout = 2131362026;
        public static final int usermanager = 2131361991;
        public static final int username = 2131362021;
        public static final int usershared = 2131362178;
        public static final int usersharedtext = 2131362010;
        public static final int versionCode = 2131361921;
        public static final int versionnum = 2131361825;
        public static final int viewpage = 2131361842;
        public static final int visible = 2131361807;
        public static final int vp_shared_list = 2131361996;
        public static final int vpi_indicator = 2131361995;
        public static final int web = 2131361982;
        public static final int webHelp = 2131361956;
        public static final int wifi_list = 2131362154;
        public static final int year = 2131362053;
        public static final int yes = 2131362182;
        public static final int zxingtext = 2131362181;
    }
    public static final class layout {
        public static final int activity_add_subdevice = 2130903040;
        public static final int activity_add_subdevice_failed = 2130903041;
        public static final int activity_application_info = 2130903042;
        public static final int activity_centercontrol_setting = 2130903043;
        public static final int activity_choose_update_ota = 2130903044;
        public static final int activity_custom = 2130903045;
        public static final int activity_custom_main = 2130903046;
        public static final int activity_data_passthrough = 2130903047;
        public static final int activity_dep_helper = 2130903048;
        public static final int activity_deploy = 2130903049;
        public static final int activity_device_info = 2130903050;
        public static final int activity_device_item = 2130903051;
        public static final int activity_device_scene_setting = 2130903052;
        public static final int activity_device_shared_message_list = 2130903053;
        public static final int activity_devicecontrol = 2130903054;
        public static final int activity_feedback = 2130903055;
        public static final int activity_gos_about = 2130903056;
        public static final int activity_gos_airlink_choose_device_workwifi = 2130903057;
        public static final int activity_gos_airlink_config_countdown = 2130903058;
        public static final int activity_gos_capture = 2130903059;
        public static final int activity_gos_change_password = 2130903060;
        public static final int activity_gos_check_device_workwifi = 2130903061;
        public static final int activity_gos_choose_device = 2130903062;
        public static final int activity_gos_choose_device_workwifi = 2130903063;
        public static final int activity_gos_choose_module_help = 2130903064;
        public static final int activity_gos_config_countdown = 2130903065;
        public static final int activity_gos_config_failed = 2130903066;
        public static final int activity_gos_device_control = 2130903067;
        public static final int activity_gos_device_list = 2130903068;
        public static final int activity_gos_device_ready = 2130903069;
        public static final int activity_gos_forget_password = 2130903070;
        public static final int activity_gos_main = 2130903071;
        public static final int activity_gos_message = 2130903072;
        public static final int activity_gos_modelist = 2130903073;
        public static final int activity_gos_mozu = 2130903074;
        public static final int activity_gos_register_user = 2130903075;
        public static final int activity_gos_send_email_password = 2130903076;
        public static final int activity_gos_settings = 2130903077;
        public static final int activity_gos_shared_device_list = 2130903078;
        public static final int activity_gos_shared_list = 2130903079;
        public static final int activity_gos_shared_manage = 2130903080;
        public static final int activity_gos_splash = 2130903081;
        public static final int activity_gos_subdevice_list = 2130903082;
        public static final int activity_gos_two_shared = 2130903083;
        public static final int activity_gos_user_login = 2130903084;
        public static final int activity_gos_user_shared = 2130903085;
        public static final int activity_gos_usermanager = 2130903086;
        public static final int activity_group_setting = 2130903087;
        public static final int activity_intelligent_scene = 2130903088;
        public static final int activity_notice = 2130903089;
        public static final int activity_qmultiline = 2130903090;
        public static final int activity_repetition = 2130903091;
        public static final int activity_scan_add_subdevice = 2130903092;
        public static final int activity_search_connect_subdevice = 2130903093;
        public static final int activity_select_date = 2130903094;
        public static final int activity_select_device = 2130903095;
        public static final int activity_select_device_group = 2130903096;
        public static final int activity_select_group_type = 2130903097;
        public static final int activity_set_remark = 2130903098;
        public static final int activity_set_time = 2130903099;
        public static final int activity_statement = 2130903100;
        public static final int activity_subdevice_control = 2130903101;
        public static final int activity_subdevice_info = 2130903102;
        public static final int activity_subdevice_setting = 2130903103;
        public static final int activity_tanksmonitor = 2130903104;
        public static final int activity_task = 2130903105;
        public static final int activity_timer_item = 2130903106;
        public static final int activity_timetask = 2130903107;
        public static final int activity_update_confrim = 2130903108;
        public static final int actvity_gos_airlink_ready = 2130903109;
        public static final int actvity_gos_device_reset = 2130903110;
        public static final int alert_add_success = 2130903111;
        public static final int alert_delete_device = 2130903112;
        public static final int alert_gos_deployment = 2130903113;
        public static final int alert_gos_edit_name = 2130903114;
        public static final int alert_gos_empty = 2130903115;
        public static final int alert_gos_feedback = 2130903116;
        public static final int alert_gos_logout = 2130903117;
        public static final int alert_gos_new_device = 2130903118;
        public static final int alert_gos_no_id = 2130903119;
        public static final int alert_gos_ota_update_lalala = 2130903120;
        public static final int alert_gos_ota_update_success = 2130903121;
        public static final int alert_gos_overflow = 2130903122;
        public static final int alert_gos_quit = 2130903123;
        public static final int alert_gos_rename = 2130903124;
        public static final int alert_gos_tip = 2130903125;
        public static final int alert_gos_update_message = 2130903126;
        public static final int alert_gos_updatefail = 2130903127;
        public static final int alert_gos_wifi = 2130903128;
        public static final int alert_gos_wifi_list = 2130903129;
        public static final int device_info = 2130903130;
        public static final int dialog_loading = 2130903131;
        public static final int dialog_progress = 2130903132;
        public static final int dialog_tips = 2130903133;
        public static final int dialog_wheel = 2130903134;
        public static final int dialog_wheel1 = 2130903135;
        public static final int fragment_device = 2130903136;
        public static final int fragment_group = 2130903137;
        public static final int gos_activity_shar = 2130903138;
        public static final int gos_devicesharing_zxing_activity = 2130903139;
        public static final int gos_shared_by_me_activity = 2130903140;
        public static final int gos_shared_to_me_activity = 2130903141;
        public static final int item_gos_device_list = 2130903142;
        public static final int item_gos_device_shared_list = 2130903143;
        public static final int item_gos_mode_list = 2130903144;
        public static final int item_gos_subdevice_list = 2130903145;
        public static final int item_gos_wifi_device = 2130903146;
        public static final int item_gos_wifi_list = 2130903147;
        public static final int item_group_list = 2130903148;
        public static final int item_month_day = 2130903149;
        public static final int item_notice = 2130903150;
        public static final int item_product_recyclerview = 2130903151;
        public static final int item_recycler = 2130903152;
        public static final int item_scene = 2130903153;
        public static final int item_scene_list = 2130903154;
        public static final int item_scene_setting = 2130903155;
        public static final int item_select_devcie_group = 2130903156;
        public static final int item_select_group_type = 2130903157;
        public static final int item_subdevice_selete = 2130903158;
        public static final int item_week_day = 2130903159;
        public static final int layout_head = 2130903160;
        public static final int layout_loading = 2130903161;
        public static final int layout_scene_item = 2130903162;
        public static final int layout_time_item = 2130903163;
        public static final int mychanggeremark = 2130903164;
        public static final int view_gos_notification = 2130903165;
        public static final int view_gos_title_listview = 2130903166;
        public static final int view_gos_title_listview2 = 2130903167;
        public static final int view_scene_header = 2130903168;
        public static final int view_subdevice_list = 2130903169;
    }
    public static final class menu {
        public static final int confirm = 2131427328;
        public static final int control_centerdevice_offonline = 2131427329;
        public static final int control_centerdevice_online = 2131427330;
        public static final int control_centerdevice_setting = 2131427331;
        public static final int control_device_offonline = 2131427332;
        public static final int control_device_online = 2131427333;
        public static final int data_passthrough = 2131427334;
        public static final int deployment = 2131427335;
        public static final int gosdeviceconfig = 2131427336;
        public static final int gosnull = 2131427337;
        public static final int gossubdevicelist = 2131427338;
        public static final int module_style = 2131427339;
        public static final int qmultiline = 2131427340;
        public static final int save = 2131427341;
        public static final int scan_type = 2131427342;
    }
    public static final class string {
        public static final int API_domain = 2131099648;
        public static final int AppID_Toast = 2131099649;
        public static final int App_ID = 2131099650;
        public static final int App_ID_with_32 = 2131099651;
        public static final int App_Secret = 2131099652;
        public static final int App_Secret_with_32 = 2131099653;
        public static final int BDPushAppID_Toast = 2131099654;
        public static final int Custom_deployment = 2131099655;
        public static final int Custom_deployment_setting = 2131099656;
        public static final int Custom_setting = 2131099657;
        public static final int Custom_setting_01 = 2131099658;
        public static final int Deployment_by_region = 2131099659;
        public static final int Deployment_by_region_setting = 2131099660;
        public static final int Deployment_region = 2131099661;
        public static final int Describe_01 = 2131099662;
        public static final int Describe_02 = 2131099663;
        public static final int Eastern_United_States = 2131099664;
        public static final int Enter_the_server_domain = 2131099665;
        public static final int Enter_the_valid = 2131099666;
        public static final int Europe = 2131099667;
        public static final int GIZ_OPENAPI_ALTER_PASSWORD_FAILED = 2131099668;
        public static final int GIZ_OPENAPI_APPID_INVALID = 2131099669;
        public static final int GIZ_OPENAPI_APPLICATION_AUTH_INVALID = 2131099670;
        public static final int GIZ_OPENAPI_ATTR_INVALID = 2131099671;
        public static final int GIZ_OPENAPI_BAD_QRCODE_CONTENT = 2131099672;
        public static final int GIZ_OPENAPI_BINDING_NOTIFY_FAILED = 2131099673;
        public static final int GIZ_OPENAPI_BT_FIRMWARE_NOTHING_TO_UPGRADE = 2131099674;
        public static final int GIZ_OPENAPI_BT_FIRMWARE_UNVERIFIED = 2131099675;
        public static final int GIZ_OPENAPI_CANNOT_SHARE_TO_SELF = 2131099676;
        public static final int GIZ_OPENAPI_CODE_EXPIRED = 2131099677;
        public static final int GIZ_OPENAPI_CODE_INVALID = 2131099678;
        public static final int GIZ_OPENAPI_DATAPOINT_DATA_NOT_FOUND = 2131099679;
        public static final int GIZ_OPENAPI_DEPRECATED_API = 2131099680;
        public static final int GIZ_OPENAPI_DEVICE_DISABLED = 2131099681;
        public static final int GIZ_OPENAPI_DEVICE_NOT_BOUND = 2131099682;
        public static final int GIZ_OPENAPI_DEVICE_NOT_FOUND = 2131099683;
        public static final int GIZ_OPENAPI_DEVICE_OFFLINE = 2131099684;
        public static final int GIZ_OPENAPI_DID_PASSCODE_INVALID = 2131099685;
        public static final int GIZ_OPENAPI_EMAIL_UNAVALIABLE = 2131099686;
        public static final int GIZ_OPENAPI_EVENT_NOT_DEFINED = 2131099687;
        public static final int GIZ_OPENAPI_FAILED_NOTIFY_M2M = 2131099688;
        public static final int GIZ_OPENAPI_FIRMWARE_NOT_FOUND = 2131099689;
        public static final int GIZ_OPENAPI_FORM_INVALID = 2131099690;
        public static final int GIZ_OPENAPI_GUEST_ALREADY_BOUND = 2131099691;
        public static final int GIZ_OPENAPI_INVALID_SHARING_BECAUSE_UNBINDING = 2131099692;
        public static final int GIZ_OPENAPI_JD_PRODUCT_NOT_FOUND = 2131099693;
        public static final int GIZ_OPENAPI_M2M_ID_INVALID = 2131099694;
        public static final int GIZ_OPENAPI_MAC_ALREADY_REGISTERED = 2131099695;
        public static final int GIZ_OPENAPI_MESSAGE_ALREADY_DELETED = 2131099696;
        public static final int GIZ_OPENAPI_NOT_ALLOWED_CALL_API = 2131099697;
        public static final int GIZ_OPENAPI_NOT_ALLOW_WEEK_PASSWORD = 2131099698;
        public static final int GIZ_OPENAPI_NOT_FOUND_GUEST = 2131099699;
        public static final int GIZ_OPENAPI_NOT_FOUND_SHARING_INFO = 2131099700;
        public static final int GIZ_OPENAPI_NOT_FOUND_THE_MESSAGE = 2131099701;
        public static final int GIZ_OPENAPI_ONLY_GUEST_CAN_CHECK_QRCODE = 2131099702;
        public static final int GIZ_OPENAPI_ONLY_OWNER_CAN_BIND = 2131099703;
        public static final int GIZ_OPENAPI_ONLY_OWNER_CAN_OPERATE = 2131099704;
        public static final int GIZ_OPENAPI_ONLY_OWNER_CAN_SHARE = 2131099705;
        public static final int GIZ_OPENAPI_ONLY_RECEIVER_CAN_MARK_MESSAGE = 2131099706;
        public static final int GIZ_OPENAPI_ONLY_SELF_CAN_MODIFY_ALIAS = 2131099707;
        public static final int GIZ_OPENAPI_OTA_SERVICE_OK_BUT_IN_IDLE = 2131099708;
        public static final int GIZ_OPENAPI_OWNER_CANNOT_UNBIND_SELF = 2131099709;
        public static final int GIZ_OPENAPI_PHONE_UNAVALIABLE = 2131099710;
        public static final int GIZ_OPENAPI_PRODUCTION_SCALE_QUOTA_EXHAUSTED = 2131099711;
        public static final int GIZ_OPENAPI_PRODUCT_HAS_NO_REQUEST_SCALE = 2131099712;
        public static final int GIZ_OPENAPI_PRODUCT_KEY_INVALID = 2131099713;
        public static final int GIZ_OPENAPI_QQ_OAUTH_KEY_INVALID = 2131099714;
        public static final int GIZ_OPENAPI_REGISTER_IS_BUSY = 2131099715;
        public static final int GIZ_OPENAPI_REQUEST_THROTTLED = 2131099716;
        public static final int GIZ_OPENAPI_RESERVED = 2131099717;
        public static final int GIZ_OPENAPI_SANDBOX_SCALE_QUOTA_EXHAUSTED = 2131099718;
        public static final int GIZ_OPENAPI_SAVE_KAIROSDB_ERROR = 2131099719;
        public static final int GIZ_OPENAPI_SCHEDULER_NOT_FOUND = 2131099720;
        public static final int GIZ_OPENAPI_SEND_COMMAND_FAILED = 2131099721;
        public static final int GIZ_OPENAPI_SEND_SMS_FAILED = 2131099722;
        public static final int GIZ_OPENAPI_SERVER_ERROR = 2131099723;
        public static final int GIZ_OPENAPI_SHARING_ALREADY_CANCELLED = 2131099724;
        public static final int GIZ_OPENAPI_SHARING_IS_COMPLETED = 2131099725;
        public static final int GIZ_OPENAPI_SHARING_IS_EXPIRED = 2131099726;
        public static final int GIZ_OPENAPI_SHARING_IS_WAITING_FOR_ACCEPT = 2131099727;
        public static final int GIZ_OPENAPI_SIGNATURE_INVALID = 2131099728;
        public static final int GIZ_OPENAPI_TIMESTAMP_INVALID = 2131099729;
        public static final int GIZ_OPENAPI_TOKEN_EXPIRED = 2131099730;
        public static final int GIZ_OPENAPI_TOKEN_INVALID = 2131099731;
        public static final int GIZ_OPENAPI_USERNAME_PASSWORD_ERROR = 2131099732;
        public static final int GIZ_OPENAPI_USERNAME_UNAVALIABLE = 2131099733;
        public static final int GIZ_OPENAPI_USER_INVALID = 2131099734;
        public static final int GIZ_OPENAPI_USER_NOT_EXIST = 2131099735;
        public static final int GIZ_PUSHAPI_APPID_OR_TOKEN_ERROR = 2131099736;
        public static final int GIZ_PUSHAPI_APPKEY_SECRETKEY_INVALID = 2131099737;
        public static final int GIZ_PUSHAPI_AUTH_KEY_INVALID = 2131099738;
        public static final int GIZ_PUSHAPI_BODY_JSON_INVALID = 2131099739;
        public static final int GIZ_PUSHAPI_CHANNELID_ERROR_INVALID = 2131099740;
        public static final int GIZ_PUSHAPI_DATA_NOT_EXIST = 2131099741;
        public static final int GIZ_PUSHAPI_GIZWITS_APPID_EXIST = 2131099742;
        public static final int GIZ_PUSHAPI_ID_PARAM_ERROR = 2131099743;
        public static final int GIZ_PUSHAPI_NO_CLIENT_CONFIG = 2131099744;
        public static final int GIZ_PUSHAPI_NO_SERVER_DATA = 2131099745;
        public static final int GIZ_PUSHAPI_PARAM_ERROR = 2131099746;
        public static final int GIZ_PUSHAPI_PUSH_ERROR = 2131099747;
        public static final int GIZ_PUSHAPI_TYPE_PARAM_ERROR = 2131099748;
        public static final int GIZ_SDK_ADD_SUBDEVICE_FAILED = 2131099749;
        public static final int GIZ_SDK_APK_CONTEXT_IS_NULL = 2131099750;
        public static final int GIZ_SDK_APK_PERMISSION_NOT_SET = 2131099751;
        public static final int GIZ_SDK_APPID_IS_EMPTY = 2131099752;
        public static final int GIZ_SDK_APPID_LENGTH_ERROR = 2131099753;
        public static final int GIZ_SDK_BIND_DEVICE_FAILED = 2131099754;
        public static final int GIZ_SDK_CHMOD_DAEMON_REFUSED = 2131099755;
        public static final int GIZ_SDK_CLIENT_NOT_AUTHEN = 2131099756;
        public static final int GIZ_SDK_CLIENT_VERSION_INVALID = 2131099757;
        public static final int GIZ_SDK_CONNECTION_CLOSED = 2131099758;
        public static final int GIZ_SDK_CONNECTION_ERROR = 2131099759;
        public static final int GIZ_SDK_CONNECTION_REFUSED = 2131099760;
        public static final int GIZ_SDK_CONNECTION_TIMEOUT = 2131099761;
        public static final int GIZ_SDK_DAEMON_EXCEPTION = 2131099762;
        public static final int GIZ_SDK_DAEMON_VERSION_INVALID = 2131099763;
        public static final int GIZ_SDK_DATAPOINT_NOT_DOWNLOAD = 2131099764;
        public static final int GIZ_SDK_DATAPOINT_PARSE_FAILED = 2131099765;
        public static final int GIZ_SDK_DATAPOINT_SERVICE_UNAVAILABLE = 2131099766;
        public static final int GIZ_SDK_DELETE_SUBDEVICE_FAILED = 2131099767;
        public static final int GIZ_SDK_DEVICE_CONFIG_IS_RUNNING = 2131099768;
        public static final int GIZ_SDK_DEVICE_CONFIG_SEND_FAILED = 2131099769;
        public static final int GIZ_SDK_DEVICE_CONFIG_SSID_NOT_MATCHED = 2131099770;
        public static final int GIZ_SDK_DEVICE_CONFIG_TIMEOUT = 2131099771;
        public static final int GIZ_SDK_DEVICE_CONTROL_FAILED = 2131099772;
        public static final int GIZ_SDK_DEVICE_CONTROL_NOT_WRITABLE_COMMAND = 2131099773;
        public static final int GIZ_SDK_DEVICE_CONTROL_VALUE_OUT_OF_RANGE = 2131099774;
        public static final int GIZ_SDK_DEVICE_CONTROL_VALUE_TYPE_ERROR = 2131099775;
        public static final int GIZ_SDK_DEVICE_CONTROL_WITH_INVALID_COMMAND = 2131099776;
        public static final int GIZ_SDK_DEVICE_DID_INVALID = 2131099777;
        public static final int GIZ_SDK_DEVICE_GET_STATUS_FAILED = 2131099778;
        public static final int GIZ_SDK_DEVICE_LOGIN_VERIFY_FAILED = 2131099779;
        public static final int GIZ_SDK_DEVICE_MAC_INVALID = 2131099780;
        public static final int GIZ_SDK_DEVICE_NOT_BINDED = 2131099781;
        public static final int GIZ_SDK_DEVICE_NOT_READY = 2131099782;
        public static final int GIZ_SDK_DEVICE_NOT_SUBSCRIBED = 2131099783;
        public static final int GIZ_SDK_DEVICE_NO_RESPONSE = 2131099784;
        public static final int GIZ_SDK_DEVICE_PASSCODE_INVALID = 2131099785;
        public static final int GIZ_SDK_DNS_FAILED = 2131099786;
        public static final int GIZ_SDK_EXEC_CATCH_EXCEPTION = 2131099787;
        public static final int GIZ_SDK_EXEC_DAEMON_FAILED = 2131099788;
        public static final int GIZ_SDK_GET_SUBDEVICES_FAILED = 2131099789;
        public static final int GIZ_SDK_GROUPNAME_INVALID = 2131099790;
        public static final int GIZ_SDK_GROUP_CREATE_FAILED = 2131099791;
        public static final int GIZ_SDK_GROUP_FAILED_ADD_DEVICE = 2131099792;
        public static final int GIZ_SDK_GROUP_FAILED_DELETE_DEVICE = 2131099793;
        public static final int GIZ_SDK_GROUP_GET_DEVICE_FAILED = 2131099794;
        public static final int GIZ_SDK_GROUP_ID_INVALID = 2131099795;
        public static final int GIZ_SDK_GROUP_PRODUCTKEY_INVALID = 2131099796;
        public static final int GIZ_SDK_HTTP_ANSWER_FORMAT_ERROR = 2131099797;
        public static final int GIZ_SDK_HTTP_ANSWER_PARAM_ERROR = 2131099798;
        public static final int GIZ_SDK_HTTP_REQUEST_FAILED = 2131099799;
        public static final int GIZ_SDK_HTTP_SERVER_NOT_SUPPORT_API = 2131099800;
        public static final int GIZ_SDK_HTTP_SERVER_NO_ANSWER = 2131099801;
        public static final int GIZ_SDK_INTERNET_NOT_REACHABLE = 2131099802;
        public static final int GIZ_SDK_LOG_LEVEL_INVALID = 2131099803;
        public static final int GIZ_SDK_LOG_PATH_INVALID = 2131099804;
        public static final int GIZ_SDK_M2M_CONNECTION_SUCCESS = 2131099805;
        public static final int GIZ_SDK_MEMORY_MALLOC_FAILED = 2131099806;
        public static final int GIZ_SDK_NOT_IN_SOFTAPMODE = 2131099807;
        public static final int GIZ_SDK_NO_AVAILABLE_DEVICE = 2131099808;
        public static final int GIZ_SDK_OTHERWISE = 2131099809;
        public static final int GIZ_SDK_PARAM_FORM_INVALID = 2131099810;
        public static final int GIZ_SDK_PARAM_INVALID = 2131099811;
        public static final int GIZ_SDK_PHONE_NOT_CONNECT_TO_SOFTAP_SSID = 2131099812;
        public static final int GIZ_SDK_PHONE_WIFI_IS_UNAVAILABLE = 2131099813;
        public static final int GIZ_SDK_PRODUCT_IS_DOWNLOADING = 2131099814;
        public static final int GIZ_SDK_RAW_DATA_TRANSMIT = 2131099815;
        public static final int GIZ_SDK_REQUEST_TIMEOUT = 2131099816;
        public static final int GIZ_SDK_SCENE_CREATE_FAILED = 2131099817;
        public static final int GIZ_SDK_SCENE_DELETE_FAILED = 2131099818;
        public static final int GIZ_SDK_SCENE_EDIT_FAILED = 2131099819;
        public static final int GIZ_SDK_SCENE_ID_INVALID = 2131099820;
        public static final int GIZ_SDK_SCENE_ITEM_LIST_EDIT_FAILED = 2131099821;
        public static final int GIZ_SDK_SCENE_ITEM_LIST_UPDATE_FAILED = 2131099822;
        public static final int GIZ_SDK_SCENE_LIST_UPDATE_FAILED = 2131099823;
        public static final int GIZ_SDK_SCENE_RUN_FAILED = 2131099824;
        public static final int GIZ_SDK_SCENE_STATUS_UPDATE_FAILED = 2131099825;
        public static final int GIZ_SDK_SCHEDULER_CREATE_FAILED = 2131099826;
        public static final int GIZ_SDK_SCHEDULER_DELETE_FAILED = 2131099827;
        public static final int GIZ_SDK_SCHEDULER_EDIT_FAILED = 2131099828;
        public static final int GIZ_SDK_SCHEDULER_ENABLE_DISABLE_FAILED = 2131099829;
        public static final int GIZ_SDK_SCHEDULER_ID_INVALID = 2131099830;
        public static final int GIZ_SDK_SCHEDULER_LIST_UPDATE_FAILED = 2131099831;
        public static final int GIZ_SDK_SCHEDULER_STATUS_UPDATE_FAILED = 2131099832;
        public static final int GIZ_SDK_SCHEDULER_TASK_EDIT_FAILED = 2131099833;
        public static final int GIZ_SDK_SCHEDULER_TASK_LIST_UPDATE_FAILED = 2131099834;
        public static final int GIZ_SDK_SDK_NOT_INITIALIZED = 2131099835;
        public static final int GIZ_SDK_SET_SOCKET_NON_BLOCK_FAILED = 2131099836;
        public static final int GIZ_SDK_SSL_HANDSHAKE_FAILED = 2131099837;
        public static final int GIZ_SDK_START_SUCCESS = 2131099838;
        public static final int GIZ_SDK_SUBDEVICE_DID_INVALID = 2131099839;
        public static final int GIZ_SDK_THREAD_CREATE_FAILED = 2131099840;
        public static final int GIZ_SDK_TOKEN_INVALID = 2131099841;
        public static final int GIZ_SDK_UDP_PORT_BIND_FAILED = 2131099842;
        public static final int GIZ_SDK_UNBIND_DEVICE_FAILED = 2131099843;
        public static final int GIZ_SDK_UNSUPPORTED_API = 2131099844;
        public static final int GIZ_SDK_USER_ID_INVALID = 2131099845;
        public static final int GIZ_SITE_DATAPOINTS_NOT_DEFINED = 2131099846;
        public static final int GIZ_SITE_DATAPOINTS_NOT_MALFORME = 2131099847;
        public static final int GIZ_SITE_PRODUCTKEY_INVALID = 2131099848;
        public static final int How_to_customize_deployment = 2131099849;
        public static final int Independent = 2131099850;
        public static final int Independent_deployment = 2131099851;
        public static final int MAC = 2131099852;
        public static final int Mainland_China = 2131099853;
        public static final int No_WXApp = 2131099854;
        public static final int Product_Key_with_32 = 2131099855;
        public static final int Product_Secret = 2131100454;
        public static final int Product_Secret_with_32 = 2131099856;
        public static final int Product_key = 2131100455;
        public static final int QQ = 2131099857;
        public static final int QR_code = 2131099858;
        public static final int SDKversion = 2131099859;
        public static final int Site_domain = 2131099860;
        public static final int Stand_alone_deployment = 2131099861;
        public static final int Stand_alone_deployment_01 = 2131099862;
        public static final int TencentAPPID_Toast = 2131099863;
        public static final int UNKNOWN_ERROR = 2131099864;
        public static final int Wechat = 2131099865;
        public static final int WechatAppID_Toast = 2131099866;
        public static final int about = 2131099867;
        public static final int about_content = 2131099868;
        public static final int about_title = 2131099869;
        public static final int accept = 2131099870;
        public static final int accepted = 2131099871;
        public static final int account = 2131099872;
        public static final int account_incorrect = 2131099873;
        public static final int account_shared = 2131099874;
        public static final int account_shared2 = 2131099875;
        public static final int add = 2131099876;
        public static final int addDeviceTitle = 2131099877;
        public static final int add_action = 2131099878;
        public static final int add_complete = 2131099879;
        public static final int add_delay = 2131099880;
        public static final int add_delayed = 2131099881;
        public static final int add_device = 2131099882;
        public static final int add_device_menu = 2131099883;
        public static final int add_edit_scene = 2131099884;
        public static final int add_failed = 2131099885;
        public static final int add_group = 2131099886;
        public static final int add_group_failed = 2131099887;
        public static final int add_one_scene = 2131099888;
        public static final int add_operation = 2131099889;
        public static final int add_scene = 2131099890;
        public static final int add_scene_action = 2131099891;
        public static final int add_scheduler = 2131099892;
        public static final int add_subdevice = 2131099893;
        public static final int add_subdevice_success = 2131099894;
        public static final int add_successful = 2131099895;
        public static final int added_all_devices = 2131099896;
        public static final int addshared = 2131099897;
        public static final int addsubdevice = 2131099898;
        public static final int admin = 2131099899;
        public static final int air_purifier = 2131099900;
        public static final int airlink_config = 2131099901;
        public static final int airlink_ready_message = 2131099902;
        public static final int airlink_ready_title = 2131099903;
        public static final int alawyssend = 2131099904;
        public static final int apidomain = 2131099905;
        public static final int app_info_set = 2131099906;
        public static final int app_name = 2131099907;
        public static final int appidandappsecret = 2131099908;
        public static final int application_info = 2131099909;
        public static final int appversion = 2131099910;
        public static final int back = 2131099911;
        public static final int besure = 2131099912;
        public static final int bound_divices = 2131099913;
        public static final int bound_failed = 2131099914;
        public static final int bound_successful = 2131099915;
        public static final int bounduser = 2131099916;
        public static final int boundusers = 2131099917;
        public static final int brightness = 2131099918;
        public static final int btn_initialize = 2131099919;
        public static final int btn_register = 2131099920;
        public static final int btn_yes = 2131099921;
        public static final int bymonth = 2131099922;
        public static final int byweek = 2131099923;
        public static final int camera_error = 2131099924;
        public static final int cancel = 2131099925;
        public static final int cancel_besure = 2131099926;
        public static final int cancel_configuration = 2131099927;
        public static final int cancel_failed = 2131099928;
        public static final int cancel_logout = 2131099929;
        public static final int cancel_sharing = 2131099930;
        public static final int cancelled = 2131099931;
        public static final int central_device_control = 2131099932;
        public static final int change_user = 2131099933;
        public static final int changefailed = 2131099934;
        public static final int changesuccess = 2131099935;
        public static final int check_fifth = 2131099936;
        public static final int check_first = 2131099937;
        public static final int check_fourth = 2131099938;
        public static final int check_psw = 2131099939;
        public static final int check_psw_title = 2131099940;
        public static final int check_second = 2131099941;
        public static final int check_third = 2131099942;
        public static final int check_updata = 2131099943;
        public static final int checkednew = 2131099944;
        public static final int checkthenewversion = 2131100456;
        public static final int choose_mode_start = 2131099945;
        public static final int choose_mode_title = 2131099946;
        public static final int choose_time = 2131099947;
        public static final int choose_wifi = 2131099948;
        public static final int choose_wifi_list_title = 2131099949;
        public static final int choosedevice = 2131099950;
        public static final int chooseusertype = 2131099951;
        public static final int closer_to = 2131099952;
        public static final int code_hint = 2131099953;
        public static final int code_invalid = 2131099954;
        public static final int common_ready_message = 2131099955;
        public static final int complete = 2131099956;
        public static final int complete1 = 2131099957;
        public static final int concentration = 2131099958;
        public static final int config_again = 2131099959;
        public static final int configcountDown_title = 2131099960;
        public static final int configuration_failed = 2131099961;
        public static final int configuration_message = 2131099962;
        public static final int configuration_successful = 2131099963;
        public static final int configuration_timeout = 2131099964;
        public static final int configuration_title = 2131099965;
        public static final int confirm = 2131099966;
        public static final int confrimexits = 2131099967;
        public static final int contactinfo = 2131099968;
        public static final int contactisempty = 2131099969;
        public static final int continue_add = 2131099970;
        public static final int create = 2131099971;
        public static final int create_group_name = 2131099972;
        public static final int current_wifi_inconformity = 2131099973;
        public static final int custom = 2131099974;
        public static final int d = 2131099975;
        public static final int data_passthrough = 2131099976;
        public static final int delay_failed = 2131099977;
        public static final int delay_shutdown = 2131099978;
        public static final int delete = 2131099979;
        public static final int delete_dependent_task = 2131099980;
        public static final int delete_device = 2131099981;
        public static final int delete_device_content = 2131099982;
        public static final int delete_device_title = 2131099983;
        public static final int delete_group = 2131099984;
        public static final int delete_group_content = 2131099985;
        public static final int delete_group_title = 2131099986;
        public static final int delete_scene_content = 2131099987;
        public static final int delete_scene_title = 2131099988;
        public static final int delete_scheduler = 2131099989;
        public static final int delete_scheduler_content = 2131099990;
        public static final int delete_scheduler_title = 2131099991;
        public static final int deleteuserpremiss = 2131099992;
        public static final int deployment_content = 2131099993;
        public static final int deployment_help = 2131099994;
        public static final int device = 2131099995;
        public static final int device_alias = 2131099996;
        public static final int device_connect = 2131099997;
        public static final int device_detail = 2131099998;
        public static final int device_group = 2131099999;
        public static final int device_hardware_info = 2131100000;
        public static final int device_has_no_fouction = 2131100001;
        public static final int device_id = 2131100002;
        public static final int device_info = 2131100003;
        public static final int device_internet = 2131100004;
        public static final int device_internet_title = 2131100005;
        public static final int device_ip = 2131100006;
        public static final int device_is_disconnected = 2131100007;
        public static final int device_list = 2131100008;
        public static final int device_mac = 2131100009;
        public static final int device_offline = 2131100010;
        public static final int device_on_electricity = 2131100011;
        public static final int device_online = 2131100012;
        public static final int device_sharing = 2131100013;
        public static final int devicedisconnected = 2131100014;
        public static final int devicelist_title = 2131100015;
        public static final int devicerestart = 2131100016;
        public static final int deviceshared = 2131100017;
        public static final int devicesharedmess = 2131100018;
        public static final int devicesuccess = 2131100019;
        public static final int devicetwoshared = 2131100020;
        public static final int deviceupdate = 2131100021;
        public static final int deviceupdating = 2131100022;
        public static final int devieupdatefail = 2131100023;
        public static final int domainandport = 2131100024;
        public static final int done = 2131100025;
        public static final int double_click = 2131100026;
        public static final int doubleclick_back = 2131100027;
        public static final int doubleclick_logout = 2131100028;
        public static final int download_fail = 2131100029;
        public static final int downloadcomplete = 2131100030;
        public static final int downloadcomplete1 = 2131100031;
        public static final int downloadingfirmware = 2131100032;
        public static final int downloadingfirmware1 = 2131100033;
        public static final int downlogfail = 2131100034;
        public static final int downlogfail1 = 2131100035;
        public static final int edit = 2131100036;
        public static final int edit_device_name = 2131100037;
        public static final int edit_group_name = 2131100038;
        public static final int edit_password = 2131100039;
        public static final int edit_scene_content = 2131100040;
        public static final int edit_scene_title = 2131100041;
        public static final int edit_sence_order_content = 2131100042;
        public static final int edit_sence_order_title = 2131100043;
        public static final int editremark = 2131100044;
        public static final int email_service = 2131100045;
        public static final int enter_current_password = 2131100046;
        public static final int enter_new_password = 2131100047;
        public static final int everyday = 2131100048;
        public static final int execute_new_scene_content = 2131100049;
        public static final int execute_new_scene_title = 2131100050;
        public static final int exit_content = 2131100051;
        public static final int exit_login = 2131100052;
        public static final int exit_scene_content = 2131100053;
        public static final int exit_scene_title = 2131100054;
        public static final int exit_scheduler_content = 2131100055;
        public static final int exit_scheduler_title = 2131100056;
        public static final int exit_setting = 2131100057;
        public static final int exit_title = 2131100058;
        public static final int exites = 2131100059;
        public static final int exites1 = 2131100060;
        public static final int experience_center = 2131100061;
        public static final int facebackisempty = 2131100062;
        public static final int facebackproblem = 2131100063;
        public static final int facebook_app_id = 2131100064;
        public static final int fb_login_protocol_scheme = 2131100065;
        public static final int fillin = 2131100066;
        public static final int finished = 2131100067;
        public static final int firmware_id = 2131100068;
        public static final int firmware_version = 2131100069;
        public static final int firmwaredevicefail = 2131100070;
        public static final int firmwaredevicefail1 = 2131100071;
        public static final int firmwareupdatesfiles = 2131100072;
        public static final int five_wifi = 2131100073;
        public static final int forget_pass = 2131100074;
        public static final int forget_password = 2131100075;
        public static final int found_devices = 2131100076;
        public static final int found_many_devices = 2131100077;
        public static final int frequency = 2131100078;
        public static final int friday = 2131100079;
        public static final int friends = 2131100080;
        public static final int get_device_hardware_information = 2131100081;
        public static final int get_device_thing = 2131100082;
        public static final int get_up = 2131100083;
        public static final int getcode = 2131100084;
        public static final int getcode_again = 2131100085;
        public static final int gizwits = 2131100086;
        public static final int gizwitsgonggao = 2131100087;
        public static final int gizwitsmessage = 2131100088;
        public static final int go_home = 2131100089;
        public static final int gotit = 2131100090;
        public static final int group_control_failed = 2131100091;
        public static final int group_list = 2131100092;
        public static final int group_list_title = 2131100093;
        public static final int group_name = 2131100094;
        public static final int group_setting = 2131100095;
        public static final int group_setting_failed = 2131100096;
        public static final int group_style = 2131100097;
        public static final int h = 2131100098;
        public static final int have_no_bound_users = 2131100099;
        public static final int have_not_been_shared = 2131100100;
        public static final int havenot_device = 2131100101;
        public static final int hint_name = 2131100102;
        public static final int ignore = 2131100103;
        public static final int info_tip = 2131100104;
        public static final int information_above = 2131100105;
        public static final int intelligent_scene = 2131100106;
        public static final int intelligent_scene_title = 2131100107;
        public static final int invalid_char = 2131100108;
        public static final int invited = 2131100109;
        public static final int itemtext_end = 2131100110;
        public static final int itemtext_start = 2131100111;
        public static final int join_by_hands = 2131100112;
        public static final int join_failed_title = 2131100113;
        public static final int keep_on_electricity = 2131100114;
        public static final int lan = 2131100115;
        public static final int leaving = 2131100116;
        public static final int like_img = 2131100117;
        public static final int loadingtext = 2131100118;
        public static final int locked = 2131100119;
        public static final int log_in = 2131100120;
        public static final int log_out = 2131100121;
        public static final int login = 2131100122;
        public static final int login_your_email = 2131100123;
        public static final int m = 2131100124;
        public static final int makedevicealwayspoered = 2131100125;
        public static final int manage_group_device = 2131100126;
        public static final int manage_scene = 2131100127;
        public static final int manual_disposition = 2131100128;
        public static final int mcu_hardware_version = 2131100129;
        public static final int mcu_software_version = 2131100130;
        public static final int mcufirmwareupdate = 2131100131;
        public static final int mcufirmwareupdate1 = 2131100132;
        public static final int mcuupdatefail = 2131100133;
        public static final int mcuversion = 2131100134;
        public static final int messagecenter = 2131100135;
        public static final int minute = 2131100136;
        public static final int minute_second = 2131100137;
        public static final int model_confirmation = 2131100138;
        public static final int modify_failure = 2131100139;
        public static final int modify_successfully = 2131100140;
        public static final int module_help = 2131100141;
        public static final int module_type = 2131100142;
        public static final int modulefirmwareupdate = 2131100143;
        public static final int modulefirmwareupdate1 = 2131100144;
        public static final int moduleversion = 2131100145;
        public static final int monday = 2131100146;
        public static final int month = 2131100147;
        public static final int moudlechoose = 2131100148;
        public static final int mozhu = 2131100149;
        public static final int msg_notice = 2131100150;
        public static final int my_device = 2131100151;
        public static final int mycancel = 2131100152;
        public static final int name_account = 2131100153;
        public static final int name_digits = 2131100154;
        public static final int name_email = 2131100155;
        public static final int name_hint = 2131100156;
        public static final int name_phone = 2131100157;
        public static final int network_error = 2131100158;
        public static final int newtimelow = 2131100159;
        public static final int next = 2131100160;
        public static final int no = 2131100161;
        public static final int no_api = 2131100162;
        public static final int no_dependent_task = 2131100163;
        public static final int no_devices = 2131100164;
        public static final int no_getcode = 2131100165;
        public static final int no_group = 2131100166;
        public static final int no_group_type = 2131100167;
        public static final int no_guest_users = 2131100168;
        public static final int no_lan = 2131100169;
        public static final int no_message = 2131100170;
        public static final int no_notice = 2131100171;
        public static final int no_scene = 2131100172;
        public static final int no_scheduler = 2131100173;
        public static final int no_select_device = 2131100174;
        public static final int no_selete_device = 2131100175;
        public static final int no_set = 2131100176;
        public static final int no_setting = 2131100177;
        public static final int no_share_devices = 2131100178;
        public static final int no_site = 2131100179;
        public static final int no_sub_device = 2131100180;
        public static final int nodevice = 2131100181;
        public static final int noredlight = 2131100182;
        public static final int normal = 2131100183;
        public static final int normal_locked = 2131100184;
        public static final int normalphone = 2131100185;
        public static final int nosamepass = 2131100186;
        public static final int nosupport_device = 2131100187;
        public static final int not_delete = 2131100188;
        public static final int not_load = 2131100189;
        public static final int not_logged = 2131100190;
        public static final int not_network = 2131100191;
        public static final int not_shared_self = 2131100192;
        public static final int not_sharing = 2131100193;
        public static final int not_text = 2131100194;
        public static final int not_ticker = 2131100195;
        public static final int not_title = 2131100196;
        public static final int notfindversion = 2131100197;
        public static final int notify = 2131100198;
        public static final int notlockandexit = 2131100199;
        public static final int nowisnew = 2131100200;
        public static final int off = 2131100201;
        public static final int offline = 2131100202;
        public static final int offline_devices = 2131100203;
        public static final int ok = 2131100204;
        public static final int oldpasserror = 2131100205;
        public static final int on = 2131100206;
        public static final int on_color = 2131100207;
        public static final int on_temperature = 2131100208;
        public static final int one = 2131100209;
        public static final int online = 2131100210;
        public static final int online_device = 2131100211;
        public static final int open = 2131100212;
        public static final int opinion_feedback = 2131100213;
        public static final int other_device = 2131100214;
        public static final int overflow = 2131100457;
        public static final int owner_locked = 2131100215;
        public static final int pass = 2131100216;
        public static final int passerror = 2131100217;
        public static final int passsuccess = 2131100218;
        public static final int password_confirm = 2131100219;
        public static final int password_hint = 2131100220;
        public static final int password_least = 2131100221;
        public static final int pay_failed = 2131100222;
        public static final int pay_scuuessful = 2131100223;
        public static final int personal_center = 2131100224;
        public static final int plc = 2131100225;
        public static final int plc_content = 2131100226;
        public static final int plc_title = 2131100227;
        public static final int please_check = 2131100228;
        public static final int please_login = 2131100229;
        public static final int please_wait = 2131100230;
        public static final int pleaseenter32ps = 2131100231;
        public static final int pleaseenterps = 2131100232;
        public static final int port = 2131100233;
        public static final int power_on = 2131100234;
        public static final int product_info_set = 2131100235;
        public static final int product_tip1 = 2131100236;
        public static final int product_tip2 = 2131100237;
        public static final int production_environment = 2131100238;
        public static final int production_info = 2131100239;
        public static final int production_info_setting = 2131100240;
        public static final int prompt = 2131100241;
        public static final int pruductkey = 2131100242;
        public static final int psiserror = 2131100243;
        public static final int psw_digits = 2131100244;
        public static final int pull_down_refresh = 2131100245;
        public static final int pumpa = 2131100246;
        public static final int pumpb = 2131100247;
        public static final int push_type_string = 2131100248;
        public static final int pushfirmware = 2131100249;
        public static final int pushfirmware1 = 2131100250;
        public static final int pushfrimtodevice = 2131100251;
        public static final int pushfrimtodevice1 = 2131100252;
        public static final int pushingfirm = 2131100253;
        public static final int pushingfirm1 = 2131100254;
        public static final int put_into = 2131100255;
        public static final int qr_code_tips = 2131100256;
        public static final int questerror = 2131100257;
        public static final int re_enter_new_password = 2131100258;
        public static final int ready_message = 2131100259;
        public static final int reception_data = 2131100260;
        public static final int recheckupdae = 2131100261;
        public static final int refresh_sub_list = 2131100262;
        public static final int refuse = 2131100263;
        public static final int refused = 2131100264;
        public static final int register = 2131100265;
        public static final int register_failed = 2131100266;
        public static final int register_gizwits = 2131100267;
        public static final int register_successful = 2131100268;
        public static final int release_to_refresh = 2131100269;
        public static final int remark_name = 2131100270;
        public static final int remove = 2131100271;
        public static final int remove_bound = 2131100272;
        public static final int renameremark = 2131100273;
        public static final int repeat = 2131100274;
        public static final int requestoutoftime = 2131100275;
        public static final int requsettimeout = 2131100276;
        public static final int reset = 2131100277;
        public static final int reset_device = 2131100278;
        public static final int reset_failed = 2131100279;
        public static final int reset_successful = 2131100280;
        public static final int resetmessage = 2131100281;
        public static final int restartkeeppower = 2131100282;
        public static final int return_login = 2131100283;
        public static final int s = 2131100284;
        public static final int saomatianjia = 2131100285;
        public static final int saturability = 2131100286;
        public static final int saturday = 2131100287;
        public static final int save = 2131100288;
        public static final int save_successful = 2131100458;
        public static final int save_wait = 2131100289;
        public static final int saved = 2131100290;
        public static final int scan = 2131100291;
        public static final int scan_add = 2131100292;
        public static final int scan_code_sharing = 2131100293;
        public static final int scan_device_add = 2131100294;
        public static final int scan_pay = 2131100295;
        public static final int scan_right_code = 2131100296;
        public static final int scan_type = 2131100297;
        public static final int scanning_successful = 2131100298;
        public static final int scene_action = 2131100299;
        public static final int scene_done = 2131100300;
        public static final int scene_executed_canceled = 2131100301;
        public static final int scene_executed_failed = 2131100302;
        public static final int scene_name = 2131100303;
        public static final int scene_name_failed = 2131100304;
        public static final int scene_name_repetition = 2131100305;
        public static final int scene_save_failed = 2131100306;
        public static final int scene_set_failed = 2131100307;
        public static final int scene_set_succeed = 2131100308;
        public static final int scene_setting = 2131100309;
        public static final int scheduler = 2131100310;
        public static final int scheduler_delete_failed = 2131100311;
        public static final int scheduler_enable = 2131100312;
        public static final int scheduler_failed = 2131100313;
        public static final int scheduler_success = 2131100314;
        public static final int search_device = 2131100315;
        public static final int search_join = 2131100316;
        public static final int second = 2131100317;
        public static final int selece_module_type = 2131100318;
        public static final int select_device = 2131100319;
        public static final int select_device_group = 2131100320;
        public static final int select_group_type = 2131100321;
        public static final int send_data = 2131100322;
        public static final int send_email_pass = 2131100323;
        public static final int send_failed = 2131100324;
        public static final int send_failed1 = 2131100325;
        public static final int send_msg = 2131100326;
        public static final int send_successful = 2131100327;
        public static final int sendquestion = 2131100328;
        public static final int set_delay_time = 2131100329;
        public static final int set_device_remark = 2131100330;
        public static final int set_device_remark_name = 2131100331;
        public static final int set_new_pwd = 2131100332;
        public static final int set_scene = 2131100333;
        public static final int set_time = 2131100334;
        public static final int setsubscribe_failed = 2131100335;
        public static final int setting = 2131100336;
        public static final int settingnow = 2131100337;
        public static final int shared = 2131100338;
        public static final int sharedagain = 2131100339;
        public static final int sharedfailed = 2131100340;
        public static final int sharedlist = 2131100341;
        public static final int sharedmanager = 2131100342;
        public static final int sharedstated = 2131100343;
        public static final int sharedto = 2131100344;
        public static final int single_01 = 2131100345;
        public static final int single_02 = 2131100346;
        public static final int single_03 = 2131100347;
        public static final int site = 2131100348;
        public static final int sitedomain = 2131100349;
        public static final int sleep = 2131100350;
        public static final int softPsw_hint = 2131100351;
        public static final int softap_config = 2131100352;
        public static final int softap_loading = 2131100353;
        public static final int softssid_error = 2131100354;
        public static final int sorry = 2131100355;
        public static final int sotell = 2131100356;
        public static final int splash_content = 2131100357;
        public static final int ssid_start = 2131100358;
        public static final int state_off = 2131100359;
        public static final int state_on = 2131100360;
        public static final int statement = 2131100361;
        public static final int stop_scene_delete = 2131100362;
        public static final int stop_scene_edit = 2131100363;
        public static final int sub_device_list = 2131100364;
        public static final int subdevicelist = 2131100365;
        public static final int submited = 2131100366;
        public static final int submitsuccess = 2131100367;
        public static final int sunday = 2131100368;
        public static final int superadmin = 2131100369;
        public static final int sure = 2131100370;
        public static final int surechangge = 2131100371;
        public static final int suremcufirmware = 2131100372;
        public static final int suremodulefirmware = 2131100373;
        public static final int tank_name = 2131100374;
        public static final int tankera = 2131100375;
        public static final int tankerb = 2131100376;
        public static final int tanks_height = 2131100377;
        public static final int temperature = 2131100378;
        public static final int thursday = 2131100379;
        public static final int timed_task = 2131100380;
        public static final int timeout = 2131100381;
        public static final int timer_message = 2131100382;
        public static final int timer_text = 2131100383;
        public static final int tip1 = 2131100384;
        public static final int tip2 = 2131100385;
        public static final int tip3 = 2131100386;
        public static final int tip4 = 2131100387;
        public static final int tips = 2131100388;
        public static final int tipthings = 2131100389;
        public static final int toase_name_email_fault = 2131100390;
        public static final int toase_name_phone_fault = 2131100391;
        public static final int toast_code_empet = 2131100392;
        public static final int toast_login_failed = 2131100393;
        public static final int toast_login_successful = 2131100394;
        public static final int toast_name_empet = 2131100395;
        public static final int toast_name_wrong = 2131100396;
        public static final int toast_psw_confirm = 2131100397;
        public static final int toast_psw_confirm_failed = 2131100398;
        public static final int toast_psw_empet = 2131100399;
        public static final int toast_psw_short = 2131100400;
        public static final int toast_psw_wrong = 2131100401;
        public static final int toast_select_repetition = 2131100402;
        public static final int toast_third_login_failed = 2131100403;
        public static final int tomeshareddevice = 2131100404;
        public static final int tuesday = 2131100405;
        public static final int turn_off = 2131100406;
        public static final int turn_on = 2131100407;
        public static final int twofailed = 2131100408;
        public static final int twosharedtimeout = 2131100409;
        public static final int unbind = 2131100410;
        public static final int unbound_failed = 2131100411;
        public static final int unknown_device = 2131100412;
        public static final int updatefail = 2131100413;
        public static final int updatefinish = 2131100414;
        public static final int updateota = 2131100415;
        public static final int updateotanow = 2131100416;
        public static final int updatesuccess = 2131100417;
        public static final int updatethefirmware = 2131100418;
        public static final int updatetodate = 2131100459;
        public static final int updatingkeeppower = 2131100419;
        public static final int user = 2131100420;
        public static final int user_account = 2131100421;
        public static final int user_account_can_not_be_empty = 2131100422;
        public static final int user_management = 2131100423;
        public static final int user_not_exist = 2131100424;
        public static final int useraccountshared = 2131100425;
        public static final int usersharedhint = 2131100426;
        public static final int verficateionfirmware = 2131100460;
        public static final int verficateionfirmware1 = 2131100461;
        public static final int verficationfail = 2131100427;
        public static final int verficationfail1 = 2131100428;
        public static final int verfyingfirmware = 2131100462;
        public static final int verfyingfirmware1 = 2131100463;
        public static final int verfyingfirmwarefinish = 2131100464;
        public static final int verfyingfirmwarefinish1 = 2131100465;
        public static final int verysorry = 2131100429;
        public static final int video = 2131100430;
        public static final int wait_delete_group = 2131100431;
        public static final int waitfor = 2131100432;
        public static final int waitforaccept = 2131100433;
        public static final int waitfordeleted = 2131100434;
        public static final int waitfordeletedgroup = 2131100435;
        public static final int waitfordevice = 2131100436;
        public static final int waitforloadind = 2131100437;
        public static final int waiting_device_ready = 2131100438;
        public static final int waring = 2131100439;
        public static final int water_purifier = 2131100440;
        public static final int wednesday = 2131100441;
        public static final int weekend = 2131100442;
        public static final int weight = 2131100443;
        public static final int whoshared = 2131100444;
        public static final int wifi_hardware_version = 2131100445;
        public static final int wifi_software_version = 2131100446;
        public static final int workingday = 2131100447;
        public static final int workwifi_isnull = 2131100448;
        public static final int y = 2131100449;
        public static final int you_have_no_device = 2131100450;
        public static final int you_have_no_invited_message = 2131100451;
        public static final int your_request_is_failed = 2131100452;
        public static final int zxingtimeout = 2131100453;
    }
    public static final class style {
        public static final int AcBar_titleStyle = 2131165185;
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165186;
        public static final int ButtonBlue = 2131165187;
        public static final int ButtonStyle = 2131165188;
        public static final int Controlitem = 2131165189;
        public static final int CustomDialog = 2131165190;
        public static final int EditTextStyle = 2131165191;
        public static final int InputBoxStyle = 2131165192;
        public static final int LinearlayoutStyle = 2131165193;
        public static final int MyDialogStyle = 2131165194;
        public static final int MyMenuTextStyle = 2131165195;
        public static final int My_Start = 2131165196;
        public static final int OverFlow = 2131165197;
        public static final int Theme_Light_NoTitle_Dialog = 2131165198;
        public static final int Theme_Light_NoTitle_NoShadow_Dialog = 2131165199;
        public static final int Widget_GifView = 2131165200;
        public static final int loading_dialog_style = 2131165201;
        public static final int my_actionbar_style = 2131165202;
    }
    public static final class styleable {
        /** Attributes that can be used with a RoundProgressBar.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #RoundProgressBar_max com.jalravel.yunyou:max}</code></td><td></td></tr>
         <tr><td><code>{@link #RoundProgressBar_roundColor com.jalravel.yunyou:roundColor}</code></td><td></td></tr>
         <tr><td><code>{@link #RoundProgressBar_roundProgressColor com.jalravel.yunyou:roundProgressColor}</code></td><td></td></tr>
         <tr><td><code>{@link #RoundProgressBar_roundWidth com.jalravel.yunyou:roundWidth}</code></td><td></td></tr>
         <tr><td><code>{@link #RoundProgressBar_style com.jalravel.yunyou:style}</code></td><td></td></tr>
         <tr><td><code>{@link #RoundProgressBar_text com.jalravel.yunyou:text}</code></td><td></td></tr>
         <tr><td><code>{@link #RoundProgressBar_textColor com.jalravel.yunyou:textColor}</code></td><td></td></tr>
         <tr><td><code>{@link #RoundProgressBar_textIsDisplayable com.jalravel.yunyou:textIsDisplayable}</code></td><td></td></tr>
         <tr><td><code>{@link #RoundProgressBar_textSize com.jalravel.yunyou:textSize}</code></td><td></td></tr>
         </table>
         @see #RoundProgressBar_max
         @see #RoundProgressBar_roundColor
         @see #RoundProgressBar_roundProgressColor
         @see #RoundProgressBar_roundWidth
         @see #RoundProgressBar_style
         @see #RoundProgressBar_text
         @see #RoundProgressBar_textColor
         @see #RoundProgressBar_textIsDisplayable
         @see #RoundProgressBar_textSize
     */
        public static final int[] RoundProgressBar = {
            2130771968, 2130771969, 2130771990, 2130771991,
            2130771992, 2130771993, 2130771994, 2130771995,
            2130771996
        };
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#max}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.jalravel.yunyou:max
        */
        public static final int RoundProgressBar_max = 5;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#roundColor}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.jalravel.yunyou:roundColor
        */
        public static final int RoundProgressBar_roundColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#roundProgressColor}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.jalravel.yunyou:roundProgressColor
        */
        public static final int RoundProgressBar_roundProgressColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#roundWidth}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.jalravel.yunyou:roundWidth
        */
        public static final int RoundProgressBar_roundWidth = 4;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#style}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.jalravel.yunyou:style
        */
        public static final int RoundProgressBar_style = 8;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#text}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.jalravel.yunyou:text
        */
        public static final int RoundProgressBar_text = 6;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#textColor}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.jalravel.yunyou:textColor
        */
        public static final int RoundProgressBar_textColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#textIsDisplayable}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.jalravel.yunyou:textIsDisplayable
        */
        public static final int RoundProgressBar_textIsDisplayable = 7;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#textSize}
          attribute's value can be found in the {@link #RoundProgressBar} array.

          @attr name com.jalravel.yunyou:textSize
        */
        public static final int RoundProgressBar_textSize = 1;
        /** Attributes that can be used with a SwitchButton.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #SwitchButton_kswAnimationDuration com.jalravel.yunyou:kswAnimationDuration}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswAutoAdjustTextPosition com.jalravel.yunyou:kswAutoAdjustTextPosition}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswBackColor com.jalravel.yunyou:kswBackColor}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswBackDrawable com.jalravel.yunyou:kswBackDrawable}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswBackMeasureRatio com.jalravel.yunyou:kswBackMeasureRatio}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswBackRadius com.jalravel.yunyou:kswBackRadius}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswFadeBack com.jalravel.yunyou:kswFadeBack}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswTextMarginH com.jalravel.yunyou:kswTextMarginH}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswTextOff com.jalravel.yunyou:kswTextOff}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswTextOn com.jalravel.yunyou:kswTextOn}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswThumbColor com.jalravel.yunyou:kswThumbColor}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswThumbDrawable com.jalravel.yunyou:kswThumbDrawable}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswThumbHeight com.jalravel.yunyou:kswThumbHeight}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswThumbMargin com.jalravel.yunyou:kswThumbMargin}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswThumbMarginBottom com.jalravel.yunyou:kswThumbMarginBottom}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswThumbMarginLeft com.jalravel.yunyou:kswThumbMarginLeft}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswThumbMarginRight com.jalravel.yunyou:kswThumbMarginRight}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswThumbMarginTop com.jalravel.yunyou:kswThumbMarginTop}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswThumbRadius com.jalravel.yunyou:kswThumbRadius}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswThumbWidth com.jalravel.yunyou:kswThumbWidth}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchButton_kswTintColor com.jalravel.yunyou:kswTintColor}</code></td><td></td></tr>
         </table>
         @see #SwitchButton_kswAnimationDuration
         @see #SwitchButton_kswAutoAdjustTextPosition
         @see #SwitchButton_kswBackColor
         @see #SwitchButton_kswBackDrawable
         @see #SwitchButton_kswBackMeasureRatio
         @see #SwitchButton_kswBackRadius
         @see #SwitchButton_kswFadeBack
         @see #SwitchButton_kswTextMarginH
         @see #SwitchButton_kswTextOff
         @see #SwitchButton_kswTextOn
         @see #SwitchButton_kswThumbColor
         @see #SwitchButton_kswThumbDrawable
         @see #SwitchButton_kswThumbHeight
         @see #SwitchButton_kswThumbMargin
         @see #SwitchButton_kswThumbMarginBottom
         @see #SwitchButton_kswThumbMarginLeft
         @see #SwitchButton_kswThumbMarginRight
         @see #SwitchButton_kswThumbMarginTop
         @see #SwitchButton_kswThumbRadius
         @see #SwitchButton_kswThumbWidth
         @see #SwitchButton_kswTintColor
     */
        public static final int[] SwitchButton = {
            2130771997, 2130771998, 2130771999, 2130772000,
            2130772001, 2130772002, 2130772003, 2130772004,
            2130772005, 2130772006, 2130772007, 2130772008,
            2130772009, 2130772010, 2130772011, 2130772012,
            2130772013, 2130772014, 2130772015, 2130772016,
            2130772017
        };
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswAnimationDuration}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswAnimationDuration
        */
        public static final int SwitchButton_kswAnimationDuration = 15;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswAutoAdjustTextPosition}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswAutoAdjustTextPosition
        */
        public static final int SwitchButton_kswAutoAdjustTextPosition = 20;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswBackColor}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswBackColor
        */
        public static final int SwitchButton_kswBackColor = 12;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswBackDrawable}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswBackDrawable
        */
        public static final int SwitchButton_kswBackDrawable = 11;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswBackMeasureRatio}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswBackMeasureRatio
        */
        public static final int SwitchButton_kswBackMeasureRatio = 14;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswBackRadius}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswBackRadius
        */
        public static final int SwitchButton_kswBackRadius = 10;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswFadeBack}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswFadeBack
        */
        public static final int SwitchButton_kswFadeBack = 13;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswTextMarginH}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswTextMarginH
        */
        public static final int SwitchButton_kswTextMarginH = 19;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswTextOff}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswTextOff
        */
        public static final int SwitchButton_kswTextOff = 18;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswTextOn}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswTextOn
        */
        public static final int SwitchButton_kswTextOn = 17;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswThumbColor}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswThumbColor
        */
        public static final int SwitchButton_kswThumbColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswThumbDrawable}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswThumbDrawable
        */
        public static final int SwitchButton_kswThumbDrawable = 0;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswThumbHeight}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswThumbHeight
        */
        public static final int SwitchButton_kswThumbHeight = 8;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswThumbMargin}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswThumbMargin
        */
        public static final int SwitchButton_kswThumbMargin = 2;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswThumbMarginBottom}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswThumbMarginBottom
        */
        public static final int SwitchButton_kswThumbMarginBottom = 4;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswThumbMarginLeft}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswThumbMarginLeft
        */
        public static final int SwitchButton_kswThumbMarginLeft = 5;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswThumbMarginRight}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswThumbMarginRight
        */
        public static final int SwitchButton_kswThumbMarginRight = 6;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswThumbMarginTop}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswThumbMarginTop
        */
        public static final int SwitchButton_kswThumbMarginTop = 3;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswThumbRadius}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswThumbRadius
        */
        public static final int SwitchButton_kswThumbRadius = 9;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswThumbWidth}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswThumbWidth
        */
        public static final int SwitchButton_kswThumbWidth = 7;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#kswTintColor}
          attribute's value can be found in the {@link #SwitchButton} array.

          @attr name com.jalravel.yunyou:kswTintColor
        */
        public static final int SwitchButton_kswTintColor = 16;
        /** Attributes that can be used with a SwitchView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #SwitchView_hasShadow com.jalravel.yunyou:hasShadow}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchView_primaryColor com.jalravel.yunyou:primaryColor}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchView_primaryColorDark com.jalravel.yunyou:primaryColorDark}</code></td><td></td></tr>
         <tr><td><code>{@link #SwitchView_isOpened com.jalravel.yunyou:isOpened}</code></td><td></td></tr>
         </table>
         @see #SwitchView_hasShadow
         @see #SwitchView_primaryColor
         @see #SwitchView_primaryColorDark
         @see #SwitchView_isOpened
     */
        public static final int[] SwitchView = {
            2130772018, 2130772019, 2130772020, 2130772021
        };
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#hasShadow}
          attribute's value can be found in the {@link #SwitchView} array.

          @attr name com.jalravel.yunyou:hasShadow
        */
        public static final int SwitchView_hasShadow = 0;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#isOpened}
          attribute's value can be found in the {@link #SwitchView} array.

          @attr name com.jalravel.yunyou:isOpened
        */
        public static final int SwitchView_isOpened = 3;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#primaryColor}
          attribute's value can be found in the {@link #SwitchView} array.

          @attr name com.jalravel.yunyou:primaryColor
        */
        public static final int SwitchView_primaryColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#primaryColorDark}
          attribute's value can be found in the {@link #SwitchView} array.

          @attr name com.jalravel.yunyou:primaryColorDark
        */
        public static final int SwitchView_primaryColorDark = 2;
        /** Attributes that can be used with a CircleProgress.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #CircleProgress_circleColor com.jalravel.yunyou:circleColor}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleProgress_isClockwise com.jalravel.yunyou:isClockwise}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleProgress_maxRadius com.jalravel.yunyou:maxRadius}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleProgress_minRadius com.jalravel.yunyou:minRadius}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleProgress_numOfCircles com.jalravel.yunyou:numOfCircles}</code></td><td></td></tr>
         <tr><td><code>{@link #CircleProgress_rotateSpeedInMillis com.jalravel.yunyou:rotateSpeedInMillis}</code></td><td></td></tr>
         </table>
         @see #CircleProgress_circleColor
         @see #CircleProgress_isClockwise
         @see #CircleProgress_maxRadius
         @see #CircleProgress_minRadius
         @see #CircleProgress_numOfCircles
         @see #CircleProgress_rotateSpeedInMillis
     */
        public static final int[] CircleProgress = {
            2130771970, 2130771971, 2130771972, 2130771973,
            2130771974, 2130771975
        };
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#circleColor}
          attribute's value can be found in the {@link #CircleProgress} array.

          @attr name com.jalravel.yunyou:circleColor
        */
        public static final int CircleProgress_circleColor = 5;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#isClockwise}
          attribute's value can be found in the {@link #CircleProgress} array.

          @attr name com.jalravel.yunyou:isClockwise
        */
        public static final int CircleProgress_isClockwise = 4;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#maxRadius}
          attribute's value can be found in the {@link #CircleProgress} array.

          @attr name com.jalravel.yunyou:maxRadius
        */
        public static final int CircleProgress_maxRadius = 1;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#minRadius}
          attribute's value can be found in the {@link #CircleProgress} array.

          @attr name com.jalravel.yunyou:minRadius
        */
        public static final int CircleProgress_minRadius = 2;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#numOfCircles}
          attribute's value can be found in the {@link #CircleProgress} array.

          @attr name com.jalravel.yunyou:numOfCircles
        */
        public static final int CircleProgress_numOfCircles = 0;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#rotateSpeedInMillis}
          attribute's value can be found in the {@link #CircleProgress} array.

          @attr name com.jalravel.yunyou:rotateSpeedInMillis
        */
        public static final int CircleProgress_rotateSpeedInMillis = 3;
        /** Attributes that can be used with a CustomTheme.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #CustomTheme_gifViewStyle com.jalravel.yunyou:gifViewStyle}</code></td><td></td></tr>
         </table>
         @see #CustomTheme_gifViewStyle
     */
        public static final int[] CustomTheme = {
            2130771976
        };
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#gifViewStyle}
          attribute's value can be found in the {@link #CustomTheme} array.


          @attr name com.jalravel.yunyou:gifViewStyle
        */
        public static final int CustomTheme_gifViewStyle = 0;
        /** Attributes that can be used with a GifView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #GifView_gif com.jalravel.yunyou:gif}</code></td><td></td></tr>
         <tr><td><code>{@link #GifView_paused com.jalravel.yunyou:paused}</code></td><td></td></tr>
         </table>
         @see #GifView_gif
         @see #GifView_paused
         */
        public static final int[] GifView = {
            2130771977, 2130771978
        };
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#gif}
          attribute's value can be found in the {@link #GifView} array.

          @attr name com.jalravel.yunyou:gif
         */
        public static final int GifView_gif = 0;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#paused}
          attribute's value can be found in the {@link #GifView} array.

          @attr name com.jalravel.yunyou:paused
         */
        public static final int GifView_paused = 1;
        /**
         * Attributes that can be used with a MSeekBar.
         * <p>
         * Includes the following attributes:
         * <p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr>
         * <th>Attribute</th>
         * <th>Description</th>
         * </tr>
         * <tr>
         * <td><code>{@link #MSeekBar_textColor com.jalravel.yunyou:textColor}</code>
         * </td>
         * <td></td>
         * </tr>
         * <tr>
         * <td><code>{@link #MSeekBar_textSize com.jalravel.yunyou:textSize}</code>
         * </td>
         * <td></td>
         * </tr>
         * <tr>
         * <td><code>{@link #MSeekBar_textBackground com.jalravel.yunyou:textBackground}
         * </code></td>
         * <td></td>
         * </tr>
         * <tr>
         * <td><code>{@link #MSeekBar_textOrientation com.jalravel.yunyou:textOrientation}
         * </code></td>
         * <td></td>
         * </tr>
         * </table>
         * @see #MSeekBar_textColor
         * @see #MSeekBar_textSize
         * @see #MSeekBar_textBackground
         * @see #MSeekBar_textOrientation
         */

        public static final int[] MSeekBar = {

        2130771968, 2130771969, 2130771979, 2130771980

        };
        /**
         * <p>
         * This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#textColor}
         * attribute's value can be found in the {@link #MSeekBar} array.
         *
         * @attr name com.jalravel.yunyou:textColor
         */
        public static final int MSeekBar_textColor = 0;

        /**
         * <p>
         * This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#textSize}
         * attribute's value can be found in the {@link #MSeekBar} array.
         *
         * @attr name com.jalravel.yunyou:textSize
         */
        public static final int MSeekBar_textSize = 1;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.jalravel.yunyou.R.attr#textBackground} attribute's
         * value can be found in the {@link #MSeekBar} array.
         *
         * @attr name com.jalravel.yunyou:textBackground
         */
        public static final int MSeekBar_textBackground = 2;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link com.jalravel.yunyou.R.attr#textOrientation} attribute's
         * value can be found in the {@link #MSeekBar} array.
         *
         * @attr name com.jalravel.yunyou:textOrientation
         */
        public static final int MSeekBar_textOrientation = 3;
        /** Attributes that can be used with a NumberCircleProgressBar.
             <p>Includes the following attributes:</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <tr><th>Attribute</th><th>Description</th></tr>
             <tr><td><code>{@link #NumberCircleProgressBar_max1 max1}</code></td><td></td></tr>
             <tr><td><code>{@link #NumberCircleProgressBar_progress progress}</code></td><td></td></tr>
             <tr><td><code>{@link #NumberCircleProgressBar_progress_circle_radius progress_circle_radius}</code></td><td></td></tr>
             <tr><td><code>{@link #NumberCircleProgressBar_progress_fill_mode progress_fill_mode}</code></td><td></td></tr>
             <tr><td><code>{@link #NumberCircleProgressBar_progress_reached_color progress_reached_color}</code></td><td></td></tr>
             <tr><td><code>{@link #NumberCircleProgressBar_progress_text_color progress_text_color}</code></td><td></td></tr>
             <tr><td><code>{@link #NumberCircleProgressBar_progress_text_size progress_text_size}</code></td><td></td></tr>
             <tr><td><code>{@link #NumberCircleProgressBar_progress_text_visibility progress_text_visibility}</code></td><td></td></tr>
             <tr><td><code>{@link #NumberCircleProgressBar_progress_unreached_color progress_unreached_color}</code></td><td></td></tr>
             </table>
             @see #NumberCircleProgressBar_max1
             @see #NumberCircleProgressBar_progress
             @see #NumberCircleProgressBar_progress_circle_radius
             @see #NumberCircleProgressBar_progress_fill_mode
             @see #NumberCircleProgressBar_progress_reached_color
             @see #NumberCircleProgressBar_progress_text_color
             @see #NumberCircleProgressBar_progress_text_size
             @see #NumberCircleProgressBar_progress_text_visibility
             @see #NumberCircleProgressBar_progress_unreached_color
         */
        public static final int[] NumberCircleProgressBar = {
            2130771981, 2130771982, 2130771983, 2130771984,
            2130771985, 2130771986, 2130771987, 2130771988,
            2130771989
        };
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#max1}
          attribute's value can be found in the {@link #NumberCircleProgressBar} array.

          @attr name com.jalravel.yunyou:max1
        */
        public static final int NumberCircleProgressBar_max1 = 1;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#progress}
          attribute's value can be found in the {@link #NumberCircleProgressBar} array.

          @attr name com.jalravel.yunyou:progress
        */
        public static final int NumberCircleProgressBar_progress = 0;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#progress_circle_radius}
          attribute's value can be found in the {@link #NumberCircleProgressBar} array.

          @attr name com.jalravel.yunyou:progress_circle_radius
        */
        public static final int NumberCircleProgressBar_progress_circle_radius = 6;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#progress_fill_mode}
          attribute's value can be found in the {@link #NumberCircleProgressBar} array.

          @attr name com.jalravel.yunyou:progress_fill_mode
        */
        public static final int NumberCircleProgressBar_progress_fill_mode = 8;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#progress_reached_color}
          attribute's value can be found in the {@link #NumberCircleProgressBar} array.

          @attr name com.jalravel.yunyou:progress_reached_color
        */
        public static final int NumberCircleProgressBar_progress_reached_color = 3;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#progress_text_color}
          attribute's value can be found in the {@link #NumberCircleProgressBar} array.

          @attr name com.jalravel.yunyou:progress_text_color
        */
        public static final int NumberCircleProgressBar_progress_text_color = 5;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#progress_text_size}
          attribute's value can be found in the {@link #NumberCircleProgressBar} array.

          @attr name com.jalravel.yunyou:progress_text_size
        */
        public static final int NumberCircleProgressBar_progress_text_size = 4;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#progress_text_visibility}
          attribute's value can be found in the {@link #NumberCircleProgressBar} array.

          @attr name com.jalravel.yunyou:progress_text_visibility
        */
        public static final int NumberCircleProgressBar_progress_text_visibility = 7;
        /**
          <p>This symbol is the offset where the {@link com.jalravel.yunyou.R.attr#progress_unreached_color}
          attribute's value can be found in the {@link #NumberCircleProgressBar} array.

          @attr name com.jalravel.yunyou:progress_unreached_color
        */
        public static final int NumberCircleProgressBar_progress_unreached_color = 2;
        public static final int[] roundedimageview = {
            2130772022, 2130772023, 2130772024
        };
        public static final int roundedimageview_border_inside_color = 1;
        public static final int roundedimageview_border_outside_color = 2;
        public static final int roundedimageview_border_thickness = 0;
    }
}
