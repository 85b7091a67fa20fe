// Stand-in for com.simplemobiletools.commons.views.MyTextInputLayout (Simple Mobile Tools commons,
// not served here): a plain Material TextInputLayout under that name.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class MyTextInputLayout extends TextInputLayout {
    public MyTextInputLayout(Context context) {
        super(context);
    }

    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
