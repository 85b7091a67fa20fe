// Stand-in for com.simplemobiletools.commons.views.MyGridLayoutManager (Simple Mobile Tools commons,
// not served here): a plain GridLayoutManager under that name.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager, set from a layout's app:layoutManager.
 */
public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
