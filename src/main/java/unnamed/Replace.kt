package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FileMangerActivity
import java.io.File

/*
 * View, file and intent helpers of the file manager (called from Java as ReplaceKt).
 */

fun beVisible(view: View) {
    view.visibility = View.VISIBLE
}

/** Colours the drawable with color. */
fun tintDrawable(drawable: Drawable, color: Int) {
    // mutate() first so the filter stays on this drawable; drawables loaded from the same resource
    // share state and would all be tinted. SRC_IN keeps the drawable's alpha shape and takes only
    // the colour.
    drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/** Colours the image of the view with color. */
fun tintImage(imageView: ImageView, color: Int) {
    imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

/** Gives the file list a fade-in, which each new listing then plays. */
fun prepareActivity(activity: FileMangerActivity) {
    activity.recyclerView?.layoutAnimation =
        LayoutAnimationController(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in))
}

/** A content URI for file through the app's FileProvider ("<applicationId>.provider"). */
fun getFileUri(context: Context, file: File, applicationId: String): Uri =
    FileProvider.getUriForFile(context, "$applicationId.provider", file)

fun toast(context: Context, id: Int, length: Int) {
    Toast.makeText(context, id, length).show()
}

/** Opens the file at path in another app, through a chooser when forceChooser is set. */
fun openFile(activity: Activity, path: String, forceChooser: Boolean) {
    // getUriForFile throws IllegalArgumentException for a file outside the provider's configured
    // paths; that exception is not caught below.
    val uri = getFileUri(activity, File(path), activity.packageName)
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, MimeUtils.getMimeType(path))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        activity.startActivity(if (forceChooser) Intent.createChooser(intent, File(path).name) else intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(activity, "No app found to open this file", Toast.LENGTH_SHORT).show()
    }
}
