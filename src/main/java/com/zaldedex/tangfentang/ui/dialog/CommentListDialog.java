/*
 * Shows a bottom sheet listing an article's comments, paged in from CommentListPresenter, with a
 * comment box and a praise toggle on each row. onViewCreated attaches the presenter and then fills
 * the view. The presenter calls back through CommentListView: commentListSuccess appends or
 * replaces rows and advances currentPage, commentSuccess resets to page 1 and reloads, and onError
 * updates the view by request type. Tapping the comment box opens a lazily created InputDialog.
 * That dialog mirrors its text into etComment, and on publish the text in etComment is what gets
 * posted. Loaded rows are also kept in commentList, so a new view on the same instance shows them
 * without a request.
 */
package com.zaldedex.tangfentang.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.BaseBean;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.route.RouteUtil;
import com.zaldedex.tangfentang.ui.adapter.video.CommentListAdapter;
import com.zaldedex.tangfentang.ui.bean.video.CommentInfoBean;
import com.zaldedex.tangfentang.ui.bean.video.CommentLIstRep;
import com.zaldedex.tangfentang.ui.p.CommentListPresenter;
import com.zaldedex.tangfentang.ui.v.CommentListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表对话框
 */
public class CommentListDialog extends BottomSheetDialogFragment implements CommentListView {

    private View view;
    private TextView tvLoaction, tvCommentNum, tvNodata;
    private ImageView ivClose;
    private RecyclerView recyclerView;
    private CommentListAdapter commentListAdapter;
    private ImageView ivMyHeader;
    private EditText etComment;
    private CommentListPresenter presenter;
    private String articleId;
    /**
     * The next page to request. It starts at 1, rises only after a non-empty page arrives, and is
     * reset to 1 after a successful post.
     */
    private int currentPage = 1;
    /**
     * The latest list response, or null before the first reply. Its head_image is the avatar
     * passed to the input dialog.
     */
    private CommentLIstRep commentLIstRep;
    private InputDialog  inputDialog;

    //获取评论列表缓存
    private List<CommentInfoBean> commentList = new ArrayList<>();
    /**
     * Receives a callback after a comment is posted successfully. It may be null.
     */
    private OnCommentSuccessListener listener;

    public CommentListDialog(String articleId,OnCommentSuccessListener listener) {
        this.articleId = articleId;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CommentListDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart, when the sheet's parent container exists and the view is
        // attached.
        fixHeight();
    }

    private void fixHeight() {
        if (view == null) {
            return;
        }
        View parentView = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
        // measure(0, 0) uses unspecified specs, so the measured height is the content's natural
        // height. Using it as the peek height opens the sheet at full content height, not at the
        // default peek.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parentView.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parentView.setLayoutParams(params);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // ADJUST_NOTHING keeps the keyboard from resizing or moving the sheet. Text entry happens
        // in the separate input dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_comment_list_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CommentListPresenter();
        // The view is attached before initData, because the presenter may deliver the first page
        // through this view.
        presenter.attchView(this);
        initView(view);
        initData();
        setListener();
    }

    private void initView(View view) {
        tvLoaction = view.findViewById(R.id.tv_location);
        tvCommentNum = view.findViewById(R.id.tv_comment_num);
        ivClose = view.findViewById(R.id.iv_close);
        tvNodata = view.findViewById(R.id.tv_no_data);
        recyclerView = view.findViewById(com.zaldedex.commonlib.R.id.recyclerView);
        ivMyHeader = view.findViewById(R.id.iv_my_user_header);
        etComment = view.findViewById(R.id.tv_comment_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentListAdapter = new CommentListAdapter(getContext());
        recyclerView.setAdapter(commentListAdapter);

    }

    private void initData() {

        // With cached rows, the adapter is refilled without a request, and currentPage keeps its
        // advanced value, so load-more continues after the cache.
        if(commentList!=null&&commentList.size()>0) {
            commentListAdapter.setNewData(commentList);
        }else{
            presenter.commentList(currentPage, articleId);
        }

    }

    private void setListener() {
        // Load-more requests currentPage, which commentListSuccess has already advanced past the
        // last page received.
        commentListAdapter.setOnLoadMoreListener(() -> presenter.commentList(currentPage, articleId), recyclerView);
        etComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login, and no input dialog is created.
                if(!SPCacheUtils.isLogin()){
                    RouteUtil.toLoginActivity(getActivity(), 1);
                    return;
                }

                //首次点击时创建输入框
                if(inputDialog ==null) {
                    // Created once and reused. The window is set to show the keyboard whenever the
                    // dialog appears.
                    inputDialog = new InputDialog(getActivity(), inputListener);

                    Window window = inputDialog.getWindow();
                    window.getAttributes();
                    window.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE );
                }
                // Before the first list response arrives, the avatar URL is an empty string.
                String url = "";
                if (commentLIstRep != null) {
                    url = commentLIstRep.getHead_image();
                }
                // Prefills the input with etComment's current text, so an unsent draft survives
                // closing and reopening the input dialog.
                inputDialog.setData(url,etComment.getText().toString());
                inputDialog.show();

            }


        });

        commentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentInfoBean item = (CommentInfoBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.ll_parise:

                        if(!SPCacheUtils.isLogin()){
                            RouteUtil.toLoginActivity(getActivity(), 1);
                            return;
                        }

                        // The count is updated locally before the server answers. For example, a
                        // row with praise "12" and flag "1" becomes "11" with flag "0", and
                        // cancelPariseComment is sent. The pariseOrCancelPariseComment callback
                        // doesn't change the row afterwards.
                        int numInt = Integer.parseInt(item.getPraise_num());

                        if ("1".equals(item.getIs_comment_praise())) {//之前 是点赞
                            numInt--; //取消赞
                            ((CommentInfoBean) adapter.getData().get(position)).setIs_comment_praise("0");
                            //取消评论点赞
                            presenter.cancelPariseComment(articleId, item.getComment_id());
                        } else {//之前是 取消赞
                            numInt++; //点赞
                            ((CommentInfoBean) adapter.getData().get(position)).setIs_comment_praise("1");

                            //评论点赞
                            presenter.pariseComment(articleId, item.getComment_id());
                        }

                        ((CommentInfoBean) adapter.getData().get(position)).setPraise_num(""+numInt);

                        // The whole list is refreshed to redraw the changed row.
                        commentListAdapter.notifyDataSetChanged();

                        break;
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });




    }
    /**
     * Keeps etComment as the single copy of the draft. The input dialog pushes every edit here,
     * and publish posts etComment's text rather than the argument.
     */
    InputDialog.OnInputListener inputListener = new  InputDialog.OnInputListener() {
        @Override
        public void onTextChange(String content) {
            //同步输入内容到评论框
            etComment.setText(content);
        }

        @Override
        public void publish(String content) {
            // More than 500 characters stops the post with a toast. Exactly 500 is allowed.
            if(content.length()>500){
                ToastUtils.showShort("最多输入500个字哦~");
                return;
            }
            //发表信息调用接口
            presenter.addArticleComment(articleId, etComment.getText().toString());
        }
    };

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void commentListSuccess(CommentLIstRep commentLIstRep) {
        this.commentLIstRep = commentLIstRep;
        // A null response, a null list or an empty list all end load-more. The no-data label
        // appears only for the first page, so an empty later page keeps the rows already shown.
        if (commentLIstRep == null || commentLIstRep.getComment_list() == null
                || commentLIstRep.getComment_list().size() == 0) {
            commentListAdapter.loadMoreEnd();
            if (currentPage == 1) {
                tvNodata.setVisibility(View.VISIBLE);
            }
        } else {
            // The header avatar and location label are filled only from the first page.
            if (currentPage == 1) {
                ImageLoaderUtil.getInstance().loadCircle(getContext(), ivMyHeader,commentLIstRep.getHead_image());
                tvLoaction.setText( commentLIstRep.getMap_name());
            }
            tvNodata.setVisibility(View.GONE);

            // Page 1 replaces both the adapter data and the cache, and later pages append to both.
            // For example, a first page of 10 rows sets currentPage to 2, and an empty page 2 then
            // ends load-more with currentPage left at 2.
            if (currentPage == 1) {
                commentListAdapter.setNewData(commentLIstRep.getComment_list());
                commentList.clear();
                commentList.addAll(commentLIstRep.getComment_list());

            } else {
                commentListAdapter.addData(commentLIstRep.getComment_list());
                commentList.addAll(commentLIstRep.getComment_list());
            }
            commentListAdapter.loadMoreComplete();
            currentPage++;
        }
    }

    @Override
    public void commentSuccess(BaseBean baseBean) {
        // The input dialog is dismissed before the null check, so it closes even when the response
        // is null.
        if(inputDialog !=null){
            inputDialog.dismiss();
        }
        if (baseBean == null) {
            return;
        }

        ToastUtils.showShort(baseBean.getMsg());
        etComment.setText("");
        // Reloads from page 1 so the new comment appears. The page-1 branch of commentListSuccess
        // then rebuilds the cache.
        currentPage = 1;
        //更新列表
        presenter.commentList(currentPage, articleId);
        if(listener!=null){
            listener.onCommentSuccess();
        }
    }

    @Override
    public void pariseOrCancelPariseComment(BaseBean baseBean) {
    }

    @Override
    public void onError(int type, int code, String error) {

        // A failed list load shows the no-data label. A failed post only closes the input dialog.
        // The toast is shown in every case.
        if(type == CommentListPresenter.HOME_DATA_CODE){
            tvNodata.setVisibility(View.VISIBLE);
        }else if(type == CommentListPresenter.COMMENT_CODE){
            if(inputDialog !=null){

                if(inputDialog.isShowing())
                    inputDialog.dismiss();
            }
        }
        ToastUtils.showShort(error);
    }
    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // view.
        if(presenter!=null) {
            presenter.detachView();
        }

        super.onDestroy();
    }

    public interface OnCommentSuccessListener {
        void onCommentSuccess();
    }
}
