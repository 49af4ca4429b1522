/*
 * Realm-stored banner content: an id, a visibility flag that defaults to true, a title that
 * defaults to empty text, body text, an icon image and two buttons, each with its own text, colour
 * and URL.
 */
package com.dradanor.orunningplus.bean

import io.realm.RealmObject

open class BannerTextBean(
    var id: Int = 0,
    var isShow: Boolean = true,
    var bannerTextTitle: String? = "",
    var bannerTextBody: String? = null,
    var button1Text: String? = null,
    var button1TextColor: String? = null,
    var button1Url: String? = null,
    var button2Text: String? = null,
    var button2TextColor: String? = null,
    var button2Url: String? = null,
    var iconImage: String? = null,
) : RealmObject() {
    /**
     * Omits isShow, so the visibility flag never shows in this text.
     */
    override fun toString(): String {
        return "BannerTextBean(id=$id, bannerTextTitle=$bannerTextTitle, bannerTextBody=$bannerTextBody, button1Text=$button1Text, button1TextColor=$button1TextColor, button1Url=$button1Url, button2Text=$button2Text, button2TextColor=$button2TextColor, button2Url=$button2Url, iconImage=$iconImage)"
    }
}
