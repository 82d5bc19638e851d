/*
 * Multi-token autocomplete text field that turns emoji input into bracketed hex tags and draws
 * each tag as an image. An InputFilter rewrites an inserted emoji as "[hex]" when a drawable named
 * emoji_<hex> exists. A TextWatcher then scans the text and lays an ImageSpan over each tag, so
 * the stored characters stay plain while the view shows pictures. Chosen suggestions are
 * recoloured around a "˙" separator, setText appends instead of replacing, and keyboard show/hide
 * and paste events go to registered listeners.
 */
package com.brimeria.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

import com.brimeria.add_mint_showroom.GoEditTextListener;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class CustomAutoCompleteView extends MultiAutoCompleteTextView {
    /**
     * The delimiters are written by the filter and searched for by emotifySpannable, so a bracket
     * typed by hand also opens a tag.
     */
    private static final String END_CHAR = "]";
    private static final String START_CHAR = "[";
    private static final String TAG = CustomAutoCompleteView.class.getName();
    private InputFilter filter;
    KeyboardListener listener;
    private int mEmojiconAlignment;
    private boolean mUseSystemDefault = false;


    private int mEmojiconSize;
    private int mEmojiconTextSize;

    int emojiCount = 0;


    ArrayList<GoEditTextListener> listeners;

    Context context;

    /**
     * Sets the emoji sizes but never calls init, so a view built with this constructor has no
     * emoji filter or text watcher.
     */
    public CustomAutoCompleteView(Context context) {
        super(context);
        this.context = context;
        mEmojiconSize = (int) getTextSize();
        mEmojiconTextSize  = (int) getTextSize();
        listeners = new ArrayList<>();
    }

    public CustomAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listeners = new ArrayList<>();
        init();
    }

    public CustomAutoCompleteView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        listeners = new ArrayList<>();

        init();
    }


    /**
     * Decodes the bytes as UTF-8 and returns the lower-case hex of the first code point; for
     * example, the bytes of U+1F600 give "1f600". Empty input gives null, as does any exception,
     * which is only logged.
     */
    public static String convert(byte[] str) {

        try {
            String new_str = new String(str, Charset.forName("UTF-8"));

            int[] codePointArray = toCodePointArray(new_str);

            for (int i = 0; i < codePointArray.length; i++) {
                String convStr = Integer.toHexString(codePointArray[i]);
            }

            // hex code of the first code point, or null for empty input
            if (new_str.length() > 0) {
                int codepoint = new_str.codePointAt(0);
                return Integer.toHexString(codepoint);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Surrogate pairs count as one entry, so "a" followed by U+1F600 is three chars but yields two
     * code points, {0x61, 0x1F600}.
     */
    public static int[] toCodePointArray(String str) {
        char[] ach = str.toCharArray();
        int len = ach.length;
        int[] acp = new int[Character.codePointCount(ach, 0, len)];
        int j = 0;

        int i = 0;
        while (i < len) {
            int cp = Character.codePointAt(ach, i);
            acp[j++] = cp;
            i += Character.charCount(cp);
        }

        return acp;
    }


    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }


    /**
     * Reports show=true on every focus change, whether focus is gained or lost.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (listener != null){
            listener.onStateChanged(this, true);
        }

    }

    /**
     * A released Back key is taken as the keyboard closing, and the event still reaches the
     * superclass afterwards.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null){
                listener.onStateChanged(this, false);
            }
        }
        return super.onKeyPreIme(keyCode, keyEvent);
    }

    public void setOnKeyboardListener(KeyboardListener keyboardListener) {
        this.listener = keyboardListener;
    }


    public void init() {

        // Every inserted chunk is judged by its first code point alone. If a drawable emoji_<hex>
        // exists, that code point becomes "[hex]" and the rest of the chunk follows it as it came.
        // Otherwise returning null keeps the input unchanged, per the InputFilter contract.
        filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                String mProcessedString = "";
                /* emoji encode to string */
                mProcessedString = convert(source.toString().getBytes());
                try {
                    if(getContext().getResources().getIdentifier("emoji_" + mProcessedString, "drawable", getContext().getPackageName()) != 0) {
                        // offsetByCodePoints(0, 1) skips the whole first code point, including
                        // both halves of a surrogate pair, before the rest of the chunk is
                        // appended.
                        mProcessedString = processString(mProcessedString) + source.toString().substring(source.toString().offsetByCodePoints(0, 1));
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
                return mProcessedString;
            }

            private String processString(String s) {
                return START_CHAR + s + END_CHAR;
            }

        };
        setFilters(new InputFilter[] { filter });

        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spans are placed on the live Editable so that the view draws the images.
                emotifySpannable(s);
                String string = s.toString();
                SpannableString spannable = new SpannableString(string);
                emotifySpannable(spannable);
            }
        });
    }

    /**
     * Walks the text one char at a time: a "[" opens a tag and the next "]" closes it, then the
     * inner text names drawable emoji_<inner> and an ImageSpan covers the whole tag. For
     * "a[1f600]b" the tag starts at 1 and is 7 chars long, so the span covers 1 to 8. A "[" inside
     * an open tag is just collected, and an unclosed tag gets no span.
     */
    private void emotifySpannable(Spannable p_text) {
        int i;
        int startIndex = 0;
        int len = p_text.length();
        int tagLength = 0;
        boolean bInTag = false;

        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (len > 0) {
            for (i = 0; i < len; i++) {
                CharSequence subSeq = p_text.subSequence(i, i + 1);
                String inString = subSeq.toString();
                if (!bInTag) {
                    if (inString.equals(START_CHAR)) {
                        bInTag = true;
                        startIndex = i;
                        tagLength = 0;
                        sb = new SpannableStringBuilder();
                        Log.d(TAG, "   Entering tag at " + i);
                    }
                }

                if (bInTag) {
                    sb.append(inString);
                    tagLength++;
                    if (inString.equals(END_CHAR)) {
                        bInTag = false;
                        String inLine = sb.toString();
                        int endIndex = startIndex + tagLength;
                        String urlString = inLine.substring(1, inLine.length() - 1);

                        String mResName = "emoji_" + urlString;

                        try {
                            int drawableId = getContext().getResources().getIdentifier(mResName,
                                    "drawable", getContext().getPackageName());
                            // An unknown name gives id 0, which makes getDrawable throw; the empty
                            // catch then leaves that tag as plain text.
                            Drawable emoji = getContext().getResources().getDrawable(drawableId);

                            int width = getScreenWidth();
                            // Images are 54 px square on displays wider than 980 px and 44 px
                            // otherwise, whatever the text size.
                            if (width > 980)
                                emoji.setBounds(0, 0, 54, 54);
                            else
                                emoji.setBounds(0, 0, 44, 44);

                            p_text.setSpan(new ImageSpan(emoji, ImageSpan.ALIGN_BASELINE), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            emojiCount ++;
                        } catch (Exception ex) {

                        }
                    }
                }

                if (i + 1 >= len) {
                    break;
                }
            }
        }
    }


    private Spanned getSpanned(String s) {
        SpannableString word = new SpannableString(s);
        word.setSpan(new RelativeSizeSpan((float) 0.9), 0, s.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new ForegroundColorSpan(Color.rgb(243, 94, 27)), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return word;
    }



    @Override
    protected void replaceText(CharSequence text) {

        clearComposingText();

        // Runs when a suggestion is chosen. Each piece between "˙" separators becomes orange
        // markup followed by a white "˙". Text made only of separators splits into an empty array
        // and takes the else branch, while empty text splits into one empty item.
        String[] items = (text.toString().split("˙"));

        if (items.length > 0) {

            String sx = "";

            for (String item : items) {

                sx += "<font color='#e16a2c'>" + item + "</font>" + "<font color='#ffffff'>" + "˙" + "</font>";
            }

            // drop the trailing separator markup
            sx = sx.substring(0, sx.length() - 30);

            // The 30 chars removed above are exactly the last white separator's markup: 22 for the
            // opening font tag, 1 for "˙" and 7 for "</font>".
            super.replaceText(Html.fromHtml(sx));
        } else {
            super.replaceText(Html.fromHtml(text.toString()));
        }

        // Html.fromHtml output carries no image spans, so the editable is rescanned to turn the
        // tags back into pictures.
        emotifySpannable(getEditableText());
    }

    /**
     * Appends to the current text; calling setText("x") on a view holding "ab" leaves "abx".
     */
    @Override
    public void setText(CharSequence text, boolean filter) {
            super.setText(getText() + text.toString(), filter);
    }


    public void setUseSystemDefault(boolean useSystemDefault) {
        this.mUseSystemDefault = useSystemDefault;
    }


    public void addListener(GoEditTextListener listener) {
        try {
            listeners.add(listener);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);

        // Listeners run after the superclass has pasted, so they see the new text.
        if (id == android.R.id.paste) {
                for (GoEditTextListener listener : this.listeners) {
                    listener.onUpdate();
                }
        }
        return consumed;
    }


    /**
     * show is true on any focus change and false when Back is released before the input method
     * handles it.
     */
    public interface KeyboardListener {
        void onStateChanged(CustomAutoCompleteView view, boolean show);
    }



    /**
     * Returning null gives input methods no connection to this view, so soft-keyboard typing does
     * not reach the text through one.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        return null;
    }
}
