/*
 * It adds nothing of its own, so an implementer receives exactly the three comment callbacks of
 * CommentListView.
 */
package com.zaldedex.tangfentang.ui.v;

public interface ShowDetailView extends CommentListView {
}
