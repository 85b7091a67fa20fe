/*
 * Builds and queues a Material Snackbar by hand. It climbs the view hierarchy from the given view
 * to pick a parent, and inflates the content layout that suits the current theme. It then fills in
 * the message, the optional action button and the optional callback. Last, it hands the snackbar's
 * record to the shared SnackbarManager while holding that manager's lock.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import java.util.ArrayList;

import unnamed.SnackbarActionClickListener;
import unnamed.SnackbarManager;

public class SnackbarUtils {
    public static void show(View contentView, String message, int duration, String actionTitle,
                            View.OnClickListener actionClickListener,
                            BaseTransientBottomBar.f<Snackbar> callback) {
        // Holds the best parent seen so far. A CoordinatorLayout or the android.R.id.content
        // FrameLayout ends the search at once, while any other FrameLayout is kept and replaced by
        // each higher one. Example: view → FrameLayout A → LinearLayout → FrameLayout B (not
        // content) → root picks B.
        ViewGroup foundView = null;
        View v = contentView;
        do {
            if (v instanceof CoordinatorLayout) {
                foundView = (ViewGroup) v;
                break;
            }
            if (v instanceof FrameLayout) {
                // The activity's content view wins; any other FrameLayout is only a fallback
                if (v.getId() == android.R.id.content) {
                    foundView = (ViewGroup) v;
                    break;
                }
                foundView = (ViewGroup) v;
            }
            // Moves to the parent only when that parent is a View; the root's parent is not a
            // View, so the walk stops there. A null contentView makes one pass that finds nothing.
            v = (v != null) ? (v.getParent() instanceof View ? (View) v.getParent() : null) : null;
        } while (v != null);

        // Reached when no CoordinatorLayout or FrameLayout lies on the path, which includes a null
        // start view.
        if (foundView == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = foundView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both styled attributes must resolve to a resource (not -1) for the Material include
        // layout to be used; otherwise the design layout is inflated. The TypedArray is recycled
        // as soon as both ids are read.
        TypedArray a = context.obtainStyledAttributes(Snackbar.s);
        int snackbarButtonStyleResId = a.getResourceId(0, -1);
        int snackbarTextViewStyleResId = a.getResourceId(1, -1);
        a.recycle();
        boolean useMaterialLayout = snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1;

        // Inflated against the chosen parent so its layout params fit that parent, but with
        // attachToRoot false so it is not added to the parent here.
        SnackbarContentLayout content =
                (SnackbarContentLayout) inflater.inflate(
                        useMaterialLayout
                                ? R.layout.mtrl_layout_snackbar_include
                                : R.layout.design_layout_snackbar_include,
                        foundView,
                        false);

        Snackbar snackbar = new Snackbar(context, foundView, content, content);
        ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getMessageView().setText(message);

        snackbar.h = duration;

        // The button is touched only when both a title and a listener are given. An empty title
        // with a listener hides the button and drops any listener: ("", l) gives a GONE button. A
        // non-empty title shows it, and clicks go through a SnackbarActionClickListener that wraps
        // the snackbar and the listener.
        if (actionTitle != null && actionClickListener != null) {
            TextView btn = ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(actionTitle)) {
                snackbar.u = true;
                btn.setVisibility(View.VISIBLE);
                btn.setText(actionTitle);
                btn.setOnClickListener(new SnackbarActionClickListener(snackbar, actionClickListener));
            } else {
                btn.setVisibility(View.GONE);
                btn.setOnClickListener(null);
                snackbar.u = false;
            }
        }

        // The callback list is created on first use; a null callback adds nothing.
        if (callback != null) {
            if (snackbar.p == null) {
                snackbar.p = new ArrayList<>();
            }
            snackbar.p.add(callback);
        }

        SnackbarManager sManager = SnackbarManager.b();
        int length = snackbar.i();
        SnackbarManager.b sRecord = snackbar.r;

        // All reads and writes of the manager's fields happen inside this one synchronized block,
        // so the check and the update act as a unit for threads using the same lock. If c(sRecord)
        // is true, the length goes into d, anything queued on c for d is removed, and g(d) runs.
        // Otherwise e is updated or replaced by a new record of this length. Then h() runs after
        // clearing d when d is null or a(d, 4) is false.
        synchronized (sManager.b) {
            if (sManager.c(sRecord)) {
                sManager.d.b = length;

                sManager.c.removeCallbacksAndMessages(sManager.d);
                sManager.g(sManager.d);
            } else {
                if (sManager.d(sRecord)) {
                    sManager.e.b = length;
                } else {
                    sManager.e = new SnackbarManager.c(length, sRecord);
                }

                if (sManager.d == null
                        || !sManager.a(sManager.d, 4)) {
                    sManager.d = null;
                    sManager.h();
                }
            }
        }
    }
}
