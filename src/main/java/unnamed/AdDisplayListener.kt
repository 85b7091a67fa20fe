package unnamed

/**
 * One entry of the more-apps feed: an app with its image, title, description and store link,
 * listed by MoreAppsActivity and shown by PromoFragment.
 */
class AdDisplayListener {
    /**
     * All four start null, so a reader must allow for an entry missing any of them.
     */
    var imageUrl: String? = null
    var title: String? = null
    var description: String? = null
    var link: String? = null
}
