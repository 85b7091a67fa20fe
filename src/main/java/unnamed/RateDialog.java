/*
 * A plain Dialog that gets its views in onCreate and wires two buttons there: the later button
 * only closes it, and the rate button calls rate(). rate() reads the rating bar and closes the
 * dialog on every path except zero stars, so the user can pick stars and press again.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import destiny.locker.calculator.hidevideo.photovault.R;

/**
 * The rate-us / feedback dialog of the settings and about screens: four or five stars open the
 * app's store page, fewer are taken as feedback with a thank-you.
 */
public final class RateDialog extends Dialog {
    /**
     * This is the screen the dialog was built on. rate() uses it for both toasts, for the package
     * name and to start the store page.
     */
    public final Activity activity;
    /**
     * The three views stay null until onCreate runs, which happens on first show. rate() needs
     * ratingBar, so it must not run before then.
     */
    public RatingBar ratingBar;
    public TextView rateButton;
    public TextView laterButton;

    public RateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        if (getWindow() != null) {
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.ratingBar = findViewById(R.id.rating_bar);
        this.rateButton = findViewById(R.id.txt_rate);
        this.laterButton = findViewById(R.id.txt_later);
        this.laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate();
            }
        });
    }

    /** Acts on the stars given: 0 asks for a rating, 1 to 3 thank, 4 and 5 open the store. */
    public final void rate() {
        float stars = this.ratingBar.getRating();
        // An untouched RatingBar reports exactly 0, so the exact comparison holds. Returning
        // before dismiss() keeps the dialog open.
        if (stars == 0f) {
            Toast.makeText(this.activity, "Please select a rating", Toast.LENGTH_SHORT).show();
            return;
        }
        // A rating of 3.5, if the bar allows half stars, is below 4 and gets the thank-you.
        if (stars >= 4f) {
            String packageName = this.activity.getPackageName();
            try {
                // The market: scheme needs an installed store app. Without one, startActivity
                // throws ActivityNotFoundException, and the catch opens the web page for the same
                // package id instead.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            Toast.makeText(this.activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
        }
        // Runs for every nonzero rating, after either the store intent or the toast.
        dismiss();
    }
}
