/*
 * Acts as a container that shows a title bar with a search icon and hosts a HomeFragment as a
 * child in fragment_container. Views are bound by ButterKnife in onCreateView and released in
 * onDestroyView. The title is set and the child placed in onActivityCreated, after binding has
 * happened. Search opens SearchActivity from either the icon or the menu item.
 */
package com.velnorel.blueberry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.activity.SearchActivity;

public class HomeLayoutFragment extends Fragment {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    /**
     * Key under which newInstance stores its argument in the arguments bundle.
     */
    public static final String ARGUMENT = "argument";

    public static HomeLayoutFragment newInstance(String argument) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT, argument);
        HomeLayoutFragment homeLayoutFragment = new HomeLayoutFragment();
        homeLayoutFragment.setArguments(args);
        return homeLayoutFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspiration_layout, container, false);
        // Must run before imgSearch is touched, since the bound fields are null until then.
        ButterKnife.bind(this, view);
        imgSearch.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText("比价与折扣");
        // The child fragment manager ties HomeFragment's lifecycle to this fragment; replace swaps
        // in a new HomeFragment, with a null argument, each time this method runs.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container,HomeFragment.newInstance(null)).commit();
    }

    /**
     * The generated ViewBinder wires this to the img_search click, wrapped in a debouncing
     * listener.
     */
    @OnClick(R.id.img_search)
    protected void searchOnclick() {
        prepareIntent(SearchActivity.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflated after super, into the same menu that HomeFragment's onCreateOptionsMenu also
        // inflates menu_main into.
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_go_to_search:
                handled = prepareIntent(SearchActivity.class);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }


    /**
     * Returns true so onOptionsItemSelected reports the item as handled.
     */
    private boolean prepareIntent(Class clazz) {
        startActivity(new Intent(getActivity(), clazz));
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the view is destroyed so no stale view references are kept.
        ButterKnife.unbind(this);
    }
}
