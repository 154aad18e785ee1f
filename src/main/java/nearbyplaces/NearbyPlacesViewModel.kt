/*
 * Keeps a single LiveData for the screen; the public property is the same mutable instance.
 */
package nearbyplaces

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class NearbyPlacesViewModel(application: Application) :
    AndroidViewModel(application) {


    private val _liveData = MutableLiveData<Any>()
    val liveData = _liveData


}
