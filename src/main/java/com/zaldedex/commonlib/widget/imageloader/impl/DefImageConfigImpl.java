/*
 * Default BaseConfig for ImageLoadImpl: the same placeholder drawable serves while an image loads
 * and after a load fails.
 */
package com.zaldedex.commonlib.widget.imageloader.impl;

import com.zaldedex.commonlib.R;
import com.zaldedex.commonlib.widget.imageloader.inter.BaseConfig;

public class DefImageConfigImpl implements BaseConfig {
    @Override
    public int getPlaceHolder() {
        return R.drawable.img_placeholder;
    }

    @Override
    public int getErrorHolder() {
        return R.drawable.img_placeholder;
    }
}
