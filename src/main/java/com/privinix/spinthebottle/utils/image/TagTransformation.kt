/*
 * Picasso transformation whose key is the tag prefixed with "tag:", so loads with different tags
 * get distinct cache keys.
 */
package com.privinix.spinthebottle.utils.image

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * Leaves the bitmap unchanged; only adds the tag to the transformation key.
 */
class TagTransformation(private val tag: String) : Transformation {

    override fun key(): String {
        return "tag:" + tag
    }

    override fun transform(source: Bitmap): Bitmap {
        return source
    }
}
