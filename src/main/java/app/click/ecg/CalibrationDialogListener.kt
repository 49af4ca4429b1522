/*
 * Shows one of two calibration dialogs when the bound view is clicked, chosen by the type fixed at
 * construction. Type 0 opens a form with two text fields, and its confirm listener gets both
 * fields. Any other type opens a grade picker whose radio group reports each change to
 * CalibrationGradeListener. Both dialogs give their cancel button to DialogDismissListener and
 * recolour their views from the activity's themeColor only when it and its globalTextColor are
 * non-null. The form dialog places its view into the window after show() and asks for the soft
 * keyboard; the grade dialog passes its view through setView before show().
 */
package app.click.ecg

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.limitremind.PositiveClickListener
import com.google.android.material.snackbar.SharedClickListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.ecg.CalibrationActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

/**
 * Keeps no state between clicks: every click builds a new dialog, a new inflated view and new
 * listeners.
 */
class CalibrationDialogListener(val activity: CalibrationActivity, val type: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0->{
                // Created with no content so the form can be set on the window directly once the
                // dialog is shown.
                val dialog = AlertDialog.Builder(activity).create()
                // Inflated with a null root, so the layout_ attributes on the layout's root
                // element are not applied.
                val view = LayoutInflater.from(activity).inflate(LayoutIds.dialog_caliration_accurate, null)
                val et_jiaozhundiaolog_sbp = view.findViewById<View>(ViewIds.et_jiaozhundiaolog_sbp) as EditText
                val et_jiaozhundiaolog_dbp= view.findViewById<View>(ViewIds.et_jiaozhundiaolog_dbp) as EditText
                view.findViewById<View>(ViewIds.negtive).setOnClickListener(DialogDismissListener(dialog, 0))
                // The listener holds the field references, not their text, so it reads whatever is
                // typed when the button is pressed.
                view.findViewById<View>(ViewIds.positive).setOnClickListener(
                    PositiveClickListener(dialog,et_jiaozhundiaolog_sbp,et_jiaozhundiaolog_dbp, activity, 2)
                )
                // 给其他View 设置颜色
                activity.themeColor?.let {
                    // Only globalTextColor is checked; navBackColor and grayTextColor are handed
                    // to parseColorOrDefault as they are.
                    if (it.globalTextColor != null){
                        //设置界面和Dialog的样式

                        view.findViewById<LinearLayout>(ViewIds.ll_dialog).setBackgroundColor(CommonUtils.parseColorOrDefault(it.navBackColor))
                        view.findViewById<ThemeTextView>(ViewIds.tv_dialog).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        view.findViewById<ThemeTextView>(ViewIds.tv_dialog_systolic).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        view.findViewById<ThemeTextView>(ViewIds.tv_dialog_dlastollc).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        // The input fields use grayTextColor for their text, unlike the labels,
                        // which use globalTextColor.
                        et_jiaozhundiaolog_sbp.setTextColor(CommonUtils.parseColorOrDefault(it.grayTextColor))
                        et_jiaozhundiaolog_sbp.setBackgroundColor(CommonUtils.parseColorOrDefault(it.navBackColor))
                        et_jiaozhundiaolog_dbp.setTextColor(CommonUtils.parseColorOrDefault(it.grayTextColor))
                        et_jiaozhundiaolog_dbp.setBackgroundColor(CommonUtils.parseColorOrDefault(it.navBackColor))
                        view.findViewById<ThemeTextView>(ViewIds.negtive).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        view.findViewById<ThemeTextView>(ViewIds.negtive).setBackgroundColor(CommonUtils.parseColorOrDefault(it.navBackColor))
                        // On the confirm button only the background changes; its text colour stays
                        // as the layout sets it.
                        view.findViewById<ThemeTextView>(ViewIds.positive).setBackgroundColor(CommonUtils.parseColorOrDefault(it.navBackColor))
                    }
                }
                // show() must come before setContentView: AlertDialog installs its own content
                // when first shown, which would replace a view set earlier.
                dialog.show()
                // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text editor,
                // and here the builder was given no view, so the flag is cleared for the fields to
                // receive input.
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) // 展示弹窗时，自动弹出软键盘
                dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                dialog.window!!.setContentView(view)
                dialog.window!!.setGravity(Gravity.CENTER)
                // toggleSoftInput with show flags 0 and HIDE_NOT_ALWAYS flips the keyboard's
                // current visibility rather than forcing it on.
                val inputMethodManager: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(
                    0,
                    InputMethodManager.HIDE_NOT_ALWAYS)
            }
            else->{
                // Reached by every type other than 0.
                val dialog = AlertDialog.Builder(activity).create()
                val view = LayoutInflater.from(activity).inflate(LayoutIds.dialog_caliration_grade, null)
                (view.findViewById<View>(ViewIds.rg_grade) as RadioGroup).setOnCheckedChangeListener( CalibrationGradeListener(activity))
                view.findViewById<View>(ViewIds.negtive).setOnClickListener(DialogDismissListener(dialog, 1))
                // Unlike the form dialog, this listener receives the dialog and activity but no
                // view references.
                view.findViewById<View>(ViewIds.positive).setOnClickListener(
                    SharedClickListener(
                        29, dialog, activity
                    )
                )
                // 给其他View 设置颜色
                activity.themeColor?.let {
                    if (it.globalTextColor != null){
                        //设置界面和Dialog的样式

                        view.findViewById<RelativeLayout>(ViewIds.rl_caliration).setBackgroundColor(CommonUtils.parseColorOrDefault(it.navBackColor))
                        // The outer container and the inner grade container both take
                        // navBackColor.
                        view.findViewById<LinearLayout>(ViewIds.ll_calibration_grade_bgk).setBackgroundColor(CommonUtils.parseColorOrDefault(it.navBackColor))
                        view.findViewById<ThemeTextView>(ViewIds.tv_caliration_grade).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        // Each radio button is recoloured by its own id, so a grade added to the
                        // layout needs its own line here to be themed.
                        view.findViewById<TextView>(ViewIds.rbtn_grade1).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        view.findViewById<TextView>(ViewIds.rbtn_grade2).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        view.findViewById<TextView>(ViewIds.rbtn_grade3).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        view.findViewById<TextView>(ViewIds.rbtn_grade4).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        view.findViewById<TextView>(ViewIds.rbtn_grade5).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        view.findViewById<ThemeTextView>(ViewIds.negtive).setTextColor(CommonUtils.parseColorOrDefault(it.globalTextColor))
                        view.findViewById<ThemeTextView>(ViewIds.negtive).setBackgroundColor(CommonUtils.parseColorOrDefault(it.navBackColor))
                        view.findViewById<ThemeTextView>(ViewIds.positive).setBackgroundColor(CommonUtils.parseColorOrDefault(it.navBackColor))
                    }
                }

                // setView before show() lets AlertDialog place the view in its own frame; this
                // branch sets no window flags or soft-input mode.
                dialog.setView(view)
                dialog.show()
            }
        }
    }
}
