/*
 * An EditText that clears the IME flag that would hide the keyboard's action key, so the soft
 * keyboard can show its editor action (such as Search or Done) in place of a plain Enter key, even
 * when the field is multi-line.
 */
package com.brimeria.global_search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class ActionEditText extends EditText {


    public ActionEditText(Context context) {
        super(context);
    }
    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ActionEditText(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo){
        InputConnection conn = super.onCreateInputConnection(editorInfo);
        // This runs after super has filled editorInfo, because the base class sets this flag for
        // multi-line input; clearing it earlier would be undone by that call.
        editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return conn;
    }
}
