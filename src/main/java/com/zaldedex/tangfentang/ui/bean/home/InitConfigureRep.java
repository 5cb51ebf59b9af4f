/*
 * Holds two primitive boolean flags, invite_necessary and video_is_play, with is-style getters; a
 * flag that was never set reads false and cannot be told apart from an explicit false.
 */
package com.zaldedex.tangfentang.ui.bean.home;

import java.io.Serializable;

public class InitConfigureRep implements Serializable {


    private boolean invite_necessary;


    private boolean video_is_play;

    public boolean isInvite_necessary() {
        return invite_necessary;
    }

    public void setInvite_necessary(boolean invite_necessary) {
        this.invite_necessary = invite_necessary;
    }

    public boolean isVideo_is_play() {
        return video_is_play;
    }

    public void setVideo_is_play(boolean video_is_play) {
        this.video_is_play = video_is_play;
    }
}
