package com.dradanor.orunningplus.manager

/** The command manager's command callback: BleCommandManager makes one for itself (commandCallback); nothing in the app calls into it. */
class CommandCallback(val manager: BleCommandManager)
