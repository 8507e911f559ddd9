package lorvilia.opencart.mobikul;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.dondolo.android.R;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.PlacesServer;
import stubserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: starts the shop-server and Google Places stand-ins (fresh data for each test) on the
 * ports the app's settings shop_base_url and places_base_url name, and stops them afterwards.
 */
public class StandIns extends ExternalResource {
    private ShopServer shop;
    private PlacesServer places;

    @Override
    protected void before() throws Throwable {
        Context context = RuntimeEnvironment.getApplication();
        shop = ShopServer.start(Uri.parse(context.getString(R.string.shop_base_url)).getPort());
        places = PlacesServer.start(Uri.parse(context.getString(R.string.places_base_url)).getPort());
    }

    /** The running shop server, for tests that change or read its data. */
    public ShopServer shop() {
        return shop;
    }

    @Override
    protected void after() {
        shop.stop();
        places.stop();
    }

    /** Signs the customer in the way the app keeps it: their id (the shop server's wk_token) and the logged-in flag. */
    public static void signIn(String customerId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("customerData", 0).edit()
                .putString("customerId", customerId).putBoolean("isLoggedIn", true).commit();
    }

    /** Runs the main looper until the condition holds (replies from the stand-ins arrive on other threads), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
