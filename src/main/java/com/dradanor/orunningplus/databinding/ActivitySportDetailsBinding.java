/*
 * Holds typed references to the views of one inflated layout, plus nested bindings for its
 * included sub-layouts, all as public final fields. The only code is a constructor that takes
 * every reference as a parameter and stores each in the field of the same name. Before storing
 * them, it registers the root with ViewDataBinding and declares zero observable fields. Being
 * abstract, it carries no binding logic itself. ActivitySportDetailsBindingImpl supplies
 * executeBindings, invalidation and lifecycle forwarding, and reads the nested-binding fields
 * stored here. The fields cannot be reassigned after the constructor returns, so an instance stays
 * tied to the view tree it was built with.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ScrollView;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * Binding of layout activity_sport_details: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsBinding extends ViewDataBinding {

    public final View A;

    public final View B;

    public final View C;

    public final View D;

    public final View F;

    public final View G;

    public final TextView G0;

    public final View H;

    public final TextView H0;

    public final View I;

    public final View J;

    public final TextView J0;

    public final View K;

    public final TextView K0;

    public final TextView L;

    public final TextView L0;

    public final TextView M0;

    public final View N;

    public final TextView N0;

    public final View O;

    public final TextView O0;

    public final View P;

    public final TextView P0;

    public final View Q;

    public final TextView Q0;

    public final NestedScrollView R;

    public final TextView R0;

    public final ImageView S;

    public final TextView S0;

    public final View T;

    public final TextView T0;

    public final TextView U;

    public final TextView U0;

    public final com.dradanor.orunningplus.view.them.ThemeTextView V;

    public final TextView V0;

    public final TextView W;

    public final TextView W0;

    public final TextView X;

    public final TextView X0;

    public final TextView Y;

    public final TextView Y0;

    public final TextView Z;

    public final TextView Z0;

    public final com.dradanor.orunningplus.view.MapContainer a;

    public final TextView a1;

    /**
     * Declared as a plain View, so any type-specific call on it needs a cast. The same holds for
     * the other View-typed fields, such as divideLine1, gpsInfo and most of the layout-prefixed
     * fields.
     */
    public final View addView;

    /**
     * Written with the fully qualified android.widget.ImageView, which is the same class as the
     * imported ImageView used by the other image fields, so nothing differs in how it is used.
     */
    public final android.widget.ImageView avatarMap;

    public final ProgressCircle b;

    public final TextView b1;

    /**
     * The only Button-typed field in the class. The constructor attaches no listener, so any click
     * handling has to be installed by the code that uses this binding.
     */
    public final Button btnNext;

    public final ImageView c;

    public final ImageView d;

    public final TextView d1;

    /**
     * Typed as LinearLayout, so callers get ViewGroup operations such as addView and
     * removeAllViews without a cast, unlike the container fields declared as plain View.
     */
    public final LinearLayout detailsContainer;

    public final View divideLine1;

    public final View divideLine2;

    public final View divideLine3;

    public final View e;

    public final TextView e1;

    public final SwitchCompat f;

    public final TextView f1;

    public final ImageView g;

    public final TextView g1;

    public final View gpsInfo;

    public final TextView h;

    public final TextView h1;

    /**
     * A nested binding for an included layout, not a View. The Impl null-checks it before running,
     * querying, invalidating or re-owning it, so a null here does not break any of those four
     * paths.
     */
    public final ActivitySportDetailsHrInfoBinding hrInfo;

    public final TextView i;

    public final TextView i1;

    public final ActivitySportDetailsIncludePaceBinding includePace;

    public final ImageView ivBack;

    public final ImageView ivHeader;

    public final ImageView ivHr;

    public final ImageView ivMapSetting;

    public final ImageView ivMapZoomIcon;

    public final ImageView j;

    public final TextView j1;

    public final TextView k;

    public final TextView k1;

    public final ActivitySportDetailsKpiItemBinding kpiItem;

    public final ActivitySportDetailsLBinding l;

    public final TextView l1;

    /**
     * This field and most of the other layout-prefixed fields are plain Views. Showing or hiding
     * the block works through setVisibility without a cast, but reaching its children requires
     * one.
     */
    public final View layoutAltitude;

    public final View layoutAvgHeartRate;

    public final View layoutCadence;

    public final View layoutCalories;

    public final View layoutDistance;

    public final View layoutDuration;

    public final View layoutMaxHeartRate;

    public final View layoutNoMap;

    public final ActivitySportDetailsLayoutPaceBinding layoutPace;

    /**
     * Also a nested binding. The Impl's executeBindings runs its pending work after a null check,
     * placed between layoutPace and llAltitudeInfo in that method's order.
     */
    public final ActivitySportDetailsLayoutPaceChartBinding layoutPaceChart;

    public final View layoutPlayBack;

    public final View layoutSpeed;

    /**
     * Despite the layout prefix, this is a TextView rather than a container, so text can be set on
     * it directly. layoutTotalTime below is typed the same way.
     */
    public final TextView layoutSportTime;

    public final View layoutSteps;

    public final View layoutStride;

    public final TextView layoutTotalTime;

    public final View layoutTrack;

    public final ActivitySportDetailsLlAltitudeInfoBinding llAltitudeInfo;

    /**
     * One of the ll-prefixed LinearLayout fields. The ll-prefixed fields with Binding types
     * instead, such as llLap, are nested bindings handed to executeBindingsOn in the Impl, so they
     * are not views themselves.
     */
    public final LinearLayout llCalorieSport;

    public final LinearLayout llCalorieUnit;

    public final LinearLayout llCalorieValue;

    public final LinearLayout llChartItem;

    public final LinearLayout llDis;

    public final LinearLayout llFastAverageLeft;

    public final ActivitySportDetailsLlLapBinding llLap;

    public final LinearLayout llPaceLimit;

    public final LinearLayout llParent;

    public final LinearLayout llPosition;

    public final ActivitySportDetailsLlScrollStepRateInfoBinding llScrollStepRateInfo;

    public final LinearLayout llSpeEnd;

    public final ActivitySportDetailsLlStepChartInfoBinding llStepChartInfo;

    public final LinearLayout llStepInfo;

    public final LinearLayout llStepRateInfo;

    /**
     * Held as an ImageView like the other image fields. Neither this class nor the Impl shows,
     * hides or fills it, so its state is whatever the layout and outside callers give it.
     */
    public final ImageView loadingPage;

    public final ActivitySportDetailsMBinding m;

    public final TextView m1;

    /**
     * A plain View rather than a map-specific class, so any map call on it needs a cast to
     * whatever concrete type the layout inflates.
     */
    public final View mvMapView;

    public final ActivitySportDetailsNBinding n;

    public final TextView n1;

    public final View o;

    public final TextView o1;

    public final ActivitySportDetailsPBinding p;

    public final TextView p1;

    public final View playbackEntry;

    public final ActivitySportDetailsQBinding q;

    public final TextView q1;

    public final View r;

    public final TextView r1;

    /**
     * Held by reference only, so views added to this container at runtime belong to it and get no
     * field or slot in this binding.
     */
    public final LinearLayout routeContainer;

    public final View s;

    public final TextView s1;

    /**
     * An android.widget.ScrollView, which is a different class from the NestedScrollView field
     * declared above, so the two scroll containers do not share one API.
     */
    public final ScrollView scrollView;

    public final View secondSection;

    public final com.dradanor.orunningplus.view.MapContainer sv;

    public final View t;

    public final TextView t1;

    public final NavigationTabStrip tabTitle;

    public final View thirdSection;

    /**
     * A nested binding handled like hrInfo: the Impl runs, queries, invalidates and re-owns it,
     * each time behind a null check, and it is the second-to-last nested binding in each of those
     * sequences.
     */
    public final ActivitySportDetailsTopHrBinding topHr;

    public final TextView tvAltitude;

    public final TextView tvAltitudeLabel;

    public final TextView tvAltitudeMax;

    public final TextView tvAltitudeMaxLabel;

    public final TextView tvAltitudeMin;

    public final TextView tvAltitudeMinLabel;

    public final TextView tvAverageBreathingRateData;

    public final TextView tvAverageBreathingRateTitle;

    public final TextView tvAverageBreathingRateUnit;

    public final TextView tvAvgHeartRate;

    public final TextView tvAvgHeartRateLabel;

    public final TextView tvAvgSpeedLabel;

    public final TextView tvBreathingRateRange;

    public final TextView tvBreathingRateSum;

    public final TextView tvCadence;

    public final TextView tvCadenceLabel;

    public final TextView tvCalorieLabel;

    public final TextView tvCalories;

    public final TextView tvCaloriesLabel;

    public final TextView tvCaloriesUnit;

    public final TextView tvDistance;

    public final TextView tvDistanceLabel;

    public final TextView tvDistanceTotalText;

    public final TextView tvDistanceTotalUnit;

    public final TextView tvDistanceUnit;

    public final TextView tvDuration;

    public final TextView tvDurationLabel;

    /**
     * Bound from the id tv_fatime, whose snake case does not split the capital letters, so search
     * for that id when locating this view in the layout.
     */
    public final TextView tvFATime;

    public final TextView tvFATimeLabel;

    public final TextView tvHrCalorieTitle;

    public final TextView tvHrLabel;

    public final TextView tvHrManage;

    public final TextView tvHrTitle;

    public final TextView tvMaxHeartRate;

    public final TextView tvMaxHeartRateLabel;

    /**
     * Declared as the app's ThemeTextView rather than TextView, as tvSportPace is, so code needing
     * that class's own members can reach them without a cast.
     */
    public final com.dradanor.orunningplus.view.them.ThemeTextView tvPace;

    public final TextView tvPaceUnit;

    public final TextView tvPaceValue;

    public final TextView tvSpeAverageText;

    public final TextView tvSpeCalorieAverage;

    public final TextView tvSpeLabel;

    public final TextView tvSpeText;

    public final TextView tvSpeUnitKmh;

    public final TextView tvSpeed;

    public final TextView tvSpeedPaceLabel;

    public final TextView tvSpeedUnit;

    public final com.dradanor.orunningplus.view.them.ThemeTextView tvSportPace;

    public final TextView tvSportTime;

    public final TextView tvSportTimeLabel;

    public final TextView tvStartTime;

    public final TextView tvStartTimeLabel;

    public final TextView tvStepTotalText;

    public final TextView tvSteps;

    public final TextView tvStepsLabel;

    public final TextView tvStepsUnit;

    public final TextView tvStride;

    public final TextView tvStrideLabel;

    public final TextView tvTime;

    public final TextView tvTimeLabel;

    public final TextView tvTimeTitle;

    public final TextView tvTitle;

    public final TextView tvTotalTime;

    public final TextView tvUserName;

    public final TextView tvWearResultsTitle;

    public final TextView tvWeekWholeAverageBreathingRateUnit;

    public final TextView tvWeekWholeAverageBreathingRateValue;

    public final TextView tvWeekWholeHighestUnit;

    public final TextView tvWeekWholeHighestValue;

    public final TextView tvWeekWholeLowestUnit;

    public final TextView tvWeekWholeLowestValue;

    /**
     * The spelling matches the id tv_wheather_result used in the Impl's viewIds table, so search
     * for that exact spelling when tracing this view.
     */
    public final TextView tvWheatherResult;

    public final TextView tvWholeDayWearResult;

    public final TextView tvWholeDayWearResultArrow;

    public final ActivitySportDetailsUBinding u;

    public final TextView u1;

    public final ActivitySportDetailsVBinding v;

    public final View vTop;

    /**
     * Held with its concrete type DateSelectTodayView, so that class's own API is reachable
     * directly. The constructor stores it without configuring it.
     */
    public final DateSelectTodayView viewCalendarPanel;

    public final View w;

    public final LinearLayout wholeDayWearResultsViewLayout;

    public final com.dradanor.orunningplus.view.progress.LevelProgressRoundBar x;

    public final com.dradanor.orunningplus.view.progress.LevelProgressRoundBar y;

    public final NavigationTabStrip z;

    /**
     * Declared after the alphabetical run, but it still follows z in the constructor's parameter
     * list and takes the last slot, 225, in the Impl's viewIds table.
     */
    public final View mapLayout;


    /**
     * This field and the two after it come last in the constructor's parameter list and have no
     * entry in the Impl's viewIds table, yet the constructor assigns them before any other field.
     */
    public final android.widget.LinearLayout trackLayout;

    public final android.view.View shareTipView;

    public final android.widget.TextView tvSportDistance;

    /**
     * Takes one argument per field, in declaration order, and stores each under the same name.
     * With this many positional parameters, a caller that swaps two arguments of the same type
     * still compiles but wires views to the wrong fields. No argument is checked, so a null is
     * stored as is. The Impl null-checks only the nested-binding fields, not the plain view
     * fields.
     */
    public ActivitySportDetailsBinding(DataBindingComponent component, View root, View A, View B, View C, View D, View F, View G, TextView G0, View H, TextView H0, View I, View J, TextView J0, View K, TextView K0, TextView L, TextView L0, TextView M0, View N, TextView N0, View O, TextView O0, View P, TextView P0, View Q, TextView Q0, NestedScrollView R, TextView R0, ImageView S, TextView S0, View T, TextView T0, TextView U, TextView U0, com.dradanor.orunningplus.view.them.ThemeTextView V, TextView V0, TextView W, TextView W0, TextView X, TextView X0, TextView Y, TextView Y0, TextView Z, TextView Z0, com.dradanor.orunningplus.view.MapContainer a, TextView a1, View addView, android.widget.ImageView avatarMap, ProgressCircle b, TextView b1, Button btnNext, ImageView c, ImageView d, TextView d1, LinearLayout detailsContainer, View divideLine1, View divideLine2, View divideLine3, View e, TextView e1, SwitchCompat f, TextView f1, ImageView g, TextView g1, View gpsInfo, TextView h, TextView h1, ActivitySportDetailsHrInfoBinding hrInfo, TextView i, TextView i1, ActivitySportDetailsIncludePaceBinding includePace, ImageView ivBack, ImageView ivHeader, ImageView ivHr, ImageView ivMapSetting, ImageView ivMapZoomIcon, ImageView j, TextView j1, TextView k, TextView k1, ActivitySportDetailsKpiItemBinding kpiItem, ActivitySportDetailsLBinding l, TextView l1, View layoutAltitude, View layoutAvgHeartRate, View layoutCadence, View layoutCalories, View layoutDistance, View layoutDuration, View layoutMaxHeartRate, View layoutNoMap, ActivitySportDetailsLayoutPaceBinding layoutPace, ActivitySportDetailsLayoutPaceChartBinding layoutPaceChart, View layoutPlayBack, View layoutSpeed, TextView layoutSportTime, View layoutSteps, View layoutStride, TextView layoutTotalTime, View layoutTrack, ActivitySportDetailsLlAltitudeInfoBinding llAltitudeInfo, LinearLayout llCalorieSport, LinearLayout llCalorieUnit, LinearLayout llCalorieValue, LinearLayout llChartItem, LinearLayout llDis, LinearLayout llFastAverageLeft, ActivitySportDetailsLlLapBinding llLap, LinearLayout llPaceLimit, LinearLayout llParent, LinearLayout llPosition, ActivitySportDetailsLlScrollStepRateInfoBinding llScrollStepRateInfo, LinearLayout llSpeEnd, ActivitySportDetailsLlStepChartInfoBinding llStepChartInfo, LinearLayout llStepInfo, LinearLayout llStepRateInfo, ImageView loadingPage, ActivitySportDetailsMBinding m, TextView m1, View mvMapView, ActivitySportDetailsNBinding n, TextView n1, View o, TextView o1, ActivitySportDetailsPBinding p, TextView p1, View playbackEntry, ActivitySportDetailsQBinding q, TextView q1, View r, TextView r1, LinearLayout routeContainer, View s, TextView s1, ScrollView scrollView, View secondSection, com.dradanor.orunningplus.view.MapContainer sv, View t, TextView t1, NavigationTabStrip tabTitle, View thirdSection, ActivitySportDetailsTopHrBinding topHr, TextView tvAltitude, TextView tvAltitudeLabel, TextView tvAltitudeMax, TextView tvAltitudeMaxLabel, TextView tvAltitudeMin, TextView tvAltitudeMinLabel, TextView tvAverageBreathingRateData, TextView tvAverageBreathingRateTitle, TextView tvAverageBreathingRateUnit, TextView tvAvgHeartRate, TextView tvAvgHeartRateLabel, TextView tvAvgSpeedLabel, TextView tvBreathingRateRange, TextView tvBreathingRateSum, TextView tvCadence, TextView tvCadenceLabel, TextView tvCalorieLabel, TextView tvCalories, TextView tvCaloriesLabel, TextView tvCaloriesUnit, TextView tvDistance, TextView tvDistanceLabel, TextView tvDistanceTotalText, TextView tvDistanceTotalUnit, TextView tvDistanceUnit, TextView tvDuration, TextView tvDurationLabel, TextView tvFATime, TextView tvFATimeLabel, TextView tvHrCalorieTitle, TextView tvHrLabel, TextView tvHrManage, TextView tvHrTitle, TextView tvMaxHeartRate, TextView tvMaxHeartRateLabel, com.dradanor.orunningplus.view.them.ThemeTextView tvPace, TextView tvPaceUnit, TextView tvPaceValue, TextView tvSpeAverageText, TextView tvSpeCalorieAverage, TextView tvSpeLabel, TextView tvSpeText, TextView tvSpeUnitKmh, TextView tvSpeed, TextView tvSpeedPaceLabel, TextView tvSpeedUnit, com.dradanor.orunningplus.view.them.ThemeTextView tvSportPace, TextView tvSportTime, TextView tvSportTimeLabel, TextView tvStartTime, TextView tvStartTimeLabel, TextView tvStepTotalText, TextView tvSteps, TextView tvStepsLabel, TextView tvStepsUnit, TextView tvStride, TextView tvStrideLabel, TextView tvTime, TextView tvTimeLabel, TextView tvTimeTitle, TextView tvTitle, TextView tvTotalTime, TextView tvUserName, TextView tvWearResultsTitle, TextView tvWeekWholeAverageBreathingRateUnit, TextView tvWeekWholeAverageBreathingRateValue, TextView tvWeekWholeHighestUnit, TextView tvWeekWholeHighestValue, TextView tvWeekWholeLowestUnit, TextView tvWeekWholeLowestValue, TextView tvWheatherResult, TextView tvWholeDayWearResult, TextView tvWholeDayWearResultArrow, ActivitySportDetailsUBinding u, TextView u1, ActivitySportDetailsVBinding v, View vTop, DateSelectTodayView viewCalendarPanel, View w, LinearLayout wholeDayWearResultsViewLayout, com.dradanor.orunningplus.view.progress.LevelProgressRoundBar x, com.dradanor.orunningplus.view.progress.LevelProgressRoundBar y, NavigationTabStrip z, View mapLayout, android.widget.LinearLayout trackLayout, android.view.View shareTipView, android.widget.TextView tvSportDistance) {
        // Passes zero as the count of observable local fields, so the superclass registers nothing
        // for change callbacks; this matches the Impl's onFieldChange, which returns false. The
        // cast to Object selects the superclass constructor overload that takes the component as
        // Object.
        super((Object) component, root, 0);
        // The order of these final-field assignments has no effect, because nothing between them
        // reads a field. The three late-declared fields are simply assigned first.
        this.tvSportDistance = tvSportDistance;
        this.trackLayout = trackLayout;
        this.shareTipView = shareTipView;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.F = F;
        this.G = G;
        this.G0 = G0;
        this.H = H;
        this.H0 = H0;
        this.I = I;
        this.J = J;
        this.J0 = J0;
        this.K = K;
        this.K0 = K0;
        this.L = L;
        this.L0 = L0;
        this.M0 = M0;
        this.N = N;
        this.N0 = N0;
        this.O = O;
        this.O0 = O0;
        this.P = P;
        this.P0 = P0;
        this.Q = Q;
        this.Q0 = Q0;
        this.R = R;
        this.R0 = R0;
        this.S = S;
        this.S0 = S0;
        this.T = T;
        this.T0 = T0;
        this.U = U;
        this.U0 = U0;
        this.V = V;
        this.V0 = V0;
        this.W = W;
        this.W0 = W0;
        this.X = X;
        this.X0 = X0;
        this.Y = Y;
        this.Y0 = Y0;
        this.Z = Z;
        this.Z0 = Z0;
        this.a = a;
        this.a1 = a1;
        this.addView = addView;
        this.avatarMap = avatarMap;
        this.b = b;
        this.b1 = b1;
        this.btnNext = btnNext;
        this.c = c;
        this.d = d;
        this.d1 = d1;
        this.detailsContainer = detailsContainer;
        this.divideLine1 = divideLine1;
        this.divideLine2 = divideLine2;
        this.divideLine3 = divideLine3;
        this.e = e;
        this.e1 = e1;
        this.f = f;
        this.f1 = f1;
        this.g = g;
        this.g1 = g1;
        this.gpsInfo = gpsInfo;
        this.h = h;
        this.h1 = h1;
        this.hrInfo = hrInfo;
        this.i = i;
        this.i1 = i1;
        this.includePace = includePace;
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.ivHr = ivHr;
        this.ivMapSetting = ivMapSetting;
        this.ivMapZoomIcon = ivMapZoomIcon;
        this.j = j;
        this.j1 = j1;
        this.k = k;
        this.k1 = k1;
        this.kpiItem = kpiItem;
        this.l = l;
        this.l1 = l1;
        this.layoutAltitude = layoutAltitude;
        this.layoutAvgHeartRate = layoutAvgHeartRate;
        this.layoutCadence = layoutCadence;
        this.layoutCalories = layoutCalories;
        this.layoutDistance = layoutDistance;
        this.layoutDuration = layoutDuration;
        this.layoutMaxHeartRate = layoutMaxHeartRate;
        this.layoutNoMap = layoutNoMap;
        this.layoutPace = layoutPace;
        this.layoutPaceChart = layoutPaceChart;
        this.layoutPlayBack = layoutPlayBack;
        this.layoutSpeed = layoutSpeed;
        this.layoutSportTime = layoutSportTime;
        this.layoutSteps = layoutSteps;
        this.layoutStride = layoutStride;
        this.layoutTotalTime = layoutTotalTime;
        this.layoutTrack = layoutTrack;
        this.llAltitudeInfo = llAltitudeInfo;
        this.llCalorieSport = llCalorieSport;
        this.llCalorieUnit = llCalorieUnit;
        this.llCalorieValue = llCalorieValue;
        this.llChartItem = llChartItem;
        this.llDis = llDis;
        this.llFastAverageLeft = llFastAverageLeft;
        this.llLap = llLap;
        this.llPaceLimit = llPaceLimit;
        this.llParent = llParent;
        this.llPosition = llPosition;
        this.llScrollStepRateInfo = llScrollStepRateInfo;
        this.llSpeEnd = llSpeEnd;
        this.llStepChartInfo = llStepChartInfo;
        this.llStepInfo = llStepInfo;
        this.llStepRateInfo = llStepRateInfo;
        this.loadingPage = loadingPage;
        this.m = m;
        this.m1 = m1;
        this.mvMapView = mvMapView;
        this.n = n;
        this.n1 = n1;
        this.o = o;
        this.o1 = o1;
        this.p = p;
        this.p1 = p1;
        this.playbackEntry = playbackEntry;
        this.q = q;
        this.q1 = q1;
        this.r = r;
        this.r1 = r1;
        this.routeContainer = routeContainer;
        this.s = s;
        this.s1 = s1;
        this.scrollView = scrollView;
        this.secondSection = secondSection;
        this.sv = sv;
        this.t = t;
        this.t1 = t1;
        this.tabTitle = tabTitle;
        this.thirdSection = thirdSection;
        this.topHr = topHr;
        this.tvAltitude = tvAltitude;
        this.tvAltitudeLabel = tvAltitudeLabel;
        this.tvAltitudeMax = tvAltitudeMax;
        this.tvAltitudeMaxLabel = tvAltitudeMaxLabel;
        this.tvAltitudeMin = tvAltitudeMin;
        this.tvAltitudeMinLabel = tvAltitudeMinLabel;
        this.tvAverageBreathingRateData = tvAverageBreathingRateData;
        this.tvAverageBreathingRateTitle = tvAverageBreathingRateTitle;
        this.tvAverageBreathingRateUnit = tvAverageBreathingRateUnit;
        this.tvAvgHeartRate = tvAvgHeartRate;
        this.tvAvgHeartRateLabel = tvAvgHeartRateLabel;
        this.tvAvgSpeedLabel = tvAvgSpeedLabel;
        this.tvBreathingRateRange = tvBreathingRateRange;
        this.tvBreathingRateSum = tvBreathingRateSum;
        this.tvCadence = tvCadence;
        this.tvCadenceLabel = tvCadenceLabel;
        this.tvCalorieLabel = tvCalorieLabel;
        this.tvCalories = tvCalories;
        this.tvCaloriesLabel = tvCaloriesLabel;
        this.tvCaloriesUnit = tvCaloriesUnit;
        this.tvDistance = tvDistance;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvDistanceTotalText = tvDistanceTotalText;
        this.tvDistanceTotalUnit = tvDistanceTotalUnit;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvDuration = tvDuration;
        this.tvDurationLabel = tvDurationLabel;
        this.tvFATime = tvFATime;
        this.tvFATimeLabel = tvFATimeLabel;
        this.tvHrCalorieTitle = tvHrCalorieTitle;
        this.tvHrLabel = tvHrLabel;
        this.tvHrManage = tvHrManage;
        this.tvHrTitle = tvHrTitle;
        this.tvMaxHeartRate = tvMaxHeartRate;
        this.tvMaxHeartRateLabel = tvMaxHeartRateLabel;
        this.tvPace = tvPace;
        this.tvPaceUnit = tvPaceUnit;
        this.tvPaceValue = tvPaceValue;
        this.tvSpeAverageText = tvSpeAverageText;
        this.tvSpeCalorieAverage = tvSpeCalorieAverage;
        this.tvSpeLabel = tvSpeLabel;
        this.tvSpeText = tvSpeText;
        this.tvSpeUnitKmh = tvSpeUnitKmh;
        this.tvSpeed = tvSpeed;
        this.tvSpeedPaceLabel = tvSpeedPaceLabel;
        this.tvSpeedUnit = tvSpeedUnit;
        this.tvSportPace = tvSportPace;
        this.tvSportTime = tvSportTime;
        this.tvSportTimeLabel = tvSportTimeLabel;
        this.tvStartTime = tvStartTime;
        this.tvStartTimeLabel = tvStartTimeLabel;
        this.tvStepTotalText = tvStepTotalText;
        this.tvSteps = tvSteps;
        this.tvStepsLabel = tvStepsLabel;
        this.tvStepsUnit = tvStepsUnit;
        this.tvStride = tvStride;
        this.tvStrideLabel = tvStrideLabel;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTitle = tvTitle;
        this.tvTotalTime = tvTotalTime;
        this.tvUserName = tvUserName;
        this.tvWearResultsTitle = tvWearResultsTitle;
        this.tvWeekWholeAverageBreathingRateUnit = tvWeekWholeAverageBreathingRateUnit;
        this.tvWeekWholeAverageBreathingRateValue = tvWeekWholeAverageBreathingRateValue;
        this.tvWeekWholeHighestUnit = tvWeekWholeHighestUnit;
        this.tvWeekWholeHighestValue = tvWeekWholeHighestValue;
        this.tvWeekWholeLowestUnit = tvWeekWholeLowestUnit;
        this.tvWeekWholeLowestValue = tvWeekWholeLowestValue;
        this.tvWheatherResult = tvWheatherResult;
        this.tvWholeDayWearResult = tvWholeDayWearResult;
        this.tvWholeDayWearResultArrow = tvWholeDayWearResultArrow;
        this.u = u;
        this.u1 = u1;
        this.v = v;
        this.vTop = vTop;
        this.viewCalendarPanel = viewCalendarPanel;
        this.w = w;
        this.wholeDayWearResultsViewLayout = wholeDayWearResultsViewLayout;
        this.x = x;
        this.y = y;
        this.z = z;
        // Last assignment. After it, every final field holds its argument, which Java requires of
        // all final fields by the end of the constructor.
        this.mapLayout = mapLayout;
    }

}
