package com.dalvodor.ayatpopuler;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int album_title = 2131034139;
        public static int colorAccent = 2131034163;
        public static int colorBgOrange = 2131034164;
        public static int colorPrimary = 2131034165;
        public static int colorPrimaryDark = 2131034166;
        public static int color_white = 2131034167;
        public static int grey_300 = 2131034236;
        public static int progress_bar_running = 2131034335;
        public static int progress_bar_second = 2131034336;
        public static int selectedItem = 2131034344;
        public static int teal_separator = 2131034351;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131099727;
        public static int activity_vertical_margin = 2131099728;
        public static int album_cover_height = 2131099729;
        public static int album_title = 2131099730;
        public static int album_title_padding = 2131099731;
        public static int card_album_radius = 2131099735;
        public static int card_margin = 2131099736;
        public static int card_width = 2131099737;
        public static int fab_margin = 2131099799;
        public static int ic_album_overflow_height = 2131099822;
        public static int ic_album_overflow_margin_top = 2131099823;
        public static int ic_album_overflow_width = 2131099824;
        public static int min_card_height = 2131099863;
        public static int nav_header_height = 2131100059;
        public static int nav_header_vertical_spacing = 2131100060;
        public static int space = 2131100076;
        public static int space_half = 2131100077;
        public static int space_x2 = 2131100078;
        public static int space_x3 = 2131100079;
        public static int space_x4 = 2131100080;
        public static int space_x5 = 2131100081;
        public static int space_x6 = 2131100082;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_progress_bar_webview = 2131165278;
        public static int btn_pause = 2131165283;
        public static int btn_play = 2131165284;
        public static int btn_stop = 2131165289;
        public static int gradient_spinner = 2131165327;
        public static int ic_arrow_down = 2131165328;
        public static int ic_ayah = 2131165329;
        public static int ic_disclaimer = 2131165331;
        public static int ic_dots = 2131165332;
        public static int ic_exit = 2131165333;
        public static int ic_home_black = 2131165334;
        public static int ic_kabah = 2131165335;
        public static int ic_menu_camera = 2131165337;
        public static int ic_menu_gallery = 2131165338;
        public static int ic_menu_manage = 2131165339;
        public static int ic_menu_send = 2131165340;
        public static int ic_menu_share = 2131165341;
        public static int ic_menu_slideshow = 2131165342;
        public static int ic_privacy_policy = 2131165347;
        public static int ic_rating = 2131165348;
        public static int ic_ruqyah = 2131165349;
        public static int ic_surah = 2131165350;
        public static int img_btn_pause = 2131165351;
        public static int img_btn_pause_pressed = 2131165352;
        public static int img_btn_play = 2131165353;
        public static int img_btn_play_pressed = 2131165354;
        public static int img_btn_repeat = 2131165355;
        public static int img_btn_repeat_pressed = 2131165356;
        public static int img_btn_stop = 2131165357;
        public static int img_btn_stop_pressed = 2131165358;
        public static int side_nav_bar = 2131165392;
        public static int splash = 2131165393;
    }

    public static final class id {
        private id() {}

        public static int action_settings = 2131230785;
        public static int arabic = 2131230798;
        public static int ayahNo = 2131230806;
        public static int btnPlay = 2131230819;
        public static int btnPlayAll = 2131230820;
        public static int btnRepeatAll = 2131230821;
        public static int btnStopAll = 2131230822;
        public static int button1 = 2131230824;
        public static int card_view = 2131230835;
        public static int content_main = 2131230861;
        public static int data_not_found = 2131230874;
        public static int drawer = 2131230900;
        public static int drawer_layout = 2131230901;
        public static int fAdView = 2131230922;
        public static int first = 2131230928;
        public static int frame = 2131230937;
        public static int frame_container = 2131230938;
        public static int icon = 2131230957;
        public static int imageView = 2131230964;
        public static int language = 2131230974;
        public static int line1 = 2131230979;
        public static int line2 = 2131230980;
        public static int my_recycler_view = 2131231042;
        public static int nav_disclaimer = 2131231045;
        public static int nav_exit = 2131231046;
        public static int nav_home = 2131231047;
        public static int nav_privacy_policy = 2131231048;
        public static int nav_rating = 2131231049;
        public static int nav_view = 2131231050;
        public static int numberOfReplay = 2131231063;
        public static int progressBar = 2131231087;
        public static int recitor = 2131231092;
        public static int relative_web_view = 2131231094;
        public static int surahName = 2131231164;
        public static int text1 = 2131231184;
        public static int textSelectLanguage = 2131231187;
        public static int textSelectRecitor = 2131231188;
        public static int textView = 2131231193;
        public static int textView1 = 2131231194;
        public static int textView2 = 2131231195;
        public static int textViewName = 2131231196;
        public static int toolbar = 2131231212;
        public static int translation = 2131231225;
        public static int webView = 2131231239;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
        public static int activity_main_en = 2131427357;
        public static int activity_splash = 2131427358;
        public static int app_bar_main = 2131427359;
        public static int content_fragment = 2131427362;
        public static int content_main = 2131427363;
        public static int custom_dialog_ads = 2131427365;
        public static int main_menu = 2131427407;
        public static int main_menu_cards_layout = 2131427408;
        public static int my_spinner_style = 2131427452;
        public static int nav_header_main = 2131427453;
        public static int popular_ayah_detail = 2131427469;
        public static int popular_ayah_detail_item = 2131427470;
        public static int popular_ayah_fragment = 2131427471;
        public static int popular_ayah_item = 2131427472;
        public static int tool_bar = 2131427492;
        public static int webview = 2131427493;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main_drawer = 2131492864;
        public static int activity_main_drawer_en = 2131492865;
        public static int main = 2131492866;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
    }

    public static final class string {
        private string() {}

        public static int action_settings = 2131689499;
        public static int admob_banner_unit_id = 2131689500;
        public static int admob_interstitial_unit_id = 2131689501;
        public static int admob_native_large_unit_id = 2131689502;
        public static int admob_native_medium_unit_id = 2131689503;
        public static int admob_native_small_unit_id = 2131689504;
        public static int app_exit_string = 2131689505;
        public static int app_name = 2131689506;
        public static int banner_ad_unit_id = 2131689508;
        public static int default_web_client_id = 2131689535;
        public static int disclaimer_string = 2131689536;
        public static int firebase_database_url = 2131689547;
        public static int gcm_defaultSenderId = 2131689642;
        public static int google_api_key = 2131689643;
        public static int google_app_id = 2131689644;
        public static int google_crash_reporting_api_key = 2131689645;
        public static int google_storage_bucket = 2131689646;
        public static int info_umroh_string = 2131689649;
        public static int interstitial_ad_unit_id = 2131689650;
        public static int my_email = 2131689707;
        public static int nav_ayah_ruqya = 2131689708;
        public static int nav_ayah_ruqya_en = 2131689709;
        public static int nav_popular_ayah = 2131689710;
        public static int nav_popular_ayah_en = 2131689711;
        public static int nav_popular_surah = 2131689712;
        public static int nav_popular_surah_en = 2131689713;
        public static int navigation_drawer_close = 2131689714;
        public static int navigation_drawer_open = 2131689715;
        public static int popular_ayah_string = 2131689721;
        public static int privacy_string = 2131689722;
        public static int project_id = 2131689723;
        public static int rating_string = 2131689724;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131755016;
        public static int AppTheme_AppBarOverlay = 2131755017;
        public static int AppTheme_NoActionBar = 2131755018;
        public static int AppTheme_PopupOverlay = 2131755019;
        public static int ToolBarStyle = 2131755584;
        public static int spinner_style_2 = 2131755791;
    }
}
