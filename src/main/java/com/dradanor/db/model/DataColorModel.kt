package com.dradanor.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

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
