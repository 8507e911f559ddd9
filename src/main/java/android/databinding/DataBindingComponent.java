package android.databinding;

/**
 * What the data-binding compiler generates for a module: the holder of instance binding adapters.
 * This app's adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
