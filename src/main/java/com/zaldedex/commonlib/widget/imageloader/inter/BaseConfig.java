package com.zaldedex.commonlib.widget.imageloader.inter;

/**
 * The images shown while loading and when a load fails, unless a call gives its own.
 */
public interface BaseConfig {
    int getPlaceHolder();

    int getErrorHolder();
}
