/*
 * Holds one refunded order line item and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the fourteen fields in declaration order. The Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order, so the two must change
 * together. refundStateStr turns the numeric order_status into a display label.
 */
package com.zaldedex.tangfentang.ui.bean.order

import android.os.Parcel
import android.os.Parcelable

data class RefundOrderInfoBean(var refund_order_id:String,
                               var order_goods_id:String,
                               var order_num:String,
                               var order_status:Int,
                               var create_time:String,
                               var goods_id:String,
                               var goods_num:Int,
                               var goods_price:String,
                               var amount:String,
                               var coupon_price:String,
                               var goods_name:String,
                               var goods_img:String,
                               var commission:String,
                               var goods_specs_name:String
) : Parcelable {
    val refundStateStr: String
        get() {
            // Status 1, 2 and 3 map to refund-in-progress, refund-succeeded and refund-failed
            // labels, and any other value, such as 0, yields an empty string.
            when (order_status) {
                1 -> return "退款中"
                2 -> return "退款成功"
                3 -> return "退款失败"
                else -> return ""
            }
        }
    /**
     * Reads by position: the two readInt calls sit in the fourth and seventh slots to match
     * order_status and goods_num, and each !! throws if a string slot comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    /**
     * Any field added to the class must be written here and read in the constructor at the same
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refund_order_id)
        parcel.writeString(order_goods_id)
        parcel.writeString(order_num)
        parcel.writeInt(order_status)
        parcel.writeString(create_time)
        parcel.writeString(goods_id)
        parcel.writeInt(goods_num)
        parcel.writeString(goods_price)
        parcel.writeString(amount)
        parcel.writeString(coupon_price)
        parcel.writeString(goods_name)
        parcel.writeString(goods_img)
        parcel.writeString(commission)
        parcel.writeString(goods_specs_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundOrderInfoBean> {
        override fun createFromParcel(parcel: Parcel): RefundOrderInfoBean {
            return RefundOrderInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<RefundOrderInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
