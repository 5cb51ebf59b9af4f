/*
 * Centered notice that shows an after-sale service code. refund_type picks the message: 1 uses one
 * format string, any other value the second. Tapping OK dismisses and then calls the optional
 * click listener.
 */
package com.zaldedex.tangfentang.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaldedex.commonlib.dialog.BaseCenterDialog;
import com.zaldedex.tangfentang.R;

public class SaleRefundDialog extends BaseCenterDialog {
    private int refund_type;
    private String serviceCode;
    private TextView tvOk;
    private TextView tvContent;

    public SaleRefundDialog(Context context, String serviceCode, int refund_type) {
        super(context);
        this.serviceCode = serviceCode;
        this.refund_type = refund_type;
    }

    @Override
    protected void initView(View view) {
        tvOk = findViewById(R.id.tv_ok);
        tvContent = findViewById(R.id.content);
        if (refund_type == 1) {
            tvContent.setText(String.format(context.getResources().getString(R.string.refund_service), serviceCode));
        } else {
            tvContent.setText(String.format(context.getResources().getString(R.string.refund_service2), serviceCode));
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the listener runs with the dialog already closing.
                dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        setPadding((int) getContext().getResources().getDimension(R.dimen.dp_50), 0, (int) getContext().getResources().getDimension(R.dimen.dp_50), 0);
    }

    /**
     * Read at click time, so setOnclickListener works whether it is called before or after the
     * views are built.
     */
    View.OnClickListener listener;

    public void setOnclickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_sale_refund_view;
    }

    @Override
    public boolean isTouchCancle() {
        // Returns false to the base class's touch-cancel setting, leaving OK as the button wired
        // to close it.
        return false;
    }
}
