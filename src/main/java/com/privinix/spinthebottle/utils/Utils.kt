/*
 * Collects helpers that reach the app's assets, Gson instance, social and media services through
 * one Bottle instance. JSON objects are cached in app-private files: writeObjectToFile stores each
 * successful network body, and readObjectFromFile, fileObservable and loadJsonData read it back
 * when needed. Other helpers build text spans whose icons scale with the font, measure the current
 * window, turn asset data into a libGDX bottle actor, format numbers and log league state before
 * recording an exception. The companion holds helpers that need only a Context, plus shared
 * constants.
 */
package com.privinix.spinthebottle.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.Log
import android.view.DisplayCutout
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.core.content.res.ResourcesCompat
import androidx.window.layout.WindowMetrics
import androidx.window.layout.WindowMetricsCalculator

import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.scenes.scene2d.Actor
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.LeagueUser
import com.privinix.spinthebottle.api.data.assets.BottleStoreData
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.game.GdxBottle
import com.privinix.spinthebottle.loader.withIO
import com.privinix.spinthebottle.model.game.LeagueModel
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import java.util.zip.GZIPInputStream

import kotlin.math.min
import kotlin.math.roundToInt

import ktx.math.times

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

class Utils(val bottle: Bottle) {

    /**
     * All instance helpers reach assets, social, mediaUtils and gson through this reference, which
     * is the same object as bottle.
     */
    private val context: Bottle = bottle
    var cutout: DisplayCutout? = null

    fun getColor(@ColorRes colorResId: Int): Int {
        return context.pickColor(colorResId)
    }

    fun getDrawable(@DrawableRes resId: Int): Drawable {
        return context.pickDrawable(resId)
    }

    /**
     * True only when server data is loaded, Play services reports SUCCESS and a GOOGLE server
     * entry exists; the early return skips the social lookup until server data is present.
     */
    fun hasGoogleNetwork(): Boolean {
        if (!context.assets.hasServerData()) {
            return false
        }

        val serverInfo = context.social.getServerInfo(SocialManager.SocialName.GOOGLE)

        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS && serverInfo != null
    }

    fun hideInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    internal fun fileExists(context: Context, fileName: String): Boolean {
        // Matches exact names in filesDir only, with no subfolders; a null listing counts as
        // absent.
        val files = context.filesDir.listFiles() ?: return false
        for (file in files) {
            if (TextUtils.equals(file.name, fileName)) return true
        }
        return false
    }

    // Reads a cached object from internal storage, or null when the file is absent
    internal suspend fun <T> fileObservable(context: Context, fileName: String, dataClass: Class<T>): T? {
        return withIO {
            if (fileExists(context, fileName)) readObjectFromFile(context, fileName, dataClass) else null
        }
    }


    /**
     * Read and write share the Bottle's Gson, so a cached file is parsed with the same
     * configuration that wrote it.
     */
    internal val gson: Gson get() = context.gson

    @Throws(FileNotFoundException::class)
    internal fun <T> readObjectFromFile(context: Context, fileName: String, cls: Class<T>): T {
        val fis = context.openFileInput(fileName)
        try {
            // The buffer is sized from available() and filled by one read; Kotlin's
            // String(ByteArray) decodes UTF-8, matching toByteArray() in writeObjectToFile.
            val buffer = ByteArray(fis.available())
            fis.read(buffer)
            val json = String(buffer)
            return gson.fromJson(json, cls)

        } finally {
            fis.close()
        }
    }

    private fun scaleToGiftsScale(original: RectF?): RectF {
        // Scales a copy on all four edges, leaving the caller's rect untouched; a null input gives
        // a zero rect through RectF's copy constructor, so a missing image size yields (0,0,0,0).
        return RectF(original).apply { left *= PhysicalModel.GIFTS_SCALE_OF_SCALE; top *= PhysicalModel.GIFTS_SCALE_OF_SCALE; right *= PhysicalModel.GIFTS_SCALE_OF_SCALE; bottom *= PhysicalModel.GIFTS_SCALE_OF_SCALE }
    }

    @Throws(IOException::class)
    internal fun writeObjectToFile(context: Context, fileName: String, `object`: Any) {
        // MODE_PRIVATE replaces any earlier content of the file, so each write leaves only the
        // latest object.
        val os = context.openFileOutput(fileName, Context.MODE_PRIVATE)
        try {
            val json = gson.toJson(`object`)
            os.write(json.toByteArray())

        } finally {
            os.close()
        }
    }

    /**
     * Shows the play label on confirm and keeps it current. When new music is allowed it uses the
     * accent colour and polls every 1000 ms; otherwise it appends the remaining seconds and
     * reschedules at the next whole-second boundary. Example: songChangeTime 2700 shows "(3)" and
     * runs again after 700 ms.
     */
    fun checkRunningSong(confirm: TextView): Stoppable {
        val runnable = object : Stoppable {
            // Guards rescheduling so a run already executing when stop() is called does not post
            // itself again.
            var stopped = false
            // Fetched once, so the label stays fixed for the life of this runnable.
            val actionText: String = context.assets.getText("dlg:music:play")

            override fun run() {
                val actionAllowed = context.mediaUtils.isNewMusicAllowed()
                if (actionAllowed) {
                    confirm.text = actionText
                    confirm.setTextColor(context.utils.getColor(R.color.colorAccent))
                    if (!stopped) confirm.postDelayed(this, 1000)
                } else {
                    val timeOut = context.mediaUtils.songChangeTime
                    confirm.text = actionText + " (" + (timeOut.toFloat() / 1000).roundToInt() + ")"
                    confirm.setTextColor(context.utils.getColor(R.color.dialog_header_delimiter))
                    if (!stopped) confirm.postDelayed(this, timeOut % 1000L)
                }
            }

            override fun stop() {
                // removeCallbacks drops a pending post; the flag covers a run that is executing at
                // that moment.
                confirm.removeCallbacks(this)
                stopped = true
            }
        }

        // The first tick runs synchronously so the label is set before returning; the caller must
        // call stop() to end the loop.
        runnable.run()
        return runnable
    }

    val currentLocale: Locale
        get() {
            return context.resources.configuration.locales[0]
        }

    val defaultLocale: Locale
        get() = Locale.getDefault()


    @Suppress("unused")
    fun containsEmojis(string: String): Boolean {
        // U+FE0F is removed before matching, so it alone never makes the regex match.
        val filtered = string.filter { it != '\uFE0F' }
        return EMOJI_RANGES_REGEX.containsMatchIn(filtered)
    }

    fun createIconSpan(
            @DrawableRes iconResId: Int,
            iconScale: Float,
            topPadding: Float,
            leftPadding: Float,
            rightPadding: Float,
            colorFilter: ColorFilter? = null
    ): ImageSpan {
        // Resolves the resource through the Bottle, then builds the span from the drawable.
        return createIconSpan(getDrawable(iconResId), iconScale, topPadding,
                leftPadding, rightPadding, colorFilter)
    }


    private fun createIconSpan(@NonNull icon: Drawable, iconScale: Float, topPadding: Float,
                               leftPadding: Float, rightPadding: Float,
                               colorFilter: ColorFilter? = null) = object : ImageSpan(icon) {

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // Icon is sized relative to the surrounding text
            val size = (paint.textSize * iconScale).roundToInt()
            // draw() relies on these bounds, so getSize must run before the first draw, as the
            // span layout does.
            icon.setBounds(0, 0, size, size)
            return (leftPadding + size + rightPadding).roundToInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                          top: Int, y: Int, bottom: Int, paint: Paint) {
            canvas.save()
            // y is the baseline, so the icon's bottom sits on it and topPadding pushes it down.
            canvas.translate(x + leftPadding, y - icon.bounds.height() + topPadding)
            // Set on every draw; a null filter clears one left on the drawable by an earlier draw.
            icon.colorFilter = colorFilter
            icon.draw(canvas)
            canvas.restore()
        }
    }

    fun createLevelUpKissSpan(): ImageSpan {
        val kiss = getDrawable(R.drawable.ui_levelup_kiss)
        return object : ImageSpan(kiss) {

            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
                // ascent is negative, so ascent -30 and descent 8 give a 38 px square covering the
                // font's full height.
                val size = paint.fontMetricsInt.let { it.descent - it.ascent }
                kiss.setBounds(0, 0, size, size)
                return size
            }

            override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                              top: Int, y: Int, bottom: Int, paint: Paint) {
                canvas.save()
                // Moves the top of the square to the ascent line, so it spans ascent to descent
                // around the baseline.
                canvas.translate(x, (y + paint.fontMetricsInt.ascent).toFloat())
                kiss.draw(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * Computed fresh per call, so results follow rotation and resizing.
     */
    fun getRealMetrics(viewContext: Context): WindowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(viewContext)

    /**
     * The tallest a popup body may be: the window height less a 48 dp margin above and below.
     */
    fun getPopupBodyMaxHeight(viewContext: Context): Int {
        val metrics = getRealMetrics(viewContext)
        // Example: height 1600 px at density 2.0 gives 1600 - 192 = 1408.
        return metrics.bounds.height() - (96 * metrics.density).toInt()
    }

    /**
     * @bottleType key of BottleStoreData from asset data
     * */
    fun createGdxBottle(bottleType: String? = null, onClick: (x: Int, y: Int) -> Unit): Actor {
        val assets = context.assets
        val gdxGame = context.gdxGame
        val data = getBottleStoreData(bottleType)!!
        val is3d = !data.bottle3d.isNullOrEmpty()
        val imageID = if (is3d) assets.bottles3D[data.bottle3d]!!.image else data.image
        val bottleProps = if (is3d) {
            assets.bottles3D[data.bottle3d]!!.let {
                GdxBottle.BottleProps(
                    scaleToGiftsScale(it.size),
                    it.kd,
                    it.ks,
                    it.shininess,
                    Vector3(it.lightX, it.lightY, it.lightZ) * PhysicalModel.GIFTS_SCALE_OF_SCALE,
                    Vector3(it.viewerX, it.viewerY, it.viewerZ) * PhysicalModel.GIFTS_SCALE_OF_SCALE,
                    it.shadowH,
                    scaleToGiftsScale(it.shadowSize),
                )
            }
        } else {
            GdxBottle.BottleProps(getGiftSize(imageID))
        }
        // A null type reaches createBottle as an empty string, although the data above came from
        // the "standart" entry.
        return gdxGame.createBottle(bottleType ?: "", imageID, bottleProps, onClick)
    }

    fun getGiftSize(imageName: String?): RectF {
        // An unknown name yields a zero rect rather than null.
        return scaleToGiftsScale(context.assets.images[imageName]?.size)
    }

    fun getImageSize(imageName: String?): RectF? {
        // images takes precedence; uiImages is consulted only when images lacks the key, and null
        // results when neither has it.
        return if (context.assets.images.containsKey(imageName)) {
            context.assets.images[imageName]?.size
        } else {
            context.assets.uiImages[imageName]?.size
        }
    }

    fun getBottleStoreData(bottleType: String?): BottleStoreData? {
        // Null, empty and "undefined" all map to the "standart" entry; any other unknown key
        // returns null.
        return if (bottleType.isNullOrEmpty() || bottleType == "undefined") {
            context.assets.bottles["standart"]
        } else {
            context.assets.bottles[bottleType]
        }
    }

    /**
     * Returns the 32-character lowercase hex digest of the UTF-8 bytes, or an empty string if any
     * exception occurs.
     */
    fun md5(toEncrypt: String): String {
        try {
            val digest = MessageDigest.getInstance("md5")
            digest.update(toEncrypt.toByteArray())
            val bytes = digest.digest()

            val sb = StringBuilder()
            for (i in bytes.indices) {
                // Formatter adds 256 to a negative Byte, so -1 prints as "FF", not a signed value.
                sb.append(String.format("%02X", bytes[i]))
            }
            return sb.toString().lowercase(Locale.ROOT)
        } catch (exc: Exception) {
            return ""
        }

    }

    @Deprecated("use new jsonLoad")
    suspend fun loadGzipJsonData(context: Context, request: Call<ResponseBody>, fileName: File): JsonElement {
        return withIO {
            val trace = Trace.create("loadGzipJsonData")
            trace.start()
            try {
                val body = request.execute().body() ?: throw IOException(fileName.name)
                // Unpack the gzipped response into the target file, then parse it
                GZIPInputStream(body.byteStream(), GZIP_READ_BUFFER_SIZE).use { input ->
                    fileName.outputStream().use { input.copyTo(it) }
                }
                fileName.reader().use { JsonParser.parseReader(it) }
            } finally {
                // The trace is stopped in finally, so it is closed on failure as well. Each call
                // creates its own Trace instance.
                trace.stop()
            }
        }
    }

    suspend fun <T> loadJsonData(context: Context, response: Response<T>, fileName: String, cls: Class<T>,
                                 useCache: Boolean = false): T {
        return withIO {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                writeObjectToFile(context, fileName, body)
                body
            } else if (useCache) {
                readObjectFromFile(context, fileName, cls)
            } else {
                throw IOException(fileName)
            }
        }
    }

    /**
     * Builds groups of three from the right, separated by a thin space (U+2009). Example: 1234567
     * gives "567", then "234", then "1", producing "1 234 567". Inner groups are zero-padded, so
     * 1005 gives "1 005". The do-while runs once for 0 and yields "0".
     */
    fun splitThousands(number: Int): String {
        val digitsGroup = 1_000
        val out = StringBuilder()
        var remains = number
        do {
            out.insert(0, String.format(Locale.ENGLISH, if (remains / digitsGroup > 0) {
                THREE_DIGIT
            } else {
                SIMPLE_DIGIT
            }, if (remains > 0) remains % digitsGroup else remains))
            remains /= digitsGroup
            if (remains > 0) out.insert(0, '\u2009')
        } while (remains > 0)

        return out.toString()
    }

    fun isVerySmallSize(viewContext: Context): Boolean {
        val metrics = getRealMetrics(viewContext)
        // The smaller side is tested, so the result is the same in either orientation; exactly 320
        // dp counts as very small.
        return min(metrics.widthDp, metrics.heightDp) <= 320.0f
    }

    fun trackLeagueModelSelfErase(leagueModel: LeagueModel) {
        // Each helper logs the league state first, then records an Exception whose message names
        // the case.
        crashtracker.log("state: " + leagueModel.leagueState)
        crashtracker.log("users: " + gson.toJson(leagueModel.leagueUsers))
        crashtracker.log("leagueInfo: " + gson.toJson(leagueModel.leagueInfo))
        crashtracker.record(Exception("leagueUsers erased self one!"))
    }

    fun trackLeagueUsersMismatch(clientUsers: Array<LeagueUser>, serverUsers: Array<LeagueUser>) {
        val json = JsonObject()
        // Only id and score are serialized per user, so the two orderings can be compared side by
        // side.
        json.addProperty("client_users", gson.toJson(clientUsers.map { mapOf("id" to it.id, "score" to it.score) }))
        json.addProperty("server_users", gson.toJson(serverUsers.map { mapOf("id" to it.id, "score" to it.score) }))
        crashtracker.log(gson.toJson(json))
        crashtracker.record(Exception("Client and server league users sorting not matching!"))
    }

    fun trackLeagueUsersNoSelf(leagueMessage: BaseGameMessage) {
        crashtracker.log(gson.toJson(leagueMessage))
        crashtracker.record(Exception("leagueInfo.users have no self one!"))
    }



    companion object {
        fun getDrawable(context: Context, resId: Int): Drawable {
            val drawable = ResourcesCompat.getDrawable(context.resources, resId, null)
            // Resolves without a theme; a null drawable becomes an IllegalStateException instead
            // of a null return.
            if (drawable == null) throw IllegalStateException()
            return drawable
        }

        /**
         * Prefers the SIM's two-letter ISO code and falls back to the network code only on
         * non-CDMA phones. Either is lowercased, so "US" becomes "us", and anything not exactly
         * two characters gives null. Any exception, such as a missing service, is logged and
         * returns null.
         */
        fun getUserCountry(context: Context): String? {
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simCountry = tm.simCountryIso
                if (simCountry != null && simCountry.length == 2) {
                    return simCountry.lowercase(Locale.ROOT)
                } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    val networkCountry = tm.networkCountryIso
                    return if (networkCountry != null && networkCountry.length == 2) {
                        networkCountry.lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                } else {
                    return null
                }
            } catch (e: Exception) {
                Log.e(Utils.javaClass.canonicalName, "SIM country code unavailable")
                return null
            }
        }

        /**
         * Matching ignores case, so "FB" behaves like "fb"; unknown names return null.
         */
        fun getSocialAppId(socialShortname: String) = when (socialShortname.lowercase(Locale.ROOT)) {
            "fb" -> "com.facebook.katana"
            "mm" -> "ru.mail.my"
            "vk" -> "com.vkontakte.android"
            "ok" -> "ru.ok.android"
            else -> null
        }

        fun isAppInstalled(context: Context, packageName: String): Boolean {
            val pm = context.packageManager
            try {
                val info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                // Found packages still return false unless they declare at least one activity; a
                // lookup exception also returns false.
                if (info.activities?.isNotEmpty() == true) {
                    return true
                }
            } catch (e: Exception) {
            }

            return false
        }

        private const val RED = 0.296875f
        private const val GREEN = 0.5859375f
        private const val BLUE = 0.11328125f
        /**
         * A 4x5 row-major colour matrix. The first three rows are identical, so red, green and
         * blue all receive the same weighted sum, and the last row passes alpha through. The
         * weights add up to 0.99609375, so pure white (255) maps to 254.
         */
        val GRAYSCALE = floatArrayOf(
            RED, GREEN, BLUE, 0f, 0f,
            RED, GREEN, BLUE, 0f, 0f,
            RED, GREEN, BLUE, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )


        /**
         * Format for the leftmost group in splitThousands, printed without padding.
         */
        private const val SIMPLE_DIGIT = "%d"
        /**
         * Format for inner groups, which keeps their zeros.
         */
        private const val THREE_DIGIT = "%03d"
        const val MAX_PRODUCTS_COUNT = 6
        const val TABLET_SW = 600
        /**
         * Passed as the GZIPInputStream buffer size, in bytes, by loadGzipJsonData.
         */
        const val GZIP_READ_BUFFER_SIZE = 32
        /**
         * Compiled once and shared by containsEmojis.
         */
        val EMOJI_RANGES_REGEX = Regex(EMOJIS)
    }
}
