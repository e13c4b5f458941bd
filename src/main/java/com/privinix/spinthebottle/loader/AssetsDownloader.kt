package com.privinix.spinthebottle.loader

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * A class for downloading and installing assets.
 * @param filesDir Directory to install files
 */
class AssetsDownloader(val filesDir: File) {
    val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .callTimeout(20, TimeUnit.SECONDS)     // все вместе
        .retryOnConnectionFailure(true)                                    // само отработает повторы
        .addInterceptor(RetryInterceptor())
        .build()

    private val bytesJobs = ConcurrentHashMap<String, Deferred<ByteArray>>()
    private val fileJobs = ConcurrentHashMap<String, Deferred<Unit>>()
    private val spineJobs = ConcurrentHashMap<String, Deferred<Unit>>()
    private val assetsTempDir = filesDir.resolve("bottle/tmp/")

    /**
     * Removes files recursively for the file path provided
     * @param file Path string to remove
     * @return True if the operation successfully deletes specified file
     */
    suspend fun removeFilesRecursively(file: String) = withIO {
        val targetFile = filesDir.resolve(file)
        return@withIO if (targetFile.exists()) targetFile.deleteRecursively() else true
    }

    /**
     * Removes temporary files used by downloader during asset download and installation
     */
    suspend fun cleanTmp() = withIO {
        val deleteResult = if (assetsTempDir.exists()) assetsTempDir.deleteRecursively() else true
        return@withIO deleteResult
    }

    /**
     * Download single asset file by url
     * @param url Url of the asset
     * @param file Path of the destination file
     *
     * @throws IOException Connection error
     * @throws BytesDownloadException Asset download error
     */
    suspend fun downloadFile(url: String, file: File) = withIO {
        // A non-empty destination file counts as already installed, so no network call is made; a
        // zero-length file is treated as missing and downloaded again.
        if (file.exists() && file.length() > 0) return@withIO

        // Concurrent callers for the same url share one job. A finished job is removed from the map,
        // so a later call checks its destination file again.
        val job = fileJobs.computeIfAbsent(url) {
            async {
                val bytes = fetchBytes(url)

                // Убедимся, что директория существует
                val dir = file.parentFile ?: error("destFile has no parent directory")
                if (!dir.exists()) dir.mkdirs()

                val tmp = makeTempFile(file.name)
                try {
                    // The file extension is taken from the url path, not the query, so
                    // "a.webp?v=1" still takes the webp branch.
                    val lastPathSegment = Uri.parse(url).lastPathSegment!!
                    if (lastPathSegment.endsWith(".webp")) {
                        // сохраняем webp как png
                        val bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            ?: error("Failed to decode bitmap from WEBP bytes")
                        FileOutputStream(tmp).use { fos ->
                            val ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                            if (!ok) error("Bitmap.compress returned false")
                            fos.fd.sync()
                        }
                        bitmap.recycle()
                    } else {
                        // обычная запись
                        FileOutputStream(tmp).use { fos ->
                            fos.write(bytes)
                            fos.fd.sync()
                        }
                    }

                    // A ".webp" destination name is rewritten to ".png" because the bytes were
                    // re-encoded as PNG above. Any ".webp" inside the path is replaced, not only
                    // the suffix.
                    moveReplace(tmp, File(file.path.replace(".webp", ".png")))
                } catch (e: Exception) {
                    // The temp file is removed on any failure so that partial writes never reach
                    // the destination, and the error is rethrown to every waiter.
                    if (tmp.exists()) tmp.delete()
                    throw e
                }

            }
        }
        try {
            job.await()
            fileJobs.remove(url, job)
        } catch(e: Exception) {
            // A failed job is dropped so the next call retries instead of getting the cached
            // failure again.
            fileJobs.remove(url)
            throw e
        }
    }

    /**
     * Download spine assets atlas, skeleton, images by spine skeleton url
     * @param url Url of the asset
     * @param file Path of the destination file
     *
     * @throws IOException Connection error
     * @throws AssetDownloadException Asset download error
     */
    suspend fun downloadSpine(url: String, file: File) = withIO {
        val spinePath = file.path
        val imageUrl =  makeSpineAssetUrl(url, "webp")
        val skeletonUrl = makeSpineAssetUrl(url, "json")
        val filePaths = getSpineFiles(Uri.parse(spinePath).pathSegments.joinToString("/"))

        // The download is skipped only when all three spine files exist and are non-empty; one
        // missing file starts the whole set again.
        val filteredPaths = filePaths.filter { !(it.exists() && it.length() > 0) }

        if (filteredPaths.isEmpty()) return@withIO

        // The job is keyed by the spine url, so concurrent requests for the same skeleton share
        // one download.
        val job = spineJobs.computeIfAbsent(url) {
            async {
                val dir = file.parentFile ?: error("destFile has no parent directory")
                if (!dir.exists()) dir.mkdirs()

                // Clean up files that shouldn't exist
                file.listFiles { _, name ->
                    filePaths.none { it.name == name }
                }?.forEach { it.delete() }

                // Download image (png file)
                try {
                    // The indices follow getSpineFiles order: 0 is atlas, 1 is json, 2 is png. The
                    // image is fetched as webp and saved as png.
                    downloadFile(imageUrl, filePaths[2])
                } catch (e: IOException) {
                    throw AssetDownloadException("Error downloading $imageUrl", e)
                } catch (e: CancellationException) {
                    throw AssetDownloadException("Download canceled $imageUrl", e)
                }

                // Download skeleton (.json)
                try {
                    downloadFile(skeletonUrl, filePaths[1])
                } catch (e: IOException) {
                    throw AssetDownloadException("Error downloading $skeletonUrl", e)
                } catch (e: CancellationException) {
                    throw AssetDownloadException("Download canceled $skeletonUrl", e)
                }

                // Read atlas from .json
                val content = filePaths[1].readBytes().toString(Charsets.UTF_8)
                val json = try {
                    JSONObject(content)
                } catch (e: JSONException) {
                    throw AssetDownloadException("Error parsing $skeletonUrl", e)
                }
                // getString throws JSONException if the key is missing; it is not wrapped as
                // AssetDownloadException like the parse error above.
                val atlasName = json.getString("__atlas")

                // Prepare new .atlas file in tmp folder
                val currentSkeletonName = spinePath.split("/").last()
                val name = atlasName.replace(currentSkeletonName, currentSkeletonName)
                // The atlas is written to a temp file first and then moved, so a partly written
                // .atlas is never seen in the asset folder.
                val tmp = makeTempFile(filePaths[0].name)
                try {
                    FileOutputStream(tmp).use { fos ->
                        fos.write(name.toByteArray())
                        fos.fd.sync()
                    }
                    // Move .atlas file to asset folder
                    moveReplace(tmp, filePaths[0])
                } catch (e: Exception) {
                    if (tmp.exists()) tmp.delete()
                    throw e
                }
            }
        }

        try {
            job.await()
            spineJobs.remove(url, job)
        } catch(e: Exception) {
            spineJobs.remove(url)
            throw e
        }
    }

    private fun makeSpineAssetUrl(spineUrl: String, extension: String): String  {
        val delimiter = spineUrl.indexOf('?')
        if (delimiter < 0) return "$spineUrl.$extension"
        val url = spineUrl.substring(0, delimiter)
        val query = spineUrl.substring(delimiter)
        return "$url.$extension$query"
    }

    fun OkHttpClient.executeWithTimeout(request: Request, timeoutMs: Long): Response {
        // The per-call timeout overrides the client callTimeout of 20 s for this request only.
        val call = newCall(request).apply { timeout().timeout(timeoutMs, TimeUnit.MILLISECONDS) }
        return FirebasePerfOkHttpClient.execute(call)
    }

    class BytesDownloadException(message: String, cause: Throwable? = null) : Exception(message, cause)

    @Throws(IOException::class, IllegalStateException::class, BytesDownloadException::class)
    suspend fun fetchBytes(url: String, retries: Int = 2, timeoutMs: Long = 20_000): ByteArray = coroutineScope {
        /**
         * Identical urls share one in-flight request. As in the file and spine maps, the entry is
         * removed on completion, so the bytes are not cached afterwards.
         */
        val job = bytesJobs.computeIfAbsent(url) {
            val deferred = async(Dispatchers.IO) {
                val request = Request.Builder().url(url).build().withRetry(RetryConfig(retries))
                val res = okHttpClient.executeWithTimeout(request, timeoutMs)
                res.use {
                    if (!res.isSuccessful) throw BytesDownloadException("HTTP ${res.code}")
                    res.body!!.bytes()
                }
            }
            deferred.invokeOnCompletion {
                // Two-argument remove deletes the entry only if it still maps to this deferred, so
                // a newer request for the same url is left alone.
                bytesJobs.remove(url, deferred)
            }
            deferred
        }

        try {
            job.await()
        } catch (e: Exception) {
            bytesJobs.remove(url)
            throw e
        }
    }

    /**
     * Downloads content by url and returns it as [String].
     * @param url Url to load data from
     *
     * @return Content as [String]
     *
     * @throws IOException Connection error
     * @throws BytesDownloadException Download error
     */
    @Throws(IOException::class, IllegalStateException::class, BytesDownloadException::class)
    suspend fun sendRequest(url: String): String {
        return fetchBytes(url).toString(Charsets.UTF_8)
    }

    fun makeTempFile(name: String): File {
        val dir = assetsTempDir
        if (!dir.exists()) dir.mkdirs()
        // createTempFile adds a random part between "name." and ".tmp", so parallel writes of the
        // same file name do not collide.
        val tempFile = File.createTempFile("$name.", ".tmp", dir)
        return tempFile
    }

    companion object {
        suspend fun moveReplace(from: File, to: File): Unit = withIO {
            // ATOMIC_MOVE with REPLACE_EXISTING makes readers see either the old file or the
            // complete new one. If the filesystem can't move atomically, a plain replace is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    java.nio.file.Files.move(
                        from.toPath(),
                        to.toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                        java.nio.file.StandardCopyOption.ATOMIC_MOVE
                    )
                } catch (e: java.nio.file.AtomicMoveNotSupportedException) {
                    java.nio.file.Files.move(
                        from.toPath(),
                        to.toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING
                    )
                }
            } else {
                // Before API 26, renameTo may fail, for example across filesystems. Copy then
                // delete is used, which is not atomic.
                if (!from.renameTo(to)) {
                    from.copyTo(to, overwrite = true)
                    from.delete()
                }
            }
        }

        /**
         * For "a/b/hero" this returns a/b/hero/hero.atlas, hero.json and hero.png, in that order;
         * callers index into the array by this order.
         */
        fun getSpineFiles(file: String): Array<File> {
            val name = file.split("/").last()
            return arrayOf(
                File("$file/$name.atlas"),
                File ("$file/$name.json"),
                File ("$file/$name.png")
            )
        }
    }

    /**
     * Base asset download exception
     */
    class AssetDownloadException(message: String, cause: Throwable? = null) : Exception(message, cause)

    suspend fun <T> retry(n: Int, block: suspend () -> T): T {
        return try {
            block()
        } catch (e: Throwable) {
            // Если корутина отменена — НЕ ретраим, пробрасываем CancellationException
            if (e is CancellationException) throw e
            // n counts the total attempts, so retry(3) runs the block at most three times; n of
            // zero or less still runs it once.
            if (n <= 1) throw e
            retry(n - 1, block)
        }
    }
}
