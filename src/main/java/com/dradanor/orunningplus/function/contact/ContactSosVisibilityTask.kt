/*
 * Sets the contact screen's SOS view to visible or gone, as shouldShowSOS says, when launched as a
 * suspend block in a coroutine scope; gone also frees its layout space.
 */
package com.dradanor.orunningplus.function.contact

import android.view.View
import com.dradanor.orunningplus.databinding.ActivityContactBinding
import kotlinx.coroutines.CoroutineScope

class ContactSosVisibilityTask(private val activity: ContactActivity, private val shouldShowSOS: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.mBind as ActivityContactBinding).sosView.visibility =
            if (shouldShowSOS) View.VISIBLE else View.GONE
    }
}
