package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep

interface PosterDetailView :BaseView{
    /**
     * Delivers the QR code image response. The parameter is declared non-null.
     */
    fun getQrcodeImg(qrcodeImg: QrcodeImgRep)

}
