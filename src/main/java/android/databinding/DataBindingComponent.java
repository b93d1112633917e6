package android.databinding;

/** Written by hand in place of the generated one. */
public interface DataBindingComponent {
}
