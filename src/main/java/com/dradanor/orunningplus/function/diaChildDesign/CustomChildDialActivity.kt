/*
 * Drives a screen for composing a watch-face design: initView reads the dial id from the intent,
 * applies the theme to the toolbar and background, and hands taps on each control to
 * DialDesignClickListener objects that receive this activity and an index. Two colour popups are
 * built from one layout and toggled through the companion functions. They share the popupWindow
 * field and the popupClosed flag, and a dimming overlay on rootLayout closes whichever popup is
 * open. addChildView attaches text and time elements to customDialView with their touch and resize
 * listeners. btnPush only opens a confirmation dialog; EventBus messages of the DIAL_SEND types
 * then drive the progress dialog, the result toast and finishing the screen, so initView must run
 * before those messages arrive.
 */
package com.dradanor.orunningplus.function.diaChildDesign

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityNewCustomChildDialBinding
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.view.CommonDialog
import app.callbacks2.DialActivityDialogListener
import app.callbacks2.DialColorClickListener
import app.callbacks2.DialDesignClickListener
import app.callbacks2.DialSizeChangeListener
import app.callbacks2.DialViewClickHandler
import app.callbacks2.MultiCallback
import app.callbacks2.SaveDialPreviewListener
import event.EventMessage
import orientation.DialDirection
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import progress.TransferProgressDialog
import progress.LoadingDialogBuilder
import res.StringRes

class CustomChildDialActivity : BaseActivity<ActivityNewCustomChildDialBinding>() {
    /**
     * Registered in a property initializer, so registration happens during construction and before
     * the activity starts, as registerForActivityResult requires. The PickVisualMedia result, a
     * Uri or null when the picker is cancelled, goes to MultiCallback with index 0, and onDestroy
     * unregisters the launcher.
     */
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), MultiCallback(this, 0) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)

    /**
     * lateinit because it is assigned in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: CommonDialog
    /**
     * Holds the most recently built colour popup. Both show functions overwrite it and both
     * toggles dismiss through it, so only one popup is tracked at a time.
     */
    var popupWindow: PopupWindow? = null
    var timeView: DialTimeView? = null
    var textView: DialTextView? = null
    /**
     * Created at the end of initView; onGetEvent dereferences it with !!, so progress and end
     * messages must not arrive before initView has run.
     */
    var progressDialog: TransferProgressDialog? = null
    /**
     * Filled from the dial_design_dial_id intent extra in initView and stays -1 when the extra is
     * absent.
     */
    var dialId = -1L
    var selectedBackgroundIndex = -1
    var selectedTextIndex = -1
    /**
     * Starts at DEFAULT_FLAG, the same 0 that initView writes for SET_DIA_CHILD_COLOR.
     */
    var selectedIndex = DEFAULT_FLAG

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this attach runs
     * after pickMediaLauncher is registered and before userInfo and the string lookups below are
     * evaluated.
     */
    init {
        AppUtils.contextHelper.attach(AppContextHolder.appContext)
    }

    /**
     * The manager's userInfo is read once, at construction.
     */
    val userInfo: UserInfoModel = HealthDataManager.instance.userInfo
    /**
     * Falls back to the profile_unknown string only when the name is null; an empty name is kept
     * as it is.
     */
    var userName: String = userInfo.name ?: AppContextHolder.appContext.getString(StringRes.profile_unknown)
    /**
     * initView replaces this with userName only when the profile name is non-empty, so a null or
     * empty name keeps the profile_name string.
     */
    var defaultName: String = AppContextHolder.appContext.getString(StringRes.profile_name)
    var pendingName: String = ""

    var orientation: DialDirection = DialDirection.Vertical
    var secondaryOrientation: DialDirection = DialDirection.Horizontal

    var colorMode = 1
    /**
     * true means no colour popup is open, so the first toggle call takes the opening branch.
     */
    var popupClosed = true

    override fun getLayoutId(): Int {
        return LayoutIds.activity_new_custom_child_dial
    }

    override fun initView() {

        dialId = intent.getLongExtra("dial_design_dial_id", -1L)
        val name = HealthDataManager.instance.userInfo.name
        // The name is checked again here rather than through userName, because a null name turned
        // userName into the profile_unknown text, and this check keeps that text out of
        // defaultName.
        if (name != null && name.length > 0) {
            defaultName = userName
        }
        // Writes DEFAULT_FLAG (0) through SharedPrefsUtils under the SET_DIA_CHILD_COLOR name each
        // time the screen is built.
        SharedPrefsUtils.putInt(DEFAULT_FLAG, "SET_DIA_CHILD_COLOR")
        this.initToolbar(mBind.includeToolbar, this.getString(StringRes.watchface_mydesign), true)



        // Each control gets its own DialDesignClickListener holding the activity and an index from
        // 0 to 6, and customDialView takes 7 further down. The listener maps the index to
        // behaviour, so these numbers must stay in step with it.
        mBind.llBackground.setOnClickListener(DialDesignClickListener(this, 0))
        mBind.llTime.setOnClickListener(DialDesignClickListener(this, 1))
        mBind.llText.setOnClickListener(DialDesignClickListener(this, 2))
        mBind.llColorStyle.setOnClickListener(DialDesignClickListener(this, 3))
        mBind.ivDelete.setOnClickListener(DialDesignClickListener(this, 4))
        mBind.ivTextColor.setOnClickListener(DialDesignClickListener(this, 5))
        mBind.ivScaleColor.setOnClickListener(DialDesignClickListener(this, 6))

// Theming runs only when the theme defines globalTextColor; otherwise the layout's own colours
// stay. Each colour string falls back to white when null or empty, and otherwise goes through
// Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
if(themeColor?.globalTextColor!=null) {

    val nightMode = AppUtils.nightModeHelper().isNightMode()
    // The toolbar keeps its layout colours for the white theme in night mode. Every other
    // combination gets navBackColor and navTextColor.
    if (! (themeColor?.themeName=="white" && nightMode))
    {
        mBind.includeToolbar.toolbarLayout.setBackgroundColor(if (themeColor?.navBackColor.isNullOrEmpty() ==false)Color.parseColor(themeColor?.navBackColor) else Color.WHITE)
        mBind.includeToolbar.tvTitle.setTextColor( if (themeColor?.navTextColor.isNullOrEmpty()==false)Color.parseColor(themeColor?.navTextColor)  else Color.WHITE)
    }



    // A null list also lands here, because null?.size is null and so differs from 2; get(0) is
    // then null and the background becomes white. A single colour gives a solid fill.
    if (backGroundColorLists?.size!=2) {

        mBind.rootLayout.setBackgroundColor(  if (backGroundColorLists?.get(0).isNullOrEmpty()==false)Color.parseColor(backGroundColorLists?.get(0)) else Color.WHITE)
    } else {
        // Exactly two colours become a left-to-right gradient from the first to the second, with
        // any null or empty entry replaced by white.
        val colorList = intArrayOf(
            if (backGroundColorLists?.get(0).isNullOrEmpty()==false)Color.parseColor(backGroundColorLists?.get(0)) else Color.WHITE,
            if (backGroundColorLists?.get(1).isNullOrEmpty()==false)Color.parseColor(backGroundColorLists?.get(1)) else Color.WHITE
        )
        val gradientDrawable: GradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorList)
        mBind.rootLayout.background = gradientDrawable
    }
}
       // The back arrow is tinted only when navImageColor is set and the theme is not white,
       // independent of the globalTextColor check above.
       if (themeColor?.navImageColor!=null) {

        if (themeColor?.themeName!="white") {

            mBind.includeToolbar.ivBack.setColorFilter(if (themeColor?.navImageColor.isNullOrEmpty() ==false) Color.parseColor(themeColor?.navImageColor) else Color.WHITE)

        }
    }

        // Built once here with cancel and OK buttons; both buttons report to
        // DialActivityDialogListener, which holds this activity.
        dialog = this.getDialog(AppContextHolder.appContext.getString(StringRes.reminder), AppContextHolder.appContext.resources.getString(StringRes.watchface_remove_desc)).setNegtiveText(AppContextHolder.appContext.resources.getString(StringRes.button_cancel)).setPositiveText(AppContextHolder.appContext.resources.getString(StringRes.ok))

        dialog.setOnClickBottomListener(DialActivityDialogListener(this))



            // Decoded to a Bitmap because customDialView.setBackground is called here with a
            // Bitmap rather than a Drawable.
            val bitmap = BitmapFactory.decodeResource(this.getResources(), DrawableIds.clockface_addbg)

        mBind.customDialView.setBackground(bitmap)
        // Index 7 routes taps on the dial itself through the same listener class as the controls
        // above.
        mBind.customDialView.setOnClickListener(DialDesignClickListener(this, 7))
        // Shown only from btnPush. Its button choice goes to SaveDialPreviewListener, which also
        // receives the dialog itself.
        val successDialog: CommonDialog = this.getDialog(AppContextHolder.appContext.resources.getString(StringRes.reminder), AppContextHolder.appContext.resources.getString(StringRes.push_watchface_pop_message)).setNegtiveText(AppContextHolder.appContext.resources.getString(StringRes.picture_cancel)).setPositiveText(AppContextHolder.appContext.resources.getString(StringRes.ok))
        successDialog.setOnClickBottomListener( SaveDialPreviewListener(successDialog,this))
        mBind.btnPush.setOnClickListener { successDialog.show(supportFragmentManager, "successDialog") }
        // Initialize progress dialog
        val builder: LoadingDialogBuilder = LoadingDialogBuilder(this).let {
            // The loading indicator takes colorPrimary, resolved through ContextCompat against the
            // application context.
            it.tintColor = ContextCompat.getColor(AppContextHolder.appContext, ColorRes.colorPrimary)
            it
        }
        progressDialog = TransferProgressDialog(this, builder)

    }
    /**
     * 颜色选择弹窗
     */
    private fun showTextDetail(view: View) {
        // Both popups inflate the same ewj_tax_detail layout and differ only in the codes given to
        // the listeners and in the icon they are anchored to.
        val inflate = LayoutInflater.from(this).inflate(LayoutIds.ewj_tax_detail, null)
        // A spec of 0 is MeasureSpec.UNSPECIFIED, so the content reports its natural size. That
        // size sets the PopupWindow's dimensions and the x offset below.
        inflate.measure(0, 0)  // 测量子视图的大小

         // 创建PopupWindow
        popupWindow = PopupWindow(
            inflate,
            inflate.measuredWidth,
            inflate.measuredHeight,  // 设置宽高
            true
        )

        // The first-row views get the click listeners. The second-row views, with the suffix 2,
        // are not clicked here but are passed to every listener, so each listener receives the
        // whole second row.
        val no = inflate.findViewById<View>(ViewIds.iv_color_no)
        val black = inflate.findViewById<View>(ViewIds.iv_color_black)
        val red = inflate.findViewById<View>(ViewIds.iv_color_red)
        val blue = inflate.findViewById<View>(ViewIds.iv_color_blue)
        val gree = inflate.findViewById<View>(ViewIds.iv_color_gree)
        val yellow = inflate.findViewById<View>(ViewIds.iv_color_yellow)
        val magenta = inflate.findViewById<View>(ViewIds.iv_color_magenta)
        val cyan = inflate.findViewById<View>(ViewIds.iv_color_cyan)
        val gray = inflate.findViewById<View>(ViewIds.iv_color_gray)
        val gold = inflate.findViewById<View>(ViewIds.iv_color_gold)

        val no2 = inflate.findViewById<View>(ViewIds.iv_color_no2)
        val black2 = inflate.findViewById<View>(ViewIds.iv_color_black2)
        val red2 = inflate.findViewById<View>(ViewIds.iv_color_red2)
        val blue2 = inflate.findViewById<View>(ViewIds.iv_color_blue2)
        val gree2 = inflate.findViewById<View>(ViewIds.iv_color_gree2)
        val yellow2 = inflate.findViewById<View>(ViewIds.iv_color_yellow2)
        val magenta2 = inflate.findViewById<View>(ViewIds.iv_color_magenta2)
        val cyan2 = inflate.findViewById<View>(ViewIds.iv_color_cyan2)
        val gray2 = inflate.findViewById<View>(ViewIds.iv_color_gray2)
        val gold2 = inflate.findViewById<View>(ViewIds.iv_color_gold2)

        // Codes in this popup are 1 to 9 and 11, while the scale popup uses 0, 10 and 12 to 19.
        // Across both popups each code from 0 to 19 appears once, so a code identifies both the
        // swatch and the popup it came from.
        no.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 1)
        )
        black.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 2)
        )
        red.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 3)
        )
        blue.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 4)
        )
        gree.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 5)
        )
        yellow.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 6)
        )
        magenta.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 7)
        )
        cyan.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 8)
        )
        gray.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 9)
        )
        // gold takes 11 here and skips 10, which the scale popup's black uses.
        gold.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 11)
        )

        // The PopupWindow was created focusable and is switched to non-focusable before it is
        // shown; taps outside it land on the overlay that the toggle functions add.
        popupWindow?.setFocusable(false)
        val location = IntArray(2)
        // getLocationInWindow fills location with the icon's x and y in window coordinates; only y
        // is used.
        mBind.ivTextColor.getLocationInWindow(location)

        val measuredWidth = popupWindow?.getContentView()?.measuredWidth

        // x is half of what remains of 1080 after the popup's measured width, so a 900-pixel popup
        // gives (1080 - 900) / 2 = 90. y puts the popup's top 95 pixels below the top of
        // ivTextColor.
        popupWindow?.showAtLocation(
            mBind.ivTextColor,
            Gravity.NO_GRAVITY,
            (1080 - measuredWidth!!) / 2,
            location[1] + 95
        )
    }


    /**
     * 颜色选择弹窗
     */
    private fun showTaxDetail(view: View) {
        // Built the same way as showTextDetail, but anchored to ivScaleColor and with its own set
        // of listener codes.
        val inflate = LayoutInflater.from(this).inflate(LayoutIds.ewj_tax_detail, null)
        inflate.measure(0, 0)  // 测量子视图的大小

        // 创建PopupWindow
        popupWindow = PopupWindow(
            inflate,
            inflate.measuredWidth,
            inflate.measuredHeight,  // 设置宽高
            true
        )
        val no = inflate.findViewById<View>(ViewIds.iv_color_no)
        val black = inflate.findViewById<View>(ViewIds.iv_color_black)
        val red = inflate.findViewById<View>(ViewIds.iv_color_red)
        val blue = inflate.findViewById<View>(ViewIds.iv_color_blue)
        val gree = inflate.findViewById<View>(ViewIds.iv_color_gree)
        val yellow = inflate.findViewById<View>(ViewIds.iv_color_yellow)
        val magenta = inflate.findViewById<View>(ViewIds.iv_color_magenta)
        val cyan = inflate.findViewById<View>(ViewIds.iv_color_cyan)
        val gray = inflate.findViewById<View>(ViewIds.iv_color_gray)
        val gold = inflate.findViewById<View>(ViewIds.iv_color_gold)

        val no2 = inflate.findViewById<View>(ViewIds.iv_color_no2)
        val black2 = inflate.findViewById<View>(ViewIds.iv_color_black2)
        val red2 = inflate.findViewById<View>(ViewIds.iv_color_red2)
        val blue2 = inflate.findViewById<View>(ViewIds.iv_color_blue2)
        val gree2 = inflate.findViewById<View>(ViewIds.iv_color_gree2)
        val yellow2 = inflate.findViewById<View>(ViewIds.iv_color_yellow2)
        val magenta2 = inflate.findViewById<View>(ViewIds.iv_color_magenta2)
        val cyan2 = inflate.findViewById<View>(ViewIds.iv_color_cyan2)
        val gray2 = inflate.findViewById<View>(ViewIds.iv_color_gray2)
        val gold2 = inflate.findViewById<View>(ViewIds.iv_color_gold2)

        // Codes here run 0, 10, then 12 to 19 in swatch order from no to gold.
        no.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 0)
        )
        black.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 10)
        )
        red.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 12)
        )
        blue.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 13)
        )
        gree.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 14)
        )
        yellow.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 15)
        )
        magenta.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 16)
        )
        cyan.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 17)
        )
        gray.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 18)
        )
        gold.setOnClickListener(
            DialColorClickListener(this,
                no2,
                black2,
                red2,
                blue2,
                gree2,
                yellow2,
                magenta2,
                cyan2,
                gray2,
                gold2, 19)
        )

        popupWindow?.setFocusable(false)
        val location = IntArray(2)
        mBind.ivScaleColor.getLocationInWindow(location)

        val measuredWidth = popupWindow?.getContentView()?.measuredWidth

        // Uses the same placement rule as the text popup: if ivScaleColor's top is at window y
        // 600, the popup's top sits at 695.
        popupWindow?.showAtLocation(
            mBind.ivScaleColor,
            Gravity.NO_GRAVITY,
            (1080 - measuredWidth!!) / 2,
            location[1] + 95
        )
    }
    companion object {
        /**
         * 0 is both the starting selectedIndex and the value initView writes for
         * SET_DIA_CHILD_COLOR.
         */
        const val DEFAULT_FLAG = 0

        /**
         * 打开颜色弹窗时在页面上加一层半透明遮罩，再次点击时关闭弹窗
         */
        @JvmStatic
        fun toggleTaxDetail(activity: CustomChildDialActivity, view: View?) {
            var overlay = LinearLayout(activity)
            // popupClosed is shared with toggleTextDetail, so after either popup opens, the next
            // call to either toggle takes the closing branch and dismisses whatever popupWindow
            // holds.
            if (activity.popupClosed) {
                activity.popupClosed = false
                // A null view throws here, after popupClosed has already been set to false.
                activity.showTaxDetail(view!!)
                // MATCH_PARENT, so the overlay covers the whole root layout; alpha 0x66 is
                // 102 of 255, about 40% dimming.
                overlay.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                overlay.setBackgroundColor(Color.parseColor("#66000000"))
                overlay.isClickable = true
                // The click handler captures this overlay instance, so a tap on the dimmed area
                // dismisses the popup and removes that same overlay.
                overlay.setOnClickListener {
                    activity.popupClosed = true
                    activity.popupWindow?.dismiss()
                    activity.mBind.rootLayout.removeView(overlay)
                }
                // Added as the last child, so it draws over the rest of rootLayout; the popup sits
                // in its own window above it.
                activity.mBind.rootLayout.addView(overlay)
            } else {
                activity.popupClosed = true
                // Reached only after an opening branch set popupClosed to false, and that branch
                // calls a show function which assigns popupWindow.
                activity.popupWindow!!.dismiss()
                activity.mBind.rootLayout.removeView(overlay)
            }
        }

        /**
         * Works like toggleTaxDetail for the text-colour popup anchored at ivTextColor, sharing
         * the same popupClosed flag, popupWindow field and overlay handling.
         */
        @JvmStatic
        fun toggleTextDetail(activity: CustomChildDialActivity, view: View?) {
            var overlay = LinearLayout(activity)
            if (activity.popupClosed) {
                activity.popupClosed = false
                activity.showTextDetail(view!!)
                overlay.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                overlay.setBackgroundColor(Color.parseColor("#66000000"))
                overlay.isClickable = true
                overlay.setOnClickListener {
                    activity.popupClosed = true
                    activity.popupWindow?.dismiss()
                    activity.mBind.rootLayout.removeView(overlay)
                }
                activity.mBind.rootLayout.addView(overlay)
            } else {
                activity.popupClosed = true
                activity.popupWindow!!.dismiss()
                activity.mBind.rootLayout.removeView(overlay)
            }
        }
    }
    /**
     * Left empty: taps are handled by the DialDesignClickListener instances set in initView.
     */
    override fun onClick(v: View) {

    }

    override fun initInfo() {

    }


    /**
     * Subscribes here and unsubscribes in onDestroy, so onGetEvent receives messages only in
     * between.
     */
    override fun initData() {
        this.registerEventBus(this)
    }



    /**
     * Accepts only DialTextView and DialTimeView; any other view is neither added to the dial nor
     * recorded. An accepted view is added to customDialView, appended to the list returned by
     * childViews, and given touch and resize listeners tagged 0 for text or 1 for time.
     */
    fun addChildView(view: View) {
        val dialView = mBind.customDialView

        val childViewList: MutableList<View> = dialView.childViews
        // The logged size is read before the new view is appended.
        logDebug("输出childViewList.size==" + childViewList.size)
        if (view is DialTextView) {
            dialView.addView(view)
            childViewList.add(view)
            view.setActionDownListener(DialViewClickHandler(dialView, 0))
            view.setSizeChangeListener(DialSizeChangeListener(dialView,view,0))
        }
        if (view is DialTimeView) {
            dialView.addView(view)
            childViewList.add(view)
            view.setActionDownListener(DialViewClickHandler(dialView, 1))
            view.setSizeChangeListener(DialSizeChangeListener(dialView,view,1))
        }
        if (view is DialTimeView) {

        }
    }


     /**
      * ThreadMode.MAIN delivers on the UI thread, which the toast, dialog and finish calls below
      * require.
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        val type = event.type
        // Types are compared by value, and a type matching none of the three branches is ignored.
        if (type.equals("DIAL_SEND_START")) {
            logDebug("表盘推送开始")

        } else if (type.equals("DIAL_SEND_END")) {
            logDebug("表盘推送结束")
            // data must be a Boolean here, and any other type throws ClassCastException. true
            // shows the success toast and asks BleDeviceManager to sync dial info, and false shows
            // the error toast.
            if (event.data as Boolean) {
                this.showToast(this.getString(StringRes.watchface_update_success))
                BleDeviceManager.instance.syncDialInfo()
            } else {
                this.showToast(this.getString(StringRes.watchpusherror))
            }
            // The progress dialog is dismissed only if it is showing, and the screen then finishes
            // whether the push succeeded or failed.
            if (progressDialog!!.isShowing()) {
                progressDialog!!.dismiss()
            }
            finish()

        } else if (type.equals("DIAL_SEND_PROGRESS")) {
            // Values of 100 or more have 100 subtracted once: 130 becomes 30 and 100 becomes 0,
            // while 99 stays 99. The result is shown as text such as "30 %".
            var progress = event.data as Int
            if (progress >= 100) {
                progress = progress - 100
            }
            logDebug("表盘推送进度  1 " + progress)
            progressDialog!!.setProgress(progress, "$progress %")
        }
    }

    /**
     * super.onDestroy runs first, and then the EventBus subscription and the media-picker
     * registration are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        pickMediaLauncher.unregister()
    }



}
