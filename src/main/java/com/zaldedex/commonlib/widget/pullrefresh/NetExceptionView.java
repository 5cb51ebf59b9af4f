package com.zaldedex.commonlib.widget.pullrefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zaldedex.commonlib.R;

/**
 * The placeholder shown in place of a view whose data could not be loaded; its button retries.
 */
public class NetExceptionView extends FrameLayout {
    private OnNetRefreshListener listener;

    public NetExceptionView(Context context) {
        super(context);
        setId(R.id.net_error_view);
        LayoutInflater.from(context).inflate(R.layout.view_net_error, this);
        findViewById(R.id.tv_net_refresh).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    public void setNetRefreshListener(OnNetRefreshListener listener) {
        this.listener = listener;
    }

    public interface OnNetRefreshListener {
        void onRefresh();
    }
}
