/*
 * Displays one image named by the IMAGE_URL extra, together with the PROMPT extra, themes the
 * screen, and can copy local images into the device's shared image collection. A string matching
 * Patterns.WEB_URL is treated as remote. Any other string is treated as a file path; it changes
 * mBind.c's text, hides the prompt text, and lets mBind.c's click copy the file through
 * saveImageToAlbum. Clicking mBind.h opens AIImageHistoryActivity.
 */
package com.dradanor.orunningplus.function.ai

import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityOpenaiImageShowBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import res.StringRes
import java.io.File

class AIImageShowActivity : BaseActivity<ActivityOpenaiImageShowBinding>() {

    companion object {

        val DEFAULT_VALUE = 0

        /**
         * Inserts a new MediaStore image row with JPEG MIME type and the current time, then copies
         * the bytes from sourceUri into the URI the resolver returns. It runs on the calling
         * thread. The success toast depends only on the insert returning a URI, not on whether the
         * copy ran.
         */
        fun saveImageToAlbum(activity: AIImageShowActivity, sourceUri: Uri) {
            val resolver = activity.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "")
                put(MediaStore.Images.ImageColumns.DESCRIPTION, "")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
                put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                val output = resolver.openOutputStream(uri)
                // If openInputStream returns null, nothing is copied. Otherwise copyTo streams
                // everything through a buffer, and both streams close through use once it ends.
                resolver.openInputStream(sourceUri)?.use { input ->
                    output?.use { out ->
                        input.copyTo(out)
                    }
                }
            }
            if (uri != null) {
                Toast.makeText(
                    activity, activity.getString(StringRes.save_success),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Holds the IMAGE_URL extra. The save click reads it again to decide whether to copy.
     */
    private var imageUrl: String? = null

    override fun getLayoutId(): Int {
        return LayoutIds.activity_openai_image_show
    }

    override fun initView() {
        mBind.i.text = getString(StringRes.chatgpt_ai_watchface)
        mBind.d.visibility = View.VISIBLE
        mBind.d.setColorFilter(
            ContextCompat.getColor(OSportApplication.appContext, ColorRes.toolbarIconColor)
        )
        mBind.d.setOnClickListener { finish() }

        // Same theme gate as the history screen: only a theme with a global text colour is
        // applied, and the bar colours are skipped for the white theme when a custom colour is
        // active.
        if (getThemeColor()?.globalTextColor != null) {
            val isCustomThemeColor = ThemeSettings.getInstance().isCustomThemeColor
            if (!(getThemeColor()?.themeName == "white" && isCustomThemeColor)) {
                mBind.i.setTextColor(if (getThemeColor()?.navTextColor == "" || TextUtils.isEmpty(
                        getThemeColor()?.navTextColor
                    )
                ) ContextCompat.getColor(
                    this,
                    R.color.white
                ) else Color.parseColor(getThemeColor()?.navTextColor)
                )
                mBind.g.setBackgroundColor(if (getThemeColor()?.navBackColor == "" || TextUtils.isEmpty(
                        getThemeColor()?.navBackColor
                    )
                ) ContextCompat.getColor(
                    this,
                    R.color.white
                ) else Color.parseColor(getThemeColor()?.navBackColor)
                )
            }
            // From here on, colour strings go through CommonUtils.parseColorOrDefault instead of
            // the inline white fallback used above.
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            // Two background entries make a left-to-right gradient; any other size uses the first
            // entry alone.
            if (getBackGroundColorLists()?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.e.background = gradientDrawable
            } else {
                mBind.e.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }

            // The same icon tint is applied to both mBind.d and mBind.h.
            if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
                mBind.d.setColorFilter(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor)
                )
                mBind.h.setColorFilter(
                    CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor)
                )
            }
        }

        imageUrl = intent.getStringExtra("IMAGE_URL")
        // A null or empty extra loads nothing. Both branches load the string with Glide, but only
        // a string that is not a web URL switches mBind.c to the save text and hides the prompt
        // text.
        imageUrl?.takeIf { it.isNotEmpty() }?.also {
            if (Patterns.WEB_URL.matcher(it).matches()) {
                Glide.with(this)
                    .load(imageUrl)
                    .into(mBind.a)
            } else {
                Glide.with(this)
                    .load(imageUrl)
                    .into(mBind.a)

                mBind.c.text = getString(StringRes.save_to_album)
                mBind.f.visibility = View.GONE
            }
        }
        // If PROMPT is missing, prompt is null, and the string concatenation renders it as the
        // word null.
        val prompt = intent.getStringExtra("PROMPT")
        mBind.f.text = getString(StringRes.ai_watchface_keyword) + prompt
        mBind.b.setOnClickListener { finish() }
        mBind.c.setOnClickListener {
            // Copied into a local val so that the null check and the File built from it see the
            // same value.
            val path = imageUrl
            // local images are copied into the album, remote ones are left alone
            if (path != null && !Patterns.WEB_URL.matcher(path).matches()) {
                // Uri.fromFile gives a file URI, which the resolver's openInputStream can read.
                saveImageToAlbum(this, Uri.fromFile(File(path)))
            }
        }
        mBind.h.setOnClickListener {
            // Opens the history grid on top of this screen, which stays on the back stack.
            startActivity(Intent(this, AIImageHistoryActivity::class.java))
        }
    }

    override fun initInfo() {
    }

    override fun initData() {
    }

    override fun onClick(v: View) {

    }

}
