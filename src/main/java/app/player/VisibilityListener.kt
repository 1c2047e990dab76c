/*
 * Single-method callback that receives an Int visibility value.
 */
package app.player

interface VisibilityListener {

    fun onVisibilityChange(visibility: Int)

}
