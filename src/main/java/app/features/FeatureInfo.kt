/*
 * Turns the KClass of a FeatureNavigator subinterface into the FeatureInfo holding its id and
 * display name, matching by class identity in a when. Seventeen interfaces are mapped. Any other
 * class, including FeatureNavigator itself, throws IllegalArgumentException. The string lookups in
 * FeatureViewModel depend on these ids.
 */
package app.features

import kotlin.reflect.KClass
import navigation.FeatureNavigator
import navigation.FeatureNavigator.FeatureInfo

// Maps a feature interface to its module id and display name.
fun <T : FeatureNavigator> KClass<T>.toFeatureInfo(): FeatureInfo =
    when (this) {
        HomeFeature::class -> FeatureInfo("home", "Home")
        AuthFeature::class -> FeatureInfo("auth", "Auth")
        PaymentFeature::class -> FeatureInfo("payment", "Payment")
        UserFeature::class -> FeatureInfo("user", "User")
        WebFeature::class -> FeatureInfo("web", "Web")
        HistoryFeature::class -> FeatureInfo("history", "History")
        VerificationFeature::class -> FeatureInfo("verification", "Verification")
        TransactionsFeature::class -> FeatureInfo("transactions", "Transactions")
        TransferFeature::class -> FeatureInfo("transfer", "Transfer")
        PpobFeature::class -> FeatureInfo("ppob", "Ppob")
        LoanFeature::class -> FeatureInfo("loan", "Loan")
        InboxFeature::class -> FeatureInfo("inbox", "Inbox")
        ExpenseFeature::class -> FeatureInfo("expense", "Expense")
        PosFeature::class -> FeatureInfo("pos", "Pos")
        // The id is all lowercase with no separator, while the display name keeps its capitals;
        // callers match strings against the id, so "paymerchant" matches and "PayMerchant" does
        // not.
        PayMerchantFeature::class -> FeatureInfo("paymerchant", "PayMerchant")
        FaqFeature::class -> FeatureInfo("faq", "Faq")
        DeliveryFeature::class -> FeatureInfo("delivery", "Delivery")
        else -> throw IllegalArgumentException("Unexpected feature $this")
    }
