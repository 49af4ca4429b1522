// Stand-in for Google datatransport's CCT backend factory (not served) that TaskHolder (kind 9) instantiates by name.
package com.google.android.datatransport.cct

open class CctBackendFactory
