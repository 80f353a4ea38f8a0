package com.common.frame;

public final class R {

    public static final class anim {
        public static final int dialog_in_from_bottom = 2130772012;
        public static final int dialog_out_from_bottom = 2130772013;

        private anim() {
        }
    }

    public static final class attr {
        public static final int QMUIRadiusImageViewStyle = 2130903041;
        public static final int RoundImageViewStyle = 2130903042;
        public static final int containerCornerRadius = 2130903376;
        public static final int containerDeltaLength = 2130903377;
        public static final int containerShadowColor = 2130903378;
        public static final int containerShadowRadius = 2130903379;
        public static final int corner_radius = 2130903411;
        public static final int deltaX = 2130903446;
        public static final int deltaY = 2130903447;
        public static final int drawableBottomHeight = 2130903471;
        public static final int drawableBottomWidth = 2130903472;
        public static final int drawableEndHeight = 2130903474;
        public static final int drawableEndWidth = 2130903475;
        public static final int drawableHeight = 2130903476;
        public static final int drawableStartHeight = 2130903481;
        public static final int drawableStartWidth = 2130903482;
        public static final int drawableTopHeight = 2130903486;
        public static final int drawableTopWidth = 2130903487;
        public static final int drawableWidth = 2130903488;
        public static final int enable = 2130903510;
        public static final int isMedium = 2130903683;
        public static final int maxHeight = 2130904007;
        public static final int mediumStrokeWidth = 2130904030;
        public static final int qmui_border_color = 2130904198;
        public static final int qmui_border_width = 2130904199;
        public static final int qmui_corner_radius = 2130904200;
        public static final int qmui_is_circle = 2130904201;
        public static final int qmui_is_oval = 2130904202;
        public static final int qmui_is_touch_select_mode_enabled = 2130904203;
        public static final int qmui_selected_border_color = 2130904204;
        public static final int qmui_selected_border_width = 2130904205;
        public static final int qmui_selected_mask_color = 2130904206;
        public static final int rlClipBackground = 2130904237;
        public static final int rlRadius = 2130904238;
        public static final int round_border_color = 2130904242;
        public static final int round_border_width = 2130904243;
        public static final int round_corner_radius = 2130904244;
        public static final int round_is_circle = 2130904245;
        public static final int round_is_oval = 2130904246;
        public static final int round_is_touch_select_mode_enabled = 2130904247;
        public static final int round_selected_border_color = 2130904248;
        public static final int round_selected_border_width = 2130904249;
        public static final int round_selected_mask_color = 2130904250;
        public static final int slide_change_bg = 2130904310;
        public static final int tl_divider_color = 2130904585;
        public static final int tl_divider_padding = 2130904586;
        public static final int tl_divider_width = 2130904587;
        public static final int tl_indicator_color = 2130904588;
        public static final int tl_indicator_color_offset = 2130904589;
        public static final int tl_indicator_corner_radius = 2130904590;
        public static final int tl_indicator_end_color = 2130904591;
        public static final int tl_indicator_gravity = 2130904592;
        public static final int tl_indicator_height = 2130904593;
        public static final int tl_indicator_image = 2130904594;
        public static final int tl_indicator_margin_bottom = 2130904595;
        public static final int tl_indicator_margin_left = 2130904596;
        public static final int tl_indicator_margin_right = 2130904597;
        public static final int tl_indicator_margin_top = 2130904598;
        public static final int tl_indicator_start_color = 2130904599;
        public static final int tl_indicator_style = 2130904600;
        public static final int tl_indicator_width = 2130904601;
        public static final int tl_indicator_width_equal_title = 2130904602;
        public static final int tl_tab_background = 2130904603;
        public static final int tl_tab_gravity = 2130904604;
        public static final int tl_tab_marginBottom = 2130904605;
        public static final int tl_tab_marginLeft = 2130904606;
        public static final int tl_tab_marginRight = 2130904607;
        public static final int tl_tab_marginTop = 2130904608;
        public static final int tl_tab_padding = 2130904609;
        public static final int tl_tab_paddingBottom = 2130904610;
        public static final int tl_tab_paddingHorizontal = 2130904611;
        public static final int tl_tab_paddingLeft = 2130904612;
        public static final int tl_tab_paddingRight = 2130904613;
        public static final int tl_tab_paddingTop = 2130904614;
        public static final int tl_tab_paddingVertical = 2130904615;
        public static final int tl_tab_select_background = 2130904616;
        public static final int tl_tab_space_equal = 2130904617;
        public static final int tl_tab_unselect_background = 2130904618;
        public static final int tl_tab_width = 2130904619;
        public static final int tl_textAllCaps = 2130904620;
        public static final int tl_textBold = 2130904621;
        public static final int tl_textSelectColor = 2130904622;
        public static final int tl_textSelectSize = 2130904623;
        public static final int tl_textStyle = 2130904624;
        public static final int tl_textStyle_selected = 2130904625;
        public static final int tl_textStyle_unselected = 2130904626;
        public static final int tl_textUnSelectColor = 2130904627;
        public static final int tl_textUnSelectSize = 2130904628;
        public static final int tl_underline_color = 2130904629;
        public static final int tl_underline_gravity = 2130904630;
        public static final int tl_underline_height = 2130904631;
        public static final int use_type = 2130904689;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034151;
        public static final int black14 = 2131034152;
        public static final int blue = 2131034153;
        public static final int color_333333 = 2131034172;
        public static final int color_666666 = 2131034174;
        public static final int color_818181 = 2131034175;
        public static final int color_F06262 = 2131034178;
        public static final int color_F6F6F9 = 2131034179;
        public static final int color_tab_normal = 2131034182;
        public static final int color_tab_select = 2131034183;
        public static final int gray = 2131034236;
        public static final int green = 2131034237;
        public static final int grey = 2131034238;
        public static final int orange = 2131034911;
        public static final int red = 2131034975;
        public static final int selector_tab = 2131034982;
        public static final int theme = 2131034994;
        public static final int title_bg = 2131034995;
        public static final int transparent = 2131034998;
        public static final int white = 2131035104;
        public static final int white80 = 2131035105;
        public static final int yellow = 2131035106;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_0 = 2131099799;
        public static final int dp_1 = 2131099800;
        public static final int dp_10 = 2131099801;
        public static final int dp_100 = 2131099802;
        public static final int dp_1000 = 2131099803;
        public static final int dp_103 = 2131099804;
        public static final int dp_1030 = 2131099805;
        public static final int dp_104 = 2131099806;
        public static final int dp_105 = 2131099807;
        public static final int dp_1050 = 2131099808;
        public static final int dp_107 = 2131099809;
        public static final int dp_108 = 2131099810;
        public static final int dp_1080 = 2131099811;
        public static final int dp_11 = 2131099812;
        public static final int dp_110 = 2131099813;
        public static final int dp_111 = 2131099814;
        public static final int dp_112 = 2131099815;
        public static final int dp_113 = 2131099816;
        public static final int dp_115 = 2131099817;
        public static final int dp_118 = 2131099818;
        public static final int dp_12 = 2131099819;
        public static final int dp_120 = 2131099820;
        public static final int dp_1200 = 2131099821;
        public static final int dp_124 = 2131099822;
        public static final int dp_1249 = 2131099823;
        public static final int dp_125 = 2131099824;
        public static final int dp_1250 = 2131099825;
        public static final int dp_127 = 2131099826;
        public static final int dp_129 = 2131099827;
        public static final int dp_13 = 2131099828;
        public static final int dp_130 = 2131099829;
        public static final int dp_132 = 2131099830;
        public static final int dp_135 = 2131099831;
        public static final int dp_136 = 2131099832;
        public static final int dp_138 = 2131099833;
        public static final int dp_14 = 2131099834;
        public static final int dp_140 = 2131099835;
        public static final int dp_142 = 2131099836;
        public static final int dp_143 = 2131099837;
        public static final int dp_144 = 2131099838;
        public static final int dp_145 = 2131099839;
        public static final int dp_1450 = 2131099840;
        public static final int dp_148 = 2131099841;
        public static final int dp_149 = 2131099842;
        public static final int dp_15 = 2131099843;
        public static final int dp_150 = 2131099844;
        public static final int dp_152 = 2131099845;
        public static final int dp_153 = 2131099846;
        public static final int dp_157 = 2131099847;
        public static final int dp_158 = 2131099848;
        public static final int dp_16 = 2131099849;
        public static final int dp_160 = 2131099850;
        public static final int dp_162 = 2131099851;
        public static final int dp_165 = 2131099852;
        public static final int dp_167 = 2131099853;
        public static final int dp_17 = 2131099854;
        public static final int dp_170 = 2131099855;
        public static final int dp_172 = 2131099856;
        public static final int dp_173 = 2131099857;
        public static final int dp_175 = 2131099858;
        public static final int dp_177 = 2131099859;
        public static final int dp_18 = 2131099860;
        public static final int dp_180 = 2131099861;
        public static final int dp_181 = 2131099862;
        public static final int dp_188 = 2131099863;
        public static final int dp_19 = 2131099864;
        public static final int dp_190 = 2131099865;
        public static final int dp_192 = 2131099866;
        public static final int dp_1920 = 2131099867;
        public static final int dp_193 = 2131099868;
        public static final int dp_195 = 2131099869;
        public static final int dp_198 = 2131099870;
        public static final int dp_2 = 2131099871;
        public static final int dp_20 = 2131099872;
        public static final int dp_200 = 2131099873;
        public static final int dp_205 = 2131099874;
        public static final int dp_206 = 2131099875;
        public static final int dp_207 = 2131099876;
        public static final int dp_21 = 2131099877;
        public static final int dp_210 = 2131099878;
        public static final int dp_216 = 2131099879;
        public static final int dp_22 = 2131099880;
        public static final int dp_222 = 2131099881;
        public static final int dp_223 = 2131099882;
        public static final int dp_224 = 2131099883;
        public static final int dp_225 = 2131099884;
        public static final int dp_23 = 2131099885;
        public static final int dp_235 = 2131099886;
        public static final int dp_236 = 2131099887;
        public static final int dp_237 = 2131099888;
        public static final int dp_24 = 2131099889;
        public static final int dp_240 = 2131099890;
        public static final int dp_248 = 2131099891;
        public static final int dp_25 = 2131099892;
        public static final int dp_250 = 2131099893;
        public static final int dp_252 = 2131099894;
        public static final int dp_255 = 2131099895;
        public static final int dp_256 = 2131099896;
        public static final int dp_258 = 2131099897;
        public static final int dp_26 = 2131099898;
        public static final int dp_260 = 2131099899;
        public static final int dp_266 = 2131099900;
        public static final int dp_267 = 2131099901;
        public static final int dp_27 = 2131099902;
        public static final int dp_274 = 2131099903;
        public static final int dp_28 = 2131099904;
        public static final int dp_280 = 2131099905;
        public static final int dp_29 = 2131099906;
        public static final int dp_290 = 2131099907;
        public static final int dp_295 = 2131099908;
        public static final int dp_296 = 2131099909;
        public static final int dp_3 = 2131099910;
        public static final int dp_30 = 2131099911;
        public static final int dp_300 = 2131099912;
        public static final int dp_304 = 2131099913;
        public static final int dp_306 = 2131099914;
        public static final int dp_31 = 2131099915;
        public static final int dp_313 = 2131099916;
        public static final int dp_316 = 2131099917;
        public static final int dp_32 = 2131099918;
        public static final int dp_325 = 2131099919;
        public static final int dp_329 = 2131099920;
        public static final int dp_33 = 2131099921;
        public static final int dp_333 = 2131099922;
        public static final int dp_335 = 2131099923;
        public static final int dp_339 = 2131099924;
        public static final int dp_34 = 2131099925;
        public static final int dp_340 = 2131099926;
        public static final int dp_35 = 2131099927;
        public static final int dp_350 = 2131099928;
        public static final int dp_355 = 2131099929;
        public static final int dp_36 = 2131099930;
        public static final int dp_360 = 2131099931;
        public static final int dp_37 = 2131099932;
        public static final int dp_373 = 2131099933;
        public static final int dp_38 = 2131099934;
        public static final int dp_39 = 2131099935;
        public static final int dp_395 = 2131099936;
        public static final int dp_4 = 2131099937;
        public static final int dp_40 = 2131099938;
        public static final int dp_400 = 2131099939;
        public static final int dp_41 = 2131099940;
        public static final int dp_42 = 2131099941;
        public static final int dp_43 = 2131099942;
        public static final int dp_44 = 2131099943;
        public static final int dp_45 = 2131099944;
        public static final int dp_450 = 2131099945;
        public static final int dp_46 = 2131099946;
        public static final int dp_460 = 2131099947;
        public static final int dp_47 = 2131099948;
        public static final int dp_48 = 2131099949;
        public static final int dp_49 = 2131099950;
        public static final int dp_5 = 2131099951;
        public static final int dp_50 = 2131099952;
        public static final int dp_500 = 2131099953;
        public static final int dp_51 = 2131099954;
        public static final int dp_52 = 2131099955;
        public static final int dp_53 = 2131099956;
        public static final int dp_530 = 2131099957;
        public static final int dp_54 = 2131099958;
        public static final int dp_55 = 2131099959;
        public static final int dp_550 = 2131099960;
        public static final int dp_558 = 2131099961;
        public static final int dp_56 = 2131099962;
        public static final int dp_560 = 2131099963;
        public static final int dp_57 = 2131099964;
        public static final int dp_58 = 2131099965;
        public static final int dp_580 = 2131099966;
        public static final int dp_59 = 2131099967;
        public static final int dp_6 = 2131099968;
        public static final int dp_60 = 2131099969;
        public static final int dp_600 = 2131099970;
        public static final int dp_61 = 2131099971;
        public static final int dp_62 = 2131099972;
        public static final int dp_63 = 2131099973;
        public static final int dp_630 = 2131099974;
        public static final int dp_64 = 2131099975;
        public static final int dp_65 = 2131099976;
        public static final int dp_650 = 2131099977;
        public static final int dp_66 = 2131099978;
        public static final int dp_67 = 2131099979;
        public static final int dp_68 = 2131099980;
        public static final int dp_688 = 2131099981;
        public static final int dp_69 = 2131099982;
        public static final int dp_7 = 2131099983;
        public static final int dp_70 = 2131099984;
        public static final int dp_700 = 2131099985;
        public static final int dp_72 = 2131099986;
        public static final int dp_73 = 2131099987;
        public static final int dp_74 = 2131099988;
        public static final int dp_749 = 2131099989;
        public static final int dp_75 = 2131099990;
        public static final int dp_750 = 2131099991;
        public static final int dp_77 = 2131099992;
        public static final int dp_78 = 2131099993;
        public static final int dp_8 = 2131099994;
        public static final int dp_80 = 2131099995;
        public static final int dp_800 = 2131099996;
        public static final int dp_81 = 2131099997;
        public static final int dp_825 = 2131099998;
        public static final int dp_83 = 2131099999;
        public static final int dp_84 = 2131100000;
        public static final int dp_85 = 2131100001;
        public static final int dp_850 = 2131100002;
        public static final int dp_86 = 2131100003;
        public static final int dp_87 = 2131100004;
        public static final int dp_875 = 2131100005;
        public static final int dp_88 = 2131100006;
        public static final int dp_89 = 2131100007;
        public static final int dp_9 = 2131100008;
        public static final int dp_90 = 2131100009;
        public static final int dp_92 = 2131100010;
        public static final int dp_93 = 2131100011;
        public static final int dp_934 = 2131100012;
        public static final int dp_94 = 2131100013;
        public static final int dp_95 = 2131100014;
        public static final int dp_954 = 2131100015;
        public static final int dp_96 = 2131100016;
        public static final int dp_98 = 2131100017;
        public static final int sp_10 = 2131100916;
        public static final int sp_11 = 2131100917;
        public static final int sp_12 = 2131100918;
        public static final int sp_13 = 2131100919;
        public static final int sp_14 = 2131100920;
        public static final int sp_15 = 2131100921;
        public static final int sp_16 = 2131100922;
        public static final int sp_17 = 2131100923;
        public static final int sp_18 = 2131100924;
        public static final int sp_19 = 2131100925;
        public static final int sp_20 = 2131100926;
        public static final int sp_21 = 2131100927;
        public static final int sp_22 = 2131100928;
        public static final int sp_24 = 2131100929;
        public static final int sp_25 = 2131100930;
        public static final int sp_26 = 2131100931;
        public static final int sp_27 = 2131100932;
        public static final int sp_28 = 2131100933;
        public static final int sp_3 = 2131100934;
        public static final int sp_30 = 2131100935;
        public static final int sp_32 = 2131100936;
        public static final int sp_36 = 2131100937;
        public static final int sp_4 = 2131100938;
        public static final int sp_40 = 2131100939;
        public static final int sp_48 = 2131100940;
        public static final int sp_5 = 2131100941;
        public static final int sp_6 = 2131100942;
        public static final int sp_8 = 2131100943;
        public static final int sp_8_5 = 2131100944;
        public static final int sp_9 = 2131100945;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_close_gray = 2131165442;
        public static final int ic_launcher_background = 2131165447;
        public static final int ic_video_tutorial_play = 2131165466;
        public static final int progress_loading_bg = 2131165803;
        public static final int shape_black_a60_co12 = 2131165894;
        public static final int shape_bottom_line = 2131165896;
        public static final int shape_cancel_btn_bg = 2131165898;
        public static final int shape_dotted_line = 2131165899;
        public static final int shape_red_oval = 2131165903;
        public static final int shape_sure_btn_bg = 2131165904;
        public static final int shape_theme_border_co5 = 2131165907;
        public static final int shape_theme_co10 = 2131165908;
        public static final int shape_theme_co21 = 2131165910;
        public static final int shape_theme_co5 = 2131165911;
        public static final int shape_theme_cursor = 2131165912;
        public static final int shape_theme_oval = 2131165913;
        public static final int shape_white_co10 = 2131165915;
        public static final int shape_white_co5 = 2131165917;
        public static final int shape_white_co8 = 2131165918;
        public static final int shape_white_top_co10 = 2131165919;
        public static final int shape_white_top_co15 = 2131165920;
        public static final int shape_white_top_co20 = 2131165921;

        private drawable() {
        }
    }

    public static final class font {
        public static final int alimamashuheiti = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static final int ALIBABA_SANS = 2131296256;
        public static final int BLOCK = 2131296258;
        public static final int BL_TR = 2131296259;
        public static final int BOTH = 2131296260;
        public static final int BOTTOM = 2131296261;
        public static final int BOTTOM_TOP = 2131296264;
        public static final int BR_TL = 2131296265;
        public static final int Bottom = 2131296270;
        public static final int CUSTOMIZE = 2131296273;
        public static final int Center = 2131296274;
        public static final int DIN = 2131296275;
        public static final int IMAGE = 2131296279;
        public static final int LEFT_RIGHT = 2131296281;
        public static final int NONE = 2131296284;
        public static final int NORMAL = 2131296285;
        public static final int RIGHT_LEFT = 2131296288;
        public static final int SELECT = 2131296289;
        public static final int TL_BR = 2131296296;
        public static final int TOP = 2131296297;
        public static final int TOP_BOTTOM = 2131296298;
        public static final int TRIANGLE = 2131296301;
        public static final int TR_BL = 2131296302;
        public static final int Top = 2131296303;
        public static final int btn = 2131296404;
        public static final int btn_back = 2131296410;
        public static final int btn_close = 2131296412;
        public static final int btn_left = 2131296414;
        public static final int btn_right = 2131296416;
        public static final int cancel = 2131296429;
        public static final int click_time = 2131296458;
        public static final int close = 2131296462;
        public static final int error = 2131296571;
        public static final int flContainer = 2131296592;
        public static final int ivClose = 2131296682;
        public static final int ivCover = 2131296684;
        public static final int ivImage = 2131296686;
        public static final int ivPlay = 2131296689;
        public static final int iv_indicator = 2131296708;
        public static final int iv_red_dot = 2131296715;
        public static final int iv_right = 2131296716;
        public static final int iv_tab = 2131296717;
        public static final int layout_container = 2131297389;
        public static final int layout_root = 2131297390;
        public static final int layout_title = 2131297393;
        public static final int ll = 2131297409;
        public static final int open = 2131297563;
        public static final int progressBar = 2131297605;
        public static final int progress_bar = 2131297610;
        public static final int recyclerView = 2131297648;
        public static final int status_view = 2131297814;
        public static final int title = 2131297878;
        public static final int tvContent = 2131297926;
        public static final int tvTitle = 2131297940;
        public static final int tv_content = 2131297952;
        public static final int tv_msg_tip = 2131297965;
        public static final int tv_tab = 2131297975;
        public static final int tv_tab_title = 2131297976;
        public static final int tv_tips = 2131297978;
        public static final int tv_title = 2131297979;
        public static final int use_height = 2131297992;
        public static final int use_padding_top = 2131297993;
        public static final int videoView = 2131298011;
        public static final int view_bg = 2131298016;
        public static final int view_line = 2131298019;
        public static final int webContain = 2131298048;
        public static final int web_view = 2131298049;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_base = 2131492905;
        public static final int activity_base_web = 2131492906;
        public static final int activity_container = 2131492908;
        public static final int activity_recycler_view = 2131492922;
        public static final int dialog_commom_tips = 2131492957;
        public static final int dialog_loading = 2131492958;
        public static final int dialog_tips = 2131492966;
        public static final int dialog_video_tutorial = 2131492967;
        public static final int fragment_base_web = 2131492969;
        public static final int fragment_recycler_view = 2131492973;
        public static final int item_image = 2131492978;
        public static final int item_navigation = 2131492980;
        public static final int layout_tab = 2131493170;
        public static final int root_layout = 2131493282;
        public static final int view_empty = 2131493318;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_back_black = 2131689511;
        public static final int ic_back_white = 2131689512;
        public static final int ic_close = 2131689514;
        public static final int ic_launcher = 2131689518;
        public static final int ic_launcher_round = 2131689520;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int exception_parse = 2131886156;
        public static final int exception_time_out = 2131886157;
        public static final int network_error = 2131886310;
        public static final int scan_text1 = 2131886403;
        public static final int scan_text2 = 2131886404;
        public static final int text_cancel = 2131886429;
        public static final int text_sure = 2131886430;
        public static final int text_tips = 2131886431;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseCustomDialog = 2131951902;
        public static final int BottomAnimation = 2131951903;
        public static final int BottomSheetDialog = 2131951904;
        public static final int DialogFullScreen = 2131951912;
        public static final int NoTitleTranslucentTheme = 2131951958;
        public static final int bottomSheetStyleWrapper = 2131952781;
        public static final int dialog_style = 2131952785;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CornerImageView_corner_radius = 0;
        public static final int MaxHeightRecyclerView_maxHeight = 0;
        public static final int MediumBoldTextView_mediumStrokeWidth = 0;
        public static final int NoPaddingTextView_isMedium = 0;
        public static final int QMUIRadiusImageView_qmui_border_color = 0;
        public static final int QMUIRadiusImageView_qmui_border_width = 1;
        public static final int QMUIRadiusImageView_qmui_corner_radius = 2;
        public static final int QMUIRadiusImageView_qmui_is_circle = 3;
        public static final int QMUIRadiusImageView_qmui_is_oval = 4;
        public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 5;
        public static final int QMUIRadiusImageView_qmui_selected_border_color = 6;
        public static final int QMUIRadiusImageView_qmui_selected_border_width = 7;
        public static final int QMUIRadiusImageView_qmui_selected_mask_color = 8;
        public static final int RoundImageView_round_border_color = 0;
        public static final int RoundImageView_round_border_width = 1;
        public static final int RoundImageView_round_corner_radius = 2;
        public static final int RoundImageView_round_is_circle = 3;
        public static final int RoundImageView_round_is_oval = 4;
        public static final int RoundImageView_round_is_touch_select_mode_enabled = 5;
        public static final int RoundImageView_round_selected_border_color = 6;
        public static final int RoundImageView_round_selected_border_width = 7;
        public static final int RoundImageView_round_selected_mask_color = 8;
        public static final int RoundLayout_rlClipBackground = 0;
        public static final int RoundLayout_rlRadius = 1;
        public static final int ShadowView_containerCornerRadius = 0;
        public static final int ShadowView_containerDeltaLength = 1;
        public static final int ShadowView_containerShadowColor = 2;
        public static final int ShadowView_containerShadowRadius = 3;
        public static final int ShadowView_deltaX = 4;
        public static final int ShadowView_deltaY = 5;
        public static final int ShadowView_enable = 6;
        public static final int SlidingTabLayout_slide_change_bg = 0;
        public static final int SlidingTabLayout_tl_divider_color = 1;
        public static final int SlidingTabLayout_tl_divider_padding = 2;
        public static final int SlidingTabLayout_tl_divider_width = 3;
        public static final int SlidingTabLayout_tl_indicator_color = 4;
        public static final int SlidingTabLayout_tl_indicator_color_offset = 5;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 6;
        public static final int SlidingTabLayout_tl_indicator_end_color = 7;
        public static final int SlidingTabLayout_tl_indicator_gravity = 8;
        public static final int SlidingTabLayout_tl_indicator_height = 9;
        public static final int SlidingTabLayout_tl_indicator_image = 10;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 11;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 12;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 13;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 14;
        public static final int SlidingTabLayout_tl_indicator_start_color = 15;
        public static final int SlidingTabLayout_tl_indicator_style = 16;
        public static final int SlidingTabLayout_tl_indicator_width = 17;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 18;
        public static final int SlidingTabLayout_tl_tab_background = 19;
        public static final int SlidingTabLayout_tl_tab_gravity = 20;
        public static final int SlidingTabLayout_tl_tab_marginBottom = 21;
        public static final int SlidingTabLayout_tl_tab_marginLeft = 22;
        public static final int SlidingTabLayout_tl_tab_marginRight = 23;
        public static final int SlidingTabLayout_tl_tab_marginTop = 24;
        public static final int SlidingTabLayout_tl_tab_padding = 25;
        public static final int SlidingTabLayout_tl_tab_paddingBottom = 26;
        public static final int SlidingTabLayout_tl_tab_paddingHorizontal = 27;
        public static final int SlidingTabLayout_tl_tab_paddingLeft = 28;
        public static final int SlidingTabLayout_tl_tab_paddingRight = 29;
        public static final int SlidingTabLayout_tl_tab_paddingTop = 30;
        public static final int SlidingTabLayout_tl_tab_paddingVertical = 31;
        public static final int SlidingTabLayout_tl_tab_select_background = 32;
        public static final int SlidingTabLayout_tl_tab_space_equal = 33;
        public static final int SlidingTabLayout_tl_tab_unselect_background = 34;
        public static final int SlidingTabLayout_tl_tab_width = 35;
        public static final int SlidingTabLayout_tl_textAllCaps = 36;
        public static final int SlidingTabLayout_tl_textBold = 37;
        public static final int SlidingTabLayout_tl_textSelectColor = 38;
        public static final int SlidingTabLayout_tl_textSelectSize = 39;
        public static final int SlidingTabLayout_tl_textStyle = 40;
        public static final int SlidingTabLayout_tl_textStyle_selected = 41;
        public static final int SlidingTabLayout_tl_textStyle_unselected = 42;
        public static final int SlidingTabLayout_tl_textUnSelectColor = 43;
        public static final int SlidingTabLayout_tl_textUnSelectSize = 44;
        public static final int SlidingTabLayout_tl_underline_color = 45;
        public static final int SlidingTabLayout_tl_underline_gravity = 46;
        public static final int SlidingTabLayout_tl_underline_height = 47;
        public static final int StatusBarHeightView_use_type = 0;
        public static final int TextImageView_drawableBottomHeight = 0;
        public static final int TextImageView_drawableBottomWidth = 1;
        public static final int TextImageView_drawableEndHeight = 2;
        public static final int TextImageView_drawableEndWidth = 3;
        public static final int TextImageView_drawableHeight = 4;
        public static final int TextImageView_drawableStartHeight = 5;
        public static final int TextImageView_drawableStartWidth = 6;
        public static final int TextImageView_drawableTopHeight = 7;
        public static final int TextImageView_drawableTopWidth = 8;
        public static final int TextImageView_drawableWidth = 9;
        public static final int TextImageView_isMedium = 10;
        public static final int[] CornerImageView = {R.attr.corner_radius};
        public static final int[] MaxHeightRecyclerView = {R.attr.maxHeight};
        public static final int[] MediumBoldTextView = {R.attr.mediumStrokeWidth};
        public static final int[] NoPaddingTextView = {R.attr.isMedium};
        public static final int[] QMUIRadiusImageView = {R.attr.qmui_border_color, R.attr.qmui_border_width, R.attr.qmui_corner_radius, R.attr.qmui_is_circle, R.attr.qmui_is_oval, R.attr.qmui_is_touch_select_mode_enabled, R.attr.qmui_selected_border_color, R.attr.qmui_selected_border_width, R.attr.qmui_selected_mask_color};
        public static final int[] RoundImageView = {R.attr.round_border_color, R.attr.round_border_width, R.attr.round_corner_radius, R.attr.round_is_circle, R.attr.round_is_oval, R.attr.round_is_touch_select_mode_enabled, R.attr.round_selected_border_color, R.attr.round_selected_border_width, R.attr.round_selected_mask_color};
        public static final int[] RoundLayout = {R.attr.rlClipBackground, R.attr.rlRadius};
        public static final int[] ShadowView = {R.attr.containerCornerRadius, R.attr.containerDeltaLength, R.attr.containerShadowColor, R.attr.containerShadowRadius, R.attr.deltaX, R.attr.deltaY, R.attr.enable};
        public static final int[] SlidingTabLayout = {R.attr.slide_change_bg, R.attr.tl_divider_color, R.attr.tl_divider_padding, R.attr.tl_divider_width, R.attr.tl_indicator_color, R.attr.tl_indicator_color_offset, R.attr.tl_indicator_corner_radius, R.attr.tl_indicator_end_color, R.attr.tl_indicator_gravity, R.attr.tl_indicator_height, R.attr.tl_indicator_image, R.attr.tl_indicator_margin_bottom, R.attr.tl_indicator_margin_left, R.attr.tl_indicator_margin_right, R.attr.tl_indicator_margin_top, R.attr.tl_indicator_start_color, R.attr.tl_indicator_style, R.attr.tl_indicator_width, R.attr.tl_indicator_width_equal_title, R.attr.tl_tab_background, R.attr.tl_tab_gravity, R.attr.tl_tab_marginBottom, R.attr.tl_tab_marginLeft, R.attr.tl_tab_marginRight, R.attr.tl_tab_marginTop, R.attr.tl_tab_padding, R.attr.tl_tab_paddingBottom, R.attr.tl_tab_paddingHorizontal, R.attr.tl_tab_paddingLeft, R.attr.tl_tab_paddingRight, R.attr.tl_tab_paddingTop, R.attr.tl_tab_paddingVertical, R.attr.tl_tab_select_background, R.attr.tl_tab_space_equal, R.attr.tl_tab_unselect_background, R.attr.tl_tab_width, R.attr.tl_textAllCaps, R.attr.tl_textBold, R.attr.tl_textSelectColor, R.attr.tl_textSelectSize, R.attr.tl_textStyle, R.attr.tl_textStyle_selected, R.attr.tl_textStyle_unselected, R.attr.tl_textUnSelectColor, R.attr.tl_textUnSelectSize, R.attr.tl_underline_color, R.attr.tl_underline_gravity, R.attr.tl_underline_height};
        public static final int[] StatusBarHeightView = {R.attr.use_type};
        public static final int[] TextImageView = {R.attr.drawableBottomHeight, R.attr.drawableBottomWidth, R.attr.drawableEndHeight, R.attr.drawableEndWidth, R.attr.drawableHeight, R.attr.drawableStartHeight, R.attr.drawableStartWidth, R.attr.drawableTopHeight, R.attr.drawableTopWidth, R.attr.drawableWidth, R.attr.isMedium};

        private styleable() {
        }
    }

    private R() {
    }
}
