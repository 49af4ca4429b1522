/*
 * Holds typed references to the views of the start-sport layout for a data binding subclass. The
 * constructor first stores fifty views passed in by position. It then fills fifty more named
 * fields: bNav repeats the navigationView argument, and the other forty-nine are looked up by id
 * under root. The class is abstract, so ViewDataBinding's abstract methods such as executeBindings
 * and invalidateAll must come from a subclass. Every field is final and set once, so a view added
 * under root after construction is not picked up.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dradanor.orunningplus.view.calendarNewView.OneCalendarNewView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public abstract class FragmentStartSportBinding extends ViewDataBinding {
  /**
   * The constructor stores this same object in bNav, so code using either name sees one view.
   */
  public final NavigationView navigationView;

  public final CardView cardView1;

  public final ImageView imageView1;

  public final CardView cardView2;

  public final RelativeLayout relativeLayout1;

  public final CardView cardView3;

  public final CardView cardView4;

  public final LinearLayout linearLayout1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final LinearLayout linearLayout2;

  public final OneCalendarNewView calendarView;

  public final RelativeLayout relativeLayout2;

  public final RelativeLayout relativeLayout3;

  public final RelativeLayout relativeLayout4;

  public final RelativeLayout relativeLayout5;

  public final RelativeLayout relativeLayout6;

  public final RelativeLayout relativeLayout7;

  public final RelativeLayout relativeLayout8;

  public final RelativeLayout relativeLayout9;

  public final RecyclerView recyclerView;

  public final RelativeLayout relativeLayout10;

  public final SuperBanner superBanner;

  /**
   * The ThemeTextView numbering runs 1 to 14, pauses for textView1 to textView3, and resumes at
   * 15. This matches the constructor's parameter order exactly.
   */
  public final ThemeTextView themeTextView1;

  public final ThemeTextView themeTextView2;

  public final ThemeTextView themeTextView3;

  public final ThemeTextView themeTextView4;

  public final ThemeTextView themeTextView5;

  public final ThemeTextView themeTextView6;

  public final ThemeTextView themeTextView7;

  public final ThemeTextView themeTextView8;

  public final ThemeTextView themeTextView9;

  public final ThemeTextView themeTextView10;

  public final ThemeTextView themeTextView11;

  public final ThemeTextView themeTextView12;

  public final ThemeTextView themeTextView13;

  public final ThemeTextView themeTextView14;

  /**
   * A plain TextView, not a ThemeTextView. Its constructor slot sits between themeTextView14 and
   * themeTextView15, so inserting a parameter there shifts every later argument.
   */
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final ThemeTextView themeTextView15;

  public final ThemeTextView themeTextView16;

  public final ThemeTextView themeTextView17;

  public final ThemeTextView themeTextView18;

  public final ThemeTextView themeTextView19;

  /**
   * Passed in by position and separate from sportPlanProgressBar, which is found by id.
   */
  public final ProgressBar progressBar;

  /**
   * Every argument is stored as given with no null check, so a view missing from the layout leaves
   * its field null. Parameters are positional and many share a type. Swapping two ThemeTextView or
   * RelativeLayout arguments compiles but binds the wrong view, so the order must match both the
   * field list and the subclass call.
   */
  // read by the start-sport screen under its own names: found in the root by id

  public final android.widget.TextView averageSpeed;

  /**
   * This and the id-found fields below, except bNav, are null when root's subtree holds no view
   * with the matching id. Code reading them must allow for that.
   */
  public final android.widget.TextView averageSpeedKm;

  /**
   * Not looked up by id: it aliases the navigationView argument, so it is null only if that
   * argument was.
   */
  public final com.google.android.material.navigation.NavigationView bNav;

  /**
   * banner and bannerView come from different ids, and the positional superBanner is a third
   * field. Each of the three can be null on its own.
   */
  public final com.dradanor.orunningplus.view.superbanner.SuperBanner banner;

  public final android.widget.LinearLayout bannerLayout;

  public final com.dradanor.orunningplus.view.superbanner.SuperBanner bannerView;

  /**
   * Declared as Button, so the generic findViewById result is cast to Button on assignment. A view
   * of another type under btn_cancel_sync throws ClassCastException and aborts construction;
   * btnStart and btnSyncCalendar follow the same rule.
   */
  public final android.widget.Button btnCancelSync;

  public final android.widget.ImageView btnFinish;

  public final android.widget.Button btnStart;

  public final android.widget.Button btnSyncCalendar;

  public final android.widget.ImageView close;

  public final android.widget.TextView completedText;

  public final android.widget.TextView finishedTime;

  public final android.widget.TextView gps;

  public final android.widget.TextView gpssportDistance;

  public final android.widget.TextView gpssportThismonth;

  public final android.widget.LinearLayout indicatorLayout;

  public final android.widget.ImageView ivAd;

  public final android.widget.ImageView ivHeartRate;

  public final android.widget.ImageView ivPlanEdit;

  public final android.widget.ImageView ivPlanMore;

  public final android.widget.ImageView ivSportSetting;

  public final android.widget.LinearLayout llGuijl;

  public final android.widget.LinearLayout llPlanCard;

  /**
   * Declared as plain View, as are llPlanShare, square and wfooter, so any widget type with the
   * matching id is accepted without a cast failure. Code needing layout-specific methods must cast
   * the view itself.
   */
  public final android.view.View llPlanHistory;

  public final android.view.View llPlanShare;

  public final android.widget.LinearLayout llSyncCalendar;

  public final android.widget.TextView month;

  public final android.widget.LinearLayout planLayout;

  public final android.widget.LinearLayout planSetupLayout;

  public final android.widget.TextView recentText;

  public final android.widget.RelativeLayout rlManualBle;

  public final android.widget.TextView round;

  public final android.widget.ImageView runningButtomTitle;

  /**
   * Found by id and independent of the positional recyclerView field.
   */
  public final androidx.recyclerview.widget.RecyclerView rvSport;

  public final android.widget.LinearLayout sportLayout;

  public final android.widget.ProgressBar sportPlanProgressBar;

  public final android.view.View square;

  public final android.widget.TextView timeunit;

  public final android.widget.TextView tvConnectDevice;

  public final android.widget.TextView tvHeartRate;

  public final android.widget.TextView tvPlanDistance;

  public final android.widget.TextView tvPlanDistanceUnit;

  public final android.widget.TextView tvPlanDuration;

  public final android.widget.TextView tvPlanReset;

  public final android.widget.TextView tvPlanSpeed;

  public final android.widget.TextView tvPlanSync;

  public final android.widget.TextView tvSportTitle;

  public final android.widget.TextView tvSportUnit;

  public final android.view.View wfooter;

  /**
   * After the base constructor returns, the fifty positional arguments are stored first and the
   * by-id fields second. The by-id lookups do not depend on the positional fields, except that
   * bNav copies navigationView.
   */
  public FragmentStartSportBinding(DataBindingComponent bindingComponent, View root,
      NavigationView navigationView, CardView cardView1, ImageView imageView1, CardView cardView2,
      RelativeLayout relativeLayout1, CardView cardView3, CardView cardView4,
      LinearLayout linearLayout1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout2,
      OneCalendarNewView calendarView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
      RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
      RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9,
      RecyclerView recyclerView, RelativeLayout relativeLayout10, SuperBanner superBanner,
      ThemeTextView themeTextView1, ThemeTextView themeTextView2, ThemeTextView themeTextView3,
      ThemeTextView themeTextView4, ThemeTextView themeTextView5, ThemeTextView themeTextView6,
      ThemeTextView themeTextView7, ThemeTextView themeTextView8, ThemeTextView themeTextView9,
      ThemeTextView themeTextView10, ThemeTextView themeTextView11, ThemeTextView themeTextView12,
      ThemeTextView themeTextView13, ThemeTextView themeTextView14, TextView textView1,
      TextView textView2, TextView textView3, ThemeTextView themeTextView15,
      ThemeTextView themeTextView16, ThemeTextView themeTextView17, ThemeTextView themeTextView18,
      ThemeTextView themeTextView19, ProgressBar progressBar) {
    // The Object cast selects the ViewDataBinding constructor overload that takes Object. The 0
    // declares no observable local fields, so none are registered for change callbacks.
    super((Object) bindingComponent, root, 0);
    this.navigationView = navigationView;
    this.cardView1 = cardView1;
    this.imageView1 = imageView1;
    this.cardView2 = cardView2;
    this.relativeLayout1 = relativeLayout1;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.linearLayout1 = linearLayout1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout2 = linearLayout2;
    this.calendarView = calendarView;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.recyclerView = recyclerView;
    this.relativeLayout10 = relativeLayout10;
    this.superBanner = superBanner;
    this.themeTextView1 = themeTextView1;
    this.themeTextView2 = themeTextView2;
    this.themeTextView3 = themeTextView3;
    this.themeTextView4 = themeTextView4;
    this.themeTextView5 = themeTextView5;
    this.themeTextView6 = themeTextView6;
    this.themeTextView7 = themeTextView7;
    this.themeTextView8 = themeTextView8;
    this.themeTextView9 = themeTextView9;
    this.themeTextView10 = themeTextView10;
    this.themeTextView11 = themeTextView11;
    this.themeTextView12 = themeTextView12;
    this.themeTextView13 = themeTextView13;
    this.themeTextView14 = themeTextView14;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.themeTextView15 = themeTextView15;
    this.themeTextView16 = themeTextView16;
    this.themeTextView17 = themeTextView17;
    this.themeTextView18 = themeTextView18;
    this.themeTextView19 = themeTextView19;
    this.progressBar = progressBar;
    // Each lookup searches root and all its descendants once. The declared type of the receiving
    // field decides which cast is applied to the result.
    this.averageSpeed = root.findViewById(com.dradanor.orunningplus.R.id.average_speed);
    this.averageSpeedKm = root.findViewById(com.dradanor.orunningplus.R.id.average_speed_km);
    // Copies the argument instead of searching by id, so bNav and navigationView always hold the
    // same object.
    this.bNav = navigationView;
    this.banner = root.findViewById(com.dradanor.orunningplus.R.id.banner);
    this.bannerLayout = root.findViewById(com.dradanor.orunningplus.R.id.banner_layout);
    this.bannerView = root.findViewById(com.dradanor.orunningplus.R.id.banner_view);
    this.btnCancelSync = root.findViewById(com.dradanor.orunningplus.R.id.btn_cancel_sync);
    this.btnFinish = root.findViewById(com.dradanor.orunningplus.R.id.btn_finish);
    this.btnStart = root.findViewById(com.dradanor.orunningplus.R.id.btn_start);
    this.btnSyncCalendar = root.findViewById(com.dradanor.orunningplus.R.id.btn_sync_calendar);
    this.close = root.findViewById(com.dradanor.orunningplus.R.id.close);
    this.completedText = root.findViewById(com.dradanor.orunningplus.R.id.completed_text);
    this.finishedTime = root.findViewById(com.dradanor.orunningplus.R.id.finished_time);
    this.gps = root.findViewById(com.dradanor.orunningplus.R.id.gps);
    this.gpssportDistance = root.findViewById(com.dradanor.orunningplus.R.id.gpssport_distance);
    this.gpssportThismonth = root.findViewById(com.dradanor.orunningplus.R.id.gpssport_thismonth);
    this.indicatorLayout = root.findViewById(com.dradanor.orunningplus.R.id.indicator_layout);
    this.ivAd = root.findViewById(com.dradanor.orunningplus.R.id.iv_ad);
    this.ivHeartRate = root.findViewById(com.dradanor.orunningplus.R.id.iv_heart_rate);
    this.ivPlanEdit = root.findViewById(com.dradanor.orunningplus.R.id.iv_plan_edit);
    this.ivPlanMore = root.findViewById(com.dradanor.orunningplus.R.id.iv_plan_more);
    this.ivSportSetting = root.findViewById(com.dradanor.orunningplus.R.id.iv_sport_setting);
    this.llGuijl = root.findViewById(com.dradanor.orunningplus.R.id.ll_guijl);
    this.llPlanCard = root.findViewById(com.dradanor.orunningplus.R.id.ll_plan_card);
    // Assigned to a View-typed field, so any view with id ll_plan_history is accepted here
    // regardless of its class.
    this.llPlanHistory = root.findViewById(com.dradanor.orunningplus.R.id.ll_plan_history);
    this.llPlanShare = root.findViewById(com.dradanor.orunningplus.R.id.ll_plan_share);
    this.llSyncCalendar = root.findViewById(com.dradanor.orunningplus.R.id.ll_sync_calendar);
    this.month = root.findViewById(com.dradanor.orunningplus.R.id.month);
    this.planLayout = root.findViewById(com.dradanor.orunningplus.R.id.plan_layout);
    this.planSetupLayout = root.findViewById(com.dradanor.orunningplus.R.id.plan_setup_layout);
    this.recentText = root.findViewById(com.dradanor.orunningplus.R.id.recent_text);
    this.rlManualBle = root.findViewById(com.dradanor.orunningplus.R.id.rl_manual_ble);
    this.round = root.findViewById(com.dradanor.orunningplus.R.id.round);
    this.runningButtomTitle = root.findViewById(com.dradanor.orunningplus.R.id.running_buttom_title);
    this.rvSport = root.findViewById(com.dradanor.orunningplus.R.id.rv_sport);
    this.sportLayout = root.findViewById(com.dradanor.orunningplus.R.id.sport_layout);
    this.sportPlanProgressBar = root.findViewById(com.dradanor.orunningplus.R.id.sport_plan_progress_bar);
    this.square = root.findViewById(com.dradanor.orunningplus.R.id.square);
    this.timeunit = root.findViewById(com.dradanor.orunningplus.R.id.timeunit);
    this.tvConnectDevice = root.findViewById(com.dradanor.orunningplus.R.id.tv_connect_device);
    this.tvHeartRate = root.findViewById(com.dradanor.orunningplus.R.id.tv_heart_rate);
    this.tvPlanDistance = root.findViewById(com.dradanor.orunningplus.R.id.tv_plan_distance);
    this.tvPlanDistanceUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_plan_distance_unit);
    this.tvPlanDuration = root.findViewById(com.dradanor.orunningplus.R.id.tv_plan_duration);
    this.tvPlanReset = root.findViewById(com.dradanor.orunningplus.R.id.tv_plan_reset);
    this.tvPlanSpeed = root.findViewById(com.dradanor.orunningplus.R.id.tv_plan_speed);
    this.tvPlanSync = root.findViewById(com.dradanor.orunningplus.R.id.tv_plan_sync);
    this.tvSportTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_sport_title);
    this.tvSportUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_sport_unit);
    this.wfooter = root.findViewById(com.dradanor.orunningplus.R.id.wfooter);
  }
}
