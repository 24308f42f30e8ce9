/*
 * Divider decoration for payment lists that draws the payment divider drawable. The constructor
 * throws if that drawable resolves to null.
 */
package app.payment2

import android.content.Context
import androidx.core.content.ContextCompat
import app.recycler.divider.DividerItemDecoration
import app.res2.DrawableResources

class PaymentDividerDecoration(context: Context) : DividerItemDecoration(
  ContextCompat.getDrawable(context, DrawableResources.sp_item_payment_divider)!!
)
