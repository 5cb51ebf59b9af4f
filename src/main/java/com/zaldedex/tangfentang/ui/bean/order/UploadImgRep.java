/*
 * Carries images_url, a list of strings that stays null until filled.
 */
package com.zaldedex.tangfentang.ui.bean.order;

import java.util.List;

public class UploadImgRep {
    private List<String> images_url;

    public List<String> getImages_url() {
        return images_url;
    }
}
