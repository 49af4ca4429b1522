/*
 * Fetches an XML document from the given URL with a GET request and ends the app's own process
 * unless the text of its appstatus elements contains "true". The text of every appstatus element
 * is joined together, so one matching element is enough: "false" and "true" give "falsetrue". A
 * non-200 response or any exception while connecting or parsing is only logged, and the app keeps
 * running.
 */
package com.dradanor.orunningplus.utils

import android.os.Process
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.net.HttpURLConnection
import java.net.URL
import kotlin.system.exitProcess

class AppStatusChecker(private val urlStr: String) {
    fun check() {
        try {
            //1.获取URL对象
            val url = URL(urlStr)
            //2.获取HttpURLConnection连接对象
            val httpconn = url.openConnection() as HttpURLConnection
            //设置请求方式
            httpconn.requestMethod = "GET"
            //设置连接超时
            httpconn.connectTimeout = 5 * 1000

            // The inner finally disconnects on both the normal and the failing path before the
            // outer catch logs the error.
            try {
                // Any status other than 200 skips parsing without logging.
                if (httpconn.responseCode == 200) {
                    httpconn.inputStream.use { inputstream ->
                        //1.获取xml的解析器对象
                        val parser: XmlPullParser = Xml.newPullParser()
                        //2.使用解析器对象解析流，解析数据
                        parser.setInput(inputstream, "utf-8")
                        //3.获取当前事件类型
                        var eventType = parser.eventType
                        val builder = StringBuilder()
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            when (eventType) {
                                XmlPullParser.START_TAG -> if ("appstatus" == parser.name) {
                                    // nextText reads the element's text and leaves the parser on
                                    // its end tag, and next() then moves past it.
                                    builder.append(parser.nextText())
                                }
                            }
                            eventType = parser.next()
                        }
                        val x = builder.toString()
                        //状态中没有 "true" 时结束进程
                        if (!x.contains("true")) {
                            AppLogger.d("service http error")
                            Process.killProcess(Process.myPid())
                            exitProcess(0)
                        }
                    }
                }
            } finally {
                httpconn.disconnect()
            }
        } catch (e: Exception) {
            AppLogger.d("解析失败  $e")
            e.printStackTrace()
        }
    }
}
