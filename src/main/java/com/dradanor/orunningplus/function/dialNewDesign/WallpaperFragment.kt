/*
 * Fragment page for picking a wallpaper image. It themes itself from BaseFragment's colour
 * settings and routes the back, album and network-wallpaper taps to WallpaperClickListener. It
 * starts image picking through chooseWallpaper. The picking path depends on the Android version.
 * Below 13, a TaskHolder permission request for READ_EXTERNAL_STORAGE is issued with
 * WallpaperImagePermissionCallback. From 13 on, the system photo picker is launched, and its
 * result reaches DispatchListener. The picker launcher is registered when the fragment is
 * constructed and unregistered in onDestroy.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import app.core.TaskHolder
import app.database.RealmDatabase
import dialinfo.DialInfoDefaults
import com.jieli.component.utils.ComponentUtils
import com.dravelio.callback.DispatchListener
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentDialDesignWalpaperBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes

class WallpaperFragment :
    BaseFragment<FragmentDialDesignWalpaperBinding>() {
    /** The designer that hosts this page, also when the framework has recreated the page. */
    val customDialActivity: CustomDialActivity get() = requireActivity() as CustomDialActivity
    /**
     * This is registered in a property initializer, so it happens during fragment construction,
     * which AndroidX requires before the fragment is created. The picked Uri, or null when the
     * user cancels, goes to a DispatchListener built with this fragment and 18.
     */
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickVisualMedia(),
        DispatchListener(this, 18) as androidx.activity.result.ActivityResultCallback<android.net.Uri?>)
    /**
     * Theming is skipped when getnavImageColor1() returns an empty string. It uses a null text
     * colour for a "white" theme in dark mode and a two-stop gradient for exactly two background
     * entries. Otherwise it uses a solid colour from entry 0, or white.
     */
    override fun initView() {
        if (getnavImageColor1() != "") {
            val isDarkMode = DateUtils.getInstance().isDarkMode()
            val globalTextColor =
                (if (
                    getThemeColor()?.themeName == "white" && isDarkMode) null
                else
                    getThemeColor()?.globalTextColor.let {
                        if (it != "" && !TextUtils.isEmpty(it)) {
                            Color.parseColor(it)
                        } else {
                            Color.WHITE
                        }
                    })

            if (globalTextColor != null) {
                mBind.titleBar.tvTitle.setTextColor(globalTextColor)
                mBind.titleBar.ivBack.setColorFilter(globalTextColor)
            }

            val backGroundColor =
                if (getBackGroundColorLists()?.size
                        ?.equals(2) == true
                ) {
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            if (getBackGroundColorLists()!![0]?.let {
                                    it != "" && !TextUtils.isEmpty(
                                        it
                                    )
                                } == true
                            ) {
                                Color.parseColor(getBackGroundColorLists()!![0])
                            } else {
                                Color.WHITE
                            },
                            if (getBackGroundColorLists()!![1]?.let {
                                    it != "" && !TextUtils.isEmpty(
                                        it
                                    )
                                } == true
                            ) {
                                Color.parseColor(getBackGroundColorLists()!![1])
                            } else {
                                Color.WHITE
                            }
                        )
                    )
                } else {
                    null
                }

            if (backGroundColor != null) {
                mBind.bgView.background = backGroundColor
                mBind.titleBar.toolbarBackground.background = backGroundColor
            } else {
                mBind.bgView.setBackgroundColor(
                    if (getBackGroundColorLists()?.get(0)?.let { it != "" && !TextUtils.isEmpty(it) } == true) {
                        Color.parseColor(getBackGroundColorLists()?.get(0))
                    } else {
                        Color.WHITE
                    }
                )
                mBind.titleBar.toolbarBackground.setBackgroundColor(
                    if (getBackGroundColorLists()?.get(0)?.let { it != "" && !TextUtils.isEmpty(it) } == true) {
                        Color.parseColor(getBackGroundColorLists()?.get(0))
                    } else {
                        Color.WHITE
                    }
                )

            }
        }
        mBind.titleBar.tvTitle.setText(StringRes.watchface_wallpaper)
        // The three tappable areas share WallpaperClickListener and are told apart only by the int
        // passed with the fragment: 0 for the back icon, 1 for the album entry and 2 for the
        // network-wallpaper entry.
        mBind.titleBar.ivBack.setOnClickListener(
            WallpaperClickListener(
                this,
                0
            )
        )
        mBind.albumLayout.setOnClickListener(
            WallpaperClickListener(
                this,
                1
            )
        )
        mBind.netWallpaperLayout.setOnClickListener(
            WallpaperClickListener(
                this,
                2
            )
        )
        // The network entry shows only when the saved flag is true. With no stored value, the
        // default false keeps it hidden.
        val bool =
            SharedPrefsUtils.getBoolean("is_support_net_dial_wallpaper", false)
        mBind.netWallpaperLayout.visibility = if (bool) View.VISIBLE else View.GONE
    }

    override fun viewResume() {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_dial_design_walpaper
    }

    override fun initInjector() {
    }

    override fun lazyLoadData() {

    }

    /**
     * 选择壁纸
     */
    fun chooseWallpaper() {

        // A ZdDialInfoModel is read with the always-true TRUEPREDICATE query and an empty argument
        // array. When that yields null, DialInfoDefaults.create supplies one, so dial is non-null
        // from here on.
        val realm = RealmDatabase.db
        var dial =
            ComponentUtils.findElementFromCopy(
                arrayOf<Any?>(),
                0,
                realm,
                ZdDialInfoModel::class,
                "TRUEPREDICATE"
            ) as ZdDialInfoModel?
        if (dial == null) {
            dial = DialInfoDefaults.create(RealmDatabase.db)
        }
        val width = dial.dialWidth
        val height = dial.dialHeight;
        // below Android 13 the storage permission is requested before picking an image
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // The permission task is built with 14 and false, and it gets this fragment as its
            // secondary before buildPermissionRequest. The outcome of the request is handled by
            // WallpaperImagePermissionCallback.
            TaskHolder(14, false).apply {
                secondary = this@WallpaperFragment
            
            }.buildPermissionRequest(listOf(Manifest.permission.READ_EXTERNAL_STORAGE)).request(WallpaperImagePermissionCallback(this))

        } else {
            // From Android 13 the system photo picker needs no storage permission, so it is
            // launched at once, limited to images.
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

    }

    /**
     * Unregistering detaches the launcher from the result registry, so the picker must not be
     * launched after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        pickMediaLauncher.unregister()
    }
}
