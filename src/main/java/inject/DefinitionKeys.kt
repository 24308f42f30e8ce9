package inject

import feature.FeatureType
import naming.TypeNames
import qualifier.Qualifier

/**
 * Builds a lookup key of the form "typeName:typeQualifier:scopeQualifier".
 */
fun key(clazz: FeatureType<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String =
    "${TypeNames.nameOf(clazz)}:${typeQualifier?.value ?: ""}:$scopeQualifier"
