package com.dradanor.orunningplus.function.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The contact screen's state: [numberOfSos] is the count of SOS contacts (0 when there is none). */
class ContactViewModel : ViewModel() {
    val numberOfSos = MutableLiveData(0)
}
