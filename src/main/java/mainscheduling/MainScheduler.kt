package mainscheduling

typealias MainScheduler = mainthread.MainScheduler
