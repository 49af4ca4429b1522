/*
 * Holds the views of a settings layout as final fields for subclasses to read. The constructor
 * takes the binding component and root, one CardView, the included toolbar binding, a set of row
 * layouts, two SwitchButton views and a group of ThemeTextView views. It stores each argument in
 * the field at the same position, from a to E, and passes only the component and root on to
 * ViewDataBinding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.suke.widget.SwitchButton;

public abstract class ActivitySettingsApplicationBinding extends ViewDataBinding {

/**
 * Field order follows parameter order: a takes cvSettingsApplication, b takes toolbarCommon, c to
 * p take the fourteen row layouts, q and r take the two switches, and s to E take the thirteen
 * text views.
 */
public final CardView a;
public final ToolbarCommonBinding b;
public final RelativeLayout c;
public final RelativeLayout d;
public final RelativeLayout e;
public final RelativeLayout f;
public final RelativeLayout g;
public final RelativeLayout h;
public final RelativeLayout i;
public final LinearLayout j;
public final RelativeLayout k;
public final RelativeLayout l;
public final RelativeLayout m;
public final RelativeLayout n;
public final RelativeLayout o;
public final RelativeLayout p;
public final SwitchButton q;
public final SwitchButton r;
public final ThemeTextView s;
public final ThemeTextView t;
public final ThemeTextView u;
public final ThemeTextView v;
public final ThemeTextView w;
public final ThemeTextView x;
public final ThemeTextView y;
public final ThemeTextView z;
public final ThemeTextView A;
public final ThemeTextView B;
public final ThemeTextView C;
public final ThemeTextView D;
public final ThemeTextView E;

    /**
     * The caller must resolve every view beforehand. The constructor only assigns and looks
     * nothing up, so a null argument leaves its field null.
     */
    public ActivitySettingsApplicationBinding(
                DataBindingComponent _bindingComponent, View _root, CardView cvSettingsApplication, ToolbarCommonBinding toolbarCommon, RelativeLayout llIcSystem, RelativeLayout llIcDisplay, RelativeLayout llIcLanguage, RelativeLayout llIcDisplayUnit, RelativeLayout rlIcTimeFormat, RelativeLayout llIcHourFormat, RelativeLayout rlSettingsWorldClock, LinearLayout llContactLinkman, RelativeLayout llAgps, RelativeLayout llInMessage, RelativeLayout llInAppNotification, RelativeLayout llIcHeart, RelativeLayout llIcTemp, RelativeLayout llIcContact, SwitchButton sbIcHour, SwitchButton sbMessage, ThemeTextView tvIcDisplay, ThemeTextView tvIcDisplay2, ThemeTextView tvIcDisplay3, ThemeTextView tvIcDisplay4, ThemeTextView tvDisplay11, ThemeTextView tvNameWorldClocks, ThemeTextView tvDisplay12, ThemeTextView tvDisplay14, ThemeTextView tvAppNotification
        , ThemeTextView tvIcDisplay9, ThemeTextView tvIcDisplay10, ThemeTextView tvIcDisplay11, ThemeTextView tvIcSettingsGoogleDrive) {
        // The final 1 is the local field count. The base reserves one observable slot, which the
        // subclass uses under id 0 for the toolbar.
        super((Object) _bindingComponent, _root, 1);
                this.a = cvSettingsApplication;
                this.b = toolbarCommon;
                this.c = llIcSystem;
                this.d = llIcDisplay;
                this.e = llIcLanguage;
                this.f = llIcDisplayUnit;
                this.g = rlIcTimeFormat;
                this.h = llIcHourFormat;
                this.i = rlSettingsWorldClock;
                this.j = llContactLinkman;
                this.k = llAgps;
                this.l = llInMessage;
                this.m = llInAppNotification;
                this.n = llIcHeart;
                this.o = llIcTemp;
                this.p = llIcContact;
                this.q = sbIcHour;
                this.r = sbMessage;
                this.s = tvIcDisplay;
                this.t = tvIcDisplay2;
                this.u = tvIcDisplay3;
                this.v = tvIcDisplay4;
                this.w = tvDisplay11;
                this.x = tvNameWorldClocks;
                this.y = tvDisplay12;
                this.z = tvDisplay14;
                this.A = tvAppNotification;
                this.B = tvIcDisplay9;
                this.C = tvIcDisplay10;
                this.D = tvIcDisplay11;
                this.E = tvIcSettingsGoogleDrive;
            }
}
