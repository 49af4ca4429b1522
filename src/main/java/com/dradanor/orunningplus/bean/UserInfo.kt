package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/** Realm Java bean of the old database: the user profile of the old app; the parent screen only checks whether one exists. */
open class UserInfo : RealmObject()
