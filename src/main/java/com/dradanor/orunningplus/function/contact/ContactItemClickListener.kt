/*
 * Handles a click on a contact row in one of two ways, chosen by type. Type 0 runs a blocking
 * Realm write of ContactUpdateTransaction with mode 1, then shows the emergency-contact tip dialog
 * whose bottom buttons go to ContactDeleteDialogListener. Every other type shows the replace tip
 * dialog wired to PickContactDialogListener. Each path needs its own holder on the adapter to be
 * set.
 */
package com.dradanor.orunningplus.function.contact

import android.view.View
import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.R
import app.database.RealmDatabase

class ContactItemClickListener(val adapter: ContactAdapter, val contact: ContactModel, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = contact

        val sosContactAdapter = adapter
        when (type) {
            0 -> {
                sosContactAdapter.activityHolder?.let {
                    val mR = RealmDatabase.db
                    // The cast throws if the holder's target is not a ContactActivity. A null holder
                    // makes the click do nothing.
                    val activity = it.target as ContactActivity
                    // writeBlocking returns only after the write finishes, so the update is in
                    // place before the tip dialog is built.
                    mR.writeBlocking(ContactUpdateTransaction(activity, item, 1))
                    val tipDialog = activity.getDialog(
                            activity.getString(R.string.reminder),
                            activity.getString(R.string.set_emergency_contact_tip)
                    )
                    tipDialog.setOnClickBottomListener(ContactDeleteDialogListener(tipDialog, activity, item))
                    tipDialog.show(activity.supportFragmentManager, "sosContactDialog")
                }
            }
            else -> {
                // A null sosActivityHolder makes this branch do nothing.
                sosContactAdapter.sosActivityHolder?.let {
                    // Throws if the delegate is not a ContactActivity.
                    val activity = it.delegate as ContactActivity
                    val tipDialog = activity.getDialog(
                            activity.getString(R.string.reminder),
                            activity.getString(R.string.replace_emergency_contact_tip)
                    )
                    tipDialog.setOnClickBottomListener(PickContactDialogListener(tipDialog, activity))
                    tipDialog.show(activity.supportFragmentManager, "setSosContactDialog")
                }
            }
        }
    }
}
