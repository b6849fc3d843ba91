package com.galbetro.player;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int BGAProgressBar_bga_pb_isCapRounded = 0;
        public static final int BGAProgressBar_bga_pb_isHiddenText = 1;
        public static final int BGAProgressBar_bga_pb_mode = 2;
        public static final int BGAProgressBar_bga_pb_radius = 3;
        public static final int BGAProgressBar_bga_pb_reachedColor = 4;
        public static final int BGAProgressBar_bga_pb_reachedHeight = 5;
        public static final int BGAProgressBar_bga_pb_textColor = 6;
        public static final int BGAProgressBar_bga_pb_textMargin = 7;
        public static final int BGAProgressBar_bga_pb_textSize = 8;
        public static final int BGAProgressBar_bga_pb_unReachedColor = 9;
        public static final int BGAProgressBar_bga_pb_unReachedHeight = 10;
        public static final int BannerViewPager_bvp_auto_play = 0;
        public static final int BannerViewPager_bvp_can_loop = 1;
        public static final int BannerViewPager_bvp_indicator_checked_color = 2;
        public static final int BannerViewPager_bvp_indicator_gravity = 3;
        public static final int BannerViewPager_bvp_indicator_normal_color = 4;
        public static final int BannerViewPager_bvp_indicator_radius = 5;
        public static final int BannerViewPager_bvp_indicator_slide_mode = 6;
        public static final int BannerViewPager_bvp_indicator_style = 7;
        public static final int BannerViewPager_bvp_indicator_visibility = 8;
        public static final int BannerViewPager_bvp_interval = 9;
        public static final int BannerViewPager_bvp_page_margin = 10;
        public static final int BannerViewPager_bvp_page_style = 11;
        public static final int BannerViewPager_bvp_reveal_width = 12;
        public static final int BannerViewPager_bvp_round_corner = 13;
        public static final int BannerViewPager_bvp_scroll_duration = 14;
        public static final int[] BannerViewPager = {com.galbetro.player.R.attr.bvp_auto_play, com.galbetro.player.R.attr.bvp_can_loop, com.galbetro.player.R.attr.bvp_indicator_checked_color, com.galbetro.player.R.attr.bvp_indicator_gravity, com.galbetro.player.R.attr.bvp_indicator_normal_color, com.galbetro.player.R.attr.bvp_indicator_radius, com.galbetro.player.R.attr.bvp_indicator_slide_mode, com.galbetro.player.R.attr.bvp_indicator_style, com.galbetro.player.R.attr.bvp_indicator_visibility, com.galbetro.player.R.attr.bvp_interval, com.galbetro.player.R.attr.bvp_page_margin, com.galbetro.player.R.attr.bvp_page_style, com.galbetro.player.R.attr.bvp_reveal_width, com.galbetro.player.R.attr.bvp_round_corner, com.galbetro.player.R.attr.bvp_scroll_duration};
        public static final int[] BGAProgressBar = {com.galbetro.player.R.attr.bga_pb_isCapRounded, com.galbetro.player.R.attr.bga_pb_isHiddenText, com.galbetro.player.R.attr.bga_pb_mode, com.galbetro.player.R.attr.bga_pb_radius, com.galbetro.player.R.attr.bga_pb_reachedColor, com.galbetro.player.R.attr.bga_pb_reachedHeight, com.galbetro.player.R.attr.bga_pb_textColor, com.galbetro.player.R.attr.bga_pb_textMargin, com.galbetro.player.R.attr.bga_pb_textSize, com.galbetro.player.R.attr.bga_pb_unReachedColor, com.galbetro.player.R.attr.bga_pb_unReachedHeight};
        public static final int BaseIjkVideoView_autoRotate = 0;
        public static final int BaseIjkVideoView_enableAudioFocus = 1;
        public static final int BaseIjkVideoView_enableMediaCodec = 2;
        public static final int BaseIjkVideoView_looping = 3;
        public static final int BaseIjkVideoView_playerBackgroundColor = 4;
        public static final int BaseIjkVideoView_screenScaleType = 5;
        public static final int BaseIjkVideoView_usingSurfaceView = 6;
        public static final int[] BaseIjkVideoView = {com.galbetro.player.R.attr.autoRotate, com.galbetro.player.R.attr.enableAudioFocus, com.galbetro.player.R.attr.enableMediaCodec, com.galbetro.player.R.attr.looping, com.galbetro.player.R.attr.playerBackgroundColor, com.galbetro.player.R.attr.screenScaleType, com.galbetro.player.R.attr.usingSurfaceView};
        public static final int CircleAnimationView_image = 0;
        public static final int[] CircleAnimationView = {com.galbetro.player.R.attr.image};
        public static final int CustomTitleView_titleText = 0;
        public static final int CustomTitleView_titleTextColor = 1;
        public static final int CustomTitleView_titleTextSize = 2;
        public static final int[] CustomTitleView = {com.galbetro.player.R.attr.titleText, com.galbetro.player.R.attr.titleTextColor, com.galbetro.player.R.attr.titleTextSize};
        public static final int FlipLayout_flipTextBackground = 0;
        public static final int FlipLayout_flipTextColor = 1;
        public static final int FlipLayout_flipTextSize = 2;
        public static final int[] FlipLayout = {com.galbetro.player.R.attr.flipTextBackground, com.galbetro.player.R.attr.flipTextColor, com.galbetro.player.R.attr.flipTextSize};
        public static final int MarqueeTextView_space = 0;
        public static final int MarqueeTextView_speed = 1;
        public static final int[] MarqueeTextView = {com.galbetro.player.R.attr.space, com.galbetro.player.R.attr.speed};

        private styleable() {
        }
    }

    public static final class attr {
        public static final int autoRotate = 2130968674;
        public static final int bga_pb_isCapRounded = 2130968761;
        public static final int bga_pb_isHiddenText = 2130968762;
        public static final int bga_pb_mode = 2130968763;
        public static final int bga_pb_radius = 2130968764;
        public static final int bga_pb_reachedColor = 2130968765;
        public static final int bga_pb_reachedHeight = 2130968766;
        public static final int bga_pb_textColor = 2130968767;
        public static final int bga_pb_textMargin = 2130968768;
        public static final int bga_pb_textSize = 2130968769;
        public static final int bga_pb_unReachedColor = 2130968770;
        public static final int bga_pb_unReachedHeight = 2130968771;
        public static final int bvp_auto_play = 2130968820;
        public static final int bvp_can_loop = 2130968821;
        public static final int bvp_indicator_checked_color = 2130968822;
        public static final int bvp_indicator_gravity = 2130968823;
        public static final int bvp_indicator_normal_color = 2130968824;
        public static final int bvp_indicator_radius = 2130968825;
        public static final int bvp_indicator_slide_mode = 2130968826;
        public static final int bvp_indicator_style = 2130968827;
        public static final int bvp_indicator_visibility = 2130968828;
        public static final int bvp_interval = 2130968829;
        public static final int bvp_page_margin = 2130968830;
        public static final int bvp_page_style = 2130968831;
        public static final int bvp_reveal_width = 2130968832;
        public static final int bvp_round_corner = 2130968833;
        public static final int bvp_scroll_duration = 2130968834;
        public static final int enableAudioFocus = 2130969171;
        public static final int enableMediaCodec = 2130969174;
        public static final int flipTextBackground = 2130969253;
        public static final int flipTextColor = 2130969254;
        public static final int flipTextSize = 2130969255;
        public static final int image = 2130969360;
        public static final int looping = 2130969569;
        public static final int playerBackgroundColor = 2130969851;
        public static final int screenScaleType = 2130970003;
        public static final int space = 2130970097;
        public static final int speed = 2130970099;
        public static final int titleText = 2130970414;
        public static final int titleTextColor = 2130970416;
        public static final int titleTextSize = 2130970418;
        public static final int usingSurfaceView = 2130970487;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int player_controller_height = 2131167059;
        public static final int player_controller_icon_padding = 2131167060;
        public static final int player_controller_text_size = 2131167061;
        public static final int player_controller_time_text_size = 2131167062;
        public static final int player_default_spacing = 2131167063;
        public static final int player_play_btn_size = 2131167064;

        private dimen() {
        }
    }

    public static final class string {
        public static final int dkplayer_continue_play = 2131886233;
        public static final int dkplayer_error_message = 2131886234;
        public static final int dkplayer_lock_tip = 2131886235;
        public static final int dkplayer_locked = 2131886236;
        public static final int dkplayer_replay = 2131886237;
        public static final int dkplayer_retry = 2131886238;
        public static final int dkplayer_unlocked = 2131886239;
        public static final int dkplayer_wifi_tip = 2131886240;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_GalbetroTeachingAssistant = 2131952265;

        private style() {
        }
    }

    public static final class color {
        public static final int black = 2131099725;
        public static final int player_background_color = 2131100686;
        public static final int purple_200 = 2131100700;
        public static final int purple_500 = 2131100701;
        public static final int purple_700 = 2131100702;
        public static final int teal_200 = 2131100766;
        public static final int teal_700 = 2131100767;
        public static final int white = 2131100805;

        private color() {
        }
    }

    public static final class mipmap {
        public static final int am_icon_close_1 = 2131689488;
        public static final int am_icon_flipscreens = 2131689530;
        public static final int am_icon_more2 = 2131689541;
        public static final int am_icon_play = 2131689552;
        public static final int am_icon_return2 = 2131689559;
        public static final int am_icon_suspend = 2131689572;
        public static final int ic_launcher = 2131689639;
        public static final int ic_launcher_round = 2131689640;
        public static final int player_ic_action_arrow_back = 2131689688;
        public static final int player_ic_action_autorenew = 2131689689;
        public static final int player_ic_action_fullscreen = 2131689690;
        public static final int player_ic_action_fullscreen_exit = 2131689691;
        public static final int player_ic_action_lock_close = 2131689692;
        public static final int player_ic_action_lock_open = 2131689693;
        public static final int player_ic_action_pause = 2131689694;
        public static final int player_ic_action_play_arrow = 2131689695;
        public static final int player_ic_action_replay = 2131689696;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_ijkplayer = 2131492920;
        public static final int dkplayer_layout_standard_controller = 2131493032;
        public static final int player_layout_center_window = 2131493184;
        public static final int player_layout_status_view = 2131493185;

        private layout() {
        }
    }

    public static final class id {
        public static final int back = 2131296412;
        public static final int bottom_container = 2131296425;
        public static final int bottom_progress = 2131296426;
        public static final int center = 2131296469;
        public static final int circle = 2131296484;
        public static final int color = 2131296497;
        public static final int comet = 2131296499;
        public static final int complete_container = 2131296509;
        public static final int curr_time = 2131296547;
        public static final int dash = 2131296562;
        public static final int end = 2131296621;
        public static final int fullscreen = 2131296666;
        public static final int gone = 2131296672;
        public static final int horizontal = 2131296693;
        public static final int invisible = 2131296732;
        public static final int iv_icon = 2131296775;
        public static final int iv_play = 2131296796;
        public static final int iv_refresh = 2131296800;
        public static final int iv_replay = 2131296801;
        public static final int loading = 2131296917;
        public static final int lock = 2131296924;
        public static final int message = 2131296991;
        public static final int more_iv = 2131297011;
        public static final int multi_page = 2131297038;
        public static final int multi_page_overlap = 2131297039;
        public static final int multi_page_scale = 2131297040;
        public static final int normal = 2131297061;
        public static final int onback_iv = 2131297076;
        public static final int pro_percent = 2131297140;
        public static final int round_rect = 2131297260;
        public static final int scale = 2131297279;
        public static final int seekBar = 2131297332;
        public static final int smooth = 2131297366;
        public static final int start = 2131297399;
        public static final int start_play = 2131297403;
        public static final int status_btn = 2131297410;
        public static final int system = 2131297419;
        public static final int thumb = 2131297464;
        public static final int title = 2131297467;
        public static final int top_container = 2131297488;
        public static final int total_time = 2131297491;
        public static final int tv_multi_rate = 2131297579;
        public static final int tv_percent = 2131297593;
        public static final int type_16_9 = 2131297644;
        public static final int type_4_3 = 2131297645;
        public static final int type_center_crop = 2131297646;
        public static final int type_default = 2131297647;
        public static final int type_match_parent = 2131297648;
        public static final int type_original = 2131297649;
        public static final int video_view = 2131297667;
        public static final int visible = 2131297684;
        public static final int wave = 2131297686;
        public static final int worm = 2131297697;

        private id() {
        }
    }

    public static final class anim {
        public static final int dkplayer_anim_alpha_in = 2130772001;
        public static final int dkplayer_anim_alpha_out = 2130772002;
        public static final int player_anim_center_view = 2130772031;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131230996;
        public static final int ic_launcher_foreground = 2131230997;
        public static final int player_layer_progress_bar = 2131231163;
        public static final int player_layout_center_window = 2131231164;
        public static final int player_layout_status_view = 2131231165;
        public static final int player_progress_loading = 2131231166;
        public static final int player_seekbar_thumb = 2131231167;
        public static final int player_seekbar_thumb_normal = 2131231168;
        public static final int player_selector_full_screen_button = 2131231169;
        public static final int player_selector_lock_button = 2131231170;
        public static final int player_selector_play_button = 2131231171;
        public static final int player_shape_back_bg = 2131231172;
        public static final int player_shape_play_bg = 2131231173;
        public static final int player_shape_standard_controller_top_bg = 2131231174;
        public static final int player_shape_stardard_controller_bottom_bg = 2131231175;

        private drawable() {
        }
    }
}
