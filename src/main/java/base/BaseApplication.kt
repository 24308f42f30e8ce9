package base

import android.app.Application

/**
 * Base of the app's Application; MilaApplication extends it and does its start-up work in
 * onCreate.
 */
abstract class BaseApplication : Application()
