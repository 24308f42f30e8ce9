package app.account2

import app.balance.Balance

/**
 * Loads the account balance.
 */
interface AccountLoader {
    /**
     * Suspends, so call it from a coroutine; it yields a non-null Balance.
     */
    suspend fun loadAccount(): Balance
}
