package com.dradanor.orunningplus.function.details.sportDetails

import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.utils.ShareUtils

/** True in the kids editions of the app, where every account is a child's. */
val UserInfoModel.isChildAccount: Boolean get() = ShareUtils.isKidsApp()
