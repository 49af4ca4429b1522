package androidx.databinding;

/**
 * The app's binding component, which data binding generates with one getter per instance binding adapter. The
 * app's layouts use no such adapter, so it has no members.
 */
public interface DataBindingComponent {
}
