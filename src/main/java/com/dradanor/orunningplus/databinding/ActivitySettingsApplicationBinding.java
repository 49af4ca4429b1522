package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.suke.widget.SwitchButton;

/**
 * Abstract base holding one final reference per view of the layout, plus the included toolbar
 * binding. Subclasses add the dirty-flag handling.
 */
public abstract class ActivitySettingsApplicationBinding extends ViewDataBinding {

public final CardView cvSettingsApplication;
/**
 * Held as a binding rather than a view, so subclasses can forward invalidation and the lifecycle
 * owner to it.
 */
public final ToolbarCommonBinding toolbarCommon;
public final RelativeLayout llIcSystem;
public final RelativeLayout llIcDisplay;
public final RelativeLayout llIcLanguage;
public final RelativeLayout llIcDisplayUnit;
public final RelativeLayout rlIcTimeFormat;
public final RelativeLayout llIcHourFormat;
public final RelativeLayout rlSettingsWorldClock;
public final LinearLayout llContactLinkman;
public final RelativeLayout llAgps;
public final RelativeLayout llInMessage;
public final RelativeLayout llInAppNotification;
public final RelativeLayout llIcHeart;
public final RelativeLayout llIcTemp;
public final RelativeLayout llIcContact;
public final SwitchButton sbIcHour;
public final SwitchButton sbMessage;
public final ThemeTextView tvIcDisplay;
public final ThemeTextView tvIcDisplay2;
public final ThemeTextView tvIcDisplay3;
public final ThemeTextView tvIcDisplay4;
public final ThemeTextView tvDisplay11;
public final ThemeTextView tvNameWorldClocks;
public final ThemeTextView tvDisplay12;
public final ThemeTextView tvDisplay14;
public final ThemeTextView tvAppNotification;
public final ThemeTextView tvIcDisplay9;
public final ThemeTextView tvIcDisplay10;
public final ThemeTextView tvIcDisplay11;
public final ThemeTextView tvIcSettingsGoogleDrive;

    /**
     * Arguments are stored strictly by position. Swapping two views of the same type still
     * compiles but leaves each field pointing at the wrong view.
     */
    public ActivitySettingsApplicationBinding(
                DataBindingComponent _bindingComponent, View _root, CardView cvSettingsApplication, ToolbarCommonBinding toolbarCommon, RelativeLayout llIcSystem, RelativeLayout llIcDisplay, RelativeLayout llIcLanguage, RelativeLayout llIcDisplayUnit, RelativeLayout rlIcTimeFormat, RelativeLayout llIcHourFormat, RelativeLayout rlSettingsWorldClock, LinearLayout llContactLinkman, RelativeLayout llAgps, RelativeLayout llInMessage, RelativeLayout llInAppNotification, RelativeLayout llIcHeart, RelativeLayout llIcTemp, RelativeLayout llIcContact, SwitchButton sbIcHour, SwitchButton sbMessage, ThemeTextView tvIcDisplay, ThemeTextView tvIcDisplay2, ThemeTextView tvIcDisplay3, ThemeTextView tvIcDisplay4, ThemeTextView tvDisplay11, ThemeTextView tvNameWorldClocks, ThemeTextView tvDisplay12, ThemeTextView tvDisplay14, ThemeTextView tvAppNotification
        , ThemeTextView tvIcDisplay9, ThemeTextView tvIcDisplay10, ThemeTextView tvIcDisplay11, ThemeTextView tvIcSettingsGoogleDrive) {
        // The 1 is the count of observed local fields. The subclass uses field 0 for the included
        // toolbar binding.
        super((Object) _bindingComponent, _root, 1);
                // Each field is final and is assigned only here.
                this.cvSettingsApplication = cvSettingsApplication;
                this.toolbarCommon = toolbarCommon;
                this.llIcSystem = llIcSystem;
                this.llIcDisplay = llIcDisplay;
                this.llIcLanguage = llIcLanguage;
                this.llIcDisplayUnit = llIcDisplayUnit;
                this.rlIcTimeFormat = rlIcTimeFormat;
                this.llIcHourFormat = llIcHourFormat;
                this.rlSettingsWorldClock = rlSettingsWorldClock;
                this.llContactLinkman = llContactLinkman;
                this.llAgps = llAgps;
                this.llInMessage = llInMessage;
                this.llInAppNotification = llInAppNotification;
                this.llIcHeart = llIcHeart;
                this.llIcTemp = llIcTemp;
                this.llIcContact = llIcContact;
                this.sbIcHour = sbIcHour;
                this.sbMessage = sbMessage;
                this.tvIcDisplay = tvIcDisplay;
                this.tvIcDisplay2 = tvIcDisplay2;
                this.tvIcDisplay3 = tvIcDisplay3;
                this.tvIcDisplay4 = tvIcDisplay4;
                this.tvDisplay11 = tvDisplay11;
                this.tvNameWorldClocks = tvNameWorldClocks;
                this.tvDisplay12 = tvDisplay12;
                this.tvDisplay14 = tvDisplay14;
                this.tvAppNotification = tvAppNotification;
                this.tvIcDisplay9 = tvIcDisplay9;
                this.tvIcDisplay10 = tvIcDisplay10;
                this.tvIcDisplay11 = tvIcDisplay11;
                this.tvIcSettingsGoogleDrive = tvIcSettingsGoogleDrive;
            }
}
