/*
 * Empty class whose only role is being a KoinComponent.
 */
package app.repository

import org.koin.core.component.KoinComponent

class AndroidComponentHolder : KoinComponent
