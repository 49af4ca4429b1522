package settings

/** Settings objects StartupTask hands out (types 10, 13 and 15); their callers only create them. */
class PlainSettings

class DefaultSettings

/** Settings with one switch; StartupTask type 15 turns it on. */
class ToggleSettings {
    var enabled: Boolean = false
}
