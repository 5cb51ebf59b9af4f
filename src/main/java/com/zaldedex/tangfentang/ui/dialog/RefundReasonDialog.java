/*
 * Bottom sheet listing refund reasons. It wraps a Material BottomSheetDialog rather than extending
 * a dialog class, and builds it once in the constructor. Tapping a row hands that reason bean to
 * OnSelectReasonListener and then closes the sheet. show() and dismiss() forward to the wrapped
 * dialog.
 */
package com.zaldedex.tangfentang.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.adapter.order.RefundReasonAdapter;
import com.zaldedex.tangfentang.ui.bean.order.RefundReasonRep;

import java.util.List;

/**
 * 退货理由
 */
public class RefundReasonDialog {
    private BottomSheetBehavior mDialogBehavior;
    private RecyclerView dialogRecyclerview;
    private RefundReasonAdapter mReasonAdapter;
    private BottomSheetDialog bottomSheetDialog;
    private Context context;
    /**
     * Same list the adapter shows, so an adapter position indexes it directly.
     */
    private List<RefundReasonRep.ReasonBean> reasonDatas;
    /**
     * Called without a null check on every selection, so a non-null listener is needed.
     */
    private OnSelectReasonListener listener;

    public RefundReasonDialog(Context context, List<RefundReasonRep.ReasonBean> reasonDatas, OnSelectReasonListener listener) {
        this.context = context;
        this.reasonDatas = reasonDatas;
        this.listener = listener;
        init();
    }

    private void init() {
        View dialogView = View.inflate(context, R.layout.dialog_order_refund_reason_view, null);
        dialogRecyclerview = dialogView.findViewById(R.id.recyclerview);
        dialogRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mReasonAdapter = new RefundReasonAdapter(context, reasonDatas, new RefundReasonAdapter.OnSelectClickListener() {
            @Override
            public void onSelect(int position) {
                listener.onSelect(reasonDatas.get(position));
                // dismiss() takes the window away with the sheet; show() can still display it again.
                bottomSheetDialog.dismiss();
            }
        });
        dialogRecyclerview.setAdapter(mReasonAdapter);
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BaseDialogStyle);
        bottomSheetDialog.setContentView(dialogView);
        // Must follow setContentView: the behavior belongs to the sheet container, which becomes
        // dialogView's parent only once the content is set.
        mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        mDialogBehavior.setPeekHeight(getPeekHeight());
    }

    /**
     * Peeks two thirds of the screen height using integer division; for 1920 pixels it returns
     * 1920 - 640 = 1280.
     */
    protected int getPeekHeight() {
        int peekHeight = context.getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    public void show() {
        // init runs in the constructor, so the wrapped dialog exists once construction finishes.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public interface OnSelectReasonListener {
        void onSelect(RefundReasonRep.ReasonBean bean);
    }
}
