/*
 * Base view model that turns a feature name into its navigator implementation, but only for
 * features whose module the FeatureManager reports as installed. It subscribes to the manager's
 * install broadcasts on creation and unsubscribes when cleared, pushing each installed feature's
 * FeatureInfo into updates. resolveFeature compares the name with the id of each known navigator
 * contract, checks isFeatureEnabled, then asks ServiceLoader for the first provider. Any name that
 * is unknown, not installed or without a provider ends in IllegalArgumentException.
 */
package app.features

import app.base.LoadingEventViewModel
import app.features.FeatureManager.FeatureState
import app.livedata.ConsumableLiveData
import app.livedata.liveDataOf
import java.util.ServiceLoader
import navigation.FeatureNavigator
import navigation.FeatureNavigator.FeatureInfo

abstract class FeatureViewModel2(private val featureManager: FeatureManager) : LoadingEventViewModel() {

    /**
     * Receives the FeatureInfo of every feature the manager reports as installed, through the
     * listener added in init.
     */
    private val updates = ConsumableLiveData<FeatureInfo>()
    private val stateFlow = liveDataOf<FeatureState>()

    /**
     * Subscribing in init ties the listener to this instance's lifetime, and onCleared undoes it.
     */
    init {
        featureManager.addListener(updates::setValue)
    }

    override fun onCleared() {
        super.onCleared()
        // updates::setValue is a new bound reference to the same function on the same receiver, so
        // removal from the manager's list depends on it comparing equal to the one added in init.
        // Without this call the manager would keep a reference to updates after the view model is
        // cleared.
        featureManager.removeListener(updates::setValue)
    }

    /**
     * Returns a navigator or throws, never null. Branches are tried top to bottom, each computing
     * its id through toFeatureInfo until one matches, so if two contracts shared an id only the
     * first would be reachable.
     */
    fun resolveFeature(feature: String): FeatureNavigator {
        val result = when (feature) {
            // Pattern for every branch: a feature that is not installed yields null even when its
            // provider class exists, while an installed one loads providers with the contract's
            // own class loader and takes the first, or null if none is listed.
            HomeFeature::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(HomeFeature::class)) {
                    // A new ServiceLoader on each call creates a fresh provider each time, so
                    // nothing is cached between resolutions.
                    ServiceLoader.load(HomeFeature::class.java, HomeFeature::class.java.classLoader).firstOrNull()
                } else null
            }
            AuthFeature::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(AuthFeature::class)) {
                    ServiceLoader.load(AuthFeature::class.java, AuthFeature::class.java.classLoader).firstOrNull()
                } else null
            }
            // The FeatureType names are typealiases, so FeatureTypeTwo::class is
            // PaymentFeature::class, and the id compared, the module tested and the service looked
            // up all belong to the underlying contract.
            FeatureTypeTwo::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(FeatureTypeTwo::class)) {
                    ServiceLoader.load(
                        FeatureTypeTwo::class.java,
                        FeatureTypeTwo::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            FeatureTypeSeven::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(FeatureTypeSeven::class)) {
                    ServiceLoader.load(
                        FeatureTypeSeven::class.java,
                        FeatureTypeSeven::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            FeatureTypeNine::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(FeatureTypeNine::class)) {
                    ServiceLoader.load(
                        FeatureTypeNine::class.java,
                        FeatureTypeNine::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            HistoryFeature::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(HistoryFeature::class)) {
                    ServiceLoader.load(
                        HistoryFeature::class.java,
                        HistoryFeature::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            FeatureTypeEight::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(FeatureTypeEight::class)) {
                    ServiceLoader.load(
                        FeatureTypeEight::class.java,
                        FeatureTypeEight::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            FeatureTypeFive::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(FeatureTypeFive::class)) {
                    ServiceLoader.load(
                        FeatureTypeFive::class.java,
                        FeatureTypeFive::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            FeatureTypeSix::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(FeatureTypeSix::class)) {
                    ServiceLoader.load(
                        FeatureTypeSix::class.java,
                        FeatureTypeSix::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            FeatureTypeFour::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(FeatureTypeFour::class)) {
                    ServiceLoader.load(
                        FeatureTypeFour::class.java,
                        FeatureTypeFour::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            LoanFeature::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(LoanFeature::class)) {
                    ServiceLoader.load(
                        LoanFeature::class.java,
                        LoanFeature::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            ExpenseFeature::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(ExpenseFeature::class)) {
                    ServiceLoader.load(
                        ExpenseFeature::class.java,
                        ExpenseFeature::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            FeatureTypeThree::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(FeatureTypeThree::class)) {
                    ServiceLoader.load(
                        FeatureTypeThree::class.java,
                        FeatureTypeThree::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            InboxFeature::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(InboxFeature::class)) {
                    ServiceLoader.load(
                        InboxFeature::class.java,
                        InboxFeature::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            FeatureTypeOne::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(FeatureTypeOne::class)) {
                    ServiceLoader.load(
                        FeatureTypeOne::class.java,
                        FeatureTypeOne::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            FaqFeature::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(FaqFeature::class)) {
                    ServiceLoader.load(
                        FaqFeature::class.java,
                        FaqFeature::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            DeliveryFeature::class.toFeatureInfo().id -> {
                if (featureManager.isFeatureEnabled(DeliveryFeature::class)) {
                    ServiceLoader.load(
                        DeliveryFeature::class.java,
                        DeliveryFeature::class.java.classLoader
                    ).firstOrNull()
                } else null
            }
            else -> null
        }
        // Every null outcome ends here. For example, HistoryFeature's name while its module is
        // missing from installedModules gives null, and the call throws "Feature not found for
        // name" followed by that name.
        result?.let { return it }
        throw IllegalArgumentException("Feature not found for name $feature")
    }

}
