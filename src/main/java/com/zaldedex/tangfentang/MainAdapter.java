/*
 * Binds each string to text1 of Android's built-in single-line list row,
 * android.R.layout.simple_list_item_1, one item per row.
 */
package com.zaldedex.tangfentang;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldedex.commonlib.base.BaseRecyclerAdapter;

/**
 * The rows of MainTestActivity: one line of text each.
 */
public class MainAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    public MainAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(android.R.id.text1, item);
    }
}
