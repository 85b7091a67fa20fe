package unnamed

import android.content.Intent
import android.view.View

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SubVideoActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.BucketBean

class BucketItemClickListener(
    val fragment: FolderFragment
) : MediaListCallback.OnItemClickListener {
    override fun onItemClick(v: View, position: Int) {

        // position must index fragment.items, and that element must be a BucketBean or the cast
        // throws.
        val model = fragment.items!![position] as BucketBean
        val bucketId = model.id
        // The id is stored on the fragment first, then that same stored value is sent as
        // "Sub_Bucket_Video_Id".
        fragment.selectedBucketId = bucketId
        val bucketName = model.name

        // Open the bucket's videos
        fragment.startActivity(
            Intent(fragment.context,
                SubVideoActivity::class.java).putExtra("Sub_Bucket_Video_Id",
                fragment.selectedBucketId).putExtra("sub_bucket_name",
                bucketName)
        )
    }
}
