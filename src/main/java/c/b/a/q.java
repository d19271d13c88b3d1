/*
 * Holds only public static final int constants, each with a distinct value, and no methods. From
 * action0 through wrap_content, the names in ASCII order and the values rise together. The closing
 * md_ group does not follow that pattern: its values, 2131296496 to 2131296527, fall between
 * list_item and media_actions and mix with md_contentListViewFrame and md_contentScrollView. As
 * compile-time constants, the values are copied into each class that reads them when that class is
 * compiled.
 */
package c.b.a;

/**
 * Final, with every member static, so callers read each value straight from the class, as in
 * q.title.
 */
public final class q {

    /**
     * Starts a run that steps by one through actions at 2131296281. action0 sorts before
     * action_bar because the digit 0 comes before the underscore in ASCII.
     */
    public static final int action0 = 2131296263;
    public static final int action_bar = 2131296264;
    public static final int action_bar_activity_content = 2131296265;
    public static final int action_bar_container = 2131296266;
    public static final int action_bar_root = 2131296267;
    public static final int action_bar_spinner = 2131296268;
    public static final int action_bar_subtitle = 2131296269;
    public static final int action_bar_title = 2131296270;
    public static final int action_container = 2131296271;
    public static final int action_context_bar = 2131296272;
    public static final int action_divider = 2131296273;
    public static final int action_image = 2131296274;
    public static final int action_menu_divider = 2131296275;
    public static final int action_menu_presenter = 2131296276;
    public static final int action_mode_bar = 2131296277;
    public static final int action_mode_bar_stub = 2131296278;
    public static final int action_mode_close_button = 2131296279;
    public static final int action_text = 2131296280;
    public static final int actions = 2131296281;

    /**
     * activity_chooser_view_content, at 2131296282, keeps the run going right after actions.
     */
    public static final int activity_chooser_view_content = 2131296282;

    public static final int add = 2131296283;

    public static final int alertTitle = 2131296284;

    /**
     * The gaps begin here. No name in this class holds 2131296285, between alertTitle and always,
     * and beginning and bottom skip more values after it.
     */
    public static final int always = 2131296286;
    public static final int beginning = 2131296290;
    public static final int bottom = 2131296292;

    public static final int buttonPanel = 2131296302;
    public static final int cancel_action = 2131296303;

    public static final int center = 2131296304;

    public static final int checkbox = 2131296307;
    public static final int chronometer = 2131296308;
    public static final int circular = 2131296309;

    /**
     * collapseActionView takes 2131296312, three values above circular, so the step varies from
     * one pair of neighbours to the next.
     */
    public static final int collapseActionView = 2131296312;

    public static final int contentPanel = 2131296316;

    public static final int custom = 2131296318;

    public static final int customPanel = 2131296319;
    public static final int decor_content_parent = 2131296320;
    public static final int default_activity_button = 2131296321;

    public static final int disableHome = 2131296327;

    public static final int edit_query = 2131296331;
    /**
     * The jump from edit_query at 2131296331 to end at 2131296344 leaves twelve values unused by
     * any name here.
     */
    public static final int end = 2131296344;
    public static final int end_padder = 2131296345;

    public static final int expand_activities_button = 2131296349;
    public static final int expanded_menu = 2131296350;

    /**
     * home and homeAsUp take 2131296450 and 2131296451, exactly 100 above expanded_menu at
     * 2131296350.
     */
    public static final int home = 2131296450;
    public static final int homeAsUp = 2131296451;

    public static final int horizontal = 2131296452;
    public static final int icon = 2131296453;

    public static final int icon_group = 2131296462;
    public static final int ifRoom = 2131296470;
    public static final int image = 2131296471;

    public static final int info = 2131296483;
    public static final int item_touch_helper_previous_elevation = 2131296485;
    public static final int line1 = 2131296490;
    public static final int line3 = 2131296491;
    /**
     * listMode sorts before list_item because the capital M comes before the underscore in ASCII,
     * and their values, 2131296492 and 2131296493, follow that order.
     */
    public static final int listMode = 2131296492;
    public static final int list_item = 2131296493;






    /**
     * Only these two md_ names sit in the ascending part. Their values, 2131296514 and 2131296516,
     * fill two of the gaps that the closing md_ group leaves between md_content and md_control.
     */
    public static final int md_contentListViewFrame = 2131296514;
    public static final int md_contentScrollView = 2131296516;








    public static final int media_actions = 2131296558;
    public static final int middle = 2131296564;
    public static final int multiply = 2131296568;

    public static final int never = 2131296570;
    public static final int none = 2131296571;
    public static final int normal = 2131296572;
    /**
     * The notification_ entries take 2131296573, 2131296574 and 2131296575, values in a row in
     * name order.
     */
    public static final int notification_background = 2131296573;

    public static final int notification_main_column = 2131296574;
    public static final int notification_main_column_container = 2131296575;


    public static final int parentPanel = 2131296579;

    public static final int progress_circular = 2131296582;
    public static final int progress_horizontal = 2131296583;
    public static final int radio = 2131296584;

    public static final int right_icon = 2131296589;
    public static final int right_side = 2131296590;
    public static final int screen = 2131296602;
    public static final int scrollIndicatorDown = 2131296604;
    public static final int scrollIndicatorUp = 2131296605;
    public static final int scrollView = 2131296606;

    public static final int search_badge = 2131296608;
    public static final int search_bar = 2131296609;
    public static final int search_button = 2131296610;
    public static final int search_close_btn = 2131296611;
    public static final int search_edit_frame = 2131296612;
    public static final int search_go_btn = 2131296613;
    public static final int search_mag_icon = 2131296614;
    public static final int search_plate = 2131296615;
    public static final int search_src_text = 2131296616;
    /**
     * The ten search_ names fill 2131296608 through 2131296617 with no gap.
     */
    public static final int search_voice_btn = 2131296617;

    public static final int select_dialog_listview = 2131296620;

    public static final int shortcut = 2131296623;
    public static final int showCustom = 2131296624;
    public static final int showHome = 2131296625;
    public static final int showTitle = 2131296626;




    public static final int spacer = 2131296632;
    public static final int split_action_bar = 2131296634;
    public static final int src_atop = 2131296635;
    public static final int src_in = 2131296636;
    public static final int src_over = 2131296637;
    public static final int start = 2131296638;
    public static final int status_bar_latest_event_content = 2131296639;
    public static final int submenuarrow = 2131296641;
    public static final int submit_area = 2131296642;

    public static final int tabMode = 2131296644;
    public static final int text = 2131296649;
    public static final int text2 = 2131296650;
    public static final int textSpacerNoButtons = 2131296651;
    public static final int textSpacerNoTitle = 2131296652;

    public static final int time = 2131296658;
    public static final int title = 2131296659;
    /**
     * titleDividerNoCustom comes before title_template for the same ASCII reason as listMode, with
     * values 2131296660 and 2131296661.
     */
    public static final int titleDividerNoCustom = 2131296660;

    public static final int title_template = 2131296661;
    public static final int top = 2131296667;
    public static final int topPanel = 2131296668;

    public static final int up = 2131296698;
    public static final int useLogo = 2131296699;
    public static final int withText = 2131296705;
    /**
     * Holds 2131296706, the largest value in the class, and ends the ascending part.
     */
    public static final int wrap_content = 2131296706;

    /**
     * The closing md_ group is in name and value order within itself, but every value in it lies
     * below wrap_content and inside the earlier run. Declaration order therefore does not match
     * value order across the whole class.
     */
    public static final int md_buttonDefaultNegative = 2131296496;
    public static final int md_buttonDefaultNeutral = 2131296497;
    public static final int md_buttonDefaultPositive = 2131296498;
    public static final int md_content = 2131296513;
    public static final int md_contentRecyclerView = 2131296515;
    public static final int md_control = 2131296517;
    public static final int md_customViewFrame = 2131296518;
    public static final int md_icon = 2131296521;
    public static final int md_label = 2131296522;
    public static final int md_minMax = 2131296523;
    public static final int md_promptCheckbox = 2131296524;
    public static final int md_root = 2131296525;
    public static final int md_title = 2131296526;
    /**
     * At 2131296527, md_titleFrame is the largest value in the closing group and still sits below
     * media_actions at 2131296558.
     */
    public static final int md_titleFrame = 2131296527;
}
