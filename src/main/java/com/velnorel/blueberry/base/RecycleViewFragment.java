/*
 * Base fragment for list screens. It inflates a layout holding an UltimateRecyclerView and a
 * notice text and binds both. Once the activity is created, it routes item clicks, load-more and
 * pull-to-refresh on the list to a MyListen callback, then asks the subclass to load data.
 * Subclasses track the current page in page and call loadFailed when a request fails. The views
 * are unbound in onDestroyView.
 */
package com.velnorel.blueberry.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.velnorel.blueberry.R;
import com.velnorel.blueberry.utils.T;

public abstract class RecycleViewFragment extends BaseFragment {
    protected
    @Bind(R.id.recyclerview) UltimateRecyclerView recyclerview;
    protected int page=0;
    protected @Bind(R.id.text_notice_loging) TextView textNoticeLoging;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle,container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here because the layout manager needs getActivity(), and the views were bound
        // in onCreateView.
        initRecycleView();
    }



    /**
     * Must be set through setListen before any click, load-more or refresh event arrives, because
     * each handler calls it without a null check.
     */
    protected MyListen myListen;
    public void setListen(MyListen myListen){
        this.myListen=myListen;
    }
    public  interface MyListen{
        void domore(int itemsCount,int maxLastVisiblePosition);
        void dorefresh();
        void doitemclick(RecyclerView parent, View clickedView, int position);
    }

    private void initRecycleView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setHasFixedSize(true);
        // Only short taps are forwarded; the long-click handler does nothing.
        recyclerview.addOnItemTouchListener(new ItemTouchListenerAdapter(recyclerview.mRecyclerView, new ItemTouchListenerAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View clickedView, int position) {
                myListen.doitemclick(parent, clickedView,position);
            }
            @Override
            public void onItemLongClick(RecyclerView parent, View clickedView, int position) {
            }
        }));
        recyclerview.enableLoadmore();
        recyclerview.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                myListen.domore(itemsCount,maxLastVisiblePosition);
            }
        });

        recyclerview.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myListen.dorefresh();
            }
        });
        // Data loading starts only after every listener is attached.
        getDataAndsetAdapter();
    }

    protected abstract void getDataAndsetAdapter();

    /**
     * A failed load of failedPage: the spinner stops, the user is told, and a failed later page is
     * asked for again by the next load-more.
     */
    protected void loadFailed(int failedPage) {
        // Example: with page 3 and failedPage 3, page drops to 2, so the next load-more requests 3
        // again. A failed first page (0), or a page that has already moved past failedPage, leaves
        // page unchanged.
        if (failedPage > 0 && page == failedPage)
            page--;
        // Views are nulled on unbind, so a failure reported after onDestroyView skips the spinner.
        if (recyclerview != null)
            recyclerview.setRefreshing(false);
        T.showShort("网络不给力");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
