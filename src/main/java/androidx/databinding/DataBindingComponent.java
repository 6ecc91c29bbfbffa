package androidx.databinding;

/**
 * The app's data binding component. Every binding adapter of the app is static, so the component
 * gives no adapter instances (the data binding compiler would generate it the same way).
 */
public interface DataBindingComponent {
}
