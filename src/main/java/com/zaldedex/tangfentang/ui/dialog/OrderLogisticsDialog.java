/*
 * Centered dialog showing a parcel's carrier and tracking number. Each label is a string resource
 * prefix followed by either the value or a placeholder when the value is null or empty. The main
 * button copies the tracking number to the clipboard when there is one and shows a toast either
 * way, then dismisses. The close icon only dismisses.
 */
package com.zaldedex.tangfentang.ui.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.zaldedex.commonlib.dialog.BaseCenterDialog;
import com.zaldedex.tangfentang.R;

public class OrderLogisticsDialog extends BaseCenterDialog {

    private TextView tvExpressCompany;
    private TextView tvExpressNum;
    private Button btIknow;
    private ImageView closeThis;

    private String expressCompany;
    private String expressNum;

    public OrderLogisticsDialog(Context context, String expressCompany, String expressNum) {
        super(context);
        this.expressCompany = expressCompany;
        this.expressNum = expressNum;
    }

    @Override
    protected void initView(View view) {
        tvExpressCompany = findViewById(R.id.tvExpressCompany);
        tvExpressNum = findViewById(R.id.tvExpressNum);
        btIknow = findViewById(R.id.btIknow);
        closeThis = findViewById(R.id.closeThis);
        // Example: a null company gives the prefix plus the placeholder text, so the word null is
        // never shown.
        tvExpressCompany.setText(getContext().getString(R.string.express_company) + (TextUtils.isEmpty(expressCompany) ? "暂无" : expressCompany));
        tvExpressNum.setText(getContext().getString(R.string.express_num) + (TextUtils.isEmpty(expressNum) ? "暂无" : expressNum));
        btIknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(expressNum)) {
                    // Uses the framework ClipboardManager's plain-text setter, which replaces the
                    // current clip.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(expressNum);
                    ToastUtils.show(getContext(), context.getString(R.string.copy_success));
                } else {
                    Toast.makeText(context, "暂无物流", Toast.LENGTH_SHORT).show();
                }
                // Runs after both branches, so the button always closes the dialog.
                dismiss();
            }
        });
        closeThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Same 50dp side padding as the other centered dialogs, keeping the card off the screen
        // edges.
        setPadding((int) getContext().getResources().getDimension(R.dimen.dp_50), 0, (int) getContext().getResources().getDimension(R.dimen.dp_50), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_logistics_view;
    }

    @Override
    public boolean isTouchCancle() {
        // Returns false to the base dialog's touch-cancel setting; closing is left to the two
        // buttons here.
        return false;
    }

}
