package poster

/**
 * One poster of the practice-finished screen: a bundled image (imageRes) or an image URL, with the
 * minutes and calories printed on it.
 */
class SharePosterModel(val imageRes: Int, val imageUrl: String?, val time: String, val kcal: String) {
    constructor(imageRes: Int, time: String, kcal: String) : this(imageRes, null, time, kcal)

    constructor(imageUrl: String?, time: String, kcal: String) : this(0, imageUrl, time, kcal)
}
