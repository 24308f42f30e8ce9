/*
 * Shows the details of one disbursed loan as a fixed list of rows in four sections: loan terms,
 * disbursement figures, repayment figures and the payment method. setupView makes the host
 * activity's app bar visible, builds the rows in their on-screen order and passes a copy to the
 * form collection view.
 */
package module.feature.loan.ui.detailactivities

import android.view.ViewGroup

import app.module.loan.databinding.FragmentDetailActivitiesBinding
import app.design.widget.form.ListItems.DividerItem
import app.design.widget.form.ListItems.KeyValueItem
import app.design.widget.form.ListItems.PaymentMethodItem
import app.design.widget.form.ListItems.SectionHeaderItem
import app.design.widget.form.ListItems.SpacerItem
import app.design.widget.form.ListItems.TotalItem
import app.core.common.base.BaseFragment

import id.branero.mila.loan.R

import module.feature.loan.ui.LoanNavigationActivity

class DetailActivitiesFragment : BaseFragment<FragmentDetailActivitiesBinding>() {
    override fun createBinding(container: ViewGroup?) = FragmentDetailActivitiesBinding.inflate(layoutInflater)

    override fun setupView(binding: FragmentDetailActivitiesBinding) {
        (activity as LoanNavigationActivity).showAppBar()

        // Rows of several types share one list of Any, and the order in which they are added is
        // the order in which they are displayed.
        val mockCollections = mutableListOf<Any>()
        with(mockCollections) {
            add(SectionHeaderItem("Pinjaman Modal Usaha"))
            add(DividerItem())
            add(SectionHeaderItem("Detail Pinjaman"))
            add(KeyValueItem("Id Pencairan", "123123"))

            add(KeyValueItem("Status Pinjaman", "Berhasil Dicairkan"))

            add(KeyValueItem("Penyedia Pinjaman", "Mandiri"))
            add(KeyValueItem("Produk Pinjaman", "Pinjaman Dana Talangan"))
            add(KeyValueItem("Nominal Pencairan", "Rp.3.000.000"))
            add(KeyValueItem("Tenor", "7 hari"))
            add(KeyValueItem("Bunga Pinjaman", "0,05% per hari"))
            add(KeyValueItem("Tujuan Pencairan", "Saldo Deposit"))
            add(DividerItem())
            add(SectionHeaderItem("Detail Pencairan"))
            add(KeyValueItem("Waktu Pencairan", "19 Jun 2020, 14:00"))
            add(KeyValueItem("Jumlah Pinjaman", "Rp3.000.000"))
            add(KeyValueItem("Biaya Layanan", "Rp20.000"))
            add(SpacerItem())
            // The disbursed total is the loan amount less the service fee: 3.000.000 - 20.000 =
            // 2.980.000.
            add(TotalItem("Total Pencairan", "Rp2.980.000"))
            add(DividerItem())
            add(SectionHeaderItem("Detail Pembayaran"))
            add(KeyValueItem("Jumlah Pinjaman", "Rp3.000.000"))
            add(KeyValueItem("Bunga (0,05% per hari)", "+Rp150.000"))
            add(SpacerItem())
            // The repayment total is the loan amount plus the interest row: 3.000.000 + 150.000 =
            // 3.150.000.
            add(TotalItem("Total Pembayaran", "Rp3.150.000"))
            add(DividerItem())
            add(SectionHeaderItem("Metode Pembayaran"))
            // Takes a label, an account number and the bank icon from the loan module's mipmaps.
            add(PaymentMethodItem("Bank Mandiri (Autodebet)", "123412341234", R.mipmap.ic_mandiri))


        }

        // ArrayList(...) gives setFormCollection its own copy, so later additions to
        // mockCollections do not change the list it holds.
        binding.formCollection.apply {
            setFormCollection(ArrayList(mockCollections))
        }
    }

    override fun hasToolbar(): Boolean = false
}
