/*
 * Loads the avatar URL into the profile image view with Glide, showing my_profile_icon meanwhile.
 */
package com.dradanor.orunningplus.function.contact

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.R

fun loadProfileAvatarCoroutine(avatarUrl:String,ivAvatar:ImageView){
    val context = AppContextHolder.getAppContext()
    Glide.with(context)
        .load(avatarUrl)
        .placeholder(R.drawable.my_profile_icon)
        .into(ivAvatar)
}
