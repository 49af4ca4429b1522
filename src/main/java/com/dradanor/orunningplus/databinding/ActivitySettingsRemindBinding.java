/*
 * Declares the abstract binding base that holds a pager and a toolbar text view as public final
 * fields, set once by the constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.view.NoScrollViewPager;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

abstract public class ActivitySettingsRemindBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final ToolbarTextView toolbar;

  public ActivitySettingsRemindBinding(View root, DataBindingComponent bindingComponent,
      NoScrollViewPager pager, ToolbarTextView toolbar) {
    // The last argument, 0, is the number of observed local fields.
    super((Object) bindingComponent, root, 0);
    this.pager = pager;
    this.toolbar = toolbar;
  }
}
