// Stand-in for AGConnect App Messaging display internals (a countdown's finish callback) that schema.MultiCallbackAdapter implements; App Messaging is a cloud service that is unavailable here.
package com.huawei.agconnect.appmessaging.display.i

interface a_2 {
    fun onFinish()
}
