/*
 * Empty marker interface for the model side of the MVP base types.
 */
package com.zaldedex.commonlib.base.mvp;

public interface BaseModel {
}
