/*
 * Base adapter for a staggered grid that can place a header before its data and a footer after it.
 * A layout id of 0 means that part is absent. The position arithmetic shifts data indexes by one
 * when a header is present. Header and footer views are inflated here and marked full-span.
 * Subclasses supply item holders and all binding.
 */
package com.velnorel.blueberry.base;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Items of a staggered grid with an optional header and footer layout (0 = none) that span the
 * full width. Subclasses create and bind the item rows.
 */
public abstract class StaggeredGridLayoutAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: data rows are TYPE_ITEM; the header and footer use their own types.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    protected List<T> mDataList;
    /**
     * A layout resource id, where 0 means no header; mFooterViewRes uses the same rule.
     */
    private int mHeaderViewRes;
    private int mFooterViewRes;

    public StaggeredGridLayoutAdapter(List<T> dataList) {
        this(dataList, 0, 0);
    }

    public StaggeredGridLayoutAdapter(List<T> dataList, int headerViewRes) {
        this(dataList, headerViewRes, 0);
    }

    public StaggeredGridLayoutAdapter(List<T> dataList, int headerViewRes, int footerViewRes) {
        mDataList = dataList;
        mHeaderViewRes = headerViewRes;
        mFooterViewRes = footerViewRes;
    }

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderView(View headerView);

    protected abstract void onBindFooterView(View footerView);

    protected abstract void onBindItemView(RecyclerView.ViewHolder holder, T item);

    /**
     * Either 0 or 1; it is the offset between adapter positions and mDataList indexes.
     */
    private int getHeaderCount() {
        return mHeaderViewRes != 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Header, then data, then footer. For example, with both present and 3 items the count is
        // 5.
        return getHeaderCount() + mDataList.size() + (mFooterViewRes != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so with an empty list and both set, position 0 is the
        // header and position 1 the footer.
        if (mHeaderViewRes != 0 && position == 0) {
            return TYPE_HEADER;
        }
        // In the five-row example above, position 4 is the footer and positions 1 to 3 are data.
        if (mFooterViewRes != 0 && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return onCreateHolder(parent, viewType);
        }
        // Only the header or footer types reach this line.
        int res = viewType == TYPE_HEADER ? mHeaderViewRes : mFooterViewRes;
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Full span makes the header or footer stretch across every column instead of taking one
        // cell.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            onBindHeaderView(holder.itemView);
        } else if (viewType == TYPE_FOOTER) {
            onBindFooterView(holder.itemView);
        } else {
            // Converts the adapter position to a data index. With a header, position 1 maps to
            // mDataList.get(0).
            onBindItemView(holder, mDataList.get(position - getHeaderCount()));
        }
    }
}
