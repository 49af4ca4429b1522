// Stand-in for a library request builder (under this name) that Dispatcher.newRequestBuilder hands out; no served package has it under this name.
package com.obvelio.fundo

/** A request builder for [event] (null: the default event). */
class RequestBuilder(@JvmField val event: Any?)
