package module.libraries.image

import f4.a_2

/**
 * All behaviour comes from the superclass; the empty companion only lets extension members attach.
 */
class ImageConfig: a_2() {
    companion object
}
