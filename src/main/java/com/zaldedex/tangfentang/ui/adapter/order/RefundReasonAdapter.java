/*
 * Lists after-sales reasons with a single-choice check mark. oldSelectIndex holds the selected
 * row, and a tap reports the position to the OnSelectClickListener, moves the mark there and
 * redraws the list. The reason list is the caller's own list, kept by reference.
 */
package com.zaldedex.tangfentang.ui.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.order.RefundReasonRep;

import java.util.List;

/**
 * 售后原因
 */
public class RefundReasonAdapter extends RecyclerView.Adapter<RefundReasonAdapter.ViewHolder> {

    private OnSelectClickListener listener;
    private Context context;
    /**
     * -1 means nothing is selected yet, so no row shows the check mark until the first tap.
     */
    private int oldSelectIndex = -1;
    private List<RefundReasonRep.ReasonBean> datas;

    public RefundReasonAdapter(Context context, List<RefundReasonRep.ReasonBean> datas, OnSelectClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_refund_reason_view, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.textView.setText(datas.get(position).getContent());
        holder.ivChecked.setVisibility(oldSelectIndex == position ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the index moves and every row rebinds, which
                // hides the previous row's mark. Tapping the row that is already selected reports
                // it again.
                listener.onSelect(position);
                oldSelectIndex = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The caller's list must not be null, and any change to it shows only after a notify call
        // on this adapter.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView textView;
        private ImageView ivChecked;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            ivChecked = itemView.findViewById(R.id.iv_checked);
        }
    }

    public interface OnSelectClickListener{
        void onSelect(int position);
    }
}
