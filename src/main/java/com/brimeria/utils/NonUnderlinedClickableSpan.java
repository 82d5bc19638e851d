package com.brimeria.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

// We are extending ClickableSpan and using TextPaint for rendering custom link text
public class NonUnderlinedClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Keeps the theme's link colour but drops the underline that the base span draws.
        textPaint.setColor(textPaint.linkColor);

        // toggle below value to enable/disable
        // the underline shadow
        textPaint.setUnderlineText(false);
    }

    /**
     * Does nothing on click; subclasses override this to act.
     */
    @Override
    public void onClick(View widget) {
    }
}
