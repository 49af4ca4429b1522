// Stand-in for Alerter's Alert view (com.tapadoo.android:alerter is not served): the banner view that an alert adds
// to the window's decor view. The app only creates it, finds it among the decor view's children and fades it out.
package com.tapadoo.alerter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class Alert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
