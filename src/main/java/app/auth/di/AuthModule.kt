/*
 * Exposes a factory that builds an AuthComponent from an Android context and SecurityConfig by
 * delegating to AuthComponent.create.
 */
package app.auth.di

import android.content.Context
import app.auth.component.AuthComponent
import crypto.SecurityConfig

/**
 * Auth Module
 */
class AuthModule : AuthComponent() {
  companion object Factory {
    fun create(
      context: Context,
      coreSecurity: SecurityConfig
    ): AuthComponent {
      return AuthComponent.create(context, coreSecurity)
    }
  }
}
