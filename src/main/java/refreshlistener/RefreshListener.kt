package refreshlistener

/** Told when the user pulls a list to refresh it. */
typealias RefreshListener = com.scwang.smart.refresh.layout.listener.OnRefreshListener
