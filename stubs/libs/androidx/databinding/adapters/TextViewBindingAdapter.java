// Stand-in for the unserved androidx data-binding runtime: the text setter that bindings call for
// android:text.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless the view already shows it, so a rebind keeps the cursor and selection. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        boolean same = text instanceof Spanned ? text.equals(old)
                : TextUtils.equals(text, old) || (text == null && old.length() == 0);
        if (!same) {
            view.setText(text);
        }
    }
}
