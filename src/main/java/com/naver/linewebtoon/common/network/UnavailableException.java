package com.naver.linewebtoon.common.network;

import com.android.volley.VolleyError;

/**
 * A VolleyError with no extra fields, so callers tell it apart from other errors by its type.
 */
public class UnavailableException extends VolleyError {

}
