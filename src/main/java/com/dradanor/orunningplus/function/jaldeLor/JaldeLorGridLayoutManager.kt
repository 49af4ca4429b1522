package com.dradanor.orunningplus.function.jaldeLor

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The grid JaldeLorBackgroundActivity lays its background thumbnails out in, [spanCount] columns wide. */
class JaldeLorGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
