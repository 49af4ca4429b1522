/*
 * Supplies Android data binding, through the DataBinderMapper calls that DataBindingUtil makes,
 * with a binding for each layout the app binds. A static BindingSpecs table is filled once during
 * class initialization by put0 to put9 and only read after that. getDataBinder passes a root view
 * and layout id to that table, which loads the binding class by name and calls the public
 * constructor whose parameters fit the listed arguments. An included layout's binding is built by
 * a recursive call back into getDataBinder. getLayoutId turns a bound root's tag into a layout id
 * through the same table, and the remaining overrides report no BR names besides 0 and no further
 * mappers.
 */
package androidx.databinding;

import static androidx.databinding.BindingSpecs.COMPONENT;
import static androidx.databinding.BindingSpecs.INCLUDE;
import static androidx.databinding.BindingSpecs.NONE;
import static androidx.databinding.BindingSpecs.ROOT;
import static androidx.databinding.BindingSpecs.ZERO;

import android.view.View;

import com.dradanor.orunningplus.R;

import java.util.Collections;
import java.util.List;

/**
 * The mapper that DataBindingUtil loads by this name: it maps each layout id to its binding (see BindingSpecs), so
 * that DataBindingUtil.setContentView and DataBindingUtil.inflate return the binding of the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Shared by every getDataBinder and getLayoutId call. Only the put calls in the static block
     * below write to it, and the JVM runs that block once, before any other use of the class, so
     * later lookups see a complete table. The declaration has to stay above the static block,
     * because static initializers run in textual order and the block needs the instance to exist.
     */
    private static final BindingSpecs SPECS = new BindingSpecs();
    static {
        // The entries are spread over put0 to put9, each holding roughly a tenth of them; a single
        // method with every specs.put call could exceed the JVM limit of 64 KB of bytecode per
        // method. The calls only add entries, so their order matters only if one layout id or name
        // were put twice. In that case SparseArray.put and HashMap.put keep the later entry.
        put0(SPECS);
        put1(SPECS);
        put2(SPECS);
        put3(SPECS);
        put4(SPECS);
        put5(SPECS);
        put6(SPECS);
        put7(SPECS);
        put8(SPECS);
        put9(SPECS);
    }

    /**
     * Returns null when the layout id has no entry or the view is null. Throws
     * IllegalStateException when no public constructor of the binding class fits the gathered
     * arguments. Because this mapper is passed into bind, an INCLUDE token can build the included
     * layout's binding through this same method; activity_gps_sport, for example, gets a binding
     * for each of its nineteen includes in one call.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return SPECS.bind(this, component, view, layoutId);
    }

    /**
     * Only the first root is bound. A null or empty array gives null rather than an exception,
     * which a caller cannot tell apart from an unregistered layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only a <merge> layout gives several roots; none of this app's bound layouts is one.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    /** A layout's id from the tag "layout/NAME_0" that a bound layout's root carries. */
    @Override
    public int getLayoutId(String tag) {
        // A missing tag, or one with any other prefix such as "layout-land/", gives 0. 0 is also
        // what an unknown layout name yields below, so both cases look the same to the caller. The
        // prefix check is exact and case-sensitive.
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        // What remains is the layout name followed by the "_N" suffix that a bound layout's root
        // tag carries.
        String name = tag.substring("layout/".length());
        // Only the last underscore is taken, so underscores inside the layout name stay. With no
        // underscore, or with one only at index 0, the whole remainder is looked up as it is.
        int underscore = name.lastIndexOf('_');
        // Example: "layout/activity_main_0" becomes "activity_main_0", the last underscore is
        // found at index 13, and "activity_main" is looked up, which gives R.layout.activity_main.
        // The lookup relies on that "_N" suffix: "layout/activity_main" would be cut to
        // "activity", which has no entry, so the result is 0.
        return SPECS.layoutId(underscore > 0 ? name.substring(0, underscore) : name);
    }

    /** The bindings declare no variables, so the only BR id is 0, "_all". */
    @Override
    public String convertBrIdToString(int id) {
        // Any other id gives null, so looking up a variable name by a BR id other than 0 finds
        // nothing.
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists no other module's mapper, so DataBindingUtil's merged mapper gets no additional
        // mappers from this one and resolves these layouts only through this class.
        return Collections.emptyList();
    }

    /**
     * Each entry's tokens are passed in the listed order, one per constructor parameter.
     * BindingSpecs chooses a constructor only by parameter count and by whether each value is an
     * instance of the parameter type. Reordering two view ids of the same type therefore swaps
     * fields without any error, while a View in a slot that expects a binding makes the
     * constructor not fit. A plain view id is searched outside the roots of the entry's includes,
     * so an id that exists only inside an included layout gives null, or the root if the root
     * carries that id.
     */
    private static void put0(BindingSpecs specs) {
        // Constructor parameters: COMPONENT and ROOT (2), about_logo, f and g (3), the
        // toolbar_common include under include_toolbar (counted once, although it takes three
        // tokens), then 11 ids from j to tv_version_code. That is 2 + 3 + 1 + 11 = 17. The include
        // slot gets the binding that getDataBinder builds for toolbar_common.
        specs.put(R.layout.activity_about, "activity_about", "ActivityAboutBindingImpl",
                COMPONENT, ROOT, R.id.about_logo, R.id.f, R.id.g, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.j, R.id.layout_background, R.id.tv_about_label, R.id.tv_beian, R.id.tv_fb_info, R.id.tv_map_key, R.id.tv_request_log, R.id.tv_security_version, R.id.tv_service_keys, R.id.tv_version, R.id.tv_version_code);
        // 27 parameters: component and root, the toolbar include, and 24 views: the six iv_type_*
        // icons, rela1, tv_cycle, tv_location, the seven tv_reminder_* days and the plain day
        // labels. The include is listed before the views, and toolbar_common's own contents are
        // skipped when those views are searched.
        specs.put(R.layout.activity_add_remind, "activity_add_remind", "ActivityAddRemindBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_type_eat, R.id.iv_type_medicine, R.id.iv_type_meeting, R.id.iv_type_sleep, R.id.iv_type_sport, R.id.iv_type_wakeup, R.id.rela1, R.id.tv_cycle, R.id.tv_fri, R.id.tv_location, R.id.tv_mon, R.id.tv_reminder_fri, R.id.tv_reminder_mon, R.id.tv_reminder_sat, R.id.tv_reminder_sun, R.id.tv_reminder_thu, R.id.tv_reminder_tue, R.id.tv_reminder_wed, R.id.tv_repeat_title, R.id.tv_sat, R.id.tv_sun, R.id.tv_thu, R.id.tv_tue, R.id.tv_wed);
        // 33 parameters: 2 for component and root, bottom_container and et_content, the toolbar
        // include, then 28 views from layout_tv_repeat to tv_wednesday. These include the eight
        // layout_type_* rows, the four module_remind_* sections and one label per weekday.
        specs.put(R.layout.activity_add_text_remind, "activity_add_text_remind", "ActivityAddTextRemindBindingImpl",
                COMPONENT, ROOT, R.id.bottom_container, R.id.et_content, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_tv_repeat, R.id.layout_type_custom, R.id.layout_type_eat, R.id.layout_type_medicine, R.id.layout_type_meeting, R.id.layout_type_sleep, R.id.layout_type_sport, R.id.layout_type_wakeup, R.id.ll_custom_days, R.id.module_remind_name, R.id.module_remind_repeat, R.id.module_remind_time, R.id.module_remind_type, R.id.tv_content, R.id.tv_current_time, R.id.tv_friday, R.id.tv_monday, R.id.tv_name, R.id.tv_name_label, R.id.tv_repeat_label, R.id.tv_saturday, R.id.tv_sunday, R.id.tv_thursday, R.id.tv_time_label, R.id.tv_title, R.id.tv_tuesday, R.id.tv_type_label, R.id.tv_wednesday);
        // 4 parameters. The include here is found by R.id.toolbar rather than include_toolbar;
        // whichever id the include tag assigns is the id its root carries, so that id is what is
        // listed.
        specs.put(R.layout.activity_advanced_setting, "activity_advanced_setting", "ActivityAdvancedSettingBindingImpl",
                COMPONENT, ROOT, R.id.rv_advanced, INCLUDE, R.id.toolbar, R.layout.toolbar_common);
        // 12 parameters: component, root, btn_update, content_layout, the toolbar binding, then
        // last_time_text, progress_button, the two state_* views, time_label, tip_text and
        // title_text.
        specs.put(R.layout.activity_agps, "activity_agps", "ActivityAgpsBindingImpl",
                COMPONENT, ROOT, R.id.btn_update, R.id.content_layout, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.last_time_text, R.id.progress_button, R.id.state_label, R.id.state_text, R.id.time_label, R.id.tip_text, R.id.title_text);
        // 18 parameters: three buttons (generate report, info, switch trend), the toolbar binding,
        // then 12 view slots that include layout_tip, lc_analytics_trend and rv_health_indicators.
        // tv_analytics_content is listed twice, so the same TextView fills both of those
        // parameters.
        specs.put(R.layout.activity_ai_analytics, "activity_ai_analytics", "ActivityAiAnalyticsBindingImpl",
                COMPONENT, ROOT, R.id.btn_generate_report, R.id.btn_info, R.id.btn_switch_trend, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_tip, R.id.lc_analytics_trend, R.id.rv_health_indicators, R.id.rv_today_overview, R.id.scroll_view, R.id.tv_analytics_content, R.id.tv_date, R.id.tv_report_tip, R.id.tv_analytics_content, R.id.tv_title, R.id.tv_trend_title, R.id.view_bg);
        // 6 parameters: component, root, the toolbar binding, layout_select_date,
        // rv_health_indicators and tv_select_date. rv_health_indicators is also an id in
        // activity_ai_analytics, but each layout searches only its own root, so the two entries
        // cannot reach each other's views.
        specs.put(R.layout.activity_ai_analytics_health_indicators, "activity_ai_analytics_health_indicators", "ActivityAiAnalyticsHealthIndicatorsBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_select_date, R.id.rv_health_indicators, R.id.tv_select_date);
        // Only component and root are passed, so the matching constructor takes 2 parameters and
        // no view is searched for this layout.
        specs.put(R.layout.activity_alarm, "activity_alarm", "ActivityAlarmBindingImpl",
                COMPONENT, ROOT);
        // 8 parameters with two toolbar_common includes: one under a, one under include_toolbar.
        // When the include roots are collected, a is found first and skipped while include_toolbar
        // is searched, so the two slots cannot get the same root even if their layouts nest.
        specs.put(R.layout.activity_app_date_export, "activity_app_date_export", "ActivityAppDateExportBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.background, R.id.c, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.recycler_view);
        // 11 parameters: component, root, the toolbar binding, root_layout, switch_remind, four
        // tv_* reminder and time labels, then c and f, in that order.
        specs.put(R.layout.activity_app_notification, "activity_app_notification", "ActivityAppNotificationBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.root_layout, R.id.switch_remind, R.id.tv_reminder_hint, R.id.tv_reminder_label, R.id.tv_reminder_time, R.id.tv_time_label, R.id.c, R.id.f);
        // 6 parameters: component, root, background_view, the toolbar binding, rv_report_problem
        // and tv_report_problem_hint.
        specs.put(R.layout.activity_app_report_problem, "activity_app_report_problem", "ActivityAppReportProblemBindingImpl",
                COMPONENT, ROOT, R.id.background_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.rv_report_problem, R.id.tv_report_problem_hint);
        // 16 parameters: the two frame layouts named after Google Fit and Health Connect, the
        // toolbar binding, then 11 views: main_layout, strava_layout, strava_switch, two share
        // titles, tv_automatic_share_tip1, tv_sport_share1 to 4 and tv_tip1.
        specs.put(R.layout.activity_automatic_data_sharing, "activity_automatic_data_sharing", "ActivityAutomaticDataSharingBindingImpl",
                COMPONENT, ROOT, R.id.google_fit_frame_layout, R.id.health_connect_frame_layout, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.main_layout, R.id.strava_layout, R.id.strava_switch, R.id.tv_automatic_share_tip1, R.id.tv_automatic_share_title, R.id.tv_share_title, R.id.tv_sport_share1, R.id.tv_sport_share2, R.id.tv_sport_share3, R.id.tv_sport_share4, R.id.tv_tip1);
        // 22 parameters: component, root, the 19 single-letter ids a to s, and scale_view last.
        // There is no include, so the whole tree is searched for each id.
        specs.put(R.layout.activity_automatic_planning, "activity_automatic_planning", "ActivityAutomaticPlanningBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.scale_view);
        // 31 parameters with no include: R.id.toolbar here is an ordinary view, found like any
        // other id, so its slot receives the View itself and not a binding.
        specs.put(R.layout.activity_automatic_planning_add_points, "activity_automatic_planning_add_points", "ActivityAutomaticPlanningAddPointsBindingImpl",
                COMPONENT, ROOT, R.id.et_end_address, R.id.et_point_name, R.id.iv_back, R.id.iv_point_image, R.id.layout_distance, R.id.layout_image, R.id.layout_location, R.id.layout_name, R.id.layout_reminder, R.id.layout_reminder_time, R.id.photo_view, R.id.placeholder_view, R.id.reminder_layout, R.id.sb_planning_add_points, R.id.toolbar, R.id.tv_add_image_hint, R.id.tv_confirm, R.id.tv_distance, R.id.tv_distance_label, R.id.tv_image_hint, R.id.tv_latitude, R.id.tv_location_label, R.id.tv_longitude, R.id.tv_name_count, R.id.tv_name_label, R.id.tv_reminder_label, R.id.tv_reminder_time, R.id.tv_title, R.id.view_background);
        // 36 parameters: upper-case A to E, lower-case a to p, progress_panel, q to z, then
        // tv_latitude and tv_longitude. Upper- and lower-case letters are different R.id fields,
        // so A and a are distinct views.
        specs.put(R.layout.activity_automatic_planning_detailed_history, "activity_automatic_planning_detailed_history", "ActivityAutomaticPlanningDetailedHistoryBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.D, R.id.E, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.progress_panel, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z, R.id.tv_latitude, R.id.tv_longitude);
        // Two toolbar_common includes, under app_back and under b; they fill two binding slots
        // among about fifty view slots. Ids such as iv_back, tv_distance and
        // map_survey_measurement are searched outside both include roots.
        specs.put(R.layout.activity_automatic_planning_measurement, "activity_automatic_planning_measurement", "ActivityAutomaticPlanningMeasurementBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.app_back, R.layout.toolbar_common, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.c, R.id.camera_data, R.id.camera_data_latitude, R.id.camera_data_longitude, R.id.camera_data_title, R.id.center_point, R.id.d, R.id.data_zoom, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.iv_back, R.id.iv_forward, R.id.j, R.id.k, R.id.l, R.id.linear_layout, R.id.ll_bottom, R.id.m, R.id.map_parent, R.id.map_survey_measurement, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.scale_view, R.id.survey_center_point, R.id.t, R.id.tv_cancel, R.id.tv_check_measurement_results, R.id.tv_delete, R.id.tv_distance, R.id.tv_distance_label, R.id.tv_distance_unit, R.id.tv_save, R.id.u);
        // 18 parameters: a to e, et_track_name, f to n, and tv_name_count last, after component
        // and root.
        specs.put(R.layout.activity_automatic_planning_save_track, "activity_automatic_planning_save_track", "ActivityAutomaticPlanningSaveTrackBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.et_track_name, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.tv_name_count);
        // 9 parameters: component, root, and the seven ids a to g.
        specs.put(R.layout.activity_automatic_planning_save_track_name, "activity_automatic_planning_save_track_name", "ActivityAutomaticPlanningSaveTrackNameBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g);
        // 11 parameters: component, root, and the nine ids a to i.
        specs.put(R.layout.activity_automatic_planning_save_track_point, "activity_automatic_planning_save_track_point", "ActivityAutomaticPlanningSaveTrackPointBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i);
        // About sixty view slots with no include: upper-case A to T, lower-case letters (h is not
        // among them), the cl_* containers, the five tv_btn_* route options, progress_bar and
        // progress_panel. et_start_addresss, tv_distance, tv_latitude and tv_longitude come last.
        specs.put(R.layout.activity_automatic_planning_search_first, "activity_automatic_planning_search_first", "ActivityAutomaticPlanningSearchFirstBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.D, R.id.E, R.id.F, R.id.G, R.id.H, R.id.I, R.id.J, R.id.K, R.id.L, R.id.M, R.id.N, R.id.O, R.id.P, R.id.Q, R.id.R, R.id.S, R.id.T, R.id.a, R.id.b, R.id.c, R.id.cl_input, R.id.cl_path_menu, R.id.cl_result, R.id.d, R.id.e, R.id.f, R.id.g, R.id.i, R.id.j, R.id.k, R.id.l, R.id.ll_bottom_controller, R.id.m, R.id.n, R.id.o, R.id.p, R.id.progress_bar, R.id.progress_panel, R.id.q, R.id.r, R.id.s, R.id.t, R.id.tv_btn_ac, R.id.tv_btn_collection, R.id.tv_btn_fastest, R.id.tv_btn_highway, R.id.tv_btn_shortest, R.id.tv_collection, R.id.tv_company, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z, R.id.et_start_addresss, R.id.tv_distance, R.id.tv_latitude, R.id.tv_longitude);
        // 4 parameters: component, root, iv_reward_icon and tv_reward_name.
        specs.put(R.layout.activity_award_exchange, "activity_award_exchange", "ActivityAwardExchangeBindingImpl",
                COMPONENT, ROOT, R.id.iv_reward_icon, R.id.tv_reward_name);
        // 4 parameters. The toolbar include is found by title_bar, so title_bar is the id of the
        // included root.
        specs.put(R.layout.activity_award_icon_select, "activity_award_icon_select", "ActivityAwardIconSelectBindingImpl",
                COMPONENT, ROOT, R.id.rv_icon, INCLUDE, R.id.title_bar, R.layout.toolbar_common);
        // 13 parameters: component, root, a, the toolbar binding under b, then the nine ids c to
        // k.
        specs.put(R.layout.activity_b_p_details, "activity_b_p_details", "ActivityBPDetailsBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k);
        // 26 parameters: component, root, and the 24 ids a to x, each searched over the whole
        // tree.
        specs.put(R.layout.activity_background_portrait_patriarch, "activity_background_portrait_patriarch", "ActivityBackgroundPortraitPatriarchBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x);
        // 30 parameters: A to P (16 views), the toolbar include under the lower-case id a, then i
        // and q to z (11 views). The include root is collected first, so i and q to z are not
        // searched inside the toolbar.
        specs.put(R.layout.activity_battery_optimization, "activity_battery_optimization", "ActivityBatteryOptimizationBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.D, R.id.E, R.id.F, R.id.G, R.id.H, R.id.I, R.id.J, R.id.K, R.id.L, R.id.M, R.id.N, R.id.O, R.id.P, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.i, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z);
        // 22 parameters: a, the toolbar include under b, d to l, line_chart, m, n, recycler_view,
        // then the five average, max and min text views. There is no c token.
        specs.put(R.layout.activity_blood_glucose_details, "activity_blood_glucose_details", "ActivityBloodGlucoseDetailsBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.line_chart, R.id.m, R.id.n, R.id.recycler_view, R.id.tv_average_value, R.id.tv_max_time, R.id.tv_max_value, R.id.tv_min_time, R.id.tv_min_value);
        // 12 parameters: background_view, bar_chart, date_switch, the toolbar binding, then
        // description, title and value views for the average and the maximum.
        specs.put(R.layout.activity_blood_oxygen, "activity_blood_oxygen", "ActivityBloodOxygenBindingImpl",
                COMPONENT, ROOT, R.id.background_view, R.id.bar_chart, R.id.date_switch, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.tv_avg_desc, R.id.tv_avg_title, R.id.tv_avg_value, R.id.tv_max_desc, R.id.tv_max_title, R.id.tv_max_value);
        // 5 parameters: component, root, background_layout, the toolbar binding and
        // rv_body_composition_history.
        specs.put(R.layout.activity_body_composition_history, "activity_body_composition_history", "ActivityBodyCompositionHistoryBindingImpl",
                COMPONENT, ROOT, R.id.background_layout, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.rv_body_composition_history);
        // The toolbar include comes right after root, followed by more than fifty image and text
        // views for BMI, fat, muscle, water, bone, protein and related figures. Their order must
        // match the constructor exactly, because most slots have the same TextView type and a swap
        // would not stop the constructor from fitting.
        specs.put(R.layout.activity_body_composition_history_details, "activity_body_composition_history_details", "ActivityBodyCompositionHistoryDetailsBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_body_composition_bmis, R.id.iv_body_composition_body_fat, R.id.iv_body_composition_muscle, R.id.iv_body_composition_muscle_pro, R.id.iv_body_skeletal_muscle_rate, R.id.record_title, R.id.report_record, R.id.rl_long_body_composition, R.id.tl_record, R.id.tv_basal_metabolism_state, R.id.tv_bmi_state, R.id.tv_body_composition_bmis_tilt, R.id.tv_body_composition_bmis_value, R.id.tv_body_composition_body_fat_tile, R.id.tv_body_composition_body_fat_value, R.id.tv_body_composition_body_protein_tilt, R.id.tv_body_composition_body_protein_value, R.id.tv_body_composition_body_weight_tilt, R.id.tv_body_composition_bodywater_tilt, R.id.tv_body_composition_bodywater_value, R.id.tv_body_composition_height_tilt, R.id.tv_body_composition_height_value, R.id.tv_body_composition_mazle_tilt, R.id.tv_body_composition_mazle_value, R.id.tv_body_composition_muscle_pvalue, R.id.tv_body_composition_profein_tilt, R.id.tv_body_composition_profein_value, R.id.tv_body_composition_skeletal_tilt, R.id.tv_body_composition_skeletal_value, R.id.tv_body_composition_subcutaneous_fat_tilt, R.id.tv_body_composition_subcutaneous_fat_value, R.id.tv_body_composition_visceral_fat_tilt, R.id.tv_body_composition_visceral_fat_value, R.id.tv_body_fat_state, R.id.tv_body_skeletal_muscle_value, R.id.tv_body_unit, R.id.tv_body_water, R.id.tv_body_water_state, R.id.tv_bone_mass, R.id.tv_bone_mass_state, R.id.tv_details_weight, R.id.tv_ffm, R.id.tv_ffm_state, R.id.tv_height, R.id.tv_muscle_rate, R.id.tv_muscle_state, R.id.tv_protein_mass, R.id.tv_protein_state, R.id.tv_skeletal_muscle_rate, R.id.tv_skeletal_muscle_state, R.id.tv_subcutaneous_fat, R.id.tv_subcutaneous_fat_state, R.id.tv_upload_details_sex, R.id.tv_warming_tips);
        // 20 parameters: eight views from bg_image to hour_text, the toolbar binding, then nine
        // from minute_text to year_text, including reminder_switch and reminder_container.
        specs.put(R.layout.activity_breast_detection, "activity_breast_detection", "ActivityBreastDetectionBindingImpl",
                COMPONENT, ROOT, R.id.bg_image, R.id.bg_view, R.id.cycle_entry, R.id.date_entry, R.id.date_text, R.id.divider_view, R.id.history_entry, R.id.hour_text, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.minute_text, R.id.month_text, R.id.reminder_container, R.id.reminder_switch, R.id.reminder_text, R.id.time_entry, R.id.time_text, R.id.tip_text, R.id.year_text);
        // 5 parameters: component, root, bg_view, the toolbar binding and recycler_view.
        specs.put(R.layout.activity_breast_detection_history, "activity_breast_detection_history", "ActivityBreastDetectionHistoryBindingImpl",
                COMPONENT, ROOT, R.id.bg_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.recycler_view);
        // 22 parameters: the toolbar binding, nine ll_* rows (facebook, instagram, line, other,
        // qq, skype, wechat, whatsapp, x), root_layout, and the nine matching tv_* labels in the
        // same order.
        specs.put(R.layout.activity_business_card, "activity_business_card", "ActivityBusinessCardBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.ll_facebook, R.id.ll_instagram, R.id.ll_line, R.id.ll_other, R.id.ll_qq, R.id.ll_skype, R.id.ll_wechat, R.id.ll_whatsapp, R.id.ll_x, R.id.root_layout, R.id.tv_facebook, R.id.tv_instagram, R.id.tv_line, R.id.tv_other, R.id.tv_qq, R.id.tv_skype, R.id.tv_wechat, R.id.tv_whatsapp, R.id.tv_x);
        // 5 parameters: the toolbar include under a, then b and c.
        specs.put(R.layout.activity_calender, "activity_calender", "ActivityCalenderBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.c);
        // Same token shape as activity_calender (5 parameters, include under a), but with its own
        // layout id and its own binding class.
        specs.put(R.layout.activity_calender_physiology, "activity_calender_physiology", "ActivityCalenderPhysiologyBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.c);
        // 12 parameters: a and b, the toolbar include under c, then d to j.
        specs.put(R.layout.activity_calibration, "activity_calibration", "ActivityCalibrationBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, INCLUDE, R.id.c, R.layout.toolbar_common, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j);
        // 11 parameters with no include: hint_view, four iv_* controls (exit, flash, gallery,
        // switch camera), layout_take_photo, preview_cover, surface_view and tv_countdown.
        specs.put(R.layout.activity_camera, "activity_camera", "ActivityCameraBindingImpl",
                COMPONENT, ROOT, R.id.hint_view, R.id.iv_exit, R.id.iv_flash, R.id.iv_gallery, R.id.iv_switch_camera, R.id.layout_take_photo, R.id.preview_cover, R.id.surface_view, R.id.tv_countdown);
        // 11 parameters: btn_back, btn_history, two avatar views, rv_reward, tv_introduction,
        // tv_title, view_background and view_title_bar.
        specs.put(R.layout.activity_child_award, "activity_child_award", "ActivityChildAwardBindingImpl",
                COMPONENT, ROOT, R.id.btn_back, R.id.btn_history, R.id.iv_custom_avatar, R.id.iv_default_avatar, R.id.rv_reward, R.id.tv_introduction, R.id.tv_title, R.id.view_background, R.id.view_title_bar);
        // 2 parameters: only component and root.
        specs.put(R.layout.activity_clock_face, "activity_clock_face", "ActivityClockFaceBindingImpl",
                COMPONENT, ROOT);
        // 14 parameters: classics_header, the toolbar binding, then ten views from iv_search to
        // view_background, including refresh_layout and rv_device.
        specs.put(R.layout.activity_connect, "activity_connect", "ActivityConnectBindingImpl",
                COMPONENT, ROOT, R.id.classics_header, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_search, R.id.iv_search_anim, R.id.refresh_layout, R.id.rv_device, R.id.tv_connect_tip, R.id.tv_device_tip, R.id.tv_scan_code, R.id.tv_search_again, R.id.tv_supported, R.id.view_background);
        // 8 parameters: component, root, and a to f.
        specs.put(R.layout.activity_connect_device_patriarch, "activity_connect_device_patriarch", "ActivityConnectDevicePatriarchBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f);
        // 12 parameters: three views before the toolbar include (add_contact_layout,
        // contact_container, header_layout) and six after it (layout_sos, root_layout,
        // rv_contacts, sos_layout, sos_view, tip_layout).
        specs.put(R.layout.activity_contact, "activity_contact", "ActivityContactBindingImpl",
                COMPONENT, ROOT, R.id.add_contact_layout, R.id.contact_container, R.id.header_layout, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_sos, R.id.root_layout, R.id.rv_contacts, R.id.sos_layout, R.id.sos_view, R.id.tip_layout);
    }

    private static void put1(BindingSpecs specs) {
        // 7 parameters: the toolbar binding, recycler_view, search_view, slide_bar and
        // view_background.
        specs.put(R.layout.activity_contact_new, "activity_contact_new", "ActivityContactNewBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.recycler_view, R.id.search_view, R.id.slide_bar, R.id.view_background);
        // 13 parameters with two toolbar_common includes, include_toolbar and title_bar, in
        // separate slots. They are separated by four views, and view_background comes last.
        specs.put(R.layout.activity_custom_clock_face, "activity_custom_clock_face", "ActivityCustomClockFaceBindingImpl",
                COMPONENT, ROOT, R.id.btn_choose_photo, R.id.btn_get_clock_face, R.id.btn_send, R.id.dial_drag_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_clock_face, R.id.loading_indicator, R.id.loading_view, R.id.progress_bar, INCLUDE, R.id.title_bar, R.layout.toolbar_common, R.id.view_background);
        // 11 parameters: a, b, the toolbar include under d, then dial_container, drag_time, e, f,
        // g and iv_photo.
        specs.put(R.layout.activity_custom_dia_child, "activity_custom_dia_child", "ActivityCustomDiaChildBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, INCLUDE, R.id.d, R.layout.toolbar_common, R.id.dial_container, R.id.drag_time, R.id.e, R.id.f, R.id.g, R.id.iv_photo);
        // 9 parameters. The order is a, d, e, f, view_pager, b, c rather than alphabetical; the
        // constructor's parameter order is what decides where each view lands.
        specs.put(R.layout.activity_details, "activity_details", "ActivityDetailsBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.d, R.id.e, R.id.f, R.id.view_pager, R.id.b, R.id.c);
        // 14 parameters: cl_device_root, the toolbar binding, iv_device_bitmap, rl_safe_version,
        // the battery text, and seven firmware, device-name and version text views.
        specs.put(R.layout.activity_device_infomation, "activity_device_infomation", "ActivityDeviceInfomationBindingImpl",
                COMPONENT, ROOT, R.id.cl_device_root, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_device_bitmap, R.id.rl_safe_version, R.id.tv_battery_percentage, R.id.tv_device_firmware_name, R.id.tv_device_firmware_type_name, R.id.tv_device_firmware_type_version, R.id.tv_device_firmware_version, R.id.tv_device_name, R.id.tv_device_version, R.id.tv_device_version_firmware);
        // 12 parameters: the toolbar binding, five iv_* status icons, ly_content, and three t_*
        // labels.
        specs.put(R.layout.activity_diagnostics, "activity_diagnostics", "ActivityDiagnosticsBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_app, R.id.iv_connected, R.id.iv_firm, R.id.iv_permissons, R.id.iv_uet, R.id.ly_content, R.id.t_firm, R.id.t_permisiion, R.id.t_uet);
        // 5 parameters: the toolbar binding, ll_root and rv.
        specs.put(R.layout.activity_diagnostics_setting, "activity_diagnostics_setting", "ActivityDiagnosticsSettingBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.ll_root, R.id.rv);
        // 5 parameters: dial_bg_layout, the toolbar binding and rv_dial_bg.
        specs.put(R.layout.activity_dial_bg, "activity_dial_bg", "ActivityDialBgBindingImpl",
                COMPONENT, ROOT, R.id.dial_bg_layout, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.rv_dial_bg);
        // 16 parameters: a, b, c, the toolbar include under d, then the ten ids e to n.
        specs.put(R.layout.activity_dial_custom, "activity_dial_custom", "ActivityDialCustomBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, INCLUDE, R.id.d, R.layout.toolbar_common, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n);
        // 13 parameters: header_layout, hidden_view, the toolbar binding, then the refresh views,
        // rv and rv_dial, the title views, tv_label and view_background.
        specs.put(R.layout.activity_dial_select, "activity_dial_select", "ActivityDialSelectBindingImpl",
                COMPONENT, ROOT, R.id.header_layout, R.id.hidden_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.refresh_header, R.id.refresh_layout, R.id.rv, R.id.rv_dial, R.id.title_layout, R.id.title_text, R.id.tv_label, R.id.view_background);
        // 12 parameters: a, the toolbar include under b, c to i, and tv_display_mode.
        specs.put(R.layout.activity_display_set, "activity_display_set", "ActivityDisplaySetBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.tv_display_mode);
        // 6 parameters: bt_start, the toolbar binding, rv_theme and v_dot.
        specs.put(R.layout.activity_display_set_theme, "activity_display_set_theme", "ActivityDisplaySetThemeBindingImpl",
                COMPONENT, ROOT, R.id.bt_start, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.rv_theme, R.id.v_dot);
        // 14 parameters: the toolbar include under a, then the eleven ids b to l.
        specs.put(R.layout.activity_display_theme, "activity_display_theme", "ActivityDisplayThemeBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l);
        // The toolbar include comes after five views (two action buttons, ecg_chart,
        // header_background, hrv_progress_bar), followed by about two dozen text views for the ECG
        // figures. Those TextView slots share one type, so their listed order alone decides which
        // field shows which value.
        specs.put(R.layout.activity_ecg_details, "activity_ecg_details", "ActivityEcgDetailsBindingImpl",
                COMPONENT, ROOT, R.id.btn_primary_action, R.id.btn_secondary_action, R.id.ecg_chart, R.id.header_background, R.id.hrv_progress_bar, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_extra, R.id.tv_afib_risk, R.id.tv_blood_pressure, R.id.tv_body_load, R.id.tv_caption, R.id.tv_description, R.id.tv_diastolic_pressure, R.id.tv_footer, R.id.tv_heading, R.id.tv_heart_load, R.id.tv_heart_rate, R.id.tv_hint, R.id.tv_hrv_average, R.id.tv_legend, R.id.tv_lowest_heart_rate, R.id.tv_note, R.id.tv_subtitle, R.id.tv_summary, R.id.tv_tip, R.id.tv_title, R.id.tv_unit);
        // 21 parameters with no include: btn_measure, ecg_view, iv_back, four layout_* containers
        // and layout_yc_hidden, then the HR, HRV and QT value, label and unit views, tv_progress,
        // tv_tip and tv_title.
        specs.put(R.layout.activity_ecg_measur, "activity_ecg_measur", "ActivityEcgMeasurBindingImpl",
                COMPONENT, ROOT, R.id.btn_measure, R.id.ecg_view, R.id.iv_back, R.id.layout_background, R.id.layout_no_signal, R.id.layout_signal, R.id.layout_title_bar, R.id.layout_yc_hidden, R.id.tv_hr, R.id.tv_hr_label, R.id.tv_hr_unit, R.id.tv_hrv, R.id.tv_hrv_label, R.id.tv_progress, R.id.tv_qt, R.id.tv_qt_label, R.id.tv_qt_unit, R.id.tv_tip, R.id.tv_title);
        // 10 parameters: btn_report, btn_share, ecg_show_view, the toolbar binding,
        // layout_background, tv_play, tv_subtitle and tv_title.
        specs.put(R.layout.activity_ecg_replay, "activity_ecg_replay", "ActivityEcgReplayBindingImpl",
                COMPONENT, ROOT, R.id.btn_report, R.id.btn_share, R.id.ecg_show_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_background, R.id.tv_play, R.id.tv_subtitle, R.id.tv_title);
        // 10 parameters with no include: ecg_show_view, iv_back, iv_share, two background views,
        // tv_export, tv_title and tv_user_info.
        specs.put(R.layout.activity_ecg_report, "activity_ecg_report", "ActivityEcgReportBindingImpl",
                COMPONENT, ROOT, R.id.ecg_show_view, R.id.iv_back, R.id.iv_share, R.id.layout_background, R.id.toolbar_background, R.id.tv_export, R.id.tv_title, R.id.tv_user_info);
        // 18 parameters: a, the toolbar include under b, btn_upgrade, then the thirteen ids c to
        // o.
        specs.put(R.layout.activity_firmware_update, "activity_firmware_update", "ActivityFirmwareUpdateBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.btn_upgrade, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o);
        // 10 parameters: arrow_image, detail_text, two option texts, the two background views,
        // subtitle_text and title_text.
        specs.put(R.layout.activity_first_pointer, "activity_first_pointer", "ActivityFirstPointerBindingImpl",
                COMPONENT, ROOT, R.id.arrow_image, R.id.detail_text, R.id.first_option_text, R.id.gradient_background, R.id.header_background, R.id.second_option_text, R.id.subtitle_text, R.id.title_text);
        // 6 parameters: background_view, gesture_text, the toolbar binding and wrist_switch.
        specs.put(R.layout.activity_gesture, "activity_gesture", "ActivityGestureBindingImpl",
                COMPONENT, ROOT, R.id.background_view, R.id.gesture_text, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.wrist_switch);
        // 9 parameters: add_image, three edit fields, image_recycler, the toolbar binding and
        // send_button.
        specs.put(R.layout.activity_feed_back, "activity_feed_back", "ActivityFeedBackBindingImpl",
                COMPONENT, ROOT, R.id.add_image, R.id.brand_edit, R.id.describe_edit, R.id.firmware_edit, R.id.image_recycler, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.send_button);
        // 12 parameters: btn_submit, et_content, et_suggestion, the toolbar binding, then
        // layout_content, length, sub_sequence, tv_tips, tv_title and view_background.
        specs.put(R.layout.activity_give_suggestion, "activity_give_suggestion", "ActivityGiveSuggestionBindingImpl",
                COMPONENT, ROOT, R.id.btn_submit, R.id.et_content, R.id.et_suggestion, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_content, R.id.length, R.id.sub_sequence, R.id.tv_tips, R.id.tv_title, R.id.view_background);
        // 17 parameters: calorie and distance goal item, title and value views, goal_header, the
        // toolbar binding, four sleep goal views, then three step goal views.
        specs.put(R.layout.activity_goal, "activity_goal", "ActivityGoalBindingImpl",
                COMPONENT, ROOT, R.id.calories_goal_item, R.id.calories_goal_title, R.id.calories_goal_value, R.id.distance_goal_item, R.id.distance_goal_title, R.id.distance_goal_value, R.id.goal_header, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.sleep_goal_item, R.id.sleep_goal_layout, R.id.sleep_goal_title, R.id.sleep_goal_value, R.id.steps_goal_item, R.id.steps_goal_title, R.id.steps_goal_value);
        // 21 parameters: btn_sign_in, the toolbar binding, and 17 views ending with
        // layout_signed_in and layout_sign_in. Those two sections are passed together, so the
        // binding holds both the signed-in and the signed-out panel.
        specs.put(R.layout.activity_google_dirve, "activity_google_dirve", "ActivityGoogleDirveBindingImpl",
                COMPONENT, ROOT, R.id.btn_sign_in, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_btn_sign_in, R.id.iv_clean_sync, R.id.iv_logout, R.id.layout_auto_syn, R.id.switch_auto_syn, R.id.tv_auto_sync_data, R.id.tv_automatic, R.id.tv_btn_sign_in, R.id.tv_google_drive_description, R.id.tv_google_drive_name, R.id.tv_last_sync, R.id.tv_title_google_drive_name, R.id.tv_title_last_syn_time, R.id.tv_updata_datas, R.id.view_btn_bg, R.id.layout_signed_in, R.id.layout_sign_in);
        // 10 parameters: content_layout, the toolbar binding, layout_background, layout_extra,
        // loading_layout and the three tv_* texts for authorization and connection state.
        specs.put(R.layout.activity_google_fit, "activity_google_fit", "ActivityGoogleFitBindingImpl",
                COMPONENT, ROOT, R.id.content_layout, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_background, R.id.layout_extra, R.id.loading_layout, R.id.tv_authorize, R.id.tv_authorize_tip, R.id.tv_connect_state);
        // 3 parameters: component, root, and the toolbar binding.
        specs.put(R.layout.activity_google_map_test, "activity_google_map_test", "ActivityGoogleMapTestBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common);
        // 22 parameters: nineteen includes, each with its own registered layout (compact panel,
        // control, countdown, bar, data, map, sport and so on), plus set_text. Every include root
        // is collected before set_text is searched, so set_text is looked for only outside those
        // nineteen subtrees. Each include slot is filled by a nested getDataBinder call that uses
        // the entries below.
        specs.put(R.layout.activity_gps_sport, "activity_gps_sport", "ActivityGpsSportBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.compact_panel, R.layout.activity_gps_sport_compact_panel, INCLUDE, R.id.control_layout, R.layout.activity_gps_sport_control_layout, INCLUDE, R.id.countdown_layout, R.layout.activity_gps_sport_countdown_layout, INCLUDE, R.id.include_bar, R.layout.activity_gps_sport_include_bar, INCLUDE, R.id.include_data, R.layout.activity_gps_sport_include_data, INCLUDE, R.id.include_map, R.layout.activity_gps_sport_include_map, INCLUDE, R.id.include_sport, R.layout.activity_gps_sport_include_sport, INCLUDE, R.id.include_sport_data, R.layout.activity_gps_sport_include_sport_data, INCLUDE, R.id.layout_control, R.layout.activity_gps_sport_layout_control, INCLUDE, R.id.layout_countdown, R.layout.activity_gps_sport_layout_countdown, INCLUDE, R.id.layout_data, R.layout.activity_gps_sport_layout_data, INCLUDE, R.id.layout_map, R.layout.activity_gps_sport_layout_map, INCLUDE, R.id.layout_sport, R.layout.activity_gps_sport_layout_sport, INCLUDE, R.id.layout_sport_data, R.layout.activity_gps_sport_layout_sport_data, INCLUDE, R.id.layout_top, R.layout.activity_gps_sport_layout_top, INCLUDE, R.id.main_layout, R.layout.activity_gps_sport_main_layout, INCLUDE, R.id.mini_layout, R.layout.activity_gps_sport_mini_layout, R.id.set_text, INCLUDE, R.id.sport_panel, R.layout.activity_gps_sport_sport_panel, INCLUDE, R.id.top_layout, R.layout.activity_gps_sport_top_layout);
        // Has its own layout id and name, but the same class and the identical token list as
        // activity_gps_sport. The hms layout therefore goes through the same 22-parameter
        // constructor; any listed id this layout lacks is passed as null, and for an include slot
        // that means a null binding.
        specs.put(R.layout.activity_gps_sport_hms, "activity_gps_sport_hms", "ActivityGpsSportBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.compact_panel, R.layout.activity_gps_sport_compact_panel, INCLUDE, R.id.control_layout, R.layout.activity_gps_sport_control_layout, INCLUDE, R.id.countdown_layout, R.layout.activity_gps_sport_countdown_layout, INCLUDE, R.id.include_bar, R.layout.activity_gps_sport_include_bar, INCLUDE, R.id.include_data, R.layout.activity_gps_sport_include_data, INCLUDE, R.id.include_map, R.layout.activity_gps_sport_include_map, INCLUDE, R.id.include_sport, R.layout.activity_gps_sport_include_sport, INCLUDE, R.id.include_sport_data, R.layout.activity_gps_sport_include_sport_data, INCLUDE, R.id.layout_control, R.layout.activity_gps_sport_layout_control, INCLUDE, R.id.layout_countdown, R.layout.activity_gps_sport_layout_countdown, INCLUDE, R.id.layout_data, R.layout.activity_gps_sport_layout_data, INCLUDE, R.id.layout_map, R.layout.activity_gps_sport_layout_map, INCLUDE, R.id.layout_sport, R.layout.activity_gps_sport_layout_sport, INCLUDE, R.id.layout_sport_data, R.layout.activity_gps_sport_layout_sport_data, INCLUDE, R.id.layout_top, R.layout.activity_gps_sport_layout_top, INCLUDE, R.id.main_layout, R.layout.activity_gps_sport_main_layout, INCLUDE, R.id.mini_layout, R.layout.activity_gps_sport_mini_layout, R.id.set_text, INCLUDE, R.id.sport_panel, R.layout.activity_gps_sport_sport_panel, INCLUDE, R.id.top_layout, R.layout.activity_gps_sport_top_layout);
        // 3 parameters: component, root, and tv_duration. This is what fills activity_gps_sport's
        // compact_panel slot.
        specs.put(R.layout.activity_gps_sport_compact_panel, "activity_gps_sport_compact_panel", "ActivityGpsSportCompactPanelBindingImpl",
                COMPONENT, ROOT, R.id.tv_duration);
        // 6 parameters: end_button, pause_button, progress_layout and resume_layout, for the
        // control_layout include.
        specs.put(R.layout.activity_gps_sport_control_layout, "activity_gps_sport_control_layout", "ActivityGpsSportControlLayoutBindingImpl",
                COMPONENT, ROOT, R.id.end_button, R.id.pause_button, R.id.progress_layout, R.id.resume_layout);
        // 3 parameters, with countdown_text as the only view.
        specs.put(R.layout.activity_gps_sport_countdown_layout, "activity_gps_sport_countdown_layout", "ActivityGpsSportCountdownLayoutBindingImpl",
                COMPONENT, ROOT, R.id.countdown_text);
        // 3 parameters, with tip_view as the only view. This fills the include_bar slot.
        specs.put(R.layout.activity_gps_sport_include_bar, "activity_gps_sport_include_bar", "ActivityGpsSportIncludeBarBindingImpl",
                COMPONENT, ROOT, R.id.tip_view);
        // 30 parameters: fl_map_detail, image_view2, ten iv_* icons from avg speed to time, four
        // ll_* rows, tag_time1, then the tv_* labels, tv_map_home and tv_mark_time1.
        specs.put(R.layout.activity_gps_sport_include_data, "activity_gps_sport_include_data", "ActivityGpsSportIncludeDataBindingImpl",
                COMPONENT, ROOT, R.id.fl_map_detail, R.id.image_view2, R.id.iv_avg_speed, R.id.iv_back, R.id.iv_calories, R.id.iv_distance, R.id.iv_hr, R.id.iv_max_speed, R.id.iv_pace, R.id.iv_speed, R.id.iv_step, R.id.iv_time, R.id.ll_heart, R.id.ll_map_detail, R.id.ll_pace, R.id.ll_speed, R.id.tag_time1, R.id.tv_avg_speed_label, R.id.tv_calories_label, R.id.tv_distance_label, R.id.tv_hr_label, R.id.tv_map_home, R.id.tv_mark_time1, R.id.tv_max_speed_label, R.id.tv_pace_label, R.id.tv_speed_label, R.id.tv_step_label, R.id.tv_time_label);
        // 19 parameters: two iv_* buttons, three ll_* containers, mv_gps_sport_map, rl_map, four
        // tag_* views, and six tv_mark_* values for calorie, distance, hr, pace, speed and time.
        specs.put(R.layout.activity_gps_sport_include_map, "activity_gps_sport_include_map", "ActivityGpsSportIncludeMapBindingImpl",
                COMPONENT, ROOT, R.id.iv_exit, R.id.iv_my_location, R.id.ll_device, R.id.ll_heart_map, R.id.ll_map_bg, R.id.mv_gps_sport_map, R.id.rl_map, R.id.tag_calorie, R.id.tag_distance, R.id.tag_hr, R.id.tag_time, R.id.tv_mark_calorie, R.id.tv_mark_distance, R.id.tv_mark_hr, R.id.tv_mark_pace, R.id.tv_mark_speed, R.id.tv_mark_time);
        // About forty view slots for the in-sport panel: popups, lock and unlock icons, map and
        // settings icons in full and limit variants, data rows, title rows, and the distance,
        // time, heart rate, step and calorie text views.
        specs.put(R.layout.activity_gps_sport_include_sport, "activity_gps_sport_include_sport", "ActivityGpsSportIncludeSportBindingImpl",
                COMPONENT, ROOT, R.id.cl_popup, R.id.cl_show_more, R.id.cv_device_state, R.id.iv_lock, R.id.iv_map, R.id.iv_map_limit, R.id.iv_pause, R.id.iv_resume, R.id.iv_settings, R.id.iv_settings_limit, R.id.iv_unlock, R.id.ll_data_heart, R.id.ll_data_pace, R.id.ll_data_simple, R.id.ll_end, R.id.ll_lock_contain, R.id.ll_title, R.id.ll_title_limit, R.id.ll_title_right, R.id.ll_unlock_bg, R.id.rl_sport_detail, R.id.tag_distance, R.id.tag_time, R.id.tv_calorie_tag, R.id.tv_device_hr, R.id.tv_device_state, R.id.tv_gps_rate, R.id.tv_hr_rate, R.id.tv_hr_tag, R.id.tv_main_distance, R.id.tv_sport_steps, R.id.tv_sport_type, R.id.tv_step_tag, R.id.tv_time, R.id.tv_time_duration, R.id.tv_time_tag, R.id.tv_total_calorie);
        // 3 parameters, with tv_pace as the only view, for the include_sport_data slot.
        specs.put(R.layout.activity_gps_sport_include_sport_data, "activity_gps_sport_include_sport_data", "ActivityGpsSportIncludeSportDataBindingImpl",
                COMPONENT, ROOT, R.id.tv_pace);
        // 3 parameters, with iv_warning as the only view.
        specs.put(R.layout.activity_gps_sport_layout_control, "activity_gps_sport_layout_control", "ActivityGpsSportLayoutControlBindingImpl",
                COMPONENT, ROOT, R.id.iv_warning);
        // 3 parameters, with countdown_view as the only view.
        specs.put(R.layout.activity_gps_sport_layout_countdown, "activity_gps_sport_layout_countdown", "ActivityGpsSportLayoutCountdownBindingImpl",
                COMPONENT, ROOT, R.id.countdown_view);
        // About thirty view slots: ten iv_* metric icons and iv_show_map, seven ll_* rows
        // including ll_gps_signal and ll_map_entry, and the tv_*_title labels with tv_real_speed
        // and tv_speed_tip.
        specs.put(R.layout.activity_gps_sport_layout_data, "activity_gps_sport_layout_data", "ActivityGpsSportLayoutDataBindingImpl",
                COMPONENT, ROOT, R.id.iv_avg_speed, R.id.iv_calories, R.id.iv_distance, R.id.iv_hr, R.id.iv_max_speed, R.id.iv_pace, R.id.iv_show_map, R.id.iv_speed, R.id.iv_step, R.id.iv_time, R.id.ll_calories, R.id.ll_gps_signal, R.id.ll_map, R.id.ll_map_entry, R.id.ll_pace, R.id.ll_speed, R.id.ll_time, R.id.tv_avg_speed_title, R.id.tv_calories_title, R.id.tv_distance_title, R.id.tv_hr_title, R.id.tv_max_speed_title, R.id.tv_pace_title, R.id.tv_real_speed, R.id.tv_speed_tip, R.id.tv_speed_title, R.id.tv_step_title, R.id.tv_time_title);
        // 18 parameters: iv_exit, iv_map_gone, iv_my_location, ll_calories_map, ll_top, mildle,
        // rl_map, tv2 to tv4, two titles and four units.
        specs.put(R.layout.activity_gps_sport_layout_map, "activity_gps_sport_layout_map", "ActivityGpsSportLayoutMapBindingImpl",
                COMPONENT, ROOT, R.id.iv_exit, R.id.iv_map_gone, R.id.iv_my_location, R.id.ll_calories_map, R.id.ll_top, R.id.mildle, R.id.rl_map, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv_title1, R.id.tv_title2, R.id.tv_unit1, R.id.tv_unit2, R.id.tv_unit3, R.id.tv_unit4);
        // About forty view slots, from btstate to viewstate. Locked and unlocked controls, limit
        // variants of the map and settings icons, status rows and the heart rate, step and time
        // labels all have to appear in the constructor's order.
        specs.put(R.layout.activity_gps_sport_layout_sport, "activity_gps_sport_layout_sport", "ActivityGpsSportLayoutSportBindingImpl",
                COMPONENT, ROOT, R.id.btstate, R.id.dist, R.id.disttext, R.id.fl_long_click_end, R.id.heart, R.id.heartpace, R.id.iv_hand, R.id.iv_lock, R.id.iv_lock_limit, R.id.iv_map, R.id.iv_map_limit, R.id.iv_settings, R.id.iv_settings_limit, R.id.iv_unlock, R.id.iv_warning, R.id.ll_extra, R.id.ll_sport_info, R.id.ll_status, R.id.ll_time_only, R.id.mapsate, R.id.pace, R.id.rl_control, R.id.rl_locked, R.id.rl_sport_detail, R.id.time, R.id.timetext, R.id.tv_calories_title, R.id.tv_heart_rate, R.id.tv_heart_title, R.id.tv_pause, R.id.tv_sport_type, R.id.tv_start, R.id.tv_step, R.id.tv_step_title, R.id.tv_time_title, R.id.viewstate);
        // 4 parameters: data_container and device_state_view.
        specs.put(R.layout.activity_gps_sport_layout_sport_data, "activity_gps_sport_layout_sport_data", "ActivityGpsSportLayoutSportDataBindingImpl",
                COMPONENT, ROOT, R.id.data_container, R.id.device_state_view);
    }

    private static void put2(BindingSpecs specs) {
        // 3 parameters, with ll_connect_tip as the only view, for activity_gps_sport's layout_top
        // slot.
        specs.put(R.layout.activity_gps_sport_layout_top, "activity_gps_sport_layout_top", "ActivityGpsSportLayoutTopBindingImpl",
                COMPONENT, ROOT, R.id.ll_connect_tip);
        // 5 parameters: selected_value_text, time_text and time_text_large.
        specs.put(R.layout.activity_gps_sport_main_layout, "activity_gps_sport_main_layout", "ActivityGpsSportMainLayoutBindingImpl",
                COMPONENT, ROOT, R.id.selected_value_text, R.id.time_text, R.id.time_text_large);
        // 3 parameters, with time_text as the only view.
        specs.put(R.layout.activity_gps_sport_mini_layout, "activity_gps_sport_mini_layout", "ActivityGpsSportMiniLayoutBindingImpl",
                COMPONENT, ROOT, R.id.time_text);
        // 5 parameters: tv_duration, tv_duration_full and tv_selected_value.
        specs.put(R.layout.activity_gps_sport_sport_panel, "activity_gps_sport_sport_panel", "ActivityGpsSportSportPanelBindingImpl",
                COMPONENT, ROOT, R.id.tv_duration, R.id.tv_duration_full, R.id.tv_selected_value);
        // 3 parameters, with message_view as the only view, for the top_layout slot.
        specs.put(R.layout.activity_gps_sport_top_layout, "activity_gps_sport_top_layout", "ActivityGpsSportTopLayoutBindingImpl",
                COMPONENT, ROOT, R.id.message_view);
        // Over fifty view slots: A, B, C and a, then avatar0 to avatar11, each followed by its
        // *_selected view in the listed order (avatar1 is followed by avatar10 and avatar11 before
        // avatar1_selected), then b to z.
        specs.put(R.layout.activity_head_portrait_patriarch, "activity_head_portrait_patriarch", "ActivityHeadPortraitPatriarchBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.a, R.id.avatar0, R.id.avatar0_selected, R.id.avatar1, R.id.avatar10, R.id.avatar10_selected, R.id.avatar11, R.id.avatar11_selected, R.id.avatar1_selected, R.id.avatar2, R.id.avatar2_selected, R.id.avatar3, R.id.avatar3_selected, R.id.avatar4, R.id.avatar4_selected, R.id.avatar5, R.id.avatar5_selected, R.id.avatar6, R.id.avatar6_selected, R.id.avatar7, R.id.avatar7_selected, R.id.avatar8, R.id.avatar8_selected, R.id.avatar9, R.id.avatar9_selected, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z);
        // 10 parameters: the toolbar include under a, then b to h.
        specs.put(R.layout.activity_health, "activity_health", "ActivityHealthBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 17 parameters. The list starts with R.id.text, then btn_cancel and btn_connect, the
        // toolbar binding, and 11 views from layout_background to tv_title.
        specs.put(R.layout.activity_health_connect, "activity_health_connect", "ActivityHealthConnectBindingImpl",
                COMPONENT, ROOT, R.id.text, R.id.btn_cancel, R.id.btn_connect, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_background, R.id.tv_description, R.id.tv_how_works_description, R.id.tv_how_works_description2, R.id.tv_how_works_title, R.id.tv_manage_data_description1, R.id.tv_manage_data_description2, R.id.tv_manage_data_description3, R.id.tv_manage_data_title, R.id.tv_privacy_policy, R.id.tv_title);
        // 7 parameters: btn_done, the toolbar binding, layout_background, tv_description and
        // tv_tip.
        specs.put(R.layout.activity_health_connect_complete, "activity_health_connect_complete", "ActivityHealthConnectCompleteBindingImpl",
                COMPONENT, ROOT, R.id.btn_done, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_background, R.id.tv_description, R.id.tv_tip);
        // 11 parameters: btn_setting, the toolbar binding, then tv_content, tv_sync_google_fit,
        // tv_title, view_bg, c, d and e.
        specs.put(R.layout.activity_health_connect_setting, "activity_health_connect_setting", "ActivityHealthConnectSettingBindingImpl",
                COMPONENT, ROOT, R.id.btn_setting, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.tv_content, R.id.tv_sync_google_fit, R.id.tv_title, R.id.view_bg, R.id.c, R.id.d, R.id.e);
        // 5 parameters: the toolbar binding, recycler_view and root_layout.
        specs.put(R.layout.activity_hearthealth_classify, "activity_hearthealth_classify", "ActivityHearthealthClassifyBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.recycler_view, R.id.root_layout);
        // 12 parameters: four views before the toolbar include (background_view and the contact,
        // faq and help entries) and five after it, ending with tv_issue_fix_promise.
        specs.put(R.layout.activity_help, "activity_help", "ActivityHelpBindingImpl",
                COMPONENT, ROOT, R.id.background_view, R.id.contact_entry, R.id.faq_entry, R.id.help_card, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.online_help_entry, R.id.tv_help_label, R.id.tv_help_subtitle, R.id.tv_help_title, R.id.tv_issue_fix_promise);
        // 26 parameters: a, the toolbar include under b, then the 22 ids c to x.
        specs.put(R.layout.activity_hrv, "activity_hrv", "ActivityHrvBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x);
        // 10 parameters: component, root, and a to h.
        specs.put(R.layout.activity_ice, "activity_ice", "ActivityIceBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 14 parameters: a to e, edit_ice_name, edit_ice_number, then f to j. The two EditText
        // slots sit between the letter ids.
        specs.put(R.layout.activity_ice_add, "activity_ice_add", "ActivityIceAddBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.edit_ice_name, R.id.edit_ice_number, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j);
        // ROOT comes before COMPONENT, so the fitting constructor must take the View first. The
        // component can be null, and null only fits non-primitive parameters, so the type check on
        // the root slot is what rejects a constructor in the usual (component, root) order. 4
        // parameters.
        specs.put(R.layout.activity_init_user_info, "activity_init_user_info", "ActivityInitUserInfoBindingImpl",
                ROOT, COMPONENT, R.id.vp_welcome, R.id.toolbar_app_name);
        // More than forty slots: A to E, the toolbar include under the lower-case a, the calendar,
        // confirm and content views, day0_view to day6_view, and the remaining letters from m to
        // z. Letters such as d, e, f, g sit between the named views in the order the constructor
        // takes them.
        specs.put(R.layout.activity_initialize_running, "activity_initialize_running", "ActivityInitializeRunningBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.D, R.id.E, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.calendar_layout, R.id.confirm_button, R.id.content_layout, R.id.d, R.id.date_prompt_layout, R.id.day0_view, R.id.day1_view, R.id.day2_view, R.id.day3_view, R.id.day4_view, R.id.day5_view, R.id.day6_view, R.id.e, R.id.f, R.id.g, R.id.loading_layout, R.id.m, R.id.n, R.id.o, R.id.p, R.id.progress_layout, R.id.q, R.id.r, R.id.s, R.id.set_text, R.id.start_date_layout, R.id.start_date_text, R.id.t, R.id.u, R.id.v, R.id.w, R.id.weekdays_layout, R.id.x, R.id.y, R.id.z);
        // 7 parameters: btn_check, btn_reset, et_key, the toolbar binding and ll_view.
        specs.put(R.layout.activity_key_check, "activity_key_check", "ActivityKeyCheckBindingImpl",
                COMPONENT, ROOT, R.id.btn_check, R.id.btn_reset, R.id.et_key, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.ll_view);
        // 8 parameters: fm_back, the toolbar binding, rl_main_body, rv_language, tv_hint and
        // tv_language_hint.
        specs.put(R.layout.activity_language_set, "activity_language_set", "ActivityLanguageSetBindingImpl",
                COMPONENT, ROOT, R.id.fm_back, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.rl_main_body, R.id.rv_language, R.id.tv_hint, R.id.tv_language_hint);
        // 14 parameters with no include: back, two click_* views, confirm, two hints, ll_remind,
        // meal_rings, repeat_tv, text_click, title_text and topbar.
        specs.put(R.layout.activity_limit_add_remind, "activity_limit_add_remind", "ActivityLimitAddRemindBindingImpl",
                COMPONENT, ROOT, R.id.back, R.id.click_mon, R.id.click_sun, R.id.confirm, R.id.hint1, R.id.hint2, R.id.ll_remind, R.id.meal_rings, R.id.repeat_tv, R.id.text_click, R.id.title_text, R.id.topbar);
        // 7 parameters: the toolbar include under a, then b, c, d and c again, so the view with id
        // c fills two parameters.
        specs.put(R.layout.activity_limit_details, "activity_limit_details", "ActivityLimitDetailsBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.c, R.id.d, R.id.c);
        // 26 parameters: a, avg_pai, the toolbar include under b, c, f to p, the four pai_* views,
        // then q to u.
        specs.put(R.layout.activity_limit_pai_vitality_index, "activity_limit_pai_vitality_index", "ActivityLimitPaiVitalityIndexBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.avg_pai, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.c, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.pai, R.id.pai_recent_con_layout, R.id.pai_total_value, R.id.pai_total_value_num, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u);
        // The binding class is named by the third argument, not by the layout, so
        // activity_limit_sport is built as ActivityIxbeBexBindingImpl while getLayoutId still
        // resolves it by its layout name. 3 parameters: component, root, nsv_main.
        specs.put(R.layout.activity_limit_sport, "activity_limit_sport", "ActivityIxbeBexBindingImpl",
                COMPONENT, ROOT, R.id.nsv_main);
        // 36 parameters with no include: back and right icons, tv_name, the stride FAQ icon, the
        // ll_* rows, profile_image, rl_gender, toolbar_title, then label and value pairs (tv_user
        // and tv_gender, tv_user2 and tv_birthday, and so on), and the *_str labels with their
        // values.
        specs.put(R.layout.activity_limit_user_info, "activity_limit_user_info", "ActivityLimitUserInfoBindingImpl",
                COMPONENT, ROOT, R.id.iv_back, R.id.iv_right, R.id.tv_name, R.id.iv_step_length_faq, R.id.ll_profile, R.id.ll_bp, R.id.ll_steps, R.id.ll_distance, R.id.ll_calorices, R.id.ll_sleep, R.id.ll_data_Export, R.id.profile_image, R.id.rl_gender, R.id.toolbar_title, R.id.tv_user, R.id.tv_gender, R.id.tv_user2, R.id.tv_birthday, R.id.tv_user3, R.id.tv_weight, R.id.tv_user4, R.id.tv_height, R.id.tv_user5, R.id.tv_user_walk_stride, R.id.tv_user6, R.id.tv_user_run_stride, R.id.tv_bp_str, R.id.tv_bp, R.id.tv_steps_str, R.id.tv_steps, R.id.tv_distance_str, R.id.tv_distance, R.id.tv_calorices_str, R.id.tv_calorices);
        // 6 parameters: bnv_main, cl_bgk, nsv_main and toolbar_app_name.
        specs.put(R.layout.activity_main, "activity_main", "ActivityMainBindingImpl",
                COMPONENT, ROOT, R.id.bnv_main, R.id.cl_bgk, R.id.nsv_main, R.id.toolbar_app_name);
        // 13 parameters with no include: iv_back, two recycler views, toolbar_save and
        // toolbar_title as ordinary views, the tv_manager texts, ll_manager, title_bar and
        // tv_cancle.
        specs.put(R.layout.activity_manager_specific, "activity_manager_specific", "ActivityManagerSpecificBindingImpl",
                COMPONENT, ROOT, R.id.iv_back, R.id.rv_enable_motion, R.id.rv_option_motion, R.id.toolbar_save, R.id.toolbar_title, R.id.tv_manager, R.id.tv_manager2, R.id.tv_manager_hint, R.id.ll_manager, R.id.title_bar, R.id.tv_cancle);
        // 5 parameters: cl_root, the toolbar binding and rv_list.
        specs.put(R.layout.activity_manager_specific_move, "activity_manager_specific_move", "ActivityManagerSpecificMoveBindingImpl",
                COMPONENT, ROOT, R.id.cl_root, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.rv_list);
        // 9 parameters. The include under a is toolbar_save, not toolbar_common, so that slot gets
        // the binding registered for toolbar_save in put9. It is followed by b to f and
        // recycler_view.
        specs.put(R.layout.activity_manager_sport, "activity_manager_sport", "ActivityManagerSportBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_save, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.recycler_view);
        // This layout is built as ActivityBelriDexBindingImpl, a class named independently of the
        // layout. 26 parameters with no include, from iv_back to tv_manual_hint; toolbar_title is
        // searched as an ordinary view.
        specs.put(R.layout.activity_manual_detection, "activity_manual_detection", "ActivityBelriDexBindingImpl",
                COMPONENT, ROOT, R.id.iv_back, R.id.iv_share, R.id.iv_arrow_conn_novel, R.id.iv_manual_icon, R.id.ll_manual_chart, R.id.ll_manual_bt, R.id.lpb_manual, R.id.radar_line_iv, R.id.pc_manual, R.id.iv_level, R.id.rl_manual_operation_user, R.id.manual_chart, R.id.rl_manual_operation, R.id.toolbar_title, R.id.tv_manual_operation_user, R.id.tv_manual_operation_user_height, R.id.tv_manual_operation_user_weight, R.id.tv_manual_operation_title, R.id.tv_manual_operation_value, R.id.tv_manual_operation, R.id.tv_manual_current, R.id.tv_manual_current_value, R.id.tv_manual_level, R.id.tv_manual_hint);
        // 9 parameters. The include under a uses toolbar_textview, so that slot receives a
        // ToolbarTextview binding. It is followed by rl_time_setting_pregnancy and five
        // tv_time_setting_pregnancy* views.
        specs.put(R.layout.activity_menstruation_int_pregnancy, "activity_menstruation_int_pregnancy", "ActivityMenstruationIntPregnancyBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_textview, R.id.rl_time_setting_pregnancy, R.id.tv_time_setting_pregnancy, R.id.tv_time_setting_pregnancy2, R.id.tv_time_setting_pregnancy3, R.id.tv_time_setting_pregnancy4, R.id.tv_time_setting_pregnancy5);
        // 8 parameters: the back icon, two rl_time_setting_introduced* rows, the title view and
        // two text views.
        specs.put(R.layout.activity_menstruation_introduced, "activity_menstruation_introduced", "ActivityMenstruationIntroducedBindingImpl",
                COMPONENT, ROOT, R.id.iv_menstrual_cycle_setting_introduced_back, R.id.rl_time_setting_introduced, R.id.rl_time_setting_introduced2, R.id.toolbar_setting_introduced_title, R.id.tv_time_setting_introduced, R.id.tv_time_setting_introduced2);
        // 16 parameters: the toolbar include under a, b to j, then selected_day0, 1, 2 and 7.
        specs.put(R.layout.activity_message_remind_cycle, "activity_message_remind_cycle", "ActivityMessageRemindCycleBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.selected_day0, R.id.selected_day1, R.id.selected_day2, R.id.selected_day7);
        // 7 parameters: four views, then the voice_layout include, whose binding is built from the
        // next entry.
        specs.put(R.layout.activity_motion_settings, "activity_motion_settings", "ActivityMotionSettingsBindingImpl",
                COMPONENT, ROOT, R.id.iv_motion_back, R.id.sb_voice, R.id.nts_voice, R.id.tv_voice_frequency, INCLUDE, R.id.voice_layout, R.layout.activity_motion_settings_voice_layout);
        // 6 parameters: value_picker, value_text, voice_group and scroll_area. This is the binding
        // placed in activity_motion_settings' last slot.
        specs.put(R.layout.activity_motion_settings_voice_layout, "activity_motion_settings_voice_layout", "ActivityMotionSettingsVoiceLayoutBindingImpl",
                COMPONENT, ROOT, R.id.value_picker, R.id.value_text, R.id.voice_group, R.id.scroll_area);
        // 11 parameters: three empty_* views, the toolbar binding, then iv_add_device,
        // ll_add_device, ll_background, rv_my_devices and tv_device_tips.
        specs.put(R.layout.activity_my_smart_devices, "activity_my_smart_devices", "ActivityMySmartDevicesBindingImpl",
                COMPONENT, ROOT, R.id.empty_hint, R.id.empty_tip, R.id.empty_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_add_device, R.id.ll_add_device, R.id.ll_background, R.id.rv_my_devices, R.id.tv_device_tips);
        // 6 parameters: the toolbar binding, rl_main_title, switch_network and
        // tv_network_request_title.
        specs.put(R.layout.activity_network_request_log, "activity_network_request_log", "ActivityNetworkRequestLogBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.rl_main_title, R.id.switch_network, R.id.tv_network_request_title);
        // About thirty slots. The toolbar include comes after background_image, btn_push and the
        // two custom_dial_view* views, followed by arrange, color and text-size icons, container
        // rows and tv_user_name.
        specs.put(R.layout.activity_new_custom_child_dial, "activity_new_custom_child_dial", "ActivityNewCustomChildDialBindingImpl",
                COMPONENT, ROOT, R.id.background_image, R.id.btn_push, R.id.custom_dial_view, R.id.custom_dial_view2, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.invalidate, R.id.iv_arrange_horizontal, R.id.iv_arrange_vertical, R.id.iv_delete, R.id.iv_scale_color, R.id.iv_text_color, R.id.iv_text_down, R.id.iv_text_up, R.id.layout_container, R.id.ll_background, R.id.ll_color_style, R.id.ll_text, R.id.ll_time, R.id.remove_child_view, R.id.root_layout, R.id.set_background, R.id.set_time_views_state, R.id.show_default_background, R.id.tv_user_name);
        // Two includes with different layouts: include_direction_title uses the small layout
        // registered next, and include_toolbar uses toolbar_common. Both roots are excluded while
        // the remaining views, such as custom_dial_view and view_pager, are searched.
        specs.put(R.layout.activity_new_custom_dial, "activity_new_custom_dial", "ActivityNewCustomDialBindingImpl",
                COMPONENT, ROOT, R.id.battery_pic_view_switch, R.id.btn_save, R.id.clock_layout, R.id.custom_dial_view, R.id.custom_text, R.id.design_layout, R.id.direction_custom, R.id.first_tab_layout, R.id.image_landscape_horizontal, R.id.image_landscape_vertical, R.id.img_abreast_img_horizontal, R.id.img_abreast_img_vertical, INCLUDE, R.id.include_direction_title, R.layout.activity_new_custom_dial_include_direction_title, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.ll_text, R.id.second_tab_layout, R.id.show_custom_dial_view, R.id.tab_strip, R.id.update_number_edit_text, R.id.view_background, R.id.view_pager);
        // 3 parameters, with direction_time as the only view. It fills activity_new_custom_dial's
        // include_direction_title slot.
        specs.put(R.layout.activity_new_custom_dial_include_direction_title, "activity_new_custom_dial_include_direction_title", "ActivityNewCustomDialIncludeDirectionTitleBindingImpl",
                COMPONENT, ROOT, R.id.direction_time);
    }

    private static void put3(BindingSpecs specs) {
        // 8 parameters: cl_root, the toolbar binding, ll_policy, rv_notification, tv_no_message
        // and tv_policy.
        specs.put(R.layout.activity_notifi_manager, "activity_notifi_manager", "ActivityNotifiManagerBindingImpl",
                COMPONENT, ROOT, R.id.cl_root, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.ll_policy, R.id.rv_notification, R.id.tv_no_message, R.id.tv_policy);
        // 24 parameters with no include: btn_generate, e, et_prompt, f to t, the three
        // ai_history*_img views, then tv_no_history.
        specs.put(R.layout.activity_openai_dial, "activity_openai_dial", "ActivityOpenaiDialBindingImpl",
                COMPONENT, ROOT, R.id.btn_generate, R.id.e, R.id.et_prompt, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.ai_history1_img, R.id.ai_history2_img, R.id.ai_history3_img, R.id.tv_no_history);
        // 10 parameters: component, root, and a to h.
        specs.put(R.layout.activity_openai_image_history, "activity_openai_image_history", "ActivityOpenaiImageHistoryBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 11 parameters: component, root, and a to i.
        specs.put(R.layout.activity_openai_image_show, "activity_openai_image_show", "ActivityOpenaiImageShowBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i);
        // 17 parameters: a, b, btn_confirm, c, d, e, et_key, f, the toolbar include under g, then
        // h to l and tv_description_count.
        specs.put(R.layout.activity_openai_key, "activity_openai_key", "ActivityOpenaiKeyBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.btn_confirm, R.id.c, R.id.d, R.id.e, R.id.et_key, R.id.f, INCLUDE, R.id.g, R.layout.toolbar_common, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.tv_description_count);
        // About thirty slots. The toolbar include comes after six views (background, chart, count,
        // date switch, two dividers), followed by iv_info, level views, tv_main_text1 to 9 and
        // tv_sub_text1 to 3. Nine same-type text slots in a row rely entirely on the listed order.
        specs.put(R.layout.activity_pai_vitality_index, "activity_pai_vitality_index", "ActivityPaiVitalityIndexBindingImpl",
                COMPONENT, ROOT, R.id.background_view, R.id.columnar_chart, R.id.count_pai, R.id.date_switch_view, R.id.divider1, R.id.divider2, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_info, R.id.left_min, R.id.pai_level_view, R.id.pai_recent_con, R.id.right_top, R.id.rl_hr_details_title2, R.id.time_hint, R.id.tv_detail_time, R.id.tv_detail_value, R.id.tv_main_text1, R.id.tv_main_text2, R.id.tv_main_text3, R.id.tv_main_text4, R.id.tv_main_text5, R.id.tv_main_text6, R.id.tv_main_text7, R.id.tv_main_text8, R.id.tv_main_text9, R.id.tv_pai_level, R.id.tv_pai_value, R.id.tv_sub_text1, R.id.tv_sub_text2, R.id.tv_sub_text3);
        // 4 parameters: component, root, a and b.
        specs.put(R.layout.activity_patriarch, "activity_patriarch", "ActivityPatriarchBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b);
        // 28 parameters: component, root, and all 26 ids a to z.
        specs.put(R.layout.activity_permission, "activity_permission", "ActivityPermissionBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z);
        // 20 parameters: three item layouts, the toolbar binding, then mode_item_layout, the
        // selected and unselected pairs for mode one, two and zero, period_item_layout,
        // switch_zenno_via and five title views.
        specs.put(R.layout.activity_physiology_goals_setting, "activity_physiology_goals_setting", "ActivityPhysiologyGoalsSettingBindingImpl",
                COMPONENT, ROOT, R.id.background_layout, R.id.cycle_item_layout, R.id.goal_item_layout, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.mode_item_layout, R.id.mode_one_selected, R.id.mode_one_unselected, R.id.mode_two_selected, R.id.mode_two_unselected, R.id.mode_zero_selected, R.id.mode_zero_unselected, R.id.period_item_layout, R.id.switch_zenno_via, R.id.tv_cycle_and_menstrual, R.id.tv_goal_title, R.id.tv_mode_title, R.id.tv_period_title, R.id.tv_switch_title);
        // About thirty-five slots. The toolbar include comes after fourteen views (confinement
        // group, cycle, date, pregnancy switch, gradient), followed by iv_image, ll_open, pb, the
        // period and pregnancy views, the reminder views and start_date_view.
        specs.put(R.layout.activity_physiology_goals_setting_pregnancy, "activity_physiology_goals_setting_pregnancy", "ActivityPhysiologyGoalsSettingPregnancyBindingImpl",
                COMPONENT, ROOT, R.id.confinement_group, R.id.confinement_group_alt, R.id.confinement_hint, R.id.confinement_icon, R.id.confinement_label, R.id.confinement_layout, R.id.cycle_hint, R.id.cycle_length_label, R.id.cycle_value, R.id.cycle_watch_view, R.id.date_label, R.id.end_date_view, R.id.first_pregnancy_switch, R.id.gradient_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_image, R.id.ll_open, R.id.menstruation_type_view, R.id.pb, R.id.period_hint, R.id.period_length_label, R.id.pregnancy_day_button, R.id.pregnancy_group, R.id.pregnancy_group_alt, R.id.pregnancy_label, R.id.pregnancy_value, R.id.primary_card_view, R.id.remind_label, R.id.reminder_none_button, R.id.reminder_time, R.id.reminder_view, R.id.start_date_view);
        // 28 parameters: the toolbar include under a, b to t, then h, v, i, u, v and w. Views
        // listed twice fill more than one parameter with the same object.
        specs.put(R.layout.activity_physiology_goals_setting_remind, "activity_physiology_goals_setting_remind", "ActivityPhysiologyGoalsSettingRemindBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.h, R.id.v, R.id.i, R.id.u, R.id.v, R.id.w);
        // 16 parameters: component, root, and a to n.
        specs.put(R.layout.activity_plan_change_days, "activity_plan_change_days", "ActivityPlanChangeDaysBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n);
        // 16 parameters: a to d, the toolbar include under e, then f to n.
        specs.put(R.layout.activity_plan_detail, "activity_plan_detail", "ActivityPlanDetailBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, INCLUDE, R.id.e, R.layout.toolbar_common, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n);
        // 12 parameters: a, b, then d to k. There is no c token, so the constructor's third view
        // parameter takes d.
        specs.put(R.layout.activity_plan_reminders, "activity_plan_reminders", "ActivityPlanRemindersBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k);
        // 12 parameters in the order a, b, e, g, h, i, j, k, d, f. Alphabetical order would give
        // different fields different views.
        specs.put(R.layout.activity_plan_setting, "activity_plan_setting", "ActivityPlanSettingBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.e, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.d, R.id.f);
        // The single view i comes before the toolbar include, followed by the avatar, the two
        // recycler views for data colour and share background, share_layout, and the calorie,
        // distance, duration and plan-day value and label pairs.
        specs.put(R.layout.activity_plan_share, "activity_plan_share", "ActivityPlanShareBindingImpl",
                COMPONENT, ROOT, R.id.i, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_avatar, R.id.rv_data_color, R.id.rv_share_bg, R.id.share_layout, R.id.tv_bg_title, R.id.tv_calories, R.id.tv_calories_label, R.id.tv_data_color_title, R.id.tv_distance, R.id.tv_distance_label, R.id.tv_duration, R.id.tv_duration_label, R.id.tv_plan_days, R.id.tv_plan_days_label, R.id.tv_plan_subtitle, R.id.tv_user_name, R.id.view_background);
        // 31 parameters: a to f, the first and fourth type checked and unchecked views, g to s,
        // the second pair, t, the third pair, then u.
        specs.put(R.layout.activity_planning_save_sport_type, "activity_planning_save_sport_type", "ActivityPlanningSaveSportTypeBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.first_type_checked, R.id.first_type_unchecked, R.id.fourth_type_checked, R.id.fourth_type_unchecked, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.second_type_checked, R.id.second_type_unchecked, R.id.t, R.id.third_type_checked, R.id.third_type_unchecked, R.id.u);
        // 14 parameters: button_a, button_b, clock_pointer_view, connect_desc_text,
        // device_pointer_tip, faq_text_view, the two backgrounds, two pointer options and the
        // subtitle and title.
        specs.put(R.layout.activity_pointer, "activity_pointer", "ActivityPointerBindingImpl",
                COMPONENT, ROOT, R.id.button_a, R.id.button_b, R.id.clock_pointer_view, R.id.connect_desc_text, R.id.device_pointer_tip, R.id.faq_text_view, R.id.gradient_background, R.id.header_background, R.id.pointer_option_one, R.id.pointer_option_two, R.id.subtitle_text, R.id.title_text);
        // 10 parameters: the toolbar include under a, then b to h.
        specs.put(R.layout.activity_pop_display, "activity_pop_display", "ActivityPopDisplayBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 24 parameters: first and fourth checked and unchecked views, the toolbar binding,
        // root_layout, the second pair, selected_day0, 1, 2 and 7, the third pair, four
        // tv_remind_* labels and four unselected_day* views.
        specs.put(R.layout.activity_pregnancy_remind_cycle, "activity_pregnancy_remind_cycle", "ActivityPregnancyRemindCycleBindingImpl",
                COMPONENT, ROOT, R.id.first_checked, R.id.first_unchecked, R.id.fourth_checked, R.id.fourth_unchecked, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.root_layout, R.id.second_checked, R.id.second_unchecked, R.id.selected_day0, R.id.selected_day1, R.id.selected_day2, R.id.selected_day7, R.id.third_checked, R.id.third_unchecked, R.id.tv_remind_first, R.id.tv_remind_fourth, R.id.tv_remind_second, R.id.tv_remind_third, R.id.unselected_day0, R.id.unselected_day1, R.id.unselected_day2, R.id.unselected_day7);
        // 13 parameters: component, root, and a to k.
        specs.put(R.layout.activity_privacy_policy, "activity_privacy_policy", "ActivityPrivacyPolicyBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k);
        // 5 parameters: ll_privacy_policy_txt, tv_welcome_desc and view_background.
        specs.put(R.layout.activity_privacy_policy_limit, "activity_privacy_policy_limit", "ActivityPrivacyPolicyLimitBindingImpl",
                COMPONENT, ROOT, R.id.ll_privacy_policy_txt, R.id.tv_welcome_desc, R.id.view_background);
        // 2 parameters: only component and root.
        specs.put(R.layout.activity_qr_scanner, "activity_qr_scanner", "ActivityQrScannerBindingImpl",
                COMPONENT, ROOT);
        // 17 parameters: four map buttons and first_tab_layout, the toolbar binding, then nine
        // views for map lists, loading, the push view, second_tab_layout and tab_strip.
        specs.put(R.layout.activity_region_map, "activity_region_map", "ActivityRegionMapBindingImpl",
                COMPONENT, ROOT, R.id.btn_delete_map, R.id.btn_select_all, R.id.btn_sync_map, R.id.btn_upload_map, R.id.first_tab_layout, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_map_list, R.id.layout_map_push, R.id.loading_layout, R.id.loading_view, R.id.map_push_view, R.id.rv_device_map, R.id.rv_local_map, R.id.second_tab_layout, R.id.tab_strip);
        // 11 parameters: eight views from btn_confirm to second_distance_text, then the toolbar
        // include under title_bar as the last argument.
        specs.put(R.layout.activity_region_map_choose, "activity_region_map_choose", "ActivityRegionMapChooseBindingImpl",
                COMPONENT, ROOT, R.id.btn_confirm, R.id.distance_text, R.id.layout_root, R.id.range_tip_text, R.id.rv_city, R.id.search_result_list, R.id.search_view, R.id.second_distance_text, INCLUDE, R.id.title_bar, R.layout.toolbar_common);
        // 10 parameters: color_bar, the toolbar binding, three label_* views and three option_*
        // views.
        specs.put(R.layout.activity_reminder_day_select, "activity_reminder_day_select", "ActivityReminderDaySelectBindingImpl",
                COMPONENT, ROOT, R.id.color_bar, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.label_one, R.id.label_three, R.id.label_two, R.id.option_first, R.id.option_second, R.id.option_third);
        // 5 parameters with two includes of different layouts: toolbar_save under a and
        // activity_reminder_set_c under c, with b in between. Slot c gets the 17-argument binding
        // from the next entry.
        specs.put(R.layout.activity_reminder_set, "activity_reminder_set", "ActivityReminderSetBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_save, R.id.b, INCLUDE, R.id.c, R.layout.activity_reminder_set_c);
        // 17 parameters: component, root, and a to o. This is the binding used for
        // activity_reminder_set's c slot.
        specs.put(R.layout.activity_reminder_set_c, "activity_reminder_set_c", "ActivityReminderSetCBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o);
        // 5 parameters: the toolbar binding, ll_content and rv_time.
        specs.put(R.layout.activity_reminder_set_new, "activity_reminder_set_new", "ActivityReminderSetNewBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.ll_content, R.id.rv_time);
        // 2 parameters with the root first, so only a (View, DataBindingComponent) constructor
        // fits.
        specs.put(R.layout.activity_route_punctuation_search, "activity_route_punctuation_search", "ActivityRoutePunctuationSearchBindingImpl",
                ROOT, COMPONENT);
        // Also root first, with 2 parameters, like activity_route_punctuation_search.
        specs.put(R.layout.activity_running_setting, "activity_running_setting", "ActivityRunningSettingBindingImpl",
                ROOT, COMPONENT);
        // 4 parameters: the toolbar include under a, then b.
        specs.put(R.layout.activity_setting_device, "activity_setting_device", "ActivitySettingDeviceBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b);
        // 6 parameters: first_item, the toolbar binding, second_item and third_item.
        specs.put(R.layout.activity_setting_general, "activity_setting_general", "ActivitySettingGeneralBindingImpl",
                COMPONENT, ROOT, R.id.first_item, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.second_item, R.id.third_item);
        // About thirty-five slots: cv_settings_application, the toolbar include under b, then the
        // ll_* and rl_* setting rows (AGPS, contacts, about, battery, display, language, Google
        // Drive, world clock), the two sb_* switches and the tv_* labels.
        specs.put(R.layout.activity_settings_application, "activity_settings_application", "ActivitySettingsApplicationBindingImpl",
                COMPONENT, ROOT, R.id.cv_settings_application, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.ll_agps, R.id.ll_contact_linkman, R.id.ll_ic_about, R.id.ll_ic_battery_optimization, R.id.ll_ic_display, R.id.ll_ic_display_unit, R.id.ll_ic_language, R.id.ll_ic_stystem, R.id.ll_in_app_notification, R.id.ll_in_message, R.id.rl_ic_settings_google_drive, R.id.rl_ic_settings_special_permission, R.id.rl_ic_Time_format, R.id.rl_settings_world_clock, R.id.sb_ic_hour, R.id.sb_message, R.id.tv_app_notification, R.id.tv_display11, R.id.tv_display12, R.id.tv_display14, R.id.tv_display15, R.id.tv_ic_display, R.id.tv_ic_display2, R.id.tv_ic_display3, R.id.tv_ic_display8, R.id.tv_ic_display_Time_format, R.id.tv_ic_settings_google_drive, R.id.tv_ic_settings_special_permission, R.id.tv_name_world_clocks);
        // 8 parameters: the toolbar include under a, then b to f.
        specs.put(R.layout.activity_settings_bt_call, "activity_settings_bt_call", "ActivitySettingsBtCallBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f);
        // 20 parameters. The include's id is R.id.toolbar_common, the same name as the layout, and
        // that is the id the included root carries. It is followed by 17 views for always-on
        // display, brightness, duration and wake-up.
        specs.put(R.layout.activity_settings_display, "activity_settings_display", "ActivitySettingsDisplayBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.toolbar_common, R.layout.toolbar_common, R.id.always_on_display_rl, R.id.line3, R.id.line4, R.id.rl_remind_star, R.id.rl_reminder_set_end, R.id.rv_duration, R.id.sb_always_on_display, R.id.seekbar, R.id.sb_wake_up, R.id.tv_time_end, R.id.tv_time_setting_type2, R.id.tv_time_setting_type3, R.id.tv_time_start, R.id.tv_title_always_on_display, R.id.tv_title_brightness, R.id.tv_title_duration, R.id.tv_title_wake_up);
        // About thirty slots, starting with cv_settings_health and
        // iv_arrow_breast_detection_remainder, then the toolbar include under R.id.toolbar, then
        // icons and rows for daily goal, heart rate, blood glucose, oxygen, pressure, stress,
        // temperature and the menstrual settings.
        specs.put(R.layout.activity_settings_health, "activity_settings_health", "ActivitySettingsHealthBindingImpl",
                COMPONENT, ROOT, R.id.cv_settings_health, R.id.iv_arrow_breast_detection_remainder, INCLUDE, R.id.toolbar, R.layout.toolbar_common, R.id.iv_arrow_ic_dailygoal, R.id.iv_arrow_ic_healthy_remainder, R.id.iv_arrow_ic_settings_hr, R.id.iv_breast_detection_remainder, R.id.iv_display13, R.id.iv_ic_dailygoal, R.id.iv_icon_blood_glucose, R.id.iv_icon_bo, R.id.iv_icon_bp, R.id.iv_icon_ic_healthy_remainder, R.id.iv_icon_ic_settings_hr, R.id.iv_icon_menstruation_novel, R.id.iv_icon_stress, R.id.iv_icon_temp, R.id.iv_menstruation_novelarrow, R.id.iv_menstruation_novelarrow2, R.id.ll_health_melritec, R.id.ll_ic_blood_glucose, R.id.ll_ic_bo, R.id.ll_ic_bp, R.id.ll_ic_stress, R.id.ll_ic_temp, R.id.rl_ic_healthy_remainder, R.id.rl_settings_menstruation_novel);
        // 11 parameters: cv_settings_law, the toolbar include under toolbar, three arrows, three
        // icons and tv_name_ic_privacy_policy.
        specs.put(R.layout.activity_settings_law, "activity_settings_law", "ActivitySettingsLawBindingImpl",
                COMPONENT, ROOT, R.id.cv_settings_law, INCLUDE, R.id.toolbar, R.layout.toolbar_common, R.id.iv_arrow_ic_settings_privacy_policy, R.id.iv_arrow_ic_settings_special_system, R.id.iv_arrow_ic_settings_stability, R.id.iv_ic_settings_privacy_policy, R.id.iv_icon_ic_settings_special_system, R.id.iv_icon_ic_settings_stability, R.id.tv_name_ic_privacy_policy);
        // 11 parameters: the toolbar include under a, the add icon, ll_quick_reply, two rl rows,
        // the recycler view, sb_quick_reply and two titles.
        specs.put(R.layout.activity_settings_quick_reply, "activity_settings_quick_reply", "ActivitySettingsQuickReplyBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.iv_settings_quick_reply_add, R.id.ll_quick_reply, R.id.quick_reply_rl, R.id.ring_rl, R.id.rv_settings_quick_reply, R.id.sb_quick_reply, R.id.tv_title_quick_reply, R.id.tv_title_quick_reply_add);
        // 8 parameters: the edit field, iv_back, ll_message, toolbar_title, the save text and
        // view3.
        specs.put(R.layout.activity_settings_quick_reply_edit, "activity_settings_quick_reply_edit", "ActivitySettingsQuickReplyEditBindingImpl",
                COMPONENT, ROOT, R.id.ev_title_quick_reply, R.id.iv_back, R.id.ll_message, R.id.toolbar_title, R.id.tv_title_quick_reply_save, R.id.view3);
    }

    private static void put4(BindingSpecs specs) {
        // Root first, then component, then nsv_main and toolbar_app_name: 4 parameters.
        // activity_main lists the same two ids but in the usual order.
        specs.put(R.layout.activity_settings_remind, "activity_settings_remind", "ActivitySettingsRemindBindingImpl",
                ROOT, COMPONENT, R.id.nsv_main, R.id.toolbar_app_name);
        // 13 parameters: the toolbar include under toolbar, the three iv_select_* marks, the off,
        // strong and weak rows with their titles, then layout3.
        specs.put(R.layout.activity_settings_vibration, "activity_settings_vibration", "ActivitySettingsVibrationBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.toolbar, R.layout.toolbar_common, R.id.iv_select_1, R.id.iv_select_2, R.id.iv_select_3, R.id.off_rl, R.id.strong_rl, R.id.tv_title_off, R.id.tv_title_strong, R.id.tv_title_weak, R.id.weak_rl, R.id.layout3);
        // About sixty slots. The toolbar include is found by R.id.toolbar_common after
        // cv_activity_watch, followed by image_view, layout_d to layout_z, then layout_a and
        // layout_b, switch_button, text_d to text_z, text_g0 and text_h0. There is no layout_c or
        // text_a to text_c.
        specs.put(R.layout.activity_settings_watch, "activity_settings_watch", "ActivitySettingsWatchBindingImpl",
                COMPONENT, ROOT, R.id.cv_activity_watch, INCLUDE, R.id.toolbar_common, R.layout.toolbar_common, R.id.image_view, R.id.layout_d, R.id.layout_e, R.id.layout_f, R.id.layout_g, R.id.layout_h, R.id.layout_i, R.id.layout_j, R.id.layout_k, R.id.layout_l, R.id.layout_m, R.id.layout_n, R.id.layout_o, R.id.layout_p, R.id.layout_q, R.id.layout_r, R.id.layout_s, R.id.layout_t, R.id.layout_u, R.id.layout_v, R.id.layout_w, R.id.layout_x, R.id.layout_y, R.id.layout_z, R.id.layout_a, R.id.layout_b, R.id.switch_button, R.id.text_d, R.id.text_e, R.id.text_f, R.id.text_g, R.id.text_h, R.id.text_i, R.id.text_j, R.id.text_k, R.id.text_l, R.id.text_m, R.id.text_n, R.id.text_o, R.id.text_p, R.id.text_q, R.id.text_r, R.id.text_s, R.id.text_t, R.id.text_u, R.id.text_v, R.id.text_w, R.id.text_x, R.id.text_y, R.id.text_z, R.id.text_g0, R.id.text_h0);
        // 6 parameters: btn_ok, the toolbar include under b, tv_message and message_view.
        specs.put(R.layout.activity_shield, "activity_shield", "ActivityShieldBindingImpl",
                COMPONENT, ROOT, R.id.btn_ok, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.tv_message, R.id.message_view);
        // ROOT is listed twice, so the root view is both the second and the fourth argument. 6
        // parameters: component, root, the toolbar binding, root again, rv_heart_data and
        // tv_no_data.
        specs.put(R.layout.activity_show_more_data, "activity_show_more_data", "ActivityShowMoreDataBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.toolbar_common, R.layout.toolbar_common, ROOT, R.id.rv_heart_data, R.id.tv_no_data);
        // 5 parameters: the toolbar include under a, tv_special and special_view.
        specs.put(R.layout.activity_special_permission, "activity_special_permission", "ActivitySpecialPermissionBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.tv_special, R.id.special_view);
        // The triathlon leg screens' back, share and tabs (ivBack, ivHr, tabTitle) are the header's back (c), share (g)
        // and tabs (z), which the details screen binds by these letters; so are their title (h1), date (g1), user (r1),
        // picture (d), map section (F), figures with their units and labels (tvDistanceTotalText/Unit Z l1,
        // tvSpeCalorieAverage V0 q1 J0, tvTime X0, tvStepTotalText T0) and the calorie and step blocks holding them.
        specs.put(R.layout.activity_sport_details, "activity_sport_details", "ActivitySportDetailsBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.D, R.id.F, R.id.G, R.id.G0, R.id.H, R.id.H0, R.id.I, R.id.J, R.id.J0, R.id.K, R.id.K0, R.id.L, R.id.L0, R.id.M0, R.id.N, R.id.N0, R.id.O, R.id.O0, R.id.P, R.id.P0, R.id.Q, R.id.Q0, R.id.R, R.id.R0, R.id.S, R.id.S0, R.id.T, R.id.T0, R.id.U, R.id.U0, R.id.V, R.id.V0, R.id.W, R.id.W0, R.id.X, R.id.X0, R.id.Y, R.id.Y0, R.id.Z, R.id.Z0, R.id.a, R.id.a1, R.id.add_view, R.id.avatar_map, R.id.b, R.id.b1, R.id.btn_next, R.id.c, R.id.d, R.id.d1, R.id.details_container, R.id.divide_line1, R.id.divide_line2, R.id.divide_line3, R.id.e, R.id.e1, R.id.f, R.id.f1, R.id.g, R.id.g1, R.id.gps_info, R.id.h, R.id.h1, INCLUDE, R.id.hr_info, R.layout.activity_sport_details_hr_info, R.id.i, R.id.i1, INCLUDE, R.id.include_pace, R.layout.activity_sport_details_include_pace, R.id.c, R.id.d, R.id.g, R.id.iv_map_setting, R.id.iv_map_zoom_icon, R.id.j, R.id.j1, R.id.k, R.id.k1, INCLUDE, R.id.kpi_item, R.layout.activity_sport_details_kpi_item, INCLUDE, R.id.l, R.layout.activity_sport_details_l, R.id.l1, R.id.layout_altitude, R.id.layout_avg_heart_rate, R.id.layout_cadence, R.id.layout_calories, R.id.layout_distance, R.id.layout_duration, R.id.layout_max_heart_rate, R.id.layout_no_map, INCLUDE, R.id.layout_pace, R.layout.activity_sport_details_layout_pace, INCLUDE, R.id.layout_pace_chart, R.layout.activity_sport_details_layout_pace_chart, R.id.layout_play_back, R.id.layout_speed, R.id.layout_sport_time, R.id.layout_steps, R.id.layout_stride, R.id.layout_total_time, R.id.layout_track, INCLUDE, R.id.ll_altitude_info, R.layout.activity_sport_details_ll_altitude_info, R.id.layout_calories, R.id.ll_calorie_unit, R.id.ll_calorie_value, R.id.ll_chart_item, R.id.ll_dis, R.id.ll_fast_average_left, INCLUDE, R.id.ll_lap, R.layout.activity_sport_details_ll_lap, R.id.ll_pace_limit, R.id.ll_parent, R.id.ll_position, INCLUDE, R.id.ll_scroll_step_rate_info, R.layout.activity_sport_details_ll_scroll_step_rate_info, R.id.ll_spe_end, INCLUDE, R.id.ll_step_chart_info, R.layout.activity_sport_details_ll_step_chart_info, R.id.layout_steps, R.id.ll_step_rate_info, R.id.loading_page, INCLUDE, R.id.m, R.layout.activity_sport_details_m, R.id.m1, R.id.F, INCLUDE, R.id.n, R.layout.activity_sport_details_n, R.id.n1, R.id.o, R.id.o1, INCLUDE, R.id.p, R.layout.activity_sport_details_p, R.id.p1, R.id.playback_entry, INCLUDE, R.id.q, R.layout.activity_sport_details_q, R.id.q1, R.id.r, R.id.r1, R.id.route_container, R.id.s, R.id.s1, R.id.scroll_view, R.id.second_section, R.id.sv, R.id.t, R.id.t1, R.id.z, R.id.third_section, INCLUDE, R.id.top_hr, R.layout.activity_sport_details_top_hr, R.id.tv_altitude, R.id.tv_altitude_label, R.id.tv_altitude_max, R.id.tv_altitude_max_label, R.id.tv_altitude_min, R.id.tv_altitude_min_label, R.id.tv_average_breathing_rate_data, R.id.tv_average_breathing_rate_title, R.id.tv_average_breathing_rate_unit, R.id.tv_avg_heart_rate, R.id.tv_avg_heart_rate_label, R.id.tv_avg_speed_label, R.id.tv_breathing_rate_range, R.id.tv_breathing_rate_sum, R.id.tv_cadence, R.id.tv_cadence_label, R.id.tv_calorie_label, R.id.tv_calories, R.id.tv_calories_label, R.id.tv_calories_unit, R.id.tv_distance, R.id.tv_distance_label, R.id.Z, R.id.l1, R.id.tv_distance_unit, R.id.tv_duration, R.id.tv_duration_label, R.id.tv_fatime, R.id.tv_fatime_label, R.id.tv_hr_calorie_title, R.id.tv_hr_label, R.id.tv_hr_manage, R.id.tv_hr_title, R.id.tv_max_heart_rate, R.id.tv_max_heart_rate_label, R.id.tv_pace, R.id.tv_pace_unit, R.id.tv_pace_value, R.id.tv_spe_average_text, R.id.V0, R.id.tv_spe_label, R.id.tv_spe_text, R.id.J0, R.id.tv_speed, R.id.tv_speed_pace_label, R.id.tv_speed_unit, R.id.tv_sport_pace, R.id.tv_sport_time, R.id.tv_sport_time_label, R.id.g1, R.id.tv_start_time_label, R.id.T0, R.id.tv_steps, R.id.tv_steps_label, R.id.tv_steps_unit, R.id.tv_stride, R.id.tv_stride_label, R.id.X0, R.id.tv_time_label, R.id.q1, R.id.h1, R.id.tv_total_time, R.id.r1, R.id.tv_wear_results_title, R.id.tv_week_whole_average_breathing_rate_unit, R.id.tv_week_whole_average_breathing_rate_value, R.id.tv_week_whole_highest_unit, R.id.tv_week_whole_highest_value, R.id.tv_week_whole_lowest_unit, R.id.tv_week_whole_lowest_value, R.id.tv_wheather_result, R.id.tv_whole_day_wear_result, R.id.tv_whole_day_wear_result_arrow, INCLUDE, R.id.u, R.layout.activity_sport_details_u, R.id.u1, INCLUDE, R.id.v, R.layout.activity_sport_details_v, R.id.v_top, R.id.view_calendar_panel, R.id.w, R.id.whole_day_wear_results_view_layout, R.id.x, R.id.y, R.id.z, R.id.map_layout, R.id.track_layout, R.id.share_tip_view, R.id.tv_sport_distance);
        // 32 parameters: the heart rate chart and its row, six pb_* zone bars, time, title and
        // unit views for each zone, and the average and maximum heart rate values with their
        // titles.
        specs.put(R.layout.activity_sport_details_hr_info, "activity_sport_details_hr_info", "ActivitySportDetailsHrInfoBindingImpl",
                COMPONENT, ROOT, R.id.lc_hr_chart, R.id.ll_hr_chart, R.id.pb_advanced, R.id.pb_aerobic, R.id.pb_extreme, R.id.pb_fat_burn, R.id.pb_maximum, R.id.pb_warm_up, R.id.tv_advanced_time, R.id.tv_advanced_title, R.id.tv_advanced_unit, R.id.tv_aerobic_time, R.id.tv_aerobic_title, R.id.tv_aerobic_unit, R.id.tv_extreme_time, R.id.tv_extreme_title, R.id.tv_extreme_unit, R.id.tv_fat_burn_time, R.id.tv_fat_burn_title, R.id.tv_fat_burn_unit, R.id.tv_hr_average, R.id.tv_hr_average_title, R.id.tv_hr_max, R.id.tv_hr_max_title, R.id.tv_maximum_time, R.id.tv_maximum_title, R.id.tv_maximum_unit, R.id.tv_warm_up_time, R.id.tv_warm_up_title, R.id.tv_warm_up_unit);
        // 7 parameters: line_chart, ll_chart, ll_pace_line_view, tv_avg_pace and tv_max_pace.
        specs.put(R.layout.activity_sport_details_include_pace, "activity_sport_details_include_pace", "ActivitySportDetailsIncludePaceBindingImpl",
                COMPONENT, ROOT, R.id.line_chart, R.id.ll_chart, R.id.ll_pace_line_view, R.id.tv_avg_pace, R.id.tv_max_pace);
        // 10 parameters: the chart_title_* views for distance, duration, pace and speed, then
        // ll_pace.
        specs.put(R.layout.activity_sport_details_kpi_item, "activity_sport_details_kpi_item", "ActivitySportDetailsKpiItemBindingImpl",
                COMPONENT, ROOT, R.id.chart_title_distance, R.id.chart_title_distance_title, R.id.chart_title_duration, R.id.chart_title_duration_title, R.id.chart_title_pace_title, R.id.chart_title_speed, R.id.chart_title_speed_title, R.id.ll_pace);
        // 10 parameters: component, root, and a to h.
        specs.put(R.layout.activity_sport_details_l, "activity_sport_details_l", "ActivitySportDetailsLBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 9 parameters: the pace chart views, tv_avg_pace, tv_fast_pace, R.id.visibility and
        // tv_pace.
        specs.put(R.layout.activity_sport_details_layout_pace, "activity_sport_details_layout_pace", "ActivitySportDetailsLayoutPaceBindingImpl",
                COMPONENT, ROOT, R.id.line_chart_pace, R.id.ll_pace_chart, R.id.ll_pace_line_view, R.id.tv_avg_pace, R.id.tv_fast_pace, R.id.visibility, R.id.tv_pace);
        // 7 parameters: line_chart, ll_pace_chart, ll_pace_line_view, tv_avg_pace and
        // tv_fastest_pace.
        specs.put(R.layout.activity_sport_details_layout_pace_chart, "activity_sport_details_layout_pace_chart", "ActivitySportDetailsLayoutPaceChartBindingImpl",
                COMPONENT, ROOT, R.id.line_chart, R.id.ll_pace_chart, R.id.ll_pace_line_view, R.id.tv_avg_pace, R.id.tv_fastest_pace);
        // 7 parameters: lc_altitude and four altitude text views.
        specs.put(R.layout.activity_sport_details_ll_altitude_info, "activity_sport_details_ll_altitude_info", "ActivitySportDetailsLlAltitudeInfoBindingImpl",
                COMPONENT, ROOT, R.id.lc_altitude, R.id.tv_altitude, R.id.tv_altitude_position, R.id.tv_altitude_title, R.id.tv_altitude_unit);
        // 9 parameters: ll_lap, rv_number_turns and five tv_lap_* views.
        specs.put(R.layout.activity_sport_details_ll_lap, "activity_sport_details_ll_lap", "ActivitySportDetailsLlLapBindingImpl",
                COMPONENT, ROOT, R.id.ll_lap, R.id.rv_number_turns, R.id.tv_lap_distance, R.id.tv_lap_distance_title, R.id.tv_lap_number, R.id.tv_lap_pace, R.id.tv_lap_time);
        // 7 parameters: lc_step_rate, tv_scroll_item and three step-rate text views.
        specs.put(R.layout.activity_sport_details_ll_scroll_step_rate_info, "activity_sport_details_ll_scroll_step_rate_info", "ActivitySportDetailsLlScrollStepRateInfoBindingImpl",
                COMPONENT, ROOT, R.id.lc_step_rate, R.id.tv_scroll_item, R.id.tv_step_rate_average, R.id.tv_step_rate_max, R.id.tv_step_rate_title);
        // 6 parameters: lc_step and three step text views.
        specs.put(R.layout.activity_sport_details_ll_step_chart_info, "activity_sport_details_ll_step_chart_info", "ActivitySportDetailsLlStepChartInfoBindingImpl",
                COMPONENT, ROOT, R.id.lc_step, R.id.tv_step_average, R.id.tv_step_max, R.id.tv_step_title);
        // 9 parameters: component, root, and a to g.
        specs.put(R.layout.activity_sport_details_m, "activity_sport_details_m", "ActivitySportDetailsMBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g);
        // 12 parameters: b, then d to l. Without a or c, the first view parameter takes b.
        specs.put(R.layout.activity_sport_details_n, "activity_sport_details_n", "ActivitySportDetailsNBindingImpl",
                COMPONENT, ROOT, R.id.b, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l);
        // 34 parameters: upper-case A to F, then lower-case a to z.
        specs.put(R.layout.activity_sport_details_p, "activity_sport_details_p", "ActivitySportDetailsPBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.D, R.id.E, R.id.F, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z);
        // 9 parameters: component, root, and a to g.
        specs.put(R.layout.activity_sport_details_q, "activity_sport_details_q", "ActivitySportDetailsQBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g);
        // 13 parameters: ll_hr, unit and value pairs for calorie, distance, heart rate and steps,
        // tv_time_value and tv_title.
        specs.put(R.layout.activity_sport_details_top_hr, "activity_sport_details_top_hr", "ActivitySportDetailsTopHrBindingImpl",
                COMPONENT, ROOT, R.id.ll_hr, R.id.tv_calorie_unit, R.id.tv_calorie_value, R.id.tv_distance_unit, R.id.tv_distance_value, R.id.tv_hr_unit, R.id.tv_hr_value, R.id.tv_step_unit, R.id.tv_step_value, R.id.tv_time_value, R.id.tv_title);
        // 10 parameters: component, root, and a to h.
        specs.put(R.layout.activity_sport_details_u, "activity_sport_details_u", "ActivitySportDetailsUBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 16 parameters: component, root, and a to n.
        specs.put(R.layout.activity_sport_details_v, "activity_sport_details_v", "ActivitySportDetailsVBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n);
        // 2 parameters: only component and root.
        specs.put(R.layout.activity_sport_history, "activity_sport_history", "ActivitySportHistoryBindingImpl",
                COMPONENT, ROOT);
        // Nine includes, each with its own activity_sport_limit_details_* layout (B, C,
        // ly_chart_pace, t, u, v, x, y), between roughly seventy single-letter and letter-digit
        // view slots. Every include root is skipped while the letter ids are searched, so an id
        // that exists only inside one of those layouts gives null here.
        specs.put(R.layout.activity_sport_limit_details, "activity_sport_limit_details", "ActivitySportLimitDetailsBindingImpl",
                COMPONENT, ROOT, R.id.A, INCLUDE, R.id.B, R.layout.activity_sport_limit_details_b, INCLUDE, R.id.C, R.layout.activity_sport_limit_details_c, R.id.D, R.id.E, R.id.F, R.id.G, R.id.G0, R.id.H, R.id.H0, R.id.I, R.id.I0, R.id.J, R.id.J0, R.id.K, R.id.K0, R.id.L, R.id.L0, R.id.M, R.id.M0, R.id.N, R.id.N0, R.id.O, R.id.O0, R.id.P, R.id.P0, R.id.Q, R.id.Q0, R.id.R, R.id.R0, R.id.S, R.id.S0, R.id.T, R.id.T0, R.id.U, R.id.U0, R.id.V, R.id.V0, R.id.W, R.id.W0, R.id.X, R.id.X0, R.id.Y, R.id.Y0, R.id.Z, R.id.Z0, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, INCLUDE, R.id.ly_chart_pace, R.layout.activity_sport_limit_details_ly_chart_pace, R.id.ly_pace, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.scroll_view, R.id.second_section, R.id.share_layout, INCLUDE, R.id.t, R.layout.activity_sport_limit_details_t, R.id.third_section, R.id.tv_avg_pace, INCLUDE, R.id.u, R.layout.activity_sport_limit_details_u, INCLUDE, R.id.v, R.layout.activity_sport_limit_details_v, INCLUDE, R.id.x, R.layout.activity_sport_limit_details_x, INCLUDE, R.id.y, R.layout.activity_sport_limit_details_y, R.id.track_container);
        // 10 parameters: a to h. This fills the parent's B slot.
        specs.put(R.layout.activity_sport_limit_details_b, "activity_sport_limit_details_b", "ActivitySportLimitDetailsBBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 16 parameters: a to n, for the parent's C slot.
        specs.put(R.layout.activity_sport_limit_details_c, "activity_sport_limit_details_c", "ActivitySportLimitDetailsCBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n);
        // 7 parameters: two pace chart rows, pie_chart and two pace text views.
        specs.put(R.layout.activity_sport_limit_details_ly_chart_pace, "activity_sport_limit_details_ly_chart_pace", "ActivitySportLimitDetailsLyChartPaceBindingImpl",
                COMPONENT, ROOT, R.id.ll_pace_chart, R.id.ll_pace_line_view, R.id.pie_chart, R.id.tv_consum_pace, R.id.tv_max_pace);
        // 10 parameters: a to h.
        specs.put(R.layout.activity_sport_limit_details_t, "activity_sport_limit_details_t", "ActivitySportLimitDetailsTBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 10 parameters: a to h.
        specs.put(R.layout.activity_sport_limit_details_u, "activity_sport_limit_details_u", "ActivitySportLimitDetailsUBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 12 parameters: b, then d to l.
        specs.put(R.layout.activity_sport_limit_details_v, "activity_sport_limit_details_v", "ActivitySportLimitDetailsVBindingImpl",
                COMPONENT, ROOT, R.id.b, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l);
        // 35 parameters: A to G, then a to z.
        specs.put(R.layout.activity_sport_limit_details_x, "activity_sport_limit_details_x", "ActivitySportLimitDetailsXBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.D, R.id.E, R.id.F, R.id.G, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z);
        // 9 parameters: a to g.
        specs.put(R.layout.activity_sport_limit_details_y, "activity_sport_limit_details_y", "ActivitySportLimitDetailsYBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g);
        // 20 parameters: b, c, the toolbar binding, then 15 views from iv_play_trajectory to
        // mask_view, including the value and unit text views of the summary.
        specs.put(R.layout.activity_sport_play_back, "activity_sport_play_back", "ActivitySportPlayBackBindingImpl",
                COMPONENT, ROOT, R.id.b, R.id.c, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_play_trajectory, R.id.layout_summary, R.id.ll_background, R.id.tv_altitude_value, R.id.tv_calorie, R.id.tv_calorie_value, R.id.tv_distance, R.id.tv_pace, R.id.tv_pace_tstr, R.id.tv_time, R.id.tv_type_n, R.id.tv_unit_str, R.id.view_mask, R.id.play_back_panel, R.id.mask_view);
        // 26 parameters with two includes of different layouts: toolbar_common under a and
        // activity_sport_push_c under c, with b between them. They are followed by d to k, then
        // the loading, progress, push and result views.
        specs.put(R.layout.activity_sport_push, "activity_sport_push", "ActivitySportPushBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, INCLUDE, R.id.c, R.layout.activity_sport_push_c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.loading, R.id.loading_layout, R.id.loading_progress, R.id.loading_progress_tv, R.id.loading_view, R.id.nested_scroll_view, R.id.progress_bar, R.id.progress_group, R.id.progress_text, R.id.push_button, R.id.result_layout, R.id.sport_push_rv, R.id.switch_tv);
        // 3 parameters, with a as the only view. It fills activity_sport_push's c slot.
        specs.put(R.layout.activity_sport_push_c, "activity_sport_push_c", "ActivitySportPushCBindingImpl",
                COMPONENT, ROOT, R.id.a);
        // 5 parameters: content_view, the toolbar binding and recycler_view.
        specs.put(R.layout.activity_sport_push_seat, "activity_sport_push_seat", "ActivitySportPushSeatBindingImpl",
                COMPONENT, ROOT, R.id.content_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.recycler_view);
        // 8 parameters: the toolbar binding, layout_background, rv_sport_list, search_view,
        // tv_select_hint and tv_select_title.
        specs.put(R.layout.activity_sport_select_mode, "activity_sport_select_mode", "ActivitySportSelectModeBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_background, R.id.rv_sport_list, R.id.search_view, R.id.tv_select_hint, R.id.tv_select_title);
        // About twenty-five slots. The toolbar include comes after fl_map, followed by avatar and
        // background images, background option rows, the legend, rv_sport_items, date and
        // nickname, then the share content, option and bar containers and two colour views.
        specs.put(R.layout.activity_sport_share, "activity_sport_share", "ActivitySportShareBindingImpl",
                COMPONENT, ROOT, R.id.fl_map, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_avatar, R.id.iv_background_image, R.id.iv_bg_default, R.id.iv_bg_map, R.id.iv_share, R.id.iv_sport_type, R.id.ll_background_album, R.id.ll_background_default, R.id.ll_background_map, R.id.ll_map_legend, R.id.rv_sport_items, R.id.tv_date, R.id.tv_nickname, R.id.view_background, R.id.ll_share_content, R.id.ll_bg_options, R.id.ll_more_options, R.id.ll_bottom_bar, R.id.bg_white_view, R.id.bg_black_view);
        // 13 parameters with no include: the page background, back, setting and share icons,
        // rv_toolbar, two pagers, the time frame view and four text views.
        specs.put(R.layout.activity_sport_statistics, "activity_sport_statistics", "ActivitySportStatisticsBindingImpl",
                COMPONENT, ROOT, R.id.bg_page_style, R.id.iv_back, R.id.iv_setting, R.id.iv_share, R.id.rv_toolbar, R.id.statistics_viewpager, R.id.time_frame_condition, R.id.tv_sport_mode, R.id.tv_sport_type, R.id.tv_title, R.id.view_pager);
    }

    private static void put5(BindingSpecs specs) {
        // 14 parameters: btn_start, the toolbar binding, iv_map, the ride, run and walk rows,
        // ll_content, ll_top and four text views.
        specs.put(R.layout.activity_start_sport_limit, "activity_start_sport_limit", "ActivityStartSportLimitBindingImpl",
                COMPONENT, ROOT, R.id.btn_start, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_map, R.id.lin_ride, R.id.lin_run, R.id.lin_walk, R.id.ll_content, R.id.ll_top, R.id.tv_distance_ut, R.id.tv_set_ble, R.id.tv_total_distance, R.id.tv_work);
        // 9 parameters: btn_connect, connect, connect_stream, connect_stream2, detail_tip, the
        // toolbar binding and root_layout.
        specs.put(R.layout.activity_strava, "activity_strava", "ActivityStravaBindingImpl",
                COMPONENT, ROOT, R.id.btn_connect, R.id.connect, R.id.connect_stream, R.id.connect_stream2, R.id.detail_tip, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.root_layout);
        // 7 parameters: the toolbar binding, iv_result, tv_confirm, tv_result and view_background.
        specs.put(R.layout.activity_strava_respone, "activity_strava_respone", "ActivityStravaResponeBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_result, R.id.tv_confirm, R.id.tv_result, R.id.view_background);
        // 3 parameters, with layout_sync_loading as the only view.
        specs.put(R.layout.activity_sync_loading, "activity_sync_loading", "ActivitySyncLoadingBindingImpl",
                COMPONENT, ROOT, R.id.layout_sync_loading);
        // 42 parameters: upper-case A to M, the toolbar include under lower-case a, b to t,
        // tv_unit, then u to z.
        specs.put(R.layout.activity_system_set, "activity_system_set", "ActivitySystemSetBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.D, R.id.E, R.id.F, R.id.G, R.id.H, R.id.I, R.id.J, R.id.K, R.id.L, R.id.M, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.tv_unit, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z);
        // 9 parameters: back and confirm buttons, name_edit, nav_background, two recycler views
        // and view_title_bar.
        specs.put(R.layout.activity_task_name_edit, "activity_task_name_edit", "ActivityTaskNameEditBindingImpl",
                COMPONENT, ROOT, R.id.btn_back, R.id.btn_confirm, R.id.name_edit, R.id.nav_background, R.id.rv_task_name, R.id.rv_task_names, R.id.view_title_bar);
        // 17 parameters: a to e, then g to p. With no f, g fills the sixth view parameter.
        specs.put(R.layout.activity_task_setting, "activity_task_setting", "ActivityTaskSettingBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p);
        // 6 parameters: a to d.
        specs.put(R.layout.activity_task_week, "activity_task_week", "ActivityTaskWeekBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d);
        // 16 parameters: line_chart, date_switch_view, the toolbar binding, then recycler_view,
        // eight temperature text views, tv_hint and content_layout. The listed order is not
        // alphabetical and must follow the constructor.
        specs.put(R.layout.activity_temp_details, "activity_temp_details", "ActivityTempDetailsBindingImpl",
                COMPONENT, ROOT, R.id.line_chart, R.id.date_switch_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.recycler_view, R.id.tv_title, R.id.tv_average_temp, R.id.tv_min_temp, R.id.tv_detail_title, R.id.tv_max_temp, R.id.tv_middle_temp, R.id.tv_label, R.id.tv_avg_temp, R.id.tv_hint, R.id.content_layout);
        // About fifty slots: checked and unchecked image pairs for the 12 and 24 hour and US
        // formats, the toolbar binding, format and week check icons, weekday icons, lay_* rows,
        // two line_* views and the tv_* labels.
        specs.put(R.layout.activity_time_format, "activity_time_format", "ActivityTimeFormatBindingImpl",
                COMPONENT, ROOT, R.id.image12_checked, R.id.image12_unchecked, R.id.image24_checked, R.id.image24_unchecked, R.id.image_us12_checked, R.id.image_us12_unchecked, R.id.image_us24_checked, R.id.image_us24_unchecked, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_format_checked0, R.id.iv_format_checked1, R.id.iv_format_checked2, R.id.iv_format_checked3, R.id.iv_format_unchecked0, R.id.iv_format_unchecked1, R.id.iv_format_unchecked2, R.id.iv_format_unchecked3, R.id.iv_fri, R.id.iv_fri_checked, R.id.iv_sun, R.id.iv_sun_checked, R.id.iv_us, R.id.iv_us_checked, R.id.iv_week_checked0, R.id.iv_week_checked1, R.id.iv_week_checked2, R.id.iv_week_unchecked0, R.id.iv_week_unchecked1, R.id.iv_week_unchecked2, R.id.lay12, R.id.lay_content, R.id.lay_fri, R.id.lay_point, R.id.lay_pound, R.id.lay_sun, R.id.lay_unit, R.id.lay_us, R.id.line_time, R.id.line_week, R.id.tv_time12, R.id.tv_time24, R.id.tv_time_us12, R.id.tv_time_us24, R.id.tv_title_time, R.id.tv_title_week, R.id.tv_week_fri, R.id.tv_week_sun, R.id.tv_week_us);
        // Built as ActivityJaldeLorBindingImpl. 18 parameters: the toolbar include under b, c,
        // cl_jalde_lor_content, d to i, iv_jalde_lor_change_bg2, j to m, and two tv_jalde_lor_*
        // texts.
        specs.put(R.layout.activity_today_quote, "activity_today_quote", "ActivityJaldeLorBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.c, R.id.cl_jalde_lor_content, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.iv_jalde_lor_change_bg2, R.id.j, R.id.k, R.id.l, R.id.m, R.id.tv_jalde_lor_content, R.id.tv_jalde_lor_title);
        // 5 parameters: background_view, the toolbar binding and recycler_view.
        specs.put(R.layout.activity_today_quote_background, "activity_today_quote_background", "ActivityJaldeLorBackgroundBindingImpl",
                COMPONENT, ROOT, R.id.background_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.recycler_view);
        // 20 parameters: background_view, four cb_* check boxes, the toolbar binding, then 12 rows
        // and labels for author, language, smart watch, notification time and the quote titles.
        specs.put(R.layout.activity_today_quote_setting, "activity_today_quote_setting", "ActivityJaldeLorSettingBindingImpl",
                COMPONENT, ROOT, R.id.background_view, R.id.cb_home_open, R.id.cb_notification, R.id.cb_show_author, R.id.cb_smart_watch, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_author, R.id.layout_language, R.id.layout_smart_watch, R.id.rl_jalde_lor_setting_notfication_time, R.id.tv_author_hint, R.id.tv_author_label, R.id.tv_language, R.id.tv_notification_label, R.id.tv_notification_time, R.id.tv_quote_subtitle, R.id.tv_quote_title, R.id.tv_smart_watch_label);
        // 31 parameters: a to e, the toolbar include under f, g to p, progress_bar,
        // progress_panel, q to y, tv_latitude and tv_longitude.
        specs.put(R.layout.activity_trajectory_manual_planning, "activity_trajectory_manual_planning", "ActivityTrajectoryManualPlanningBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, INCLUDE, R.id.f, R.layout.toolbar_common, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.progress_bar, R.id.progress_panel, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.tv_latitude, R.id.tv_longitude);
        // 10 parameters: three action views, two nav icons, tv_title, view_background and
        // view_title_bar.
        specs.put(R.layout.activity_trajectory_planning, "activity_trajectory_planning", "ActivityTrajectoryPlanningBindingImpl",
                COMPONENT, ROOT, R.id.action_primary, R.id.action_secondary, R.id.action_tertiary, R.id.iv_nav_left, R.id.iv_nav_right, R.id.tv_title, R.id.view_background, R.id.view_title_bar);
        // 13 parameters: the toolbar include under a, b, d to i, loading_layout, loading_view and
        // result_layout.
        specs.put(R.layout.activity_trajectory_planning_details, "activity_trajectory_planning_details", "ActivityTrajectoryPlanningDetailsBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.a, R.layout.toolbar_common, R.id.b, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.loading_layout, R.id.loading_view, R.id.result_layout);
        // 23 parameters: the toolbar binding, six tv_* labels, the base, select and value views
        // for imperial, metric, Celsius and Fahrenheit, then vertical_rect and vertical_rect_two.
        specs.put(R.layout.activity_unit_set, "activity_unit_set", "ActivityUnitSetBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.tv_celsius, R.id.tv_distance_title, R.id.tv_fahrenheit, R.id.tv_imperial, R.id.tv_metric, R.id.tv_temperature_title, R.id.unit_imperial, R.id.unit_imperial_select, R.id.unit_imperial_value, R.id.unit_metric, R.id.unit_metric_select, R.id.unit_metric_value, R.id.unit_temperature_celsius, R.id.unit_temperature_celsius_select, R.id.unit_temperature_celsius_value, R.id.unit_temperature_fahrenheit, R.id.unit_temperature_fahrenheit_select, R.id.unit_temperature_fahrenheit_value, R.id.vertical_rect, R.id.vertical_rect_two);
        // 5 parameters: the toolbar binding, list and main_layout.
        specs.put(R.layout.activity_unitversal_settings_new, "activity_unitversal_settings_new", "ActivityUnitversalSettingsNewBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.list, R.id.main_layout);
        // About thirty-five slots. The toolbar include comes right after root, followed by avatar
        // and weight images, the info and header layouts, six rl_* rows, and value and title pairs
        // for birthday, blood pressure, gender, height, stride and weight, tv_confirm, tv_delete
        // and v_header_bg.
        specs.put(R.layout.activity_user_info, "activity_user_info", "ActivityUserInfoBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_avatar, R.id.iv_preset_avatar, R.id.iv_weight, R.id.ll_adult_info, R.id.ll_header, R.id.rl_bp, R.id.rl_device_setting, R.id.rl_log, R.id.rl_user_run_color, R.id.rl_user_run_stride, R.id.rl_user_walk_stride, R.id.tv_background_title, R.id.tv_birthday, R.id.tv_birthday_title, R.id.tv_bp, R.id.tv_bp_title, R.id.tv_confirm, R.id.tv_delete, R.id.tv_gender, R.id.tv_gender_title, R.id.tv_height, R.id.tv_height_title, R.id.tv_name, R.id.tv_run_stride, R.id.tv_run_stride_title, R.id.tv_walk_stride, R.id.tv_walk_stride_title, R.id.tv_weight, R.id.tv_weight_title, R.id.v_header_bg);
        // 13 parameters: four default-orientation views before the toolbar include, then three
        // text_* views and three wear-orientation views.
        specs.put(R.layout.activity_watch_orientation, "activity_watch_orientation", "ActivityWatchOrientationBindingImpl",
                COMPONENT, ROOT, R.id.background_view, R.id.default_orientation_hint, R.id.default_orientation_layout, R.id.default_orientation_view, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.text_one, R.id.text_three, R.id.text_two, R.id.wear_orientation_hint, R.id.wear_orientation_layout, R.id.wear_orientation_view);
        // 6 parameters: back_ground, the toolbar binding, recy_list and weather_search.
        specs.put(R.layout.activity_weather_select, "activity_weather_select", "ActivityWeatherSelectBindingImpl",
                COMPONENT, ROOT, R.id.back_ground, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.recy_list, R.id.weather_search);
        // 7 parameters: a, the toolbar include under b, then d, e and f.
        specs.put(R.layout.activity_web_view, "activity_web_view", "ActivityWebViewBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.d, R.id.e, R.id.f);
        // 18 parameters: custom_dial_layout, the toolbar binding, then 14 views from iv_back to
        // tv_title. Here title_bar is an ordinary view, not an include.
        specs.put(R.layout.activity_wechat_business_card, "activity_wechat_business_card", "ActivityWechatBusinessCardBindingImpl",
                COMPONENT, ROOT, R.id.custom_dial_layout, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_back, R.id.iv_card_image, R.id.iv_custom_background, R.id.layout_dial_menu, R.id.refresh_layout, R.id.root_layout, R.id.rv_dial, R.id.title_bar, R.id.tv_confirm, R.id.tv_description, R.id.tv_help, R.id.tv_hint, R.id.tv_label, R.id.tv_title);
        // 6 parameters: three bar charts (calorie, sleep, step) followed by the toolbar binding.
        specs.put(R.layout.activity_weekly_newspaper, "activity_weekly_newspaper", "ActivityWeeklyNewspaperBindingImpl",
                COMPONENT, ROOT, R.id.bar_chart_calorie, R.id.bar_chart_sleep, R.id.bar_chart_step, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common);
        // 10 parameters: the toolbar binding, date and time text views, tv_unit, the weight value
        // and title, and view_background.
        specs.put(R.layout.activity_weight_add, "activity_weight_add", "ActivityWeightAddBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.tv_date, R.id.tv_date_title, R.id.tv_time, R.id.tv_unit, R.id.tv_weight, R.id.tv_weight_title, R.id.view_background);
        // 8 parameters: the toolbar binding, layout_empty, layout_main, rv_weight, title_bar and
        // tv_unit.
        specs.put(R.layout.activity_weight_show_all, "activity_weight_show_all", "ActivityWeightShowAllBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.layout_empty, R.id.layout_main, R.id.rv_weight, R.id.title_bar, R.id.tv_unit);
        // 16 parameters: the toolbar binding, three iv_*_selected marks, layout_main, three rl_*
        // rows, three tv_* labels and three v_*_unselected views, for kg, lb and st in that order.
        specs.put(R.layout.activity_weight_unit, "activity_weight_unit", "ActivityWeightUnitBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_kg_selected, R.id.iv_lb_selected, R.id.iv_st_selected, R.id.layout_main, R.id.rl_kg, R.id.rl_lb, R.id.rl_st, R.id.tv_kg, R.id.tv_lb, R.id.tv_st, R.id.v_kg_unselected, R.id.v_lb_unselected, R.id.v_st_unselected);
        // 5 parameters: logo_view, welcome_layout and splash_image.
        specs.put(R.layout.activity_welcome, "activity_welcome", "ActivityWelcomeBindingImpl",
                COMPONENT, ROOT, R.id.logo_view, R.id.welcome_layout, R.id.splash_image);
        // 11 parameters: add_layout, btn_add_world_clock, the toolbar binding, iv_add,
        // layout_background, rv_world_clock, the local label and time views, and tv_max_tip.
        specs.put(R.layout.activity_world_clock, "activity_world_clock", "ActivityWorldClockBindingImpl",
                COMPONENT, ROOT, R.id.add_layout, R.id.btn_add_world_clock, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common, R.id.iv_add, R.id.layout_background, R.id.rv_world_clock, R.id.tv_local_label, R.id.tv_local_time, R.id.tv_max_tip);
        // 9 parameters: a, the toolbar include under b, c, d, e, et_abbreviation and f.
        specs.put(R.layout.activity_world_clock_abbreviation, "activity_world_clock_abbreviation", "ActivityWorldClockAbbreviationBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.c, R.id.d, R.id.e, R.id.et_abbreviation, R.id.f);
        // 10 parameters: component, root, and a to h.
        specs.put(R.layout.activity_world_clock_add, "activity_world_clock_add", "ActivityWorldClockAddBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 3 parameters: component, root, and the toolbar binding.
        specs.put(R.layout.activity_x_map_test, "activity_x_map_test", "ActivityXMapTestBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common);
        // 3 parameters: component, root, and the toolbar binding.
        specs.put(R.layout.activity_plain_toolbar, "activity_plain_toolbar", "ActivityPlainToolbarBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common);
        // Uses ActivityPlainToolbarBindingImpl with the same three tokens as
        // activity_plain_toolbar. Two layout ids thus share one binding class, each keeping its
        // own entry for getLayoutId.
        specs.put(R.layout.activity_only_show_pic, "activity_only_show_pic", "ActivityPlainToolbarBindingImpl",
                COMPONENT, ROOT, INCLUDE, R.id.include_toolbar, R.layout.toolbar_common);
        // ZERO adds an Integer 0 as the third argument. box maps an int parameter type to Integer
        // so that isInstance accepts it, and newInstance unboxes it. 3 parameters; no view is
        // looked up.
        specs.put(R.layout.check_dialog_layout, "check_dialog_layout", "CheckDialogLayoutBindingImpl",
                COMPONENT, ROOT, ZERO);
        // Same shape as check_dialog_layout: component, root and the int 0, with 3 parameters and
        // no view lookup.
        specs.put(R.layout.common_dialog_layout, "common_dialog_layout", "CommonDialogLayoutBindingImpl",
                COMPONENT, ROOT, ZERO);
        // Component, root and the int 0 again. An Integer slot cannot fit a View or binding
        // parameter, so only a constructor with an int or Integer third parameter matches.
        specs.put(R.layout.dialog_weight_seekbar, "dialog_weight_seekbar", "DialogWeightSeekbarBindingImpl",
                COMPONENT, ROOT, ZERO);
        // 9 parameters: two back and previous icons, iv_women_regard, rl_about_title,
        // toolbar_title and two cycle text views.
        specs.put(R.layout.fragment_about_physiological_cycle, "fragment_about_physiological_cycle", "FragmentAboutPhysiologicalCycleBindingImpl",
                COMPONENT, ROOT, R.id.iv_menstrual_cycle_back, R.id.iv_menstrual_cycle_previous, R.id.iv_women_regard, R.id.rl_about_title, R.id.toolbar_title, R.id.tv_menstrual_cycle, R.id.tv_menstrual_cycle_prompt);
        // 13 parameters: the *_last icons and titles, rl_cycle_last, two rl rows, sv_cycle,
        // toolbar_last_title, two text views and view_line.
        specs.put(R.layout.fragment_about_physiological_cycle_last, "fragment_about_physiological_cycle_last", "FragmentAboutPhysiologicalCycleLastBindingImpl",
                COMPONENT, ROOT, R.id.iv_menstrual_cycle_last_back, R.id.iv_menstrual_cycle_previous_last, R.id.iv_women_regard_last, R.id.rl_cycle_last, R.id.rl_physiological_menstrual_title, R.id.rl_wv_two, R.id.sv_cycle, R.id.toolbar_last_title, R.id.tv_menstrual_cycle_last, R.id.tv_menstrual_cycle_prompt_last, R.id.view_line);
        // 10 parameters: four views, the welcome_progress include under e (built from its put9
        // entry), then the three wheel views wv_one, wv_three and wv_two.
        specs.put(R.layout.fragment_birthday, "fragment_birthday", "FragmentBirthdayBindingImpl",
                COMPONENT, ROOT, R.id.iv_icon, R.id.iv_next, R.id.iv_previous, R.id.tv_profile_birthday, INCLUDE, R.id.e, R.layout.welcome_progress, R.id.wv_one, R.id.wv_three, R.id.wv_two);
        // 24 parameters: the measure button, card, dsv_day, the chart, line_1, line_2, line_3 and
        // line_5, the details row, the progress bar, the recycler view, and eleven
        // tv_blood_glucose_* texts.
        specs.put(R.layout.fragment_blood_glucose_deatail_day, "fragment_blood_glucose_deatail_day", "FragmentBloodGlucoseDeatailDayBindingImpl",
                COMPONENT, ROOT, R.id.btn_measure_blood_glucose_day, R.id.cv_blood_glucose_details, R.id.dsv_day, R.id.lc_blood_glucose, R.id.line_1, R.id.line_2, R.id.line_3, R.id.line_5, R.id.ll_blood_glucose_details, R.id.lpb_blood_glucose, R.id.rv_blood_glucose, R.id.tv_blood_glucose_1, R.id.tv_blood_glucose_4, R.id.tv_blood_glucose_5, R.id.tv_blood_glucose_6, R.id.tv_blood_glucose_avg, R.id.tv_blood_glucose_avg_title, R.id.tv_blood_glucose_bpm1, R.id.tv_blood_glucose_bpm3, R.id.tv_blood_glucose_end, R.id.tv_blood_glucose_highest, R.id.tv_blood_glucose_level);
        // 16 parameters. The two NONE tokens pass null as the fourth and fifth arguments, which in
        // the week entry are the measure button and the details card; those binding fields stay
        // null for this layout.
        specs.put(R.layout.fragment_blood_glucose_deatail_month, "fragment_blood_glucose_deatail_month", "FragmentBloodGlucoseDeatailMonthBindingImpl",
                COMPONENT, ROOT, R.id.bc_blood_glucose_month_detail, NONE, NONE, R.id.dsv_month, R.id.line_1, R.id.line_2, R.id.line_3, R.id.ll_blood_glucose_details, R.id.tv_blood_glucose_1, R.id.tv_blood_glucose_5, R.id.tv_blood_glucose_6, R.id.tv_blood_glucose_avg, R.id.tv_blood_glucose_avg_title, R.id.tv_blood_glucose_bpm1);
    }

    private static void put6(BindingSpecs specs) {
        // 16 parameters, with the same shape as the month entry but with real views in the fourth
        // and fifth slots: btn_measure_blood_glucose_week and cv_blood_glucose_details.
        specs.put(R.layout.fragment_blood_glucose_deatail_week, "fragment_blood_glucose_deatail_week", "FragmentBloodGlucoseDeatailWeekBindingImpl",
                COMPONENT, ROOT, R.id.bc_blood_glucose_week_detail, R.id.btn_measure_blood_glucose_week, R.id.cv_blood_glucose_details, R.id.dsv_week, R.id.line_1, R.id.line_2, R.id.line_3, R.id.ll_blood_glucose_details, R.id.tv_blood_glucose_1, R.id.tv_blood_glucose_5, R.id.tv_blood_glucose_6, R.id.tv_blood_glucose_avg, R.id.tv_blood_glucose_avg_title, R.id.tv_blood_glucose_bpm1);
        // 31 parameters: level bar, chart card, day_time_view, the measure row, punctate_chart,
        // rl_hr_details_title2, then axis, help, more, title, latest, max, min and selection text
        // views, view_header_bg and three view_line* dividers.
        specs.put(R.layout.fragment_bo_deatail_day, "fragment_bo_deatail_day", "FragmentBoDeatailDayBindingImpl",
                COMPONENT, ROOT, R.id.bo_level_bar, R.id.cv_bo_chart, R.id.day_time_view, R.id.ll_bo_measure, R.id.punctate_chart, R.id.rl_hr_details_title2, R.id.tv_avg_value, R.id.tv_axis_end, R.id.tv_axis_middle, R.id.tv_axis_start, R.id.tv_bo_help, R.id.tv_bo_more, R.id.tv_bo_title, R.id.tv_chart_title, R.id.tv_chart_unit, R.id.tv_latest_label, R.id.tv_latest_level, R.id.tv_latest_unit, R.id.tv_latest_value, R.id.tv_max_label, R.id.tv_max_value, R.id.tv_min_label, R.id.tv_min_value, R.id.tv_select_time, R.id.tv_select_value, R.id.view_header_bg, R.id.view_line1, R.id.view_line2, R.id.view_line3);
        // 24 parameters: a to t, tv_bo_date and tv_bo_value.
        specs.put(R.layout.fragment_bo_deatail_month, "fragment_bo_deatail_month", "FragmentBoDeatailMonthBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.tv_bo_date, R.id.tv_bo_value);
        // 24 parameters: chart_view, cv_view, two time arrows, m_lin_time, m_time_zone_tv,
        // rl_hr_details_title2, top_background, then 16 title, selection and week unit text views.
        specs.put(R.layout.fragment_bo_deatail_week, "fragment_bo_deatail_week", "FragmentBoDeatailWeekBindingImpl",
                COMPONENT, ROOT, R.id.chart_view, R.id.cv_view, R.id.iv_time_left, R.id.iv_time_right, R.id.m_lin_time, R.id.m_time_zone_tv, R.id.rl_hr_details_title2, R.id.top_background, R.id.tv_graph_title, R.id.tv_month_title, R.id.tv_select_date, R.id.tv_select_hr, R.id.tv_select_time, R.id.tv_select_title, R.id.tv_select_value, R.id.tv_week_average_hr_title, R.id.tv_week_average_hr_unit, R.id.tv_week_detail_title, R.id.tv_week_low_hr_title, R.id.tv_week_low_hr_unit, R.id.tv_week_today_hr_title, R.id.tv_week_today_hr_unit);
        // 8 parameters: day, day_layout, the chart, tv_back and two white_layout_* views.
        specs.put(R.layout.fragment_body_composition_deatail_day, "fragment_body_composition_deatail_day", "FragmentBodyCompositionDeatailDayBindingImpl",
                COMPONENT, ROOT, R.id.day, R.id.day_layout, R.id.lc_body_composition_day, R.id.tv_back, R.id.white_layout_day, R.id.white_layout_week);
        // 10 parameters: b, bg_fl_content, cl_title, the month chart, the current date, two
        // navigation texts and tv_unit_one.
        specs.put(R.layout.fragment_body_composition_deatail_month, "fragment_body_composition_deatail_month", "FragmentBodyCompositionDeatailMonthBindingImpl",
                COMPONENT, ROOT, R.id.b, R.id.bg_fl_content, R.id.cl_title, R.id.lc_body_composition_month, R.id.tv_current_date, R.id.tv_next_click_next, R.id.tv_next_click_previous, R.id.tv_unit_one);
        // 6 parameters: axis_right, description, legend and x_axis.
        specs.put(R.layout.fragment_body_composition_deatail_month_lc_body_composition_month, "fragment_body_composition_deatail_month_lc_body_composition_month", "FragmentBodyCompositionDeatailMonthLcBodyCompositionMonthBindingImpl",
                COMPONENT, ROOT, R.id.axis_right, R.id.description, R.id.legend, R.id.x_axis);
        // 9 parameters: layout_card, two cell layouts, the week chart, tv_unit, view_background
        // and week_date_view.
        specs.put(R.layout.fragment_body_composition_deatail_week, "fragment_body_composition_deatail_week", "FragmentBodyCompositionDeatailWeekBindingImpl",
                COMPONENT, ROOT, R.id.layout_card, R.id.layout_first_cell, R.id.layout_second_cell, R.id.lc_body_composition_week, R.id.tv_unit, R.id.view_background, R.id.week_date_view);
        // About forty slots: the chart, card, day picker and header, index and measure buttons,
        // level views, diastolic and systolic average, max and min, fifteen tv_label* views, and
        // the selection and title texts. tv_bp_time and tv_bp_value come last.
        specs.put(R.layout.fragment_bp_deatail_day, "fragment_bp_deatail_day", "FragmentBpDeatailDayBindingImpl",
                COMPONENT, ROOT, R.id.bp_chart, R.id.card_view, R.id.day_picker, R.id.header_background, R.id.index_button, R.id.level_indicator, R.id.measure_button, R.id.recycler_view, R.id.rl_hr_details_title2, R.id.tv_dbp_average, R.id.tv_dbp_max, R.id.tv_dbp_min, R.id.tv_heading, R.id.tv_index_link, R.id.tv_label1, R.id.tv_label10, R.id.tv_label11, R.id.tv_label12, R.id.tv_label13, R.id.tv_label14, R.id.tv_label15, R.id.tv_label2, R.id.tv_label3, R.id.tv_label4, R.id.tv_label5, R.id.tv_label6, R.id.tv_label7, R.id.tv_label8, R.id.tv_label9, R.id.tv_latest_value, R.id.tv_level, R.id.tv_sbp_average, R.id.tv_sbp_max, R.id.tv_sbp_min, R.id.tv_selected_time, R.id.tv_selected_value, R.id.tv_subtitle, R.id.tv_title, R.id.tv_bp_time, R.id.tv_bp_value);
        // About thirty slots: the chart, two nav buttons, the card, date_switch_view,
        // rl_hr_details_title2, then value, title and unit triples for average, high and low
        // diastolic and systolic pressure, and the selection and summary texts.
        specs.put(R.layout.fragment_bp_deatail_month, "fragment_bp_deatail_month", "FragmentBpDeatailMonthBindingImpl",
                COMPONENT, ROOT, R.id.bp_chart, R.id.btn_nav_left, R.id.btn_nav_right, R.id.card_bp_month, R.id.date_switch_view, R.id.rl_hr_details_title2, R.id.tv_avg_dbp, R.id.tv_avg_dbp_title, R.id.tv_avg_dbp_unit, R.id.tv_avg_sbp, R.id.tv_avg_sbp_title, R.id.tv_avg_sbp_unit, R.id.tv_high_dbp, R.id.tv_high_dbp_title, R.id.tv_high_dbp_unit, R.id.tv_high_sbp, R.id.tv_high_sbp_title, R.id.tv_high_sbp_unit, R.id.tv_low_dbp, R.id.tv_low_dbp_title, R.id.tv_low_dbp_unit, R.id.tv_low_sbp, R.id.tv_low_sbp_title, R.id.tv_low_sbp_unit, R.id.tv_selected_time, R.id.tv_selected_unit, R.id.tv_selected_value, R.id.tv_summary_hint, R.id.tv_summary_title, R.id.view_header_bg);
        // About thirty slots: R.id.data, seven iv_week_chart_* marks, three layout rows,
        // rl_content_bg, detail rows, rl_hr_details_title2, nine rl_week_chart_* rows, the
        // separator and detail texts, and week_chart last.
        specs.put(R.layout.fragment_bp_deatail_week, "fragment_bp_deatail_week", "FragmentBpDeatailWeekBindingImpl",
                COMPONENT, ROOT, R.id.data, R.id.iv_week_chart_heg_bp_blow, R.id.iv_week_chart_heg_dbp_blow, R.id.iv_week_chart_high_bp_blow, R.id.iv_week_chart_high_dbp_blow, R.id.iv_week_chart_high_hr_blow, R.id.iv_week_chart_low_dbp_blow, R.id.iv_week_chart_low_dbp_blow2, R.id.layout_hr, R.id.layout_hr_details_title, R.id.layout_hr_details_title2, R.id.rl_content_bg, R.id.rl_detail_data_title, R.id.rl_detail_data_unit, R.id.rl_hr_details_title2, R.id.rl_week_chart_heg_bp_behind, R.id.rl_week_chart_heg_dbp_behind, R.id.rl_week_chart_high_bp_behind, R.id.rl_week_chart_high_dbp_behind, R.id.rl_week_chart_high_hr_behind, R.id.rl_week_chart_low_dbp_behind, R.id.rl_week_chart_low_dbp_behind2, R.id.rl_week_chart_low_sbp_behind, R.id.rl_week_chart_low_sbp_blow, R.id.tv_blood_separator, R.id.tv_detail_time, R.id.tv_detail_time_unit, R.id.tv_diastolic_blood, R.id.tv_hypotensive, R.id.week_chart);
        // About forty slots mixing letter ids (A, h, i, j, r, s, t, u, v, x, y) with the breathing
        // views: the heart card, hr to hr4, measured_time, mv_breath, rhr and its unit and value,
        // stats, time and the tv_* average, breath rate, highest, lowest and measure texts.
        specs.put(R.layout.fragment_breathing_details_day, "fragment_breathing_details_day", "FragmentBreathingDetailsDayBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.card_view_heart, R.id.h, R.id.hr, R.id.hr1, R.id.hr2, R.id.hr3, R.id.hr4, R.id.i, R.id.j, R.id.measured_time, R.id.mv_breath, R.id.r, R.id.rhr, R.id.rhr_unit, R.id.rhr_value, R.id.s, R.id.stats, R.id.t, R.id.time, R.id.tv_average, R.id.tv_average_title, R.id.tv_average_unit, R.id.tv_average_value, R.id.tv_breath_rate_status, R.id.tv_breath_rate_time, R.id.tv_breath_rate_value, R.id.tv_highest, R.id.tv_historical_data, R.id.tv_info, R.id.tv_lowest, R.id.tv_lowest_unit, R.id.tv_lowest_value, R.id.tv_measure, R.id.u, R.id.v, R.id.x, R.id.y);
        // 22 parameters: card_view_heart, hr, hr1 to hr3, measured_time1, mv_breath, the rhr
        // views, stats, time and the average, highest, historical, lowest and measure text views.
        specs.put(R.layout.fragment_breathing_details_month, "fragment_breathing_details_month", "FragmentBreathingDetailsMonthBindingImpl",
                COMPONENT, ROOT, R.id.card_view_heart, R.id.hr, R.id.hr1, R.id.hr2, R.id.hr3, R.id.measured_time1, R.id.mv_breath, R.id.rhr, R.id.rhr_unit, R.id.rhr_value, R.id.stats, R.id.time, R.id.tv_average, R.id.tv_average_title, R.id.tv_average_value, R.id.tv_highest, R.id.tv_historical_data, R.id.tv_lowest, R.id.tv_lowest_value, R.id.tv_measure);
        // About thirty slots: chart_view, rl_hr_details_title2, the avg, max and min values, the
        // selection texts, view_calendar_panel, the whole-day layout, three divide_line* views and
        // the breathing-rate and whole-day result texts.
        specs.put(R.layout.fragment_breathing_details_week, "fragment_breathing_details_week", "FragmentBreathingDetailsWeekBindingImpl",
                COMPONENT, ROOT, R.id.chart_view, R.id.rl_hr_details_title2, R.id.tv_avg_value, R.id.tv_max_value, R.id.tv_min_value, R.id.tv_selected_date, R.id.tv_selected_range, R.id.view_calendar_panel, R.id.whole_day_wear_results_view_layout, R.id.divide_line1, R.id.divide_line2, R.id.divide_line3, R.id.tv_average_breathing_rate_data, R.id.tv_average_breathing_rate_title, R.id.tv_average_breathing_rate_unit, R.id.tv_breathing_rate_range, R.id.tv_breathing_rate_sum, R.id.tv_wear_results_title, R.id.tv_week_whole_average_breathing_rate_unit, R.id.tv_week_whole_average_breathing_rate_value, R.id.tv_week_whole_highest_unit, R.id.tv_week_whole_highest_value, R.id.tv_week_whole_lowest_unit, R.id.tv_week_whole_lowest_value, R.id.tv_wheather_result, R.id.tv_whole_day_wear_result, R.id.tv_whole_day_wear_result_arrow);
        // 7 parameters with two includes of different layouts: fragment_calorices_b under b and
        // welcome_progress under d. a, c and e are searched outside both.
        specs.put(R.layout.fragment_calorices, "fragment_calorices", "FragmentCaloricesBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.b, R.layout.fragment_calorices_b, R.id.c, INCLUDE, R.id.d, R.layout.welcome_progress, R.id.e);
        // 4 parameters: a and b. This fills fragment_calorices' b slot.
        specs.put(R.layout.fragment_calorices_b, "fragment_calorices_b", "FragmentCaloricesBBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b);
        // About thirty slots: bc_calories_detail, the bottom, calendar, target and content views,
        // height, two image views, root_layout, a placeholder, top_view, then the goal,
        // proportion, time, day, week and month calorie text views.
        specs.put(R.layout.fragment_calories_deatail_day, "fragment_calories_deatail_day", "FragmentCaloriesDeatailDayBindingImpl",
                COMPONENT, ROOT, R.id.bc_calories_detail, R.id.bottom_view, R.id.calendar_panel_view, R.id.cons_target, R.id.cons_week_calories, R.id.content_view, R.id.height, R.id.image_view2, R.id.image_view99, R.id.root_layout, R.id.running_calories_placeholder, R.id.top_view, R.id.tv_calorie_goal, R.id.tv_calories_proportion, R.id.tv_calories_time, R.id.tv_calories_value, R.id.tv_goal_percent, R.id.tv_kilocalories_day, R.id.tv_kilocalories_month, R.id.tv_kilocalories_week, R.id.tv_rising_star_day, R.id.tv_running_calories_day, R.id.tv_selected_calories, R.id.tv_selected_time, R.id.tv_total_calories, R.id.tv_total_calories_day, R.id.tv_total_calories_month, R.id.tv_total_calories_value, R.id.tv_total_calories_week, R.id.tv_walking_calories_day, R.id.tv_walking_proportion);
        // 27 parameters: a, b, bottom_view, c, content_view, d to h, height, i to r, root_layout,
        // s, t and top_view.
        specs.put(R.layout.fragment_calories_deatail_month, "fragment_calories_deatail_month", "FragmentCaloriesDeatailMonthBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.bottom_view, R.id.c, R.id.content_view, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.height, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.root_layout, R.id.s, R.id.t, R.id.top_view);
        // About twenty-five slots: the week chart and its background, bottom, content and height
        // views, average, latest and limit layouts, the title row, root_layout, top_view, then
        // average, total and latest values with their titles and units, and week_time_view.
        specs.put(R.layout.fragment_calories_deatail_week, "fragment_calories_deatail_week", "FragmentCaloriesDeatailWeekBindingImpl",
                COMPONENT, ROOT, R.id.bc_calories_week_detail, R.id.bottom_view, R.id.chart_background, R.id.content_view, R.id.height, R.id.layout_average, R.id.layout_latest, R.id.layout_limit_smart, R.id.layout_title, R.id.root_layout, R.id.top_view, R.id.tv_avg_calories, R.id.tv_avg_calories_smart, R.id.tv_avg_title, R.id.tv_avg_unit, R.id.tv_calories_title, R.id.tv_date_range, R.id.tv_latest_calories, R.id.tv_latest_date, R.id.tv_latest_title, R.id.tv_total_calories, R.id.tv_total_calories_smart, R.id.tv_total_title, R.id.tv_total_unit, R.id.week_time_view);
        // 15 parameters: two avatars, three tabs, header and nav backgrounds, rv_tasks,
        // task_date_view, then no_task_layout, task_layout, task_progress and coin_progress.
        specs.put(R.layout.fragment_child_task, "fragment_child_task", "FragmentChildTaskBindingImpl",
                COMPONENT, ROOT, R.id.custom_avatar, R.id.default_avatar, R.id.first_tab, R.id.header_background, R.id.nav_background, R.id.rv_tasks, R.id.second_tab, R.id.task_date_view, R.id.third_tab, R.id.no_task_layout, R.id.task_layout, R.id.task_progress, R.id.coin_progress);
        // 21 parameters with no include: the dial layouts and action select, top bar, recycler
        // views, refresh header and layout, rl_* rows, toolbar_layout, two titles,
        // iv_custom_background, layout_dial_menu and title_bar.
        specs.put(R.layout.fragment_clock_face, "fragment_clock_face", "FragmentClockFaceBindingImpl",
                COMPONENT, ROOT, R.id.custom_dial_layout, R.id.iv_back, R.id.layout_action_select, R.id.layout_custom_dial, R.id.layout_refresh_dial, R.id.layout_top_bar, R.id.recycler_view, R.id.refresh_header, R.id.refresh_layout, R.id.rl_down_la, R.id.rl_rv_top, R.id.rl_top_sub, R.id.rv_dial, R.id.toolbar_layout, R.id.tv_title, R.id.tv_top_title, R.id.iv_custom_background, R.id.layout_dial_menu, R.id.title_bar);
        // 9 parameters: a to f, then the welcome_progress include under g.
        specs.put(R.layout.fragment_connect_device, "fragment_connect_device", "FragmentConnectDeviceBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, INCLUDE, R.id.g, R.layout.welcome_progress);
        // 5 parameters: a, b and c.
        specs.put(R.layout.fragment_connect_success, "fragment_connect_success", "FragmentConnectSuccessBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c);
        // 10 parameters: a, b, the toolbar include under c, then d to h.
        specs.put(R.layout.fragment_dial_container, "fragment_dial_container", "FragmentDialContainerBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, INCLUDE, R.id.c, R.layout.toolbar_common, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h);
        // 21 parameters: a to g, j, the toolbar include under k, l to s, u and v.
        specs.put(R.layout.fragment_dial_design_element_direction, "fragment_dial_design_element_direction", "FragmentDialDesignElementDirectionBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.j, INCLUDE, R.id.k, R.layout.toolbar_common, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.u, R.id.v);
        // 3 parameters, with item_recycler as the only view.
        specs.put(R.layout.fragment_dial_design_element_select, "fragment_dial_design_element_select", "FragmentDialDesignElementSelectBindingImpl",
                COMPONENT, ROOT, R.id.item_recycler);
        // 13 parameters with three toolbar_common includes, under b, title_bar and toolbar. Roots
        // are collected in that order and each found root is skipped while the next is searched,
        // so the three slots get three different bindings whenever the layout has three distinct
        // roots.
        specs.put(R.layout.fragment_dial_design_scale, "fragment_dial_design_scale", "FragmentDialDesignScaleBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.b, R.layout.toolbar_common, R.id.bg_view, R.id.c, R.id.d, R.id.layout_bg, R.id.rv_color, R.id.rv_number, R.id.rv_scale, INCLUDE, R.id.title_bar, R.layout.toolbar_common, INCLUDE, R.id.toolbar, R.layout.toolbar_common);
        // 6 parameters: album_layout, bg_view, net_wallpaper_layout and the toolbar include under
        // title_bar.
        specs.put(R.layout.fragment_dial_design_walpaper, "fragment_dial_design_walpaper", "FragmentDialDesignWalpaperBindingImpl",
                COMPONENT, ROOT, R.id.album_layout, R.id.bg_view, R.id.net_wallpaper_layout, INCLUDE, R.id.title_bar, R.layout.toolbar_common);
        // 9 parameters: a to d, the welcome_progress include under e, then f and g.
        specs.put(R.layout.fragment_distance, "fragment_distance", "FragmentDistanceBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, INCLUDE, R.id.e, R.layout.welcome_progress, R.id.f, R.id.g);
        // About thirty-five slots: letter ids (b to t, without a, h and q) mixed with
        // bc_distance_detail, the bottom, content, root, top and height views, and distance, goal,
        // selection, summary, time-range and total text views with their units.
        specs.put(R.layout.fragment_distance_deatail_day, "fragment_distance_deatail_day", "FragmentDistanceDeatailDayBindingImpl",
                COMPONENT, ROOT, R.id.b, R.id.bc_distance_detail, R.id.bottom_view, R.id.c, R.id.content_view, R.id.d, R.id.e, R.id.f, R.id.g, R.id.height, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.r, R.id.root_layout, R.id.s, R.id.t, R.id.top_view, R.id.tv_distance, R.id.tv_goal_distance, R.id.tv_goal_percent, R.id.tv_goal_unit, R.id.tv_selected_distance, R.id.tv_selected_time, R.id.tv_selected_unit, R.id.tv_summary_distance, R.id.tv_summary_unit, R.id.tv_time_range, R.id.tv_total_distance, R.id.tv_total_unit);
        // 24 parameters: the month chart, card, dsv_month, two lines, six ll and rl rows, then
        // twelve distance text and unit views.
        specs.put(R.layout.fragment_distance_deatail_month, "fragment_distance_deatail_month", "FragmentDistanceDeatailMonthBindingImpl",
                COMPONENT, ROOT, R.id.bc_distance_month_detail, R.id.cv_hreat_details, R.id.dsv_month, R.id.line_2, R.id.line_5, R.id.ll_avg_limit_distance, R.id.ll_choose_distance, R.id.ll_display_month, R.id.ll_goal_limit_distance, R.id.ll_hr_details, R.id.rl_limit_distance, R.id.tv_avg_limit_distance, R.id.tv_choose_distance, R.id.tv_choose_time, R.id.tv_distance, R.id.tv_distance_5, R.id.tv_distance_6, R.id.tv_distance_avg, R.id.tv_distance_bpm1, R.id.tv_distance_bpm3, R.id.tv_distance_limit_avg_unit, R.id.tv_distance_limit_unit);
        // 24 parameters, with the same shape as the month entry. NONE passes null as the fifth
        // argument, where the month entry passes dsv_month, and ll_distance_weeks takes the slot
        // of ll_display_month.
        specs.put(R.layout.fragment_distance_deatail_week, "fragment_distance_deatail_week", "FragmentDistanceDeatailWeekBindingImpl",
                COMPONENT, ROOT, R.id.bc_distance_week_detail, R.id.cv_hreat_details, NONE, R.id.line_2, R.id.line_5, R.id.ll_avg_limit_distance, R.id.ll_choose_distance, R.id.ll_distance_weeks, R.id.ll_goal_limit_distance, R.id.ll_hr_details, R.id.rl_limit_distance, R.id.tv_avg_limit_distance, R.id.tv_choose_distance, R.id.tv_choose_time, R.id.tv_distance, R.id.tv_distance_5, R.id.tv_distance_6, R.id.tv_distance_avg, R.id.tv_distance_bpm1, R.id.tv_distance_bpm3, R.id.tv_distance_limit_avg_unit, R.id.tv_distance_limit_unit);
        // 31 parameters. NONE tokens pass null as arguments 4, 10 and 16, leaving those fields
        // null, between btn_measure_emo, the four lines, iv_emo_medium, iv_emo_slight, the chart
        // and bar, rl_hr_details_title and the tv_emo_* texts.
        specs.put(R.layout.fragment_emotion_details_day, "fragment_emotion_details_day", "FragmentEmotionDetailsDayBindingImpl",
                COMPONENT, ROOT, R.id.btn_measure_emo, NONE, R.id.line_1, R.id.line_2, R.id.line_3, R.id.line_4, R.id.iv_emo_medium, NONE, R.id.iv_emo_slight, R.id.ll_emo_details, R.id.lpb_emo_bar, R.id.my_chart_view, R.id.rl_hr_details_title, NONE, R.id.tv_avg, R.id.tv_choose_emo, R.id.tv_choose_time, R.id.tv_emo_1, R.id.tv_emo_2, R.id.tv_emo_3, R.id.tv_emo_avg, R.id.tv_emo_end, R.id.tv_emo_level, R.id.tv_emo_max, R.id.tv_emo_medium_chart, R.id.tv_emo_min, R.id.tv_emo_more_data, R.id.tv_emo_nomal_chart, R.id.tv_emo_result);
        // 23 parameters. Only argument 3 is null; iv_emo_nomal and rl_hr_details_title2 are passed
        // as arguments 8 and 13.
        specs.put(R.layout.fragment_emotion_details_month, "fragment_emotion_details_month", "FragmentEmotionDetailsMonthBindingImpl",
                COMPONENT, ROOT, NONE, R.id.line_1, R.id.line_2, R.id.line_3, R.id.iv_emo_medium, R.id.iv_emo_nomal, R.id.iv_emo_slight, R.id.ll_emo_details, R.id.my_chart_view, R.id.rl_hr_details_title, R.id.rl_hr_details_title2, R.id.tv_avg, R.id.tv_choose_emo, R.id.tv_choose_time, R.id.tv_emo_1, R.id.tv_emo_2, R.id.tv_emo_3, R.id.tv_emo_avg, R.id.tv_emo_max, R.id.tv_emo_medium_chart, R.id.tv_emo_min);
        // 23 parameters, with the same shape as the month entry. NONE passes null as arguments 3,
        // 8 and 13, the slots where the month entry puts null, iv_emo_nomal and
        // rl_hr_details_title2.
        specs.put(R.layout.fragment_emotion_details_week, "fragment_emotion_details_week", "FragmentEmotionDetailsWeekBindingImpl",
                COMPONENT, ROOT, NONE, R.id.line_1, R.id.line_2, R.id.line_3, R.id.iv_emo_medium, NONE, R.id.iv_emo_slight, R.id.ll_emo_details, R.id.my_chart_view, R.id.rl_hr_details_title, NONE, R.id.tv_avg, R.id.tv_choose_emo, R.id.tv_choose_time, R.id.tv_emo_1, R.id.tv_emo_2, R.id.tv_emo_3, R.id.tv_emo_avg, R.id.tv_emo_max, R.id.tv_emo_medium_chart, R.id.tv_emo_min);
        // 51 parameters, six of them null through NONE: arguments 3, 12, 27, 34, 40 and 45. The
        // month and week entries list dsv_day, pie_chart and four tv_fatigue_*_bar views, and this
        // entry has none of those ids. The remaining slots are the lines, charts and fatigue text
        // views.
        specs.put(R.layout.fragment_fatigue_details_day, "fragment_fatigue_details_day", "FragmentFatigueDetailsDayBindingImpl",
                COMPONENT, ROOT, NONE, R.id.line_1, R.id.line_2, R.id.line_3, R.id.line_4, R.id.line_5, R.id.ll_fatigue_details, R.id.lpb_fatigue_bar, R.id.my_chart_view, NONE, R.id.iv_fatigue_medium, R.id.tv_avg, R.id.tv_choose_fatigue, R.id.tv_choose_time, R.id.tv_fatigue_1, R.id.tv_fatigue_2, R.id.tv_fatigue_3, R.id.tv_fatigue_analysis, R.id.tv_fatigue_avg, R.id.tv_fatigue_end, R.id.tv_fatigue_level, R.id.tv_fatigue_max, R.id.tv_fatigue_medium_1, R.id.tv_fatigue_medium_2, NONE, R.id.tv_fatigue_medium_chart, R.id.tv_fatigue_medium_percent, R.id.tv_fatigue_min, R.id.tv_fatigue_more_data, R.id.tv_fatigue_nomal_1, R.id.tv_fatigue_nomal_2, NONE, R.id.tv_fatigue_nomal_chart, R.id.tv_fatigue_nomal_percent, R.id.tv_fatigue_result, R.id.tv_fatigue_severe_1, R.id.tv_fatigue_severe_2, NONE, R.id.tv_fatigue_severe_chart, R.id.tv_fatigue_severe_percent, R.id.tv_fatigue_slight_1, R.id.tv_fatigue_slight_2, NONE, R.id.tv_fatigue_slight_chart, R.id.tv_fatigue_slight_percent, R.id.tv_home_fatigue, R.id.tv_level, R.id.tv_more_data, R.id.tv_range);
        // 44 parameters: dsv_day, line_1 to line_3 and line_5, the details row, chart, pie_chart,
        // iv_fatigue_medium, then the fatigue text views, each level (medium, nomal, severe,
        // slight) with _1, _2, _bar, _chart and _percent, and tv_home_fatigue and tv_range last.
        specs.put(R.layout.fragment_fatigue_details_month, "fragment_fatigue_details_month", "FragmentFatigueDetailsMonthBindingImpl",
                COMPONENT, ROOT, R.id.dsv_day, R.id.line_1, R.id.line_2, R.id.line_3, R.id.line_5, R.id.ll_fatigue_details, R.id.my_chart_view, R.id.pie_chart, R.id.iv_fatigue_medium, R.id.tv_avg, R.id.tv_choose_fatigue, R.id.tv_choose_time, R.id.tv_fatigue_1, R.id.tv_fatigue_2, R.id.tv_fatigue_3, R.id.tv_fatigue_analysis, R.id.tv_fatigue_avg, R.id.tv_fatigue_max, R.id.tv_fatigue_medium_1, R.id.tv_fatigue_medium_2, R.id.tv_fatigue_medium_bar, R.id.tv_fatigue_medium_chart, R.id.tv_fatigue_medium_percent, R.id.tv_fatigue_min, R.id.tv_fatigue_more_data, R.id.tv_fatigue_nomal_1, R.id.tv_fatigue_nomal_2, R.id.tv_fatigue_nomal_bar, R.id.tv_fatigue_nomal_chart, R.id.tv_fatigue_nomal_percent, R.id.tv_fatigue_severe_1, R.id.tv_fatigue_severe_2, R.id.tv_fatigue_severe_bar, R.id.tv_fatigue_severe_chart, R.id.tv_fatigue_severe_percent, R.id.tv_fatigue_slight_1, R.id.tv_fatigue_slight_2, R.id.tv_fatigue_slight_bar, R.id.tv_fatigue_slight_chart, R.id.tv_fatigue_slight_percent, R.id.tv_home_fatigue, R.id.tv_range);
        // The token list is identical to fragment_fatigue_details_month, giving 44 parameters;
        // only the layout id, name and class differ.
        specs.put(R.layout.fragment_fatigue_details_week, "fragment_fatigue_details_week", "FragmentFatigueDetailsWeekBindingImpl",
                COMPONENT, ROOT, R.id.dsv_day, R.id.line_1, R.id.line_2, R.id.line_3, R.id.line_5, R.id.ll_fatigue_details, R.id.my_chart_view, R.id.pie_chart, R.id.iv_fatigue_medium, R.id.tv_avg, R.id.tv_choose_fatigue, R.id.tv_choose_time, R.id.tv_fatigue_1, R.id.tv_fatigue_2, R.id.tv_fatigue_3, R.id.tv_fatigue_analysis, R.id.tv_fatigue_avg, R.id.tv_fatigue_max, R.id.tv_fatigue_medium_1, R.id.tv_fatigue_medium_2, R.id.tv_fatigue_medium_bar, R.id.tv_fatigue_medium_chart, R.id.tv_fatigue_medium_percent, R.id.tv_fatigue_min, R.id.tv_fatigue_more_data, R.id.tv_fatigue_nomal_1, R.id.tv_fatigue_nomal_2, R.id.tv_fatigue_nomal_bar, R.id.tv_fatigue_nomal_chart, R.id.tv_fatigue_nomal_percent, R.id.tv_fatigue_severe_1, R.id.tv_fatigue_severe_2, R.id.tv_fatigue_severe_bar, R.id.tv_fatigue_severe_chart, R.id.tv_fatigue_severe_percent, R.id.tv_fatigue_slight_1, R.id.tv_fatigue_slight_2, R.id.tv_fatigue_slight_bar, R.id.tv_fatigue_slight_chart, R.id.tv_fatigue_slight_percent, R.id.tv_home_fatigue, R.id.tv_range);
        // 9 parameters: frame, the female and male icons, next and previous icons, the title, then
        // the welcome_progress include under g.
        specs.put(R.layout.fragment_gender, "fragment_gender", "FragmentGenderBindingImpl",
                COMPONENT, ROOT, R.id.frame, R.id.iv_female, R.id.iv_mail, R.id.iv_next, R.id.iv_previous, R.id.tv_welcome_usergender_title, INCLUDE, R.id.g, R.layout.welcome_progress);
        // Root first, then component: 2 parameters, so a (View, DataBindingComponent) constructor
        // is required.
        specs.put(R.layout.fragment_goal, "fragment_goal", "FragmentGoalBindingImpl",
                ROOT, COMPONENT);
    }

    private static void put7(BindingSpecs specs) {
        // 8 parameters: a to e, then the welcome_progress include under f.
        specs.put(R.layout.fragment_goals, "fragment_goals", "FragmentGoalsBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, INCLUDE, R.id.f, R.layout.welcome_progress);
        // 8 parameters: a, the fragment_goals_sleep_b include under b, c, the welcome_progress
        // include under d, then e and f.
        specs.put(R.layout.fragment_goals_sleep, "fragment_goals_sleep", "FragmentGoalsSleepBindingImpl",
                COMPONENT, ROOT, R.id.a, INCLUDE, R.id.b, R.layout.fragment_goals_sleep_b, R.id.c, INCLUDE, R.id.d, R.layout.welcome_progress, R.id.e, R.id.f);
        // 4 parameters: a and b, for fragment_goals_sleep's b slot.
        specs.put(R.layout.fragment_goals_sleep_b, "fragment_goals_sleep_b", "FragmentGoalsSleepBBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b);
        // 8 parameters: a to d, the welcome_progress include under e, then f.
        specs.put(R.layout.fragment_goals_step, "fragment_goals_step", "FragmentGoalsStepBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, INCLUDE, R.id.e, R.layout.welcome_progress, R.id.f);
        // 11 parameters: seven views from date_view to refresh_layout, the toolbar include under
        // toolbar, and view_background.
        specs.put(R.layout.fragment_health, "fragment_health", "FragmentHealthBindingImpl",
                COMPONENT, ROOT, R.id.date_view, R.id.iv_back, R.id.iv_calendar, R.id.layout_content, R.id.layout_empty, R.id.recycler_view, R.id.refresh_layout, INCLUDE, R.id.toolbar, R.layout.toolbar_common, R.id.view_background);
        // 44 parameters: A to R, then a to i and l to z. Without j and k, the slot after i takes
        // l.
        specs.put(R.layout.fragment_heart_details_month, "fragment_heart_details_month", "FragmentHeartDetailsMonthBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.D, R.id.E, R.id.F, R.id.G, R.id.H, R.id.I, R.id.J, R.id.K, R.id.L, R.id.M, R.id.N, R.id.O, R.id.P, R.id.Q, R.id.R, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z);
        // 10 parameters: ll, the include under ll_progress_tip, then tv_next, two unit texts and
        // three height wheels.
        specs.put(R.layout.fragment_height, "fragment_height", "FragmentHeightBindingImpl",
                COMPONENT, ROOT, R.id.ll, INCLUDE, R.id.ll_progress_tip, R.layout.fragment_height_ll_progress_tip, R.id.tv_next, R.id.tv_unit, R.id.tv_unit_weight, R.id.wheel_view_height, R.id.wheel_view_height_decimal, R.id.wheel_view_height_unit);
        // 6 parameters: iv_p1 and three tv_page_* texts, for fragment_height's ll_progress_tip
        // slot.
        specs.put(R.layout.fragment_height_ll_progress_tip, "fragment_height_ll_progress_tip", "FragmentHeightLlProgressTipBindingImpl",
                COMPONENT, ROOT, R.id.iv_p1, R.id.tv_page_info, R.id.tv_page_set, R.id.tv_page_tip);
        // Built as FragmentLannoRiaDayBindingImpl. About forty slots: chart_view, three hrv_status
        // views, the measure icon and history buttons, four sub_divider* views, time_select, the
        // hrv average, max and min texts, the tvsub_* texts and view2.
        specs.put(R.layout.fragment_hrv_details_day, "fragment_hrv_details_day", "FragmentLannoRiaDayBindingImpl",
                COMPONENT, ROOT, R.id.chart_view, R.id.hrv_status, R.id.hrv_status_hint, R.id.hrv_status_indicator, R.id.iv_new_measure, R.id.month_history_btn, R.id.rl_hr_details_title2, R.id.sub_divider1, R.id.sub_divider2, R.id.sub_divider3, R.id.sub_divider4, R.id.time_select, R.id.today_history_btn, R.id.tv_average1, R.id.tv_average_hrv, R.id.tv_hrv_avg1, R.id.tv_hrv_avg_title, R.id.tv_hrv_num1, R.id.tv_hrv_num1_measure, R.id.tv_latest_hrv, R.id.tv_max_hrv1, R.id.tv_max_hrv, R.id.tv_max_time1, R.id.tv_measure1_day, R.id.tv_min_hrv1, R.id.tv_min_hrv, R.id.tv_min_time1, R.id.tv_select_time, R.id.tv_select_value, R.id.tvsub_avg_high1, R.id.tvsub_avg_low1, R.id.tvsub_avg_text1, R.id.tvsub_avg_value1, R.id.tvsub_hrvhighest1, R.id.tvsub_hrvlowest1, R.id.tvsub_measure1, R.id.tvsub_measure2, R.id.view2);
        // 22 parameters: date_selector, three dividers, header_background, info_button,
        // label_text1 to 8, measure_button, title_text and value_text1 to 4.
        specs.put(R.layout.fragment_hrv_details_month, "fragment_hrv_details_month", "FragmentLannoRiaMonthBindingImpl",
                COMPONENT, ROOT, R.id.date_selector, R.id.divider1, R.id.divider2, R.id.divider3, R.id.header_background, R.id.info_button, R.id.label_text1, R.id.label_text2, R.id.label_text3, R.id.label_text4, R.id.label_text5, R.id.label_text6, R.id.label_text7, R.id.label_text8, R.id.measure_button, R.id.title_text, R.id.value_text1, R.id.value_text2, R.id.value_text3, R.id.value_text4);
        // 29 parameters, with the month entry's views plus g, h, j, l, r, s and t placed between
        // them.
        specs.put(R.layout.fragment_hrv_details_week, "fragment_hrv_details_week", "FragmentLannoRiaWeekBindingImpl",
                COMPONENT, ROOT, R.id.date_selector, R.id.divider1, R.id.divider2, R.id.divider3, R.id.g, R.id.h, R.id.header_background, R.id.info_button, R.id.j, R.id.l, R.id.label_text1, R.id.label_text2, R.id.label_text3, R.id.label_text4, R.id.label_text5, R.id.label_text6, R.id.label_text7, R.id.label_text8, R.id.measure_button, R.id.r, R.id.s, R.id.t, R.id.title_text, R.id.value_text1, R.id.value_text2, R.id.value_text3, R.id.value_text4);
        // About forty slots for the home screen: banner and indicator layouts, date_select_view,
        // manager and share icons, blood oxygen, heart and step layouts, loading and refresh
        // views, progress_circle, sleep_chart, super_banner and the text views for sleep, heart,
        // oxygen, distance and steps.
        specs.put(R.layout.fragment_ic_mira_rio, "fragment_ic_mira_rio", "FragmentIcMiraRioBindingImpl",
                COMPONENT, ROOT, R.id.banner_layout, R.id.date_select_view, R.id.indicator_layout, R.id.iv_manager, R.id.iv_share, R.id.layout_bo, R.id.layout_content, R.id.layout_empty, R.id.layout_heart, R.id.layout_step, R.id.loading_layout, R.id.progress_circle, R.id.refresh_layout, R.id.rl_weekly, R.id.sleep_chart, R.id.super_banner, R.id.tv_awake_legend, R.id.tv_bo_state, R.id.tv_bo_time, R.id.tv_bo_value, R.id.tv_calorie, R.id.tv_conn, R.id.tv_deep_legend, R.id.tv_distance, R.id.tv_distance_unit, R.id.tv_heart_time, R.id.tv_heart_value, R.id.tv_heart_zone, R.id.tv_hours, R.id.tv_hours_unit, R.id.tv_light_legend, R.id.tv_minutes, R.id.tv_minutes_unit, R.id.tv_sleep_label, R.id.tv_step, R.id.tv_time_label, R.id.tv_title);
        // 30 parameters: a, b, bp_chart, c, g to s, rl_value_details_title2, text_des0 to 5,
        // text_unit2, text_unit5, tv_bp_time and tv_bp_value.
        specs.put(R.layout.fragment_limit_accumulation_day, "fragment_limit_accumulation_day", "FragmentLimitAccumulationDayBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.bp_chart, R.id.c, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.rl_value_details_title2, R.id.s, R.id.text_des0, R.id.text_des1, R.id.text_des2, R.id.text_des3, R.id.text_des4, R.id.text_des5, R.id.text_unit2, R.id.text_unit5, R.id.tv_bp_time, R.id.tv_bp_value);
        // 25 parameters: a, accumulation_view, e to p, rl_value_details_title2, tv_bp_time,
        // tv_bp_value, then diastolic and systolic average, max and min.
        specs.put(R.layout.fragment_limit_accumulation_month, "fragment_limit_accumulation_month", "FragmentLimitAccumulationMonthBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.accumulation_view, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.rl_value_details_title2, R.id.tv_bp_time, R.id.tv_bp_value, R.id.tv_dbp_average, R.id.tv_dbp_max, R.id.tv_dbp_min, R.id.tv_sbp_average, R.id.tv_sbp_max, R.id.tv_sbp_min);
        // Same token list and 25 parameters as the month entry, with its own layout id and binding
        // class.
        specs.put(R.layout.fragment_limit_accumulation_week, "fragment_limit_accumulation_week", "FragmentLimitAccumulationWeekBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.accumulation_view, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.rl_value_details_title2, R.id.tv_bp_time, R.id.tv_bp_value, R.id.tv_dbp_average, R.id.tv_dbp_max, R.id.tv_dbp_min, R.id.tv_sbp_average, R.id.tv_sbp_max, R.id.tv_sbp_min);
        // 21 parameters: a, b, c, e, then g to u.
        specs.put(R.layout.fragment_limit_columnar, "fragment_limit_columnar", "FragmentLimitColumnarBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.e, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u);
        // 28 parameters: buttons, date_select_view, description and value texts,
        // punctate_chart_view twice, range_text, rl_value_details_title2, the second and third
        // label, unit and value triples, and avg, max, min and selection texts.
        specs.put(R.layout.fragment_limit_punctate, "fragment_limit_punctate", "FragmentLimitPunctateBindingImpl",
                COMPONENT, ROOT, R.id.action_button, R.id.date_select_view, R.id.day_button, R.id.desc_text, R.id.desc_title_text, R.id.fifth_value_text, R.id.fourth_value_text, R.id.measure_button, R.id.punctate_chart_view, R.id.punctate_chart_view, R.id.range_text, R.id.rl_value_details_title2, R.id.second_label_text, R.id.second_unit_text, R.id.second_value_text, R.id.third_label_text, R.id.third_unit_text, R.id.third_value_text, R.id.tv_avg_value, R.id.tv_max_value, R.id.tv_min_value, R.id.tv_selected_date, R.id.tv_selected_value, R.id.unit_text, R.id.value_label_text, R.id.value_text);
        // 15 parameters: back, cl_add_reminder, layout_empty, list_title, m_add, remind_add_text,
        // two recycler views, top_remind_text, topbar, empty_view, footer_view and list_view.
        specs.put(R.layout.fragment_limit_remind, "fragment_limit_remind", "FragmentLimitRemindBindingImpl",
                COMPONENT, ROOT, R.id.back, R.id.cl_add_reminder, R.id.layout_empty, R.id.list_title, R.id.m_add, R.id.remind_add_text, R.id.reminder_recyclerview, R.id.rv_remind, R.id.top_remind_text, R.id.topbar, R.id.empty_view, R.id.footer_view, R.id.list_view);
        // About fifty slots: about, alarm, brand, feedback, find-device, Google Fit, Health
        // Connect, help, language, notification, privacy, unit, manual, version and watch-face
        // items, the device card, battery and name, and a tv_*_title for each item.
        specs.put(R.layout.fragment_limit_settings, "fragment_limit_settings", "FragmentLimitSettingsBindingImpl",
                COMPONENT, ROOT, R.id.about_item, R.id.add_device_card, R.id.alarm_item, R.id.brand_item, R.id.delayed_task_view, R.id.device_background, R.id.device_card, R.id.device_status_layout, R.id.extra_feature_item, R.id.feedback_item, R.id.find_device_item, R.id.google_fit_item, R.id.header_background, R.id.header_layout, R.id.health_connect_item, R.id.help_item, R.id.iv_device, R.id.iv_permission_warning, R.id.language_item, R.id.notification_item, R.id.privacy_policy_item, R.id.row_group, R.id.tc_time_zone, R.id.title_bar, R.id.tv_about_title, R.id.tv_alarm_title, R.id.tv_battery, R.id.tv_brand_title, R.id.tv_device_name, R.id.tv_extra_feature_title, R.id.tv_feedback_title, R.id.tv_find_device_title, R.id.tv_help_title, R.id.tv_language_title, R.id.tv_last_synced, R.id.tv_notification_title, R.id.tv_privacy_policy_title, R.id.tv_title, R.id.tv_unit_title, R.id.tv_user_manual_title, R.id.tv_version_title, R.id.tv_watch_face_title, R.id.unit_item, R.id.user_manual_item, R.id.version_item, R.id.watch_face_item);
        // Built as FragmentIxbeBexBindingImpl. 19 parameters: back_button, add and statistics
        // icons, ll_no_sport, ll_statistics, rv_month, rv_toolbar, sport_history_bar, tab_layout,
        // then sport count, calorie and total-time values with their titles, tv_sport_type and
        // tv_title.
        specs.put(R.layout.fragment_limit_sport, "fragment_limit_sport", "FragmentIxbeBexBindingImpl",
                COMPONENT, ROOT, R.id.back_button, R.id.iv_add, R.id.iv_statistics, R.id.ll_no_sport, R.id.ll_statistics, R.id.rv_month, R.id.rv_toolbar, R.id.sport_history_bar, R.id.tab_layout, R.id.tv_limit_has_sport_count, R.id.tv_limit_has_sport_count_title, R.id.tv_limit_kcal, R.id.tv_limit_kcal_title, R.id.tv_limit_total_time, R.id.tv_limit_total_time_title, R.id.tv_sport_type, R.id.tv_title);
        // 14 parameters: lin_start_sport, ll_root, ll_top, two recycler views, tv1, tv2 and seven
        // calorie, speed, time and total texts.
        specs.put(R.layout.fragment_limit_start_sport, "fragment_limit_start_sport", "FragmentLimitStartSportBindingImpl",
                COMPONENT, ROOT, R.id.lin_start_sport, R.id.ll_root, R.id.ll_top, R.id.rv_record, R.id.rv_sport_type, R.id.tv1, R.id.tv2, R.id.tv_calory, R.id.tv_speed, R.id.tv_time, R.id.tv_total, R.id.tv_total_time);
        // 27 parameters: btn_setting, btn_start, help, kcal, m_run_title, number_tips, pace,
        // rl_value_details_title2, step, stride_unit, sum_time_widget, text_des0 to 2, text_unit0
        // to 3, tips, five value texts and wave_chart_view.
        specs.put(R.layout.fragment_limit_wave, "fragment_limit_wave", "FragmentLimitWaveBindingImpl",
                COMPONENT, ROOT, R.id.btn_setting, R.id.btn_start, R.id.help, R.id.kcal, R.id.m_run_title, R.id.number_tips, R.id.pace, R.id.rl_value_details_title2, R.id.step, R.id.stride_unit, R.id.sum_time_widget, R.id.text_des0, R.id.text_des1, R.id.text_des2, R.id.text_unit0, R.id.text_unit1, R.id.text_unit2, R.id.text_unit3, R.id.tips, R.id.tv_latest_value, R.id.tv_max_value, R.id.tv_min_value, R.id.tv_value_details_time, R.id.tv_value_details_value, R.id.wave_chart_view);
        // About sixty slots: banner views, six bc_specific_* bar charts, thirteen
        // img_specific_*_switch icons, nine lc_specific_* line charts, loading and refresh
        // layouts, rv_toolbar, and value, time and status text views for oxygen, fatigue, heart,
        // HRV and temperature.
        specs.put(R.layout.fragment_mira_rio, "fragment_mira_rio", "FragmentMiraRioBindingImpl",
                COMPONENT, ROOT, R.id.banner, R.id.banner_layout, R.id.bc_specific_bo, R.id.bc_specific_calorie, R.id.bc_specific_distance, R.id.bc_specific_exercise, R.id.bc_specific_sleep, R.id.bc_specific_step, R.id.date_select_view, R.id.img_specific_bp_switch, R.id.img_specific_br_switch, R.id.img_specific_calorie_switch, R.id.img_specific_distance_switch, R.id.img_specific_ecg_switch, R.id.img_specific_exercise_switch, R.id.img_specific_heart_switch, R.id.img_specific_hrv_switch, R.id.img_specific_met_switch, R.id.img_specific_po_switch, R.id.img_specific_sleep_switch, R.id.img_specific_step_switch, R.id.img_specific_stress_switch, R.id.img_specific_sugar_switch, R.id.img_specific_temp_switch, R.id.indicator_layout, R.id.lc_specific_bp, R.id.lc_specific_br, R.id.lc_specific_ecg, R.id.lc_specific_hr, R.id.lc_specific_hrv, R.id.lc_specific_met, R.id.lc_specific_stress, R.id.lc_specific_sugar, R.id.lc_specific_temp, R.id.loading_layout, R.id.refresh_layout, R.id.rv_toolbar, R.id.tv_bo_time, R.id.tv_bo_value, R.id.tv_conn, R.id.tv_fatigue_status, R.id.tv_fatigue_time, R.id.tv_fatigue_value, R.id.tv_heart_time, R.id.tv_heart_value, R.id.tv_hrv_status, R.id.tv_hrv_time, R.id.tv_hrv_value, R.id.tv_quote, R.id.tv_specific_temp_time, R.id.tv_specific_temp_unit, R.id.tv_specific_temp_value, R.id.view_specific_bo_detail);
        // 19 parameters: component, root, and a to q.
        specs.put(R.layout.fragment_patriarch, "fragment_patriarch", "FragmentPatriarchBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q);
        // 9 parameters: two notice back and previous icons, then c to g.
        specs.put(R.layout.fragment_physiological_cycle_notice, "fragment_physiological_cycle_notice", "FragmentPhysiologicalCycleNoticeBindingImpl",
                COMPONENT, ROOT, R.id.iv_menstrual_cycle_notice_back, R.id.iv_menstrual_cycle_previous_notice, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g);
        // 14 parameters: two cycle icons, two menstrual-days images, description, headline, hint,
        // the know and value texts, title, view_background and view_title_bar.
        specs.put(R.layout.fragment_physiology_menstrual_days, "fragment_physiology_menstrual_days", "FragmentPhysiologyMenstrualDaysBindingImpl",
                COMPONENT, ROOT, R.id.iv_menstrual_cycle_back, R.id.iv_menstrual_cycle_previous, R.id.iv_menstrual_days, R.id.iv_menstrual_days_open, R.id.tv_description, R.id.tv_headline, R.id.tv_hint, R.id.tv_menstrual_cycle_Know, R.id.tv_menstrual_days_value, R.id.tv_title, R.id.view_background, R.id.view_title_bar);
        // 14 parameters in the same shape as fragment_physiology_menstrual_days, with the *_long
        // variants of the cycle, image and text ids.
        specs.put(R.layout.fragment_physiology_menstrual_long, "fragment_physiology_menstrual_long", "FragmentPhysiologyMenstrualLongBindingImpl",
                COMPONENT, ROOT, R.id.iv_menstrual_cycle_long_back, R.id.iv_menstrual_cycle_previous_long, R.id.iv_menstrual_long, R.id.iv_menstrual_long_open, R.id.tv_description, R.id.tv_headline, R.id.tv_hint, R.id.tv_menstrual_cycle_Know_long, R.id.tv_menstrual_long_value, R.id.tv_title, R.id.view_background, R.id.view_title_bar);
        // About forty slots: the active measure button, content card, day selector, detail button,
        // header, label_text1 to 14 in the listed order (1, 10 to 14, then 2 to 9), link_text and
        // value_text1 to 16 in the same kind of order.
        specs.put(R.layout.fragment_pressure_day, "fragment_pressure_day", "FragmentPressureDayBindingImpl",
                COMPONENT, ROOT, R.id.active_measure_button, R.id.content_card, R.id.day_time_selector, R.id.detail_button, R.id.header_layout, R.id.label_text1, R.id.label_text10, R.id.label_text11, R.id.label_text12, R.id.label_text13, R.id.label_text14, R.id.label_text2, R.id.label_text3, R.id.label_text4, R.id.label_text5, R.id.label_text6, R.id.label_text7, R.id.label_text8, R.id.label_text9, R.id.link_text, R.id.value_text1, R.id.value_text10, R.id.value_text11, R.id.value_text12, R.id.value_text13, R.id.value_text14, R.id.value_text15, R.id.value_text16, R.id.value_text2, R.id.value_text3, R.id.value_text4, R.id.value_text5, R.id.value_text6, R.id.value_text7, R.id.value_text8, R.id.value_text9);
        // About thirty-five slots, like the day entry but without content_card and link_text, with
        // month_time_selector and thirteen value texts.
        specs.put(R.layout.fragment_pressure_month, "fragment_pressure_month", "FragmentPressureMonthBindingImpl",
                COMPONENT, ROOT, R.id.active_measure_button, R.id.detail_button, R.id.header_layout, R.id.label_text1, R.id.label_text10, R.id.label_text11, R.id.label_text12, R.id.label_text13, R.id.label_text14, R.id.label_text2, R.id.label_text3, R.id.label_text4, R.id.label_text5, R.id.label_text6, R.id.label_text7, R.id.label_text8, R.id.label_text9, R.id.month_time_selector, R.id.value_text1, R.id.value_text10, R.id.value_text11, R.id.value_text12, R.id.value_text13, R.id.value_text2, R.id.value_text3, R.id.value_text4, R.id.value_text5, R.id.value_text6, R.id.value_text7, R.id.value_text8, R.id.value_text9);
        // About thirty-five slots: the measure and next-week buttons, layout_top, header labels
        // and values, four level caption, detail, label and value groups, summary labels, notes
        // and values, and week_select_view.
        specs.put(R.layout.fragment_pressure_week, "fragment_pressure_week", "FragmentPressureWeekBindingImpl",
                COMPONENT, ROOT, R.id.btn_measure, R.id.btn_next_week, R.id.layout_top, R.id.tv_header_label1, R.id.tv_header_label2, R.id.tv_header_value1, R.id.tv_header_value2, R.id.tv_header_value3, R.id.tv_level_caption1, R.id.tv_level_caption2, R.id.tv_level_caption3, R.id.tv_level_caption4, R.id.tv_level_detail1, R.id.tv_level_detail2, R.id.tv_level_detail3, R.id.tv_level_detail4, R.id.tv_level_label1, R.id.tv_level_label2, R.id.tv_level_label3, R.id.tv_level_label4, R.id.tv_level_value1, R.id.tv_level_value2, R.id.tv_level_value3, R.id.tv_level_value4, R.id.tv_summary_label1, R.id.tv_summary_label2, R.id.tv_summary_note1, R.id.tv_summary_note2, R.id.tv_summary_value1, R.id.tv_summary_value2, R.id.week_select_view);
        // 18 parameters: two rule rows, rl_top, four recycler views (height, max, target and
        // current weight), the matching text views, tv_next, tv_start, uts_skin_rl_title, view_top
        // and vw_start.
        specs.put(R.layout.fragment_profile, "fragment_profile", "FragmentProfileBindingImpl",
                COMPONENT, ROOT, R.id.ll_rule1, R.id.ll_rule2, R.id.rl_top, R.id.rv_height, R.id.rv_max_weight, R.id.rv_target_weight, R.id.rv_weight, R.id.tv_height, R.id.tv_max_weight, R.id.tv_next, R.id.tv_start, R.id.tv_target_weight, R.id.tv_weight, R.id.uts_skin_rl_title, R.id.view_top, R.id.vw_start);
        // Three includes with their own layouts: empty_view, include_no_data and include_tip.
        // content_layout comes before them and about a dozen views after, ending with footer_view
        // and list_view.
        specs.put(R.layout.fragment_remind, "fragment_remind", "FragmentRemindBindingImpl",
                COMPONENT, ROOT, R.id.content_layout, INCLUDE, R.id.empty_view, R.layout.fragment_remind_empty_view, INCLUDE, R.id.include_no_data, R.layout.fragment_remind_include_no_data, INCLUDE, R.id.include_tip, R.layout.fragment_remind_include_tip, R.id.iv_edit, R.id.iv_toolbar_icon, R.id.layout_empty, R.id.rv_remind, R.id.rv_reminder, R.id.rv_text_remind, R.id.toolbar_layout, R.id.tv_add, R.id.tv_add_reminder, R.id.tv_back, R.id.tv_title, R.id.footer_view, R.id.list_view);
        // 6 parameters: empty_container and three tv_empty_* texts.
        specs.put(R.layout.fragment_remind_empty_view, "fragment_remind_empty_view", "FragmentRemindEmptyViewBindingImpl",
                COMPONENT, ROOT, R.id.empty_container, R.id.tv_empty_add, R.id.tv_empty_hint, R.id.tv_empty_tip);
        // 3 parameters, with ll_no_data as the only view.
        specs.put(R.layout.fragment_remind_include_no_data, "fragment_remind_include_no_data", "FragmentRemindIncludeNoDataBindingImpl",
                COMPONENT, ROOT, R.id.ll_no_data);
        // 6 parameters: tip_layout and three tip texts.
        specs.put(R.layout.fragment_remind_include_tip, "fragment_remind_include_tip", "FragmentRemindIncludeTipBindingImpl",
                COMPONENT, ROOT, R.id.tip_layout, R.id.tv_tip_content, R.id.tv_tip_hint, R.id.tv_tip_title);
        // 36 parameters: A to H, then a to z.
        specs.put(R.layout.fragment_setting_patriarch, "fragment_setting_patriarch", "FragmentSettingPatriarchBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.B, R.id.C, R.id.D, R.id.E, R.id.F, R.id.G, R.id.H, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y, R.id.z);
        // Well over a hundred slots: letter and letter-digit ids from A to z1, banner views,
        // error_view, indicator_layout, rl_jaldelor_novel, and one toolbar_common include under m.
        // X and Y have only their X0 and Y0 forms here, and Z and Z0 are not listed.
        specs.put(R.layout.fragment_settings, "fragment_settings", "FragmentSettingsBindingImpl",
                COMPONENT, ROOT, R.id.A, R.id.A1, R.id.B, R.id.B1, R.id.C, R.id.C1, R.id.D, R.id.D1, R.id.E, R.id.E1, R.id.F, R.id.F1, R.id.G, R.id.G0, R.id.G1, R.id.H, R.id.H0, R.id.H1, R.id.I, R.id.I0, R.id.I1, R.id.J, R.id.J0, R.id.J1, R.id.K, R.id.K0, R.id.K1, R.id.L, R.id.L0, R.id.M, R.id.M0, R.id.N, R.id.N0, R.id.O, R.id.O0, R.id.P, R.id.P0, R.id.Q, R.id.Q0, R.id.R, R.id.R0, R.id.S, R.id.S0, R.id.T, R.id.T0, R.id.U, R.id.U0, R.id.V, R.id.V0, R.id.W, R.id.W0, R.id.X0, R.id.Y0, R.id.Z0, R.id.a1, R.id.b, R.id.b1, R.id.banner, R.id.banner_layout, R.id.c, R.id.c1, R.id.d, R.id.d1, R.id.e, R.id.e1, R.id.error_view, R.id.f, R.id.f1, R.id.g, R.id.g1, R.id.h, R.id.h1, R.id.i, R.id.i1, R.id.indicator_layout, R.id.j, R.id.j1, R.id.k, R.id.k1, R.id.l, R.id.l1, INCLUDE, R.id.m, R.layout.toolbar_common, R.id.m1, R.id.n1, R.id.o, R.id.o1, R.id.p, R.id.p1, R.id.q, R.id.q1, R.id.r, R.id.r1, R.id.rl_jaldelor_novel, R.id.s, R.id.s1, R.id.t, R.id.t1, R.id.u, R.id.u1, R.id.v, R.id.v1, R.id.w, R.id.w1, R.id.x, R.id.x1, R.id.y, R.id.y1, R.id.z, R.id.z1);
        // Five includes with their own layouts (layout_mood, recyclerview_fragment_login,
        // sleep_presleep_osl_binding, sleep_state_mood_binding and v_tv_time) among about a
        // hundred views. Ids that exist only inside those included layouts cannot fill this
        // binding's own view slots.
        specs.put(R.layout.fragment_sleep_deatail_day, "fragment_sleep_deatail_day", "FragmentSleepDeatailDayBindingImpl",
                COMPONENT, ROOT, R.id.bc_sleep_day_last_seven_day, R.id.bed_time_icon, R.id.between1, R.id.between2, R.id.between3, R.id.between4, R.id.breath4_text, R.id.breath_end_text, R.id.breath_indicator_layout, R.id.breath_level_text, R.id.breath_progress_view, R.id.breath_result_text, R.id.chart, R.id.date_select_view, R.id.day_date_view, R.id.day_total_title_text, R.id.faq_br_icon, R.id.hour_text, R.id.hour_value_text, R.id.ic, R.id.iv_break_line, R.id.iv_icon, R.id.last_seven_day_layout, R.id.last_seven_day_title_text, INCLUDE, R.id.layout_mood, R.layout.fragment_sleep_deatail_day_layout_mood, R.id.layout_sleep_chart, R.id.left, R.id.level_text, R.id.ll_content, R.id.ll_total_time, R.id.mid, R.id.min_text, R.id.min_value_text, R.id.naps_recycler_view, R.id.naps_title_text, R.id.naps_value_text, R.id.presleep_state_text, R.id.progressbar, R.id.rating_bar, R.id.rc_sleep_data, INCLUDE, R.id.recyclerview_fragment_login, R.layout.fragment_sleep_deatail_day_recyclerview_fragment_login, R.id.right, R.id.rl_deep_sleep_time, R.id.rl_light_sleep_time, R.id.rl_out_door, R.id.rl_report_top, R.id.rl_sleep_grade_time, R.id.rl_title, R.id.rv_pre_sleep_state_list, R.id.sleep_cycle_bed_time_text, R.id.sleep_cycle_text, R.id.sleep_cycle_week_time_text, R.id.sleep_icon, R.id.sleep_line_chart, INCLUDE, R.id.sleep_presleep_osl_binding, R.layout.fragment_sleep_deatail_day_sleep_presleep_osl_binding, INCLUDE, R.id.sleep_state_mood_binding, R.layout.fragment_sleep_deatail_day_sleep_state_mood_binding, R.id.total_sleep_title_text, R.id.tv_awake_hour, R.id.tv_awake_label, R.id.tv_awake_min, R.id.tv_awake_percent_label, R.id.tv_bed_time, R.id.tv_bed_time_title, R.id.tv_day_sleep_all, R.id.tv_day_sleep_all_title, R.id.tv_deep_sleep_hour, R.id.tv_deep_sleep_label, R.id.tv_deep_sleep_min, R.id.tv_deep_sleep_percent_label, R.id.tv_deep_sleep_time, R.id.tv_light_sleep_hour, R.id.tv_light_sleep_label, R.id.tv_light_sleep_min, R.id.tv_light_sleep_percent_label, R.id.tv_light_sleep_time, R.id.tv_mood_hint, R.id.tv_report_title_day, R.id.tv_score_max, R.id.tv_score_title, R.id.tv_score_unit, R.id.tv_sleep_all_time, R.id.tv_sleep_all_title, R.id.tv_sleep_deep_percent, R.id.tv_sleep_grade_percent, R.id.tv_sleep_grade_time, R.id.tv_sleep_hours, R.id.tv_sleep_hours_unit, R.id.tv_sleep_last, R.id.tv_sleep_light_percent, R.id.tv_sleep_minutes, R.id.tv_sleep_minutes_unit, R.id.tv_sleep_percent, R.id.tv_sleep_stage_title, R.id.tv_total_sleep_hour, R.id.tv_total_sleep_min, R.id.tv_wake_up_time, R.id.tv_wake_up_title, R.id.txt, INCLUDE, R.id.v_tv_time, R.layout.fragment_sleep_deatail_day_v_tv_time, R.id.wake_up_icon, R.id.wake_up_text, R.id.week_time_icon, R.id.week_time_text);
        // 7 parameters: iv_mood0 to iv_mood4.
        specs.put(R.layout.fragment_sleep_deatail_day_layout_mood, "fragment_sleep_deatail_day_layout_mood", "FragmentSleepDeatailDayLayoutMoodBindingImpl",
                COMPONENT, ROOT, R.id.iv_mood0, R.id.iv_mood1, R.id.iv_mood2, R.id.iv_mood3, R.id.iv_mood4);
    }

    private static void put8(BindingSpecs specs) {
        // Two includes: sleep_state_mood_binding uses item_select_sleep_state_mood and
        // sleep_presleep_osl_binding uses item_sleep_presleep_osl. Both of those layouts are
        // registered with component and root only, so their bindings look up no views. About forty
        // views follow.
        specs.put(R.layout.fragment_sleep_deatail_day_osl, "fragment_sleep_deatail_day_osl", "FragmentSleepDeatailDayOslBindingImpl",
                COMPONENT, ROOT, R.id.dsv_day, INCLUDE, R.id.sleep_state_mood_binding, R.layout.item_select_sleep_state_mood, INCLUDE, R.id.sleep_presleep_osl_binding, R.layout.item_sleep_presleep_osl, R.id.iv_bed_time, R.id.iv_week_time, R.id.iv_sleep, R.id.iv_wake_up, R.id.iv_faq_br, R.id.lc_specific_sleep, R.id.ll_br, R.id.ll_sleep_day_last_seven_day_naps, R.id.ll_sleep_day_last_seven_day, R.id.lpb_breath_bar, R.id.ratingBar, R.id.rv_sleep_day_last_seven_day, R.id.rv_sleep_day_last_seven_day_naps, R.id.rv_sleep_last_seven_day, R.id.tv_bed_time, R.id.tv_breath_end, R.id.tv_breath_4, R.id.tv_breath_level, R.id.tv_breath_result, R.id.tv_sleep_cycle, R.id.tv_sleep_cycle_bed_time, R.id.tv_sleep_cycle_week_time, R.id.tv_total_sleep_title, R.id.tv_sleep_total_day_title, R.id.tv_level, R.id.tv_sleep_hour, R.id.tv_sleep_min, R.id.tv_sleep_hour_value, R.id.tv_sleep_day_last_seven_day, R.id.tv_sleep_min_value, R.id.tv_sleep_day_last_seven_day_presleep_state, R.id.tv_sleep_total_time_day_goal, R.id.tv_sleep_day_last_seven_day_naps, R.id.tv_week_time);
        // 13 parameters: five iv_mood_* icons, five tv_mood_* labels and tv_mood_title.
        specs.put(R.layout.fragment_sleep_deatail_day_recyclerview_fragment_login, "fragment_sleep_deatail_day_recyclerview_fragment_login", "FragmentSleepDeatailDayRecyclerviewFragmentLoginBindingImpl",
                COMPONENT, ROOT, R.id.iv_mood_fifth, R.id.iv_mood_first, R.id.iv_mood_fourth, R.id.iv_mood_second, R.id.iv_mood_third, R.id.tv_mood_fifth, R.id.tv_mood_first, R.id.tv_mood_fourth, R.id.tv_mood_second, R.id.tv_mood_third, R.id.tv_mood_title);
        // 17 parameters: bottom, middle and top detail views with their titles, units and values,
        // the two hints, and presleep_title_text.
        specs.put(R.layout.fragment_sleep_deatail_day_sleep_presleep_osl_binding, "fragment_sleep_deatail_day_sleep_presleep_osl_binding", "FragmentSleepDeatailDaySleepPresleepOslBindingBindingImpl",
                COMPONENT, ROOT, R.id.bottom_detail_view, R.id.bottom_title_text, R.id.bottom_unit_text, R.id.bottom_value_text, R.id.middle_detail_view, R.id.middle_hint_text, R.id.middle_title_text, R.id.middle_unit_text, R.id.middle_value_text, R.id.presleep_title_text, R.id.top_detail_view, R.id.top_hint_text, R.id.top_title_text, R.id.top_unit_text, R.id.top_value_text);
        // 18 parameters: five state indicators in the listed order, mood_level1 to 5 text and view
        // pairs, and mood_title_text.
        specs.put(R.layout.fragment_sleep_deatail_day_sleep_state_mood_binding, "fragment_sleep_deatail_day_sleep_state_mood_binding", "FragmentSleepDeatailDaySleepStateMoodBindingBindingImpl",
                COMPONENT, ROOT, R.id.fifth_state_indicator, R.id.first_state_indicator, R.id.fourth_state_indicator, R.id.mood_level1_text, R.id.mood_level1_view, R.id.mood_level2_text, R.id.mood_level2_view, R.id.mood_level3_text, R.id.mood_level3_view, R.id.mood_level4_text, R.id.mood_level4_view, R.id.mood_level5_text, R.id.mood_level5_view, R.id.mood_title_text, R.id.second_state_indicator, R.id.third_state_indicator);
        // 16 parameters: three dividers, then percent, time, title and unit views for awake, deep
        // and light sleep. Awake has no unit view.
        specs.put(R.layout.fragment_sleep_deatail_day_v_tv_time, "fragment_sleep_deatail_day_v_tv_time", "FragmentSleepDeatailDayVTvTimeBindingImpl",
                COMPONENT, ROOT, R.id.awake_divider, R.id.deep_sleep_divider, R.id.light_sleep_divider, R.id.tv_awake_percent, R.id.tv_awake_time, R.id.tv_awake_title, R.id.tv_deep_sleep_percent, R.id.tv_deep_sleep_time, R.id.tv_deep_sleep_title, R.id.tv_deep_sleep_unit, R.id.tv_light_sleep_percent, R.id.tv_light_sleep_time, R.id.tv_light_sleep_title, R.id.tv_light_sleep_unit);
        // Two includes: item_sleep_presleep under item_sleep_presleep and
        // item_sleep_presleep_state_waking under d. They are followed by sleep state icons,
        // line_2, the state rows and the month average, total and bed and wake-time texts.
        specs.put(R.layout.fragment_sleep_deatail_month, "fragment_sleep_deatail_month", "FragmentSleepDeatailMonthBindingImpl",
                COMPONENT, ROOT, R.id.bc_sleep_day_last_seven_month, R.id.dsv_month, INCLUDE, R.id.item_sleep_presleep, R.layout.item_sleep_presleep, INCLUDE, R.id.d, R.layout.item_sleep_presleep_state_waking, R.id.iv_awake, R.id.iv_deep, R.id.iv_light, R.id.iv_sleep, R.id.line_2, R.id.ll_sleep_month_state, R.id.rl_sleep_presleep_state_month, R.id.tv_avg, R.id.tv_sleep_details_goal, R.id.tv_sleep_details_hour, R.id.tv_sleep_details_min, R.id.tv_sleep_hour, R.id.tv_sleep_min, R.id.tv_sleep_month_avgs, R.id.tv_sleep_month_total, R.id.tv_sleep_presleep_state_bed_value, R.id.tv_sleep_presleep_state_wake_value, R.id.tv_sleep_total_time_last_seven_month_deep, R.id.tv_sleep_total_time_last_seven_month_light);
        // 13 parameters: the month chart, dsv_month, two includes (item_sleep_presleep_osl and
        // item_sleep_presleep_state_waking), two lines, four rows and tv_choose_sleep.
        specs.put(R.layout.fragment_sleep_deatail_month_osl, "fragment_sleep_deatail_month_osl", "FragmentSleepDeatailMonthOslBindingImpl",
                COMPONENT, ROOT, R.id.bc_sleep_day_last_seven_month, R.id.dsv_month, INCLUDE, R.id.sleep_presleep_oslbinding, R.layout.item_sleep_presleep_osl, INCLUDE, R.id.sleep_presleep_state_waking_binding, R.layout.item_sleep_presleep_state_waking, R.id.line_1, R.id.line_2, R.id.ll_sleep_month_state, R.id.rl_hr_details_title, R.id.rl_hr_details_title2, R.id.rl_sleep_presleep_state_month, R.id.tv_choose_sleep);
        // Two includes: item_select_sleep_state_mood_week under c and item_sleep_presleep under
        // item_sleep_presleep. They come before the awake, deep, light and sleep icons,
        // recyclerViewChart and the week average, goal, hour, minute and total texts.
        specs.put(R.layout.fragment_sleep_deatail_week, "fragment_sleep_deatail_week", "FragmentSleepDeatailWeekBindingImpl",
                COMPONENT, ROOT, R.id.bc_sleep_day_last_seven_week, R.id.dsv_week, INCLUDE, R.id.c, R.layout.item_select_sleep_state_mood_week, INCLUDE, R.id.item_sleep_presleep, R.layout.item_sleep_presleep, R.id.iv_awake, R.id.iv_deep, R.id.iv_light, R.id.iv_sleep, R.id.line_2, R.id.ll_sleep_week_state, R.id.recyclerViewChart, R.id.tv_avg, R.id.tv_sleep_avg, R.id.tv_sleep_details_goal, R.id.tv_sleep_details_hour, R.id.tv_sleep_details_min, R.id.tv_sleep_hour, R.id.tv_sleep_min, R.id.tv_sleep_presleep_state_bed_value, R.id.tv_sleep_presleep_state_wake_value, R.id.tv_sleep_total_time_last_seven_week_deep, R.id.tv_sleep_total_time_last_seven_week_light, R.id.tv_sleep_total_time_last_seven_week_wake);
        // 13 parameters: the week chart, dsv_week, two includes (item_select_sleep_state_mood_week
        // and item_sleep_presleep_osl), two lines, ll_sleep_week_state, recyclerViewChart, two
        // title rows and tv_choose_sleep.
        specs.put(R.layout.fragment_sleep_deatail_week_osl, "fragment_sleep_deatail_week_osl", "FragmentSleepDeatailWeekOslBindingImpl",
                COMPONENT, ROOT, R.id.bc_sleep_day_last_seven_week, R.id.dsv_week, INCLUDE, R.id.item_select_sleep_state_mood_week, R.layout.item_select_sleep_state_mood_week, INCLUDE, R.id.item_sleep_presleep_osl, R.layout.item_sleep_presleep_osl, R.id.line_1, R.id.line_2, R.id.ll_sleep_week_state, R.id.recyclerViewChart, R.id.rl_hr_details_title, R.id.rl_hr_details_title2, R.id.tv_choose_sleep);
        // 14 parameters: crv_main, two cards, dsv_day_sort, iv_share, loading_layout,
        // img_today_permission1, indicator_ly, sb_banner, rl_weekly, srl_main and tv_conn.
        specs.put(R.layout.fragment_sort_today, "fragment_sort_today", "FragmentSortTodayBindingImpl",
                COMPONENT, ROOT, R.id.crv_main, R.id.cv_today_banner, R.id.cv_today_pointer, R.id.dsv_day_sort, R.id.iv_share, R.id.loading_layout, R.id.img_today_permission1, R.id.indicator_ly, R.id.sb_banner, R.id.rl_weekly, R.id.srl_main, R.id.tv_conn);
        // h, which nothing reads, takes no view: its id is ivStatistics', of another type.
        specs.put(R.layout.fragment_sport, "fragment_sport", "FragmentSportBindingImpl",
                COMPONENT, ROOT, R.id.cv_main_profile_photo_sport, R.id.dsv_sport_date, R.id.iv_back_child_sport, R.id.iv_notsport, R.id.iv_open, R.id.iv_open_child, R.id.iv_profile_image_color_sport, NONE, R.id.iv_user_profile_photo_sport, R.id.ll_items, R.id.ll_sport_calories, R.id.ll_totals, R.id.rv_sport, R.id.sport_selected_date, R.id.tv_caloriess, R.id.tv_date_str, R.id.tv_imgs, R.id.tv_sport_days, R.id.tv_sport_mode, R.id.tv_sport_mode_child, R.id.tv_sport_times, R.id.tv_sport_total_distance, R.id.tv_str_km, R.id.tv_str_total, R.id.tv_times, R.id.date_view, R.id.rv_toolbar, R.id.rv_toolbar_child_sport, R.id.name_path_view, R.id.tv_total_days, R.id.layout_empty, R.id.layout_sport_list, R.id.tv_sport_type);
        // 4 parameters: view_background and view_background_bottom.
        specs.put(R.layout.fragment_start_container, "fragment_start_container", "FragmentStartContainerBindingImpl",
                COMPONENT, ROOT, R.id.view_background, R.id.view_background_bottom);
        // About fifty slots in layout order, not alphabetical: navigation_view, cards, image
        // views, relative and linear layouts, calendar_view, recycler_view, super_banner,
        // theme_text_view1 to 19 with text_view1 to 3 between them, and progress_bar.
        specs.put(R.layout.fragment_start_sport, "fragment_start_sport", "FragmentStartSportBindingImpl",
                COMPONENT, ROOT, R.id.navigation_view, R.id.card_view1, R.id.image_view1, R.id.card_view2, R.id.relative_layout1, R.id.card_view3, R.id.card_view4, R.id.linear_layout1, R.id.image_view2, R.id.image_view3, R.id.image_view4, R.id.image_view5, R.id.image_view6, R.id.image_view7, R.id.linear_layout2, R.id.calendar_view, R.id.relative_layout2, R.id.relative_layout3, R.id.relative_layout4, R.id.relative_layout5, R.id.relative_layout6, R.id.relative_layout7, R.id.relative_layout8, R.id.relative_layout9, R.id.recycler_view, R.id.relative_layout10, R.id.super_banner, R.id.theme_text_view1, R.id.theme_text_view2, R.id.theme_text_view3, R.id.theme_text_view4, R.id.theme_text_view5, R.id.theme_text_view6, R.id.theme_text_view7, R.id.theme_text_view8, R.id.theme_text_view9, R.id.theme_text_view10, R.id.theme_text_view11, R.id.theme_text_view12, R.id.theme_text_view13, R.id.theme_text_view14, R.id.text_view1, R.id.text_view2, R.id.text_view3, R.id.theme_text_view15, R.id.theme_text_view16, R.id.theme_text_view17, R.id.theme_text_view18, R.id.theme_text_view19, R.id.progress_bar);
        // 29 parameters: the step chart, the bottom, content, date switch, height, goal, header
        // and detail layouts, root_layout, rv_step_state, top_view, then detail, goal, progress,
        // total and week text views with their units and titles.
        specs.put(R.layout.fragment_step_deatail_day, "fragment_step_deatail_day", "FragmentStepDeatailDayBindingImpl",
                COMPONENT, ROOT, R.id.bc_step_detail, R.id.bottom_view, R.id.content_view, R.id.date_switch_view, R.id.height, R.id.layout_goal_progress, R.id.layout_header, R.id.layout_step_detail, R.id.layout_step_detail_title, R.id.root_layout, R.id.rv_step_state, R.id.top_view, R.id.tv_detail_steps, R.id.tv_detail_steps_unit, R.id.tv_detail_time, R.id.tv_detail_time_title, R.id.tv_goal_percent, R.id.tv_progress_steps, R.id.tv_step_detail_label, R.id.tv_step_goal, R.id.tv_step_goal_unit, R.id.tv_total_steps, R.id.tv_total_steps_title, R.id.tv_total_steps_unit, R.id.tv_week_hint, R.id.tv_week_subtitle, R.id.tv_week_title);
        // 13 parameters: average_text, bar_chart, bottom_view, content_view, date_picker,
        // date_text, height, root_layout, steps_text, top_view and total_text.
        specs.put(R.layout.fragment_step_deatail_month, "fragment_step_deatail_month", "FragmentStepDeatailMonthBindingImpl",
                COMPONENT, ROOT, R.id.average_text, R.id.bar_chart, R.id.bottom_view, R.id.content_view, R.id.date_picker, R.id.date_text, R.id.height, R.id.root_layout, R.id.steps_text, R.id.top_view, R.id.total_text);
        // About thirty slots: bc_ralra_van_detail, bottom and content views, height,
        // limit_step_layout, five ralra_van_* views, root_layout, top_view, then average, latest,
        // limit and total step values with labels and units, the step date and value, and
        // tv_week_chart_label.
        specs.put(R.layout.fragment_step_deatail_week, "fragment_step_deatail_week", "FragmentStepDeatailWeekBindingImpl",
                COMPONENT, ROOT, R.id.bc_ralra_van_detail, R.id.bottom_view, R.id.content_view, R.id.height, R.id.limit_step_layout, R.id.ralra_van_date_picker, R.id.ralra_van_divider_view, R.id.ralra_van_header_layout, R.id.ralra_van_info_view, R.id.ralra_van_latest_layout, R.id.root_layout, R.id.top_view, R.id.tv_average_steps, R.id.tv_average_steps_label, R.id.tv_average_steps_unit, R.id.tv_latest_date, R.id.tv_latest_steps, R.id.tv_latest_steps_label, R.id.tv_latest_steps_unit, R.id.tv_limit_average_steps, R.id.tv_limit_total_steps, R.id.tv_step_date, R.id.tv_step_value, R.id.tv_total_steps, R.id.tv_total_steps_label, R.id.tv_total_steps_unit, R.id.tv_week_chart_label);
        // 24 parameters with two includes: welcome_progress under h and fragment_stride_in_step
        // under in_step. Around them are a to g, i, the walk icon, j, k, the minus and plus
        // buttons, three rl_* rows, two stride wheels, stride_title and unit_wheel.
        specs.put(R.layout.fragment_stride, "fragment_stride", "FragmentStrideBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, INCLUDE, R.id.h, R.layout.welcome_progress, R.id.i, INCLUDE, R.id.in_step, R.layout.fragment_stride_in_step, R.id.iv_welcome_walk_icon, R.id.j, R.id.k, R.id.minus_stride, R.id.plus_stride, R.id.rl_bg, R.id.rl_bottom, R.id.rl_top, R.id.stride_decimal_wheel, R.id.stride_integer_wheel, R.id.stride_title, R.id.unit_wheel);
        // 6 parameters: progress1 to progress4, for fragment_stride's in_step slot.
        specs.put(R.layout.fragment_stride_in_step, "fragment_stride_in_step", "FragmentStrideInStepBindingImpl",
                COMPONENT, ROOT, R.id.progress1, R.id.progress2, R.id.progress3, R.id.progress4);
        // 29 parameters: a, b, betweens, c to l, left, then m to y.
        specs.put(R.layout.fragment_temp_deatail_day, "fragment_temp_deatail_day", "FragmentTempDeatailDayBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.betweens, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.left, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.s, R.id.t, R.id.u, R.id.v, R.id.w, R.id.x, R.id.y);
        // 22 parameters: a to r, tv_temp_date and tv_temp_value.
        specs.put(R.layout.fragment_temp_deatail_month, "fragment_temp_deatail_month", "FragmentTempDeatailMonthBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.tv_temp_date, R.id.tv_temp_value);
        // 22 parameters, like the month entry but with tv_temp_range in the last slot.
        specs.put(R.layout.fragment_temp_deatail_week, "fragment_temp_deatail_week", "FragmentTempDeatailWeekBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o, R.id.p, R.id.q, R.id.r, R.id.tv_temp_date, R.id.tv_temp_range);
        // 14 parameters: banner, banner_layout, date_select_view, indicator_layout, iv_share,
        // pointer_hint, refresh_layout, rl_weekly, rv_today, tv_author, tv_catchphrase and
        // tv_conn.
        specs.put(R.layout.fragment_today, "fragment_today", "FragmentTodayBindingImpl",
                COMPONENT, ROOT, R.id.banner, R.id.banner_layout, R.id.date_select_view, R.id.indicator_layout, R.id.iv_share, R.id.pointer_hint, R.id.refresh_layout, R.id.rl_weekly, R.id.rv_today, R.id.tv_author, R.id.tv_catchphrase, R.id.tv_conn);
        // About forty-five slots: banner, date, distance and step circles, alert, connect, device,
        // sport and toolbar icons, pc1 to pc18 in listed order (1, 10 to 18, then 2 to 9),
        // pc_distance, pc_sport, refresh views, battery and device-name texts, and the content,
        // header, sport-data and toolbar views.
        specs.put(R.layout.fragment_today_circle, "fragment_today_circle", "FragmentTodayCircleBindingImpl",
                COMPONENT, ROOT, R.id.banner_view, R.id.date_select_view, R.id.distance_circle, R.id.iv_alert, R.id.iv_connect_state, R.id.iv_device_icon, R.id.iv_sport_icon, R.id.iv_toolbar_icon, R.id.pc1, R.id.pc10, R.id.pc11, R.id.pc12, R.id.pc13, R.id.pc14, R.id.pc15, R.id.pc16, R.id.pc17, R.id.pc18, R.id.pc2, R.id.pc3, R.id.pc4, R.id.pc5, R.id.pc6, R.id.pc7, R.id.pc8, R.id.pc9, R.id.pc_distance, R.id.pc_sport, R.id.refresh_header, R.id.refresh_layout, R.id.step_circle, R.id.tv_battery, R.id.tv_device_name, R.id.tv_title, R.id.view_content, R.id.view_header_bg, R.id.view_no_sport_data, R.id.view_sport_data, R.id.view_sport_entry, R.id.view_toolbar);
        // Built as FragmentRalmeMexBindingImpl. About thirty-five slots: the app bar, connection
        // status views, sync layout, loading image, refresh layouts, ring progress views,
        // rv_toolbar, screen and settings icons, tag_pai, battery, date selection, and calorie,
        // distance and step values with their units.
        specs.put(R.layout.fragment_today_limit, "fragment_today_limit", "FragmentRalmeMexBindingImpl",
                COMPONENT, ROOT, R.id.appbar_layout, R.id.ble_connect_status_text, R.id.ble_connect_tip_box, R.id.data_sync_layout, R.id.dubble_text_iv, R.id.limit_ble_status_indicator, R.id.limit_loadling_image, R.id.limit_slot, R.id.m_refresh_layout, R.id.nav_back_iv, R.id.nav_back_iv2, R.id.nav_title_tv, R.id.pointer_tip, R.id.recycle, R.id.refresh_layout, R.id.ring_progress, R.id.ring_progress_bar, R.id.ring_relyout, R.id.ringtodaytext, R.id.rv_toolbar, R.id.screen_iv, R.id.settingl_image_iv, R.id.tag_pai, R.id.today_battery, R.id.today_select_date, R.id.tv_calorie, R.id.tv_calorie_unit, R.id.tv_distance, R.id.tv_distance_unit, R.id.tv_manual, R.id.tv_step, R.id.update_text);
        // 6 parameters: a, b, the welcome_progress include under c, and d.
        specs.put(R.layout.fragment_unit_set, "fragment_unit_set", "FragmentUnitSetBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, INCLUDE, R.id.c, R.layout.welcome_progress, R.id.d);
        // 8 parameters: a, b, bt_skipsaveuser, c, d, then the welcome_progress include under e.
        specs.put(R.layout.fragment_username, "fragment_username", "FragmentUsernameBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.bt_skipsaveuser, R.id.c, R.id.d, INCLUDE, R.id.e, R.layout.welcome_progress);
        // 19 parameters: fifteen views from female_icon to rl_bg, the fragment_userphoto_step_view
        // include under step_view, and tv_title.
        specs.put(R.layout.fragment_userphoto, "fragment_userphoto", "FragmentUserphotoBindingImpl",
                COMPONENT, ROOT, R.id.female_icon, R.id.item_bg1, R.id.item_bg2, R.id.item_bg3, R.id.item_bg4, R.id.iv_edit, R.id.iv_photo, R.id.male_icon, R.id.name_input, R.id.next, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl_bg, INCLUDE, R.id.step_view, R.layout.fragment_userphoto_step_view, R.id.tv_title);
        // 6 parameters: progress1 to progress4, for fragment_userphoto's step_view slot.
        specs.put(R.layout.fragment_userphoto_step_view, "fragment_userphoto_step_view", "FragmentUserphotoStepViewBindingImpl",
                COMPONENT, ROOT, R.id.progress1, R.id.progress2, R.id.progress3, R.id.progress4);
        // 17 parameters: bc_sport_week, layout_distance, layout_extra, time_selector, and calorie,
        // count, pace, time and total texts with their titles and units.
        specs.put(R.layout.fragment_week_statis, "fragment_week_statis", "FragmentWeekStatisBindingImpl",
                COMPONENT, ROOT, R.id.bc_sport_week, R.id.layout_distance, R.id.layout_extra, R.id.time_selector, R.id.tv_calories, R.id.tv_calories_title, R.id.tv_count_title, R.id.tv_pace, R.id.tv_pace_title, R.id.tv_sport_count, R.id.tv_time_title, R.id.tv_total_time, R.id.tv_total_title, R.id.tv_total_unit, R.id.tv_total_value);
        // 11 parameters: btn_back, btn_next, the fragment_weight_progress_layout include under
        // progress_layout, tv_title, weight_layout, weight_wheel_view and three wheels.
        specs.put(R.layout.fragment_weight, "fragment_weight", "FragmentWeightBindingImpl",
                COMPONENT, ROOT, R.id.btn_back, R.id.btn_next, INCLUDE, R.id.progress_layout, R.layout.fragment_weight_progress_layout, R.id.tv_title, R.id.weight_layout, R.id.weight_wheel_view, R.id.wheel_decimal, R.id.wheel_integer, R.id.wheel_unit);
        // 24 parameters: bmi_indicator, et_lc_label, ll_weight, p, two popup rows, and BMI,
        // weight, target and summary text views, txt_date, txt_value_tag, txt_weightsubject,
        // view_line and vs_every10_minute.
        specs.put(R.layout.fragment_weight_deatail_day, "fragment_weight_deatail_day", "FragmentWeightDeatailDayBindingImpl",
                COMPONENT, ROOT, R.id.bmi_indicator, R.id.et_lc_label, R.id.ll_weight, R.id.p, R.id.rl_bmi_pop, R.id.rl_weight_pop, R.id.tv_backgroud_date, R.id.tv_bmi, R.id.tv_bmi_tag, R.id.tv_bmi_unit, R.id.tv_pop1, R.id.tv_pop2, R.id.tv_summary_weight_tag, R.id.tv_target_weight_tag, R.id.tv_weight_tag, R.id.tv_weight_target, R.id.tv_weight_value, R.id.txt_date, R.id.txt_value_tag, R.id.txt_weightsubject, R.id.view_line, R.id.vs_every10_minute);
        // 14 parameters: card_button, header_background, lc_weight_month, month_time_view, next
        // and previous buttons, latest title, unit and weight, tv_unit, tv_weight_title and
        // weight_card.
        specs.put(R.layout.fragment_weight_deatail_month, "fragment_weight_deatail_month", "FragmentWeightDeatailMonthBindingImpl",
                COMPONENT, ROOT, R.id.card_button, R.id.header_background, R.id.lc_weight_month, R.id.month_time_view, R.id.next_button, R.id.previous_button, R.id.tv_latest_title, R.id.tv_latest_unit, R.id.tv_latest_weight, R.id.tv_unit, R.id.tv_weight_title, R.id.weight_card);
        // 6 parameters: axis_right, description, legend and x_axis.
        specs.put(R.layout.fragment_weight_deatail_month_lc_weight_month, "fragment_weight_deatail_month_lc_weight_month", "FragmentWeightDeatailMonthLcWeightMonthBindingImpl",
                COMPONENT, ROOT, R.id.axis_right, R.id.description, R.id.legend, R.id.x_axis);
        // 14 parameters: three week navigation buttons, the weight card, lc_weight_month, chart
        // unit, current weight, week range, weight title and unit, the header background and
        // week_time_view.
        specs.put(R.layout.fragment_weight_deatail_week, "fragment_weight_deatail_week", "FragmentWeightDeatailWeekBindingImpl",
                COMPONENT, ROOT, R.id.btn_next_week, R.id.btn_previous_week, R.id.btn_today, R.id.layout_weight_card, R.id.lc_weight_month, R.id.tv_chart_unit, R.id.tv_current_weight, R.id.tv_week_range, R.id.tv_weight_title, R.id.tv_weight_unit, R.id.view_header_background, R.id.week_time_view);
        // 6 parameters, with the same four chart-part ids as the other *_lc_* entries.
        specs.put(R.layout.fragment_weight_deatail_week_lc_weight_month, "fragment_weight_deatail_week_lc_weight_month", "FragmentWeightDeatailWeekLcWeightMonthBindingImpl",
                COMPONENT, ROOT, R.id.axis_right, R.id.description, R.id.legend, R.id.x_axis);
        // 6 parameters: iv_progress and three tv_step_* texts, for fragment_weight's
        // progress_layout slot.
        specs.put(R.layout.fragment_weight_progress_layout, "fragment_weight_progress_layout", "FragmentWeightProgressLayoutBindingImpl",
                COMPONENT, ROOT, R.id.iv_progress, R.id.tv_step_first, R.id.tv_step_second, R.id.tv_step_third);
        // 8 parameters: iv_back, tv_content, tv_title, view_background, view_title_bar and
        // btn_next.
        specs.put(R.layout.fragmnet_physiology_goals, "fragmnet_physiology_goals", "FragmnetPhysiologyGoalsBindingImpl",
                COMPONENT, ROOT, R.id.iv_back, R.id.tv_content, R.id.tv_title, R.id.view_background, R.id.view_title_bar, R.id.btn_next);
        // 2 parameters only. Includes of this layout in the sleep entries therefore get a binding
        // that holds no views.
        specs.put(R.layout.item_select_sleep_state_mood, "item_select_sleep_state_mood", "ItemSelectSleepStateMoodBindingImpl",
                COMPONENT, ROOT);
        // 2 parameters only: component and root.
        specs.put(R.layout.item_select_sleep_state_mood_week, "item_select_sleep_state_mood_week", "ItemSelectSleepStateMoodWeekBindingImpl",
                COMPONENT, ROOT);
        // 2 parameters only: component and root.
        specs.put(R.layout.item_sleep_presleep, "item_sleep_presleep", "ItemSleepPresleepBindingImpl",
                COMPONENT, ROOT);
    }

    private static void put9(BindingSpecs specs) {
        // 2 parameters only. This is the binding for the item_sleep_presleep_osl includes in the
        // sleep day, month and week osl entries.
        specs.put(R.layout.item_sleep_presleep_osl, "item_sleep_presleep_osl", "ItemSleepPresleepOslBindingImpl",
                COMPONENT, ROOT);
        // 2 parameters only, used wherever item_sleep_presleep_state_waking is included.
        specs.put(R.layout.item_sleep_presleep_state_waking, "item_sleep_presleep_state_waking", "ItemSleepPresleepStateWakingBindingImpl",
                COMPONENT, ROOT);
        // 2 parameters only: component and root.
        specs.put(R.layout.sleep_presleep_osl, "sleep_presleep_osl", "SleepPresleepOslBindingImpl",
                COMPONENT, ROOT);
        // 2 parameters only: component and root.
        specs.put(R.layout.sleep_presleep_state_waking, "sleep_presleep_state_waking", "SleepPresleepStateWakingBindingImpl",
                COMPONENT, ROOT);
        // 13 parameters: delete and save buttons, the description edit field, back and icon
        // images, coins, icon and name rows, the coin and name texts, and tv_description_count.
        specs.put(R.layout.activity_award_setting, "activity_award_setting", "ActivityAwardSettingBindingImpl",
                COMPONENT, ROOT, R.id.btn_award_delete, R.id.btn_award_save, R.id.et_award_description, R.id.iv_award_back, R.id.iv_award_icon, R.id.ll_award_coins, R.id.ll_award_icon, R.id.ll_award_name, R.id.tv_award_coins, R.id.tv_award_name, R.id.tv_description_count);
        // 6 parameters: iv_plan_back, iv_plan_share, tv_plan_content and tv_plan_title.
        specs.put(R.layout.activity_introductory_running_plan, "activity_introductory_running_plan", "ActivityIntroductoryRunningPlanBindingImpl",
                COMPONENT, ROOT, R.id.iv_plan_back, R.id.iv_plan_share, R.id.tv_plan_content, R.id.tv_plan_title);
        // 17 parameters: date_select_view, pie_chart, punctate_chart_view, rl_hr_details_title2,
        // average, max and min heart texts, six zone percent texts, and the selection date and
        // heart views.
        specs.put(R.layout.fragment_heart_details_week, "fragment_heart_details_week", "FragmentHeartDetailsWeekBindingImpl",
                COMPONENT, ROOT, R.id.date_select_view, R.id.pie_chart, R.id.punctate_chart_view, R.id.rl_hr_details_title2, R.id.tv_avg_heart, R.id.tv_high_percent, R.id.tv_low_percent, R.id.tv_lower_percent, R.id.tv_max_heart, R.id.tv_medium_percent, R.id.tv_min_heart, R.id.tv_other_percent, R.id.tv_selected_date, R.id.tv_selected_heart, R.id.tv_upper_percent);
        // 21 parameters: date_select_view, level_progress_bar, ll_level, pie_chart,
        // punctate_chart_view, rl_hr_details_title2, average, max, min and resting heart rate,
        // resting level, selection time and value, and tv_zone_percent0 to 5.
        specs.put(R.layout.fragment_heart_details_day, "fragment_heart_details_day", "FragmentHeartDetailsDayBindingImpl",
                COMPONENT, ROOT, R.id.date_select_view, R.id.level_progress_bar, R.id.ll_level, R.id.pie_chart, R.id.punctate_chart_view, R.id.rl_hr_details_title2, R.id.tv_avg_heart_rate, R.id.tv_max_heart_rate, R.id.tv_min_heart_rate, R.id.tv_resting_heart_rate, R.id.tv_resting_level, R.id.tv_select_time, R.id.tv_select_value, R.id.tv_zone_percent0, R.id.tv_zone_percent1, R.id.tv_zone_percent2, R.id.tv_zone_percent3, R.id.tv_zone_percent4, R.id.tv_zone_percent5);
        // With only component and root, every toolbar_common include above gets a binding built
        // from these two arguments. The INCLUDE slots work even though this entry is registered
        // last, because the lookup happens at bind time, after the whole table is filled.
        specs.put(R.layout.toolbar_common, "toolbar_common", "ToolbarCommonBindingImpl",
                COMPONENT, ROOT);
        // 2 parameters, for the toolbar_textview include in activity_menstruation_int_pregnancy.
        specs.put(R.layout.toolbar_textview, "toolbar_textview", "ToolbarTextviewBindingImpl",
                COMPONENT, ROOT);
        // 2 parameters, for the toolbar_save includes in activity_manager_sport and
        // activity_reminder_set.
        specs.put(R.layout.toolbar_save, "toolbar_save", "ToolbarSaveBindingImpl",
                COMPONENT, ROOT);
        // 8 parameters: iv_calendar, two date arrows, the switch time, tv_today and
        // tv_date_switch_today.
        specs.put(R.layout.view_date_select, "view_date_select", "ViewDateSelectBindingImpl",
                COMPONENT, ROOT, R.id.iv_calendar, R.id.img_date_previous, R.id.img_date_next, R.id.tv_date_switch_time, R.id.tv_today, R.id.tv_date_switch_today);
        // 13 parameters: the date icon, two arrows, permission and weekly icons, the day, time and
        // today texts, then date_select_iv, share_iv and sync_iv.
        specs.put(R.layout.view_date_today_switch, "view_date_today_switch", "ViewDateTodaySwitchBindingImpl",
                COMPONENT, ROOT, R.id.img_date_icon, R.id.img_date_next, R.id.img_date_permission, R.id.img_date_previous, R.id.img_date_weekly, R.id.tv_date_day, R.id.tv_date_switch_time, R.id.tv_date_switch_today, R.id.date_select_iv, R.id.share_iv, R.id.sync_iv);
        // 6 parameters: a to d. This is the binding for every welcome_progress include in the
        // onboarding fragments, such as birthday, gender, goals, stride and username.
        specs.put(R.layout.welcome_progress, "welcome_progress", "WelcomeProgressBindingImpl",
                COMPONENT, ROOT, R.id.a, R.id.b, R.id.c, R.id.d);
    }
}
