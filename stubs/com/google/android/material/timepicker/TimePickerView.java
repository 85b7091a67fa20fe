package com.google.android.material.timepicker;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for Material's TimePickerView (Material 1.3 and later; the served 1.2.1 has no time
 * picker): the picker layout. The residue only holds a reference to it.
 */
public class TimePickerView extends ConstraintLayout {
    /**
     * Unlike Material's picker, this one inflates no child views and cannot be built from XML
     * attributes.
     */
    public TimePickerView(Context context) {
        super(context);
    }
}
