package com.naver.linewebtoon.base.bean;

import java.io.Serializable;

/**
 * bean基类
 */

public class BaseBean implements Serializable {
}
