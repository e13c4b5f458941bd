/*
 * Builds player avatar textures and fitted name labels, plus small asset helpers.
 * createPlayerTexture fetches and center-crops a player's photo inside launchDefault, falls back
 * to a bundled default image, and posts Texture creation to the render thread. getNameWithAge
 * trims a name to a width using a paint such as the one getNamePaint returns. fileLog builds a
 * diagnostic line for a file.
 */
package com.privinix.spinthebottle.game.assets

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextPaint
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.backends.android.AndroidApplicationBase
import com.badlogic.gdx.graphics.Texture
import com.privinix.spinthebottle.game.GdxPlayer
import com.privinix.spinthebottle.graphics.PlayerTextureData
import com.privinix.spinthebottle.loader.AssetsDownloader
import com.privinix.spinthebottle.loader.launchDefault
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.res.R
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * m is the last index kept. An ellipsis marks truncation, and serial and age are added only when
 * positive. For example, "Alexander" with m=3, serial 2 and age 25 gives "Alex…[2], 25", with a
 * thin space after the comma.
 */
private fun buildName(name: String, m: Int, serial: Int, age: Int): String {
    val base = name.slice(0..m).let { if (it == name) it else "$it\u2026" }
    val serialStr = if (serial > 0) "[$serial]" else ""
    val ageStr = if (age > 0) ",\u2009${age}" else ""
    return base + serialStr + ageStr
}

fun createPlayerTexture(
    downloader: AssetsDownloader,
    requestFix: (String) -> String,
    player: GdxPlayer,
    scale: Float,
    blockedUids: Array<String>,
    tries: Int,
    timeout: Long
) = launchDefault {
    val s = 1.06f * scale
    val androidBaseApp = Gdx.app as AndroidApplicationBase
    val res = androidBaseApp.context.resources
    // The side length is 64×s; for example, scale 1 gives 67.84, which rounds to 68.
    val size = 64f * s
    val w = size.roundToInt()
    val h = size.roundToInt()
    var isDefaultPhotoTexture = true
    val photo = getResourceAsBitmap(res, R.drawable.ui_default_photo, w, h)
    val ph = player.photoUrl
    // Blocked uids and empty URLs use the default photo with no download.
    val image = if (blockedUids.contains(player.uid) || ph.isNullOrEmpty()) photo
    else try {
        // Undecodable bytes give null, which falls back to the default photo at the end of the
        // expression.
        downloader.fetchBytes(requestFix(ph), tries, timeout)
            .let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            ?.let { src ->
                val squareSize = min(src.width, src.height)
                // The crop takes the centred square of the shorter side, scaled to size; a 200×100
                // source gives squareSize 100, offsetX 50 and offsetY 0.
                val scale = min(size, size) / squareSize
                val offsetX =
                    if (src.width > src.height) ((src.width - src.height) / 2f).roundToInt() else 0
                val offsetY =
                    if (src.height > src.width) ((src.height - src.width) / 2f).roundToInt() else 0
                val matrix = Matrix().apply { setScale(scale, scale) }
                Bitmap.createBitmap(
                    src,
                    offsetX,
                    offsetY,
                    squareSize,
                    squareSize,
                    matrix,
                    true
                )
            }
            ?.also { isDefaultPhotoTexture = false }
    } catch (e: Exception) {
        Gdx.app.error("report", "User load failed: ${player.photoUrl}", e)
        photo
    } ?: photo
    val data = PlayerTextureData(image, player.nameWithAge, isDefaultPhotoTexture, s)
    // Creating a Texture needs the GL context, so it happens on the render thread, and only if the
    // player still has a parent at that moment.
    Gdx.app.postRunnable { if (player.hasParent()) player.photoTexture = Texture(data) }
}

suspend fun fileLog(file: File) = withIO {
    val runtime = Runtime.getRuntime()
    val total = "memory free: ${runtime.freeMemory()}; total: ${runtime.totalMemory()}; max: ${runtime.maxMemory()}"
    val size = file.length()
    val exists = file.exists()
    val md = MessageDigest.getInstance("md5")
    val buffer = ByteArray(1024L.coerceAtMost(runtime.freeMemory()).toInt())
    try {
        FileInputStream(file).use { fileInput ->
            var n = fileInput.read(buffer)
            while (n != -1) {
                md.update(buffer, 0, n)
                n = fileInput.read(buffer)
            }
        }
    } catch (ignored: Exception) {
        // the report is still built from whatever could be read
    }
    // After a read failure the digest covers only the bytes read so far. The hex string drops
    // leading zeros.
    val hash = md.digest()
    "name: ${file.name}; $total; file size: $size; exists: $exists; md5: ${BigInteger(1, hash).toString(16)}"
}

fun getNamePaint(scale: Float) = TextPaint().apply {
    color = Color.WHITE
    textSize = 9f * scale
    setShadowLayer(0.5f * scale, 0f, 0f, Color.BLACK)
    isAntiAlias = true
}

fun getNameWithAge(name: String?, serial: Int, age: Int, textPaint: TextPaint, width: Float) = if (name.isNullOrEmpty()) {
    ""
} else {
    // Binary search for the longest prefix whose label fits, assuming the width grows with prefix
    // length. mid always stays below name.length, which keeps slice in range.
    var (left, right) = 0 to name.length
    while (left + 1 < right) {
        val mid = (left + right) / 2
        if (textPaint.measureText(buildName(name, mid, serial, age)) > width) {
            right = mid
        } else {
            left = mid
        }
    }
    // left=0 is never measured inside the loop, so this returns null, and then an empty string,
    // when one character plus the suffix is already too wide.
    buildName(name, left, serial, age).takeIf { textPaint.measureText(it) <= width }
}.orEmpty()

fun getResourceAsBitmap(res: Resources, drawableId: Int, w: Int, h: Int): Bitmap {
    val drawable = res.getDrawable(drawableId, null)
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The drawable is stretched to fill the whole bitmap.
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * A stored asset of another type throws ClassCastException at this cast.
 */
inline fun <reified T> AssetManager.pick(fileName: String) = get<Any>(fileName) as T
