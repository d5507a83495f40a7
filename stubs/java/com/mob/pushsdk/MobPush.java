// Stand-in for the Mob (MobTech) push SDK: only the tag calls the alarm settings make. It keeps the
// tags in memory; nothing is sent.
package com.mob.pushsdk;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class MobPush {

    private static final Set<String> tags = new LinkedHashSet<>();

    public static synchronized void addTags(String[] names) {
        tags.addAll(Arrays.asList(names));
    }

    public static synchronized void deleteTags(String[] names) {
        tags.removeAll(Arrays.asList(names));
    }
}
