// Stand-in for Firebase components internals (the component container a registrar's factories read) that GpsMultiListener (getComponents) and its registrars take under this minified name; no served package has it under this name.
package com.google.crypto.tink.internal

/** The container a component factory is handed; the stand-in registrars read nothing from it. */
open class t_2
