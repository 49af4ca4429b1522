package com.dradanor.orunningplus.function.contact

/**
 * The listener a contact list adapter may hold for taps on its rows. The adapter only keeps it
 * (ContactAdapter.clickListener); no screen sets one yet, and it declares no calls.
 */
interface ContactItemCallback
