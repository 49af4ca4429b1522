/*
 * Creates, edits or deletes a single IceModel contact, chosen by the iceAddType intent extra: 0
 * means a new contact, and any other value is looked up as a stored contact's id. initView themes
 * the screen, loads any stored contact with that id into the name and phone fields, and wires up
 * the save and delete buttons. Save validates the input, writes the record in a blocking Realm
 * transaction, posts ICE_MESSAGE and closes the screen. Delete removes the record, sends the
 * remaining contacts out through sendContacts, closes the screen and posts the same event.
 * IceActivity listens for that event and reloads its list.
 */
package com.dradanor.orunningplus.function.ice

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.db.model.IceModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityIceAddBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.PhoneUtils

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query

import app.database.RealmDatabase
import event.EventMessage

import org.greenrobot.eventbus.EventBus

class IceAddActivity : BaseActivity<ActivityIceAddBinding>() {
    companion object {
        const val DEFAULT_ICE_ADD_TYPE = 0
    }

    /**
     * Overwritten in initView from the intent extra; 9999 is also what getIntExtra returns when no
     * extra was passed.
     */
    var iceAddType = 9999

    override fun getLayoutId(): Int {
        return LayoutIds.activity_ice_add
    }

    override fun initInfo() {
    }

    override fun initView() {
        iceAddType = intent.getIntExtra("iceAddType", 9999)
        if (getThemeColor()?.globalTextColor != null) {
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor))
            mBind.f.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navBackColor))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            // Under the theme named white, two icons are tinted black on top of the colours set
            // above.
            if (getThemeColor()?.themeName == "white") {
                mBind.c.setColorFilter(ContextCompat.getColor(OSportApplication.getContext(), R.color.black))
                ChildTaskUtils.tintImage(R.color.black, mBind.d)
            }
        }
        // Same rule as the list screen: two colours give a left-to-right gradient, any other count
        // uses only the first, and an empty or null entry falls back to the white colour resource.
        if (getBackGroundColorLists()?.size == 2) {
            val first = getBackGroundColorLists()?.get(0)
            val a =
                if ("" == first || TextUtils.isEmpty(first)
                ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(first)
            val second = getBackGroundColorLists()?.get(1)
            val b =
                if ("" == second || TextUtils.isEmpty(second)
                ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(second)
            val colors = intArrayOf(a, b)
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            mBind.e.background = gradientDrawable
        } else {
            val first = getBackGroundColorLists()?.get(0)
            mBind.e.setBackgroundColor(if ("" == first || TextUtils.isEmpty(first)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(first))
        }

        // 返回/关闭
        mBind.c.setOnClickListener {
            finish()
        }
        //如果是添加就是9999，列表进来就是不是9999为自己的id
        if (iceAddType == 9999) {
            mBind.g.visibility = View.GONE
        }
        // first().find() returns null when no contact has this id, so both fields are set to null
        // and start empty, as they do for a new contact.
        val iceBean = RealmDatabase.db.query<IceModel>("id == $0", iceAddType).first().find()
        mBind.a.setText(iceBean?.name)
        mBind.b.setText(iceBean?.phone)
        mBind.d.setOnClickListener {
            val name = mBind.a.text.toString()
            val phone = mBind.b.text.toString()
            // The checks run in order and stop at the first failure: empty name, then empty phone,
            // then a number that PhoneUtils.isPhoneLegal rejects. Each failure shows its own toast
            // and nothing is saved.
            if (name == "") {
                Toast.makeText(this, getString(R.string.input_contacts_name), Toast.LENGTH_SHORT).show()
            } else if (phone == "") {
                Toast.makeText(this, getString(R.string.please_input_contacts_phonenumber), Toast.LENGTH_SHORT).show()
            } else if (!PhoneUtils.isPhoneLegal(phone)) {
                Toast.makeText(this, getString(R.string.input_correct_phone_number), Toast.LENGTH_SHORT).show()
            } else {
                // Every field is set on a fresh IceModel inside the transaction, so each save
                // writes a whole record rather than changing the one loaded into the fields.
                RealmDatabase.db.writeBlocking {
                    val iceDao = IceModel()
                    //添加
                    if (iceAddType == DEFAULT_ICE_ADD_TYPE) {
                        // A new contact takes the id one past the highest stored (1 when none is), never
                        // the add screen's own type 0.
                        iceDao.id = (query<IceModel>().max("id", Int::class).find() ?: 0) + 1
                        iceDao.name = name
                        iceDao.phone = phone
                        // A new contact gets icdId 252, the same value an edited contact with id 0
                        // would get.
                        iceDao.icdId = 252
                        copyToRealm(iceDao, UpdatePolicy.ALL)

                    } else {
                        // Reusing the existing id means copyToRealm with UpdatePolicy.ALL
                        // overwrites the stored object with that key instead of failing, which
                        // replaces the contact's name, phone and icdId.
                        iceDao.id = iceAddType
                        iceDao.name = name
                        iceDao.phone = phone

                        // Edited contacts with ids 0, 1 and 2 get icdId 252, 251 and 250; any
                        // other id leaves icdId as a fresh IceModel has it.
                        if (iceAddType == 0) {
                            iceDao.icdId = 252
                        } else if (iceAddType == 1) {
                            iceDao.icdId = 251
                        } else if (iceAddType == 2) {
                            iceDao.icdId = 250
                        }
                        copyToRealm(iceDao, UpdatePolicy.ALL)
                    }

                }
                // Posted once the write has committed, so the list screen reloads (and sends the
                // watch) the saved contact.
                EventBus.getDefault().post(EventMessage("ICE_MESSAGE", "ICE通知"))
                finish()
            }
        }
        // Delete runs in a single transaction: it removes the contact with this id if one exists,
        // then sends every other stored contact through sendContacts. The device therefore
        // receives an empty list when the deleted contact was the last one.
        mBind.g.setOnClickListener {
            RealmDatabase.db.writeBlocking {
                query<IceModel>("id == $0", iceAddType).first().find()?.let { delete(it) }
                // This runs after the delete in the same transaction, so the id filter and the
                // deleted record's absence give the same remaining contacts.
                val data = query<IceModel>("id != $0", iceAddType).find()
                ManagerHolder.getOplayerManager().sendContacts(data);
            }
            // Posted once the delete has committed, so the list screen reloads without it.
            finish()
            EventBus.getDefault().post(EventMessage("ICE_MESSAGE", "ICE通知"))
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

}
