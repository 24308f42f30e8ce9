/*
 * Maps string feature ids to the feature interfaces so a ViewModel can check features and obtain
 * their navigators. On construction it registers featureEvents as a FeatureManager listener, and
 * onCleared removes it again. isFeatureEnabled and getFeature compare the given string with the
 * ids from toFeatureInfo and ask the manager whether that interface is enabled. getFeature then
 * loads an implementation through ServiceLoader and throws when it gets none.
 */
package app.features

import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.livedata.ConsumableLiveData
import app.livedata.liveDataOf
import java.util.ServiceLoader
import navigation.FeatureNavigator

abstract class FeatureViewModel(private val featureManager: FeatureManager) : LoadingViewModel() {

  /**
   * Each FeatureInfo that the manager passes to its listeners is written here through setValue,
   * and observers read it from this field.
   */
  val featureEvents: ConsumableLiveData<FeatureNavigator.FeatureInfo> = ConsumableLiveData()

  /**
   * This block must stay below featureEvents. Initializers run in declaration order, and the bound
   * reference featureEvents::setValue reads the property when it is created. Placed above the
   * declaration, it would bind to a field that is not yet set.
   */
  init {
    featureManager.addListener(featureEvents::setValue)
  }

  private val featureState: MutableLiveData<FeatureManager.FeatureState?> = liveDataOf()

  override fun onCleared() {
    super.onCleared()
    // Unregisters the setter added in init so the manager no longer writes into this ViewModel
    // after it is cleared; super.onCleared runs first.
    featureManager.removeListener(featureEvents::setValue)
  }

  /**
   * Returns the manager's enabled flag for the interface whose toFeatureInfo id equals feature.
   * Branches are tried top to bottom, and each one calls toFeatureInfo again. For "transfer", the
   * first seven ids fail and the eighth branch asks
   * featureManager.isFeatureEnabled(TransferFeature::class). Only the fifteen ids listed here are
   * checked; "home", "faq" and any other string reach else and return false without throwing.
   */
  fun isFeatureEnabled(feature: String): Boolean {
    return when (feature) {
        AuthFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(AuthFeature::class)
        PaymentFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(PaymentFeature::class)
        UserFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(UserFeature::class)
        WebFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(WebFeature::class)
        HistoryFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(HistoryFeature::class)
        VerificationFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(VerificationFeature::class)
        TransactionsFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(TransactionsFeature::class)
        TransferFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(TransferFeature::class)
        PpobFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(PpobFeature::class)
        LoanFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(LoanFeature::class)
        InboxFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(InboxFeature::class)
        ExpenseFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(ExpenseFeature::class)
        PosFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(PosFeature::class)
        PayMerchantFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(PayMerchantFeature::class)
        // Delivery is the last id compared; past it only the else branch remains.
        DeliveryFeature::class.toFeatureInfo().id -> featureManager.isFeatureEnabled(DeliveryFeature::class)
        else -> false
    }
  }

  // Loads the first ServiceLoader implementation of the named feature, if that feature is enabled.
  fun getFeature(feature: String): FeatureNavigator {
    // This stays null unless the matching branch finds the feature enabled and ServiceLoader
    // yields a provider; the return line turns null into an exception.
    var featureNavigator: FeatureNavigator? = null
    // Sixteen ids have branches here, "home" included, while "faq" and unknown names match none
    // and fall through to the throw.
    when (feature) {
        // Every branch follows the same two steps: ask the manager for the flag, and only when it
        // is true look up providers of that interface.
        HomeFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(HomeFeature::class)) {
                // ServiceLoader.load builds a new loader on each call, looking up provider classes
                // declared for HomeFeature through HomeFeature's own class loader. Its iterator
                // creates providers lazily as next is called, so each getFeature call returns a
                // fresh instance.
                val iterator = ServiceLoader.load(
                    HomeFeature::class.java,
                    HomeFeature::class.java.classLoader
                ).iterator()
                // Only the first provider is used and any others are ignored; with none registered
                // the variable stays null.
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        // Same check-then-load steps as the home branch, here for AuthFeature.
        AuthFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(AuthFeature::class)) {
                val iterator = ServiceLoader.load(
                    AuthFeature::class.java,
                    AuthFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        PaymentFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(PaymentFeature::class)) {
                val iterator = ServiceLoader.load(
                    PaymentFeature::class.java,
                    PaymentFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        UserFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(UserFeature::class)) {
                val iterator = ServiceLoader.load(
                    UserFeature::class.java,
                    UserFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        WebFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(WebFeature::class)) {
                val iterator = ServiceLoader.load(
                    WebFeature::class.java,
                    WebFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        HistoryFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(HistoryFeature::class)) {
                val iterator = ServiceLoader.load(
                    HistoryFeature::class.java,
                    HistoryFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        VerificationFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(VerificationFeature::class)) {
                val iterator = ServiceLoader.load(
                    VerificationFeature::class.java,
                    VerificationFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        TransactionsFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(TransactionsFeature::class)) {
                val iterator = ServiceLoader.load(
                    TransactionsFeature::class.java,
                    TransactionsFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        TransferFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(TransferFeature::class)) {
                val iterator = ServiceLoader.load(
                    TransferFeature::class.java,
                    TransferFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        PpobFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(PpobFeature::class)) {
                val iterator = ServiceLoader.load(
                    PpobFeature::class.java,
                    PpobFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        LoanFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(LoanFeature::class)) {
                val iterator = ServiceLoader.load(
                    LoanFeature::class.java,
                    LoanFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        // The expense branch follows the same steps; branch order here differs from
        // isFeatureEnabled, but since the ids are distinct the order does not change the result.
        ExpenseFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(ExpenseFeature::class)) {
                val iterator = ServiceLoader.load(
                    ExpenseFeature::class.java,
                    ExpenseFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        PosFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(PosFeature::class)) {
                val iterator = ServiceLoader.load(
                    PosFeature::class.java,
                    PosFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        InboxFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(InboxFeature::class)) {
                val iterator = ServiceLoader.load(
                    InboxFeature::class.java,
                    InboxFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        PayMerchantFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(PayMerchantFeature::class)) {
                val iterator = ServiceLoader.load(
                    PayMerchantFeature::class.java,
                    PayMerchantFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
        // The delivery branch is the last; a name matching no branch leaves featureNavigator null.
        DeliveryFeature::class.toFeatureInfo().id -> {
            if (featureManager.isFeatureEnabled(DeliveryFeature::class)) {
                val iterator = ServiceLoader.load(
                    DeliveryFeature::class.java,
                    DeliveryFeature::class.java.classLoader
                ).iterator()
                if (iterator.hasNext()) {
                    featureNavigator = iterator.next()
                }
            }
        }
    }
    // The elvis throw covers every case where nothing is found: a disabled feature, a feature with
    // no registered provider, or an id with no branch. For example, getFeature("loan") while the
    // manager reports LoanFeature disabled throws "Feature not found for name loan".
    return featureNavigator ?: throw IllegalArgumentException("Feature not found for name $feature")
  }
}
