/*
 * Holds an image's size rectangle, read from JSON key size_v2 or alternately size.
 */
package com.privinix.spinthebottle.api.data.assets

import android.graphics.RectF

import com.google.gson.annotations.SerializedName

data class ImageData(
    @SerializedName(value = "size_v2", alternate = ["size"]) val size: RectF
)
