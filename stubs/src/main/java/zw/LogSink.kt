// Stand-in for an SDK logger interface that RealmMigrationHelper implements; no served package has it under this name.
package zw

interface LogSink {
    fun e(tag: String?, msg: String?)
    fun w(tag: String?, msg: String?)
    fun i(tag: String?, msg: String?)
    fun d(tag: String?, msg: String?)
}
