package androidx.databinding;

/**
 * The app-side component interface the data-binding compiler generates. The app's binding adapters
 * are all static (top-level functions), so it declares no getters.
 */
public interface DataBindingComponent {
}
