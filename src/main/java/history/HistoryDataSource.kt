/*
 * Combines the remote history operations and the local history store into one contract.
 */
package history

interface HistoryDataSource : HistoryApi, HistoryLocalSource
