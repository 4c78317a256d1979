/*
 * Masks the middle of phone and ID card numbers, keeping fixed characters at each end.
 */
package com.velnorel.blueberry.utils;

/**
 * 
 * 手机号邮箱，等敏感信息隐藏utils
 * 
 * 使用方式：
 *         HideNumber.hideMobile("13333333333");
 * 
 */


public class HideNumber {

    /**
     * Input needs at least 11 characters: "13333333333" becomes "133****3333".
     */
    public static String hideMobile(String mobile) {
        String head = mobile.substring(0, 3);
        String foot = mobile.substring(7, 11);
        return head + "****" + foot;
    }

    /**
     * Only lengths 18 and 15 are masked; any other length returns an empty string.
     */
    public static String hideCardId(String cardId) {
        String result = "";
        if(cardId.length() == 18) {
            String head = cardId.substring(0, 5);
            String foot = cardId.substring(13, 18);
            result = head + "********" + foot;
        } else if(cardId.length() == 15) {
            String head = cardId.substring(0, 5);
            String foot = cardId.substring(13, 15);
            result = head + "********" + foot;
        }
        return result;
    }

}
