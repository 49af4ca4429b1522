package com.dradanor.orunningplus.function.help.feedback

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.format.FeedBackImageCallback
import app.format.FeedBackOnClickListener
import app.device.TelephonyUtils
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.FeedBackModel
import com.dradanor.orunningplus.databinding.ActivityFeedBackBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.FileUtils
import constants.IntentKeys
import org.json.JSONObject
import java.util.Locale

/**
 * The feedback form: the watch brand, its firmware, a description and up to a few screenshots,
 * sent by mail (SendMailDialogListener) with a diagnostic JSON of the phone, app and watch.
 */
class FeedBackActivity : BaseActivity<ActivityFeedBackBinding>() {

    /** Recipients of the feedback mail (the support address from the remote configuration). */
    var attachmentPaths: Array<String> = arrayOf(app.misc.IntentKeys.feedbackEmail)

    /** The pictures the user picked, in picking order. */
    var selectedImages: ArrayList<Uri> = ArrayList()

    var imageAdapter: SelectImgAdapter? = null

    /** False while a required field is missing; the mail is sent only while true. */
    var enabled = true

    /** The watch brand typed by the user. */
    var feedbackText = ""

    /** The page the user came from (the first line of the mail), or "". */
    var issueType = ""

    /** The app installation id, when one is known. */
    var contactInfo = ""

    /** The watch model: the name of the stored watch. */
    val deviceNameCompact: Any
        get() = HealthDataManager.instance.getDeviceInfo().deviceName

    val osVersion: Any
        get() = "Android " + Build.VERSION.RELEASE

    /** Marks mails sent through Huawei services (HMS builds) in the subject. */
    val hmsSuffix: String
        get() = if (TelephonyUtils.getSharedInstance().isHmsCore) " HMS" else ""

    private lateinit var imagePicker: ActivityResultLauncher<String>

    override fun getLayoutId(): Int = R.layout.activity_feed_back

    override fun initInfo() {
        issueType = intent.getStringExtra(IntentKeys.FEEDBACK_SOURCE_URL) ?: ""
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(R.string.give_suggestion), true)
        imagePicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            FeedBackImageCallback(this).onActivityResult(uris.take(MAX_IMAGES))
        }
        mBind.imageRecycler.layoutManager = GridLayoutManager(this, 4)
        imageAdapter = SelectImgAdapter(LayoutIds.item_selectimg, selectedImages)
        mBind.imageRecycler.adapter = imageAdapter
        imageAdapter?.onItemChildClickListener = FeedBackImageCallback(this)
        mBind.sendButton.setOnClickListener(FeedBackOnClickListener(this, 0))
        mBind.addImage.setOnClickListener(FeedBackOnClickListener(this, 1))
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    /** Opens the system picker for the screenshots (images only, at most four are kept). */
    fun pickImages() {
        imagePicker.launch("image/*")
    }

    /**
     * The diagnostic report attached to the mail: phone, app, watch and the permissions that are
     * not granted (name to "false" and what it is for), indented by four spaces.
     */
    fun buildFeedbackJson(): String {
        val deviceInfo = HealthDataManager.instance.getDeviceInfo()
        val denied = HashMap<String, String>()
        for ((permission, description) in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied[permission.substringAfterLast('.')] = "false  $description"
            }
        }
        val model = FeedBackModel(
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            contactInfo,
            deviceInfo.bleAddress,
            FileUtils.getAppLabel(this) + "," + FileUtils.getVersionName(this) + ",Build:" + FileUtils.getVersionCode(this),
            Build.BRAND + " " + Build.MODEL,
            "Android " + Build.VERSION.RELEASE,
            Locale.getDefault().language,
            feedbackText,
            deviceInfo.deviceName,
            deviceInfo.platformCode,
            denied,
            "",
            FileUtils.getConfigValue("fbrc_doc").ifEmpty { "000000" } + ":" +
                FileUtils.getConfigValue("fbrc_cloud").ifEmpty { "000000" },
            "",
            FileUtils.getProtoId(deviceInfo)
        )
        val json = JSONObject()
        json.put("UUID", model.UUID)
        json.put("FIID", model.FIID)
        json.put("BD_ADDR", model.BD_ADDR)
        json.put("APP", model.APP)
        json.put("PhoneModel", model.phoneModel)
        json.put("PhoneOSVersion", model.phoneOSVersion)
        json.put("Language", model.language)
        json.put("SmartwatchBrand", model.smartwatchBrand)
        json.put("SmartwatchModel", model.smartwatchModel)
        json.put("AdapterID", model.adapterID)
        json.put("FB", model.FB)
        json.put("ProtoID", model.protoID)
        json.put("Permission", JSONObject(model.permission as Map<*, *>))
        return json.toString(4)
    }

    companion object {
        private const val MAX_IMAGES = 4

        private val PERMISSIONS = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION to "Access precise location.",
            Manifest.permission.CAMERA to "Take pictures.",
            Manifest.permission.READ_CONTACTS to "Read contacts.",
            Manifest.permission.READ_PHONE_STATE to "Read the phone state.",
            Manifest.permission.READ_CALL_LOG to "Read the call log.",
            Manifest.permission.RECEIVE_SMS to "Receive SMS messages."
        )
    }
}
