/*
 * Marker interface extending FeatureNavigator; toFeatureInfo maps it to id "paymerchant".
 */
package app.features

import navigation.FeatureNavigator

interface PayMerchantFeature : FeatureNavigator
