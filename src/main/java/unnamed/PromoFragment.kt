/*
 * Shows one promo entry as a page. newInstance stores a position in the arguments, and
 * onCreateView uses it to look up the entry in InterstitialAdManager.adListeners, loading its
 * image with Glide and filling in its title and description. The install button opens the entry's
 * link, but only when isOnline reports a network that is connected or connecting; otherwise a
 * toast asks the user to check the connection.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import destiny.locker.calculator.hidevideo.photovault.R

class PromoFragment : Fragment() {
    companion object {
        /** A page for the promo at this position of InterstitialAdManager.adListeners. */
        @JvmStatic
        fun newInstance(position: Int): PromoFragment {
            // The position travels in the arguments Bundle under the key position, so it survives
            // when the system recreates the fragment; onCreateView reads it back with 0 as the
            // fallback.
            val fragment = PromoFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun isOnline(context: Context?): Boolean {
            // The context must be non-null because of the forced unwrap; a null active network
            // counts as offline.
            val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            return netInfo != null && netInfo.isConnectedOrConnecting
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.viewpager_top_view, container, false)
        val position = arguments?.getInt("position") ?: 0

        val image = root.findViewById<ImageView>(R.id.img_logo);
        val textviewm = root.findViewById<TextView>(R.id.txt_title);
        val textviewmed = root.findViewById<TextView>(R.id.txt_star);
        val install = root.findViewById<Button>(R.id.txt_install);
        val desc = root.findViewById<TextView>(R.id.txt_description);

        // When the shared list is null or empty, nothing is bound and the inflated layout is
        // returned with its default contents.
        if (InterstitialAdManager.adListeners != null && InterstitialAdManager.adListeners.isNotEmpty()) {
            // Glide refuses to start a load for a destroyed activity, so only the image is skipped
            // in that case while the texts are still set.
            if (!activity!!.isDestroyed) {
                Glide.with(activity!!).load(InterstitialAdManager.adListeners[position]!!.imageUrl).into(image)
            }

            textviewm.setText(InterstitialAdManager.adListeners[position]!!.title)
            desc.setText(InterstitialAdManager.adListeners[position]!!.description)
            // The rating label is always the fixed text 4.5, whatever the entry.
            textviewmed.setText("4.5")

            install.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (isOnline(activity)) {
                        // Any exception from parsing the link or starting the viewer activity is
                        // caught and ignored, so such a click does nothing visible.
                        try {
                            val url = InterstitialAdManager.adListeners[position]!!.link
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            startActivity(i)
                        } catch (e: Exception) {
                        }
                    } else {
                        Toast.makeText(activity, "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }

        return root
    }
}
