/*
 * Treats each run of non-space characters as one token, so MultiAutoCompleteTextView replaces only
 * the word around the cursor and appends a space after the chosen suggestion.
 */
package com.brimeria.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

/**
 * Splits the text at spaces, so a picked suggestion replaces only the word being typed.
 */
public class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        int i = cursor;
        // Walks back to just after the nearest space; in "hi bo" with cursor 5 the start is 3, and
        // with no space it is 0.
        while (i > 0 && text.charAt(i - 1) != ' ') {
            i--;
        }
        return i;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        // Stops at the next space or at the end of the text.
        while (i < text.length() && text.charAt(i) != ' ') {
            i++;
        }
        return i;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        // A token that already ends in a space is returned unchanged, so no double space is added.
        if (text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
            return text;
        }
        if (text instanceof Spanned) {
            // Copies the spans onto the extended text so any styling on the suggestion survives
            // the added space.
            SpannableString sp = new SpannableString(text + " ");
            TextUtils.copySpansFrom((Spanned) text, 0, text.length(), Object.class, sp, 0);
            return sp;
        }
        return text + " ";
    }
}
