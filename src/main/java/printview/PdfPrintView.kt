/*
 * Shows a list of rows in a RecyclerView that is the root of its inflated layout. It builds on the
 * binding and sheetAdapter that KeyPairFormView provides.
 */
package printview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplatePrintPdfBinding
import module.features.keypair.view.KeyPairFormView

open class PdfPrintView(context: Context, attrs: AttributeSet? = null) :
    KeyPairFormView<ViewTemplatePrintPdfBinding>(context, attrs) {
    /**
     * Resolved on first use, so viewBinding must already be inflated when keyPairContainer is
     * read.
     */
    private val keyPairContainerLazy: Lazy<RecyclerView> = lazy { viewBinding.root }

    override fun inflateBinding(): ViewTemplatePrintPdfBinding {
        return ViewTemplatePrintPdfBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupViews() {
        viewBinding.root.adapter = sheetAdapter
    }

    override val keyPairContainer: View
        get() = keyPairContainerLazy.value

    /**
     * The adapter is reassigned before each submit. The adapter gets a new ArrayList copy, so
     * later changes to the caller's list don't reach it.
     */
    fun showCollections(collections: List<RowItem>) {
        setupViews()
        sheetAdapter.submitItems(ArrayList(collections))
    }
}
