/*
 * Concrete binding that keeps a one-word dirty flag and forwards the standard ViewDataBinding
 * calls to the nested bindings of included layouts. invalidateAll sets the flag, invalidates the
 * nested bindings and requests a rebind. The library's rebind pass then calls executeBindings,
 * which clears the flag before running each nested binding's work. hasPendingBindings reports
 * whether the flag, or one of the nested bindings it checks, still needs a pass, and
 * setLifecycleOwner hands the same owner down. Every forwarded call is guarded by a null check on
 * its nested field, and this class touches the flag only inside synchronized(this). A static table
 * maps view ids to slot numbers.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ScrollView;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivitySportDetailsBindingImpl extends ActivitySportDetailsBinding {

    /**
     * Only the values 0 and 1 are written to it here: invalidateAll sets 1L and executeBindings
     * resets it to 0, so a single bit marks the whole binding stale. For example, after
     * invalidateAll, hasPendingBindings returns true on this flag alone. After executeBindings,
     * the answer depends only on the nested bindings.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are R.id values and values are slot numbers, so a lookup goes from id to slot;
        // R.id.A gives 1 here. Slots rise in the same order as the constructor's view parameters.
        // SparseIntArray.put replaces an existing key, so two entries with the same id would keep
        // only the later slot.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.B, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.C, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.D, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.F, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.G, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.G0, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.H, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.H0, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.I, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.J, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.J0, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.K, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.K0, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.L, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.L0, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.M0, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.N, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.N0, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.O, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.O0, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.P, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.P0, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.Q, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.Q0, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.R, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.R0, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.S, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.S0, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.T, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.T0, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.U, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.U0, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.V, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.V0, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.W, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.W0, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.X, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.X0, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.Y, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.Y0, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.Z, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.Z0, 43);
        // The lower-case ids begin here at slot 44, still following the constructor's parameter
        // order after Z0 at 43.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 44);
        viewIds.put(com.dradanor.orunningplus.R.id.a1, 45);
        // Ids use snake case while fields use camel case. add_view at 46 corresponds to addView,
        // the 46th view parameter after root.
        viewIds.put(com.dradanor.orunningplus.R.id.add_view, 46);
        viewIds.put(com.dradanor.orunningplus.R.id.avatar_map, 47);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 48);
        viewIds.put(com.dradanor.orunningplus.R.id.b1, 49);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_next, 50);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 51);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 52);
        viewIds.put(com.dradanor.orunningplus.R.id.d1, 53);
        viewIds.put(com.dradanor.orunningplus.R.id.details_container, 54);
        viewIds.put(com.dradanor.orunningplus.R.id.divide_line1, 55);
        viewIds.put(com.dradanor.orunningplus.R.id.divide_line2, 56);
        viewIds.put(com.dradanor.orunningplus.R.id.divide_line3, 57);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 58);
        viewIds.put(com.dradanor.orunningplus.R.id.e1, 59);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 60);
        viewIds.put(com.dradanor.orunningplus.R.id.f1, 61);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 62);
        viewIds.put(com.dradanor.orunningplus.R.id.g1, 63);
        viewIds.put(com.dradanor.orunningplus.R.id.gps_info, 64);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 65);
        viewIds.put(com.dradanor.orunningplus.R.id.h1, 66);
        viewIds.put(com.dradanor.orunningplus.R.id.hr_info, 67);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 68);
        viewIds.put(com.dradanor.orunningplus.R.id.i1, 69);
        viewIds.put(com.dradanor.orunningplus.R.id.include_pace, 70);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 71);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_header, 72);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_hr, 73);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_map_setting, 74);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_map_zoom_icon, 75);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 76);
        viewIds.put(com.dradanor.orunningplus.R.id.j1, 77);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 78);
        viewIds.put(com.dradanor.orunningplus.R.id.k1, 79);
        viewIds.put(com.dradanor.orunningplus.R.id.kpi_item, 80);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 81);
        viewIds.put(com.dradanor.orunningplus.R.id.l1, 82);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_altitude, 83);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_avg_heart_rate, 84);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_cadence, 85);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_calories, 86);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_distance, 87);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_duration, 88);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_max_heart_rate, 89);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_no_map, 90);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_pace, 91);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_pace_chart, 92);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_play_back, 93);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_speed, 94);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_sport_time, 95);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_steps, 96);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_stride, 97);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_total_time, 98);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_track, 99);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_altitude_info, 100);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_calorie_sport, 101);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_calorie_unit, 102);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_calorie_value, 103);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_chart_item, 104);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_dis, 105);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_fast_average_left, 106);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_lap, 107);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_pace_limit, 108);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_parent, 109);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_position, 110);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_scroll_step_rate_info, 111);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_spe_end, 112);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_step_chart_info, 113);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_step_info, 114);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_step_rate_info, 115);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_page, 116);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 117);
        viewIds.put(com.dradanor.orunningplus.R.id.m1, 118);
        viewIds.put(com.dradanor.orunningplus.R.id.mv_map_view, 119);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 120);
        viewIds.put(com.dradanor.orunningplus.R.id.n1, 121);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 122);
        viewIds.put(com.dradanor.orunningplus.R.id.o1, 123);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 124);
        viewIds.put(com.dradanor.orunningplus.R.id.p1, 125);
        viewIds.put(com.dradanor.orunningplus.R.id.playback_entry, 126);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 127);
        viewIds.put(com.dradanor.orunningplus.R.id.q1, 128);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 129);
        viewIds.put(com.dradanor.orunningplus.R.id.r1, 130);
        viewIds.put(com.dradanor.orunningplus.R.id.route_container, 131);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 132);
        viewIds.put(com.dradanor.orunningplus.R.id.s1, 133);
        viewIds.put(com.dradanor.orunningplus.R.id.scroll_view, 134);
        viewIds.put(com.dradanor.orunningplus.R.id.second_section, 135);
        viewIds.put(com.dradanor.orunningplus.R.id.sv, 136);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 137);
        viewIds.put(com.dradanor.orunningplus.R.id.t1, 138);
        viewIds.put(com.dradanor.orunningplus.R.id.tab_title, 139);
        viewIds.put(com.dradanor.orunningplus.R.id.third_section, 140);
        viewIds.put(com.dradanor.orunningplus.R.id.top_hr, 141);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_altitude, 142);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_altitude_label, 143);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_altitude_max, 144);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_altitude_max_label, 145);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_altitude_min, 146);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_altitude_min_label, 147);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_breathing_rate_data, 148);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_breathing_rate_title, 149);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_breathing_rate_unit, 150);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_heart_rate, 151);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_heart_rate_label, 152);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_speed_label, 153);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_breathing_rate_range, 154);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_breathing_rate_sum, 155);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_cadence, 156);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_cadence_label, 157);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calorie_label, 158);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories, 159);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_label, 160);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_unit, 161);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance, 162);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_label, 163);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_total_text, 164);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_total_unit, 165);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_unit, 166);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_duration, 167);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_duration_label, 168);
        // tv_fatime at 169 is the id for the tvFATime parameter. The snake case here does not
        // separate the F from the A.
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fatime, 169);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fatime_label, 170);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_calorie_title, 171);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_label, 172);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_manage, 173);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_title, 174);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_heart_rate, 175);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_heart_rate_label, 176);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pace, 177);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pace_unit, 178);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pace_value, 179);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_spe_average_text, 180);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_spe_calorie_average, 181);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_spe_label, 182);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_spe_text, 183);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_spe_unit_kmh, 184);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_speed, 185);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_speed_pace_label, 186);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_speed_unit, 187);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_pace, 188);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_time, 189);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_time_label, 190);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_start_time, 191);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_start_time_label, 192);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_total_text, 193);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_steps, 194);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_steps_label, 195);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_steps_unit, 196);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_stride, 197);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_stride_label, 198);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time, 199);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_label, 200);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_title, 201);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 202);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_time, 203);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_user_name, 204);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_wear_results_title, 205);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_average_breathing_rate_unit, 206);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_average_breathing_rate_value, 207);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_highest_unit, 208);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_highest_value, 209);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_lowest_unit, 210);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_lowest_value, 211);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_wheather_result, 212);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_whole_day_wear_result, 213);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_whole_day_wear_result_arrow, 214);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 215);
        viewIds.put(com.dradanor.orunningplus.R.id.u1, 216);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 217);
        viewIds.put(com.dradanor.orunningplus.R.id.v_top, 218);
        viewIds.put(com.dradanor.orunningplus.R.id.view_calendar_panel, 219);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 220);
        viewIds.put(com.dradanor.orunningplus.R.id.whole_day_wear_results_view_layout, 221);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 222);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 223);
        viewIds.put(com.dradanor.orunningplus.R.id.z, 224);
        // Last entry: map_layout at 225 follows z at 224. The three parameters after mapLayout in
        // the constructor have no slot in this table.
        viewIds.put(com.dradanor.orunningplus.R.id.map_layout, 225);
    }

    /**
     * Takes the same arguments, in the same order, as the abstract parent and adds nothing of its
     * own. dirtyFlags is not set here and starts at the Java default of 0, so a fresh instance
     * reports pending work only through its nested bindings until invalidateAll runs.
     */
    public ActivitySportDetailsBindingImpl(DataBindingComponent component, View root, View A, View B, View C, View D, View F, View G, TextView G0, View H, TextView H0, View I, View J, TextView J0, View K, TextView K0, TextView L, TextView L0, TextView M0, View N, TextView N0, View O, TextView O0, View P, TextView P0, View Q, TextView Q0, NestedScrollView R, TextView R0, ImageView S, TextView S0, View T, TextView T0, TextView U, TextView U0, com.dradanor.orunningplus.view.them.ThemeTextView V, TextView V0, TextView W, TextView W0, TextView X, TextView X0, TextView Y, TextView Y0, TextView Z, TextView Z0, com.dradanor.orunningplus.view.MapContainer a, TextView a1, View addView, android.widget.ImageView avatarMap, ProgressCircle b, TextView b1, Button btnNext, ImageView c, ImageView d, TextView d1, LinearLayout detailsContainer, View divideLine1, View divideLine2, View divideLine3, View e, TextView e1, SwitchCompat f, TextView f1, ImageView g, TextView g1, View gpsInfo, TextView h, TextView h1, ActivitySportDetailsHrInfoBinding hrInfo, TextView i, TextView i1, ActivitySportDetailsIncludePaceBinding includePace, ImageView ivBack, ImageView ivHeader, ImageView ivHr, ImageView ivMapSetting, ImageView ivMapZoomIcon, ImageView j, TextView j1, TextView k, TextView k1, ActivitySportDetailsKpiItemBinding kpiItem, ActivitySportDetailsLBinding l, TextView l1, View layoutAltitude, View layoutAvgHeartRate, View layoutCadence, View layoutCalories, View layoutDistance, View layoutDuration, View layoutMaxHeartRate, View layoutNoMap, ActivitySportDetailsLayoutPaceBinding layoutPace, ActivitySportDetailsLayoutPaceChartBinding layoutPaceChart, View layoutPlayBack, View layoutSpeed, TextView layoutSportTime, View layoutSteps, View layoutStride, TextView layoutTotalTime, View layoutTrack, ActivitySportDetailsLlAltitudeInfoBinding llAltitudeInfo, LinearLayout llCalorieSport, LinearLayout llCalorieUnit, LinearLayout llCalorieValue, LinearLayout llChartItem, LinearLayout llDis, LinearLayout llFastAverageLeft, ActivitySportDetailsLlLapBinding llLap, LinearLayout llPaceLimit, LinearLayout llParent, LinearLayout llPosition, ActivitySportDetailsLlScrollStepRateInfoBinding llScrollStepRateInfo, LinearLayout llSpeEnd, ActivitySportDetailsLlStepChartInfoBinding llStepChartInfo, LinearLayout llStepInfo, LinearLayout llStepRateInfo, ImageView loadingPage, ActivitySportDetailsMBinding m, TextView m1, View mvMapView, ActivitySportDetailsNBinding n, TextView n1, View o, TextView o1, ActivitySportDetailsPBinding p, TextView p1, View playbackEntry, ActivitySportDetailsQBinding q, TextView q1, View r, TextView r1, LinearLayout routeContainer, View s, TextView s1, ScrollView scrollView, View secondSection, com.dradanor.orunningplus.view.MapContainer sv, View t, TextView t1, NavigationTabStrip tabTitle, View thirdSection, ActivitySportDetailsTopHrBinding topHr, TextView tvAltitude, TextView tvAltitudeLabel, TextView tvAltitudeMax, TextView tvAltitudeMaxLabel, TextView tvAltitudeMin, TextView tvAltitudeMinLabel, TextView tvAverageBreathingRateData, TextView tvAverageBreathingRateTitle, TextView tvAverageBreathingRateUnit, TextView tvAvgHeartRate, TextView tvAvgHeartRateLabel, TextView tvAvgSpeedLabel, TextView tvBreathingRateRange, TextView tvBreathingRateSum, TextView tvCadence, TextView tvCadenceLabel, TextView tvCalorieLabel, TextView tvCalories, TextView tvCaloriesLabel, TextView tvCaloriesUnit, TextView tvDistance, TextView tvDistanceLabel, TextView tvDistanceTotalText, TextView tvDistanceTotalUnit, TextView tvDistanceUnit, TextView tvDuration, TextView tvDurationLabel, TextView tvFATime, TextView tvFATimeLabel, TextView tvHrCalorieTitle, TextView tvHrLabel, TextView tvHrManage, TextView tvHrTitle, TextView tvMaxHeartRate, TextView tvMaxHeartRateLabel, com.dradanor.orunningplus.view.them.ThemeTextView tvPace, TextView tvPaceUnit, TextView tvPaceValue, TextView tvSpeAverageText, TextView tvSpeCalorieAverage, TextView tvSpeLabel, TextView tvSpeText, TextView tvSpeUnitKmh, TextView tvSpeed, TextView tvSpeedPaceLabel, TextView tvSpeedUnit, com.dradanor.orunningplus.view.them.ThemeTextView tvSportPace, TextView tvSportTime, TextView tvSportTimeLabel, TextView tvStartTime, TextView tvStartTimeLabel, TextView tvStepTotalText, TextView tvSteps, TextView tvStepsLabel, TextView tvStepsUnit, TextView tvStride, TextView tvStrideLabel, TextView tvTime, TextView tvTimeLabel, TextView tvTimeTitle, TextView tvTitle, TextView tvTotalTime, TextView tvUserName, TextView tvWearResultsTitle, TextView tvWeekWholeAverageBreathingRateUnit, TextView tvWeekWholeAverageBreathingRateValue, TextView tvWeekWholeHighestUnit, TextView tvWeekWholeHighestValue, TextView tvWeekWholeLowestUnit, TextView tvWeekWholeLowestValue, TextView tvWheatherResult, TextView tvWholeDayWearResult, TextView tvWholeDayWearResultArrow, ActivitySportDetailsUBinding u, TextView u1, ActivitySportDetailsVBinding v, View vTop, DateSelectTodayView viewCalendarPanel, View w, LinearLayout wholeDayWearResultsViewLayout, com.dradanor.orunningplus.view.progress.LevelProgressRoundBar x, com.dradanor.orunningplus.view.progress.LevelProgressRoundBar y, NavigationTabStrip z, View mapLayout, android.widget.LinearLayout trackLayout, android.view.View shareTipView, android.widget.TextView tvSportDistance) {
        // The argument list must line up position for position with the parent constructor. Since
        // many parameters share a type, a swapped pair still compiles and stores views in the
        // wrong fields.
        super(component, root, A, B, C, D, F, G, G0, H, H0, I, J, J0, K, K0, L, L0, M0, N, N0, O, O0, P, P0, Q, Q0, R, R0, S, S0, T, T0, U, U0, V, V0, W, W0, X, X0, Y, Y0, Z, Z0, a, a1, addView, avatarMap, b, b1, btnNext, c, d, d1, detailsContainer, divideLine1, divideLine2, divideLine3, e, e1, f, f1, g, g1, gpsInfo, h, h1, hrInfo, i, i1, includePace, ivBack, ivHeader, ivHr, ivMapSetting, ivMapZoomIcon, j, j1, k, k1, kpiItem, l, l1, layoutAltitude, layoutAvgHeartRate, layoutCadence, layoutCalories, layoutDistance, layoutDuration, layoutMaxHeartRate, layoutNoMap, layoutPace, layoutPaceChart, layoutPlayBack, layoutSpeed, layoutSportTime, layoutSteps, layoutStride, layoutTotalTime, layoutTrack, llAltitudeInfo, llCalorieSport, llCalorieUnit, llCalorieValue, llChartItem, llDis, llFastAverageLeft, llLap, llPaceLimit, llParent, llPosition, llScrollStepRateInfo, llSpeEnd, llStepChartInfo, llStepInfo, llStepRateInfo, loadingPage, m, m1, mvMapView, n, n1, o, o1, p, p1, playbackEntry, q, q1, r, r1, routeContainer, s, s1, scrollView, secondSection, sv, t, t1, tabTitle, thirdSection, topHr, tvAltitude, tvAltitudeLabel, tvAltitudeMax, tvAltitudeMaxLabel, tvAltitudeMin, tvAltitudeMinLabel, tvAverageBreathingRateData, tvAverageBreathingRateTitle, tvAverageBreathingRateUnit, tvAvgHeartRate, tvAvgHeartRateLabel, tvAvgSpeedLabel, tvBreathingRateRange, tvBreathingRateSum, tvCadence, tvCadenceLabel, tvCalorieLabel, tvCalories, tvCaloriesLabel, tvCaloriesUnit, tvDistance, tvDistanceLabel, tvDistanceTotalText, tvDistanceTotalUnit, tvDistanceUnit, tvDuration, tvDurationLabel, tvFATime, tvFATimeLabel, tvHrCalorieTitle, tvHrLabel, tvHrManage, tvHrTitle, tvMaxHeartRate, tvMaxHeartRateLabel, tvPace, tvPaceUnit, tvPaceValue, tvSpeAverageText, tvSpeCalorieAverage, tvSpeLabel, tvSpeText, tvSpeUnitKmh, tvSpeed, tvSpeedPaceLabel, tvSpeedUnit, tvSportPace, tvSportTime, tvSportTimeLabel, tvStartTime, tvStartTimeLabel, tvStepTotalText, tvSteps, tvStepsLabel, tvStepsUnit, tvStride, tvStrideLabel, tvTime, tvTimeLabel, tvTimeTitle, tvTitle, tvTotalTime, tvUserName, tvWearResultsTitle, tvWeekWholeAverageBreathingRateUnit, tvWeekWholeAverageBreathingRateValue, tvWeekWholeHighestUnit, tvWeekWholeHighestValue, tvWeekWholeLowestUnit, tvWeekWholeLowestValue, tvWheatherResult, tvWholeDayWearResult, tvWholeDayWearResultArrow, u, u1, v, vTop, viewCalendarPanel, w, wholeDayWearResultsViewLayout, x, y, z, mapLayout, trackLayout, shareTipView, tvSportDistance);
    }

    /**
     * Called by the library's rebind pass. It binds nothing on this binding's own views; it only
     * resets the dirty flag and lets each non-null nested binding run its own pending work through
     * executeBindingsOn. The nested bindings run in a fixed order, hrInfo first, so any effects
     * among them happen in that order.
     */
    @Override
    public final void executeBindings() {
        // Locking on this pairs with invalidateAll and hasPendingBindings, which guard the flag
        // with the same monitor, so the reset is seen by their next access on any thread.
        synchronized (this) {
            // The flag is cleared before the nested bindings run, so an invalidateAll that arrives
            // while they run sets it back to 1 and is not lost. Clearing it afterwards would erase
            // that request.
            dirtyFlags = 0;
        }
        // A null nested binding is skipped rather than handed to executeBindingsOn, so a null
        // field leaves the other nested bindings' passes unaffected.
        if (hrInfo != null) {
            executeBindingsOn(hrInfo);
        }
        if (includePace != null) {
            executeBindingsOn(includePace);
        }
        if (kpiItem != null) {
            executeBindingsOn(kpiItem);
        }
        if (l != null) {
            executeBindingsOn(l);
        }
        if (layoutPace != null) {
            executeBindingsOn(layoutPace);
        }
        if (layoutPaceChart != null) {
            executeBindingsOn(layoutPaceChart);
        }
        if (llAltitudeInfo != null) {
            executeBindingsOn(llAltitudeInfo);
        }
        if (llLap != null) {
            executeBindingsOn(llLap);
        }
        if (llScrollStepRateInfo != null) {
            executeBindingsOn(llScrollStepRateInfo);
        }
        if (llStepChartInfo != null) {
            executeBindingsOn(llStepChartInfo);
        }
        if (m != null) {
            executeBindingsOn(m);
        }
        if (n != null) {
            executeBindingsOn(n);
        }
        if (p != null) {
            executeBindingsOn(p);
        }
        if (q != null) {
            executeBindingsOn(q);
        }
        if (topHr != null) {
            executeBindingsOn(topHr);
        }
        if (u != null) {
            executeBindingsOn(u);
        }
        if (v != null) {
            executeBindingsOn(v);
        }
    }

    /**
     * Reports whether a rebind pass still has work. It returns true at once if this binding's flag
     * is set; otherwise it returns true when the first checked nested binding reports pending
     * work, and false only when none does. The flag is read under the lock, but the nested
     * bindings are queried after the lock is released, so no lock is held while calling into them.
     * For example, right after executeBindings the flag is 0, so the answer comes from the nested
     * bindings alone.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Uses the same monitor that executeBindings and invalidateAll use when writing the flag,
        // so this read sees their latest write even across threads.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checking stops at the first nested binding that reports pending work; the ones after it
        // are not queried in that case.
        if (hrInfo != null && hrInfo.hasPendingBindings()) {
            return true;
        }
        if (includePace != null && includePace.hasPendingBindings()) {
            return true;
        }
        if (kpiItem != null && kpiItem.hasPendingBindings()) {
            return true;
        }
        if (l != null && l.hasPendingBindings()) {
            return true;
        }
        if (layoutPace != null && layoutPace.hasPendingBindings()) {
            return true;
        }
        if (llAltitudeInfo != null && llAltitudeInfo.hasPendingBindings()) {
            return true;
        }
        if (llLap != null && llLap.hasPendingBindings()) {
            return true;
        }
        if (llScrollStepRateInfo != null && llScrollStepRateInfo.hasPendingBindings()) {
            return true;
        }
        if (llStepChartInfo != null && llStepChartInfo.hasPendingBindings()) {
            return true;
        }
        if (m != null && m.hasPendingBindings()) {
            return true;
        }
        if (n != null && n.hasPendingBindings()) {
            return true;
        }
        if (p != null && p.hasPendingBindings()) {
            return true;
        }
        if (q != null && q.hasPendingBindings()) {
            return true;
        }
        if (topHr != null && topHr.hasPendingBindings()) {
            return true;
        }
        if (u != null && u.hasPendingBindings()) {
            return true;
        }
        if (v != null && v.hasPendingBindings()) {
            return true;
        }
        // Reached only when the flag is 0 and every nested binding checked above is either null or
        // has nothing pending.
        return false;
    }

    /**
     * Marks everything stale. It sets this binding's flag, invalidates each non-null nested
     * binding listed here in turn, and requests a rebind last, so the pass that follows finds the
     * flag and those nested bindings dirty.
     */
    @Override
    public final void invalidateAll() {
        // Same monitor as the other flag accesses, so this write is visible to the next
        // hasPendingBindings or executeBindings on any thread.
        synchronized (this) {
            // Set to 1L rather than ORed with a bit, because one bit is all this binding tracks.
            // hasPendingBindings then returns true from its first check.
            dirtyFlags = 1L;
        }
        // Null nested bindings are skipped, so invalidation proceeds the same way whether or not a
        // given include produced a binding.
        if (hrInfo != null) {
            hrInfo.invalidateAll();
        }
        if (includePace != null) {
            includePace.invalidateAll();
        }
        if (kpiItem != null) {
            kpiItem.invalidateAll();
        }
        if (l != null) {
            l.invalidateAll();
        }
        if (layoutPace != null) {
            layoutPace.invalidateAll();
        }
        if (llAltitudeInfo != null) {
            llAltitudeInfo.invalidateAll();
        }
        if (llLap != null) {
            llLap.invalidateAll();
        }
        if (llScrollStepRateInfo != null) {
            llScrollStepRateInfo.invalidateAll();
        }
        if (llStepChartInfo != null) {
            llStepChartInfo.invalidateAll();
        }
        if (m != null) {
            m.invalidateAll();
        }
        if (n != null) {
            n.invalidateAll();
        }
        if (p != null) {
            p.invalidateAll();
        }
        if (q != null) {
            q.invalidateAll();
        }
        if (topHr != null) {
            topHr.invalidateAll();
        }
        if (u != null) {
            u.invalidateAll();
        }
        if (v != null) {
            v.invalidateAll();
        }
        // Called after the flag and the nested bindings are marked, so the scheduled pass sees all
        // of it. The library may defer that pass, for example while a set lifecycle owner is not
        // started.
        requestRebind();
    }

    /**
     * Returns true for any id and value, yet keeps nothing and touches no flag. A caller that sets
     * a variable therefore sees success, but no rebind is requested and no view changes.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The arguments are not read: null, or any unknown id, gives the same true result.
        return true;
    }

    /**
     * Hands one owner to this binding and then to each non-null nested binding listed here, so
     * lifecycle-aware updates in those bindings follow the same owner as this one. A null owner
     * takes the same path and is passed down the same way.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass call comes first, so this binding's own owner is in place before any
        // nested binding is updated.
        super.setLifecycleOwner(lifecycleOwner);
        // Each nested binding receives the very same owner object, not a separate or derived
        // owner.
        if (hrInfo != null) {
            hrInfo.setLifecycleOwner(lifecycleOwner);
        }
        if (includePace != null) {
            includePace.setLifecycleOwner(lifecycleOwner);
        }
        if (kpiItem != null) {
            kpiItem.setLifecycleOwner(lifecycleOwner);
        }
        if (l != null) {
            l.setLifecycleOwner(lifecycleOwner);
        }
        if (layoutPace != null) {
            layoutPace.setLifecycleOwner(lifecycleOwner);
        }
        if (llAltitudeInfo != null) {
            llAltitudeInfo.setLifecycleOwner(lifecycleOwner);
        }
        if (llLap != null) {
            llLap.setLifecycleOwner(lifecycleOwner);
        }
        if (llScrollStepRateInfo != null) {
            llScrollStepRateInfo.setLifecycleOwner(lifecycleOwner);
        }
        if (llStepChartInfo != null) {
            llStepChartInfo.setLifecycleOwner(lifecycleOwner);
        }
        if (m != null) {
            m.setLifecycleOwner(lifecycleOwner);
        }
        if (n != null) {
            n.setLifecycleOwner(lifecycleOwner);
        }
        if (p != null) {
            p.setLifecycleOwner(lifecycleOwner);
        }
        if (q != null) {
            q.setLifecycleOwner(lifecycleOwner);
        }
        if (topHr != null) {
            topHr.setLifecycleOwner(lifecycleOwner);
        }
        if (u != null) {
            u.setLifecycleOwner(lifecycleOwner);
        }
        if (v != null) {
            v.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * Called by the library when an observed local field reports a change. The superclass was
     * built with zero local fields, so nothing is observed here, and the fixed false means such a
     * call never marks this binding dirty or requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The arguments are not read: any field id, object or property id yields false.
        return false;
    }

}
