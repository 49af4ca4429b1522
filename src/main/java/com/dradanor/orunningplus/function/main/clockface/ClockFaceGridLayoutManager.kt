package com.dradanor.orunningplus.function.main.clockface

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The grid the watch-face page lays its dials out in, three a row, as the app's other dial grids. */
class ClockFaceGridLayoutManager(val fragment: ClockFaceFragment, context: Context?) : GridLayoutManager(context, 3)
