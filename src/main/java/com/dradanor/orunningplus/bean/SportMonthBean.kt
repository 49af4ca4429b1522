package com.dradanor.orunningplus.bean

import java.util.Date

/** One month of the sport history's month bar: its date and whether it is the chosen month. */
class SportMonthBean(
    var date: Date,
    var isSelect: Boolean
)
