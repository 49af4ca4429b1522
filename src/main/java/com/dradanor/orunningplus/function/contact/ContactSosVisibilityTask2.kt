package com.dradanor.orunningplus.function.contact

import android.view.View
import com.dradanor.orunningplus.databinding.ActivityContactBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Same body as ContactSosVisibilityTask: sets the SOS view's visibility from the flag fixed at
 * construction.
 */
class ContactSosVisibilityTask2(private val activity: ContactActivity, private val shouldShowSOS: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.mBind as ActivityContactBinding).sosView.visibility =
            if (shouldShowSOS) View.VISIBLE else View.GONE
    }
}
