package notice

/** An app event; its message names what happened (such as "update_notifi"). */
typealias NoticeEvent = event.EventMessage
