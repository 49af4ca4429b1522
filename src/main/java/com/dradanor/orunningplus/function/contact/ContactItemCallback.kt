package com.dradanor.orunningplus.function.contact

/**
 * The listener a contact list adapter may hold for taps on its rows (ContactAdapter.clickListener).
 * The contact delete button (com.huawei.agconnect.appmessaging.display.ScreenActionClickListener kind 1) hands it the
 * contact it just deleted; ContactRealmAction is the callback the contact screen implements.
 */
interface ContactItemCallback : (Any) -> Any?
