/*
 * Holds one colour theme as a Realm object: an ObjectId key, image and theme name strings, colour
 * strings for the navigation bar, text, cells and tab bar, and a list of background colours. The
 * rest of the class only hands those stored strings back under other names, as properties without
 * backing fields and as getter functions. No alias converts or checks its value, so null or empty
 * strings pass straight through to callers.
 */
package com.dradanor.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

open class DataColorModel : RealmObject {
   /**
    * Each new instance gets a freshly generated ObjectId, so two objects created in the same
    * session have distinct keys unless one is assigned.
    */
   @PrimaryKey
   var _id: BsonObjectId = BsonObjectId()
   /**
    * The strings are nullable but start as "", so a new object reads empty rather than null;
    * stored data may still hold null.
    */
   var imagePath: String? = ""
   var themeName: String? = ""
   var imageName: String? = ""
   var navBackColor: String? = ""
   var navTextColor: String? = ""
   var navImageColor: String? = ""
   var changeImageColor: String? = ""
   var lightWhiteBackColor: String? = ""
   /**
    * Starts as an empty list, never null, so callers can iterate it without a check.
    */
   var backGroundColorLists: RealmList<String> = realmListOf()
   var grayTextColor: String? = ""
   var globalTextColor: String? = ""
   var homeCellBackColor: String? = ""
   var mainColor: String? = ""
   var tabbarBackgroundColor: String? = ""
   var tabbarSelectColor: String? = ""
   var tabbarUnselectColor: String? = ""
   /** The colour chart grid and axis lines are drawn in: the theme's text colour. */
   val lineColor: String? get() = globalTextColor

   // Kotlin callers read these colours through getter calls too; each is the property itself.
   @JvmName("themeNameOf") fun getThemeName(): String? = themeName
   // The same colours under the names the detail and sport screens read them by.
   @JvmName("textColorOf") fun getTextColor(): String? = globalTextColor
   @JvmName("lineColorOf") fun getLineColor(): String? = globalTextColor
   @JvmName("iconColorOf") fun getIconColor(): String? = navImageColor
   @JvmName("themeCodeOf") fun getThemeCode(): String? = themeName
   /**
    * Both names return grayTextColor.
    */
   val subTextColor: String? get() = grayTextColor
   val globalSubTextColor: String? get() = grayTextColor
   val cardColor: String? get() = homeCellBackColor
   val globalBackgroundColor: String? get() = lightWhiteBackColor
   val toolbarColor: String? get() = navBackColor
   val toolbarTextColor: String? get() = navTextColor
   val toolbarIconColor: String? get() = navImageColor
   /**
    * The property navBackColor already compiles to a JVM method getNavBackColor(), so without the
    * renamed JVM name this function would clash with it.
    */
   @JvmName("navBackColorOf") fun getNavBackColor(): String? = navBackColor
   @JvmName("navTextColorOf") fun getNavTextColor(): String? = navTextColor
   @JvmName("navImageColorOf") fun getNavImageColor(): String? = navImageColor
   @JvmName("globalTextColorOf") fun getGlobalTextColor(): String? = globalTextColor
   @JvmName("grayTextColorOf") fun getGrayTextColor(): String? = grayTextColor
   @JvmName("homeCellBackColorOf") fun getHomeCellBackColor(): String? = homeCellBackColor
   @JvmName("mainColorOf") fun getMainColor(): String? = mainColor
   @JvmName("tabbarSelectColorOf") fun getTabbarSelectColor(): String? = tabbarSelectColor
   @JvmName("tabbarUnselectColorOf") fun getTabbarUnselectColor(): String? = tabbarUnselectColor
   @JvmName("backGroundColorListsOf") fun getBackGroundColorLists(): RealmList<String> = backGroundColorLists

   // Names some screens read the same colours under: the text, title, icon and toolbar colours and
   // the theme name.
   val textColor: String? get() = globalTextColor
   val titleColor: String? get() = navTextColor
   val iconColor: String? get() = navImageColor
   /**
    * This reads navBackColor, while globalBackgroundColor reads lightWhiteBackColor, so the two
    * background names give different colours.
    */
   val backgroundColor: String? get() = navBackColor
   val skinName: String? get() = themeName

   /**
    * Lists every stored field; the aliases are left out because they repeat stored values. A null
    * field prints as the text null.
    */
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
