/*
 * Shows a blood-pressure detail screen with a date switcher, highest and lowest reading figures,
 * and a list of readings drawn by BPDetailsAdapter. A HealthDetailPresenter is given this activity
 * as its view and asked to load readings for the current date. showBloodPressure writes the
 * figures into the views. dataList is handed to the adapter as its data. Most of initView tints
 * text, toolbar, icons and the header background from the optional theme colors supplied by the
 * base class.
 */
package com.dradanor.orunningplus.function.details.bpDeatails

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.health.presenter.BpDateChangeListener
import app.health.presenter.HealthDetailPresenter
import app.health.presenter.ViewClickListener
import com.dradanor.db.model.BPModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityBPDetailsBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.Date
import res.StringRes

class BPDetailsActivity : BaseActivity<ActivityBPDetailsBinding>(), ViewClickListener {
    lateinit var presenter: HealthDetailPresenter
    /**
     * Starts as the current time and is replaced in initView by the date passed in the intent;
     * loadBloodPressure is called with whatever value it holds when initData runs.
     */
    var date: Date = Date()
    val dataList = ArrayList<BPModel>()
    lateinit var adapter: BPDetailsAdapter

    override fun getLayoutId(): Int {
        return LayoutIds.activity_b_p_details
    }

    override fun initData() {
        // The 0 argument is passed through unchanged; its meaning lies in the presenter.
        presenter = HealthDetailPresenter(0)
        presenter.view = this
        presenter.loadBloodPressure(date)
    }

    override fun initInfo() {
    }

    override fun initView() {
        // The extra holds epoch milliseconds under the key "TodayDate". When it is absent, the
        // current time is used, so the screen opens on today.
        date = Date(intent.getLongExtra("TodayDate", Date().time))
        mBind.a.setDayTime(date)
        initToolbar(mBind.b, getString(StringRes.str_main_bp), true)
        mBind.d.layoutManager = LinearLayoutManager(this)
        adapter = BPDetailsAdapter(LayoutIds.item_blood_pressure, dataList)
        adapter.openLoadAnimation(4)
        mBind.d.adapter = adapter
        // The date switcher reports day changes through BpDateChangeListener, which is built
        // around this activity.
        mBind.a.setListener(BpDateChangeListener(this))
        if (themeColor?.globalTextColor != null) {
            // The toolbar text and background are only tinted when the theme name is not "white"
            // or the 12-hour clock is in use. A "white" theme with 24-hour format keeps the
            // layout's own colors.
            if (themeColor?.themeName != "white" || !DateUtils.getTimeSettings().isUse24HourFormat()) {
                // A null or empty navTextColor falls back to white. Any other value goes to
                // Color.parseColor, which throws IllegalArgumentException for a string it cannot
                // parse.
                mBind.b.e.setTextColor(if (themeColor?.navTextColor == "" || TextUtils.isEmpty(themeColor?.navTextColor)) Color.WHITE else Color.parseColor(
                    themeColor?.navTextColor
                )
                )
                mBind.b.c.setBackgroundColor(if (themeColor?.navBackColor == "" || TextUtils.isEmpty(themeColor?.navBackColor))Color.WHITE else Color.parseColor(themeColor?.navBackColor)
                )
            }
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.e.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.a.findViewById<ThemeTextView>(ViewIds.tv_date_switch_today).setTextColor(
                CommonUtils.parseColorOrDefault(themeColor?.grayTextColor)
            )
            mBind.a.findViewById<ThemeTextView>(ViewIds.tv_date_switch_time).setTextColor(
                CommonUtils.parseColorOrDefault(themeColor?.grayTextColor)
            )
            // With exactly two entries, for example a first and a second color string, the header
            // gets a left-to-right gradient from the first to the second. With any other count,
            // only the first entry is used as a solid color.
            if (backGroundColorLists != null && backGroundColorLists?.size === 2) {
                val mGradientColors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mGradientColors)
                mBind.c.background = drawable
            } else {
                // When the list itself is null, the safe call passes null to parseColorOrDefault.
                mBind.c.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                )
            }
        }
        // A null navImageColor also passes this check, because only the empty string is excluded.
        // The inner checks then fall back to white.
        if (themeColor?.navImageColor != "") {
            if (themeColor?.themeName != "white") {
                mBind.b.a.setColorFilter(if (themeColor?.navImageColor == "" || TextUtils.isEmpty(themeColor?.navImageColor)) Color.WHITE else Color.parseColor(
                    themeColor?.navImageColor
                )
                )
                // The previous and next arrows of the date switcher get the same tint as the
                // toolbar icon, so all navigation images match.
                mBind.a.findViewById<CircleImageView>(ViewIds.img_date_previous).setColorFilter(
                    if (themeColor?.navImageColor == "" || TextUtils.isEmpty(
                            themeColor?.navImageColor
                        )
                    ) Color.WHITE else Color.parseColor(
                        themeColor?.navImageColor
                    )
                )
                mBind.a.findViewById<CircleImageView>(ViewIds.img_date_next).setColorFilter(
                    if (themeColor?.navImageColor == "" || TextUtils.isEmpty(themeColor?.navImageColor)) Color.WHITE else Color.parseColor(
                        themeColor?.navImageColor
                    )
                )
            }
        }
    }

    override fun onClick(v: View) {

    }

    fun showBloodPressure(maxBp: String, maxBpDesc: String?, minBp: String, minBpDesc: String?) {
        // The minimum value and its description go to i and j; the maximum goes to f and g.
        mBind.i.text = minBp
        mBind.j.text = minBpDesc
        mBind.f.text = maxBp
        mBind.g.text = maxBpDesc
    }
}
