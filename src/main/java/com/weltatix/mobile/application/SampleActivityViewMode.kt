/*
 * Empty AndroidViewModel used by the sample activity and created through ViewModelProvider with
 * the application.
 */
package com.weltatix.mobile.application

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SampleActivityViewMode(application: Application) : AndroidViewModel(application) {

}
