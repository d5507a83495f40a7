// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls.
package listener;

/** Whether the user agreed to give a page's origin the location. */
public interface LocationAgreement {
    boolean isAllowed(String origin);
}
