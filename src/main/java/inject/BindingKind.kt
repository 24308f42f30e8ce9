package inject

/**
 * Supported kinds of bindings.
 *
 */
enum class BindingKind {
  /**
   * Reordering these entries changes each kind's ordinal value.
   */
  Singleton,
  Factory,
  Scoped
}
