package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_qr_scanner: one final field per view its users touch.
 */
public abstract class ActivityQrScannerBinding extends ViewDataBinding {


    public ActivityQrScannerBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
