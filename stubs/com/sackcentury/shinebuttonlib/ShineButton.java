// Stands in for ShineButton: an image button (app:siShape) tinted app:btn_color, or
// app:btn_fill_color while checked; no shine animation.
package com.sackcentury.shinebuttonlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShineButton extends ImageView {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private boolean checked;
    private int normalColor = Color.GRAY;
    private int fillColor = Color.RED;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int shape = attrs.getAttributeResourceValue(NS, "siShape", 0);
            if (shape != 0) setImageResource(shape);
            normalColor = color(attrs, "btn_color", normalColor);
            fillColor = color(attrs, "btn_fill_color", fillColor);
        }
        tint();
    }

    private int color(AttributeSet attrs, String name, int fallback) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) return getContext().getColor(res);
        String value = attrs.getAttributeValue(NS, name);
        try {
            return value == null ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Empty in this stub, while the library uses the activity to show its shine animation.
     */
    public void init(Activity activity) {
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * anim is ignored: the tint switches at once, where the library can animate the change.
     */
    public void setChecked(boolean checked, boolean anim) {
        this.checked = checked;
        tint();
    }

    private void tint() {
        setColorFilter(checked ? fillColor : normalColor, PorterDuff.Mode.SRC_IN);
    }
}
