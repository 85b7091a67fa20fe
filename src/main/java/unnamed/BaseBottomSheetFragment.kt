package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the app's bottom sheets: a Material BottomSheetDialogFragment under the name that they use. */
open class BaseBottomSheetFragment : BottomSheetDialogFragment()
