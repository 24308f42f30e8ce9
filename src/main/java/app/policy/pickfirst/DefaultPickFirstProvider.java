/*
 * Declares a final subclass of ProviderBase that adds no members.
 */
package app.policy.pickfirst;

import app.policy.ProviderBase;

public final class DefaultPickFirstProvider extends ProviderBase {
}
