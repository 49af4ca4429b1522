package mainschedulers

typealias MainScheduler = mainthread.MainScheduler
