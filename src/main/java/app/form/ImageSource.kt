/*
 * Image origin choices: gallery only, camera only, or both.
 */
package app.form

enum class ImageSource {
    GALLERY,
    CAMERA,
    CAMERA_GALLERY,
}
