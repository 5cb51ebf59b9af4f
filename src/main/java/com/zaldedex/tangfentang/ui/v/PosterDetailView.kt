package com.zaldedex.tangfentang.ui.v

import com.zaldedex.commonlib.base.mvp.BaseView
import com.zaldedex.tangfentang.ui.bean.my.QrcodeImgRep

interface PosterDetailView :BaseView{
    /**
     * Delivers the QR code image response. The parameter is null when the reply has no data.
     */
    fun getQrcodeImg(qrcodeImg: QrcodeImgRep?)

}
