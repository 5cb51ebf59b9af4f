// Stands in for the Aliyun player's IPlayer listener types.
package com.aliyun.player;

public interface IPlayer {
    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }
}
