/*
 * Bottom sheet for picking a goods spec and a quantity, then adding to the cart or confirming a
 * purchase. show() runs setData. setData sets up the buttons for showType, re-selects the spec at
 * oldPosition and fills the spec grid. It then fills the image, name and price through
 * setGoodsInfo. Spec clicks from the adapter update oldPosition and specsBean and refresh the
 * header, and the amount view keeps buyNum current. Both buttons hand specsBean and buyNum to
 * OnBuyClickListener, so the chosen spec and count always travel together.
 */
package com.zaldedex.tangfentang.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldedex.commonlib.dialog.BaseBottomDialog;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.adapter.goods.GoodsSpecAdapter;
import com.zaldedex.tangfentang.ui.bean.home.GoodsDetailBean;
import com.zaldedex.tangfentang.views.AmountView;

public class GoodsSpecDialog extends BaseBottomDialog {
    private GoodsDetailBean goodsDetailRep;
    /**
     * Quantity handed to the listener. It starts at 1 and is replaced by each amount the amount
     * view reports, and nothing here resets it between shows.
     */
    private int buyNum = 1;
    private OnBuyClickListener onBuyClickListener;
    /**
     * Read by setData and the OK button. 2 turns OK into an add-to-cart action. 3 also shows the
     * separate add-to-cart button. Any other value leaves only OK, which calls onCompet.
     */
    private int showType;
    /**
     * Currently selected spec. It stays null until setData or a spec click sets it, and both
     * buttons ignore clicks while it is null.
     */
    private GoodsDetailBean.GoodsDetailSpecsBean specsBean;

    public GoodsSpecDialog(Context context, GoodsDetailBean goodsDetailRep, OnBuyClickListener onBuyClickListener) {
        super(context);
        this.goodsDetailRep = goodsDetailRep;
        this.onBuyClickListener = onBuyClickListener;
    }

    /**
     * Only stores the value, which takes effect at the next setData, so call it before show().
     */
    public void showType(int showType) {
        this.showType = showType;
    }

    private ImageView ivClose;
    private ImageView ivGoodsImg;
    private TextView tvGoodsPrice;
    private TextView tvGoodsName;
    private RecyclerView recyclerView;
    private AmountView amountView;
    private Button btnOk;
    private Button btnAddCart;
    private GoodsSpecAdapter goodsSpecAdapter;

    @Override
    protected void initView(View view) {
        ivClose = findViewById(R.id.iv_close);
        ivGoodsImg = findViewById(R.id.iv_goods_img);
        tvGoodsPrice = findViewById(R.id.tv_price);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        recyclerView = findViewById(com.zaldedex.commonlib.R.id.recyclerView);
        amountView = findViewById(R.id.amountView);
        btnOk = findViewById(R.id.btn_ok);
        btnAddCart = findViewById(R.id.btn_add_cart);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        goodsSpecAdapter = new GoodsSpecAdapter(getContext());
        goodsSpecAdapter.setOnSpecsClickListener(listener);
        recyclerView.setAdapter(goodsSpecAdapter);
        // Passes 50 as the amount view's storage and allows typed input; the listener below copies
        // each reported amount into buyNum.
        amountView.setGoods_storage(50);
        amountView.setCanHandEdit(true);
        amountView.setOnAmountChangeListener((view1, amount) -> buyNum = amount);

        ivClose.setOnClickListener(v -> dismiss());
        // Without a spec (a goods with none) there is nothing to add or buy, so both buttons wait.
        btnAddCart.setOnClickListener(v -> {
            if (specsBean == null) return;
            onBuyClickListener.onAddCart(specsBean, buyNum);
        });
        // Example: with showType 3 both buttons show, so add-cart calls onAddCart and OK calls
        // onCompet; with showType 2 OK also reaches onAddCart.
        btnOk.setOnClickListener(v -> {
            if (specsBean == null) return;
            if (showType==2) {//加入购物车
                onBuyClickListener.onAddCart(specsBean, buyNum);
            }else {
                onBuyClickListener.onCompet(specsBean, buyNum);
            }

        });

    }

    @Override
    public void show() {
        super.show();
        setData();
    }

    /**
     * Dereferences the views bound in initView, so it must run after initView; show() calls it
     * after super.show().
     */
    public void setData() {
        btnAddCart.setVisibility(showType == 3 ? View.VISIBLE : View.GONE);
        btnOk.setVisibility(View.VISIBLE);
        if (showType==2) {
            btnOk.setText(context.getResources().getString(R.string.add_shopping_cart));
        }else {
            btnOk.setText(context.getResources().getString(R.string.ok));
        }
        //选中当前规格
        // A goods without specs keeps specsBean null, so setGoodsInfo shows the goods itself.
        if (goodsDetailRep.getSpecs() != null && goodsDetailRep.getSpecs().size() > 0) {
            // oldPosition survives a dismiss, so reopening selects the last clicked spec. The flag
            // is set on the bean so the adapter can draw it as checked.
            specsBean = goodsDetailRep.getSpecs().get(oldPosition);
            goodsDetailRep.getSpecs().get(oldPosition).isChecked = true;
        }
        goodsSpecAdapter.setNewData(goodsDetailRep.getSpecs());
        setGoodsInfo();
    }

    /**
     * Prefers the selected spec's norms and price and falls back to the goods' own name and price;
     * the image always comes from the goods.
     */
    private void setGoodsInfo() {
        ImageLoaderUtil.getInstance().load(getContext(), ivGoodsImg, goodsDetailRep.getGoods_img());
        if (specsBean!=null) {
            tvGoodsName.setText(specsBean.norms);
            tvGoodsPrice.setText(String.format(getContext().getResources().getString(R.string.price), specsBean.price));
        }else{
            tvGoodsName.setText(goodsDetailRep.getGoods_name());
            tvGoodsPrice.setText(String.format(getContext().getResources().getString(R.string.price), goodsDetailRep.getPrice()));
        }

    }

    /**
     * Index of the last chosen spec, shared by the click listener and setData; 0 selects the first
     * spec on the first show.
     */
    private int oldPosition = 0;
    GoodsSpecAdapter.OnSpecsClickListener listener = new GoodsSpecAdapter.OnSpecsClickListener() {
        @Override
        public void onClick(int position) {
            oldPosition = position;
            // Looks the spec up in the same list given to the adapter, so position indexes
            // goodsDetailRep.getSpecs() directly.
            specsBean =goodsDetailRep.getSpecs().get(position);
            setGoodsInfo();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_spec_view;
    }

    @Override
    public boolean isTouchCancle() {
        return true;
    }

    public interface OnBuyClickListener {
        void onAddCart(GoodsDetailBean.GoodsDetailSpecsBean specsBean, int buyNum);

        void onCompet(GoodsDetailBean.GoodsDetailSpecsBean specsBean, int buyNum);
    }
}
