package lorvilia.opencart.mobikul.session

import android.databinding.BaseObservable

/** The signed-in session HomeBinding observes. */
class SessionData : BaseObservable()
