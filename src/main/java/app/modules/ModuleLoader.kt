/*
 * Registers lists of KoinModule into a ModuleRegistry with the current enabled flag, and times the
 * work and logs the definition count when INFO logging is on. Instances come only from
 * Factory.create(); load returns the same loader for chaining, and reset clears the registry.
 */
package app.modules

import app.di.KoinModule
import app.logging.LogLevel
import app.timing.measureMillis

@Suppress("MemberVisibilityCanBePrivate", "unused")
class ModuleLoader private constructor() {

	companion object Factory {
		fun create(): ModuleLoader = ModuleLoader()
	}

	val registry = ModuleRegistry()
	private var enabled = true

	private fun registerModules(modules: List<KoinModule>) {
		registry.register(modules, enabled)
	}

	fun load(modules: List<KoinModule>): ModuleLoader {
		when (registry.logger.isEnabledFor(LogLevel.INFO)) {
			true -> {
				val ms = measureMillis {
					registerModules(modules)
				}
				registry.logger.info("loaded ${registry.definitions.count()} definitions - $ms ms")
			}

			else -> registerModules(modules)
		}
		return this
	}

	/**
	 * The flag is read on each load, so a change applies only to later loads.
	 */
	fun setEnabled(value: Boolean) {
		this.enabled = value
	}

	fun reset() {
		registry.clear()
	}
}
