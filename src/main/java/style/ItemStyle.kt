package style

/**
 * Look of the tags drawn beside a text: padding, corners, colours, text and size of each tag
 * (null means unset), and their place: textOrder 1 puts the tags before the text, 2 after it.
 */
class ItemStyle(
    var padding: Int = 0,
    var paddingLeft: Int? = null,
    var paddingTop: Int? = null,
    var paddingRight: Int? = null,
    var paddingBottom: Int? = null,
    var radius: Float = 0f,
    var topLeftRadius: Float? = null,
    var topRightRadius: Float? = null,
    var bottomRightRadius: Float? = null,
    var bottomLeftRadius: Float? = null,
    var startColor: Int? = null,
    var endColor: Int? = null,
    var backgroundColor: Int = 0,
    var textColor: Int = 0,
    var textSize: Float? = null,
    var width: Int? = null,
    var height: Int? = null,
    var textOrder: Int = 1,
    var startPadding: Int = 0,
    var endPadding: Int = 0,
    var tagSpacing: Int = 0
)
