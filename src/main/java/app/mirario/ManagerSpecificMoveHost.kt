package app.mirario

import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificMoveActivity

/**
 * Gives the card drag callback the card editor it works on.
 */
class ManagerSpecificMoveHost(val activity: ManagerSpecificMoveActivity)
