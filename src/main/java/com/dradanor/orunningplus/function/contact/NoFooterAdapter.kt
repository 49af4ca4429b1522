package com.dradanor.orunningplus.function.contact

import android.content.Context

/** The grouped contact list without group footers: GroupedListAdapter shows none for this kind. */
class NoFooterAdapter(context: Context) : GroupedListAdapter(context)
