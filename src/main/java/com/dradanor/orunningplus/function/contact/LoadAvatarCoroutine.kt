/*
 * Loads the avatar URL into the image view with Glide, showing sos_circle until the image arrives.
 */
package com.dradanor.orunningplus.function.contact

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.R

fun loadAvatarCoroutine(avatarUrl:String,ivAvatarItem:ImageView){
    val context = AppContextHolder.getAppContext()
    Glide.with(context)
        .load(avatarUrl)
        .placeholder(R.drawable.sos_circle)
        .into(ivAvatarItem)
}
