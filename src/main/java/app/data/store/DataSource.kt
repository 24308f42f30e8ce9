package app.data.store

/** Combines the remote and local flag sources. */

interface DataSource : RemoteApi, LocalCache
