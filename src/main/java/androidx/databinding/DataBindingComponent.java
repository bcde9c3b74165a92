package androidx.databinding;

/**
 * The app-level binding component that the data-binding compiler generates. No layout of this app
 * uses a binding adapter that needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
