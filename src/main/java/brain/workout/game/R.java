package brain.workout.game;

public final class R {
    public static final class anim {
        public static final int cycle_7=0x7f040000;
        public static final int fade=0x7f040001;
        public static final int fadein=0x7f040002;
        public static final int fadeout=0x7f040003;
        public static final int hold=0x7f040004;
        public static final int hyperspace_in=0x7f040005;
        public static final int hyperspace_out=0x7f040006;
        public static final int layout_animation_row_left_slide=0x7f040007;
        public static final int layout_animation_row_right_slide=0x7f040008;
        public static final int layout_animation_table=0x7f040009;
        public static final int layout_bottom_to_top_slide=0x7f04000a;
        public static final int layout_grid_fade=0x7f04000b;
        public static final int layout_grid_inverse_fade=0x7f04000c;
        public static final int layout_random_fade=0x7f04000d;
        public static final int layout_wave_scale=0x7f04000e;
        public static final int magnify=0x7f04000f;
        public static final int push_left_in=0x7f040010;
        public static final int push_left_out=0x7f040011;
        public static final int push_up_in=0x7f040012;
        public static final int push_up_out=0x7f040013;
        public static final int shake=0x7f040014;
        public static final int slide_left=0x7f040015;
        public static final int slide_right=0x7f040016;
        public static final int slide_top_to_bottom=0x7f040017;
        public static final int wave_scale=0x7f040018;
        public static final int zoom_enter=0x7f040019;
        public static final int zoom_exit=0x7f04001a;
    }
    public static final class array {
        public static final int interval_titles=0x7f0a0001;
        public static final int interval_values=0x7f0a0000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
        public static final int mapType=0x7f010003;
    }
    public static final class color {
        public static final int bkg=0x7f060013;
        public static final int color_brown=0x7f060011;
        public static final int color_chart_plot=0x7f060014;
        public static final int color_green=0x7f06000f;
        public static final int color_orange=0x7f06000e;
        public static final int color_red=0x7f060010;
        public static final int color_white=0x7f060012;
        public static final int color_yellow=0x7f06000d;
        public static final int common_action_bar_splitter=0x7f060009;
        public static final int common_signin_btn_dark_text_default=0x7f060000;
        public static final int common_signin_btn_dark_text_disabled=0x7f060002;
        public static final int common_signin_btn_dark_text_focused=0x7f060003;
        public static final int common_signin_btn_dark_text_pressed=0x7f060001;
        public static final int common_signin_btn_default_background=0x7f060008;
        public static final int common_signin_btn_light_text_default=0x7f060004;
        public static final int common_signin_btn_light_text_disabled=0x7f060006;
        public static final int common_signin_btn_light_text_focused=0x7f060007;
        public static final int common_signin_btn_light_text_pressed=0x7f060005;
        public static final int common_signin_btn_text_dark=0x7f060015;
        public static final int common_signin_btn_text_light=0x7f060016;
        public static final int dialog_button_text_color=0x7f06000a;
        public static final int label_text_color=0x7f06000b;
        public static final int values_text_color=0x7f06000c;
    }
    public static final class dimen {
        public static final int ad_view_height=0x7f0b0000;
    }
    public static final class drawable {
        public static final int app_bkg=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int bg_nav=0x7f020002;
        public static final int bg_white=0x7f020003;
        public static final int bkg=0x7f020004;
        public static final int bkg_black=0x7f020005;
        public static final int bkg_carusel=0x7f020006;
        public static final int block_bkg=0x7f020007;
        public static final int blue=0x7f020008;
        public static final int blue1=0x7f020009;
        public static final int blue2=0x7f02000a;
        public static final int blue3=0x7f02000b;
        public static final int blue_o=0x7f02000c;
        public static final int bluesquare=0x7f02000d;
        public static final int border=0x7f02000e;
        public static final int btn_black=0x7f02000f;
        public static final int btn_blue_enable=0x7f020010;
        public static final int btn_custom=0x7f020011;
        public static final int btn_gloss=0x7f020012;
        public static final int btn_gloss_pressed=0x7f020013;
        public static final int btn_gloss_regular=0x7f020014;
        public static final int btn_help=0x7f020015;
        public static final int btn_help_pressed=0x7f020016;
        public static final int btn_help_regular=0x7f020017;
        public static final int btn_home=0x7f020018;
        public static final int btn_home_pressed=0x7f020019;
        public static final int btn_home_regular=0x7f02001a;
        public static final int btn_info=0x7f02001b;
        public static final int btn_more=0x7f02001c;
        public static final int btn_more_pressed=0x7f02001d;
        public static final int btn_more_regular=0x7f02001e;
        public static final int btn_orange=0x7f02001f;
        public static final int btn_play=0x7f020020;
        public static final int btn_play_pressed=0x7f020021;
        public static final int btn_play_regular=0x7f020022;
        public static final int btn_rate=0x7f020023;
        public static final int btn_rate_pressed=0x7f020024;
        public static final int btn_rate_regular=0x7f020025;
        public static final int btn_red=0x7f020026;
        public static final int btn_setting_pressed=0x7f020027;
        public static final int btn_setting_regular=0x7f020028;
        public static final int btn_settings=0x7f020029;
        public static final int btn_shop=0x7f02002a;
        public static final int btn_shop_pressed=0x7f02002b;
        public static final int btn_shop_regular=0x7f02002c;
        public static final int btn_t=0x7f02002d;
        public static final int btn_top_pressed=0x7f02002e;
        public static final int btn_top_regular=0x7f02002f;
        public static final int btn_topscores=0x7f020030;
        public static final int button=0x7f020031;
        public static final int button_green=0x7f020032;
        public static final int button_pressed=0x7f020033;
        public static final int button_silver=0x7f020034;
        public static final int common_signin_btn_icon_dark=0x7f020035;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020036;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020037;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020038;
        public static final int common_signin_btn_icon_disabled_light=0x7f020039;
        public static final int common_signin_btn_icon_focus_dark=0x7f02003a;
        public static final int common_signin_btn_icon_focus_light=0x7f02003b;
        public static final int common_signin_btn_icon_light=0x7f02003c;
        public static final int common_signin_btn_icon_normal_dark=0x7f02003d;
        public static final int common_signin_btn_icon_normal_light=0x7f02003e;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02003f;
        public static final int common_signin_btn_icon_pressed_light=0x7f020040;
        public static final int common_signin_btn_text_dark=0x7f020041;
        public static final int common_signin_btn_text_disabled_dark=0x7f020042;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020043;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020044;
        public static final int common_signin_btn_text_disabled_light=0x7f020045;
        public static final int common_signin_btn_text_focus_dark=0x7f020046;
        public static final int common_signin_btn_text_focus_light=0x7f020047;
        public static final int common_signin_btn_text_light=0x7f020048;
        public static final int common_signin_btn_text_normal_dark=0x7f020049;
        public static final int common_signin_btn_text_normal_light=0x7f02004a;
        public static final int common_signin_btn_text_pressed_dark=0x7f02004b;
        public static final int common_signin_btn_text_pressed_light=0x7f02004c;
        public static final int failed=0x7f02004d;
        public static final int failure=0x7f02004e;
        public static final int gay=0x7f02004f;
        public static final int gloss_label=0x7f020050;
        public static final int gray=0x7f020051;
        public static final int gray_button=0x7f020052;
        public static final int green=0x7f020053;
        public static final int green1=0x7f020054;
        public static final int green2=0x7f020055;
        public static final int green3=0x7f020056;
        public static final int green_o=0x7f020057;
        public static final int greensquare=0x7f020058;
        public static final int header=0x7f020059;
        public static final int ic_menu_help=0x7f02005a;
        public static final int ic_menu_preferences=0x7f02005b;
        public static final int ic_menu_view=0x7f02005c;
        public static final int ic_plusone_medium_off_client=0x7f02005d;
        public static final int ic_plusone_small_off_client=0x7f02005e;
        public static final int ic_plusone_standard_off_client=0x7f02005f;
        public static final int ic_plusone_tall_off_client=0x7f020060;
        public static final int ic_sound_off=0x7f020061;
        public static final int ic_sound_on_48=0x7f020062;
        public static final int kletko=0x7f020063;
        public static final int main_button=0x7f020064;
        public static final int main_button_dialog_active=0x7f020065;
        public static final int main_button_dialog_not_active=0x7f020066;
        public static final int memory=0x7f020067;
        public static final int orange=0x7f020068;
        public static final int pflx_sdk_adbar_arrow=0x7f020069;
        public static final int pflx_sdk_adbar_background=0x7f02006a;
        public static final int pflx_sdk_divider=0x7f02006b;
        public static final int purple=0x7f02006c;
        public static final int purple_o=0x7f02006d;
        public static final int rate32=0x7f02006e;
        public static final int rate32_white=0x7f02006f;
        public static final int red=0x7f020070;
        public static final int red1=0x7f020071;
        public static final int red2=0x7f020072;
        public static final int red3=0x7f020073;
        public static final int red_button=0x7f020074;
        public static final int red_o=0x7f020075;
        public static final int speed=0x7f020076;
        public static final int t=0x7f020077;
        public static final int target=0x7f020078;
        public static final int timer=0x7f020079;
        public static final int user_blue=0x7f02007a;
        public static final int user_green=0x7f02007b;
        public static final int user_pink=0x7f02007c;
        public static final int user_yellow=0x7f02007d;
        public static final int violet=0x7f02007e;
        public static final int violet_o=0x7f02007f;
        public static final int yellow=0x7f020080;
        public static final int yellow1=0x7f020081;
        public static final int yellow2=0x7f020082;
        public static final int yellow3=0x7f020083;
        public static final int yellow_o=0x7f020084;
    }
    public static final class id {
        public static final int adLayout=0x7f070007;
        public static final int board=0x7f07000b;
        public static final int boardlayout=0x7f07000a;
        public static final int btnAccuracy=0x7f070019;
        public static final int btnConcentration=0x7f070018;
        public static final int btnControl=0x7f070010;
        public static final int btnMemory=0x7f07001b;
        public static final int btnMore=0x7f07001d;
        public static final int btnMyProgress=0x7f07001c;
        public static final int btnRate=0x7f070016;
        public static final int btnSpeed=0x7f07001a;
        public static final int btnStart=0x7f070025;
        public static final int btn_Next=0x7f070008;
        public static final int btn_start_rate=0x7f07001e;
        public static final int goneLayout=0x7f070006;
        public static final int howto_text=0x7f070009;
        public static final int hybrid=0x7f070004;
        public static final int imageSoundControl=0x7f070017;
        public static final int moreGamesMenuItem=0x7f070027;
        public static final int none=0x7f070000;
        public static final int normal=0x7f070001;
        public static final int option_container=0x7f070020;
        public static final int rootLayout=0x7f070005;
        public static final int satellite=0x7f070002;
        public static final int scoreChart=0x7f070015;
        public static final int scoreContainer=0x7f070012;
        public static final int scoreLabel=0x7f070013;
        public static final int scoreRatio=0x7f07001f;
        public static final int settingsMenuItem=0x7f070026;
        public static final int summary1=0x7f070024;
        public static final int summary2=0x7f070023;
        public static final int targetTile=0x7f07000c;
        public static final int timeProgress=0x7f07000d;
        public static final int togglePlaySound=0x7f070021;
        public static final int toggleVibration=0x7f070022;
        public static final int terrain=0x7f070003;
        public static final int tileBoard=0x7f07000f;
        public static final int txtProgress=0x7f07000e;
        public static final int txtViewLastScore=0x7f070014;
        public static final int txtViewTitle=0x7f070011;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int accuracy_game=0x7f030000;
        public static final int board_activity=0x7f030001;
        public static final int chart_layout=0x7f030002;
        public static final int main_activity=0x7f030003;
        public static final int memory_game=0x7f030004;
        public static final int settings_activity=0x7f030005;
        public static final int speed_game_activity=0x7f030006;
        public static final int speed_pre_game=0x7f030007;
        public static final int start_concentration_game=0x7f030008;
    }
    public static final class menu {
        public static final int main_menu=0x7f0d0000;
    }
    public static final class raw {
        public static final int bang_1=0x7f050000;
        public static final int beep=0x7f050001;
        public static final int beep7=0x7f050002;
        public static final int bgsound=0x7f050003;
        public static final int button_click=0x7f050004;
        public static final int button_error=0x7f050005;
        public static final int button_lucky=0x7f050006;
        public static final int disluck=0x7f050007;
        public static final int luck=0x7f050008;
        public static final int pass=0x7f050009;
        public static final int pop=0x7f05000a;
        public static final int start_level=0x7f05000b;
    }
    public static final class string {
        public static final int accuracy=0x7f080028;
        public static final int accuracy_goal=0x7f080022;
        public static final int app_name=0x7f08001c;
        public static final int auth_client_needs_enabling_title=0x7f080015;
        public static final int auth_client_needs_installation_title=0x7f080016;
        public static final int auth_client_needs_update_title=0x7f080017;
        public static final int auth_client_play_services_err_notification_msg=0x7f080018;
        public static final int auth_client_requested_by_msg=0x7f080019;
        public static final int auth_client_using_bad_version_title=0x7f080014;
        public static final int common_google_play_services_enable_button=0x7f080006;
        public static final int common_google_play_services_enable_text=0x7f080005;
        public static final int common_google_play_services_enable_title=0x7f080004;
        public static final int common_google_play_services_install_button=0x7f080003;
        public static final int common_google_play_services_install_text_phone=0x7f080001;
        public static final int common_google_play_services_install_text_tablet=0x7f080002;
        public static final int common_google_play_services_install_title=0x7f080000;
        public static final int common_google_play_services_invalid_account_text=0x7f08000c;
        public static final int common_google_play_services_invalid_account_title=0x7f08000b;
        public static final int common_google_play_services_network_error_text=0x7f08000a;
        public static final int common_google_play_services_network_error_title=0x7f080009;
        public static final int common_google_play_services_unknown_issue=0x7f08000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f080010;
        public static final int common_google_play_services_unsupported_text=0x7f08000f;
        public static final int common_google_play_services_unsupported_title=0x7f08000e;
        public static final int common_google_play_services_update_button=0x7f080011;
        public static final int common_google_play_services_update_text=0x7f080008;
        public static final int common_google_play_services_update_title=0x7f080007;
        public static final int common_signin_button_text=0x7f080012;
        public static final int common_signin_button_text_long=0x7f080013;
        public static final int focus=0x7f08002a;
        public static final int focus_how_to=0x7f08002c;
        public static final int howto=0x7f08001d;
        public static final int inmobi_id=0x7f08001b;
        public static final int location_client_powered_by_google=0x7f08001a;
        public static final int memory=0x7f080027;
        public static final int menu_item_help=0x7f080020;
        public static final int menu_item_more_games=0x7f08001f;
        public static final int menu_item_settings=0x7f080021;
        public static final int more=0x7f080026;
        public static final int progress=0x7f080024;
        public static final int scores=0x7f080023;
        public static final int share=0x7f080025;
        public static final int speed=0x7f080029;
        public static final int speed_how_to=0x7f08002b;
        public static final int warning=0x7f08001e;
    }
    public static final class style {
        public static final int ButtonT=0x7f0c0002;
        public static final int MyButton=0x7f0c0001;
        public static final int NeonText=0x7f0c0003;
        public static final int app_theme=0x7f0c0000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
