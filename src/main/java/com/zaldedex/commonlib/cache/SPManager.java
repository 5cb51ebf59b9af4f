/*
 * Opens SharedPreferences files in private mode from a stored Context. The nested Factory builds a
 * fresh SPManager for every call, so nothing is cached between calls and each request resolves the
 * file again by name.
 */
package com.zaldedex.commonlib.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SP管理类
 */
public class SPManager implements ISharedPreferences {

    private Context base;

    private SPManager(Context base) {
        this.base = base;
    }

    @Override
    public SharedPreferences getSharedPreferences(SPFileName name) {
        // The file name is the enum constant's name(), such as "USER", not the string passed to
        // the SPFileName constructor.
        return this.base.getSharedPreferences(name.name(), this.base.MODE_PRIVATE);//上下文获得按名称查找的sp对象.
    }

    @Override
    public SharedPreferences.Editor getEditor(SharedPreferences name) {
        return name.edit();//获取对应SP的编辑器
    }

    public static class Factory {


        /**
         * 获取文件sp对象
         * @param context
         * @param name
         * @return
         */
        public static SharedPreferences CreateSP(Context context, SPFileName name) {
            ISharedPreferences support = new SPManager(context);
            return support.getSharedPreferences(name);
        }

        /**
         * 获取文件sp的writer对象
         * @param context
         * @param name
         * @return
         */
        public static SharedPreferences.Editor CreateEditor(Context context, SPFileName name) {
            ISharedPreferences support = new SPManager(context);
            SharedPreferences sp = support.getSharedPreferences(name);
            // Editors are not shared, so each caller must commit or apply its own changes.
            return support.getEditor(sp);
        }
    }

}
