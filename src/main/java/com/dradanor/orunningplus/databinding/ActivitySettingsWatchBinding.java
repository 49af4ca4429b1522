/*
 * Declares the abstract binding base for a layout made of a card, an included toolbar binding, an
 * image view, 25 RelativeLayouts, a switch and 25 themed text views, each kept in a public final
 * field. A subclass resolves the views and passes them up, and the constructor only copies them,
 * with no null checks. The @NonNull marks therefore describe what callers must supply rather than
 * anything enforced here. The base class is told of one observed local field, and the included
 * toolbar binding ends up in two fields, toolbarBinding and includeToolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.suke.widget.SwitchButton;

abstract public class ActivitySettingsWatchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * The only nested binding among the fields; includeToolbar is later set to this same reference,
   * so the two never differ.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarBinding;

  @NonNull
  public final ImageView imageView;

  /**
   * layoutD is the first of 23 RelativeLayout fields lettered D to Z, and layoutA and layoutB
   * follow them.
   */
  @NonNull
  public final RelativeLayout layoutD;

  @NonNull
  public final RelativeLayout layoutE;

  @NonNull
  public final RelativeLayout layoutF;

  @NonNull
  public final RelativeLayout layoutG;

  @NonNull
  public final RelativeLayout layoutH;

  @NonNull
  public final RelativeLayout layoutI;

  @NonNull
  public final RelativeLayout layoutJ;

  @NonNull
  public final RelativeLayout layoutK;

  @NonNull
  public final RelativeLayout layoutL;

  @NonNull
  public final RelativeLayout layoutM;

  @NonNull
  public final RelativeLayout layoutN;

  @NonNull
  public final RelativeLayout layoutO;

  @NonNull
  public final RelativeLayout layoutP;

  @NonNull
  public final RelativeLayout layoutQ;

  @NonNull
  public final RelativeLayout layoutR;

  @NonNull
  public final RelativeLayout layoutS;

  @NonNull
  public final RelativeLayout layoutT;

  @NonNull
  public final RelativeLayout layoutU;

  @NonNull
  public final RelativeLayout layoutV;

  @NonNull
  public final RelativeLayout layoutW;

  @NonNull
  public final RelativeLayout layoutX;

  @NonNull
  public final RelativeLayout layoutY;

  @NonNull
  public final RelativeLayout layoutZ;

  @NonNull
  public final RelativeLayout layoutA;

  @NonNull
  public final RelativeLayout layoutB;

  /**
   * The single SwitchButton, passed between layoutB and textD in the constructor.
   */
  @NonNull
  public final SwitchButton switchButton;

  /**
   * textD starts 23 ThemeTextView fields lettered D to Z, followed by textG0 and textH0.
   */
  @NonNull
  public final ThemeTextView textD;

  @NonNull
  public final ThemeTextView textE;

  @NonNull
  public final ThemeTextView textF;

  @NonNull
  public final ThemeTextView textG;

  @NonNull
  public final ThemeTextView textH;

  @NonNull
  public final ThemeTextView textI;

  @NonNull
  public final ThemeTextView textJ;

  @NonNull
  public final ThemeTextView textK;

  @NonNull
  public final ThemeTextView textL;

  @NonNull
  public final ThemeTextView textM;

  @NonNull
  public final ThemeTextView textN;

  @NonNull
  public final ThemeTextView textO;

  @NonNull
  public final ThemeTextView textP;

  @NonNull
  public final ThemeTextView textQ;

  @NonNull
  public final ThemeTextView textR;

  @NonNull
  public final ThemeTextView textS;

  @NonNull
  public final ThemeTextView textT;

  @NonNull
  public final ThemeTextView textU;

  @NonNull
  public final ThemeTextView textV;

  @NonNull
  public final ThemeTextView textW;

  @NonNull
  public final ThemeTextView textX;

  @NonNull
  public final ThemeTextView textY;

  @NonNull
  public final ThemeTextView textZ;

  @NonNull
  public final ThemeTextView textG0;

  @NonNull
  public final ThemeTextView textH0;

  /**
   * Parameters are positional, and layoutA and layoutB come after layoutZ, just as textG0 and
   * textH0 come after textZ. A caller following letter order would assign views of the same type
   * wrongly without any compile error.
   */
  // the included toolbar, as its screen reads it

  public final ToolbarCommonBinding includeToolbar;

  /**
   * Every argument is stored as given, in declaration order, and nothing is validated.
   */
  public ActivitySettingsWatchBinding(DataBindingComponent bindingComponent, View root,
      CardView cardView,
      ToolbarCommonBinding toolbarBinding, ImageView imageView,
      RelativeLayout layoutD, RelativeLayout layoutE,
      RelativeLayout layoutF, RelativeLayout layoutG,
      RelativeLayout layoutH, RelativeLayout layoutI,
      RelativeLayout layoutJ, RelativeLayout layoutK,
      RelativeLayout layoutL, RelativeLayout layoutM,
      RelativeLayout layoutN, RelativeLayout layoutO,
      RelativeLayout layoutP, RelativeLayout layoutQ,
      RelativeLayout layoutR, RelativeLayout layoutS,
      RelativeLayout layoutT, RelativeLayout layoutU,
      RelativeLayout layoutV, RelativeLayout layoutW,
      RelativeLayout layoutX, RelativeLayout layoutY,
      RelativeLayout layoutZ, RelativeLayout layoutA,
      RelativeLayout layoutB, SwitchButton switchButton,
      ThemeTextView textD, ThemeTextView textE, ThemeTextView textF,
      ThemeTextView textG, ThemeTextView textH, ThemeTextView textI,
      ThemeTextView textJ, ThemeTextView textK, ThemeTextView textL,
      ThemeTextView textM, ThemeTextView textN, ThemeTextView textO,
      ThemeTextView textP, ThemeTextView textQ, ThemeTextView textR,
      ThemeTextView textS, ThemeTextView textT, ThemeTextView textU,
      ThemeTextView textV, ThemeTextView textW, ThemeTextView textX,
      ThemeTextView textY, ThemeTextView textZ, ThemeTextView textG0,
      ThemeTextView textH0) {
    // The third argument, 1, tells the base class there is one observed local field, where
    // ActivitySettingsRemindBinding passes 0.
    super((Object) bindingComponent, root, 1);
    this.cardView = cardView;
    this.toolbarBinding = toolbarBinding;
    this.imageView = imageView;
    this.layoutD = layoutD;
    this.layoutE = layoutE;
    this.layoutF = layoutF;
    this.layoutG = layoutG;
    this.layoutH = layoutH;
    this.layoutI = layoutI;
    this.layoutJ = layoutJ;
    this.layoutK = layoutK;
    this.layoutL = layoutL;
    this.layoutM = layoutM;
    this.layoutN = layoutN;
    this.layoutO = layoutO;
    this.layoutP = layoutP;
    this.layoutQ = layoutQ;
    this.layoutR = layoutR;
    this.layoutS = layoutS;
    this.layoutT = layoutT;
    this.layoutU = layoutU;
    this.layoutV = layoutV;
    this.layoutW = layoutW;
    this.layoutX = layoutX;
    this.layoutY = layoutY;
    this.layoutZ = layoutZ;
    // By position, layoutA is the 24th RelativeLayout argument and layoutB the 25th, since D to Z
    // already take 23 positions (26 - 4 + 1 = 23).
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.switchButton = switchButton;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
    this.textH = textH;
    this.textI = textI;
    this.textJ = textJ;
    this.textK = textK;
    this.textL = textL;
    this.textM = textM;
    this.textN = textN;
    this.textO = textO;
    this.textP = textP;
    this.textQ = textQ;
    this.textR = textR;
    this.textS = textS;
    this.textT = textT;
    this.textU = textU;
    this.textV = textV;
    this.textW = textW;
    this.textX = textX;
    this.textY = textY;
    this.textZ = textZ;
    // Likewise textG0 is the 24th ThemeTextView argument and textH0 the 25th, after the 23
    // lettered D to Z.
    this.textG0 = textG0;
    this.textH0 = textH0;
    // includeToolbar receives the same toolbarBinding parameter, so both fields name one object
    // and a change made through either is seen through the other.
    this.includeToolbar = toolbarBinding;
  }
}
