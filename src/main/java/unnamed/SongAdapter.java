/*
 * Binds a list of songs to rows of title and artist, and turns a tap on a row into a call to a
 * SongItemListener. That call gets the adapter's own list and the row's current position. The
 * songs are copied once into the adapter's list, so later changes to the caller's list never reach
 * it. When no listener is given, a plain SongItemListener is used.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Song rows (title and artist) for the music lists. A tap hands the whole list and the row's
 * position to the SongItemListener, which plays from there.
 */
public final class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongHolder> {
    public final Activity activity;
    public final ArrayList<Song> songs = new ArrayList<>();
    public final SongItemListener listener;

    public SongAdapter(Activity activity, List<?> songs) {
        this(activity, songs, new SongItemListener());
    }

    /**
     * Each element is cast to Song as it is copied, so an element of any other type throws
     * ClassCastException here, before the adapter is ever used.
     */
    public SongAdapter(Activity activity, List<?> songs, SongItemListener listener) {
        this.activity = activity;
        for (Object song : songs) {
            this.songs.add((Song) song);
        }
        this.listener = listener;
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(activity).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(final SongHolder holder, int position) {
        Song song = songs.get(position);
        holder.title.setText(song.title);
        holder.artist.setText(song.artistName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not captured at bind time. While the row is
                // not bound it is NO_POSITION (-1), which onSongClick ignores.
                listener.onSongClick(activity, songs, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * One row of item_song.
     */
    public static final class SongHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView artist;

        public SongHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_song_title);
            artist = itemView.findViewById(R.id.txt_song_artist);
        }
    }
}
