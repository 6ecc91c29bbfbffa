/*
 * Wraps a mutable integer offset, starting at zero, in an object.
 */
package aero.panasonic.companion.view.widget.navdrawer

class ScrollOffset {
    var offset = 0
}
