/*
 * Maps a profile-style layout's view ids to slots and hands its views to the superclass. It
 * declares no data variables, so its rebind cycle is only a dirty flag that invalidateAll sets to
 * 1, executeBindings clears, and hasPendingBindings tests for nonzero. Every access to the flag
 * inside the class takes the instance lock.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityLimitUserInfoBindingImpl extends ActivityLimitUserInfoBinding  {

    /**
     * Zero means no rebind is pending, and 1 is the only other value this class ever stores.
     */
    public long dirtyFlags;
    
    /**
     * Sixty-two ids fill slots 2 to 63 with no gaps, in put order; slots 0 and 1 are not in the
     * map.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.iv_back, 2);
        viewIds.put(ViewIds.toolbar_title, 3);
        viewIds.put(ViewIds.iv_right, 4);
        viewIds.put(ViewIds.cv_settings_user_name, 5);
        viewIds.put(ViewIds.ll_profile, 6);
        viewIds.put(ViewIds.iv_step_length_faq, 7);
        viewIds.put(ViewIds.cv_icon, 8);
        viewIds.put(ViewIds.profile_image, 9);
        viewIds.put(ViewIds.tv_name, 10);
        viewIds.put(ViewIds.cv_settings_user, 11);
        // From here the rows come in runs of four consecutive slots: a container, an icon, a label
        // and a value, e.g. rl_gender 12, iv_gender 13, tv_user 14, tv_gender 15.
        viewIds.put(ViewIds.rl_gender, 12);
        viewIds.put(ViewIds.iv_gender, 13);
        viewIds.put(ViewIds.tv_user, 14);
        viewIds.put(ViewIds.tv_gender, 15);
        viewIds.put(ViewIds.rl_birthday, 16);
        viewIds.put(ViewIds.iv_bir, 17);
        viewIds.put(ViewIds.tv_user2, 18);
        viewIds.put(ViewIds.tv_birthday, 19);
        viewIds.put(ViewIds.rl_weight, 20);
        viewIds.put(ViewIds.iv_weight, 21);
        viewIds.put(ViewIds.tv_user3, 22);
        viewIds.put(ViewIds.tv_weight, 23);
        viewIds.put(ViewIds.rl_height, 24);
        viewIds.put(ViewIds.iv_height, 25);
        viewIds.put(ViewIds.tv_user4, 26);
        viewIds.put(ViewIds.tv_height, 27);
        viewIds.put(ViewIds.rl_user_walk_stride, 28);
        viewIds.put(ViewIds.iv_user_walk_stride, 29);
        viewIds.put(ViewIds.tv_user5, 30);
        viewIds.put(ViewIds.tv_user_walk_stride, 31);
        viewIds.put(ViewIds.rl_user_run_stride, 32);
        viewIds.put(ViewIds.iv_user_run_stride, 33);
        viewIds.put(ViewIds.tv_user6, 34);
        viewIds.put(ViewIds.tv_user_run_stride, 35);
        // From here each run adds an outer layout and takes five slots, e.g. ll_bp 36 through
        // tv_bp 40.
        viewIds.put(ViewIds.ll_bp, 36);
        viewIds.put(ViewIds.rl_bp, 37);
        viewIds.put(ViewIds.iv_bp, 38);
        viewIds.put(ViewIds.tv_bp_str, 39);
        viewIds.put(ViewIds.tv_bp, 40);
        viewIds.put(ViewIds.ll_steps, 41);
        viewIds.put(ViewIds.rl_steps, 42);
        viewIds.put(ViewIds.iv_steps, 43);
        viewIds.put(ViewIds.tv_steps_str, 44);
        viewIds.put(ViewIds.tv_steps, 45);
        viewIds.put(ViewIds.ll_distance, 46);
        viewIds.put(ViewIds.rl_distance, 47);
        viewIds.put(ViewIds.iv_distance, 48);
        viewIds.put(ViewIds.tv_distance_str, 49);
        viewIds.put(ViewIds.tv_distance, 50);
        viewIds.put(ViewIds.ll_calorices, 51);
        viewIds.put(ViewIds.rl_calorices, 52);
        viewIds.put(ViewIds.iv_calorices, 53);
        viewIds.put(ViewIds.tv_calorices_str, 54);
        viewIds.put(ViewIds.tv_calorices, 55);
        viewIds.put(ViewIds.ll_sleep, 56);
        viewIds.put(ViewIds.rl_sleep, 57);
        viewIds.put(ViewIds.iv_sleep, 58);
        viewIds.put(ViewIds.tv_sleep_str, 59);
        viewIds.put(ViewIds.tv_sleep, 60);
        // The last three ids take slots 61 to 63 and do not follow the run pattern above.
        viewIds.put(ViewIds.ll_data_Export, 61);
        viewIds.put(ViewIds.iv_sport_manual_planning, 62);
        viewIds.put(ViewIds.tv_ok, 63);
    }

    /**
     * All views go to the superclass in the same order. Label and value views such as tvUser and
     * tvGender share the ThemeTextView type, so a swapped pair would compile and show up only at
     * runtime.
     */
    public ActivityLimitUserInfoBindingImpl(DataBindingComponent component, View root, ImageView ivBack, ImageView ivRight, ThemeTextView tvName, ImageView ivStepLengthFaq, LinearLayout llProfile, LinearLayout llBp, LinearLayout llSteps, LinearLayout llDistance, LinearLayout llCalorices, LinearLayout llSleep, LinearLayout llDataExport, CircleImageView profileImage, RelativeLayout rlGender, ToolbarTextView toolbarTitle, ThemeTextView tvUser, ThemeTextView tvGender, ThemeTextView tvUser2, ThemeTextView tvBirthday, ThemeTextView tvUser3, ThemeTextView tvWeight, ThemeTextView tvUser4, ThemeTextView tvHeight, ThemeTextView tvUser5, ThemeTextView tvUserWalkStride, ThemeTextView tvUser6, ThemeTextView tvUserRunStride, ThemeTextView tvBpStr, ThemeTextView tvBp, ThemeTextView tvStepsStr, ThemeTextView tvSteps, ThemeTextView tvDistanceStr, ThemeTextView tvDistance, ThemeTextView tvCaloricesStr, ThemeTextView tvCalorices) {
        super(component, root, ivBack, ivRight, tvName, ivStepLengthFaq, llProfile, llBp, llSteps, llDistance, llCalorices, llSleep, llDataExport, profileImage, rlGender, toolbarTitle, tvUser, tvGender, tvUser2, tvBirthday, tvUser3, tvWeight, tvUser4, tvHeight, tvUser5, tvUserWalkStride, tvUser6, tvUserRunStride, tvBpStr, tvBp, tvStepsStr, tvSteps, tvDistanceStr, tvDistance, tvCaloricesStr, tvCalorices);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
