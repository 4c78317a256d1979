/*
 * Drives the filter bar of a goods search. Three tappable headers open a brand list, a category
 * list and a price range panel. Each choice writes its value into the shared
 * SearchSinglegoodBlock, resets its page to 0 and reruns its search with all current filters.
 * Brand and category labels come from the last search result held by that block and are shown
 * through OptionAdapter, which also marks the tapped row. Both adapters share one string list, so
 * opening either panel refills the rows the other adapter shows.
 */
package com.velnorel.blueberry.block;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnorel.blueberry.R;
import com.velnorel.blueberry.utils.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kale.ui.UIBlock;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class SearchOptionBlock extends UIBlock {
    @Bind(R.id.ll_cate) LinearLayout llCate;
    @Bind(R.id.ll_brand) public LinearLayout llBrand;
    @Bind(R.id.ll_price) LinearLayout llPrice;
    @Bind(R.id.rv_option) RecyclerView rvOption;
    @Bind(R.id.ll_view_option) RelativeLayout llViewOption;
    @Bind(R.id.iv_close) ImageView ivClose;
    @Bind(R.id.rangebar) RangeSeekBar<Integer> rangeSeekBar;
    @Bind(R.id.iv_price_close) ImageView ivPriceClose;
    @Bind(R.id.ll_view_price) RelativeLayout llViewPrice;
    @Bind(R.id.tv_price_commit) TextView tvPriceCommit;
    @Bind(R.id.rv_option_cate) RecyclerView rvOptionCate;
    @Bind(R.id.iv_close_cate) ImageView ivCloseCate;
    @Bind(R.id.ll_view_option_cate) RelativeLayout llViewOptionCate;
    @Bind(R.id.tv_select_cate) TextView tvSelectCate;
    @Bind(R.id.tv_select_brand) TextView tvSelectBrand;
    @Bind(R.id.tv_select_price) TextView tvSelectPrice;
    /**
     * Label list shared by the brand and category adapters; it is cleared and refilled each time
     * one of those panels opens.
     */
    ArrayList<String> stringArray = new ArrayList<>();
    /**
     * Search block whose filter fields (page, keyword, cate, brand, pricefrom, priceto) this block
     * sets before calling its searchSinglegood.
     */
    SearchSinglegoodBlock searchSinglegoodBlock;
    /**
     * Key-to-label maps copied from the latest result when the brand or category panel opens; a
     * tapped label is mapped back to its key through them.
     */
    Map<String,String> brand;
    Map<String,String> cate;

    public  SearchOptionBlock(SearchSinglegoodBlock searchSinglegoodBlock) {
        this.searchSinglegoodBlock =  searchSinglegoodBlock;
    }

    @Override
    public int getRootViewId() {
        return R.id.rl_search_singlegood;
    }

    @Override
    protected void bindViews() {
        // Fills every @Bind field from the root view through the generated binder; the setup in
        // setViews dereferences those fields.
        ButterKnife.bind(this, getRootView());
    }

    @Override
    protected void setViews() {
        // Each part only installs adapters and listeners, so no search runs here; searches start
        // only from user picks.
        initBrandPart();
        initCatePart();
        initPricePart();

    }

    private void initBrandPart() {
        OptionAdapter optionAdapterBrand = new OptionAdapter(stringArray,getActivity());
        rvOption.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOption.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvOption, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                llViewOption.setVisibility(View.GONE);
                optionAdapterBrand.setPosition(position);
                // Reverse lookup by label: every key whose label equals the tapped text sets brand
                // and starts a search. Two keys with the same label therefore run two searches,
                // and the later key in map order stays as brand.
                for (String key : brand.keySet()) {
                    if (brand.get(key).equals(stringArray.get(position))) {
                        tvSelectBrand.setText(brand.get(key));
                        searchSinglegoodBlock.brand = key;
                        searchSinglegoodBlock.page = 0;
                        searchSinglegoodBlock.searchSinglegood(searchSinglegoodBlock.page,searchSinglegoodBlock.keyword,searchSinglegoodBlock.cate,searchSinglegoodBlock.brand,searchSinglegoodBlock.pricefrom,searchSinglegoodBlock.priceto);
                    }
                }

            }
        }));
        rvOption.setAdapter(optionAdapterBrand);
        llBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No panel until a search result has been read.
                if (searchSinglegoodBlock.searchSinglegood == null)
                    return;
                llViewOption.setVisibility(View.VISIBLE);
                // Re-read on every open, so the list follows the latest search result.
                brand = searchSinglegoodBlock.searchSinglegood.getData().getMbrank();
                stringArray.clear();

                for (String key : brand.keySet()){
                    String value = brand.get(key);
                    stringArray.add(value);
                    // Sorting after each add leaves the list alphabetical once the loop ends; for
                    // example, labels B, A, C end as A, B, C.
                    Collections.sort(stringArray);

                }
                // Rebinds all rows, since the list was replaced in place rather than item by item.
                optionAdapterBrand.notifyDataSetChanged();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llViewOption.setVisibility(View.GONE);
            }
        });
    }

    private void initCatePart() {
        final OptionAdapter optionAdapterCate = new OptionAdapter(stringArray,getActivity());
        // This listener sits in the category setup but opens the price panel built in
        // initPricePart.
        llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llViewPrice.setVisibility(View.VISIBLE);
            }
        });
        rvOptionCate.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOptionCate.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvOptionCate, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                llViewOptionCate.setVisibility(View.GONE);
                optionAdapterCate.setPosition(position);
                // Same reverse lookup as for brands, applied to the category map and the cate
                // field.
                for (String key : cate.keySet()) {
                    if (cate.get(key).equals(stringArray.get(position))) {
                        tvSelectCate.setText(cate.get(key));
                        searchSinglegoodBlock.cate = key;
                        searchSinglegoodBlock.page = 0;
                        searchSinglegoodBlock.searchSinglegood(searchSinglegoodBlock.page,searchSinglegoodBlock.keyword,searchSinglegoodBlock.cate,searchSinglegoodBlock.brand,searchSinglegoodBlock.pricefrom,searchSinglegoodBlock.priceto);
                    }
                }

            }
        }));
        rvOptionCate.setAdapter(optionAdapterCate);
        llCate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchSinglegoodBlock.searchSinglegood == null)
                    return;
                llViewOptionCate.setVisibility(View.VISIBLE);
                // Unlike brand labels, category labels are not sorted, so rows follow the map's
                // iteration order.
                cate = searchSinglegoodBlock.searchSinglegood.getData().getMcate();
                stringArray.clear();

                for (String key : cate.keySet()){
                    String value = cate.get(key);
                    stringArray.add(value);

                }
                optionAdapterCate.notifyDataSetChanged();
            }
        });
        ivCloseCate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llViewOptionCate.setVisibility(View.GONE);
            }
        });
    }

    private void initPricePart(){
        // The slider spans 0 to 50000 and starts with the whole range selected, so committing
        // without dragging sends "0" and "50000".
        rangeSeekBar.setRangeValues(0, 50000);
        rangeSeekBar.setTextAboveThumbsColor(getActivity().getResources().getColor(R.color.text_primary));
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setSelectedMaxValue(50000);

        // The change callback does nothing; values are read from the slider only when the commit
        // button is tapped.
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {

            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {

            }
        });

        tvPriceCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llViewPrice.setVisibility(View.GONE);
                // Prices are sent as decimal strings of the thumb values. With thumbs at 100 and
                // 2000, the fields become "100" and "2000" and the label shows 100~2000.
                searchSinglegoodBlock.pricefrom = ""+String.valueOf(rangeSeekBar.getSelectedMinValue());
                searchSinglegoodBlock.priceto = ""+String.valueOf(rangeSeekBar.getSelectedMaxValue());
                tvSelectPrice.setText(searchSinglegoodBlock.pricefrom+"~"+searchSinglegoodBlock.priceto);
                // Page goes back to 0 so the new filter starts from its first page.
                searchSinglegoodBlock.page = 0;
                searchSinglegoodBlock.searchSinglegood(searchSinglegoodBlock.page,searchSinglegoodBlock.keyword,searchSinglegoodBlock.cate,searchSinglegoodBlock.brand,searchSinglegoodBlock.pricefrom,searchSinglegoodBlock.priceto);
            }
        });

        // Closing only hides the panel: the chosen thumbs stay where they are and no search runs.
        ivPriceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llViewPrice.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Lists option labels and colors the row at mPosition with the primary color. It keeps the
     * list reference it is given, so changes made through that reference show after a notify.
     */
    public class OptionAdapter extends RecyclerView.Adapter {
        private ArrayList<String> stringArray;
        /**
         * -1 matches no row, so nothing is highlighted until setPosition runs. The index is kept
         * when the list is refilled.
         */
        private int mPosition = -1;
        private Context context;
        public OptionAdapter(ArrayList<String> stringArray,Context context) {
            this.stringArray = stringArray;
            this.context = context;
        }
        /**
         * Full refresh so both the previously and newly highlighted rows are redrawn.
         */
        public void setPosition(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Passes the parent for layout params with attachToRoot false, since RecyclerView adds
            // the row view itself.
            return new ViewHolder(LayoutInflater.from(context).
                    inflate(R.layout.item_singlegood_option, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvOptionName.setText(stringArray.get(position));
            // Both branches set a color because holders are reused; without the else, a recycled
            // row would keep a stale highlight.
            if (mPosition == position){
                viewHolder.tvOptionName.setTextColor(getActivity().getResources().getColor(R.color.color_primary));
            }else {
                viewHolder.tvOptionName.setTextColor(getActivity().getResources().getColor(R.color.text_primary));
            }
        }

        @Override
        public int getItemCount() {
            return stringArray.size();
        }

        /**
         * Binds tvOptionName from the row view in the constructor through the generated binder.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_option_name) TextView tvOptionName;
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
