/*
 * Shows a list of hidden media items in a full-screen, screenshot-blocked pager, opening at the
 * position passed in the intent. Rename, move, unhide, delete, info, details and back all go to
 * one click-listener class with a numeric code. The inner AsyncTasks do the file work off the main
 * thread, then update the shared videos list and currentPosition on the main thread.
 * ConvertVideoTask and UnhideVideoTask remove the current item and rebuild the pager, or finish
 * with an "isupdate" result once the list is empty. CopyVideoTask moves the current file into a
 * folder under hiddenDir and points its entry at the new path.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import destiny.locker.calculator.hidevideo.photovault.R

import java.io.File

import unnamed.BaseActivity
import unnamed.MediaItem2 as VideoHideModel
import unnamed.VideoPagerAdapter
import unnamed.VideoShowClickListener
import unnamed.ViewUtils

/**
 * Holds the shown list and current index that the click listener and inner tasks read and change.
 */
class VideoShowActivity : BaseActivity() {
    /**
     * While this details panel is visible, a back press only hides it and does not leave the
     * screen.
     */
    var detailsLayout: LinearLayout? = null
    var durationLine: LinearLayout? = null
    var infoImage: ImageView? = null
    var nameText: TextView? = null
    var pathText: TextView? = null
    var sizeText: TextView? = null
    var durationText: TextView? = null
    var typeText: TextView? = null
    var prefs: SharedPreferences? = null

    /**
     * Once true, leaving by back returns RESULT_OK with "isupdate" so the caller can reload its
     * list.
     */
    @JvmField var isUpdated = false
    var screenWidth = 0
    /**
     * Index into videos of the item the tasks act on. It is set from "datapos" in onCreate and
     * stepped back after a removal.
     */
    @JvmField var currentPosition = 0
    private var pagerAdapter: VideoPagerAdapter? = null
    @JvmField var viewPager: ViewPager? = null
    var renameButton: AppCompatTextView? = null
    var moveButton: AppCompatTextView? = null
    var unhideButton: AppCompatTextView? = null
    var deleteButton: AppCompatTextView? = null
    /**
     * Replaced in onCreate by the list from the intent. Each adapter is built over this same list
     * object.
     */
    @JvmField var videos = ArrayList<VideoHideModel>()

    /** VideoRenameClickListener reads the shown list under this name. */
    val list: ArrayList<VideoHideModel>
        get() = videos


    /**
     * Ignores the scan result. The scan is requested only so the media index picks up the restored
     * file.
     */
    object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {}
    }



    /**
     * Checks in order: an open details panel first, then a pending update result, and otherwise
     * the default back behaviour.
     */
    override fun onBackPressed() {
        if (detailsLayout != null && detailsLayout?.visibility == View.VISIBLE) {
            detailsLayout?.visibility = View.GONE
        } else if (isUpdated) {
            val intent = Intent()
            intent.putExtra("isupdate", isUpdated)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_show)
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        screenWidth = ViewUtils.getRealDisplayMetrics(windowManager.defaultDisplay).widthPixels
        prefs = getSharedPreferences("uvs_vidpix", MODE_PRIVATE)
        prefs?.edit()
        // Expects "DataGathering" to hold a serializable ArrayList of items, and "datapos" the
        // index to open, which defaults to 0.
        videos = intent.getSerializableExtra("DataGathering") as ArrayList<VideoHideModel>
        currentPosition = intent.getIntExtra("datapos", DEFAULT_POSITION)
        if (videos == null) {
            finish()
        }
        viewPager = findViewById<ViewPager>(R.id.view_pager)
        durationLine = findViewById<LinearLayout>(R.id.line_duration)
        infoImage = findViewById<ImageView>(R.id.img_info)
        // The adapter is set before currentItem because ViewPager ignores a current-item change
        // while it has no adapter.
        pagerAdapter = VideoPagerAdapter(this, videos)
        viewPager?.adapter = pagerAdapter
        viewPager?.currentItem = currentPosition
        renameButton = findViewById<AppCompatTextView>(R.id.edit_rename)
        moveButton = findViewById<AppCompatTextView>(R.id.edit_move)
        unhideButton = findViewById<AppCompatTextView>(R.id.edit_unhide)
        deleteButton = findViewById<AppCompatTextView>(R.id.edit_delete)
        detailsLayout = findViewById<LinearLayout>(R.id.linear_details)
        nameText = findViewById<TextView>(R.id.txt_name)
        pathText = findViewById<TextView>(R.id.txt_path)
        sizeText = findViewById<TextView>(R.id.txt_size)
        durationText = findViewById<TextView>(R.id.txt_duration)
        typeText = findViewById<TextView>(R.id.txt_type)
        renameButton?.isEnabled = true
        moveButton?.isEnabled = true
        unhideButton?.isEnabled = true
        deleteButton?.isEnabled = true
        // Each view passes a different code and this activity to the same listener class, which
        // dispatches on the code.
        renameButton?.setOnClickListener(VideoShowClickListener(0, this))
        moveButton?.setOnClickListener(VideoShowClickListener(1, this))
        unhideButton?.setOnClickListener(VideoShowClickListener(2, this))
        deleteButton?.setOnClickListener(VideoShowClickListener(3, this))
        infoImage?.setOnClickListener(VideoShowClickListener(4, this))
        detailsLayout?.setOnClickListener(VideoShowClickListener(5, this))
        findViewById<ImageView>(R.id.img_back).setOnClickListener(VideoShowClickListener(6, this))
    }

    /**
     * Deletes depth-first, because File.delete does not remove a non-empty directory. A null
     * listFiles result skips the children, and the final delete also handles a plain file.
     */
    fun deleteRecursively(file: File) {
        if (file.isDirectory()) {
            val files = file.listFiles()
            if (files != null) {
                for (file2 in files) {
                    if (file2.isDirectory()) {
                        deleteRecursively(file2)
                    } else {
                        file2.delete()
                    }
                }
            }
        }
        file.delete()
    }

    /**
     * Passes no MIME type, so the scanner infers the type from the file extension.
     */
    fun scanMedia(videoFile: File) {
        MediaScannerConnection.scanFile(
            this,
            arrayOf(videoFile.absolutePath),
            null,
            ScanCompletedListener
        )
    }



    /**
     * Restores the hidden file at path into galleryVideosDir, removes the hidden copy, then drops
     * the item from the pager.
     */
    inner class ConvertVideoTask(
        private var path: String
    ) : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            // Makes sure videosDir exists before the background work starts.
            val mediaFile = File(VideoActivity.videosDir)
            if (!mediaFile.exists()) {
                mediaFile.mkdirs()
            }
            mediaFile.absolutePath
        }

        // .swf files are restored as .mp4, everything else as .png
        override fun doInBackground(vararg voids: Void?): Void? {
            val videoFile = File(path)
            val absolutePath = videoFile.absolutePath
            // For example, /x/clip.swf becomes <galleryVideosDir>/clip.mp4 and /x/clip.dat becomes
            // <galleryVideosDir>/clip.png. endsWith is case-sensitive, so ".SWF" takes the .png
            // branch.
            if (absolutePath.endsWith(".swf")) {
                // The hidden file's name without its extension, restored under galleryVideosDir.
                val mp4Path = "${FolderActivity.galleryVideosDir}/" +
                        File(path).nameWithoutExtension + ".mp4"
                val videoFile2 = File(mp4Path)
                val sourcePath = videoFile.absolutePath
                val destinationPath = videoFile2.absolutePath
                System.gc()
                // Decodes the hidden file into the restored one, then removes the hidden file.
                ViewUtils.writeTransformed(sourcePath, destinationPath)
                deleteRecursively(File(path))
                // The scan runs after the write, so the index sees the finished restored file.
                scanMedia(videoFile2)
            } else {
                val pngPath = "${FolderActivity.galleryVideosDir}/" +
                        File(path).nameWithoutExtension + ".png"
                val videoFile3 = File(pngPath)
                val sourcePath3 = videoFile.absolutePath
                val destinationPath3 = videoFile3.absolutePath
                System.gc()
                ViewUtils.writeTransformed(sourcePath3, destinationPath3)
                // As in the .mp4 branch, the source is deleted only after the transformed copy is
                // written.
                deleteRecursively(File(path))
                scanMedia(videoFile3)
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // This runs on the main thread. For example, with 3 items at position 2, the list
            // drops to 2 items and the pager shows position 1. At position 0 it stays 0, which is
            // now the former second item.
            videos.removeAt(currentPosition)
            if (videos != null) {
                if (videos.size > 0) {
                    // Steps back one so the pager lands on the neighbour before the removed item;
                    // removing item 0 keeps position 0, the first page.
                    if (currentPosition > 0) currentPosition--
                    pagerAdapter = VideoPagerAdapter(this@VideoShowActivity, videos)
                    viewPager?.adapter = pagerAdapter
                    viewPager?.setCurrentItem(currentPosition)
                } else {
                    // The last item is gone, so there is nothing left to show. The caller is told
                    // to reload and the screen closes.
                    setResult(RESULT_OK, Intent().putExtra("isupdate", true))
                    this@VideoShowActivity.finish()
                }
            } else {
                setResult(RESULT_OK, Intent().putExtra("isupdate", true))
                this@VideoShowActivity.finish()
            }
        }
    }

    /**
     * Moves the current item into folderPath under hiddenDir, keeping its file name. The item
     * stays in the pager.
     */
    inner class CopyVideoTask constructor(context: Context, private var folderPath: String) :
        AsyncTask<Void?, Void?, Void?>() {
        private var newPath: String = ""
        override fun onPreExecute() {
            super.onPreExecute()
            // Set before the move starts, so back returns the update result even though the list
            // size does not change.
            isUpdated = true
        }

        override fun doInBackground(vararg voids: Void?): Void? {
            // videos and currentPosition are read off the main thread, so neither should change
            // until onPostExecute runs.
            val mediaPath = videos[currentPosition].path
            val mediaFile = File(VideoActivity.hiddenDir + "/" + folderPath)
            if (!mediaFile.exists()) {
                mediaFile.mkdirs()
            }
            // For example, mediaPath /a/clip.swf with folderPath "Trips" gives
            // <hiddenDir>/Trips/clip.swf.
            newPath =
                mediaFile.absolutePath + "/" + File(mediaPath).getName()
            ViewUtils.renameFile(mediaPath.toString(), File(newPath))
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // Points the shown entry at the moved file.
            val lastShown = videos[currentPosition]
            lastShown.path = newPath
            videos[currentPosition] = lastShown
        }
    }

    /**
     * Sends the file at path to tempDir, then updates the pager the same way ConvertVideoTask
     * does.
     */
    inner class UnhideVideoTask(
        private var path: String
    ) : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg voids: Void?): Void? {
            // Creates tempDir on first use so the move has a target directory.
            val mediaFile = File(VideoActivity.tempDir)
            if (!mediaFile.exists()) {
                mediaFile.mkdirs()
            }
            // Moves the hidden file into tempDir (the recycle bin) under the same file name, with a
            // numbered suffix when that name is taken there.
            ViewUtils.renameFile(path, ViewUtils.uniqueFile(mediaFile.absolutePath, File(path).getName()))
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // Removes the shown entry and, as in ConvertVideoTask, steps back one position unless
            // already at 0.
            videos.removeAt(currentPosition)
            if (videos != null) {
                if (videos.size > 0) {
                    if (currentPosition > 0) currentPosition--
                    pagerAdapter = VideoPagerAdapter(this@VideoShowActivity, videos)
                    viewPager?.adapter = pagerAdapter
                    viewPager?.setCurrentItem(currentPosition)
                } else {
                    // The list is empty, so the screen closes and the caller is told to reload.
                    setResult(RESULT_OK, Intent().putExtra("isupdate", true))
                    this@VideoShowActivity.finish()
                }
            } else {
                setResult(RESULT_OK, Intent().putExtra("isupdate", true))
                this@VideoShowActivity.finish()
            }
        }
    }

    /** The move sheet (FolderSheetFragment) starts the move to a picked folder under this name. */
    fun VideoShowFolderTask(context: Context, folderName: String): CopyVideoTask {
        // Returns an unstarted task. Nothing runs until the caller calls execute on it.
        return CopyVideoTask(context, folderName)
    }

    /** The new-folder dialog (DialogClickListener) starts the move into the new folder under this name. */
    fun CreateFolderTask(context: Context, folderName: String): CopyVideoTask {
        return CopyVideoTask(context, folderName)
    }

    companion object {
        /**
         * Used when the intent has no "datapos", so the pager opens at the first item.
         */
        const val DEFAULT_POSITION = 0
    }
}
