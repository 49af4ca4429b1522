// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.base;


public interface IListener {
}
