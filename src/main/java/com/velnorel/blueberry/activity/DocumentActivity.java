/*
 * Lists document rows and opens the chosen one in NormalActivity. The "tag" extra decides which
 * rows appear: help-and-policy mode keeps the terms and privacy rows, and about-us mode keeps the
 * disclaimer, returns and tariff rows. All rows share one click handler that builds an intent
 * carrying a url, a title tag and a fixed position value.
 */
package com.velnorel.blueberry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.base.BaseActivity;

public class DocumentActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.rel_web_url_document)
    RelativeLayout relWebUrlDocument;
    @Bind(R.id.rel_web_url_privacy)
    RelativeLayout relWebUrlPrivacy;
    @Bind(R.id.rel_web_url_mian)
    RelativeLayout relWebUrlMian;
    @Bind(R.id.rel_web_url_back)
    RelativeLayout relWebUrlBack;
    @Bind(R.id.rel_web_url_triffy)
    RelativeLayout relWebUrlTriffy;
    /**
     * Taken from the required "tag" extra; onCreate calls equals on it directly.
     */
    String tag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ButterKnife.bind(this);
        tag = getIntent().getStringExtra("tag");
        // Any other tag leaves all five rows visible, and this method then sets no toolbar title.
        if (tag.equals("帮助与政策说明")) {
            initToolbar("帮助与政策说明");
            relWebUrlMian.setVisibility(View.GONE);
            relWebUrlBack.setVisibility(View.GONE);
            relWebUrlTriffy.setVisibility(View.GONE);
        } else if (tag.equals("关于我们")) {
            initToolbar("关于我们");
            relWebUrlDocument.setVisibility(View.GONE);
            relWebUrlPrivacy.setVisibility(View.GONE);
        }
        // Listeners are attached to all five rows, hidden ones included; rows set to GONE are not
        // laid out, so they cannot be tapped.
        relWebUrlDocument.setOnClickListener(this);
        relWebUrlPrivacy.setOnClickListener(this);
        relWebUrlMian.setOnClickListener(this);
        relWebUrlBack.setOnClickListener(this);
        relWebUrlTriffy.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The intent and its shared position extra are built before the switch. Each case then
        // adds its own url and title and starts the activity.
        Intent i = new Intent(this, NormalActivity.class);
        i.putExtra("position", 293);
        switch (v.getId()) {
            case R.id.rel_web_url_document:
                i.putExtra("url", "http://docs.shopapp.example/rule.html");
                i.putExtra("tag", "使用条款");
                startActivity(i);
                break;
            case R.id.rel_web_url_privacy:
                i.putExtra("url", "http://docs.shopapp.example/policy.html");
                i.putExtra("tag", "隐私政策");
                startActivity(i);
                break;
            case R.id.rel_web_url_mian:
                // The disclaimer row opens the same page as the privacy row, only under a
                // different title.
                i.putExtra("url", "http://docs.shopapp.example/policy.html");
                i.putExtra("tag", "免责声明");
                startActivity(i);
                break;
            case R.id.rel_web_url_back:
                i.putExtra("url", "http://docs.shopapp.example/service.html");
                i.putExtra("tag", "退换货政策");
                startActivity(i);
                break;
            case R.id.rel_web_url_triffy:
                i.putExtra("url", "http://docs.shopapp.example/tariff.html");
                i.putExtra("tag", "关税缴纳说明");
                startActivity(i);
                break;


        }

    }
}
