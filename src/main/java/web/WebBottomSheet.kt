/*
 * Shows a web page inside a dialog fragment, with a toolbar title taken from the page's meta data.
 * The path from the arguments is appended to a base URL read from a system property. The result is
 * loaded in the WebView and also passed to WebViewModel, whose title LiveData feeds the toolbar.
 * The toolbar button steps back through the WebView history and closes the dialog once no history
 * is left.
 */
package web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import id.branero.mila.R
import id.branero.mila.web.R as WebR
import module.feature.web.databinding.FragmentBottomsheetBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show

class WebBottomSheet : DialogFragment() {
    private val binding: FragmentBottomsheetBinding by lazy {
        FragmentBottomsheetBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<WebViewModel>()

    private lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MilaBottomSheetDialogTheme)
        core.di.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(binding, this, it) }
        // With no arguments or no "EXTRA_URL" entry, the path is empty and the bare base URL is
        // opened.
        url = arguments?.getString("EXTRA_URL") ?: ""
        val baseUrl = System.getProperty("mila.walletUrl", "https://wallet.example") + url
        viewModel.parseHtml(baseUrl)
        observeWithCallback(viewModel.title to ::setToolbarTitle)
        loadPage(baseUrl)
    }

    private fun onNavigationClick(
        binding: FragmentBottomsheetBinding,
        fragment: WebBottomSheet,
        view: View
    ) {
        val webView = binding.webview
        if (webView.canGoBack())
            webView.goBack()
        else
            fragment.dismiss()
    }

    private fun setToolbarTitle(title: String) {
        // The view model posts an empty string when fetching fails, so the toolbar falls back to
        // the default label.
        binding.textTitle.text = title.ifEmpty { getString(WebR.string.mila_web_label_title) }
    }

    private fun loadPage(url: String) {
        val webView = binding.webview
        webView.loadUrl(url)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    binding.progressBar.hide()
                    // Here url is loadPage's parameter, so the title is fetched again from the
                    // first page even after the WebView has moved on to a linked one.
                    view?.let { viewModel.parseHtml(url) }
                    val iconRes = if (webView.canGoBack()) R.drawable.ic_arrow_left else R.drawable.ic_common_close
                    binding.toolbar.navigationIcon = ContextCompat.getDrawable(webView.context, iconRes)
                    binding.progressBar.progress = 0
                } else {
                    binding.progressBar.show()
                    binding.progressBar.progress = newProgress
                }
            }
        }
        webView.webViewClient = object: WebViewClient() {
            // Every link is loaded in this same WebView and reported as handled, so browsing
            // builds the history that the toolbar button steps back through.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                view?.loadUrl(url)
                return true
            }
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments that onViewCreated reads for "EXTRA_URL".
         */
        fun newInstance(bundle: Bundle?) = WebBottomSheet().apply {
            arguments = bundle
        }
    }
}
