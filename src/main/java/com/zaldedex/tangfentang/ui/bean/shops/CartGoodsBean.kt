/*
 * Holds one shopping-cart line item (product, spec, prices, quantity, stock and a selection flag)
 * and flattens it into an Android Parcel so it can pass between components. writeToParcel and
 * CREATOR.createFromParcel must handle the twelve fields in the same order and with the same
 * types.
 */
package com.zaldedex.tangfentang.ui.bean.shops

import android.os.Parcel
import android.os.Parcelable

data class CartGoodsBean(var cart_id:String="",var good_id:String?="",
                         //商品名称
                         var good_name:String?="",
                         //商品规格名称
                         var goods_specs_name:String?="",
                         var goods_specs_id:String?="",
                         //原价
                         var price:String?="",
                         var now_price:String?="",
                         var status:Int=0,
                         //购买数量
                         var num:Int=0,
                         //图
                         var good_img:String?="",
                         //库存
                         var stock:Int=0,
                         var isChecked:Boolean = false) : Parcelable {

    /**
     * Write order is the parcel layout, so adding or reordering a field means changing
     * createFromParcel in step, or later values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cart_id)
        parcel.writeString(good_id)
        parcel.writeString(good_name)
        parcel.writeString(goods_specs_name)
        parcel.writeString(goods_specs_id)
        parcel.writeString(price)
        parcel.writeString(now_price)
        parcel.writeInt(status)
        parcel.writeInt(num)
        parcel.writeString(good_img)
        parcel.writeInt(stock)
        // isChecked is stored as 1 or 0 and turned back into a Boolean by readInt() != 0.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartGoodsBean> {
        override fun createFromParcel(parcel: Parcel): CartGoodsBean {
            // Arguments follow the constructor order, which matches the write order; the first
            // read uses !! because cart_id is a non-null String.
            return CartGoodsBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CartGoodsBean?> {
            return arrayOfNulls(size)
        }
    }
}
