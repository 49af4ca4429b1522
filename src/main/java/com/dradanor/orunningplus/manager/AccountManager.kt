package com.dradanor.orunningplus.manager

/** The holder of the device, user, settings and sync managers, called under this name by many files: [ManagerHolder]. */
typealias AccountManager = ManagerHolder
