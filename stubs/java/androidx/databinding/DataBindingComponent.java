/*
 * Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served). The
 * data-binding compiler would give it getters for instance binding adapters; this app's adapters
 * are all static, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
