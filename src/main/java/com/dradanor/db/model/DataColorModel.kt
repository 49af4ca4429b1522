package com.dradanor.db.model

import app.util4.ColorModelChecker
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId
import org.slf4j.helpers.g

open class DataColorModel : RealmObject {
   @PrimaryKey
   var _id: BsonObjectId = BsonObjectId()
   var imagePath: String? = ""
   var themeName: String? = ""
   var imageName: String? = ""
   var navBackColor: String? = ""
   var navTextColor: String? = ""
   var navImageColor: String? = ""
   var changeImageColor: String? = ""
   var lightWhiteBackColor: String? = ""
   var backGroundColorLists: RealmList<String> = realmListOf()
   var grayTextColor: String? = ""
   var globalTextColor: String? = ""
   var homeCellBackColor: String? = ""
   var mainColor: String? = ""
   var tabbarBackgroundColor: String? = ""
   var tabbarSelectColor: String? = ""
   var tabbarUnselectColor: String? = ""

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The class is open, so the exact runtime class is compared: a subclass instance never
      // equals a plain DataColorModel, which keeps equals symmetric.
      if (other == null || this::class.java != other::class.java) return false
      // The class check above guarantees other is a DataColorModel, which is a RealmObject and so
      // a BaseRealmObject, so this cast cannot fail.
      other as BaseRealmObject
      // Only objects in the same state are compared by their stored identity
      if (ColorModelChecker.isValid(other) && ColorModelChecker.version(this) == ColorModelChecker.version(other)) {
         return g.i(this) == g.i(other)
      }
      // Any pair that fails the check above is unequal, even when every field value matches.
      return false
   }

   override fun toString(): String {
      return "DataColorModel(_id=$_id, imagePath='$imagePath', themeName='$themeName', imageName='$imageName', " +
         "navBackColor='$navBackColor', navTextColor='$navTextColor', navImageColor='$navImageColor', " +
         "changeImageColor='$changeImageColor', lightWhiteBackColor='$lightWhiteBackColor', " +
         "backGroundColorLists=$backGroundColorLists, grayTextColor='$grayTextColor', " +
         "globalTextColor='$globalTextColor', homeCellBackColor='$homeCellBackColor', mainColor=$mainColor, " +
         "tabbarBackgroundColor='$tabbarBackgroundColor', tabbarSelectColor='$tabbarSelectColor', " +
         "tabbarUnselectColor='$tabbarUnselectColor')"
   }
}
