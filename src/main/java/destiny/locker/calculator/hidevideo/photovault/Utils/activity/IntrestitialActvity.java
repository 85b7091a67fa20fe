/*
 * Shows a full-screen promotional card. When InterstitialAdManager.adDisplayListeners holds
 * entries, one is picked at random and its image, title, body and account text fill the card, and
 * tapping the animation opens that entry's link. A null or empty list shows a built-in banner with
 * fixed text and a fixed store link instead. Leaving through the close icon or the back key first
 * launches any Intent passed in the EXTRA_INTENT extra, then finishes, so the caller can chain the
 * screen it wanted to reach next.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import destiny.locker.calculator.hidevideo.photovault.R;

import java.util.Random;

import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.InterstitialAdManager;

public final class IntrestitialActvity extends BaseActivity {
    public LottieAnimationView lottieAnimationView;
    public ImageView close;
    public TextView txtTitile;
    public TextView txtBody;
    public TextView txtAccount;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tiktik);
        ImageView imageView = (ImageView) findViewById(R.id.img_views);
        this.close = (ImageView) findViewById(R.id.img_close);
        this.txtTitile = (TextView) findViewById(R.id.txt_titile);
        this.lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottie_views);
        this.txtBody = (TextView) findViewById(R.id.txt_body);
        this.txtAccount = (TextView) findViewById(R.id.txt_account);
        if (InterstitialAdManager.adDisplayListeners != null) {
            if (InterstitialAdManager.adDisplayListeners.size() > 0) {
                // Show one randomly picked entry from the loaded list
                Random random = new Random();
                // nextInt(size) returns a value from 0 to size minus 1; with three entries the
                // index is 0, 1 or 2. It is final so the click listener below can capture it.
                final int index = random.nextInt(InterstitialAdManager.adDisplayListeners.size());
                if (!isDestroyed()) {
                    Glide.with(this).load(InterstitialAdManager.adDisplayListeners.get(index).getIntrestitialImage()).into(imageView);
                }
                TextView textView = this.txtTitile;
                textView.setText(InterstitialAdManager.adDisplayListeners.get(index).getTitle());
                TextView textView2 = this.txtBody;
                textView2.setText(InterstitialAdManager.adDisplayListeners.get(index).getBody());
                TextView textView3 = this.txtAccount;
                textView3.setText(InterstitialAdManager.adDisplayListeners.get(index).getAccount());
                findViewById(R.id.lottie_views).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The list is read again at tap time using the same index.
                        String link = InterstitialAdManager.adDisplayListeners.get(index).getLink();
                        openUrl(IntrestitialActvity.this, link);
                    }
                });
            } else {
                // Fallback for an empty list. Its body text is shorter than the null-list fallback
                // below.
                imageView.setImageResource(R.drawable.tik_tik_banner);
                TextView textView4 = this.txtTitile;
                textView4.setText("Full HD Tik Tik Video Player - 4K Video Player");
                TextView textView5 = this.txtBody;
                textView5.setText("Access to all storage music");
                TextView textView6 = this.txtAccount;
                textView6.setText("Poweres by Example Studio");
                findViewById(R.id.lottie_views).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        openUrl(IntrestitialActvity.this, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                    }
                });
            }
        } else {
            // Fallback for a null list.
            imageView.setImageResource(R.drawable.tik_tik_banner);
            TextView textView7 = this.txtTitile;
            textView7.setText("Full HD Tik Tik Video Player - 4K Video Player");
            TextView textView8 = this.txtBody;
            textView8.setText("Access to all storage music and videos");
            TextView textView9 = this.txtAccount;
            textView9.setText("Poweres by Example Studio");
            findViewById(R.id.lottie_views).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    openUrl(IntrestitialActvity.this, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                }
            });
        }
        WindowManager windowManager = getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        // The image is as wide as the screen and 1.2 times that tall, since dividing by 1.0
        // changes nothing. For example, a 1080 px wide display gives 1080 by 1296 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (((double) width) * 1.0d), (int) ((((double) width) * 1.2d) / ((double) 1.0f)));
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);
        this.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Without Intent.EXTRA_INTENT, closing only finishes this screen.
                Intent intent = (Intent) IntrestitialActvity.this.getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
                if (intent != null) {
                    IntrestitialActvity.this.startActivity(intent);
                }
                IntrestitialActvity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // "android.intent.extra.INTENT" is the value of Intent.EXTRA_INTENT, so back behaves the
        // same way as the close icon.
        Intent parcelableExtra = (Intent) getIntent().getParcelableExtra("android.intent.extra.INTENT");
        if (parcelableExtra != null) {
            startActivity(parcelableExtra);
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the Lottie animation each time the screen returns to the foreground.
        this.lottieAnimationView.playAnimation();
    }

    /**
     * Opens the link with ACTION_VIEW. Any exception, such as having no app that can handle the
     * URI, is swallowed, so the tap simply does nothing. The method is static and takes the
     * activity so the anonymous listeners can call it.
     */
    public static final void openUrl(IntrestitialActvity intrestitialActvity, String str) {
        try {
            intrestitialActvity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (Exception unused) {
        }
    }
}
