/*
 * Gives names to fixed int identifiers for views. Every value shares the upper half 0x7f09 and
 * differs only in the low 16 bits. The class has no methods and no mutable state, and callers only
 * read its fields. Most fields are compile-time constants that javac copies into each class
 * reading them. appBarLayout, toolbar and the grid and slice fields are blank finals assigned in
 * the static initializer at the end, so their values are read at run time. Across the whole class
 * the values rise strictly in declaration order, which follows the ASCII order of the names, so no
 * two fields hold the same id.
 */
package app.ui.ids;

/**
 * View id resource constants.
 */
public final class ViewIds {

    /**
     * Uppercase names sort before lowercase ones in ASCII, so this group holds the lowest values.
     * 0x7f090001 is 2131296257 in decimal, the form a debugger or log usually prints. Every value
     * here has bit 31 clear, so each one is a positive int.
     */
    public static final int BOTTOM_END = 0x7f090001;


    public static final int BOTTOM_START = 0x7f090002;


    /**
     * The values jump from 0x7f090002 to 0x7f090006 before this field, and 0x7f090007 is skipped
     * after it. An id therefore cannot be worked out by adding one to its neighbour; take each
     * value from its own field.
     */
    public static final int NO_DEBUG = 0x7f090006;


    public static final int SHOW_ALL = 0x7f090008;


    public static final int SHOW_PATH = 0x7f090009;


    public static final int SHOW_PROGRESS = 0x7f09000a;


    /**
     * TOP_END is initialized with a literal, so it is a constant variable and may appear as a case
     * label in a switch. A label naming toolbar or appBarLayout would not compile, because those
     * fields get their values only in the static initializer.
     */
    public static final int TOP_END = 0x7f09000c;


    public static final int TOP_START = 0x7f09000d;


    /**
     * After TOP_START at 0x7f09000d the next value is 0x7f090015, the widest gap in the
     * uppercase-to-lowercase changeover. Nothing in this class reads or depends on the unused
     * values in between.
     */
    public static final int accelerate = 0x7f090015;


    /**
     * javac copies literal-initialized fields such as this one into every class that reads them.
     * If a number here changes, each such class must be recompiled, or it keeps using the old
     * number.
     */
    public static final int accessibility_action_clickable_span = 0x7f090016;


    /**
     * The numbered series does not follow numeric order, because the names sort as strings: _0 is
     * 0x7f090017, _1 is 0x7f090018, and _10 comes next at 0x7f090019. Computing _0 plus 2 gives
     * 0x7f090019, which is _10, not _2. Callers that need a numbered action must name its field
     * rather than add an offset.
     */
    public static final int accessibility_custom_action_0 = 0x7f090017;


    public static final int accessibility_custom_action_1 = 0x7f090018;


    public static final int accessibility_custom_action_10 = 0x7f090019;


    public static final int accessibility_custom_action_11 = 0x7f09001a;


    public static final int accessibility_custom_action_12 = 0x7f09001b;


    public static final int accessibility_custom_action_13 = 0x7f09001c;


    public static final int accessibility_custom_action_14 = 0x7f09001d;


    public static final int accessibility_custom_action_15 = 0x7f09001e;


    public static final int accessibility_custom_action_16 = 0x7f09001f;


    public static final int accessibility_custom_action_17 = 0x7f090020;


    public static final int accessibility_custom_action_18 = 0x7f090021;


    public static final int accessibility_custom_action_19 = 0x7f090022;


    /**
     * _2 sits at 0x7f090023, after all ten of _1x (0x7f090019 through 0x7f090022). Likewise _3 at
     * 0x7f09002e comes after _20 through _29.
     */
    public static final int accessibility_custom_action_2 = 0x7f090023;


    public static final int accessibility_custom_action_20 = 0x7f090024;


    public static final int accessibility_custom_action_21 = 0x7f090025;


    public static final int accessibility_custom_action_22 = 0x7f090026;


    public static final int accessibility_custom_action_23 = 0x7f090027;


    public static final int accessibility_custom_action_24 = 0x7f090028;


    public static final int accessibility_custom_action_25 = 0x7f090029;


    public static final int accessibility_custom_action_26 = 0x7f09002a;


    public static final int accessibility_custom_action_27 = 0x7f09002b;


    public static final int accessibility_custom_action_28 = 0x7f09002c;


    public static final int accessibility_custom_action_29 = 0x7f09002d;


    public static final int accessibility_custom_action_3 = 0x7f09002e;


    public static final int accessibility_custom_action_30 = 0x7f09002f;


    public static final int accessibility_custom_action_31 = 0x7f090030;


    public static final int accessibility_custom_action_4 = 0x7f090031;


    public static final int accessibility_custom_action_5 = 0x7f090032;


    public static final int accessibility_custom_action_6 = 0x7f090033;


    public static final int accessibility_custom_action_7 = 0x7f090034;


    public static final int accessibility_custom_action_8 = 0x7f090035;


    /**
     * _0 through _31 fill 0x7f090017 through 0x7f090036 with no gaps: 0x36 minus 0x17 plus one
     * gives 32 values, one for each numbered field. _9 holds the highest value because "9" sorts
     * after every other suffix.
     */
    public static final int accessibility_custom_action_9 = 0x7f090036;


    /**
     * action0 continues directly at 0x7f090037, so the numbered series and the action names form
     * one unbroken run of values.
     */
    public static final int action0 = 0x7f090037;


    public static final int action_bar = 0x7f090038;


    public static final int action_bar_activity_content = 0x7f090039;


    public static final int action_bar_container = 0x7f09003a;


    public static final int action_bar_root = 0x7f09003b;


    public static final int action_bar_spinner = 0x7f09003c;


    public static final int action_bar_subtitle = 0x7f09003d;


    public static final int action_bar_title = 0x7f09003e;


    public static final int action_container = 0x7f09003f;


    public static final int action_context_bar = 0x7f090040;


    public static final int action_divider = 0x7f090041;


    /**
     * Between action_divider at 0x7f090041 and this field, the four values 0x7f090042 to
     * 0x7f090045 are left unused. action_menu_divider then skips 0x7f090047.
     */
    public static final int action_image = 0x7f090046;


    public static final int action_menu_divider = 0x7f090048;


    public static final int action_menu_presenter = 0x7f090049;


    public static final int action_mode_bar = 0x7f09004a;


    public static final int action_mode_bar_stub = 0x7f09004b;


    public static final int action_mode_close_button = 0x7f09004c;


    public static final int action_text = 0x7f09004d;


    public static final int actions = 0x7f09004e;


    public static final int activity_chooser_view_content = 0x7f09004f;


    public static final int add = 0x7f090050;


    public static final int adjust_height = 0x7f090051;


    public static final int adjust_width = 0x7f090052;


    public static final int album_cover = 0x7f090053;


    public static final int album_media_count = 0x7f090054;


    public static final int album_name = 0x7f090055;


    public static final int alertTitle = 0x7f090056;


    public static final int aligned = 0x7f090057;


    public static final int always = 0x7f090059;


    public static final int animateToEnd = 0x7f09005a;


    public static final int animateToStart = 0x7f09005b;


    /**
     * This field has no initializer, so it is a blank final that the static initializer must
     * assign exactly once. javac rejects the class if that assignment is removed or repeated.
     * Because it is not a constant variable, callers read it through a field access that first
     * initializes ViewIds, and it cannot serve as a case label. Its value, 0x7f09005c, fits
     * between animateToStart and asConfigured, keeping the ascending order.
     */
    public static final int appBarLayout;


    public static final int asConfigured = 0x7f09005d;


    public static final int async = 0x7f09005e;


    public static final int auto = 0x7f09005f;


    public static final int autoComplete = 0x7f090060;


    public static final int autoCompleteToEnd = 0x7f090061;


    public static final int autoCompleteToStart = 0x7f090062;


    public static final int baseline = 0x7f090064;


    public static final int blocking = 0x7f090066;


    public static final int bottom = 0x7f090067;


    public static final int bottom_toolbar = 0x7f090068;


    public static final int bounce = 0x7f090069;


    public static final int buttonPanel = 0x7f09006a;


    public static final int button_apply = 0x7f09006b;


    public static final int button_back = 0x7f09006c;


    public static final int button_preview = 0x7f09006d;


    public static final int button_select = 0x7f09006e;


    public static final int cancel_action = 0x7f09006f;


    public static final int cancel_button = 0x7f090070;


    public static final int center = 0x7f090073;


    public static final int chain = 0x7f090076;


    public static final int check_view = 0x7f090078;


    public static final int checkbox = 0x7f090079;


    public static final int checked = 0x7f09007a;


    public static final int chip = 0x7f090081;


    public static final int chip1 = 0x7f090082;


    public static final int chip2 = 0x7f090083;


    public static final int chip3 = 0x7f090084;


    public static final int chip_group = 0x7f090085;


    public static final int chronometer = 0x7f090086;


    public static final int clear_text = 0x7f090087;


    public static final int confirm_button = 0x7f09008d;


    public static final int container = 0x7f09008e;


    public static final int content = 0x7f09008f;


    public static final int contentPanel = 0x7f090090;


    public static final int coordinator = 0x7f090092;


    public static final int cos = 0x7f090093;


    public static final int custom = 0x7f090094;


    public static final int customControlWrapper = 0x7f090095;


    public static final int customPanel = 0x7f090096;


    public static final int cut = 0x7f090099;


    public static final int dark = 0x7f09009a;


    public static final int dataBinding = 0x7f09009b;


    public static final int date_picker_actions = 0x7f09009c;


    public static final int decelerate = 0x7f09009d;


    public static final int decelerateAndComplete = 0x7f09009e;


    public static final int decor_content_parent = 0x7f09009f;


    public static final int default_activity_button = 0x7f0900a0;


    public static final int deltaRelative = 0x7f0900a1;


    public static final int design_bottom_sheet = 0x7f0900a2;


    public static final int design_menu_item_action_area = 0x7f0900a3;


    public static final int design_menu_item_action_area_stub = 0x7f0900a4;


    public static final int design_menu_item_text = 0x7f0900a5;


    public static final int design_navigation_view = 0x7f0900a6;


    public static final int dialog_button = 0x7f0900a7;


    public static final int dragDown = 0x7f0900ac;


    public static final int dragEnd = 0x7f0900ad;


    public static final int dragLeft = 0x7f0900ae;


    public static final int dragRight = 0x7f0900af;


    public static final int dragStart = 0x7f0900b0;


    public static final int dragUp = 0x7f0900b1;


    public static final int dropdown_menu = 0x7f0900b4;


    public static final int easeIn = 0x7f0900b5;


    public static final int easeInOut = 0x7f0900b6;


    public static final int easeOut = 0x7f0900b7;


    public static final int edit_query = 0x7f0900b8;


    public static final int empty_view = 0x7f0900b9;


    public static final int empty_view_content = 0x7f0900ba;


    public static final int end = 0x7f0900bb;


    public static final int end_padder = 0x7f0900bc;


    /**
     * The exo fields run unbroken from 0x7f0900c0 to 0x7f0900d7, 24 values for 24 names in ASCII
     * order. For example, exo_progress at 0x7f0900cf precedes exo_progress_placeholder at
     * 0x7f0900d0, because the shorter name sorts first.
     */
    public static final int exo_ad_overlay = 0x7f0900c0;


    public static final int exo_artwork = 0x7f0900c1;


    public static final int exo_buffering = 0x7f0900c2;


    public static final int exo_content_frame = 0x7f0900c3;


    public static final int exo_controller = 0x7f0900c4;


    public static final int exo_controller_placeholder = 0x7f0900c5;


    public static final int exo_duration = 0x7f0900c6;


    public static final int exo_error_message = 0x7f0900c7;


    public static final int exo_ffwd = 0x7f0900c8;


    public static final int exo_next = 0x7f0900c9;


    public static final int exo_overlay = 0x7f0900ca;


    public static final int exo_pause = 0x7f0900cb;


    public static final int exo_play = 0x7f0900cc;


    public static final int exo_position = 0x7f0900cd;


    public static final int exo_prev = 0x7f0900ce;


    public static final int exo_progress = 0x7f0900cf;


    public static final int exo_progress_placeholder = 0x7f0900d0;


    public static final int exo_repeat_toggle = 0x7f0900d1;


    public static final int exo_rew = 0x7f0900d2;


    public static final int exo_shuffle = 0x7f0900d3;


    public static final int exo_shutter = 0x7f0900d4;


    public static final int exo_subtitles = 0x7f0900d5;


    public static final int exo_track_selection_view = 0x7f0900d6;


    public static final int exo_vr = 0x7f0900d7;


    public static final int expand_activities_button = 0x7f0900d8;


    public static final int expanded_menu = 0x7f0900d9;


    public static final int exponential = 0x7f0900da;


    public static final int fade = 0x7f0900dc;


    public static final int fill = 0x7f0900e8;


    public static final int filled = 0x7f0900eb;


    public static final int fit = 0x7f0900ec;


    public static final int fixed = 0x7f0900ee;


    public static final int fixed_height = 0x7f0900ef;


    public static final int fixed_width = 0x7f0900f0;


    public static final int flip = 0x7f0900f1;


    public static final int floating = 0x7f0900f2;


    public static final int forever = 0x7f0900f3;


    public static final int fragment_container_view_tag = 0x7f0900f6;


    public static final int frameLayout = 0x7f0900f7;


    public static final int ghost_view = 0x7f0900f9;


    public static final int ghost_view_holder = 0x7f0900fa;


    public static final int gif = 0x7f0900fb;


    public static final int glide_custom_view_target_tag = 0x7f0900fc;


    public static final int gone = 0x7f0900fd;


    /**
     * This is the first of 20 blank finals whose names start with grid. They are assigned
     * 0x7f090100 through 0x7f090113 in the static initializer. The run lies between gone at
     * 0x7f0900fd and group_divider at 0x7f090114, and 0x114 minus 0x100 gives 20 slots, one for
     * each field.
     */
    public static final int gridCellWidthLabel;


    public static final int gridCellWidthPicker;


    public static final int gridChooseVideo;


    public static final int gridColumnsLabel;


    public static final int gridColumnsPicker;


    public static final int gridContentWrapper;


    public static final int gridCta;


    public static final int gridDirectionGroup;


    public static final int gridLtrButton;


    public static final int gridPlayer;


    public static final int gridPlayerNotSet;


    public static final int gridRowsLabel;


    public static final int gridRowsPicker;


    public static final int gridRtlButton;


    public static final int gridScrollView;


    public static final int gridSkipEndLabel;


    public static final int gridSkipEndPicker;


    public static final int gridSkipStartLabel;


    public static final int gridSkipStartPicker;


    /**
     * This is the last grid field, assigned 0x7f090113. group_divider directly below takes the
     * next value, 0x7f090114, as an ordinary literal constant.
     */
    public static final int gridTotalSizeLabel;


    public static final int group_divider = 0x7f090114;


    public static final int hint = 0x7f090117;


    public static final int home = 0x7f090118;


    public static final int honorRequest = 0x7f09011b;


    public static final int horizontal = 0x7f09011c;


    public static final int icon = 0x7f09011d;


    public static final int icon_frame = 0x7f09011e;


    public static final int icon_group = 0x7f09011f;


    public static final int icon_only = 0x7f090120;


    public static final int ignore = 0x7f090122;


    public static final int ignoreRequest = 0x7f090123;


    public static final int image = 0x7f090124;


    public static final int image_view = 0x7f090125;


    public static final int info = 0x7f090126;


    /**
     * The intro fields take 0x7f090127 to 0x7f090129. introYoutubePlayer then skips to 0x7f09012b.
     */
    public static final int introCta = 0x7f090127;


    public static final int introExampleImageGrid = 0x7f090128;


    public static final int introExampleImageTimeslice = 0x7f090129;


    public static final int introYoutubePlayer = 0x7f09012b;


    public static final int invisible = 0x7f09012c;


    public static final int italic = 0x7f09012d;


    public static final int item_touch_helper_previous_elevation = 0x7f090131;


    public static final int jumpToEnd = 0x7f090132;


    public static final int jumpToStart = 0x7f090133;


    public static final int labeled = 0x7f090134;


    public static final int largeLabel = 0x7f090135;


    public static final int layout = 0x7f090136;


    public static final int left = 0x7f090137;


    public static final int light = 0x7f090138;


    public static final int line1 = 0x7f090139;


    public static final int line3 = 0x7f09013a;


    public static final int linear = 0x7f09013b;


    public static final int listMode = 0x7f09013c;


    public static final int list_item = 0x7f09013d;


    public static final int masked = 0x7f09013f;


    public static final int media_actions = 0x7f090140;


    public static final int media_thumbnail = 0x7f090141;


    public static final int message = 0x7f090144;


    public static final int middle = 0x7f090145;


    public static final int mini = 0x7f090146;


    public static final int month_grid = 0x7f090147;


    public static final int month_navigation_bar = 0x7f090148;


    public static final int month_navigation_fragment_toggle = 0x7f090149;


    public static final int month_navigation_next = 0x7f09014a;


    public static final int month_navigation_previous = 0x7f09014b;


    public static final int month_title = 0x7f09014c;


    public static final int motion_base = 0x7f09014d;


    /**
     * The mtrl fields fill 0x7f09014e through 0x7f090161 without gaps, 20 values for 20 names.
     * Together with the month and motion_base fields just above, that gives one contiguous block
     * starting at 0x7f090147.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f09014e;


    public static final int mtrl_calendar_days_of_week = 0x7f09014f;


    public static final int mtrl_calendar_frame = 0x7f090150;


    public static final int mtrl_calendar_main_pane = 0x7f090151;


    public static final int mtrl_calendar_months = 0x7f090152;


    public static final int mtrl_calendar_selection_frame = 0x7f090153;


    public static final int mtrl_calendar_text_input_frame = 0x7f090154;


    public static final int mtrl_calendar_year_selector_frame = 0x7f090155;


    public static final int mtrl_card_checked_layer_id = 0x7f090156;


    public static final int mtrl_child_content_container = 0x7f090157;


    public static final int mtrl_internal_children_alpha_tag = 0x7f090158;


    public static final int mtrl_picker_fullscreen = 0x7f090159;


    public static final int mtrl_picker_header = 0x7f09015a;


    public static final int mtrl_picker_header_selection_text = 0x7f09015b;


    public static final int mtrl_picker_header_title_and_selection = 0x7f09015c;


    public static final int mtrl_picker_header_toggle = 0x7f09015d;


    public static final int mtrl_picker_text_input_date = 0x7f09015e;


    public static final int mtrl_picker_text_input_range_end = 0x7f09015f;


    public static final int mtrl_picker_text_input_range_start = 0x7f090160;


    public static final int mtrl_picker_title_text = 0x7f090161;


    public static final int multiply = 0x7f090162;


    public static final int navigation_header_container = 0x7f090167;


    public static final int never = 0x7f090168;


    public static final int none = 0x7f09016a;


    public static final int normal = 0x7f09016b;


    public static final int notification_background = 0x7f09016c;


    public static final int notification_main_column = 0x7f09016d;


    public static final int notification_main_column_container = 0x7f09016e;


    public static final int off = 0x7f09016f;


    public static final int on = 0x7f090170;


    public static final int onAttachStateChangeListener = 0x7f090171;


    public static final int onDateChanged = 0x7f090172;


    public static final int original = 0x7f090174;


    public static final int originalLayout = 0x7f090175;


    public static final int outline = 0x7f090176;


    public static final int packed = 0x7f090177;


    public static final int pager = 0x7f090178;


    public static final int parallax = 0x7f09017a;


    public static final int parent = 0x7f09017b;


    public static final int parentPanel = 0x7f09017c;


    public static final int parentRelative = 0x7f09017d;


    public static final int parent_matrix = 0x7f09017e;


    public static final int password_toggle = 0x7f09017f;


    public static final int path = 0x7f090180;


    public static final int pathRelative = 0x7f090181;


    public static final int percent = 0x7f090183;


    public static final int pin = 0x7f090184;


    public static final int position = 0x7f090186;


    public static final int postLayout = 0x7f090187;


    public static final int previewPlayer = 0x7f090188;


    public static final int progress_circular = 0x7f09018a;


    public static final int progress_horizontal = 0x7f09018b;


    public static final int radio = 0x7f09018c;


    public static final int rectangles = 0x7f09018e;


    /**
     * recycler_view and recyclerview differ only by an underscore, but they hold different values,
     * 0x7f09018f and 0x7f090190. An id looked up under one name does not match a view registered
     * under the other.
     */
    public static final int recycler_view = 0x7f09018f;


    public static final int recyclerview = 0x7f090190;


    public static final int reverseSawtooth = 0x7f090191;


    public static final int right = 0x7f090192;


    public static final int right_icon = 0x7f090193;


    public static final int right_side = 0x7f090194;


    public static final int root = 0x7f090195;


    public static final int rounded = 0x7f090196;


    public static final int row_index_key = 0x7f090197;


    public static final int save_non_transition_alpha = 0x7f090198;


    public static final int save_overlay_view = 0x7f090199;


    public static final int sawtooth = 0x7f09019a;


    public static final int scale = 0x7f09019b;


    public static final int screen = 0x7f09019c;


    public static final int scrollIndicatorDown = 0x7f09019e;


    public static final int scrollIndicatorUp = 0x7f09019f;


    public static final int scrollView = 0x7f0901a0;


    public static final int scrollable = 0x7f0901a1;


    public static final int search_badge = 0x7f0901a2;


    public static final int search_bar = 0x7f0901a3;


    public static final int search_button = 0x7f0901a4;


    public static final int search_close_btn = 0x7f0901a5;


    public static final int search_edit_frame = 0x7f0901a6;


    public static final int search_go_btn = 0x7f0901a7;


    public static final int search_mag_icon = 0x7f0901a8;


    public static final int search_plate = 0x7f0901a9;


    public static final int search_src_text = 0x7f0901aa;


    public static final int search_voice_btn = 0x7f0901ab;


    public static final int seekbar = 0x7f0901ac;


    public static final int seekbar_value = 0x7f0901ad;


    public static final int select_dialog_listview = 0x7f0901ae;


    public static final int selected = 0x7f0901af;


    public static final int selected_album = 0x7f0901b0;


    public static final int shortcut = 0x7f0901b1;


    public static final int sin = 0x7f0901b5;


    public static final int size = 0x7f0901b6;


    /**
     * This is the first of 15 blank finals for the slice group, assigned in the static
     * initializer. Their values run from 0x7f0901b8 to 0x7f0901c7 and skip only 0x7f0901ba. Like
     * the grid fields, they are not inlined into callers and cannot be used as case labels.
     */
    public static final int sliceContentWrapper;


    public static final int sliceCta;


    public static final int sliceHorizontalButton;


    /**
     * sliceNumOfSlicesPicker (0x7f0901bc) sorts before sliceNumberOfSlicesLabel (0x7f0901bd)
     * because, after the shared "sliceNum", uppercase 'O' (0x4f) comes before lowercase 'b' (0x62)
     * in ASCII.
     */
    public static final int sliceNumOfSlicesPicker;


    public static final int sliceNumberOfSlicesLabel;


    public static final int sliceOrientationGroup;


    public static final int slicePlayer;


    public static final int slicePlayerNotSet;


    public static final int sliceScrollView;


    public static final int sliceSkipEndLabel;


    public static final int sliceSkipEndPicker;


    public static final int sliceSkipStartLabel;


    public static final int sliceSkipStartPicker;


    public static final int sliceVerticalButton;


    /**
     * slicerChooseVideo sorts after sliceVerticalButton because 'V' (0x56) comes before 'r'
     * (0x72). That makes it the last of the slice run at 0x7f0901c7, even though it is the only
     * name with "slicer". slide at 0x7f0901cf follows after a gap of seven.
     */
    public static final int slicerChooseVideo;


    public static final int slide = 0x7f0901cf;


    public static final int smallLabel = 0x7f0901d0;


    public static final int snackbar_action = 0x7f0901d1;


    public static final int snackbar_text = 0x7f0901d2;


    public static final int spacer = 0x7f0901d5;


    public static final int spherical_gl_surface_view = 0x7f0901d6;


    public static final int spinner = 0x7f0901d7;


    public static final int spline = 0x7f0901d8;


    public static final int split_action_bar = 0x7f0901d9;


    public static final int spread = 0x7f0901da;


    public static final int spread_inside = 0x7f0901db;


    public static final int square = 0x7f0901dc;


    public static final int src_atop = 0x7f0901dd;


    public static final int src_in = 0x7f0901de;


    public static final int src_over = 0x7f0901df;


    public static final int standard = 0x7f0901e0;


    public static final int start = 0x7f0901e1;


    public static final int startHorizontal = 0x7f0901e2;


    public static final int startVertical = 0x7f0901e3;


    public static final int staticLayout = 0x7f0901e4;


    public static final int staticPostLayout = 0x7f0901e5;


    public static final int status_bar_latest_event_content = 0x7f0901e6;


    public static final int stop = 0x7f0901e7;


    public static final int stretch = 0x7f0901e8;


    public static final int submenuarrow = 0x7f0901e9;


    public static final int submit_area = 0x7f0901ea;


    public static final int surface_view = 0x7f0901eb;


    public static final int switchWidget = 0x7f0901ec;


    public static final int tabMode = 0x7f0901ed;


    public static final int tag_accessibility_actions = 0x7f0901ee;


    public static final int tag_accessibility_clickable_spans = 0x7f0901ef;


    public static final int tag_accessibility_heading = 0x7f0901f0;


    public static final int tag_accessibility_pane_title = 0x7f0901f1;


    public static final int tag_screen_reader_focusable = 0x7f0901f2;


    public static final int tag_transition_group = 0x7f0901f3;


    public static final int tag_unhandled_key_event_manager = 0x7f0901f4;


    public static final int tag_unhandled_key_listeners = 0x7f0901f5;


    public static final int test_checkbox_android_button_tint = 0x7f0901f6;


    public static final int test_checkbox_app_button_tint = 0x7f0901f7;


    public static final int text = 0x7f0901f8;


    public static final int text2 = 0x7f0901f9;


    public static final int textSpacerNoButtons = 0x7f0901fb;


    public static final int textSpacerNoTitle = 0x7f0901fc;


    public static final int textWatcher = 0x7f0901fe;


    public static final int text_input_end_icon = 0x7f0901ff;


    public static final int text_input_start_icon = 0x7f090200;


    public static final int textinput_counter = 0x7f090201;


    public static final int textinput_error = 0x7f090202;


    public static final int textinput_helper_text = 0x7f090203;


    public static final int textinput_placeholder = 0x7f090204;


    public static final int textinput_prefix_text = 0x7f090205;


    public static final int textinput_suffix_text = 0x7f090206;


    public static final int texture_view = 0x7f090207;


    public static final int time = 0x7f090208;


    public static final int title = 0x7f090209;


    public static final int titleDividerNoCustom = 0x7f09020a;


    public static final int title_template = 0x7f09020b;


    /**
     * This is a blank final like appBarLayout, assigned 0x7f09020d at the end of the static
     * initializer. That value slots between title_template at 0x7f09020b and tooltip at
     * 0x7f09020e, leaving 0x7f09020c unused.
     */
    public static final int toolbar;


    public static final int tooltip = 0x7f09020e;


    public static final int top = 0x7f09020f;


    public static final int topPanel = 0x7f090210;


    public static final int touch_outside = 0x7f090211;


    public static final int transition_current_scene = 0x7f090214;


    public static final int transition_layout_save = 0x7f090215;


    public static final int transition_position = 0x7f090216;


    public static final int transition_scene_layoutid_cache = 0x7f090217;


    public static final int transition_transform = 0x7f090218;


    public static final int triangle = 0x7f090219;


    public static final int unchecked = 0x7f09021a;


    public static final int uniform = 0x7f09021b;


    public static final int unlabeled = 0x7f09021c;


    public static final int up = 0x7f09021d;


    public static final int vertical = 0x7f09021f;


    public static final int video_decoder_gl_surface_view = 0x7f090220;


    public static final int video_duration = 0x7f090221;


    public static final int video_play_button = 0x7f090222;


    public static final int view_offset_helper = 0x7f090225;


    public static final int viewpump_layout_res = 0x7f090226;


    public static final int viewpump_tag_id = 0x7f090227;


    public static final int visible = 0x7f090228;


    public static final int visible_removing_fragment_view_tag = 0x7f090229;


    public static final int when_playing = 0x7f09022a;


    public static final int wide = 0x7f09022b;


    public static final int withinBounds = 0x7f09022d;


    public static final int wrap = 0x7f09022e;


    public static final int wrap_content = 0x7f09022f;


    /**
     * zoom holds the highest value, 0x7f090232, which is 2131296818 in decimal. That is 0x231, or
     * 561, above BOTTOM_END, so every id in the class fits within 0x232 slots.
     */
    public static final int zoom = 0x7f090232;

    static {
        // This block runs once, when ViewIds is first initialized, before any blank final can be
        // read from another class. It gives each of the 37 blank finals declared above exactly one
        // assignment, in the same ascending order as the declarations. Adding a field without an
        // initializer requires a matching line here, or compilation fails.
        appBarLayout = 0x7f09005c;
        // The 20 grid assignments run from 0x7f090100 to 0x7f090113 in steps of one. Inserting a
        // grid field in name order would mean moving every later value, since 0x7f090114 already
        // belongs to group_divider.
        gridCellWidthLabel = 0x7f090100;
        gridCellWidthPicker = 0x7f090101;
        gridChooseVideo = 0x7f090102;
        gridColumnsLabel = 0x7f090103;
        gridColumnsPicker = 0x7f090104;
        gridContentWrapper = 0x7f090105;
        gridCta = 0x7f090106;
        gridDirectionGroup = 0x7f090107;
        gridLtrButton = 0x7f090108;
        gridPlayer = 0x7f090109;
        gridPlayerNotSet = 0x7f09010a;
        gridRowsLabel = 0x7f09010b;
        gridRowsPicker = 0x7f09010c;
        gridRtlButton = 0x7f09010d;
        gridScrollView = 0x7f09010e;
        gridSkipEndLabel = 0x7f09010f;
        gridSkipEndPicker = 0x7f090110;
        gridSkipStartLabel = 0x7f090111;
        gridSkipStartPicker = 0x7f090112;
        gridTotalSizeLabel = 0x7f090113;
        // The slice assignments start at 0x7f0901b8. 0x7f0901ba is skipped between sliceCta and
        // sliceHorizontalButton, and every step after that is one.
        sliceContentWrapper = 0x7f0901b8;
        sliceCta = 0x7f0901b9;
        sliceHorizontalButton = 0x7f0901bb;
        sliceNumOfSlicesPicker = 0x7f0901bc;
        sliceNumberOfSlicesLabel = 0x7f0901bd;
        sliceOrientationGroup = 0x7f0901be;
        slicePlayer = 0x7f0901bf;
        slicePlayerNotSet = 0x7f0901c0;
        sliceScrollView = 0x7f0901c1;
        sliceSkipEndLabel = 0x7f0901c2;
        sliceSkipEndPicker = 0x7f0901c3;
        sliceSkipStartLabel = 0x7f0901c4;
        sliceSkipStartPicker = 0x7f0901c5;
        sliceVerticalButton = 0x7f0901c6;
        // slicerChooseVideo receives the last slice value, 0x7f0901c7, matching its place after
        // sliceVerticalButton in the declarations.
        slicerChooseVideo = 0x7f0901c7;
        // toolbar is the only blank final outside the appBarLayout, grid and slice groups. It is
        // assigned last, so its value is available to readers only after the whole block has
        // finished.
        toolbar = 0x7f09020d;
    }

}
