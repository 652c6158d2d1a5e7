/*
 * Gives each of a set of layout names a fixed int identifier as a public static final compile-time
 * constant, so code reading a field gets the literal copied in when it is compiled and sees a new
 * value only after recompiling. Values run without a gap from 2131427328 to 2131427355 and then
 * sparsely up to 2131427411, and no two fields share one.
 */
package app.resources;

public final class LayoutIds {
    /**
     * Top of the unbroken run at 2131427355; abc_action_bar_title_item at 2131427328 is its
     * bottom.
     */
    public static final int abc_tooltip = 2131427355;
    public static final int abc_screen_simple_overlay_action_mode = 2131427350;
    public static final int abc_alert_dialog_button_bar_material = 2131427336;
    public static final int abc_action_menu_layout = 2131427331;
    public static final int abc_screen_simple = 2131427349;
    public static final int abc_list_menu_item_radio = 2131427345;
    public static final int abc_screen_content_include = 2131427348;
    public static final int abc_action_mode_bar = 2131427332;
    /**
     * The six notification_ fields take 2131427393–2131427398; between the abc_ run and them only
     * custom_dialog, at 2131427376, is in use.
     */
    public static final int notification_action = 2131427393;
    public static final int notification_template_part_chronometer = 2131427397;
    public static final int abc_alert_dialog_material = 2131427337;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int notification_template_part_time = 2131427398;
    public static final int abc_alert_dialog_title_material = 2131427338;
    public static final int abc_select_dialog_material = 2131427354;
    public static final int abc_search_view = 2131427353;
    public static final int abc_activity_chooser_view_list_item = 2131427335;
    /**
     * Highest value here, 2131427411, three above select_dialog_singlechoice_material.
     */
    public static final int support_simple_spinner_dropdown_item = 2131427411;
    public static final int abc_popup_menu_item_layout = 2131427347;
    public static final int custom_dialog = 2131427376;
    public static final int abc_popup_menu_header_item_layout = 2131427346;
    public static final int notification_template_custom_big = 2131427395;
    public static final int abc_dialog_title_material = 2131427340;
    public static final int abc_list_menu_item_layout = 2131427344;
    public static final int notification_action_tombstone = 2131427394;
    /**
     * The three select_dialog_ fields take 2131427406–2131427408 in item, multichoice,
     * singlechoice order by value.
     */
    public static final int select_dialog_multichoice_material = 2131427407;
    public static final int select_dialog_item_material = 2131427406;
    public static final int abc_list_menu_item_checkbox = 2131427342;
    public static final int select_dialog_singlechoice_material = 2131427408;
    public static final int abc_expanded_menu_layout = 2131427341;
    public static final int abc_search_dropdown_item_icons_2line = 2131427352;
    public static final int abc_action_menu_item_layout = 2131427330;
    public static final int abc_action_mode_close_item_material = 2131427333;
    public static final int abc_screen_toolbar = 2131427351;
    public static final int notification_template_icon_group = 2131427396;
    public static final int abc_cascading_menu_item_layout = 2131427339;
    public static final int abc_activity_chooser_view = 2131427334;
    public static final int abc_action_bar_title_item = 2131427328;
    /**
     * Holds 2131427343, between abc_list_menu_item_checkbox at 2131427342 and
     * abc_list_menu_item_layout at 2131427344.
     */
    public static final int abc_list_menu_item_icon = 2131427343;
}
