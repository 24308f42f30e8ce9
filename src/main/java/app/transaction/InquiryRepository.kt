package app.transaction

/**
 * The confirm use cases name the transaction repository by this name.
 */
typealias InquiryRepository = TransactionRepository
