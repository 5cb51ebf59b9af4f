/*
 * Screen for reporting an article: it lists five fixed report categories, lets the user pick one
 * and write a reason, then sends both with the article id through the presenter. initData builds
 * the list and the adapter. setListener needs that lateinit adapter to exist already, or the
 * access throws. The selection lives in the adapter's currentPos. A successful report shows the
 * server message and closes the screen.
 */
package com.zaldedex.tangfentang.ui.activity.circle

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldedex.commonlib.base.BaseMvpActivity
import com.zaldedex.commonlib.http.BaseBean
import com.zaldedex.tangfentang.R
import com.zaldedex.tangfentang.ui.adapter.circle.ArticleReportAdapter
import com.zaldedex.tangfentang.ui.bean.circle.ArticleReportBean
import com.zaldedex.tangfentang.ui.p.ArticleReportP
import com.zaldedex.tangfentang.ui.v.ArticleReportV

class ArticleReportActivity:BaseMvpActivity<ArticleReportV,ArticleReportP>(),ArticleReportV {

    lateinit var reportAdapter: ArticleReportAdapter
    /**
     * Index i of this array becomes report id i+1 in initData, so reordering it changes which id
     * is sent for each label.
     */
    var reportArrays = arrayOf("低俗色情","内容不实","涉嫌违法犯罪","侵权(抄袭 侵犯名誉权)","其他问题")
    var reportList:MutableList<ArticleReportBean> = mutableListOf()

    var articleId:String=""


    override fun createPresenter(): ArticleReportP {
        return ArticleReportP()
    }

    override fun initView() {
        tvTitle.text="确认举报"

        var rlv=findViewById<RecyclerView>(R.id.recyclerView)
        var recyclerLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        rlv.layoutManager=recyclerLayoutManager
    }

    override fun initData() {
        // The launching intent must carry an "articleId" extra, which is sent unchanged with the
        // report.
        articleId=intent.getStringExtra("articleId")


        // The loop covers indices 0..4 to match the five labels; for example, index 2 yields id
        // "3".
        for(i in 0..4){
            val reportBean=ArticleReportBean((i+1).toString(),reportArrays[i])
            reportList.add(reportBean)
        }

        reportAdapter=ArticleReportAdapter(this)
        reportAdapter.setNewData(reportList)

        var rlv=findViewById<RecyclerView>(R.id.recyclerView)
        rlv.adapter=reportAdapter


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_article_report_view
    }

    override fun articleReportSuccess(rep: BaseBean<Any>?) {
        ToastUtils.showShort(rep?.msg)
        finish()
    }

    override fun setListener() {
        reportAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View,
                position: Int
            ) {
                // A tap records the chosen row in the adapter, and onClick later reads it back
                // through currentPos.
                reportAdapter.setCurrent(position)
            }

        })
    }

    @OnClick(R.id.iv_title_back,R.id.tvRight)
    fun onClick(view: View){
        when(view.id){
            R.id.iv_title_back->{
                finish()
            }
            R.id.tvRight->{
                // A negative currentPos means no category has been chosen yet.
                if(reportAdapter.currentPos<0){
                    ToastUtils.showShort("请选择举报类型")
                    return
                }
                val editText=findViewById<EditText>(R.id.editText)
                // Only zero-length text is rejected, so a reason made only of spaces passes.
                if(TextUtils.isEmpty(editText.text.toString())){
                    ToastUtils.showShort("请描述举报理由")
                    return
                }
                // The reportId is read from the adapter's data at the selected position, so it
                // always matches the row the user tapped.
                presenter.articleReport(articleId,reportAdapter.data[reportAdapter.currentPos].reportId,findViewById<EditText>(R.id.editText).text.toString())
            }
        }
    }
}
