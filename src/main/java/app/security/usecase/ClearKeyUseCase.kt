/*
 * Wraps a single call to reset on the given sync source.
 */
package app.security.usecase

import app.sync.SyncSource

class ClearKeyUseCase(private val securityRepository: SyncSource) {
  fun execute() {
    return securityRepository.reset()
  }
}
