/*
 * Binds a list of notes to a RecyclerView, showing each note's details and its time formatted by
 * the default DateFormat. layoutStyle chooses between two item layouts when holders are created.
 * When selectMode is on, each row shows an indicator whose image reflects whether the note's id is
 * in NoteActivity's selectedIds. Clicks and long clicks go to listener objects that hold this
 * adapter and the bound position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.NoteActivity
import java.text.DateFormat

class NoteAdapter(
    layoutStyle: Int,
    activity: BaseActivity,
    notes: ArrayList<NoteItem?>,
    listener: NoteItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var notes: ArrayList<NoteItem?> = notes
    @JvmField var activity: BaseActivity = activity
    @JvmField var listener: NoteItemListener = listener
    @JvmField var layoutStyle: Int = layoutStyle
    @JvmField var selectMode = false
    override fun getItemCount(): Int {
        return notes.size
    }

    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder: RecyclerViewViewHolder = holder as RecyclerViewViewHolder
        // Entries must be non-null; a null note at a bound position throws.
        holder.titleText.setText("" + notes.get(position)!!.details)
        
        // time is read as epoch milliseconds; DateFormat.format accepts a Number and formats it as
        // that instant.
        var date = notes[position]!!.time.toLong()
        val sdf: DateFormat = DateFormat.getInstance()
        val time = sdf.format(date)
        holder.timeText.setText("" + time)
        
        if (selectMode) {
            if (activity is NoteActivity) {
                // Ids are compared as strings, because selectedIds holds their string form.
                if ((activity as NoteActivity).selectedIds.contains(notes[position]!!.id.toString())) {
                    holder.deleteOption.setImageResource(R.drawable.ic_checked)
                } else {
                    holder.deleteOption.setImageResource(R.drawable.ic_circle_unselected_track)
                }
            }
            // The indicator is shown in select mode even when the activity is not a NoteActivity,
            // but its image is then left unchanged.
            holder.deleteOption.visibility = View.VISIBLE
        } else {
            holder.deleteOption.visibility = View.GONE
        }
        // The position is captured at bind time, so the listeners act on the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(NoteItemClickListener(this, position))
        holder.itemView.setOnLongClickListener(NoteItemLongClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Style 0 uses item_note; any other value uses the staggered item_note_stagle layout.
        if (layoutStyle == 0) {
            val viewHolder = LayoutInflater.from(activity).inflate(R.layout.item_note, parent, false)
            return RecyclerViewViewHolder(viewHolder)
        } else {
            val viewHolder = LayoutInflater.from(activity).inflate(R.layout.item_note_stagle, parent, false)
            return RecyclerViewViewHolder(viewHolder)
        }
    }

    class RecyclerViewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField var timeText: TextView = view.findViewById(R.id.txt_time)!!
        @JvmField var titleText: TextView = view.findViewById(R.id.txt_title)!!
        @JvmField var deleteOption: ImageView = view.findViewById(R.id.img_delet_option)!!
    }

    /**
     * Callbacks for changes to a note at a given position and for removal of a note.
     */
    interface NoteItemListener {
        fun onItemChanged(position: Int, value: Int)
        fun onItemRemoved(position: Int)
    }
}
