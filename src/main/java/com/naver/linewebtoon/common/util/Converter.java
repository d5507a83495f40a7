/*
 * ImageUrlUtils.join calls this once per element to get the text it joins.
 */
package com.naver.linewebtoon.common.util;

/** Turns a value into its text. */
public interface Converter<T> {
    String convert(T value);
}
