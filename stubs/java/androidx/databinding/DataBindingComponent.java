// Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): the
// component handed to bindings; the bindings here use only static adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
