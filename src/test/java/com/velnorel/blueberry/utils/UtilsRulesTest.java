/*
 * Plain JUnit tests, with no Android runtime, for the text rules that screens show or check. Each
 * test feeds boundary inputs to one utility and pins the exact text or masked string it returns.
 */
package com.velnorel.blueberry.utils;

import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The plain rules the screens show or check: relative times, phone numbers, pay results, masks, thumbnails. */
public class UtilsRulesTest {
    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * Formats the instant ms before now as yyyy-MM-dd HH:mm:ss, the form the formatter parses, so
     * results depend on the real clock and resolve only to whole seconds.
     */
    private static String ago(long ms) throws ParseException {
        return RelativeDateFormat.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - ms)));
    }

    @Test
    public void relativeDateFormatNamesEachRangeAndRejectsAnUnreadableTime() throws ParseException {
        // Each offset carries a margin, such as 10 s on 5 minutes or an hour on 29 days, so the
        // elapsed time stays inside its range while the test runs.
        assertEquals("刚刚", ago(10 * 1000L));
        assertEquals("5分钟前", ago(5 * MINUTE + 10 * 1000L));
        assertEquals("3小时前", ago(3 * HOUR + MINUTE));
        assertEquals("29天前", ago(29 * DAY + HOUR));
        // 45 days already reads as one month and 300 days as ten, while a day over two 365-day
        // years reads as two years.
        assertEquals("1个月前", ago(45 * DAY));
        assertEquals("10个月前", ago(300 * DAY));
        assertEquals("2年前", ago(2 * 365 * DAY + DAY));
        // The adapters catch this and leave the time out.
        assertThrows(ParseException.class, () -> RelativeDateFormat.format("yesterday"));
    }

    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19() {
        // Valid numbers have eleven digits, starting with 1 and a second digit from 3 to 9; a 12
        // prefix, ten or twelve digits, and a letter are all rejected.
        assertTrue(MobileNumberUtil.isMobileNO("13977700001"));
        assertTrue(MobileNumberUtil.isMobileNO("19977700001"));
        assertFalse(MobileNumberUtil.isMobileNO("12977700001"));
        assertFalse(MobileNumberUtil.isMobileNO("1397770000"));
        assertFalse(MobileNumberUtil.isMobileNO("139777000011"));
        assertFalse(MobileNumberUtil.isMobileNO("1397770000a"));
    }

    @Test
    public void alipayResultTextComesFromTheStatusAndAnythingElseIsAFailure() {
        // The status is read from inside resultStatus={...}; 9000 and 6001 get their own texts,
        // while an unknown code, a string without the field and null all give the failure text.
        assertEquals("操作成功", new AlipayResult("resultStatus={9000};memo={};result={ok}").getResultStatus());
        // PayActivity compares with this exact text to show "支付中断".
        assertEquals("用户中途取消支付操作", new AlipayResult("resultStatus={6001};memo={cancel};result={}").getResultStatus());
        assertEquals("支付失败", new AlipayResult("resultStatus={1234};memo={};result={}").getResultStatus());
        assertEquals("支付失败", new AlipayResult("no status").getResultStatus());
        assertEquals("支付失败", new AlipayResult(null).getResultStatus());
    }

    @Test
    public void hideNumberMasksMobilesAndBothIdNumberLengths() {
        // Mobiles keep the first 3 and last 4 digits; an 18-digit ID keeps 5 and 5 around 8 stars,
        // a 15-digit ID keeps 5 and 2, and any other length, such as 10 digits, gives an empty
        // string.
        assertEquals("139****0001", HideNumber.hideMobile("13977700001"));
        assertEquals("32010********11234", HideNumber.hideCardId("320102199001011234"));
        assertEquals("32010********12", HideNumber.hideCardId("320102900101012"));
        assertEquals("", HideNumber.hideCardId("3201021990"));
    }

    @Test
    public void thumbnailUrlInsertsLBeforeTheLastExtension() {
        // Only the last extension gets .l put before it, so the dot inside 5.1 stays: 5.1.jpg
        // becomes 5.1.l.jpg.
        assertEquals("http://img.shop.example/p/5.1.l.jpg", PicUrlUtil.getSubPicUrl("http://img.shop.example/p/5.1.jpg"));
    }
}
