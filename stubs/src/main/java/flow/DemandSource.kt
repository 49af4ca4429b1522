// Stand-in for the RxJava 1 producer interface that DispatchCallback (the request kind) implements under this name.
package flow

interface DemandSource {
    fun request(n: Long)
}
