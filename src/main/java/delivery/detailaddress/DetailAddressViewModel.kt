package delivery.detailaddress

import app.base.LoadingEventViewModel

/**
 * The address page's own view model: the page keeps its fields in its views and writes the result
 * to the shared SaveLocationViewModel, so this only carries the base loading and error events.
 */
class DetailAddressViewModel : LoadingEventViewModel()
