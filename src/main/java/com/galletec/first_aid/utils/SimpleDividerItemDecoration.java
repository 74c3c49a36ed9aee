/*
 * Draws the divider drawable as a strip across the list's width, minus its side padding, just
 * below each laid-out row except one, after the rows themselves are drawn. The strip is as tall as
 * the drawable's intrinsic height: a row ending at y 120 with a 2-pixel drawable gets a strip from
 * 120 to 122.
 */
package com.galletec.first_aid.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galletec.first_aid.R;

/**
 * Draws a thin divider line between the rows of a RecyclerView.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public SimpleDividerItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // no line under the last row
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            // The children are only the rows currently laid out, so the row left without a line is
            // the last one on screen, not necessarily the last item in the adapter.
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }
}
