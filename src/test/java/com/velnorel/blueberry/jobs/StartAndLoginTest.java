/*
 * Drives the main and login screens through Robolectric against a stub server that is started
 * before each test. The first journey checks the start screen's tabs and loaded products, and that
 * the rb_4 tab sends a logged-out user to LoginActivity. It also checks that leaving with back
 * takes two presses. The second journey asks for a code first with a malformed phone and then with
 * a valid one, and logs in with the code the stub server recorded. It then follows the stored
 * Cookie back into MainActivity's user tab. Activities are built directly, so results pass between
 * them only through the Robolectric shadows.
 */
package com.velnorel.blueberry.jobs;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.Screens;
import com.velnorel.blueberry.activity.LoginActivity;
import com.velnorel.blueberry.activity.MainActivity;
import com.velnorel.blueberry.fragment.UserFragment;
import com.velnorel.blueberry.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start and J2 phone login. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * Each test starts the stub server first, because the screens under test fetch their data from
     * it.
     */
    @Before
    public void server() {
        Screens.startServer();
    }

    @Test
    public void j1StartShowsTabsAndHotProductsAndLoggedOutMeOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The product text appears only after an asynchronous load, so it is polled for up to 5000
        // ms rather than read right after setup.
        assertTrue(Screens.waitFor(() -> Screens.findByText(main.getWindow().getDecorView(), "Northwind") != null, 5000));
        assertTrue(Screens.texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("首页", "发现", "社区")));
        // With no stored session, no UserFragment has been added yet.
        assertNull(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserFragment).findFirst().orElse(null));

        // While logged out, clicking rb_4 starts LoginActivity instead of showing a user fragment;
        // the shadow records the started intent rather than launching it.
        Screens.click(main.findViewById(R.id.rb_4));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first back press only shows the toast and keeps the activity alive; a second press
        // straight after finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void j1OneTabShowsAfterAStartOnMoreAndAfterARecreation() {
        // The position extra "5" starts the main screen away from its default tab; after rb_3 is
        // clicked, exactly one fragment may be visible, so earlier tabs must be hidden, not left
        // showing.
        android.content.Intent more = new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", "5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, more).setup().get();
        Screens.click(main.findViewById(R.id.rb_3));
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.isVisible()).count());

        // recreate() rebuilds the activity the way a configuration change would, and the restored
        // fragments must not stack on new ones; the count is taken after Screens.settle(0).
        org.robolectric.android.controller.ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        rotated.recreate();
        Screens.settle(0);
        assertEquals(1, rotated.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.isVisible()).count());
    }

    @Test
    public void j2PhoneLoginStoresTheSessionAndMainShowsMe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.rb_4));
        // The for-result request keeps its intent so the login result can later be delivered back
        // to main under it.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();

        ((EditText) login.findViewById(R.id.edit_phone)).setText("1380013");
        // Seven digits fail the format check, so the input layout shows the format error and the
        // stub server records no code for that number.
        Screens.click(login.findViewById(R.id.button_vcode));
        TextInputLayout input = login.findViewById(R.id.input_phone);
        assertEquals(login.getString(R.string.notice_phone_format), String.valueOf(input.getError()));
        assertNull(StubServer.lastCode("1380013"));

        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800138001");
        Screens.click(login.findViewById(R.id.button_vcode));
        // The stub server records the code it sent for each phone, and the test types that code
        // back in.
        assertTrue(Screens.waitFor(() -> StubServer.lastCode("13800138001") != null, 5000));
        ((EditText) login.findViewById(R.id.edit_vcode)).setText(StubServer.lastCode("13800138001"));
        java.util.List<String> asked = Screens.asked("http");
        Screens.click(login.findViewById(R.id.button_login));
        assertTrue(Screens.waitFor(login::isFinishing, 5000));
        // The phone and its code travel encrypted.
        assertTrue(asked.toString(), asked.get(0).startsWith("https://api.shop.example/dp/moblogin?"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String cookie = PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "Cookie");
        // The stored session must be uid= followed by five word characters, a semicolon and more,
        // for example uid=ab12c;path=/.
        assertTrue(cookie, cookie.matches("uid=\\w{5};.+"));

        // Delivers login's result code and intent to main under the original request, as the
        // framework would when login returns.
        shadowOf(main).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Screens.click(main.findViewById(R.id.rb_4));
        TextView name = main.findViewById(R.id.text_user_name);
        // substring(4, 9) cuts the five uid characters after "uid=", giving ab12c from
        // uid=ab12c;..., and the user name text must contain them.
        assertTrue(Screens.waitFor(() -> name.getText().toString().contains(cookie.substring(4, 9)), 5000));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserFragment && f.isVisible()));
    }
}
