// Stand-in for the old support-library interface android.support.v4.view.NestedScrollingParent.
// SmartRefreshLayout 2.1.0 (io.github.scwang90:refresh-layout-kernel) was built against the
// pre-androidx support library and names it as a supertype; the compiler needs the type to exist.
// The app only calls SmartRefreshLayout's own members, so the interface declares none.
package android.support.v4.view;

public interface NestedScrollingParent {
}
