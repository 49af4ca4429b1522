package com.dradanor.orunningplus.bean

/** The app-rating settings read from JSON; no field of it is read yet. */
class AppRatingData
