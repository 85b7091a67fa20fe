package destiny.locker.calculator.hidevideo.photovault.Utils.videoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import destiny.locker.calculator.hidevideo.photovault.R;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.HideAnimatorListener;
import unnamed.PlayerClickListener;

/**
 * Full-screen ExoPlayer playback of the one local, unencrypted file passed in the "VideoPath"
 * extra. A tap on the player shows the title bar again; a HideViewTask fades it out after
 * HIDE_DELAY_MS. Playback pauses when the screen leaves the foreground and the player is released
 * with the activity.
 */
public final class PlayerActivity extends BaseActivity implements Player.Listener {
    /**
     * Time the title bar stays up after opening or a tap.
     */
    public static final long HIDE_DELAY_MS = 3000L;

    public SimpleExoPlayer player;
    public PlayerView playerView;
    public LinearLayout topBar;
    public TextView titleText;
    public String videoPath;
    public HideViewTask hideViewTask;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // FLAG_SECURE, as in the other viewers: no screenshots of the video
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.videoPath = getIntent().getStringExtra("VideoPath");
        this.playerView = (PlayerView) findViewById(R.id.player_view);
        this.topBar = (LinearLayout) findViewById(R.id.lin_top);
        this.titleText = (TextView) findViewById(R.id.txt_title);
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(v -> onBackPressed());
        // Leaves before the player is built, so player stays null; onPause and onDestroy check for
        // that.
        if (this.videoPath == null) {
            Toast.makeText(this, R.string.player_cannot_play, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        File file = new File(this.videoPath);
        this.titleText.setText(file.getName());
        this.player = new SimpleExoPlayer.Builder(this).build();
        this.player.addListener(this);
        this.playerView.setPlayer(this.player);
        this.playerView.setOnClickListener(new PlayerClickListener(this));
        // The path is read as a plain file; nothing is decrypted.
        this.player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)));
        this.player.prepare();
        // Playback starts as soon as preparing is done.
        this.player.setPlayWhenReady(true);
        this.hideViewTask = new HideViewTask(this.topBar);
        this.handler.postDelayed(this.hideViewTask, HIDE_DELAY_MS);
    }

    /**
     * Called by PlayerClickListener on every tap on the player: the title bar comes back and its
     * fade-out is scheduled again from now.
     */
    public void onPlayerViewClicked() {
        if (this.hideViewTask != null) {
            // Drops the pending fade so an earlier one cannot hide the bar too soon.
            this.handler.removeCallbacks(this.hideViewTask);
        }
        // A fade under way may have left the bar half transparent or GONE, so alpha and visibility
        // are set back.
        this.topBar.animate().cancel();
        this.topBar.setAlpha(1.0f);
        this.topBar.setVisibility(View.VISIBLE);
        this.hideViewTask = new HideViewTask(this.topBar);
        this.handler.postDelayed(this.hideViewTask, HIDE_DELAY_MS);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // At the end the controls stay up so the user can replay or leave
        if (state == Player.STATE_ENDED) {
            this.playerView.showController();
            // This also schedules the title bar's fade again.
            onPlayerViewClicked();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Toast.makeText(this, R.string.player_cannot_play, Toast.LENGTH_SHORT).show();
        // Any playback error closes the screen.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.player != null) {
            // Only pauses; the player is kept until onDestroy.
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        if (this.hideViewTask != null) {
            // A fade still pending would touch the views of a destroyed screen.
            this.handler.removeCallbacks(this.hideViewTask);
        }
        if (this.player != null) {
            // Removed before release so no callback reaches a finished activity.
            this.player.removeListener(this);
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }

    /**
     * Fades view out; HideAnimatorListener sets it GONE at the end and restores its alpha.
     */
    public final class HideViewTask implements Runnable {
        public final View view;

        public HideViewTask(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // The fade takes 300 ms.
            this.view.animate().alpha(0.0f).setDuration(300L).setListener(new HideAnimatorListener(this));
        }
    }
}
