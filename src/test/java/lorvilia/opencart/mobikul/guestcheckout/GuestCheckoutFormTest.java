/*
 * Checks that GuestCheckoutForm, a data-binding Observable, fires exactly one property-change
 * callback per setter, carrying that setter's own BR id, in the order the setters are called.
 */
package lorvilia.opencart.mobikul.guestcheckout;

import android.databinding.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorvilia.opencart.mobikul.BR;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GuestCheckoutFormTest {
    // G1: each setter announces its own property, country and state included
    @Test
    public void eachSetterNotifiesItsOwnProperty() {
        GuestCheckoutForm form = new GuestCheckoutForm();
        // Comparing the whole list checks count and order together, so a setter that fires twice
        // or announces another field's id fails the test.
        List<Integer> changed = new ArrayList<>();
        form.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        });
        form.setFirstName("Ann");
        form.setLastName("Lee");
        form.setEmail("ann.lee@example.com");
        form.setTelephone("+351 21 000 0000");
        // An empty value must still announce its property.
        form.setFax("");
        form.setCompany("Linho");
        form.setAddress1("Rua Augusta 1");
        form.setAddress2("2nd floor");
        form.setCity("Lisbon");
        form.setZip("1100-048");
        // The setter and BR id spell "coutryName", and the test uses that spelling as it stands.
        form.setCoutryName("Portugal");
        form.setStateName("Lisboa");
        assertEquals(Arrays.asList(BR.firstName, BR.lastName, BR.email, BR.telephone, BR.fax, BR.company, BR.address1,
                BR.address2, BR.city, BR.zip, BR.coutryName, BR.stateName), changed);
        assertEquals("Portugal", form.getCoutryName());
    }
}
