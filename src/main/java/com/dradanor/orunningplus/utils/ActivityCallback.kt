package com.dradanor.orunningplus.utils

/**
 * The part of a screen's callback object that a handler or timer runs (e.g. the connect timeout of
 * ConnectActivityCallback): a Runnable under the name those callbacks implement.
 */
interface ActivityCallback : Runnable
