package lanmevex

import app.base.LoadingEventViewModel

/**
 * Subclass of LoadingEventViewModel that adds no members.
 */
class PlainLogger : LoadingEventViewModel()
