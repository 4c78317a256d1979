/*
 * Checks three utilities under Robolectric because they need an Android Context or preferences:
 * WxPay's decoding of payment fields, PreferencesUtils' storage of a whole object, and
 * LocationUtil's area tree. The area test starts the stub server and waits for LocationUtil's
 * static district map to fill before it reads provinces, cities and districts.
 */
package com.velnorel.blueberry.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Rules that need Android: WeChat pay fields, stored objects after logout, and the area names of the address screens. */
@RunWith(RobolectricTestRunner.class)
public class UtilsOnAndroidRulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void wxpayDecodeReadsTheDataObjectOrTheTopLevel() {
        // Fields are read from the data object when the response has one; appid, partnerid,
        // prepayid, noncestr, timestamp, package and sign map to the seven getters in that order.
        WxPay inData = WxPay.wxpayDecode(ctx, "{\"errno\":0,\"data\":{\"appid\":\"wx01\",\"partnerid\":\"19\","
                + "\"prepayid\":\"wx77\",\"noncestr\":\"ab\",\"timestamp\":\"1460000000\",\"package\":\"Sign=WXPay\",\"sign\":\"C0\"}}");
        assertEquals(Arrays.asList("wx01", "19", "wx77", "ab", "1460000000", "Sign=WXPay", "C0"),
                Arrays.asList(inData.getAppId(), inData.getPartnerId(), inData.getPrepayId(), inData.getNonceStr(),
                        inData.getTimeStamp(), inData.getPackageValue(), inData.getSign()));
        // Without a data object the same keys are read from the top level, and an absent key such
        // as sign comes back as an empty string, not null.
        WxPay topLevel = WxPay.wxpayDecode(ctx, "{\"appid\":\"wx02\",\"prepayid\":\"wx78\"}");
        assertEquals("wx02", topLevel.getAppId());
        assertEquals("wx78", topLevel.getPrepayId());
        assertEquals("", topLevel.getSign());
    }

    @Test
    public void storedObjectReadsBackAndIsNullOnceBlankedByLogout() {
        UserInfo info = new Gson().fromJson("{\"errno\":0,\"data\":[{\"uid\":\"77001\",\"name\":\"u\"}]}", UserInfo.class);
        // putObject followed by getObject must round-trip the uid nested in the data list.
        PreferencesUtils.putObject(ctx, "userInfo", info);
        assertEquals("77001", PreferencesUtils.getObject(ctx, "userInfo", UserInfo.class).getData().get(0).getUid());
        // Logout blanks the key with an empty string; getObject then returns null, just as it does
        // for a key that was never written.
        PreferencesUtils.putString(ctx, "userInfo", "");
        assertNull(PreferencesUtils.getObject(ctx, "userInfo", UserInfo.class));
        assertNull(PreferencesUtils.getObject(ctx, "neverStored", UserInfo.class));
    }

    @Test
    public void locationUtilGroupsTheServerAreasAsTheAddressPickersUseThem() {
        Screens.startServer();
        LocationUtil util = LocationUtil.getInstance();
        // The area map fills asynchronously from the stub server, so the test waits for a district
        // that the data contains.
        assertTrue(Screens.waitFor(() -> LocationUtil.mapDis.containsKey(330205), 5000));

        assertEquals(Arrays.asList("江苏省", "浙江省"), util.getProvince());
        // In this data the ids nest by prefix: province 33 holds city 3302, and that city holds
        // districts 330203 and 330205.
        assertEquals(Arrays.asList("杭州市", "宁波市"), names(util.getCitys(33)));
        assertEquals(Integer.valueOf(3302), util.getCitys(33).get(1).cityId);
        assertEquals(Arrays.asList(330203, 330205), util.getDiss(3302).stream().map(d -> d.districtId).collect(Collectors.toList()));
        // getAddrStr joins the province, city and district names with single spaces; an id with no
        // district entry gives an empty string.
        assertEquals("浙江省 宁波市 江北区", LocationUtil.getAddrStr(330205));
        assertEquals("", LocationUtil.getAddrStr(330299));
    }

    /**
     * Compares items through String.valueOf, so it relies on each city item's toString returning
     * its name.
     */
    private static List<String> names(List<?> items) {
        return items.stream().map(String::valueOf).collect(Collectors.toList());
    }
}
