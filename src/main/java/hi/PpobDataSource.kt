/*
 * Joins the remote and local PPOB contracts so one object can implement both.
 */
package hi

interface PpobDataSource :
    PpobRemoteDataSource,
    PpobLocalDataSource
