package com.dradanor.orunningplus.function.contact

import com.dradanor.db.model.ContactModel

/**
 * The listener a contact list adapter may hold for taps on its rows (ContactAdapter.clickListener).
 * The contact delete button (com.huawei.agconnect.appmessaging.display.m_2 kind 1) tells it the
 * contact it just deleted; no screen sets one yet.
 */
interface ContactItemCallback {
    operator fun invoke(contact: ContactModel)
}
