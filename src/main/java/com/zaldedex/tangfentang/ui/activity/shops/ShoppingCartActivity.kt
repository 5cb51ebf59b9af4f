/*
 * Shows a paged shopping cart in which rows can be ticked, their quantities changed and deleted,
 * and the ticked rows either checked out or deleted. Pull-to-refresh and load-more ask the
 * presenter for a page, getCartData merges the rows, and every change to the ticks runs through
 * reSelectAll and compleTotalPrice to redraw the select-all icon and the total. selectGoodsMap
 * holds the ticked rows by cart_id and delGoodsMap holds rows whose delete is in flight. newType
 * switches the submit button between checkout (0) and delete (1).
 */
package com.zaldedex.tangfentang.ui.activity.shops

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.commonlib.utils.BigDecimalUtils
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.route.RouteUtil
import com.zaldedex.tangfentang.ui.adapter.shops.ShoppingCartAdapter
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsBean
import com.zaldedex.tangfentang.ui.bean.shops.CartGoodsRep
import com.zaldedex.tangfentang.ui.p.CartGoodsP
import com.zaldedex.tangfentang.ui.v.CartGoodsV
import kotlinx.android.synthetic.main.activity_shopping_cart_view.*

class ShoppingCartActivity : BaseMvpActivity<CartGoodsV, CartGoodsP>(), CartGoodsV {

    private lateinit var shoppingCartAdapter: ShoppingCartAdapter
    private var selectGoodsMap: MutableMap<String, CartGoodsBean> = hashMapOf()
    private var delGoodsMap: MutableMap<String, CartGoodsBean> = hashMapOf()
    // Number of the next page to request: a refresh resets it to 1, and getCartData raises it only
    // while more rows remain.
    private var page = 1
    private var isSelectAll = false
    private var newType = 0
    override fun createPresenter() = CartGoodsP()

    private var changeNumListener: ShoppingCartAdapter.OnChangeNumListener =
        object : ShoppingCartAdapter.OnChangeNumListener {
            // Position and amount are kept so that editCartNumSuccess can update that same row
            // once the server accepts the change.
            override fun changeNum(amount: Int, position: Int) {
                currentPos = position
                currentAmount = amount
                presenter.editCartNum(shoppingCartAdapter.data[position].cart_id, amount)
            }
        }
    var currentPos = -1
    var currentAmount = 0
    override fun getLayoutId(): Int = R.layout.activity_shopping_cart_view

    // The adapter is created here, and setListener uses it, so this must run before setListener.
    override fun initView() {
        tvTitle.text = "购物车"
        tvTitleRight.text = "编辑"
        tvTitleRight.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(this)
        shoppingCartAdapter = ShoppingCartAdapter(this, changeNumListener)
        recyclerView.setAdapter(shoppingCartAdapter)
    }

    override fun initData() {
        // Starts the first load through the refresh listener, which resets page to 1.
        refreshLayout.autoRefresh()

    }

    override fun setListener() {
        refreshLayout.setOnRefreshListener { page = 1;  presenter.getCartList(page) }

        shoppingCartAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                presenter.getCartList(page)

            }
        }, recyclerView)

        shoppingCartAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as CartGoodsBean
            when (view.id) {
                R.id.iv_cart_select -> {
                    // Only rows with status 1 can be ticked; taps on other rows are ignored.
                    if (item.status != 1) return@setOnItemChildClickListener

                    if (item.isChecked) {
                        item.isChecked = false
                        selectGoodsMap.remove(item.cart_id)
                    } else {
                        item.isChecked = true
                        selectGoodsMap.put(item.cart_id, item)
                    }
                    adapter.notifyItemChanged(position)

                    reSelectAll()
                }
                R.id.tv_goods_del -> {
                    // The tapped row is added to any rows still pending, and the whole map is
                    // sent.
                    delGoodsMap.put(item.cart_id, item)
                    presenter.delShopCart(delGoodsMap)
                }
            }

        }
    }

    override fun getCartData(rep: CartGoodsRep?) {
        refreshLayout.finishRefresh()
        if (rep?.list != null && !rep.list.isEmpty()) {
            removeErrorView(recyclerView)
            // Page 1 replaces the list and later pages append to it. With count 25 and 10 rows
            // shown, page goes to 2 and load-more stays open; once 25 rows are shown, load-more
            // ends.
            if (page == 1) {
                shoppingCartAdapter.setNewData(rep.list)
            } else {
                shoppingCartAdapter.addData(rep.list)
            }
            if (shoppingCartAdapter.data.size < rep.count) {
                page++
                shoppingCartAdapter.loadMoreComplete()
            } else {
                shoppingCartAdapter.loadMoreEnd()
            }
        } else {
            // An empty or missing list leaves page unchanged; on page 1 it also clears the rows
            // and shows the empty view.
            shoppingCartAdapter.loadMoreEnd()
            if (page == 1) {
                shoppingCartAdapter.data.clear()
                shoppingCartAdapter.notifyDataSetChanged()
                showEmptyView(recyclerView, true)
            }
        }
        // The selection is rebuilt from the rows still ticked: a reload brings unticked rows, a
        // load-more keeps the ticks of the rows already shown.
        selectGoodsMap.clear()
        for (item in shoppingCartAdapter.data) if (item.isChecked) selectGoodsMap[item.cart_id] = item
        reSelectAll()
    }

    override fun editCartNumSuccess(rep: BaseBean<Any>) {
        // Uses the position and amount stored by the latest changeNum call.
        val item = shoppingCartAdapter.data[currentPos]
        item.num = currentAmount
        shoppingCartAdapter.notifyItemChanged(currentPos)
        compleTotalPrice()
    }

    override fun delCartGoodsSuccess(rep: BaseBean<Any>) {
        // Each deleted row leaves both the list and the selection, so the total no longer counts
        // it.
        for ((key, value) in delGoodsMap) {
            selectGoodsMap.remove(key)
            shoppingCartAdapter.data.remove(value)
        }
        delGoodsMap.clear()
        shoppingCartAdapter.notifyDataSetChanged()
        if (shoppingCartAdapter.data.isEmpty()) {
            showEmptyView(recyclerView, true)
        }
        reSelectAll()

        // After a delete made in edit mode, the screen returns to checkout mode.
        if (newType == 1) {
            switchEditOrDel()
        }
    }

    override fun onError(tag: Int, errCode: Int, errMsg: String?) {
        super.onError(tag, errCode, errMsg)
        // A failed delete forgets its rows, so the next delete sends only its own.
        if (tag == 2) delGoodsMap.clear()
        // A list failure ends both the refresh and the load-more. On page 1 it shows the network
        // error view, which retries through onNetErrorRefresh.
        if (tag == CartGoodsP.LIST_CODE) {
            refreshLayout.finishRefresh()
            shoppingCartAdapter.loadMoreFail()
            if (page == 1) {
                showNetErrorView(recyclerView)
            }
        }
    }

    override fun onNetErrorRefresh() {
        refreshLayout.autoRefresh()
    }

    private fun compleTotalPrice() {
        // Adds up price times num for each ticked row with BigDecimalUtils string arithmetic,
        // passing 2 for both the product and the sum.
        var totalPrice = "0"
        for ((_, value) in selectGoodsMap) {
            totalPrice = BigDecimalUtils.add(
                totalPrice,
                BigDecimalUtils.mul(value.price, value.num.toString(), 2),
                2
            )
        }
        // An empty selection leaves "0", and any sum that is not above zero is shown as "0.00".
        if (!(totalPrice.toFloat() > 0)) totalPrice = "0.00"
        tv_total_price.text = "合计：$totalPrice"
    }

    private fun reSelectAll() {
        // An empty list leaves the flag false. Rows [ticked, ticked] set it true, while [ticked,
        // unticked] stop at the second row with it false.
        isSelectAll = false
        for (item in shoppingCartAdapter.data) {
            if (!item.isChecked) {
                isSelectAll = false
                break
            }
            isSelectAll = true
        }
        iv_select_all.setImageResource(if (isSelectAll) R.drawable.ic_shopping_cart_check_press else R.drawable.ic_shopping_cart_check_normal)
        compleTotalPrice()
    }

    @OnClick(
        R.id.iv_title_back,
        R.id.ll_select_all,
        R.id.tv_submit,
        R.id.tv_title_right
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_title_back -> finish()
            R.id.ll_select_all -> selectAll()
            R.id.tv_submit -> {
                if (newType == 1) {
                    // In delete mode, the ticked rows join any pending ones and are all sent for
                    // deletion.
                    delGoodsMap.putAll(selectGoodsMap)
                    presenter.delShopCart(delGoodsMap)
                } else {
                    toPlaceOrder()
                }
            }
            R.id.tv_title_right -> switchEditOrDel()
        }
    }

    // Flips the select-all flag and rebuilds the selection from scratch. Rows with status [1, 0,
    // 1] being turned on tick rows 0 and 2 and put two entries in the map. Rows with other status
    // keep their tick, and turning it off leaves the map empty.
    private fun selectAll() {
        selectGoodsMap.clear()
        isSelectAll = !isSelectAll
        var i = 0
        val size = shoppingCartAdapter.data.size
        while (size > i) {
            if (shoppingCartAdapter.data[i].status == 1) {
                shoppingCartAdapter.data[i].isChecked = isSelectAll
                if (isSelectAll) {
                    selectGoodsMap[shoppingCartAdapter.data[i].cart_id] =
                        shoppingCartAdapter.data[i]
                }
            }
            i++
        }
        shoppingCartAdapter.notifyDataSetChanged()
        iv_select_all.setImageResource(if (isSelectAll) R.drawable.ic_shopping_cart_check_press else R.drawable.ic_shopping_cart_check_normal)
        compleTotalPrice()
    }

    private fun switchEditOrDel() {
        // INVISIBLE hides the total in delete mode but keeps its space in the layout.
        newType = if (newType == 1) 0 else 1
        tv_submit.text = if (newType == 1) "删除" else "结算"
        tvTitleRight.text = if (newType == 1) "完成" else "编辑"
        tv_total_price.visibility = if (newType == 1) View.INVISIBLE else View.VISIBLE
    }

    private fun toPlaceOrder() {
        // Checkout does nothing with no ticked rows; otherwise the rows are passed in the map's
        // iteration order.
        if (selectGoodsMap.isEmpty()) return
        val cartGoodsList: MutableList<CartGoodsBean> = arrayListOf()
        for (item in selectGoodsMap) {
            cartGoodsList.add(item.value)
        }
        RouteUtil.toPlaceOrderActivity(
            this,
            cartGoodsList,
            1,
            "", 1
        ) // 购物车购买
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1 triggers a reload from page 1.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1 -> {  // 购物车购买
                refreshLayout.autoRefresh()
            }
        }
    }

}
