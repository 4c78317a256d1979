package com.velnorel.blueberry.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments. mArgument holds the "argument" string every newInstance puts.
 */
public class BaseFragment extends Fragment {
    protected String mArgument;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mArgument = getArguments().getString("argument");
        }
    }
}
