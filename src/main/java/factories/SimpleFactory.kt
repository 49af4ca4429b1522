package factories

/** The factory StartupTask hands out for type 9; its callers only create it. */
class SimpleFactory
