/*
 * Wraps a DataSource given at construction and exposes no methods or properties.
 */
package flag.usecase

import app.data.store.DataSource

class FlagRepositoryHolder(private val repository: DataSource)
