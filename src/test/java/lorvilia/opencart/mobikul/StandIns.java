/*
 * Test rule that starts a fresh shop server and places server before each test and stops both
 * after it. The ports come from the app's two base-URL strings, so the app reaches the servers
 * without other setup. Between start and stop, shopDown and shopUp let a test take the shop away
 * and bring it back on the same remembered port. signIn writes the login the app reads from shared
 * preferences. await pumps the main looper so callbacks posted from server-reply threads get to
 * run.
 */
package lorvilia.opencart.mobikul;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.dondolo.android.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import stubserver.PlacesServer;
import stubserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: starts the shop-server and Google Places stand-ins (fresh data for each test) on the
 * ports the app's settings shop_base_url and places_base_url name, and stops them afterwards.
 */
public class StandIns extends ExternalResource {
    /**
     * Replaced by every shopUp, so shop() always returns the server started last.
     */
    private ShopServer shop;
    private PlacesServer places;
    /**
     * Non-null only after a shopDown with a non-zero status and until the next shopUp, which stops
     * it.
     */
    private HttpServer failing;
    private int shopPort;

    @Override
    protected void before() throws Throwable {
        Context context = RuntimeEnvironment.getApplication();
        // The URL must name an explicit port, because Uri.getPort gives -1 when it has none.
        shopPort = Uri.parse(context.getString(R.string.shop_base_url)).getPort();
        shop = ShopServer.start(shopPort);
        places = PlacesServer.start(Uri.parse(context.getString(R.string.places_base_url)).getPort());
    }

    /** The running shop server, for tests that change or read its data. */
    public ShopServer shop() {
        return shop;
    }

    /**
     * Takes the shop server away: with status 0 nothing listens (requests fail to connect), else every request gets
     * that HTTP status with no body.
     */
    public void shopDown(int status) throws IOException {
        // The shop is stopped first so its port is free for the failing server to bind.
        shop.stop();
        if (status != 0) {
            failing = HttpServer.create(new InetSocketAddress("127.0.0.1", shopPort), 0);
            failing.createContext("/", exchange -> {
                // A length of -1 tells HttpServer to send no response body.
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
            });
            failing.start();
        }
    }

    /** Brings the shop server back, with its data fresh from the data file. */
    public void shopUp() throws IOException {
        // The failing server must release the port before the shop server can bind it again.
        if (failing != null) {
            failing.stop(0);
            failing = null;
        }
        shop = ShopServer.start(shopPort);
    }

    @Override
    protected void after() {
        if (failing != null) {
            failing.stop(0);
        }
        shop.stop();
        places.stop();
    }

    /** Signs the customer in the way the app keeps it: their id (the shop server's wk_token) and the logged-in flag. */
    public static void signIn(String customerId) {
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the app sees the login as soon
        // as this returns.
        RuntimeEnvironment.getApplication().getSharedPreferences("customerData", 0).edit()
                .putString("customerId", customerId).putBoolean("isLoggedIn", true).commit();
    }

    /** Runs the main looper until the condition holds (replies from the stand-ins arrive on other threads), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before the check lets a condition that queued main-thread tasks already
            // satisfy return without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition met exactly at the
            // deadline still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                // The short sleep gives the servers' reply threads time to post their results
                // before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
