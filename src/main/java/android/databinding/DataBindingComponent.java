package android.databinding;

/**
 * The binding adapters' component; the app's layouts use no adapter that needs one.
 */
public interface DataBindingComponent {
}
