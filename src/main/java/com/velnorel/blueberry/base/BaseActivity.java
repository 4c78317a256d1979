package com.velnorel.blueberry.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.velnorel.blueberry.R;

/**
 * Base of the app's screens. initToolbar, called after setContentView, makes the layout's
 * R.id.toolbar the action bar with the given title and an up arrow that closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    protected void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
