/*
 * ListView that measures itself tall enough to lay out every row, then writes that height into its
 * layout params. Because of this, the list shows all items at full height rather than scrolling
 * within a smaller window.
 */
package com.sylerio.bhojpuri.videos3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NonScrollableListView extends ListView {
    public NonScrollableListView(Context context) {
        super(context);
    }

    public NonScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure with the largest AT_MOST height so every item is laid out
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 536870911 is Integer.MAX_VALUE >> 2, which fits the size bits of a MeasureSpec. With
        // AT_MOST, ListView adds up its item heights up to this bound.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        // Copies the measured height into the layout params so the parent lays the list out at
        // that full height.
        getLayoutParams().height = getMeasuredHeight();
    }
}
