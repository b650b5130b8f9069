package images

import functions.Action

/**
 * An image to load into an attachment view: the address template of the attachment (the loader
 * fills in the width) and the action to run once the image is shown.
 */
data class ImageSource(val url: String?, val binder: Action?) {
    val urlTemplate: String?
        get() = url
}
