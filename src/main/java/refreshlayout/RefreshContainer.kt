package refreshlayout

/** A pull-to-refresh layout. */
typealias RefreshContainer = com.scwang.smart.refresh.layout.api.RefreshLayout
