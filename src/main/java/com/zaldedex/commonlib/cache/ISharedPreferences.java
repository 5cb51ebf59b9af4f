/*
 * Abstraction for opening a named preferences file and getting its editor.
 */
package com.zaldedex.commonlib.cache;

import android.content.SharedPreferences;

/**加载sharpreference的接口
 *
 */

public interface ISharedPreferences {
    SharedPreferences getSharedPreferences(SPFileName name);
    SharedPreferences.Editor getEditor(SharedPreferences name);

}
