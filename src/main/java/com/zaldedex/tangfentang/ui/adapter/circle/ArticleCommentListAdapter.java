package com.zaldedex.tangfentang.ui.adapter.circle;

import android.content.Context;

import com.zaldedex.tangfentang.ui.adapter.video.CommentListAdapter;

/**
 * Comments under an article's detail: the same rows as the video comments.
 */
public class ArticleCommentListAdapter extends CommentListAdapter {
    public ArticleCommentListAdapter(Context context) {
        super(context);
    }
}
