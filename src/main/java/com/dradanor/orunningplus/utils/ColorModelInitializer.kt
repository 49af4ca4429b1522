package com.dradanor.orunningplus.utils

import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.JaldeLorTextModel
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref
import app.support4.SharedUtils

// mode 0: writes the default color model; any other mode stores the received quote in the holder
class ColorModelInitializer(private val holder: Ref.ObjectRef<Any?>, private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            // Mode 0 requires arg to be a MutableRealm and holder.element a non-null String.
            // Otherwise a cast throws ClassCastException or NullPointerException.
            0 -> {
                val mutableRealm = arg as MutableRealm
                val model = DataColorModel()
                model.apply {
                    themeName = "white"
                    themeName = "gray"
                    imageName = "gray"
                    navBackColor = holder.element as String
                    navTextColor = "#ffffff"
                    navImageColor = "#ffffff"
                    changeImageColor = "#ffffff"
                    lightWhiteBackColor = "#ffffff"

                    // Adds two white entries to any list the new model already holds.
                    backGroundColorLists.addAll(listOf("#ffffff","#ffffff"))

                    grayTextColor = "#000000"
                    globalTextColor = "#000000"
                    homeCellBackColor = "#ffffff"
                    mainColor ="#ffffff"
                    tabbarBackgroundColor ="#ffffff"
                    tabbarSelectColor ="#ffffff"
                    tabbarUnselectColor ="#ffffff"
                }
                // The result of copyToRealm is returned from invoke.
                SharedUtils.copyToRealm(mutableRealm, model)
            }
            else -> {
                // Null is accepted, so holder.element may end up null.
                holder.element = arg as JaldeLorTextModel?
                Unit
            }
        }
    }
}
