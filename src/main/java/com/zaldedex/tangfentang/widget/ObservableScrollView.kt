package com.zaldedex.tangfentang.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class ObservableScrollView : NestedScrollView {
    constructor(context: Context) : super(context){

    }
    constructor(context: Context,attrs: AttributeSet) : super(context,attrs){
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
    }


    /**
     * The listener that is called when the scroll position changes.
     */
    internal var scrollListener: OnScrollStatusListener? = null


    //滚动停止判断

    private var isMove = false//是否滚动

    /**
     * The no-argument Handler uses the looper of the thread that creates the view. Message 1 is
     * the only one it acts on, and it means scrolling stopped.
     */
    private val mHander = object: Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                //告诉外面滚动停止
                scrollListener?.onScrollStop()


            }
        }
    }


    /**
     * Listener for when the scroll position changes.
     */
    interface OnScrollStatusListener {
        fun onScrolling()
        fun onScrollStop()
    }

    fun setOnScrollStatusListener(onScrollStatusListener: OnScrollStatusListener) {
        this.scrollListener = onScrollStatusListener

    }

    /**
     * This is called in response to an internal scroll in this view (i.e., the
     * view scrolled its own contents). This is typically as a result of
     * [.scrollBy] or [.smoothScrollBy]
     * being called.
     *
     * @param x Current horizontal scroll origin.
     * @param y Current vertical scroll origin.
     */
    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        scrollListener?.onScrolling()

        // While a finger is down (isMove), scroll changes schedule no stop. ACTION_UP or
        // ACTION_CANCEL does that instead.
        if (!isMove) {
            //发送一个延时
            mHander.removeCallbacksAndMessages(null)
            // Each scroll change clears the pending message and reschedules it, so the stop fires
            // 200 ms after the last change.
            mHander.sendEmptyMessageDelayed(1,200)//每次滚动mhander都清空ui 停止滚动的消息延时设置
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //可用如下方法获取ev的点击事件
        when (ev?.getAction()) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Finger lifted or gesture cancelled: the stop is scheduled 200 ms out, and fling
                // scroll changes keep pushing it back.
                isMove = false
                //发送一个消息到handler中。
                mHander.removeCallbacksAndMessages(null)
                mHander. sendEmptyMessageDelayed(1,200)
            }
            MotionEvent.ACTION_MOVE -> {
                // onScrolling fires on both touch moves and scroll changes, so listeners get
                // repeated calls.
                scrollListener?.onScrolling()
                isMove = true
            }
        }
        Log.i("test","ismove="+isMove)


        // 调用基类的此方法，否则会出现滑动时，子View无法响应滑动时间的情况。
        return super.dispatchTouchEvent(ev)
    }
}
