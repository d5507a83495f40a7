// Stand-in for the maker's NStat ACE screen-statistics SDK (com.nhncorp.nstatlog.ace), not served by any registry: only the members the app calls; it records nothing.
package com.nhncorp.nstatlog.ace;

public class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void setScreenName(String screenName) {
    }
}
