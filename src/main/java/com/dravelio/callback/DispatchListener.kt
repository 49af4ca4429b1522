/*
 * Routes callbacks from many Android and library listener interfaces to many different screens
 * through one class. These include text delivery, list item and child clicks, pull-to-refresh,
 * switch toggles, activity results, task success and failure, and plain runnables. Each instance
 * stores an untyped target and an integer kind. Every callback switches on kind, casts target to
 * the screen type that branch expects, and then works on that screen's fields, bindings or
 * presenter. Whoever builds an instance must pair the right target type with the kind for the
 * callback that will fire; otherwise the cast throws ClassCastException. Several branches pass
 * follow-up work to CallbackDispatcher, SwitchRunnable, DialRefreshRunnable or DispatchRunnable,
 * each built with its own kind number.
 */
package com.dravelio.callback

import app.lambdas.CallbackDispatcher
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import clickaction.ClickAction
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.locationSdk.DialRefreshRunnable
import com.dravelio.text.TextHandler
import com.dradanor.db.model.SleepStateModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.ReportProblemData
import com.dradanor.orunningplus.databinding.ActivityBreastDetectionBinding
import com.dradanor.orunningplus.databinding.ActivityDialSelectBinding
import com.dradanor.orunningplus.databinding.ActivityOpenaiDialBinding
import com.dradanor.orunningplus.databinding.ActivitySportShareBinding
import com.dradanor.orunningplus.databinding.ActivityTaskNameEditBinding
import com.dradanor.orunningplus.function.ai.AIImageHistoryActivity
import com.dradanor.orunningplus.function.ai.AIImageShowActivity
import com.dradanor.orunningplus.function.ai.OpenAIDialActivity
import com.dradanor.orunningplus.function.breast.BreastDetectionActivity
import com.dradanor.orunningplus.function.childAward.AwardActivity
import com.dradanor.orunningplus.function.childAward.AwardExchangeActivity
import com.dradanor.orunningplus.function.childAward.AwardIconSelectActivity
import com.dradanor.orunningplus.function.childAward.AwardLoadTask
import com.dradanor.orunningplus.function.childAward.AwardNameEditActivity
import com.dradanor.orunningplus.function.childAward.AwardSettingActivity
import com.dradanor.orunningplus.function.childTask.TaskFragment
import com.dradanor.orunningplus.function.childTask.TaskNameEditActivity
import com.dradanor.orunningplus.function.childTask.TaskSettingActivity
import com.dradanor.orunningplus.function.childTask.TaskWeekSelectActivity
import com.dradanor.orunningplus.function.connect.SyncLoadingActivity
import com.dradanor.orunningplus.function.details.oslSleepDetails.day.SleepDetailDayFragment
import com.dradanor.orunningplus.function.details.sportDetails.share.SportShareActivity
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialNewDesign.DirectionFragment
import com.dradanor.orunningplus.function.dialNewDesign.WallpaperFragment
import com.dradanor.orunningplus.function.dialSelect.DialDeleteListener
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity
import com.dradanor.orunningplus.function.dialSelect.DialSelectPresenter
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectCompleteActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectSettingActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectSwitchTask
import com.dradanor.orunningplus.function.help.ReportProblemActivity
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragmentIC
import com.dradanor.orunningplus.function.main.clockface.DialContainerFragment
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.FileUtils
import com.dradanor.orunningplus.utils.LogUtil
import com.dradanor.orunningplus.utils.PreferenceStore
import com.dradanor.orunningplus.utils.SwitchChangeListener
import com.dradanor.orunningplus.utils.UrlUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.suke.widget.SwitchButton
import dial.DialElementType
import constants.WebKeys
import database.DbHolder
import dialinfo.DialInfoFactory
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.realm.kotlin.ext.realmListOf
import kotlin.jvm.internal.Ref
import logging.LogHelper
import refreshlayout.RefreshContainer
import refreshlistener.RefreshListener
import schema.SwitchRunnable
import runner.RunnableTask
import tasks.FailureListener
import tasks.SuccessListener

/**
 * Holds no state beyond target and kind, and both are fixed at construction. Kind numbers are read
 * separately by each callback, so one number can choose unrelated branches in different methods.
 * Any kind that a method does not list falls into that method's else branch, which still casts
 * target to one specific type.
 */
class DispatchListener(val target: Any, val kind: Int) :
    TextHandler, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
    RefreshListener, SwitchChangeListener, ActivityResultCallback<Any?>, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener,
    RunnableTask, SuccessListener<Any?>, FailureListener, SwitchButton.OnCheckedChangeListener {

    /** The switch's own listener: the same branches as [onSwitchChanged]. */
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) = onSwitchChanged(view, isChecked)

    /**
     * There is only the else branch, so every kind forwards the string to TextTarget.deliver, and
     * target must be a TextTarget.
     */
    override fun  handleString(s:String){
        when(kind){
            else->{
                TextTarget.deliver(target as TextTarget, s)
            }
        }
    }

    /**
     * Every kind treats target as a DialCustomActivity. position indexes itemDialList directly, so
     * it must be inside that list's range. Only the edit and delete child views do anything; taps
     * on any other child id are ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        when(kind){
            else->{
                val activityFragment = target as DialCustomActivity
                val list = activityFragment.itemDialList
                val dial = list[position]
                if (view.id == R.id.tv_dial_bg_custom_item_edit) {
                    // onEditDial runs before the dial info lookup and before the editor is
                    // launched.
                    activityFragment.onEditDial()
                    // The lookup result is cast to a nullable model. When it is null, a default is
                    // created through DialInfoFactory on the same database, so dialInfo is
                    // non-null from here on.
                    var dialInfo = com.jieli.component.utils.ComponentUtilsAliases.g(
                        arrayOf<Any?>(),
                        0,
                        DbHolder.db,
                        ZdDialInfoModel::class,
                        "TRUEPREDICATE"
                    ) as ZdDialInfoModel?
                    if (dialInfo == null) {
                        dialInfo = DialInfoFactory.createDefault(DbHolder.db)
                    }
                    val intent: Intent
                    if (dialInfo!!.screenType == 0) {
                        intent = Intent(activityFragment, CustomDialActivity::class.java)
                    } else {
                        intent = Intent(activityFragment, CustomDialActivity::class.java)
                    }
                    // The editor receives the tapped dial's dialId and the activity's current
                    // dialPosition under these two keys.
                    intent.putExtra("dial_design_dial_id", dial.dialId)
                    intent.putExtra("dial_position", activityFragment.dialPosition)
                    activityFragment.startActivity(intent)

                } else if (view.id == R.id.tv_dial_bg_custom_item_delete) {
                    // The dialog sits in a Ref holder, so DialDeleteListener receives the holder
                    // itself and can read the dialog that is stored in it on the next line.
                    val dialogDelete = Ref.ObjectRef<CommonDialog>()
                    dialogDelete.element = activityFragment.getDialog(
                        OSportApplication.getContext().getString(R.string.reminder),
                        OSportApplication.getContext().resources.getString(R.string.delete_watchface_tip)
                    )
                    // The bottom-button listener gets the dialog holder, the activity and the
                    // tapped dial, which is everything it needs to act on this specific dial.
                    dialogDelete.element.setOnClickBottomListener_2(
                        DialDeleteListener(
                            dialogDelete,
                            activityFragment,
                            dial,
                        )
                    )
                    dialogDelete.element.show(activityFragment.supportFragmentManager, "showDialogDeleteDial")
                }
            }
        }
    }

    /**
     * Kind 20 refreshes a DialSelectActivity. Every other kind refreshes a ClockFaceFragmentIC,
     * and that branch chooses its request from the pairing preference.
     */
    override fun onRefresh(d1: RefreshContainer) {
        when(kind){
            20->{
                LogUtil.log("下拉刷新！！！！")
                // finishRefresh is called before the request is issued, with 1000 here and 3000 in
                // the other branch, so the indicator does not wait for the request's result.
                d1.finishRefresh(1000)
                val activity = target as DialSelectActivity
                val currentDial = activity.presenter
                // The dispatcher is built with 18 as its own kind and is cast to an Int callback,
                // so requestWallpaperDials reports back with an Int.
                val execute = CallbackDispatcher(activity, 18)
                currentDial.requestWallpaperDials(execute as (Int) -> Unit)
            }
            else->{
                LogUtil.log("下拉刷新！！！！")
                d1.finishRefresh(3000)
                // "crp_device_pair" defaults to false. When it is false, wallpaper dials are
                // requested with a kind-27 dispatcher as the callback; when it is true,
                // requestFixedDial is called with no callback.
                val boolean = PreferenceStore.getBoolean("crp_device_pair", false)
                val activityFragment = target as ClockFaceFragmentIC
                if (!boolean) {
                    val currentDial = activityFragment.getPresenter()
                    val execute = CallbackDispatcher(activityFragment, 27)
                    (currentDial as DialSelectPresenter).requestWallpaperDials(execute as (Int) -> Unit)
                } else {
                    val currentDial = activityFragment.getPresenter()
                    (currentDial as DialSelectPresenter).requestFixedDial()
                }
                // Haptic feedback depends on "is_shakee", which defaults to true. It requires the
                // fragment's mBind to be an ActivityDialSelectBinding.
                if (PreferenceStore.getBoolean("is_shakee", true)) {
                    val mBindFragment = activityFragment.mBind as ActivityDialSelectBinding
                    mBindFragment.refreshLayout.performHapticFeedback(1)
                }
            }
        }
    }

    /**
     * Kind 3 drives a BreastDetectionActivity, 10 a TaskSettingActivity, 17 a DirectionFragment,
     * and every other kind a HealthConnectSettingActivity.
     */
    override fun onSwitchChanged(button: SwitchButton?, a1: Boolean) {
        when(kind){
            3->{
                val activityFragment = target as BreastDetectionActivity
                // reminderEnabled is set before the view changes. When off, the container is GONE
                // rather than INVISIBLE, so it also gives up its layout space.
                activityFragment.reminderEnabled = a1
                if (a1) {
                    val mBindFragment = activityFragment.mBind as ActivityBreastDetectionBinding
                    mBindFragment.reminderContainer.visibility = View.VISIBLE
                } else {
                    val mBindFragment = activityFragment.mBind as ActivityBreastDetectionBinding
                    mBindFragment.reminderContainer.visibility = View.GONE
                }
            }
            10->{
                LogHelper.logBoolean("按钮变化：", a1)
                val activityFragment = target as TaskSettingActivity
                val userInfo = activityFragment.childTaskBean
                // Only the in-memory isOpenAlarm flag of childTaskBean changes here; nothing is
                // saved in this branch.
                userInfo.isOpenAlarm = a1
            }
            17->{
                LogHelper.logBoolean("按钮状态改变：", a1)
                val fragmentFragment = target as DirectionFragment
                val currentComplication1 = fragmentFragment.elementType
                // The switch has an effect only for the battery-percent and weather-value
                // elements; for any other element type the toggle is ignored. The order is:
                // optional callback3, then applySwitchState, then updateSwitchViews.
                if (currentComplication1 == DialElementType.ELECTRICITY_PERCENT || currentComplication1 == DialElementType.WEATHER_VALUE) {
                    fragmentFragment.callback3?.invoke(a1)
                    fragmentFragment.applySwitchState(a1)
                    fragmentFragment.updateSwitchViews(a1)
                }
            }
            else->{
                LogHelper.logBoolean("按钮状态改变：", a1)
                val activityFragment = target as HealthConnectSettingActivity
                // Each toggle launches a new coroutine on the main dispatcher, and
                // HealthConnectSwitchTask receives the new state and the activity.
                CoroutineScope(Dispatchers.Main).launch(
                    block = HealthConnectSwitchTask(a1, activityFragment, null)
                )
            }
        }
    }
    /**
     * Kind 15 sets a photo as the SportShareActivity background, and kind 18 turns a photo into a
     * dial wallpaper for a WallpaperFragment. Every other kind handles a Health Connect permission
     * result, which must be a Set of granted permission strings.
     */
    override fun onActivityResult(result: Any?) {
        when(kind){
            15->{
                val uri = result as Uri?
                if (uri != null) {

                    // If the path cannot be resolved, the whole callback returns with no log and
                    // no image change.
                    val filePath = FileUtils.getPathFromUri(OSportApplication.getContext(), uri) ?: return
                    LogUtil.logWithTag("PhotoPicker", "Selected URI: $filePath")
                    val activityFragment = target as SportShareActivity
                    val mBinding = activityFragment.mBind as ActivitySportShareBinding
                    // Glide loads the image from the resolved path string, not from the Uri, into
                    // ivBackgroundImage.
                    Glide.with(activityFragment).load(filePath.toString()).into(mBinding.ivBackgroundImage)
                }
            }
            18->{
                val uri = result as Uri?
                if (uri != null) {
                    val filePath = FileUtils.getPathFromUri(OSportApplication.getContext(), uri) ?: return
                    LogUtil.logWithTag("PhotoPicker", "Selected URI: $filePath")
                    val strPath = filePath.toString()
                    // EXIF orientation is read from the same file path. If the tag is missing, the
                    // value defaults to ORIENTATION_NORMAL.
                    var sourceBitmap = BitmapFactory.decodeFile(strPath)
                    val exif = ExifInterface(strPath)
                    val orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                    val matrix = Matrix()
                    // Only the 90, 180 and 270 cases rotate the image. Any other value, such as
                    // normal or a flip, leaves the decoded bitmap as is. For 90 and 270, width and
                    // height swap: a 4000×3000 photo tagged ROTATE_90 becomes 3000×4000.
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            matrix.postRotate(90f) // 顺时针旋转90度
                            sourceBitmap = Bitmap.createBitmap(
                                sourceBitmap,
                                0,
                                0,
                                sourceBitmap.width,
                                sourceBitmap.height,
                                matrix,
                                true
                            )
                        }

                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            matrix.postRotate(180f)
                            sourceBitmap = Bitmap.createBitmap(
                                sourceBitmap,
                                0,
                                0,
                                sourceBitmap.width,
                                sourceBitmap.height,
                                matrix,
                                true
                            )
                        }
                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            matrix.postRotate(270f) // 逆时针旋转90度
                            sourceBitmap = Bitmap.createBitmap(
                                sourceBitmap,
                                0,
                                0,
                                sourceBitmap.width,
                                sourceBitmap.height,
                                matrix,
                                true
                            )
                        }

                    }
                    // This is the same dial info lookup with the same default fallback as the edit
                    // path in onItemChildClick.
                    var dialInfo = com.jieli.component.utils.ComponentUtilsAliases.g(
                        arrayOf<Any?>(),
                        0,
                        DbHolder.db,
                        ZdDialInfoModel::class,
                        "TRUEPREDICATE"
                    ) as ZdDialInfoModel?
                    if (dialInfo == null) {
                        dialInfo = DialInfoFactory.createDefault(DbHolder.db)
                    }
                    // The target size is 1.5 times the dial size, truncated to Int. For example,
                    // 240×280 gives 360×420, and a width of 233 gives 349, because 349.5 is
                    // truncated.
                    val realWidth = (dialInfo!!.dialWidth * 1.5).toInt()
                    val realHeight = (dialInfo.dialHeight * 1.5).toInt()
                    // If either target dimension is zero or negative, no bitmap is made and the
                    // wallpaper stays unchanged.
                    val newCroppedBitmap: Bitmap? = if (realWidth > 0 && realHeight > 0) {
                        val originWidth = sourceBitmap.width
                        val originHeight = sourceBitmap.height

                        val matrix = android.graphics.Matrix()
                        val finalOriginWidth = if (originWidth > 0) originWidth else 1
                        val finalOriginHeight = if (originHeight > 0) originHeight else 1
                        // Each axis is scaled on its own, so the aspect ratio is not kept. A
                        // 3000×4000 photo scaled to 360×420 uses 0.12 horizontally and 0.105
                        // vertically.
                        matrix.postScale(realWidth.toFloat() / originWidth, realHeight.toFloat() / originHeight)
                        Bitmap.createBitmap(
                            sourceBitmap,
                            0,
                            0,
                            finalOriginWidth,
                            finalOriginHeight,
                            matrix,
                            true
                        )
                    } else {
                        null
                    }
                    // The fragment is cast and given a bitmap only when scaling produced one.
                    newCroppedBitmap?.let {
                        val fragmentFragment = target as WallpaperFragment
                        // The picked photo becomes the background of the dial being designed.
                        fragmentFragment.customDialActivity.setBackgroundBitmap(it)
                    }
                    // This log runs even when no bitmap was produced.
                    LogHelper.logText("图片选择界面路径   ", filePath)
                }
            }
            else->{
                val permissions: Set<String?> = result as Set<String?>
                for (element in permissions) {
                    LogHelper.logText("已授权 -》 ", element)
                }
                val activityFragment = target as HealthConnectActivity
                // Take required permissions {A, B} as an example. Granted {A, B} passes the first
                // test. Granted {A} is a non-empty subset of the required set and passes the
                // second. Granted {} and granted {A, C} both fall through to the last branch and
                // change nothing.
                if (permissions.isNotEmpty() && permissions.containsAll(activityFragment.requiredPermissions)) {
                    // 权限被授予
                    LogUtil.log("Permissions successfully granted")
                    // PreferenceStore.put takes the value first and the key second. Both success
                    // branches store the same flag, open the completion screen and finish this
                    // activity.
                    PreferenceStore.put(true, "is_open_health_connect")
                    activityFragment.startTo(HealthConnectCompleteActivity::class.java)
                    activityFragment.finish()

                } else if (permissions.isNotEmpty() && activityFragment.requiredPermissions.containsAll(permissions)) {
                    // 用户同意了部分权限
                    LogUtil.log("用户同意了部分权限!!!")
                    PreferenceStore.put(true, "is_open_health_connect")
                    activityFragment.startTo(HealthConnectCompleteActivity::class.java)
                    activityFragment.finish()
                } else {
                    // 用户拒绝了所有权限
                    LogUtil.log("用户未授权!!!")
                }
            }
        }
    }
    /**
     * A failure always reports 0 to the callback. A success passes its result through unchanged.
     * Both require `target` to be a `CallbackDispatcher`.
     */
    override fun onFailure(e1: Exception) {
        LogUtil.log("取消授权失败")
        (target as CallbackDispatcher).invoke(0)
    }
    /**
     * Kinds 1, 2, 4, 6, 7, 8, 9, 11, 13 and 14 each expect their own screen. Every other kind
     * treats the row as ReportProblemData on a ReportProblemActivity. a1 is the tapped position
     * and indexes each screen's list directly.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, a1: Int) {
        when(kind){
            1->{
                val activity = target as AIImageHistoryActivity
                // Outside select mode a tap does nothing. Inside it, the row's isSelect flips, and
                // only that row is redrawn.
                if (activity.selectMode) {
                    val eiltData = activity.historyImages[a1]
                    eiltData.isSelect = !eiltData.isSelect
                    adapter.notifyItemChanged(a1)
                }
            }
            2->{
                val activity = target as OpenAIDialActivity
                LogHelper.logNumber(a1, "点击位置：")
                // The tapped image's absolute file path is passed as IMAGE_URL. The prompt is read
                // from the edit field at tap time.
                LogUtil.log("AI Image url -> " + activity.imageData[a1].imageFile.absolutePath)
                val intent = Intent(activity, AIImageShowActivity::class.java)
                intent.putExtra("IMAGE_URL", activity.imageData[a1].imageFile.absolutePath)
                intent.putExtra("PROMPT", (activity.mBind as ActivityOpenaiDialBinding).etPrompt.text.toString())
                activity.startActivity(intent)
            }
            4->{
                val activity = target as AwardActivity
                val intent = Intent(activity, AwardSettingActivity::class.java)
                // The award must be Serializable; otherwise the cast throws before the activity
                // starts.
                intent.putExtra("award", activity.rewardList[a1] as Serializable)
                activity.startActivity(intent)
                // This local view shadows the tapped row parameter. It finds the redeem button in
                // the tapped row, and after the settings screen starts and AwardLoadTask is
                // launched in the activity's scope, it gives that button a ClickAction built with
                // the position and 1.
                val view = view.findViewById<ThemeTextView>(
                    R.id.tv_redeem
                )
                activity.launch(
                    block = AwardLoadTask(activity, null)
                )
                view.setOnClickListener(
                    ClickAction(
                        activity,
                        a1,
                        1
                    )
                )
            }
            6->{
                val activity = target as AwardIconSelectActivity
                val resId = activity.iconResIds[a1]
                val intent = Intent()
                intent.putExtra("resId", resId)
                // The caller gets result code 1000 with the chosen icon under "resId", and then
                // this picker closes.
                activity.setResult(1000, intent)
                activity.finish()
            }
            7->{
                val activity = target as AwardNameEditActivity
                com.jieli.component.utils.ComponentUtilsAliases.t(
                    activity.nameList[a1],
                    "点击位置："
                )
                // A `selectedIndex` of -1 means nothing was selected yet. Otherwise the
                // previous tick is hidden first. The lookup is nullable, so the previous tick is
                // hidden only when its view comes back.
                if (activity.selectedIndex != -1) {
                    val view = adapter.getViewByPosition(activity.selectedIndex, R.id.iv_select)
                    view?.visibility = View.INVISIBLE
                }
                // The tapped row's tick is shown and its name is copied into the edit field.
                // selectedIndex is updated last, so the next tap hides this row's tick.
                view.findViewById<ImageView>(
                    R.id.iv_select
                ).visibility = View.VISIBLE
                val mBinding = activity.mBind as ActivityTaskNameEditBinding
                mBinding.nameEdit.setText(activity.nameList[a1])
                activity.selectedIndex = a1
            }
            8->{
                LogUtil.log("点击位置：$a1")
                val activityFragment = target as TaskFragment
                val intent = Intent(activityFragment.requireActivity(), TaskSettingActivity::class.java)
                intent.putExtra("task", activityFragment.taskList[a1] as Serializable)
                // The task must be Serializable. Request code 1007 brings the result back to the
                // fragment's own onActivityResult.
                activityFragment.startActivityForResult(intent, 1007)
            }
            9->{
                val activity = target as TaskNameEditActivity
                com.jieli.component.utils.ComponentUtilsAliases.t(
                    activity.taskNames[a1],
                    "点击位置："
                )
                // This is the same single-selection pattern as kind 7, applied over taskNames.
                if (activity.selectedIndex != -1) {
                    val view = adapter.getViewByPosition(activity.selectedIndex, R.id.iv_select)
                    view?.visibility = View.INVISIBLE
                }
                view.findViewById<ImageView>(
                    R.id.iv_select
                ).visibility = View.VISIBLE
                val mBinding = activity.mBind as ActivityTaskNameEditBinding
                mBinding.nameEdit.setText(activity.taskNames[a1])
                activity.selectedIndex = a1
            }
            11->{
                val activity = target as TaskWeekSelectActivity
                val bean = activity.weekItems[a1]
                // Each tap toggles one weekday on its own, so any number of days can be selected.
                bean.isSelected = !bean.isSelected
                adapter.notifyItemChanged(a1)
            }
            13->{
                val data = adapter.getItem(a1) as SleepStateModel
                val activityFragment = target as SleepDetailDayFragment
                // A tap toggles the position in selectedSet; for example, {2, 5} becomes {2} after
                // tapping 5 and {2, 7} after tapping 7. The adapter is given this same set, and
                // stateIds receives positions, not fields of the SleepStateModel.
                if (activityFragment.selectedSet.contains(a1)) {
                    activityFragment.selectedSet.remove(a1)
                } else {
                    activityFragment.selectedSet.add(a1)
                }

                activityFragment.sleepAdapter?.selectedPositions = activityFragment.selectedSet
                LogUtil.log("selectedItemsSetselectedItemsSet=${activityFragment.selectedSet}")
                activityFragment.sleepAdapter?.notifyItemChanged(a1)
                // `stateIds` (what saveSleepState stores) is rebuilt from scratch on every tap, and
                // its order follows the set's iteration order. The grid is redrawn only after the
                // list is complete.
                activityFragment.stateIds = realmListOf()
                activityFragment.stateIds.addAll(activityFragment.selectedSet)
                activityFragment.sleepAdapter?.notifyDataSetChanged()
            }
            14->{
                val data = adapter.getItem(a1) as SleepStateModel
                val activityFragment = target as com.dradanor.orunningplus.function.details.sleepDetails.day.SleepDetailDayFragment
                // Kind 14 repeats kind 13 on the other SleepDetailDayFragment class, using dateSet
                // and sleepDataAdapter.
                if (activityFragment.dateSet.contains(a1)) {
                    activityFragment.dateSet.remove(a1)
                } else {
                    activityFragment.dateSet.add(a1)
                }

                activityFragment.sleepDataAdapter?.selectedPositions = activityFragment.dateSet
                LogUtil.log("selectedItemsSetselectedItemsSet=${activityFragment.dateSet}")
                activityFragment.sleepDataAdapter?.notifyItemChanged(a1)
                activityFragment.stateIds = realmListOf()
                activityFragment.stateIds.addAll(activityFragment.dateSet)
                activityFragment.sleepDataAdapter?.notifyDataSetChanged()
            }
            else->{
                val data = adapter.getItem(a1) as ReportProblemData
                val faqUrl = data.getItemFaqUrl()
                val activity = target as ReportProblemActivity
                // A null or empty FAQ URL opens FeedBackActivity with FROM_FAQ false. Otherwise
                // the FAQ opens in WebViewActivity, and URLs that UrlUtils.isAppUrl accepts are
                // first rebuilt with buildUrl and two false flags.
                if (faqUrl != null && data.getItemFaqUrl() != "") {
                    var itemFaqUrl = data.getItemFaqUrl()
                    if (UrlUtils.isAppUrl(itemFaqUrl)) {
                        itemFaqUrl = UrlUtils.buildUrl(itemFaqUrl, false, false)
                    }
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("activity_action_title", OSportApplication.getContext().getString(R.string.faq))
                    intent.putExtra(WebKeys.WEB_URL, itemFaqUrl)
                    intent.putExtra(WebKeys.FROM_FAQ, true)
                    intent.putExtra(WebKeys.WEB_TITLE, data.getItemTitle())
                    activity.startActivity(intent)
                    LogHelper.logText("itemFaqUrlitemFaqUrl=", itemFaqUrl)
                } else {
                    val intent = Intent(activity, FeedBackActivity::class.java)
                    intent.putExtra(WebKeys.FROM_FAQ, false)
                    activity.startActivity(intent)
                }
            }
        }
    }
    override fun onSuccess(o: Any?) {
        (target as CallbackDispatcher).invoke(o)
    }

    /**
     * Kind 5 finishes an AwardExchangeActivity and 16 refreshes a CustomDialActivity preview.
     * Kinds 12, 21 and every other kind post more work to the UI thread, so those branches can be
     * run from any thread.
     */
    override fun run() {
        when(kind){
            5->{
                val activityFragment = target as AwardExchangeActivity
                activityFragment.finish()
            }
            12->{
                val activity = target as SyncLoadingActivity
                // The actual work is a SwitchRunnable with kind 23, posted to the UI thread.
                activity.runOnUiThread(
                    SwitchRunnable(
                        activity,
                        23
                    )
                )
            }
            16->{
                val activityFragment = target as CustomDialActivity
                activityFragment.refreshDialPreview()
            }
            21->{
                val activity = target as FirmwareUpdateActivity
                // No refresh is posted once the activity is finishing. Otherwise a
                // DialRefreshRunnable with 3 runs on the UI thread.
                if (!activity.isFinishing) {
                    activity.runOnUiThread(
                        DialRefreshRunnable(
                            3
                        )
                    )
                }
            }
            else->{
                // If the fragment has no activity, the safe call posts nothing, so only the log
                // line runs. Otherwise a DispatchRunnable with kind 2 runs on the UI thread.
                LogUtil.log("发送消息：DialState.DIAL_MAIN_FRAGMENT_REFRESH")
                val fragmentFragment = target as DialContainerFragment
                fragmentFragment.activity?.runOnUiThread(
                    DispatchRunnable(
                        fragmentFragment, 2
                    )
                )
            }
        }
    }
}
