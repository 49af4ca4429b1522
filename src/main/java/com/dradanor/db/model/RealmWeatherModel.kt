package com.dradanor.db.model

/** A day of the weather forecast sent to the watch, under the name the JRing manager declares its list by: [LocalWeatherModel]. */
typealias RealmWeatherModel = LocalWeatherModel
