package com.dradanor.db.model

/** A world clock the user set up, under the name a watch manager declares its clock list by: [WorldClockModel]. */
typealias WorldTimeModel = WorldClockModel
