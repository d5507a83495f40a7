// Stand-in for the update-check library's forced-update callback (AllenVersionChecker, not on Maven Central).
package callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
