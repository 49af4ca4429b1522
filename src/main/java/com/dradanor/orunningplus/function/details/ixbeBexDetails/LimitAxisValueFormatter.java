/*
 * Turns chart axis values into label text for several sport and sleep screens, with kind choosing
 * both the branch and the type the owner is cast to. The sport and triathlon branches ask the
 * owner for its current model on every call and choose between a two-decimal distance, converted
 * by the saved unit setting, and a minutes'seconds" pace. The sleep branches label only zero and
 * the tick equal to a maximum read from the owner. The list branches look the value up in the
 * owner's label array. Owner data is read live on each call, so labels follow changes without
 * rebuilding the formatter.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails;

import com.dradanor.db.model.SportModel;
import com.dradanor.orunningplus.bean.TriathlonInfo;
import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity;
import com.dradanor.orunningplus.function.details.bodyCompositionDetails.week.BodyCompositionWeekFragment;
import com.dradanor.orunningplus.function.details.oslSleepDetails.month.SleepDetailMonthFragment;
import com.dradanor.orunningplus.function.details.sleepDetails.day.SleepDetailDayFragment;
import com.dradanor.orunningplus.function.details.sleepDetails.week.SleepDetailWeekFragment;
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;
import com.dradanor.orunningplus.function.details.sportDetails.SportTriathlonDetailsActivity;
import com.dradanor.orunningplus.function.details.weightDetails.week.WeightDetailWeekFragment;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

import java.util.Arrays;

public final class LimitAxisValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    /**
     * Selects the branch in getAxisLabel: 0 to 10 each name one owner type, and any other value
     * falls to the default sleep-target branch.
     */
    public final int kind;
    /**
     * Screen the labels are read from; it must be the type the kind's branch casts to, or
     * getAxisLabel throws ClassCastException when that branch reaches the cast.
     */
    public final Object owner;

    public LimitAxisValueFormatter(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    // Distance value, converted from kilometres to miles when the imperial unit is set
    private static String convertAxisCountValue(float f) {
        // CURR_UNIT defaults to 0 when unset, so values stay unconverted until another unit is
        // saved; for example 10 formats as 10.00 under unit 0 and as 6.21 under any other unit.
        // The setting is read per label, so a change shows on the next redraw.
        return SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0
                ? String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1))
                : String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(f * 0.6213712F)}, 1));
    }

    // Pace in seconds shown as minutes'seconds"
    private static String convertAxisValue(float f) {
        // The sign is dropped before splitting, so a negative value labels like its absolute
        // value: -325 becomes 325, giving 325 % 60 = 5 seconds padded to "05" and 325 / 60
        // truncated to 5 minutes, hence 5'05". Fractional seconds are truncated.
        float abs = Math.abs(f);
        String seconds = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (abs % ((float) 60)))}, 1));
        return (int) (abs / ((float) 60)) + "'" + seconds + "\"";
    }

    @Override
    public final String getAxisLabel(float f, com.github.mikephil.charting.components.AxisBase axis) {
        // The cast of owner happens only when a branch reaches it, so a mismatched owner fails at
        // label time rather than at construction, and branches 2, 3 and 7 never cast on a zero
        // tick.
        switch (this.kind) {
            case 0: {
                SportLimitDetailsActivity sportLimitDetailsActivity = (SportLimitDetailsActivity) this.owner;
                SportModel sportModel = sportLimitDetailsActivity.getSportModel();
                // Sport types 4 and 6 get the distance label, and every other type, including a
                // null model, gets the pace label; the model is fetched again before the second
                // test, so each test sees the owner's current value.
                boolean showsCount = false;
                if (sportModel != null && sportModel.getSportType() == 4) {
                    showsCount = true;
                }
                if (showsCount) {
                    return convertAxisCountValue(f);
                }
                SportModel sportModel2 = sportLimitDetailsActivity.getSportModel();
                boolean showsCount2 = false;
                if (sportModel2 != null && sportModel2.getSportType() == 6) {
                    showsCount2 = true;
                }
                return showsCount2 ? convertAxisCountValue(f) : convertAxisValue(f);
            }
            case 1: {
                SportLimitTriathlonDetailsActivity sportLimitTriathlonDetailsActivity = (SportLimitTriathlonDetailsActivity) this.owner;
                TriathlonInfo triathlonInfo = sportLimitTriathlonDetailsActivity.getTriathlonInfo();
                // Same choice as case 0 but keyed on the triathlon info's model value; null info
                // falls through to the pace label.
                boolean showsCount = false;
                if (triathlonInfo != null && triathlonInfo.getModel() == 4) {
                    showsCount = true;
                }
                if (showsCount) {
                    return convertAxisCountValue(f);
                }
                TriathlonInfo triathlonInfo2 = sportLimitTriathlonDetailsActivity.getTriathlonInfo();
                boolean showsCount2 = false;
                if (triathlonInfo2 != null && triathlonInfo2.getModel() == 6) {
                    showsCount2 = true;
                }
                return showsCount2 ? convertAxisCountValue(f) : convertAxisValue(f);
            }
            case 2: {
                String label;
                // -0.5 and 0 both count as the zero tick, so an axis that begins half a unit below
                // zero still shows "0".
                if (f == -0.5f || f == 0.0f) {
                    label = "0";
                } else {
                    SleepDetailMonthFragment sleepDetailMonthFragment = (SleepDetailMonthFragment) this.owner;
                    float maxValue = sleepDetailMonthFragment.getSleepGoalMinutes();
                    // Only a tick exactly equal to the goal gets text, showing the goal minutes as
                    // truncated whole hours: 480 gives "08" and 450 gives "07". Every other tick
                    // is blank.
                    if (f == maxValue) {
                        label = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (maxValue / ((float) 60)))}, 1));
                    } else {
                        label = "";
                    }
                }
                return label;
            }
            case 3: {
                String label;
                if (f == -0.5f || f == 0.0f) {
                    label = "0h";
                } else {
                    SleepDetailDayFragment sleepDetailDayFragment = (SleepDetailDayFragment) this.owner;
                    // The label ignores f, so every non-zero tick shows the same text built from
                    // the largest bar: 450 minutes gives hours 7.5 and remainder 30, so the
                    // integer 8 is passed with "h"; 480 gives remainder 0 and also 8.
                    float maxValue = sleepDetailDayFragment.getMaxBarValue();
                    float hours = maxValue / ((float) 60);
                    // A partial hour is rounded up
                    label = androidx.constraintlayout.core.a_2.j((int) (maxValue % ((float) 60) > 0.0f ? hours + 1 : hours), "h");
                }
                return label;
            }
            case 4: {
                // Tick 0 is labelled 22:00 whatever the owner's data.
                if (f == 0.0f) {
                    return "22:00";
                }
                com.dradanor.orunningplus.function.details.sleepDetails.month.SleepDetailMonthFragment sleepDetailMonthFragment = (com.dradanor.orunningplus.function.details.sleepDetails.month.SleepDetailMonthFragment) this.owner;
                float maxValue = sleepDetailMonthFragment.getMaxSleepMinutes();
                // Only the tick equal to the maximum gets an hour; all others get a dot.
                // Whole-hour maxima subtract 2 and partial ones subtract 1 before truncating: 600
                // minutes gives 10 - 2 = 8, so "08:00", and 630 gives (int)(10.5 - 1) = 9, so
                // "09:00".
                if (f == maxValue) {
                    float hours = maxValue / ((float) 60);
                    int hour;
                    if (maxValue % ((float) 60) > 0.0f) {
                        hour = (int) (hours - 1);
                    } else {
                        hour = ((int) hours) - 2;
                    }
                    return String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour)}, 1)).concat(":00");
                }
                return "·";
            }
            case 5: {
                SportDetailsActivity sportDetailsActivity = (SportDetailsActivity) this.owner;
                SportModel sportModel = sportDetailsActivity.getSportModel();
                // Same type test as case 0, read from the sport details screen.
                boolean showsCount = false;
                if (sportModel != null && sportModel.getSportType() == 4) {
                    showsCount = true;
                }
                if (showsCount) {
                    return convertAxisCountValue(f);
                }
                SportModel sportModel2 = sportDetailsActivity.getSportModel();
                boolean showsCount2 = false;
                if (sportModel2 != null && sportModel2.getSportType() == 6) {
                    showsCount2 = true;
                }
                return showsCount2 ? convertAxisCountValue(f) : convertAxisValue(f);
            }
            case 6: {
                SportTriathlonDetailsActivity sportTriathlonDetailsActivity = (SportTriathlonDetailsActivity) this.owner;
                TriathlonInfo triathlonInfo = sportTriathlonDetailsActivity.getTriathlonInfo();
                // Same model test as case 1, read from the triathlon details screen.
                boolean showsCount = false;
                if (triathlonInfo != null && triathlonInfo.getModel() == 4) {
                    showsCount = true;
                }
                if (showsCount) {
                    return convertAxisCountValue(f);
                }
                TriathlonInfo triathlonInfo2 = sportTriathlonDetailsActivity.getTriathlonInfo();
                boolean showsCount2 = false;
                if (triathlonInfo2 != null && triathlonInfo2.getModel() == 6) {
                    showsCount2 = true;
                }
                return showsCount2 ? convertAxisCountValue(f) : convertAxisValue(f);
            }
            case 7: {
                // Unlike case 4, -0.5 also maps to 22:00; the maximum comes from the week
                // fragment's y-axis max and uses the same hour arithmetic as case 4.
                if (f == -0.5f || f == 0.0f) {
                    return "22:00";
                }
                SleepDetailWeekFragment sleepDetailWeekFragment = (SleepDetailWeekFragment) this.owner;
                float maxValue = sleepDetailWeekFragment.getYAxisMax();
                if (f == maxValue) {
                    float hours = maxValue / ((float) 60);
                    int hour;
                    if (maxValue % ((float) 60) > 0.0f) {
                        hour = (int) (hours - 1);
                    } else {
                        hour = ((int) hours) - 2;
                    }
                    return String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour)}, 1)).concat(":00");
                }
                return "·";
            }
            case 8: {
                // The value is truncated to an index, so 2.7 reads label 2 and -0.5 reads label 0;
                // getOrNull yields null outside the array and the raw float is shown instead, for
                // example "7.0" for tick 7 of a seven-label array.
                String label = (String) kotlin.collections.ArraysKt.getOrNull(((AiAnalyticsActivity) this.owner).getDateLabels(), (int) f);
                return label == null ? String.valueOf(f) : label;
            }
            case 9: {
                // Same lookup against the weight week fragment's labels, with the same raw-float
                // fallback.
                String label = (String) kotlin.collections.ArraysKt.getOrNull(((WeightDetailWeekFragment) this.owner).getWeekLabels(), (int) f);
                return label == null ? String.valueOf(f) : label;
            }
            case 10: {
                // Same lookup against the body composition week fragment's labels, with the same
                // raw-float fallback.
                String label = (String) kotlin.collections.ArraysKt.getOrNull(((BodyCompositionWeekFragment) this.owner).getWeekLabels(), (int) f);
                return label == null ? String.valueOf(f) : label;
            }
            default: {
                // Reached for kind 11 and any unmatched kind; zero shows "0", the tick equal to
                // the target sleep minutes shows truncated whole hours (480 gives "08"), and every
                // other tick is blank.
                if (f == -0.5f || f == 0.0f) {
                    return "0";
                }
                com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment sleepDetailWeekFragment = (com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment) this.owner;
                float maxValue = sleepDetailWeekFragment.getTargetSleepMinutes();
                if (f == maxValue) {
                    return String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (maxValue / ((float) 60)))}, 1));
                }
                return "";
            }
        }
    }
}
