// Stand-in for the unserved androidx data-binding runtime: the component interface the data-binding
// build would generate. The app's binding adapters are all static, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
