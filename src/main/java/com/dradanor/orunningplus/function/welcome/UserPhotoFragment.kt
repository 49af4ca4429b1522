/*
 * Shows the welcome step where the user picks a profile photo and a gender, then moves on.
 * initView ties each row, the edit icon and the next button to a UserPhotoClickListener tagged
 * with an int, marks step one of the progress bar and applies theme colors. openPhotoPicker starts
 * a photo pick: below API 33 it goes through a storage permission request, otherwise it launches
 * pickMediaLauncher, whose result goes to UserPhotoPickCallback. The launcher is registered when
 * the fragment is constructed and unregistered in onDestroy.
 */
package com.dradanor.orunningplus.function.welcome

import android.Manifest
import android.os.Build
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentUserphotoBinding
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.welcome.UserPhotoClickListener
import app.welcome.UserPhotoPermissionCallback
import com.permissionx.guolindev.PermissionX
import results.UserPhotoPickCallback
import com.dradanor.orunningplus.manager.HealthDataManager

class UserPhotoFragment : BaseFragment<FragmentUserphotoBinding>() {

    /**
     * The user info is fetched once, when the fragment is constructed, and the reference is not
     * refreshed afterwards.
     */
    val userInfo: UserInfoModel = HealthDataManager.getUserInfo()
    val isDefaultTheme = ThemeSettings.getInstance().isDefaultTheme()
    /**
     * Both start empty and at 0, and nothing in this file writes them.
     */
    var photoPath = ""
    var selectedIndex = 0
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created, and a later call, such as from a click, throws. Picked
     * images go to UserPhotoPickCallback with tag 10.
     */
    val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        UserPhotoPickCallback(this, 10)
    )

    override fun getLayoutId() = LayoutIds.fragment_userphoto

    override fun initInjector() {

    }

    override fun initView() {
        // Types as UserPhotoClickListener reads them: next saves and moves on, the edit icon picks
        // a photo, the two gender rows pick male (4) and female (5).
        mBind.rl1.setOnClickListener(UserPhotoClickListener(this, 1))
        mBind.rl2.setOnClickListener(UserPhotoClickListener(this, 2))
        mBind.rl3.setOnClickListener(UserPhotoClickListener(this, 4))
        mBind.rl4.setOnClickListener(UserPhotoClickListener(this, 5))
        mBind.next.setOnClickListener(UserPhotoClickListener(this, 0))
        mBind.ivEdit.setOnClickListener(UserPhotoClickListener(this, 3))

        mBind.stepView.progress1.setImageResource(DrawableIds.progress_1_select)
        mBind.stepView.progress2.setTextColor(getBGGrayColor())
        mBind.stepView.progress3.setTextColor(getTextColor())
        mBind.stepView.progress4.setTextColor(getBGGrayColor())

        // Theme colors apply only when a nav back color is set. A non-default theme paints every
        // background with the first background color and the texts white; a non-empty global text
        // color then replaces those text colors under any theme.
        if (getNavBackColor1() != "") {
            if (!isDefaultTheme) {
                mBind.rlBg.setBackgroundColor(ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                mBind.itemBg1.setBackgroundColor(ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                mBind.itemBg3.setBackgroundColor(ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                mBind.itemBg4.setBackgroundColor(ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                mBind.itemBg2.setBackgroundColor(ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                mBind.tvTitle.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.white_bg_color))
                mBind.stepView.progress3.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.white_bg_color))
                mBind.stepView.progress2.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.white_bg_color))
                com.veepoo.protocol.OneLineHelpers.n(ColorRes.white_bg_color, mBind.stepView.progress4)

            }
            if (getglobalTextColor1() != "") {

                mBind.tvTitle.setTextColor(ColorUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.stepView.progress3.setTextColor(ColorUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.stepView.progress2.setTextColor(ColorUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.stepView.progress4.setTextColor(ColorUtils.parseColorOrDefault(getglobalTextColor1()))
                // Exactly two background colors give a left-to-right gradient, entry 0 on the left
                // and entry 1 on the right, which replaces the solid rlBg color set above. A null
                // list has no size of 2, so it takes the solid branch and passes null to
                // parseColorOrDefault.
                if (getBackGroundColorLists()?.size == 2) {
                    val gradientDrawable = android.graphics.drawable.GradientDrawable(
                        android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                            ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                            ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                        )
                    )
                    mBind.rlBg.background = gradientDrawable

                } else {
                    mBind.rlBg.setBackgroundColor(ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))

                }


            }
        }
    }


    override fun lazyLoadData() {
    }

    override fun viewResume() {


    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher's registration with the activity result registry once the fragment
        // is destroyed.
        pickMediaLauncher.unregister()

    }



    fun openPhotoPicker() {
        // Below API 33 the app requests storage read permission through PermissionX first. From
        // API 33 the system photo picker is launched directly, because it needs no storage
        // permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // The request outcome is handed to UserPhotoPermissionCallback along with this
            // fragment. This branch itself never launches pickMediaLauncher.
            PermissionX.init(this)
                .permissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                .request(
                    UserPhotoPermissionCallback(this)
                )
        } else {
            pickMediaLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }

}
