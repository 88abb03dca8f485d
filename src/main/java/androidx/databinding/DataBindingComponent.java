package androidx.databinding;

/**
 * The component that the data binding runtime hands to each binding; the app declares no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
