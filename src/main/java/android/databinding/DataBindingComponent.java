package android.databinding;

/**
 * The component passed to bindings. This app declares no instance binding adapters, so it has no
 * methods.
 */
public interface DataBindingComponent {
}
