package com.velnorel.blueberry.utils;

/**
 * 字符验证模式
 * 
 */
public enum StringVerifyMode {

    CONTAIN_KEYWORDS,// 包含关键字
    NOT_CONTAIN_KEYWORDS,// 不包含关键字
    EQUAL_KEYWORDS,// 与关键字相等
    NOT_EQUAL_KEYWORDS,// 与关键字不相等
    ENDS_WITH_KEYWORDS,// 以关键字为结尾
    NOT_ENDS_WITH_KEYWORDS,// 不以关键字为结尾
    STARTS_WIT_KEYWORDS,// 以关键字为开头
    NOT_STARTS_WIT_KEYWORDS// 不以关键字为开头
}
