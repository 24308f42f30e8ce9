/*
 * Holds a BlockingModel in LiveData that observers can watch and update.
 */
package app.items

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blocking.BlockingModel

class ItemsViewModel : ViewModel() {
  val items = MutableLiveData<BlockingModel>()
}
