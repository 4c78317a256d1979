package com.velnorel.blueberry.utils;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders names the way Chinese readers expect (pinyin order of the Chinese collator).
 */
public class ChineseComparator implements Comparator<String> {
    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(String lhs, String rhs) {
        return collator.compare(lhs, rhs);
    }
}
