// Stand-in for HeifConverter (linc.com.heifconverter): decodes an image file (HEIC/HEIF included where the platform
// can) with Android's own ImageDecoder / BitmapFactory, saves it in the chosen format, and hands the result to the
// caller on the main thread.
package linc.com.heifconverter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

object HeifConverter {

    private const val KEY_BITMAP = "converted_bitmap_heic"
    private const val KEY_PATH = "path_to_converted_heic"

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var context: Context? = null
    private var pathToHeic: String? = null
    private var outputFormat = ".jpg"
    private var outputQuality = 100
    private var outputName: String? = null
    private var saveResultImage = true

    fun useContext(context: Context) = apply { this.context = context.applicationContext }

    fun fromFile(pathToFile: String) = apply { pathToHeic = pathToFile }

    /** ".jpg", ".png" or ".webp". */
    fun withOutputFormat(format: String) = apply { outputFormat = format }

    fun withOutputQuality(quality: Int) = apply { outputQuality = quality }

    fun saveFileWithName(fileName: String) = apply { outputName = fileName }

    fun saveResultImage(saveResultImage: Boolean) = apply { this.saveResultImage = saveResultImage }

    /**
     * Converts on a worker thread; [block] gets the Bitmap under "converted_bitmap_heic" and, when the image is saved,
     * its path under "path_to_converted_heic" (both null when the file could not be decoded).
     */
    fun convert(block: (result: Map<String, Any?>) -> Unit) {
        val appContext = checkNotNull(context) { "useContext() first" }
        val source = File(checkNotNull(pathToHeic) { "fromFile() first" })
        val format = outputFormat
        val quality = outputQuality
        val name = outputName ?: source.nameWithoutExtension
        val save = saveResultImage
        executor.execute {
            val bitmap = decode(source)
            var path: String? = null
            if (bitmap != null && save) {
                val dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: appContext.filesDir
                val file = File(dir, name + format)
                FileOutputStream(file).use { bitmap.compress(compressFormat(format), quality, it) }
                path = file.path
            }
            mainHandler.post { block(mapOf(KEY_BITMAP to bitmap, KEY_PATH to path)) }
        }
    }

    private fun decode(file: File): Bitmap? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(file)) { decoder, _, _ ->
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
            }
        } else {
            BitmapFactory.decodeFile(file.path)
        }
    } catch (e: Exception) {
        BitmapFactory.decodeFile(file.path)
    }

    @Suppress("DEPRECATION")
    private fun compressFormat(format: String): Bitmap.CompressFormat = when (format.lowercase()) {
        ".png" -> Bitmap.CompressFormat.PNG
        ".webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }
}
