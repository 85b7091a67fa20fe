package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's screens: an AppCompatActivity under the name that the screens use. */
open class BaseActivity : AppCompatActivity()
