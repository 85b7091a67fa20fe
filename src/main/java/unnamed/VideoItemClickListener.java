package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity;

import java.io.File;

public final class VideoItemClickListener implements View.OnClickListener {
   public final VideoShowActivity activity;
   public final ObjectRef dialogHolder;

   public VideoItemClickListener(VideoShowActivity videoShowActivity, ObjectRef refForActivity) {
      this.activity = videoShowActivity;
      this.dialogHolder = refForActivity;
   }

   @Override
   public final void onClick(View view) {
      VideoShowActivity videoShowActivity = this.activity;
      videoShowActivity.isUpdated = true;
      if (videoShowActivity.viewPager != null) {
         ViewPager viewPager = videoShowActivity.viewPager;
         Intrinsics.checkNotNull(viewPager);
         videoShowActivity.currentPosition = viewPager.getCurrentItem();
      } else {
         videoShowActivity.currentPosition = 0;
      }
      VideoShowActivity videoShowActivity2 = this.activity;
      String path = videoShowActivity2.videos.get(videoShowActivity2.currentPosition).path;
      String absolutePath = new File(path).getAbsolutePath();
      VideoShowActivity videoShowActivity3 = this.activity;
      Intrinsics.checkNotNullParameter(absolutePath, "path");
      videoShowActivity3.new PathTask(absolutePath).execute(new Void[0]);
      ((Dialog) this.dialogHolder.element).dismiss();
   }
}
