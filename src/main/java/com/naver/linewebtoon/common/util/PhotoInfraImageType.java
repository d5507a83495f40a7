package com.naver.linewebtoon.common.util;

/**
 * Sizes the image server makes of an image, asked for by the "type" query parameter of its URL
 * (f186_212: a 186 x 212 crop, the cut share thumbnail).
 */
public enum PhotoInfraImageType {
    f186_212
}
