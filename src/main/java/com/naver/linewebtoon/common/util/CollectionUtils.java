/*
 * Treats null the same as empty for both collections and arrays, so callers need no separate null
 * check.
 */
package com.naver.linewebtoon.common.util;

import java.util.Collection;

/** Collection checks. */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
