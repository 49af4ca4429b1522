package com.dradanor.orunningplus.function.main.clockface

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The grid the dial market page lays its dials out in, three a row, as the app's other dial grids. */
class MassiveDialGridLayoutManager(val fragment: MassiveDialFragment, context: Context?) : GridLayoutManager(context, 3)
