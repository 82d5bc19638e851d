/*
 * Adds the same pixel inset to all four sides of every RecyclerView item. Neighbouring items
 * therefore sit twice the offset apart, while the list edges get a single offset: with 8 px, items
 * are 16 px apart and 8 px from the edge.
 */
package com.brimeria.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;


    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        // getDimensionPixelSize converts the dimension resource to whole pixels for the current
        // screen density.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set() overwrites whatever the base call put in outRect.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
