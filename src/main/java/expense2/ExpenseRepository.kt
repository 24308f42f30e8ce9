package expense2

/**
 * The expense use cases' name for the expense service (app/repository/ExpenseNetworkDataSource implements it).
 */
typealias ExpenseRepository = ExpenseService
