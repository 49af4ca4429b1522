/*
 * Holds final references to the views of one inflated layout (five icons, a chart, a rating bar, a
 * progress bar, three lists, three linear layouts and twenty text views), plus two included-layout
 * bindings. The constructor fills every reference exactly once, from its parameters.
 * FragmentSleepDeatailDayOslBindingImpl extends this class, adds change tracking, and passes its
 * own arguments straight through. Two text views are the exception: they are not parameters but
 * are looked up under the root view at the end of the constructor, and they alone carry no NonNull
 * annotation.
 */
package com.dradanor.orunningplus.databinding;

/**
 * Left abstract so that the Impl subclass supplies invalidateAll, hasPendingBindings,
 * executeBindings and the field-change callbacks. This class only owns the references, and none
 * can be reassigned later because all are final.
 */
public abstract class FragmentSleepDeatailDayOslBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.dateView.DateSelectView dateSelectView;
  /**
   * Holds the binding of an included layout rather than a view. The Impl forwards invalidation,
   * pending checks, the lifecycle owner and execution to it, and treats it as local field id 1
   * with dirty bit 0x2.
   */
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.databinding.ItemSelectSleepStateMoodBinding sleepStateMoodBinding;
  /**
   * The other included binding. In the Impl it is local field id 0 with dirty bit 0x1, and
   * invalidateAll, hasPendingBindings and executeBindings all handle it before
   * sleepStateMoodBinding.
   */
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.databinding.ItemSleepPresleepOslBinding sleepPresleepOslBinding;
  /**
   * Five ImageView fields follow in a row and are assigned by position in the constructor.
   * Swapping two arguments of this type would still compile and attach the wrong image.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView bedTimeIcon;
  @androidx.annotation.NonNull
  public final android.widget.ImageView weekTimeIcon;
  @androidx.annotation.NonNull
  public final android.widget.ImageView sleepIcon;
  @androidx.annotation.NonNull
  public final android.widget.ImageView wakeUpIcon;
  @androidx.annotation.NonNull
  public final android.widget.ImageView faqBrIcon;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartLayout specificSleepChart;
  /**
   * The three LinearLayout and, further down, the three RecyclerView fields are also same-typed
   * neighbours. Their order here, in the constructor signature and in the Impl's super call must
   * stay aligned.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout breathLayout;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout napsLayout;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout lastSevenDayLayout;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.progress.LevelProgressRoundBar breathProgressBar;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.SimpleRatingBar ratingBar;
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView napsRecyclerView;
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView lastSevenDayRecyclerView;
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView lastSevenDayNapsRecyclerView;
  /**
   * From here to napsValueText run twenty ThemeTextView fields, the longest stretch of same-typed
   * parameters. An argument shifted by one in the constructor or in the Impl's pass-through call
   * would put every later text into the wrong view with no compile error.
   */
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView levelText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView breathEndText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView breath4Text;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView breathLevelText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView breathResultText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView sleepCycleText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView sleepCycleBedTimeText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView sleepCycleWeekTimeText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView totalSleepTitleText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView dayTotalTitleText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView hourValueText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView hourText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView minValueText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView minText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView weekTimeText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView lastSevenDayTitleText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView presleepStateText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView wakeUpText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView napsTitleText;
  @androidx.annotation.NonNull
  public final com.dradanor.orunningplus.view.them.ThemeTextView napsValueText;
  // read by its screens under their own names: found in the root by id

  public final android.widget.TextView chartEndText;

  /**
   * Like chartEndText, this is a plain TextView filled by an id lookup rather than a parameter. It
   * is null whenever the inflated layout has no view with that id, so check it before use.
   */
  public final android.widget.TextView chartStartText;

  /**
   * Takes the binding component, the inflated root and one argument per NonNull field, in field
   * order. The Impl's constructor repeats this exact list, so adding a view means editing the
   * field, this signature, the assignments and that call together.
   */
  public FragmentSleepDeatailDayOslBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root
      , com.dradanor.orunningplus.view.dateView.DateSelectView dateSelectView, com.dradanor.orunningplus.databinding.ItemSelectSleepStateMoodBinding sleepStateMoodBinding
      , com.dradanor.orunningplus.databinding.ItemSleepPresleepOslBinding sleepPresleepOslBinding, android.widget.ImageView bedTimeIcon, android.widget.ImageView weekTimeIcon
      , android.widget.ImageView sleepIcon, android.widget.ImageView wakeUpIcon, android.widget.ImageView faqBrIcon
      , com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartLayout specificSleepChart, android.widget.LinearLayout breathLayout
      , android.widget.LinearLayout napsLayout, android.widget.LinearLayout lastSevenDayLayout
      , com.dradanor.orunningplus.view.progress.LevelProgressRoundBar breathProgressBar, com.dradanor.orunningplus.view.SimpleRatingBar ratingBar
      , androidx.recyclerview.widget.RecyclerView napsRecyclerView, androidx.recyclerview.widget.RecyclerView lastSevenDayRecyclerView
      , androidx.recyclerview.widget.RecyclerView lastSevenDayNapsRecyclerView, com.dradanor.orunningplus.view.them.ThemeTextView levelText
      , com.dradanor.orunningplus.view.them.ThemeTextView breathEndText, com.dradanor.orunningplus.view.them.ThemeTextView breath4Text
      , com.dradanor.orunningplus.view.them.ThemeTextView breathLevelText, com.dradanor.orunningplus.view.them.ThemeTextView breathResultText
      , com.dradanor.orunningplus.view.them.ThemeTextView sleepCycleText, com.dradanor.orunningplus.view.them.ThemeTextView sleepCycleBedTimeText
      , com.dradanor.orunningplus.view.them.ThemeTextView sleepCycleWeekTimeText, com.dradanor.orunningplus.view.them.ThemeTextView totalSleepTitleText
      , com.dradanor.orunningplus.view.them.ThemeTextView dayTotalTitleText, com.dradanor.orunningplus.view.them.ThemeTextView hourValueText
      , com.dradanor.orunningplus.view.them.ThemeTextView hourText, com.dradanor.orunningplus.view.them.ThemeTextView minValueText
      , com.dradanor.orunningplus.view.them.ThemeTextView minText, com.dradanor.orunningplus.view.them.ThemeTextView weekTimeText
      , com.dradanor.orunningplus.view.them.ThemeTextView lastSevenDayTitleText, com.dradanor.orunningplus.view.them.ThemeTextView presleepStateText
      , com.dradanor.orunningplus.view.them.ThemeTextView wakeUpText, com.dradanor.orunningplus.view.them.ThemeTextView napsTitleText
      , com.dradanor.orunningplus.view.them.ThemeTextView napsValueText) {
    // The cast to Object selects the ViewDataBinding constructor overload whose first parameter is
    // Object. The 2 is the number of locally observed fields, matching ids 0 and 1, which the
    // Impl's onFieldChange dispatches.
    super((Object) _bindingComponent, _root, 2);
    // Each parameter is copied into its same-named field as given; the NonNull annotations
    // describe what callers must pass and are not checked here.
    this.dateSelectView = dateSelectView;
    this.sleepStateMoodBinding = sleepStateMoodBinding;
    this.sleepPresleepOslBinding = sleepPresleepOslBinding;
    this.bedTimeIcon = bedTimeIcon;
    this.weekTimeIcon = weekTimeIcon;
    this.sleepIcon = sleepIcon;
    this.wakeUpIcon = wakeUpIcon;
    this.faqBrIcon = faqBrIcon;
    this.specificSleepChart = specificSleepChart;
    this.breathLayout = breathLayout;
    this.napsLayout = napsLayout;
    this.lastSevenDayLayout = lastSevenDayLayout;
    this.breathProgressBar = breathProgressBar;
    this.ratingBar = ratingBar;
    this.napsRecyclerView = napsRecyclerView;
    this.lastSevenDayRecyclerView = lastSevenDayRecyclerView;
    this.lastSevenDayNapsRecyclerView = lastSevenDayNapsRecyclerView;
    this.levelText = levelText;
    this.breathEndText = breathEndText;
    this.breath4Text = breath4Text;
    this.breathLevelText = breathLevelText;
    this.breathResultText = breathResultText;
    this.sleepCycleText = sleepCycleText;
    this.sleepCycleBedTimeText = sleepCycleBedTimeText;
    this.sleepCycleWeekTimeText = sleepCycleWeekTimeText;
    this.totalSleepTitleText = totalSleepTitleText;
    this.dayTotalTitleText = dayTotalTitleText;
    this.hourValueText = hourValueText;
    this.hourText = hourText;
    this.minValueText = minValueText;
    this.minText = minText;
    this.weekTimeText = weekTimeText;
    this.lastSevenDayTitleText = lastSevenDayTitleText;
    this.presleepStateText = presleepStateText;
    this.wakeUpText = wakeUpText;
    this.napsTitleText = napsTitleText;
    this.napsValueText = napsValueText;
    // Runs last, after every parameter-based field is set. findViewById searches _root and all
    // views below it, and returns null rather than throwing when chart_end_text is not found.
    this.chartEndText = _root.findViewById(com.dradanor.orunningplus.R.id.chart_end_text);
    this.chartStartText = _root.findViewById(com.dradanor.orunningplus.R.id.chart_start_text);
  }
}
