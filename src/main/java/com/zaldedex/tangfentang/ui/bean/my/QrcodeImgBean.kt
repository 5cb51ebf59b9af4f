/*
 * Mutable holder for a single QR code image string, null until it is set.
 */
package com.zaldedex.tangfentang.ui.bean.my

class QrcodeImgBean {
    var qrcode_img: String? = null
}
