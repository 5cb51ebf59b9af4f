/*
 * Turns off the shifting look of a BottomNavigationView by using reflection to clear a private
 * flag on its first child, the menu view, and then turning shifting off on each item view. The
 * view must already hold its menu view and items, because child 0 and each of its children are
 * cast directly. If the field is missing or cannot be written, the error is only logged and the
 * items are left as they were.
 */
package com.zaldedex.tangfentang.utils;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {

    public static void disableShiftMode(BottomNavigationView view) {
        //获取BottomNavigationView的子view--BottomNavigationMenuView
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            //通过反射获取mShiftingMode成员变量
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            // The field is private, so access is opened just for this write and closed again right
            // after it.
            shiftingMode.setAccessible(true);
            //将mShiftingMode设为false
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            //遍历每个BottomNavigationItemView，关闭其shifting
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                itemView.setShifting(false);
                // Sets the checked state again from the item's own menu data, so the item is
                // updated now that shifting is off.
                itemView.setChecked(itemView.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            LogUtils.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            LogUtils.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

}
