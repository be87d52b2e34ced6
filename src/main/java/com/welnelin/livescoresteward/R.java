package com.welnelin.livescoresteward;

public final class R {
    private R() {}

    public static final class array {
        public static int com_google_android_gms_fonts_certs      = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev  = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;

        private array() {}
    }

    public static final class color {
        public static int accent_color       = 2131099673;
        public static int black              = 2131099682;
        public static int colorPrimaryDark   = 2131099697;
        public static int colorYellow        = 2131099698;
        public static int header_color       = 2131099745;
        public static int primary_color      = 2131100401;
        public static int secondary_color    = 2131100412;
        public static int text_color         = 2131100423;
        public static int white              = 2131100426;

        private color() {}
    }

    public static final class drawable {
        public static int baseline_arrow_back_24          = 2131230842;
        public static int button_round_blue_dialog_bg     = 2131230851;
        public static int button_round_new_blue_dialog_bg = 2131230852;
        public static int camera                          = 2131230853;
        public static int caret_down                      = 2131230854;
        public static int check                           = 2131230855;
        public static int check_in                        = 2131230856;
        public static int checkbox                        = 2131230857;
        public static int circle_check                    = 2131230858;
        public static int circle_x                        = 2131230859;
        public static int custom_checkbox                 = 2131230860;
        public static int dots_vertical                   = 2131230866;
        public static int edit_text_background            = 2131230867;
        public static int edit_text_background2           = 2131230868;
        public static int fail_btn                        = 2131230869;
        public static int folder_open                     = 2131230870;
        public static int ic_fail                         = 2131230880;
        public static int ic_icon_rider_checkin           = 2131230881;
        public static int ic_launcher_background          = 2131230883;
        public static int ic_launcher_foreground          = 2131230884;
        public static int ic_view                         = 2131230893;
        public static int icon_arrow_right_get_started    = 2131230894;
        public static int icon_arrowright                 = 2131230895;
        public static int icon_bluebgarrowright           = 2131230896;
        public static int icon_eyeclose                   = 2131230897;
        public static int icon_eyeopen                    = 2131230898;
        public static int image_back                      = 2131230899;
        public static int left_bottom_round               = 2131230900;
        public static int left_round_corner               = 2131230901;
        public static int logo                            = 2131230902;
        public static int normal_round_corner_btn         = 2131230962;
        public static int pass_btn                        = 2131230976;
        public static int spinner_background              = 2131230977;
        public static int square                          = 2131230978;
        public static int square_check                    = 2131230979;
        public static int transparent_bg                  = 2131230983;

        private drawable() {}
    }

    public static final class font {
        public static int poppins         = 2131296256;
        public static int poppins_bold    = 2131296257;
        public static int poppins_light   = 2131296258;
        public static int poppins_medium  = 2131296259;
        public static int poppins_semibold = 2131296260;
        public static int poppins_thin    = 2131296261;

        private font() {}
    }

    public static final class id {
        public static int arr                 = 2131361873;
        public static int backgroundLy        = 2131361880;
        public static int bodyNo              = 2131361887;
        public static int bodyNoText          = 2131361888;
        public static int bodyPanelDialog     = 2131361889;
        public static int btnBackScreen       = 2131361895;
        public static int btnForgotPassword   = 2131361896;
        public static int btnHand             = 2131361897;
        public static int btnInputSetting     = 2131361898;
        public static int btnLogin            = 2131361899;
        public static int btnMode             = 2131361900;
        public static int button_layout       = 2131361902;
        public static int camera              = 2131361905;
        public static int camera_layout       = 2131361906;
        public static int card1               = 2131361908;
        public static int checkIn             = 2131361918;
        public static int checkInBtn          = 2131361919;
        public static int checkInIcon         = 2131361920;
        public static int checkbox            = 2131361921;
        public static int checkprogress       = 2131361923;
        public static int classType           = 2131361926;
        public static int class_recyclerView  = 2131361927;
        public static int closeBtn            = 2131361932;
        public static int closeButton         = 2131361933;
        public static int completed_recyclerView = 2131361936;
        public static int dialog_main_layout  = 2131361966;
        public static int drop_down_image     = 2131361982;
        public static int dropdown_menu       = 2131361983;
        public static int event_recyclerView  = 2131361997;
        public static int fail                = 2131362002;
        public static int failIcon            = 2131362003;
        public static int failProgress        = 2131362004;
        public static int fail_btn            = 2131362005;
        public static int folder_icon         = 2131362018;
        public static int folder_icon1        = 2131362019;
        public static int folder_ly           = 2131362020;
        public static int frame_layout        = 2131362023;
        public static int goBack              = 2131362029;
        public static int header              = 2131362036;
        public static int header_row          = 2131362037;
        public static int history_text        = 2131362041;
        public static int horse               = 2131362046;
        public static int horseName           = 2131362047;
        public static int horseNameText       = 2131362048;
        public static int horseStatusText     = 2131362049;
        public static int horse_image         = 2131362050;
        public static int image               = 2131362056;
        public static int imageAnimation      = 2131362057;
        public static int imagesBtn           = 2131362058;
        public static final int info_dlg_cancel_btn = 2131362063;
        public static int info_dlg_msg        = 2131362064;
        public static final int info_dlg_ok_btn     = 2131362065;
        public static int info_dlg_title      = 2131362066;
        public static int item_text           = 2131362070;
        public static int line1               = 2131362079;
        public static int line2               = 2131362080;
        public static int linear              = 2131362082;
        public static int linear1             = 2131362083;
        public static int linear2             = 2131362084;
        public static int loading_text        = 2131362087;
        public static int main                = 2131362089;
        public static int mainBody            = 2131362090;
        public static int moreOptions         = 2131362125;
        public static int option_menu         = 2131362186;
        public static int options_menu        = 2131362187;
        public static int pass                = 2131362197;
        public static int passIcon            = 2131362198;
        public static int passProgress        = 2131362199;
        public static int pass_btn            = 2131362200;
        public static int preview_image       = 2131362210;
        public static int progressBar         = 2131362211;
        public static int pullToRefresh       = 2131362214;
        public static int reason              = 2131362217;
        public static int recyclerView        = 2131362219;
        public static int refreshLayout       = 2131362220;
        public static int relativeLy          = 2131362221;
        public static int riderName           = 2131362224;
        public static int riderNameText       = 2131362225;
        public static int rightpanel1         = 2131362230;
        public static int ring                = 2131362231;
        public static int ringId              = 2131362232;
        public static int ringIdText          = 2131362233;
        public static int rl1                 = 2131362234;
        public static int rl2                 = 2131362235;
        public static int rl3                 = 2131362236;
        public static int search_view         = 2131362258;
        public static int select_card         = 2131362260;
        public static int signOut             = 2131362270;
        public static int spinner             = 2131362282;
        public static int spinner_layout      = 2131362283;
        public static int startDateEndDate    = 2131362295;
        public static int startTime           = 2131362297;
        public static int startTimeText       = 2131362298;
        public static int status_icon         = 2131362303;
        public static int stylusLayout        = 2131362306;
        public static int swipeLayout         = 2131362310;
        public static int swipeText           = 2131362311;
        public static int textstringheader    = 2131362342;
        public static int time                = 2131362343;
        public static int title               = 2131362344;
        public static int toggle_btn          = 2131362348;
        public static int txtClassNumber      = 2131362360;
        public static int txtClassTitle       = 2131362361;
        public static int txtEventTitle       = 2131362362;
        public static int txtPassword         = 2131362363;
        public static int txtUserName         = 2131362364;
        public static int updateBtn           = 2131362369;
        public static int upload              = 2131362370;
        public static int view_image          = 2131362373;

        private id() {}
    }

    public static final class layout {
        public static int activity_main              = 2131558428;
        public static int activity_splash            = 2131558429;
        public static int class_item                 = 2131558430;
        public static int custom_spinner_layout      = 2131558432;
        public static int events_fragment            = 2131558448;
        public static int events_item                = 2131558449;
        public static int fragment_classes           = 2131558450;
        public static int fragment_events            = 2131558451;
        public static int fragment_home              = 2131558452;
        public static int fragment_login             = 2131558453;
        public static int image_list_layout          = 2131558454;
        public static int image_preview_dialog       = 2131558455;
        public static int images_list_dialog         = 2131558456;
        public static int info_dialog                = 2131558459;
        public static int progress_dlg_main          = 2131558517;
        public static int rider_item                 = 2131558518;
        public static int rider_item_first_mobile    = 2131558519;
        public static int rider_item_second          = 2131558520;
        public static int rider_item_second_mobile   = 2131558521;
        public static int rider_item_submitted_first_mobile = 2131558522;
        public static int rider_item_third           = 2131558523;
        public static int rider_layout_landscape     = 2131558524;
        public static int rider_status_dialog        = 2131558525;
        public static int submitted_ider_item_second = 2131558529;
        public static int submitted_rider_item       = 2131558530;
        public static int submitted_riders_dialog    = 2131558531;

        private layout() {}
    }

    public static final class menu {
        public static int home_menu  = 2131689472;
        public static int main_menu  = 2131689473;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher         = 2131755008;
        public static int ic_launcher_round   = 2131755009;
        public static int login_back          = 2131755010;
        public static int logo                = 2131755011;
        public static int splash_image        = 2131755012;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name                      = 2131886108;
        public static int check_in                      = 2131886126;
        public static int checked_in                    = 2131886127;
        public static int class_title                   = 2131886128;
        public static int classes                       = 2131886129;
        public static int dialog_btn_ok                 = 2131886131;
        public static int dialog_error_not_connected_msg = 2131886132;
        public static int dialog_error_not_connected_title = 2131886133;
        public static int fail                          = 2131886139;
        public static int failed                        = 2131886140;
        public static int forgot_password               = 2131886141;
        public static int hello_blank_fragment          = 2131886142;
        public static int horse_name                    = 2131886144;
        public static int login                         = 2131886147;
        public static int no_101                        = 2131886248;
        public static int pass                          = 2131886249;
        public static int passed                        = 2131886250;
        public static int password                      = 2131886251;
        public static int pull_down_to_refresh          = 2131886257;
        public static int reason                        = 2131886258;
        public static int rider_name                    = 2131886259;
        public static int riders                        = 2131886260;
        public static int ring                          = 2131886261;
        public static int steward_login                 = 2131886269;
        public static int time                          = 2131886270;
        public static int upload                        = 2131886271;
        public static int username                      = 2131886272;
        public static int welcome_to                    = 2131886273;
        public static int you_are_not_connected_to_internet_your_responses_still_saved_abd_whenever_you_connect_to_the_internet_upload_the_scores = 2131886274;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_LivescoreSteward      = 2131951705;
        public static int CustomDialogStyle                = 2131951907;
        public static int DialogTransparentInDim           = 2131951908;
        public static int MySpinnerStyle                   = 2131951929;
        public static int MyTheme                          = 2131951930;
        public static int Theme_LivescoreSteward           = 2131952172;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules            = 2132082688;
        public static int data_extraction_rules   = 2132082689;
        public static int filepaths               = 2132082690;

        private xml() {}
    }
}
