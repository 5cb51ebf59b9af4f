/*
 * Quantity picker made of a decrease button, a number field and an increase button, taken from an
 * inflated layout and sized from styled attributes. Clicks move amount by one, staying between 1
 * and goods_storage, and write it back to the field. Typed text is parsed in afterTextChanged,
 * which caps it at goods_storage but does not stop values below 1. Every setText, from a click or
 * from setAmount, also runs afterTextChanged. So when hand editing is on, a click that changes the
 * value reaches the listener twice.
 */
package com.zaldedex.tangfentang.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaldedex.tangfentang.R;

/**
 * 购物数量控件
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private static final String TAG = "AmountView";

    private Button btnDecrease;
    private EditText etAmount;
    private Button btnIncrease;
    /**
     * Current quantity; the buttons keep it between 1 and goods_storage.
     */
    private int amount = 1;
    /**
     * Upper bound. With the default of 1, increase does nothing until setGoods_storage is called.
     */
    private int goods_storage = 1;
    /**
     * Only when this is true do typed changes reach the listener.
     */
    private boolean isHandEdit;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);

        //绑定控件
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);

        //加减
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        //输入
        etAmount.addTextChangedListener(this);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // The button width defaults to WRAP_CONTENT, and the text width to 80 px. A text size of 0
        // keeps the size from the layout.
        int btnWidth = array.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        int tvWidth = array.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int tvTextSize = array.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = array.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        array.recycle();


        // Both buttons share this one params object.
        LinearLayout.LayoutParams btnParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        etAmount.setLayoutParams(new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT));
        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The current amount is not clamped here; the new limit applies from the next click or edit.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /**
     * A field that cannot take focus cannot be typed into.
     */
    public void setCanHandEdit(boolean canHandEdit) {
        isHandEdit = canHandEdit;
        etAmount.setFocusable(canHandEdit);
    }

    /**
     * setText runs afterTextChanged, which parses the value again and caps it. For example, with
     * storage 5, setAmount(8) leaves both the field and amount at 5.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        etAmount.setText(amount + "");
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                // At 1 the decrease does nothing, and the listener below is still called with the
                // unchanged value.
                if (amount > 1) {
                    amount--;
                    etAmount.setText(amount + "");
                }
                break;
            case R.id.btnIncrease:
                if (amount < goods_storage) {
                    amount++;
                    etAmount.setText(amount + "");
                }
                break;
        }

        etAmount.clearFocus();

        // Called on every click, even when a bound kept the amount from changing.
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text occurs while the user clears the field; amount keeps its previous value.
        if (editable.toString().isEmpty()) {
            return;
        }
        amount = Integer.valueOf(editable.toString());

        // With storage 10 and 12 typed, this writes "10", which runs this method again: it parses
        // 10 and notifies. The return skips notifying with 12.
        if (amount > goods_storage) {
            etAmount.setText("" + goods_storage);
            return;
        }

        if (mListener != null && isHandEdit) {
            mListener.onAmountChange(this, amount);
        }
    }

}
