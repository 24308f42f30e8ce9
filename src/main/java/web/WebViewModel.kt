package web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.PageFetcher

class WebViewModel : LoadingViewModel() {
    private val titleLiveData = MutableLiveData<String>()
    val title: LiveData<String>
        get() = titleLiveData

    /**
     * Posts the content of the meta tag named "branero_title". If several match, the last one
     * wins. If none match, the title is left unchanged.
     */
    fun parseHtml(url: String) {
        scope.launch {
            try {
                // Fetch the HTML document off the main thread
                val doc = withContext(Dispatchers.IO) {
                    PageFetcher.fetch(url)
                }

                // Access the Meta tags
                val metaTags = doc.head().getElementsByTag("meta")

                // Take the title from the matching Meta tag
                if (metaTags.isNotEmpty()) {
                    for (meta in metaTags) {
                        val name = meta.attr("name")
                        if (name == "branero_title")
                            titleLiveData.value = meta.attr("content")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.instance.record(e)
                // Any failure posts an empty title, which the sheet shows as its default label.
                titleLiveData.value = ""
            }
        }
    }
}
