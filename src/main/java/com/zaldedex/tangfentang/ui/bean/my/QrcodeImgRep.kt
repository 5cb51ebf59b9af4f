/*
 * Wraps a QR code image response: an integer result code and its nullable info payload.
 */
package com.zaldedex.tangfentang.ui.bean.my

class QrcodeImgRep {
    var result = 0

    var info: QrcodeImgBean? = null

}
