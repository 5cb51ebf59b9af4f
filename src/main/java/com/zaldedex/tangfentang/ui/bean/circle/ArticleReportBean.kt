/*
 * Holds an article report's id and its reason text.
 */
package com.zaldedex.tangfentang.ui.bean.circle

class ArticleReportBean(id:String,content:String){
    var reportId:String = id
    var reportType:String = content //举报原因
}
