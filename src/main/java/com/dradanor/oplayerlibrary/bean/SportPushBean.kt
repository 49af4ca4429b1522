package com.dradanor.oplayerlibrary.bean

/** The watch's sport-push slots as the parser hands them on (event "sport_push_info"). */
typealias SportPushBean = bean.DataPacket
