/*
 * Edits one quick reply: it creates a new one, or changes the model passed in the "QuickReply"
 * extra. Save writes the model to Realm with UpdatePolicy.ALL, brings QuickReplyActivity back to
 * the front and closes this screen. The list screen then reloads the data in its onResume. A text
 * watcher turns the save button on only while there is text, and a changed flag records that an
 * edit has happened.
 */
package com.dradanor.orunningplus.function.quickReply

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingsQuickReplyEditBinding
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.parseColorOrDefault
import app.database.RealmDatabase
import io.realm.kotlin.UpdatePolicy
import res.StringRes

/**
 * 智能回复编辑页面
 */
class QuickReplyEditActivity : BaseActivity<ActivitySettingsQuickReplyEditBinding>() {

    override fun getLayoutId() = com.dradanor.orunningplus.R.layout.activity_settings_quick_reply_edit

    var changed = false

    override fun initInfo() = Unit

    override fun initData() = Unit

    override fun initView() {
        // Theme colors are applied only when a global text color exists. Two background colors
        // make a gradient, and otherwise the first color is used when the theme has a name.
        themeColor?.globalTextColor?.let {
            val lightNavBar: Boolean = ThemeSettings.getInstance().isLightNavBar()
            themeColor?.themeName.let {
                if(!(it=="white"&& lightNavBar)){
                    mBind.d.setBackgroundColor(if(!themeColor?.navBackColor.isNullOrEmpty())Color.parseColor(themeColor?.navBackColor) else ContextCompat.getColor(this, R.color.white))
                    mBind.e.setTextColor(if(!themeColor?.navTextColor.isNullOrEmpty())Color.parseColor(themeColor?.navTextColor) else ContextCompat.getColor(this, R.color.white))
                }
            }
            mBind.a.setTextColor(parseColorOrDefault(themeColor?.globalTextColor))
            mBind.a.setHintTextColor(parseColorOrDefault(themeColor?.globalTextColor))
            if(backGroundColorLists?.size==2){
                val colors = intArrayOf(parseColorOrDefault(backGroundColorLists?.get(0)), parseColorOrDefault(backGroundColorLists?.get(1)))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.c.background = gradientDrawable
            }else{
                themeColor?.themeName.let {
                    if(it!=""){
                        mBind.c.setBackgroundColor(parseColorOrDefault(backGroundColorLists?.get(0)))
                    }
                }

            }
        }

        // When navImageColor is null or empty, the back icon falls back to the white color
        // resource unless the theme is "white".
        themeColor?.navImageColor.let {
            if (it != "") {
                themeColor?.themeName.let {
                    if(it!="white"){
                        mBind.b.setColorFilter(if(!themeColor?.navImageColor.isNullOrEmpty())Color.parseColor(themeColor?.navImageColor) else ContextCompat.getColor(this, R.color.white))
                    }
                }
            }
        }

        mBind.e.text = AppContextHolder.appContext.resources.getString(StringRes.settings_quick_reply)

        val bundle = this@QuickReplyEditActivity.intent
        val item: QuickReplyModel? = bundle.getParcelableExtra("QuickReply")
        // The field is filled only when the passed model has a name that is not empty.
        if (item != null && item.name != null) {
            if (item.name != "") {
                mBind.a.setText(item.name)
            }
        }

        mBind.b.setOnClickListener {
            finish()
        }

        mBind.f.setOnClickListener {

            // With empty text nothing is saved, but the button still returns to the list.
            if (!TextUtils.isEmpty(mBind.a.text)) {
                // Using the passed item keeps its identity, so the write with UpdatePolicy.ALL
                // changes that record. A new model is made only when no item was passed.
                val model = item ?: QuickReplyModel()
                model.name = mBind.a.text.toString()
                RealmDatabase.db.writeBlocking {
                    copyToRealm(model, UpdatePolicy.ALL)
                }
            }

            // CLEAR_TOP with SINGLE_TOP clears the activities above an existing QuickReplyActivity
            // and reuses it, so its onResume reloads the list.
            startActivity(Intent(this, QuickReplyActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            finish()
        }

        mBind.a.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // This runs only after the text changes. Until then the save button keeps the state
            // the layout gives it. Empty text disables the button and dims it to half alpha.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mBind.f.isEnabled = false
                    mBind.f.alpha = 0.5f
                } else {
                    mBind.f.isEnabled = true
                    mBind.f.alpha = 1f
                }

                if (!changed) {
                    changed = true
                }
            }
        })

        // A back key in the field resets the changed flag. Returning false lets the key go on to
        // its normal handling.
        mBind.a.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK && changed) {
                changed = false
            }
            false
        }

    }

    override fun onClick(v: View) = Unit


}
