/*
 * One listener object serves several unrelated screens. Each constructor packs its context objects
 * into four untyped slots plus a type code, and onItemClick or onOptionsSelect casts the slots
 * back according to that code. Type 0 drives the dial scale list and passes the chosen pair of
 * pointer bitmaps to the custom dial screen. Type 1 marks a month in the sport calendar, relabels
 * the counter and queries its records again. Other codes handle the share background list, and the
 * picker constructor's ordinal chooses between saving a notification time and a notification
 * language. Slot order differs per constructor, so callers of the general form must match the
 * layout their handler casts to.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.ItemSelectBean
import com.dradanor.orunningplus.bean.SportMonthBean
import com.dradanor.orunningplus.function.main.sport.DateSelectAdapter
import com.dradanor.orunningplus.function.main.sport.SportFragment
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity
import com.dradanor.orunningplus.function.plan.share.PlanShareBgAdapter
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorSettingActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import app.jaldelor.PickerCallback
import java.text.DecimalFormat
import java.text.Format
import kotlin.NoWhenBranchMatchedException

class MonthClickListener : BaseQuickAdapter.OnItemClickListener, OnOptionsSelectListener {
    // Selects which handler runs; the meaning of the captured values depends on it
    @JvmField
    val type: Int

    /**
     * For type 1, first is the SportFragment; for the background branch it is the ItemSelectBean
     * list; for type 0 and the picker it is a data list.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?


    constructor(first: Any?, second: Any?, adapter: BaseQuickAdapter<*, *>?, fourth: Any?, type: Int) {
        // In this general form third holds the adapter; type 1 casts it to DateSelectAdapter and
        // the background branch to PlanShareBgAdapter.
        this.type = type
        this.first = first
        this.second = second
        this.third = adapter
        this.fourth = fourth
    }

    /**
     * dataList and iconList are read with the same click position, so both lists must be the same
     * length and in the same order.
     */
    constructor(dataList: ArrayList<ScaleItemDial>?, dialScaleAdapter: DialScaleAdapter?, dialPointerFragment: PointerFragment?, iconList: ArrayList<ScaleItemDial>?) {
        type = 0
        first = dataList
        third = dialScaleAdapter
        fourth = dialPointerFragment
        second = iconList
    }

    /**
     * Fixes type to 3; only onOptionsSelect reads these slots, with third being the callback whose
     * ordinal picks the branch.
     */
    constructor(pickerCallback: PickerCallback?, jaldeLorSettingActivity: JaldeLorSettingActivity?, options1Items: ArrayList<String>?, options2Items: ArrayList<String>?) {
        this.type = 3
        this.third = pickerCallback
        this.fourth = jaldeLorSettingActivity
        this.first = options1Items
        this.second = options2Items
    }


    /**
     * options1 indexes the first picker column and option2 the second; option3 is not read.
     */
    override fun onOptionsSelect(options1: Int, option2: Int, option3: Int, v: View?) {
        val ordinal = (third as PickerCallback).ordinal
        val jaldeLorSettingActivity = fourth as JaldeLorSettingActivity
        when (ordinal) {
            0 -> {
                val options1Items = first as ArrayList<String>?
                jaldeLorSettingActivity.hour = options1Items!![options1].toInt()
                val options2Items = second as ArrayList<String>?
                if (options2Items!!.isNotEmpty()) {
                    Integer.parseInt(options2Items[option2]).also { jaldeLorSettingActivity.minute = it }
                }
                val mDecimal = "00"
                // The "00" pattern pads each part to two digits, so hour 7 and minute 5 show as
                // "07:05".
                val mFormat: Format = DecimalFormat(mDecimal)
                jaldeLorSettingActivity.mBind.tvNotificationTime.text = mFormat.format(jaldeLorSettingActivity.hour) + ":" + mFormat.format(jaldeLorSettingActivity.minute)
                GeoLogUtils.logDebug("输出startMinute==￥" + jaldeLorSettingActivity.hour + " ++" + jaldeLorSettingActivity.minute)
                // Stores minutes since midnight: 7:05 becomes 7 * 60 + 5 = 425.
                jaldeLorSettingActivity.notificationTime = jaldeLorSettingActivity.hour * 60 + jaldeLorSettingActivity.minute//分钟数
                SharedPrefsUtils.putValue(jaldeLorSettingActivity.notificationTime, "today_quote_notfication_time")
            }

            1 -> {
                // An index past the end of reservedList changes nothing and saves nothing.
                if (jaldeLorSettingActivity.reservedList.size > options1) {
                    //返回的分别是三个级别的选中位置
                    val tx = jaldeLorSettingActivity.reservedList[options1]


                    var typeStr = "English"
                    // The greedy first group leaves the text after the last underscore for group
                    // 2: "a_b_c" gives "c". Without an underscore there is no match, and the label
                    // stays "English".
                    val regex = "(.*)_([^_]*)"
                    try {
                        regex.toRegex().find(tx)?.let { match ->
                            typeStr = match.groupValues[2]
                        }
                    } catch (e: Exception) {
                    }
                    jaldeLorSettingActivity.mBind.tvLanguage.text = typeStr
                    GeoLogUtils.logDebug("输出options1==￥" + options1 + " " + jaldeLorSettingActivity.reservedList[options1])
                    // Both the full entry and its index are saved.
                    SharedPrefsUtils.putValue(jaldeLorSettingActivity.reservedList[options1], "today_quote_notfication_lang")
                    SharedPrefsUtils.putValue(options1, "today_quote_notfication_lang_int")
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        when (type) {
            0 -> {
                val dataList = first as ArrayList<ScaleItemDial>
                // Ends as the index of the last item that was selected before, so only that row
                // and the clicked row are redrawn. For example, with row 2 selected, a click on 5
                // notifies rows 2 and 5; with nothing selected, the clicked row is notified twice.
                var selectPosition = position
                //先把之前选中的位置全部取消掉
                for (i in dataList.indices) {
                    val data = dataList[i]
                    if (data.selected) {
                        data.selected = false
                        selectPosition = i
                    }
                }
                dataList[position].selected = true
                val dialScaleAdapter = third as DialScaleAdapter
                dialScaleAdapter.notifyItemChanged(selectPosition)
                dialScaleAdapter.notifyItemChanged(position)
                val dialPointerFragment = fourth as PointerFragment
                val iconList = second as ArrayList<ScaleItemDial>
                // A null decode result makes the !! below throw before setPointer runs.
                val bitmap = BitmapFactory.decodeResource(dialPointerFragment.resources, iconList[position].iconRes1)
                val bitmap1 = BitmapFactory.decodeResource(dialPointerFragment.resources, iconList[position].iconRes2)
                dialPointerFragment.customDialActivity.setPointer(bitmap!!, bitmap1!!, position)
            }
            1 -> {//日期选择
                val month = second as List<SportMonthBean>
                val date = month[position].date
                val sportFragment = first as SportFragment
                sportFragment.selectedDate = date
                // Every month is cleared before the clicked one is marked, so exactly one stays
                // selected, and the whole list is then redrawn.
                val iterator: Iterator<SportMonthBean> = month.iterator()
                while (iterator.hasNext()) {
                    iterator.next().isSelect = false
                }
                month[position].isSelect = true
                (third as DateSelectAdapter).notifyDataSetChanged()

                val weekList = fourth as Array<String>
                // fourth is SportFragment's month names: the picked month shows as the fragment first shows it, e.g. "Nov 2026".
                sportFragment.mBind.tvCounter.text = weekList[DateUtils.getMonth(sportFragment.selectedDate) - 1] + " " + DateUtils.getYear(sportFragment.selectedDate)
                // The query runs with the date just assigned, so the records match the new label.
                sportFragment.presenter?.queryRecordsByDate(sportFragment.sportType, sportFragment.selectedDate)
            }
            else -> {
                //背景选择
                val dataList = first as ArrayList<ItemSelectBean>
                val planShareBgAdapter = third as PlanShareBgAdapter
                val planShareActivity = second as PlanShareActivity
                // Position 0 is the custom background entry. bgIndex moves to 0 and the old entry
                // is deselected, but entry 0 itself is not marked selected here.
                if (position == 0) {//自定义背景
                    GeoLogUtils.logDebug("点击自定义背景")
                    dataList[planShareActivity.bgIndex].selected = false
                    planShareActivity.bgIndex = position
                    planShareBgAdapter.setNewData(dataList)

                    // From API 33 the picker opens without the storage permission checks below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        planShareActivity.openImagePicker()//自定义背景选择
                        return
                    }
                    val readPermissionGranted = ContextCompat.checkSelfPermission(
                        planShareActivity, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    val writePermissionGranted = ContextCompat.checkSelfPermission(
                        planShareActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    // The picker opens only when both read and write storage permissions are
                    // already granted.
                    if (readPermissionGranted && writePermissionGranted) {
                        planShareActivity.openImagePicker()//自定义背景选择
                    } else {
                        // Declared before it is built so that the click listener's closure can
                        // dismiss the same dialog.
                        var commonDialog: CommonDialog? = null
                        commonDialog = CommonDialog().setTitle(OSportApplication.getAppContext().resources.getString(R.string.reminder)).setMessage(OSportApplication.getAppContext().resources.getString(R.string.permission_readstorage)).setNegtiveText(OSportApplication.getAppContext().resources.getString(R.string.button_cancel)).setPositiveText(OSportApplication.getAppContext().resources.getString(R.string.ok))
                        commonDialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                            override fun onOkClick() {
                            //确定
                            commonDialog?.dismiss()
                            // The grant result goes to the activity's permission callback with
                            // request code 100; nothing in this listener opens the picker
                            // afterwards.
                            ActivityCompat.requestPermissions(
                                planShareActivity,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                100
                            )
                            }

                            override fun onCancelClick() {
                                commonDialog?.dismiss()
                            }
                        })
                        commonDialog.show(planShareActivity.supportFragmentManager, "photoPermissionDialog")
                    }


                } else if (!dataList[position].selected) {
                    dataList[position].selected = true
                    // The new entry is marked before the old bgIndex entry is cleared. The clicked
                    // entry was unselected, so the two indices differ and the new mark survives.
                    dataList[planShareActivity.bgIndex].selected = false
                    planShareActivity.bgIndex = position
                    planShareBgAdapter.setNewData(dataList)
                    // fourth lists drawable ids without the custom slot, so position 3 shows
                    // fourth[2].
                    planShareActivity.mBind.i.setImageResource((fourth as List<Int>)[position - 1])
                }
            }
        }
    }
}
