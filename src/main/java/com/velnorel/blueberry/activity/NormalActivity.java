package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;
import com.velnorel.blueberry.fragment.FansFragment;
import com.velnorel.blueberry.fragment.MessageFragment;
import com.velnorel.blueberry.fragment.SettingFragment;
import com.velnorel.blueberry.fragment.UserInfoDetailFragment;

/**
 * One screen for several entries, chosen by the int extra "position": 2184 shows the web page of
 * "content", 293 the web page of "url" titled "tag"; 289 messages, 273 the user's info, 280 the
 * settings and 281 the follow or fans list ("tags" and "uid") go into fragment_container.
 */
public class NormalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);

        Intent intent = getIntent();
        switch (intent.getIntExtra("position", 0)) {
            case 2184:
                initToolbar("详情");
                showWeb(intent.getStringExtra("content"));
                break;
            case 293:
                initToolbar(intent.getStringExtra("tag"));
                showWeb(intent.getStringExtra("url"));
                break;
            case 289:
                initToolbar("消息");
                showFragment(MessageFragment.newInstance());
                break;
            case 273:
                initToolbar("个人资料");
                showFragment(UserInfoDetailFragment.newInstance());
                break;
            case 280:
                initToolbar("设置");
                showFragment(SettingFragment.newInstance());
                break;
            case 281:
                // "tags" is "关注" or "粉丝", which is also the list FansFragment loads.
                String tags = intent.getStringExtra("tags");
                initToolbar(tags);
                showFragment(FansFragment.newInstance(tags, intent.getStringExtra("uid")));
                break;
        }
    }

    private void showWeb(String url) {
        WebView webView = (WebView) findViewById(R.id.web_normal);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
