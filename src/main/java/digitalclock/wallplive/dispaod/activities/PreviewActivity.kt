/*
 * Drives one preview screen: onCreate picks the source, a creation is shown from its folder once
 * layout is done, and a template is compared with its local copy by a helper on the IO dispatcher,
 * while startDownloadJob, resolveTemplatePath and loadTemplateFiles are the public steps that
 * download, locate and display it. previewPath is the shared gate: every action returns early
 * while it is empty, so nothing can be applied or edited before a design is loaded. The helpers
 * all receive this activity, and its state fields are @JvmField so Java code reaches them as plain
 * fields. blurFile serves both the AOD and the wallpaper action.
 */
package digitalclock.wallplive.dispaod.activities

import android.app.Dialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.handlers.ActivityResultHandler
import app.handlers.DialogClickListener
import app.handlers.ErrorMessageContinuation
import app.handlers.GestureTouchListener
import app.handlers.ImageDownloader
import app.handlers.PreviewLoadContinuation
import app.handlers.ShimmerFadeRunnable
import app.handlers.TemplateSizeChecker
import app.support.AppUtils
import bindings.PreviewBinding
import cydetec.waeditor.wamaker.MainActivity
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference
import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity
import digitalclock.wallplive.dispaod.R
import digitalclock.wallplive.dispaod.mydata.CatDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import myviews.wallaodd.editor.PixelView
import wallpaper.LiveWallpaperService
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * Preview of one watch face, either a catalog template (extra "INTENT_EXTRA_ITEM", a CatDataItem)
 * or an own creation ("is_creation_preview" = true with its folder in "preview_path"). A template
 * is downloaded (its zip, into filesDir/<parent of the zip url>/<templateId>) unless the local copy
 * already has the size the server reports, then unzipped and shown in the two PixelViews (the card
 * and the full-screen preview). From here the design is applied as the live wallpaper or as the AOD
 * design, edited in the editor, or (a creation) deleted, which returns "key" = its folder.
 */
class PreviewActivity : AppCompatActivity() {

    lateinit var binding: PreviewBinding
    lateinit var context: Context
    /**
     * Assigned only for a catalog template; in a creation preview it stays uninitialized, and
     * reading it would throw UninitializedPropertyAccessException.
     */
    lateinit var categoryItemModel: CatDataItem

    /**
     * Empty until a folder with data.qc is known; the action buttons and setPreviewMode do nothing
     * while it is empty.
     */
    @JvmField
    var previewPath: String = ""
    @JvmField
    var isCreationPreview = false
    @JvmField
    var blurApplied = false
    @JvmField
    var isSaved = false
    @JvmField
    var previewSized = false
    /**
     * Both stay 0 until showProject measures the container; setPreviewMode skips scaling while
     * cardHeight is 0.
     */
    @JvmField
    var cardWidth = 0
    @JvmField
    var cardHeight = 0
    /**
     * True from startDownloadJob until showProject has loaded a project.
     */
    @JvmField
    var isDownloading = false
    @JvmField
    var downloadJob: Job? = null
    @JvmField
    var zipUrls = ArrayList<String>()
    @JvmField
    var totalTemplates = 0
    @JvmField
    var templateDir: String = ""
    @JvmField
    var filePath: String = ""

    private var editLauncher: ActivityResultLauncher<Intent>? = null
    private var wallpaperLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        binding = PreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this

        // Both launchers must be registered before the activity starts.
        editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))
        // The two handlers differ only by the second argument: 0 for the editor result, 1 for the
        // wallpaper result.
        wallpaperLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.fullPreviewButton.setOnClickListener { setPreviewMode(true) }
        binding.fullPreviewLayout.setOnTouchListener(GestureTouchListener(this))
        binding.editButton.setOnClickListener { openEditor() }
        binding.setAodButton.setOnClickListener { applyAsAod() }
        binding.setWallpaperButton.setOnClickListener { applyAsWallpaper() }
        binding.deleteButton.setOnClickListener { onDeleteFileDialog() }
        binding.shimmerLayout.startShimmer()

        isCreationPreview = intent.getBooleanExtra("is_creation_preview", false)
        if (isCreationPreview) {
            previewPath = intent.getStringExtra("preview_path") ?: ""
            binding.deleteButton.visibility = View.VISIBLE
            // Posting waits until the container has been laid out, so showProject reads a real
            // height; run directly, the height would be 0 and the card would not be resized.
            binding.previewContainer.post { showProject(1) }
        } else {
            binding.deleteButton.visibility = View.GONE
            val item: CatDataItem? = intent.getParcelableExtra("INTENT_EXTRA_ITEM")
            // A missing item or zip url leaves nothing to download; returning after finish keeps
            // the rest of onCreate from touching categoryItemModel.
            if (item == null || item.templateZipUrl == null) {
                ErrorMessageContinuation(this).invokeSuspend(Unit)
                finish()
                return
            }
            categoryItemModel = item
            zipUrls = arrayListOf(item.templateZipUrl!!)
            totalTemplates = zipUrls.size
            loadThumbnail(item)
            checkLocalTemplate()
        }
    }

    /** The template's catalog image stands behind the card while the template loads. */
    private fun loadThumbnail(item: CatDataItem) {
        com.bumptech.glide.Glide.with(this).load(item.templateUrl).into(binding.blurImg)
    }

    /**
     * Compares the local zip with the size the server reports (off the main thread); the
     * result either loads the local files or starts the download.
     */
    private fun checkLocalTemplate() {
        val url = zipUrls[0]
        templateDir = AppUtils.getParentRelativePath(this, url, categoryItemModel.templateId.toString())
        val dir = File(filesDir, templateDir)
        // Ref.ObjectRef and Ref.BooleanRef are mutable holders, so the helper can read and change
        // their element; the boolean starts false.
        val localZip = Ref.ObjectRef<String>()
        localZip.element = File(dir, File(url).name).absolutePath
        // listFiles returns null when the folder does not exist yet, as on a first open, so the
        // helper then gets an empty array.
        val files = dir.listFiles() ?: emptyArray()
        lifecycleScope.launch(Dispatchers.IO) {
            TemplateSizeChecker(this@PreviewActivity, Ref.BooleanRef(), localZip, files).invoke()
        }
    }

    /** Downloads zipUrls and shows the result (PreviewLoadContinuation), on the main dispatcher. */
    fun startDownloadJob() {
        isDownloading = true
        // lifecycleScope launches on the main dispatcher and cancels the job when the activity is
        // destroyed; the Job is also kept so onBackPressed can cancel it earlier.
        downloadJob = lifecycleScope.launch { PreviewLoadContinuation(this@PreviewActivity).load(this) }
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.progressLayout.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding.progressIndicator.progress = 0
            binding.percentText.text = "0%"
            binding.progressBar.progress = 0
        }
    }

    /** count of urls are complete: the circle shows the share of finished files. */
    fun incrementProgress(urls: ArrayList<String>, count: Int) {
        // Integer percent of finished urls: 2 of 3 gives 200 / 3 = 66; an empty list gives 0
        // instead of dividing by zero.
        val percent = if (urls.isEmpty()) 0 else count * 100 / urls.size
        binding.progressIndicator.progress = percent
        binding.percentText.text = "$percent%"
    }

    /**
     * Full-screen preview on or off. The full-screen PixelView shows the same design, scaled to
     * the screen height; a tap on it leaves (GestureTouchListener).
     */
    fun setPreviewMode(on: Boolean) {
        if (on && previewPath.isNotEmpty()) {
            binding.fullPreviewLayout.visibility = View.VISIBLE
            if (cardHeight > 0) {
                // Scales the full-screen view from card size to screen height, for example root
                // 2340 over card 1560 gives 1.5, around the view's centre pivot by default.
                val scale = binding.root.height.toFloat() / cardHeight
                binding.previewPixelView.scaleX = scale
                binding.previewPixelView.scaleY = scale
            }
        } else {
            binding.fullPreviewLayout.visibility = View.GONE
        }
    }

    /**
     * Sizes the card to the container height at 1080:2340 and loads previewPath into both
     * PixelViews; the shimmer then fades (ShimmerFadeRunnable kind).
     */
    fun showProject(fadeKind: Int) {
        // A folder without data.qc cannot be loaded, so ErrorMessageContinuation runs and nothing
        // else happens.
        if (previewPath.isEmpty() || !File(previewPath, "data.qc").exists()) {
            ErrorMessageContinuation(this).invokeSuspend(Unit)
            return
        }
        cardHeight = binding.previewContainer.height
        // Width follows from height at 1080:2340 in integer arithmetic: a 1170 px container gives
        // 1170 × 1080 / 2340 = 540.
        cardWidth = cardHeight * 1080 / 2340
        // Before layout the height is 0; the card then keeps its layout size, but both views still
        // load the project.
        if (cardHeight > 0) {
            val layoutParams = binding.previewCard.layoutParams
            layoutParams.width = cardWidth
            layoutParams.height = cardHeight
            binding.previewCard.layoutParams = layoutParams
            PixelView.setPreviewSize(cardWidth, cardHeight)
            previewSized = true
        }
        binding.editorPixelView.loadProject(previewPath, false)
        binding.previewPixelView.loadProject(previewPath, false)
        setLoadingVisible(false)
        isDownloading = false
        // fadeKind is 1 when called for a creation from onCreate and 0 after loadTemplateFiles;
        // the fade starts 300 ms after loading.
        binding.root.postDelayed(ShimmerFadeRunnable(this, fadeKind), 300)
    }

    /** A PRO catalog template is only for a premium user; anyone else is sent to the paywall. */
    private fun sentToPaywall(): Boolean {
        // isCreationPreview is tested first so categoryItemModel is never read for a creation; a
        // null or any other templatePremium than "1" counts as free.
        if (isCreationPreview || categoryItemModel.templatePremium != "1" || UtilSharedPreference.getInstance(this).isPremium()) return false
        // The caller returns at once on true, so the requested action is not carried out from
        // here.
        startActivity(Intent(this, SubscriptionActivity::class.java))
        return true
    }

    private fun openEditor() {
        if (previewPath.isEmpty() || sentToPaywall()) return
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("is_creation_preview", isCreationPreview)
        intent.putExtra("is_edit", true)
        intent.putExtra("sendFilePath", previewPath)
        editLauncher?.launch(intent)
    }

    /**
     * A small blurred picture of the design, saved next to it as blur.png, for the background of
     * the AOD screen and the wallpaper. It is made once per design (blurApplied).
     */
    private fun blurFile(): String {
        val file = File(previewPath, "blur.png")
        // Both checks are needed: a file left from an earlier session is redrawn once, and a
        // deleted file is drawn again.
        if (blurApplied && file.exists()) return file.absolutePath
        try {
            val view = binding.editorPixelView
            // When the view has not been laid out, a 108 x 234 bitmap keeps the card's 1080:2340
            // shape.
            val width = if (view.width > 0) view.width else 108
            val height = if (view.height > 0) view.height else 234
            val full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(full))
            // Scaling down to a few pixels and back up blurs the picture.
            val small = Bitmap.createScaledBitmap(full, maxOf(1, width / 24), maxOf(1, height / 24), true)
            val blurred = Bitmap.createScaledBitmap(small, width, height, true)
            FileOutputStream(file).use { blurred.compress(Bitmap.CompressFormat.PNG, 100, it) }
            binding.blurImg.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
            blurApplied = true
        } catch (e: Exception) {
            // On failure blurApplied stays false, so the next call tries again; the path is
            // returned either way.
            e.printStackTrace()
        }
        return file.absolutePath
    }

    private fun applyAsAod() {
        if (previewPath.isEmpty() || sentToPaywall()) return
        val preference = UtilSharedPreference.getInstance(this)
        preference.setKeyAODPath(previewPath)
        preference.setAodBlurPath(blurFile())
        Toast.makeText(this, R.string.home_aod_applied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the design for the live wallpaper and asks the system to set this app's wallpaper
     * service; the answer comes to ActivityResultHandler kind 1.
     */
    private fun applyAsWallpaper() {
        if (previewPath.isEmpty() || sentToPaywall()) return
        val preference = UtilSharedPreference.getInstance(this)
        preference.setKeyWallpaperPath(previewPath)
        preference.setBlurPath(blurFile())
        // Opens the system's live wallpaper chooser with this app's LiveWallpaperService
        // preselected.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(this, LiveWallpaperService::class.java))
        try {
            // launch throws when no activity handles the action, which the catch below reports
            // with a toast.
            wallpaperLauncher?.launch(intent)
        } catch (e: Exception) {
            Log.e("PreviewActivity", "no live wallpaper picker: " + e.message)
            Toast.makeText(this, "Wallpaper was not set", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onDeleteFileDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.setContentView(R.layout.dialog_delete_creation)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // OK is handled by DialogClickListener kind 0, given the dialog and this activity; the !!
        // throws if the layout lacks the id.
        dialog.findViewById<TextView>(R.id.txt_ok)!!.setOnClickListener(DialogClickListener(dialog, this, 0))
        dialog.findViewById<TextView>(R.id.txt_cancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onBackPressed() {
        if (binding.fullPreviewLayout.visibility == View.VISIBLE) {
            setPreviewMode(false)
            return
        }
        // Null when no download was started; cancelling a finished job does nothing.
        downloadJob?.cancel()
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val defaultValue = 0

        /**
         * Downloads urls into the template folder (ImageDownloader, off the main thread) and
         * returns the path of the last saved file, or "" when a download failed.
         */
        suspend fun resolveTemplatePath(activity: PreviewActivity, urls: ArrayList<String>): String {
            // Starts as an empty string, so if the downloader sets nothing, the result is empty
            // just as after a failure.
            val result = Ref.ObjectRef<String>()
            result.element = ""
            val progress = Ref.IntRef()
            return withContext(Dispatchers.IO) {
                try {
                    ImageDownloader(urls, activity, result, progress).invoke()
                    result.element
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        }

        /**
         * Shows the template found among files (the downloaded folder's entries): a zip is
         * unzipped beside itself first; the design is the first folder holding a data.qc.
         */
        @JvmStatic
        fun loadTemplateFiles(activity: PreviewActivity, files: Array<File>?) {
            if (files.isNullOrEmpty()) {
                ErrorMessageContinuation(activity).invokeSuspend(Unit)
                return
            }
            // All entries are taken to share the first one's folder; with no parent the method
            // returns without showing anything.
            val dir = files[0].parentFile ?: return
            try {
                for (zip in files.filter { it.isFile && it.name.endsWith(".zip") }) {
                    // Example: face.zip is extracted into dir/face, unless data.qc already exists
                    // in that folder or below, so reopening does not extract again.
                    val out = File(dir, zip.nameWithoutExtension)
                    if (findProject(out) == null) {
                        AppUtils.unzipTo(zip, out)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Searches dir itself and its sub-folders, so a project inside any extracted folder is
            // found.
            val project = findProject(dir)
            if (project == null) {
                activity.setLoadingVisible(false)
                ErrorMessageContinuation(activity).invokeSuspend(Unit)
                return
            }
            activity.previewPath = project.absolutePath
            activity.filePath = project.absolutePath
            activity.showProject(0)
        }

        /** The folder holding data.qc: dir itself or one of its sub-folders (three levels). */
        private fun findProject(dir: File, depth: Int = 0): File? {
            if (!dir.isDirectory) return null
            if (File(dir, "data.qc").exists()) return dir
            // Depth trace: dir is 0, a sub-folder 1 and so on; a folder at depth 3 is still
            // checked for data.qc but not opened further.
            if (depth >= 3) return null
            // listFiles has no defined order, so with two projects the one found is whichever
            // comes first on this filesystem.
            for (child in dir.listFiles() ?: emptyArray()) {
                val found = findProject(child, depth + 1)
                if (found != null) return found
            }
            return null
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean = file.deleteRecursively()
    }
}
