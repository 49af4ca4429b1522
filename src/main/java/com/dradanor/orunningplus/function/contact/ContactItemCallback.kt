package com.dradanor.orunningplus.function.contact

/**
 * The listener a contact list adapter may hold for changes to its rows (ContactAdapter.clickListener);
 * ContactActivity sets its ContactRealmAction here. It declares no calls.
 */
interface ContactItemCallback
