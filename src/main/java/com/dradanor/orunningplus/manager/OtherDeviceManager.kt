package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.base.WatchCommandInterface

/**
 * A watch manager that speaks the OPlayer protocol but takes no AGPS file (AgpsDownloadListener
 * skips it). No manager in this tree is one.
 */
interface OtherDeviceManager : WatchCommandInterface
