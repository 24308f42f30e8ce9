/*
 * Shows a loan disbursement confirmation screen: a fixed list of info, key-value, section and
 * total rows drawn by the form collection view, a terms sentence built from coloured HTML pieces,
 * and a button that moves on to the finish screen. setupView makes the host activity's app bar
 * visible, fills the list, sets the terms text and wires the button, in that order.
 */
package module.feature.loan.ui.confirm

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController

import app.module.loan.databinding.FragmentConfirmBinding
import app.design.widget.form.ListItems.DividerItem
import app.design.widget.form.ListItems.InfoItem
import app.design.widget.form.ListItems.KeyValueItem
import app.design.widget.form.ListItems.SectionHeaderItem
import app.design.widget.form.ListItems.SpacerItem
import app.design.widget.form.ListItems.TotalItem
import app.core.common.base.BaseFragment
import app.core.common.util.html.HtmlFormatter

import id.branero.mila.R

import module.feature.loan.ui.LoanNavigationActivity

class ConfirmFragment : BaseFragment<FragmentConfirmBinding>() {
    override fun createBinding(container: ViewGroup?) = FragmentConfirmBinding.inflate(layoutInflater)

    override fun setupView(binding: FragmentConfirmBinding) {
        (activity as LoanNavigationActivity).showAppBar()

        // The rows are of different types, so they are held as Any; the list is copied into an
        // ArrayList when it is passed to setFormCollection.
        val mockCollections = mutableListOf<Any>()
        with(mockCollections) {
            // The icon comes from the app's R, while the text uses the loan module's R, so that
            // reference is fully qualified.
            add(InfoItem(R.drawable.ic_medium_outline_alert, getString(id.branero.mila.loan.R.string.mila_loan_disburseconf_label_info)))
            add(DividerItem())
            add(SectionHeaderItem("Detail Pinjaman"))
            add(KeyValueItem("Penyedia Pinjaman", "Mandiri"))
            add(KeyValueItem("Produk Pinjaman", "Pinjaman Dana Talangan"))
            add(KeyValueItem("Nominal Pencairan", "Rp3.000.000"))
            add(KeyValueItem("Tenor", "7 hari"))
            add(KeyValueItem("Bunga Pinjaman", "0.05% per hari"))
            add(KeyValueItem("Tujuan Pencairan", "Saldo Deposit"))
            add(DividerItem())
            add(SectionHeaderItem("Detail Pencairan"))
            add(KeyValueItem("Nominal Pencairan", "Rp3.000.000"))
            add(KeyValueItem("Biaya Layanan", "-Rp20.000"))
            add(SpacerItem())
            // The total is the disbursed amount minus the service fee: 3.000.000 - 20.000 =
            // 2.980.000.
            add(TotalItem("Total Pencairan", "Rp2.980.000"))
        }

        viewBinding.formCollection.apply {
            setFormCollection(ArrayList(mockCollections))
        }

        setupTermsText()

        viewBinding.button.setOnClickListener {
            // The generated direction leads to the finish fragment and carries no arguments.
            val action = ConfirmFragmentDirections.actionConfirmFragmentToFinishFragment()
            findNavController().navigate(action)
        }
    }

    private fun setupTermsText() {
        // Each piece goes to HtmlFormatter with its resolved colour int as a decimal string. The
        // three results are joined with spaces and parsed in legacy HTML mode, so only the middle
        // piece is bold and uses red_40.
        val htmlTerms = HtmlFormatter.format(
            "Saya telah membaca dan menyetujui",
            ContextCompat.getColor(requireContext(), R.color.black_50).toString()
        )
        val htmlTermsLink = HtmlFormatter.format(
            "<b>Syarat dan Ketentuan</b>",
            ContextCompat.getColor(requireContext(), R.color.red_40).toString()
        )
        val htmlTermsMore =
            HtmlFormatter.format("yang berlaku", ContextCompat.getColor(requireContext(), R.color.black_50).toString())
        viewBinding.textTos.text = HtmlCompat.fromHtml("$htmlTerms $htmlTermsLink $htmlTermsMore", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun hasToolbar(): Boolean = false
}
