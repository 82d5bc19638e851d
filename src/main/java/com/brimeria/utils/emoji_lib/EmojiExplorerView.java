package com.brimeria.utils.emoji_lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of comments and showroom descriptions; emoji show as the platform draws them.
 */
public class EmojiExplorerView extends AppCompatTextView {

    public EmojiExplorerView(Context context) {
        super(context);
    }

    public EmojiExplorerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiExplorerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
