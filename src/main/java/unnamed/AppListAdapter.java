/*
 * The row kind comes from each item's runtime type: AppItem gives an app row, String a section
 * header, and anything else the top row. App rows check lockList to set their lock mark and colour
 * the search text held in query. A tap toggles the package in lockList and saves the list. If any
 * package is then locked, LockServiceController is asked to start LockService when it is not
 * already running. Both lists are kept by reference, so the caller sees every change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.services.LockService;

/**
 * List of the app-lock screens. An Integer item is the top row, a String a section header and an
 * AppItem an app row whose lock mark shows whether its package is in the lock list. Tapping an app
 * row locks or unlocks it, saves the list as JSON under "lock_list" and starts the lock service
 * once an app is locked.
 */
public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view types are returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_SECTION = 1;
    private static final int TYPE_APP = 2;

    public final Context context;
    public ArrayList<Object> items;
    public ArrayList<String> lockList;
    /**
     * An empty or null value turns off highlighting in highlight.
     */
    public String query = "";

    public AppListAdapter(Context context, ArrayList<Object> items, ArrayList<String> lockList) {
        this.context = context;
        this.items = items;
        this.lockList = lockList;
    }

    public void setLockList(ArrayList<String> lockList) {
        this.lockList = lockList;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof AppItem) {
            return TYPE_APP;
        }
        if (item instanceof String) {
            return TYPE_SECTION;
        }
        // Any other object, such as the Integer top item, becomes the top row.
        return TYPE_TOP;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_APP) {
            return new AppHolder(inflater.inflate(R.layout.item_app_lock_app, parent, false));
        }
        if (viewType == TYPE_SECTION) {
            return new SectionHolder(inflater.inflate(R.layout.item_app_lock_section, parent, false));
        }
        return new TopHolder(inflater.inflate(R.layout.item_app_lock_top, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Top rows have nothing to bind.
        if (holder instanceof SectionHolder) {
            ((SectionHolder) holder).title.setText((String) item);
        } else if (holder instanceof AppHolder) {
            AppItem app = (AppItem) item;
            AppHolder appHolder = (AppHolder) holder;
            appHolder.icon.setImageDrawable(app.getIcon());
            appHolder.name.setText(highlight(app.getLabel()));
            appHolder.description.setText(app.getDescription());
            // The lock icon is selected exactly when this package is in lockList.
            appHolder.lock.setSelected(lockList.contains(app.getPackageName()));
            // The position is read from the holder at tap time, not captured from the bound
            // position, so it stays current after rows move.
            appHolder.itemView.setOnClickListener(v -> toggleLock(app, appHolder.getAdapterPosition()));
        }
    }

    /** Colours the part of the label that matches the search text. */
    private CharSequence highlight(String label) {
        if (query == null || query.isEmpty()) {
            return label;
        }
        // The search ignores case. For example, label "Gallery" and query "lle" give start 2, so
        // characters 2 to 4 are coloured.
        int start = label.toLowerCase(Locale.getDefault()).indexOf(query.toLowerCase(Locale.getDefault()));
        if (start < 0) {
            return label;
        }
        SpannableString text = new SpannableString(label);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_lock_highlight)),
                start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private void toggleLock(AppItem app, int position) {
        String packageName = app.getPackageName();
        // remove drops the equal entry and add runs only when the package is absent, so this
        // method never adds a duplicate.
        if (lockList.contains(packageName)) {
            lockList.remove(packageName);
        } else {
            lockList.add(packageName);
        }
        // The whole list is rewritten as a JSON array under "lock_list" in the "uvs_vidpix"
        // preferences. apply writes it in the background.
        SharedPreferences prefs = context.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE);
        prefs.edit().putString("lock_list", new Gson().toJson(lockList)).apply();
        // Only the tapped row is rebound, so its lock mark follows the new state.
        notifyItemChanged(position);
        // An empty list starts nothing, and the service is not stopped here when the last app is
        // unlocked.
        if (!lockList.isEmpty()) {
            LockServiceController controller = LockServiceController.getInstance();
            // The shared controller gets the application context, which outlives this screen,
            // before it checks or starts the service.
            controller.context = context.getApplicationContext();
            if (!controller.isServiceRunning(LockService.class)) {
                controller.startServiceCompat(LockService.class);
            }
        }
    }

    static final class TopHolder extends RecyclerView.ViewHolder {
        TopHolder(View view) {
            super(view);
        }
    }

    static final class SectionHolder extends RecyclerView.ViewHolder {
        final TextView title;

        SectionHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text_section);
        }
    }

    /**
     * Each row's views are looked up once when it is inflated, so binding only sets values.
     */
    static final class AppHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView description;
        final ImageView lock;

        AppHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_app_icon);
            name = view.findViewById(R.id.text_app_name);
            description = view.findViewById(R.id.text_app_desc);
            lock = view.findViewById(R.id.img_lock);
        }
    }
}
