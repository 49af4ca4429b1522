/*
 * Confirms or cancels deleting an emergency contact: OK hides the SOS view, writes the change,
 * then refreshes the contact list, while Cancel only closes the dialog.
 */
package com.dradanor.orunningplus.function.contact

import android.view.View
import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.databinding.ActivityContactBinding
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase

class ContactDeleteDialogListener(
    private val dialog: CommonDialog,
    private val activity: ContactActivity,
    private val contact: ContactModel,
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        (activity.mBind as ActivityContactBinding).sosView.visibility = View.GONE
        // writeBlocking commits before returning, so the adapter refresh that follows already sees
        // the updated data.
        RealmDatabase.db.writeBlocking(ContactUpdateTransaction(activity, contact, 2))
        activity.contactAdapter?.notifyDataSetChanged()
        dialog.dismiss()
    }
}
