package module.feature.expense.ui.detailexpense

import android.view.ViewGroup
import app.base.ActivityNavigationFragment
import id.branero.mila.R
import app.keytext.RowItem
import module.feature.expense.databinding.FragmentDetailExpenseBinding

class DetailExpenseFragment : ActivityNavigationFragment<FragmentDetailExpenseBinding>() {

    override fun inflateBinding(container: ViewGroup?): FragmentDetailExpenseBinding {
        return FragmentDetailExpenseBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentDetailExpenseBinding) {
        // Rows are shown in the order they are added, and every value is fixed text, not read from
        // an expense.
        val entries = arrayListOf<RowItem>()

        entries.add(RowItem.PictureValueRow(
                title = "Nominal Pengeluaran",
                value = "Rp1.000.000",
                picture = R.drawable.ic_medium_outline_bill_amount))

        entries.add(RowItem.LoadingRow())

        entries.add(RowItem.PlainValueRow(
                title = "Kategori",
                value = "Gaji Karyawan"))

        entries.add(RowItem.LoadingRow())

        entries.add(RowItem.PlainValueRow(
                title = "Nama Pengeluaran",
                value = "Gaji Harian Budi"))

        entries.add(RowItem.LoadingRow())

        entries.add(RowItem.PlainValueRow(
                title = "Deskripsi",
                value = "Gaji harian budi setiap hari di jam tutup warung"))

        entries.add(RowItem.LoadingRow())

        // This title begins a group of four InputRow entries.
        entries.add(RowItem.TitleRow(
                title = "Detail Pengeluaran"))

        entries.add(RowItem.InputRow(
                title = "Id Catatan",
                value = "123123"))

        entries.add(RowItem.InputRow(
                title = "Frekuensi Pengeluaran",
                value = "Setiap Hari"))

        entries.add(RowItem.InputRow(
                title = "Periode Pengeluaran",
                value = "4 Okt 2020 - 17 Okt 2020"))

        entries.add(RowItem.InputRow(
                title = "Pegeluaran Berikutnya",
                value = "5 Okt 2020"))

        entries.add(RowItem.LoadingRow())

        // The description is empty, so this row's text is the label alone.
        entries.add(RowItem.PictureDescriptionRow(
                title = "Selesaikan Pengeluaran",
                picture = R.drawable.ic_medium_outline_bill_amount,
                description = "",
                action = NoOpAction))

        // A new ArrayList is passed, so later changes to entries do not reach the view.
        binding.keyValueView.formCollection = ArrayList(entries)
    }

    /**
     * One shared instance whose invoke does nothing, so the final row's action has no effect.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }
}
