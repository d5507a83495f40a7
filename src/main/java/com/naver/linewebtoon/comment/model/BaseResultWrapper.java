package com.naver.linewebtoon.comment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Base of the answers of the older comment API; subclasses add their "result" payload.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResultWrapper {
}
