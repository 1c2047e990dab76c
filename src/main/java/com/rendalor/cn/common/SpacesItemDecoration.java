package com.rendalor.cn.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around every item of a list, plus a gap in dp below every item but the last.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final Rect space;
    private final int gap;

    /**
     * The four sides are in dp.
     */
    public SpacesItemDecoration(Context context, float left, float top, float right, float bottom, int gapDp) {
        float density = context.getResources().getDisplayMetrics().density;
        space = new Rect((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
        gap = (int) (gapDp * density);
    }

    /**
     * spacePx on every side.
     */
    public SpacesItemDecoration(int spacePx, int gapDp) {
        space = new Rect(spacePx, spacePx, spacePx, spacePx);
        gap = (int) (gapDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom += gap;
        }
    }
}
