/*
 * Makes a 300-pixel text bitmap of the name's first character through DateUtils.createTextBitmap
 * and loads it into the profile image view with Glide, showing my_profile_icon until then.
 */
package com.dradanor.orunningplus.function.contact

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.utils.DateUtils
import imagecache.CacheStrategy
import imagerequest.ImageRequestOptions

fun letterProfileAvatarCoroutine(name:String,ivAvatar:ImageView){
    // An empty name throws here.
    val nameS = name.substring(0, 1)
    val bitmapT = DateUtils.createTextBitmap(300,nameS)
    val context = AppContextHolder.getAppContext()
    val glideOption = CacheStrategy.PRESET
    Glide
        .with(context)
        .load(bitmapT)
        .apply(ImageRequestOptions().cacheStrategy(glideOption))
        .placeholder(R.drawable.my_profile_icon)
        .into(ivAvatar)
}
