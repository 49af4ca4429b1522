package com.dradanor.orunningplus.manager

import command.CommandBuilder

/** Hands out the app's one builder of watch command frames. */
object CommandProvider {
    @JvmStatic
    fun getCommandBuilder(): CommandBuilder = CommandBuilder.getInstance()

    @JvmStatic
    fun getInstance(): CommandBuilder = CommandBuilder.getInstance()
}
