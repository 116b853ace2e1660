// Small working replacement for the data-binding runtime (androidx.databinding:databinding-runtime
// is not served here). The app declares no binding adapters, so a component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
