/*
 * Reserves space above the rows that start a section and paints one shared TextView as the header
 * for each of them. The view is laid out again only when the list width changes. getItemOffsets
 * opens the gap above each section-start row. onDrawOver runs after the rows are drawn: it walks
 * the attached children from top to bottom, sets the view's text, and draws it translated to each
 * header position. Because one TextView serves every header, its text is overwritten between
 * draws.
 */
package com.brimeria.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;

/**
 * Draws a header text above each row that starts a section (the callback says which rows and
 * what text). With sticky headers the current section's header stays on top while its rows
 * scroll.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both methods take an adapter position; getSectionHeader must return a non-null text for
     * every attached row, since onDrawOver calls equals on it.
     */
    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    private final TextView headerView;

    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback, Context context) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        headerView.setPadding(AppCommon.getDP2PX(context, 12), 0, 0, 0);
        headerView.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
        headerView.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (sectionCallback.isSection(parent.getChildAdapterPosition(view))) {
            // Only section-start rows get the headerOffset gap; every other row keeps the offsets
            // that super set.
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The TextView is never attached to a parent, so it is measured and laid out by hand with
        // EXACTLY specs; its width starts at 0, so the first draw on a list of non-zero width does
        // this.
        if (headerView.getWidth() != parent.getWidth()) {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth(), headerOffset));
            headerView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY));
            headerView.layout(0, 0, parent.getWidth(), headerOffset);
        }
        // previousHeader starts empty, so the topmost attached row with a non-empty title draws a
        // header even when it does not start a section; with sticky on, that is the header pinned
        // at the top.
        CharSequence previousHeader = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            CharSequence title = sectionCallback.getSectionHeader(position);
            // Draws when the title differs from the last one drawn or the row starts a section, so
            // within one section only its topmost attached row repeats the header.
            if (!title.equals(previousHeader) || sectionCallback.isSection(position)) {
                headerView.setText(title);
                c.save();
                // With headerOffset 40 and child.getTop() 25, top is -15 without sticky (the
                // header scrolls off) and 0 with sticky (it stays pinned); a later section's
                // header is drawn over it as it arrives.
                int top = sticky ? Math.max(0, child.getTop() - headerOffset) : child.getTop() - headerOffset;
                c.translate(0, top);
                headerView.draw(c);
                c.restore();
                previousHeader = title;
            }
        }
    }
}
