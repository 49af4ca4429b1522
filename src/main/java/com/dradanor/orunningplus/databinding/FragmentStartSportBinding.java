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

/**
 * Base binding for the start sport layout. It only holds the layout's views, one final field per
 * view, each set once in the constructor.
 */
public abstract class FragmentStartSportBinding extends ViewDataBinding {
  /**
   * Public and final: callers read views directly, and no reference can be replaced after
   * construction.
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

  /**
   * The only field named for its role. The others are numbered by type, so their meaning comes
   * only from their position in the constructor.
   */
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
   * Plain TextView fields among ThemeTextView ones. Only argument order tells them apart from each
   * other.
   */
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final ThemeTextView themeTextView15;

  public final ThemeTextView themeTextView16;

  public final ThemeTextView themeTextView17;

  public final ThemeTextView themeTextView18;

  public final ThemeTextView themeTextView19;

  public final ProgressBar progressBar;

  /**
   * Every argument is stored as given with no null check, so a view missing from the layout leaves
   * its field null. Parameters are positional and many share a type. Swapping two ThemeTextView or
   * RelativeLayout arguments compiles but binds the wrong view, so the order must match both the
   * field list and the subclass call.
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
    // The 0 is the local field count, so no field listeners are created and a subclass has no
    // onFieldChange cases to handle.
    super((Object) bindingComponent, root, 0);
    // Assignments follow parameter order one to one. Adding a view needs a field, a parameter and
    // an assignment, each in the matching position.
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
  }
}
