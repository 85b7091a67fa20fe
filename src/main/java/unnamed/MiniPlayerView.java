/*
 * A custom view inflated from a layout that acts as a small player bar. It reads song and play
 * state from AppConfig and controls playback through AppConfig.service. A receiver registered in
 * onAttachedToWindow and unregistered in onDetachedFromWindow calls update on each META_CHANGED or
 * PLAY_STATE_CHANGED broadcast, so the bar follows changes only while attached. Taps outside the
 * play/pause button start MusicViewActivity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MusicViewActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song;
import destiny.locker.calculator.hidevideo.photovault.Utils.musicplayer.MusicService;

/**
 * The mini player that sits in a music screen's frame_layout_Mini_player: the current song's
 * title and a play/pause button; a tap elsewhere opens the now-playing screen. While attached it
 * follows the music service's change broadcasts. The screen decides whether it is shown.
 */
public final class MiniPlayerView extends LinearLayout {
    public final TextView titleText;
    public final ImageView playPauseButton;

    /**
     * Ignores the broadcast's contents and rereads the state from AppConfig, so both actions end
     * in the same full refresh.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    public MiniPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this LinearLayout itself, so the two lookups below search
        // its new children.
        inflate(context, R.layout.mini_player, this);
        titleText = findViewById(R.id.txt_mini_title);
        playPauseButton = findViewById(R.id.img_mini_play_pause);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), MusicViewActivity.class));
            }
        });
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MusicService service = AppConfig.service;
                // With no service there is nothing to control, so the tap is ignored.
                if (service == null) {
                    return;
                }
                if (service.isPlaying()) {
                    // The button does not redraw itself after toggling; its icon changes only when
                    // update runs.
                    service.pause(true);
                } else {
                    service.play();
                }
            }
        });
    }

    public void update() {
        Song song = AppConfig.getCurrentSong();
        // song is dereferenced directly, so a null from getCurrentSong would throw here.
        titleText.setText(song.title);
        playPauseButton.setImageResource(AppConfig.isPlaying() ? R.drawable.notification_pause : R.drawable.notification_play);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MusicService.META_CHANGED);
        filter.addAction(MusicService.PLAY_STATE_CHANGED);
        getContext().registerReceiver(receiver, filter);
        // Runs once right after registering, so the bar shows the current state without waiting
        // for the next broadcast.
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow and uses the same Context.
        // Unregistering a receiver that was never registered would throw IllegalArgumentException.
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }
}
