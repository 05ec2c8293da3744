package com.dortedor.usbcamera;

public final class R {

    public static final class array {
        public static int reply_entries = 2130903041;
        public static int reply_values = 2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130969171;
        public static int fullscreenTextColor = 2130969172;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int black_overlay = 2131099682;
        public static int light_blue_600 = 2131099752;
        public static int light_blue_900 = 2131099753;
        public static int light_blue_A200 = 2131099754;
        public static int light_blue_A400 = 2131099755;
        public static int purple_200 = 2131100391;
        public static int purple_500 = 2131100392;
        public static int purple_700 = 2131100393;
        public static int teal_200 = 2131100407;
        public static int teal_700 = 2131100408;
        public static int top_btn_background_color = 2131100411;
        public static int white = 2131100412;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int fab_margin = 2131165366;
        public static int nav_header_height = 2131165975;
        public static int nav_header_vertical_spacing = 2131165976;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int baseline_color_lens_24 = 2131230842;
        public static int baseline_contrast_36 = 2131230843;
        public static int baseline_devices_other_24 = 2131230844;
        public static int baseline_lightbulb_24 = 2131230845;
        public static int baseline_perm_device_information_24 = 2131230846;
        public static int baseline_settings_24 = 2131230847;
        public static int camera_turn = 2131230857;
        public static int conncect_usb = 2131230858;
        public static int ic_launcher_background = 2131230949;
        public static int ic_launcher_foreground = 2131230950;
        public static int ic_menu_camera = 2131230954;
        public static int ic_menu_gallery = 2131230955;
        public static int ic_menu_slideshow = 2131230956;
        public static int seekbar_progress_drawable = 2131231042;
        public static int show_camera = 2131231043;
        public static int side_nav_bar = 2131231044;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_settings = 2131361867;
        public static int app_bar_main = 2131361886;
        public static int button1 = 2131361913;
        public static int button10 = 2131361914;
        public static int button11 = 2131361915;
        public static int button12 = 2131361916;
        public static int button13 = 2131361917;
        public static int button14 = 2131361918;
        public static int button15 = 2131361919;
        public static int button16 = 2131361920;
        public static int button17 = 2131361921;
        public static int button18 = 2131361922;
        public static int button19 = 2131361923;
        public static int button2 = 2131361924;
        public static int button20 = 2131361925;
        public static int button21 = 2131361926;
        public static int button22 = 2131361927;
        public static int buttonBackGroundCorrect = 2131361928;
        public static int buttonDeviceReset = 2131361929;
        public static int buttonDeviceRestart = 2131361930;
        public static int buttonManualCorrect = 2131361931;
        public static int buttonUpdateTime = 2131361933;
        public static int cameraPreviewView = 2131361936;
        public static int camerasFrameLayout = 2131361937;
        public static int checkBox1 = 2131361949;
        public static int checkBox2 = 2131361950;
        public static int checkBox3 = 2131361951;
        public static int checkBox_temp1 = 2131361952;
        public static int checkBox_temp2 = 2131361953;
        public static int colorScrollView = 2131361964;
        public static int drawer_layout = 2131362012;
        public static int dummy_button = 2131362014;
        public static int editTextCalibrationCoefficient = 2131362022;
        public static int fab = 2131362084;
        public static int fabPixel = 2131362085;
        public static int fullscreen_content = 2131362114;
        public static int fullscreen_content_controls = 2131362115;
        public static int imageButtonPhoto = 2131362140;
        public static int imageButtonRecord = 2131362141;
        public static int imageButtonTake = 2131362142;
        public static int imageCameraChangeButton = 2131362143;
        public static int imageView = 2131362144;
        public static int imageView4 = 2131362145;
        public static int imageView_conn_usb = 2131362146;
        public static int imageView_show_camera = 2131362147;
        public static int imgButtonColorsGroup = 2131362149;
        public static int imgButtonLight = 2131362150;
        public static int imgButtonOnOffCamera = 2131362151;
        public static int imgButtonTempContrast = 2131362152;
        public static int linearLayoutBrightNess = 2131362182;
        public static int linearLayoutContrast = 2131362183;
        public static int linearLayoutHandBtns = 2131362184;
        public static int linearLayoutTemp = 2131362185;
        public static int mobile_navigation = 2131362224;
        public static int nav_about = 2131362256;
        public static int nav_gallery = 2131362258;
        public static int nav_home = 2131362259;
        public static int nav_host_fragment_content_main = 2131362261;
        public static int nav_settings = 2131362262;
        public static int nav_slideshow = 2131362263;
        public static int nav_view = 2131362264;
        public static int photo_image = 2131362304;
        public static int photo_name = 2131362305;
        public static int radioButtonMeasureTempS1 = 2131362319;
        public static int radioButtonMeasureTempS2 = 2131362320;
        public static int radioButtonMeasureTempS3 = 2131362321;
        public static int radioButtonTempUnit1 = 2131362322;
        public static int radioButtonTempUnit2 = 2131362323;
        public static int radioButtonTempUnit3 = 2131362324;
        public static int recyclerView_gallery = 2131362328;
        public static int scrollview1 = 2131362349;
        public static int scrollview2 = 2131362350;
        public static int scrollview3 = 2131362351;
        public static int seekBarBrightNess = 2131362376;
        public static int seekBarContrast = 2131362377;
        public static int surfaceView = 2131362429;
        public static int switchCalibrationCoefficientOnOff = 2131362432;
        public static int switchMeasureTempAvg = 2131362433;
        public static int switchMeasureTempMax = 2131362434;
        public static int switchMeasureTempMin = 2131362435;
        public static int switchMeasureTempOnoff = 2131362436;
        public static int tablayout_device = 2131362439;
        public static int textSdkVersion = 2131362456;
        public static int textView = 2131362461;
        public static int textView10 = 2131362462;
        public static int textView11 = 2131362463;
        public static int textView12 = 2131362464;
        public static int textView13 = 2131362465;
        public static int textView14 = 2131362466;
        public static int textView15 = 2131362467;
        public static int textView16 = 2131362468;
        public static int textView17 = 2131362469;
        public static int textView2 = 2131362470;
        public static int textView3 = 2131362471;
        public static int textView4 = 2131362472;
        public static int textView5 = 2131362473;
        public static int textView6 = 2131362474;
        public static int textView7 = 2131362475;
        public static int textView8 = 2131362476;
        public static int textView9 = 2131362477;
        public static int textViewByDeviceID = 2131362478;
        public static int textViewByDeviceType = 2131362479;
        public static int textViewByEncoderVersion = 2131362480;
        public static int textViewByFirmwareVersion = 2131362481;
        public static int textViewByHardwareVersion = 2131362482;
        public static int textViewByModuleID = 2131362483;
        public static int textViewByProtocolVersion = 2131362484;
        public static int textViewBySecondHardwareVersion = 2131362485;
        public static int textViewBySerialNumber = 2131362486;
        public static int textViewStatus = 2131362487;
        public static int textViewSystemTime = 2131362488;
        public static int text_gallery = 2131362489;
        public static int text_home = 2131362490;
        public static int text_slideshow = 2131362494;
        public static int toolbar = 2131362508;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_photo_edit = 2131558429;
        public static int app_bar_main = 2131558430;
        public static int content_main = 2131558431;
        public static int fragment_about = 2131558460;
        public static int fragment_gallery = 2131558461;
        public static int fragment_home = 2131558462;
        public static int fragment_settings = 2131558463;
        public static int fragment_slideshow = 2131558464;
        public static int nav_header_main = 2131558517;
        public static int photo_item = 2131558539;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131689472;
        public static int main = 2131689473;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int baire = 2131755008;
        public static int binghuo = 2131755009;
        public static int caihon = 2131755010;
        public static int caise1 = 2131755011;
        public static int caise2 = 2131755012;
        public static int color_light = 2131755013;
        public static int color_round = 2131755014;
        public static int graph = 2131755015;
        public static int heire = 2131755016;
        public static int hongre = 2131755017;
        public static int ic_launcher = 2131755018;
        public static int ic_launcher_foreground = 2131755019;
        public static int ic_launcher_round = 2131755020;
        public static int lure = 2131755021;
        public static int phone_camera = 2131755022;
        public static int phone_manager = 2131755023;
        public static int record = 2131755024;
        public static int recording = 2131755025;
        public static int ronghe1 = 2131755026;
        public static int ronghe2 = 2131755027;
        public static int shenhe = 2131755028;
        public static int shenlan = 2131755029;
        public static int temp_brightness = 2131755030;
        public static int tiehong1 = 2131755031;
        public static int tiehong2 = 2131755032;
        public static int yu = 2131755033;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static int about = 2131951643;
        public static int action_settings = 2131951644;
        public static int app_name = 2131951646;
        public static int attachment_summary_off = 2131951648;
        public static int attachment_summary_on = 2131951649;
        public static int attachment_title = 2131951650;
        public static int dummy_button = 2131951666;
        public static int dummy_content = 2131951667;
        public static int hello_blank_fragment = 2131951727;
        public static int menu_gallery = 2131951770;
        public static int menu_home = 2131951771;
        public static int menu_slideshow = 2131951772;
        public static int messages_header = 2131951773;
        public static int nav_header_desc = 2131951838;
        public static int nav_header_subtitle = 2131951839;
        public static int nav_header_title = 2131951840;
        public static int navigation_drawer_close = 2131951841;
        public static int navigation_drawer_open = 2131951842;
        public static int reply_title = 2131951852;
        public static int signature_title = 2131951860;
        public static int sync_header = 2131951863;
        public static int sync_title = 2131951864;
        public static int title_activity_photo_edit = 2131951868;

        private string() {
        }
    }

    public static final class style {
        public static int CustomSeekbarContrastStyle = 2132017437;
        public static int CustomSeekbarStyle = 2132017438;
        public static int MyTabLayoutStyle = 2132017491;
        public static int MyTabSelectedTextStyle = 2132017492;
        public static int MyTabTextStyle = 2132017493;
        public static int ThemeOverlay_DorteDor_FullscreenContainer = 2132017959;
        public static int Theme_DorteDor = 2132017843;
        public static int Theme_DorteDor_AppBarOverlay = 2132017844;
        public static int Theme_DorteDor_Fullscreen = 2132017845;
        public static int Theme_DorteDor_NoActionBar = 2132017846;
        public static int Theme_DorteDor_PopupOverlay = 2132017847;
        public static int Widget_Theme_DorteDor_ActionBar_Fullscreen = 2132018334;
        public static int Widget_Theme_DorteDor_ButtonBar_Fullscreen = 2132018335;

        private style() {
        }
    }

    public static final class styleable {
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] FullscreenAttrs = {2130969171, 2130969172};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int device_filter = 2132148226;
        public static int root_preferences = 2132148227;

        private xml() {
        }
    }

    private R() {
    }
}
