package app.model

import java.util.Date

/**
 * 历史运动 data类
 * */
data class HistorySportModel(val date: Date, val step: Int, val calories:Float, val distance: Float, val sportTime: Int)
