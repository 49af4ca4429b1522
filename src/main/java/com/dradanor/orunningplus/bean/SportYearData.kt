package com.dradanor.orunningplus.bean

import com.dradanor.db.model.SportModel

/** One month group of the sport history: its label ("January 2024"), whether it is open, and its sports. */
class SportYearData(
    var month: String,
    var select: Boolean,
    var data: List<SportModel>
) {
    override fun toString(): String = "SportYearData(month=$month, select=$select, sports=${data.size})"
}
