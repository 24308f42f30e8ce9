/*
 * Shows a web page in a WebView, builds its address from intent extras, and drives the progress
 * bar, navigation icon and title from page loads. setupBinding reads the extras, computes
 * currentUrl, starts title parsing and calls loadWebUrl, which configures the WebView and installs
 * its chrome and view clients. When the page asks for a file, the chrome client stores the page's
 * callback in filePathCallback and starts a chooser through fileChooserLauncher, whose result
 * hands URIs back to the page and clears the field. The back key and toolbar navigation step back
 * through WebView history before closing, and load errors show an error state whose retry button
 * reloads currentUrl.
 */
package module.feature.web.ui.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Environment
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.webkit.WebViewAssetLoader
import app.base.TransitionBaseActivity
import app.crash.CrashReporter
import core.di.initialize
import app.dialog.InfoDialog
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import id.branero.mila.web.R
import module.feature.web.databinding.ActivityWebBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import web.WebViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import id.branero.mila.R as resCommon

class WebActivity : TransitionBaseActivity<ActivityWebBinding>() {

    /**
     * Init blocks and property initializers run in declaration order, so initialize() runs before
     * the properties below are set up.
     */
    init { initialize() }

    private val webViewModel by viewModel<WebViewModel>()
    /**
     * Lazy, so the dialog is only built the first time the deposit alert is shown.
     */
    private val dialogHelper by lazy { InfoDialog(this) }

    /**
     * Only set when the intent carries extras, and setupBinding reads it right after, so the
     * launching intent must carry extras.
     */
    private lateinit var url: String
    private var hasDialog = false
    /**
     * When true, url is used as the full address and the toolbar always shows a back arrow.
     */
    private var generateWebUrl = false
    private var alertType: String? = null

    /**
     * The page's pending file-chooser callback. At most one is held, and fileChooserLauncher
     * answers it and then clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * A "file:" path to the last camera target file. It is returned to the page when the chooser
     * result carries no data URI.
     */
    private var cameraPhotoPath: String? = null

    private var useChooserIntents = false

    /**
     * The address loaded in setupBinding and reloaded by the retry button.
     */
    private var currentUrl = ""

    private var cameraCaptureEnabled = true

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) {
        if (it.isEmpty()) {
            finish()
        } else {
            loadWebUrl(currentUrl)
        }
    }

    private fun handleUrlChange(url: String){
        if (url.contains("/exit")){
            finish()
        }
    }

    /**
     * Maps the /assets/ and /res/ paths on the loader's default domain to app assets and
     * resources. Any other request gets null back, and WebView then loads it normally.
     */
    val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this))
        .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(this))
        .build()

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The name has one-second resolution. createTempFile adds random characters to the name,
        // so two calls in the same second still create distinct files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // If getExternalFilesDir returns null, createTempFile falls back to the system temporary
        // directory.
        return File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    private fun showWebContent() {
        binding.state.state.hide()
        binding.webView.show()
    }

    private fun showErrorState() {
        binding.state.state.show()
        binding.webView.hide()
    }

    private fun setToolbarTitle(title: String) {
        // Only an empty title falls back to the default label, so a title of spaces is shown as
        // is.
        binding.textTitle.text = title.ifEmpty { getString(R.string.mila_web_label_title) }
    }

    /**
     * Each call applies the settings again and installs new chrome and view clients before
     * loading, so a retry starts with fresh clients.
     */
    private fun loadWebUrl(webUrl: String) {
        binding.webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            databaseEnabled = true
            builtInZoomControls = false // pinch to zoom
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = false
            allowContentAccess = false
            setGeolocationEnabled(true)
            mediaPlaybackRequiresUserGesture = false
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                val pageUri = Uri.parse(binding.webView.url ?: currentUrl)
                if (request.origin.scheme == pageUri.scheme && request.origin.host == pageUri.host) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            // At 100 the bar is hidden and its progress is reset to 0 for the next load. The title
            // is parsed again from the final URL, and the navigation icon is updated.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                val url = view.url ?: ""
                handleUrlChange(url)
                // cast to View so the view extensions are used instead of ContentLoadingProgressBar's own show/hide
                if (newProgress == 100) {
                    (binding.progressBar as View).hide()
                    webViewModel.parseHtml(view.url ?: "")
                    // An arrow is shown when there is history to go back to or the address was
                    // generated. Otherwise a close icon shows that navigation will finish the
                    // activity.
                    val navIconRes = if (binding.webView.canGoBack() || generateWebUrl) resCommon.drawable.ic_arrow_left else resCommon.drawable.ic_common_close
                    binding.toolbar.navigationIcon = ContextCompat.getDrawable(this@WebActivity, navIconRes)
                    binding.progressBar.progress = 0
                } else {
                    (binding.progressBar as View).show()
                    binding.progressBar.progress = newProgress
                }
            }

            /**
             * 1. camera
             * 2. browser
             * 2.1 pdf
             * 2.2 image (jpeg, jpg, png, ...)
             * 2.3 others
             */
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // An earlier request that was never answered is resolved with null, so the old
                // page request is not left waiting.
                if (this@WebActivity.filePathCallback != null) {
                    this@WebActivity.filePathCallback?.onReceiveValue(null)
                }

                this@WebActivity.filePathCallback = filePathCallback

                var takePictureIntent: Intent? = null
                var acceptType = "*/*"

                fileChooserParams.acceptTypes.forEach { at ->
                    val tmpUrls = at.split(", ?+".toRegex()).toTypedArray()
                    for (type in tmpUrls) {
                        when (type) {
                            "image/*" -> acceptType = "image/*"
                            "image/jpeg" -> acceptType = "image/*"
                            "image/jpg" -> acceptType = "image/*"
                            "image/png" -> acceptType = "image/*"
                            "application/pdf" -> acceptType = "application/pdf"
                            else -> acceptType = "*/*"
                        }
                    }
                }

                // The camera is offered only for image types, when capture is enabled and some app
                // can handle ACTION_IMAGE_CAPTURE.
                if (acceptType == "image/*" && cameraCaptureEnabled) {
                    takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (takePictureIntent.resolveActivity(packageManager) != null) {
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                            takePictureIntent.putExtra("PhotoPath", cameraPhotoPath)
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                            CrashReporter.instance.report(ex)
                        }
                        // If the file could not be created, the camera intent is dropped, and the
                        // chooser falls back to content selection.
                        if (photoFile != null) {
                            // Stored as a "file:" URI string, so fileChooserLauncher can parse it
                            // back when the camera returns no data.
                            cameraPhotoPath = "file:" + photoFile.absolutePath
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(this@WebActivity, "com.example.app.provider", photoFile),
                            )
                        } else {
                            takePictureIntent = null
                        }
                    }
                }

                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.type = acceptType

                // Only used in the useChooserIntents branch, where the camera is offered alongside
                // the content picker.
                val intentArray: Array<Intent> = if (takePictureIntent != null) {
                    arrayOf(takePictureIntent)
                } else {
                    emptyArray()
                }

                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                    .apply {
                        putExtra(Intent.EXTRA_TITLE, getString(R.string.action_info_upload))

                        // Without chooser intents, only one target is wrapped, and the camera is
                        // preferred. So for image types with a working camera, only the camera is
                        // offered.
                        if (useChooserIntents) {
                            putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                            putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                        } else {
                            putExtra(Intent.EXTRA_INTENT, takePictureIntent ?: contentSelectionIntent)
                        }
                    }
                fileChooserLauncher.launch(chooserIntent)
                // Returning true means this activity must answer filePathCallback, which
                // fileChooserLauncher always does.
                return true
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // The error state replaces the WebView until the retry button reloads currentUrl.
                showErrorState()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // Every request is offered to assetLoader first, and a null return lets WebView
                // fetch it as usual.
                return assetLoader.shouldInterceptRequest(request.url)
            }

            // Every link is loaded in this same WebView, so navigation never hands off to another
            // app. showWebContent clears the error state first, in case it is showing.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {

                if (url.startsWith("/exit", true)){
                    finish()
                }

                showWebContent()
                view?.loadUrl(url)
                return true
            }
        }

        binding.webView.loadUrl(webUrl)
    }

    /**
     * Registered at construction, since result launchers must be registered before the activity is
     * started. On OK, the page gets the returned data URI, or the saved camera path when the data
     * is blank. On cancel or an exception, it gets null. The callback is cleared afterwards in
     * every case.
     */
    val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        var results: Array<Uri>? = null

        @Suppress("DEPRECATION")
        if (filePathCallback != null) {
            try {
                if (result.resultCode == Activity.RESULT_OK) {
                    val dataString = result.data?.dataString
                    results = if (dataString.isNullOrBlank() && cameraPhotoPath != null) {
                        arrayOf(Uri.parse(cameraPhotoPath))
                    } else {
                        arrayOf(Uri.parse(dataString))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.instance.report(e)
            }
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
        }
    }

    private fun showDepositAlert() {
        dialogHelper.showInfo(
            getString(resCommon.string.label_deposit_alert_title),
            getString(resCommon.string.label_deposit_alert_message),
        )
    }

    override fun createBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun setupBinding(binding: ActivityWebBinding) {
        // The toolbar holds the options menu (menu_info); the page title is text_title's.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener { goBackOrFinish() }

        intent.extras?.let {
            // A missing EXTRA_URL becomes "".
            url = it.getString("EXTRA_URL").orEmpty()
            hasDialog = it.getBoolean("EXTRA_HAS_DIALOG")
            generateWebUrl = it.getBoolean("EXTRA_IS_GENERATE_WEB_URL")
            alertType = it.getString("EXTRA_ALERT_TYPE").orEmpty()
        }

        currentUrl = if (generateWebUrl) url else System.getProperty("mila.webUrl", "https://app.example").plus(url)
        // Parsing starts before the page loads, so the toolbar can show a title early. The
        // observer below routes each title into setToolbarTitle.
        webViewModel.parseHtml(currentUrl)

        observeWithCallback(webViewModel.title to ::setToolbarTitle)

        loadWebUrl(currentUrl)

        binding.state.btnStateAction.setOnClickListener {
            // Retry reloads the same address and switches from the error state back to the
            // WebView.
            loadWebUrl(currentUrl)
            showWebContent()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_web, menu)
        // menu_info stays hidden unless the launcher asked for the info dialog. Returning true
        // shows the menu.
        if (!hasDialog) {
            val infoItem = menu?.findItem(R.id.menu_info)
            infoItem?.isVisible = false
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here. It steps back in WebView history, or closes the
        // activity when there is none.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // menu_info, visible only when hasDialog is set, opens the deposit alert.
            R.id.menu_info -> {
                showDepositAlert()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object
}
