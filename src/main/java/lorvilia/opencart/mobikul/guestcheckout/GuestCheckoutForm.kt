/*
 * Keeps the guest checkout form's text values as observable properties for Android data binding:
 * bound views read each value through its getter, and each setter stores the value and then
 * notifies listeners with that property's generated BR id so views refresh. Every property starts
 * as an empty string.
 */
package lorvilia.opencart.mobikul.guestcheckout

import android.databinding.BaseObservable
import android.databinding.Bindable
import lorvilia.opencart.mobikul.BR

/**
 * BaseObservable holds the listener registry that notifyPropertyChanged reports to.
 */
class GuestCheckoutForm : BaseObservable() {

    @get:Bindable("firstName")
    var firstName : String = ""
        set(value) {
            field = value
            // Notifying after the assignment lets listeners re-reading the getter see the new
            // value; it fires even when the value is unchanged.
            notifyPropertyChanged(BR.firstName)
        }

    @get:Bindable("lastName")
    var lastName : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastName)
        }

    @get:Bindable("email")
    var email : String  = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable("telephone")
    var telephone : String  = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.telephone)
        }

    @get:Bindable("fax")
    var fax : String  = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.fax)
        }

    @get:Bindable("company")
    var company : String  = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.company)
        }

    @get:Bindable("address1")
    var address1 : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.address1)
        }


    @get:Bindable("address2")
    var address2 : String  = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.address2)
        }

    @get:Bindable("city")
    var city : String  = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.city)
        }

    @get:Bindable("zip")
    var zip : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zip)
        }


    @get:Bindable
    var coutryName : String  = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.coutryName)
        }

    @get:Bindable
    var stateName : String  = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.stateName)
        }

}
