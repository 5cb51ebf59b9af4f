/*
 * Holds one goods line of an order and moves it between Android components, either as a Parcelable
 * or through Java serialization. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.zaldedex.tangfentang.ui.bean.order

import android.os.Parcel
import android.os.Parcelable

data class ChildOrderInfoBean(
    var order_goods_id: String,
    var goods_id: String,
    var goods_num: Int,
    var goods_name: String,
    var goods_img: String,
    var goods_price: String,
    var allow_return: Int,
    var order_status: Int,
    var commission: String,
    var goods_specs_name: String,
    var refund_order_id: String,
    var price_amount: String
) : Parcelable, java.io.Serializable {
    /**
     * Reads must follow writeToParcel's order field by field, because a swap would put values into
     * the wrong fields or read an Int where a String was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order_goods_id)
        parcel.writeString(goods_id)
        parcel.writeInt(goods_num)
        parcel.writeString(goods_name)
        parcel.writeString(goods_img)
        parcel.writeString(goods_price)
        parcel.writeInt(allow_return)
        parcel.writeInt(order_status)
        parcel.writeString(commission)
        parcel.writeString(goods_specs_name)
        parcel.writeString(refund_order_id)
        parcel.writeString(price_amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only refund codes get a label: 4 or 6 gives refund in progress, 5 or 7 gives refund
     * succeeded, and 8 gives refund failed. Any other code, such as 1, gives an empty string.
     */
    fun getStateStr(): String {
        return when (order_status) {
            4, 6 -> {
                "退款中"
            }
            5,7 -> {
                "退款成功"
            }
            8 -> {
                "退款失败"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Parcelable rebuilds objects through a static CREATOR, so the companion object carries that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<ChildOrderInfoBean> {
        override fun createFromParcel(parcel: Parcel): ChildOrderInfoBean {
            return ChildOrderInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<ChildOrderInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
