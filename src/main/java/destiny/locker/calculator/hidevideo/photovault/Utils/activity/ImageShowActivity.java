/*
 * Shows one image full screen, loaded with Glide from the path passed in the "imagepath" extra,
 * and a details panel holding name, path, size and type fields. The info icon, the details panel
 * and the back icon each get an ImageShowClickListener with codes 0, 1 and 2. The back key first
 * hides the details panel if it is visible.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.R;

import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.ImageShowClickListener;

public final class ImageShowActivity extends BaseActivity {
    public String imagePath = "";
    public LinearLayout linearLayout;
    public SharedPreferences preferences;
    public TextView txtName;
    public TextView txtPath;
    public TextView txtSize;
    public TextView txtType;
    public ImageView zoomImageView;
    public ImageView zoomImageViewinfo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_show);
        // FLAG_SECURE: block screenshots and screen recording
        getWindow().setFlags(8192, 8192);
        getWindowManager().getDefaultDisplay().getRealMetrics(new DisplayMetrics());
        SharedPreferences sharedPreferences = getSharedPreferences("uvs_vidpix", 0);
        this.preferences = sharedPreferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit();
        }
        // Becomes null when the launching intent has no "imagepath" extra, replacing the ""
        // default.
        this.imagePath = getIntent().getStringExtra("imagepath");
        this.zoomImageView = (ImageView) findViewById(R.id.imageviews);
        this.zoomImageViewinfo = (ImageView) findViewById(R.id.img_info);
        this.linearLayout = (LinearLayout) findViewById(R.id.linear_details);
        this.txtName = (TextView) findViewById(R.id.txt_name);
        this.txtPath = (TextView) findViewById(R.id.txt_path);
        this.txtSize = (TextView) findViewById(R.id.txt_size);
        this.txtType = (TextView) findViewById(R.id.txt_type);
        ImageView imageView = this.zoomImageView;
        // Glide is only started while the activity is not destroyed.
        if (imageView != null && !isDestroyed()) {
            Glide.with(this).load(this.imagePath).into(imageView);
        }
        if (this.zoomImageViewinfo != null) {
            this.zoomImageViewinfo.setOnClickListener(new ImageShowClickListener(0, this));
        }
        if (this.linearLayout != null) {
            this.linearLayout.setOnClickListener(new ImageShowClickListener(1, this));
        }
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new ImageShowClickListener(2, this));
    }

    @Override
    public void onBackPressed() {
        LinearLayout linearLayout2 = this.linearLayout;
        // Visibility 0 is VISIBLE. A hidden or missing panel lets back finish normally; otherwise
        // back only hides the panel.
        if (linearLayout2 == null || linearLayout2.getVisibility() != 0) {
            super.onBackPressed();
            return;
        }
        LinearLayout linearLayout3 = this.linearLayout;
        if (linearLayout3 != null) {
            linearLayout3.setVisibility(View.GONE);
        }
    }
}
