package androidx.databinding;

/**
 * The per-app component that the data-binding compiler generates. The app's binding adapters
 * are all static, so it hands out no adapter instances.
 */
public interface DataBindingComponent {
}
