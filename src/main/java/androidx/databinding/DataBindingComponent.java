package androidx.databinding;

/**
 * The component that a data-binding build generates for binding adapters with instance methods.
 * This app's bindings use static adapters only, so it declares nothing.
 */
public interface DataBindingComponent {
}
