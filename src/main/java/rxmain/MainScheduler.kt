package rxmain

typealias MainScheduler = mainthread.MainScheduler
