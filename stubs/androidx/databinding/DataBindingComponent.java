// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served).
package androidx.databinding;

/**
 * The binding-adapter component handed to each binding. The app has no binding adapters, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
