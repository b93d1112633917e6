package android.databinding;

/**
 * Written by hand in place of the one the data binding compiler generates; no binding adapters
 * need a component here.
 */
public interface DataBindingComponent {
}
