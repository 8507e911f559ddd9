/*
 * Static helpers for the add-product tests, all working on the Robolectric application.
 * openProduct signs in seller 1 and starts AddProduct, adding the product id only when one is
 * given, then returns once the tab list has an adapter. The rest read the product id Utils holds,
 * write a small picture file into the cache directory, read everything an image URL serves, and
 * wait a fixed time through StandIns.await.
 */
package lorvilia.opencart.mobikul.marketplace.AddProduct;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dondolo.android.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import lorvilia.opencart.mobikul.StandIns;
import lorvilia.opencart.mobikul.marketplace.AddProduct.Activity.AddProduct;
import lorvilia.opencart.mobikul.marketplace.AddProduct.utils.Utils;

/** Steps the add-product tests share: signing in as a seller and opening a product the way the app does. */
final class Seller {
    private Seller() {
    }

    /** Signs in as seller 1 and opens the product in the add-product screen; returns it once its tabs are listed. */
    static AddProduct openProduct(String productId) {
        StandIns.signIn("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddProduct.class);
        // A null id starts AddProduct without any PRODUCT_ID extra.
        if (productId != null) {
            intent.putExtra(AddProduct.PRODUCT_ID, productId);
        }
        AddProduct activity = Robolectric.buildActivity(AddProduct.class, intent).setup().get();
        ListView tabs = activity.findViewById(R.id.tab_list);
        // Callers get the activity only after the tab list has an adapter, which marks the screen
        // as loaded.
        StandIns.await(() -> tabs.getAdapter() != null);
        return activity;
    }

    static String productId() {
        return Utils.getProductId(RuntimeEnvironment.getApplication());
    }

    static void click(View view) {
        view.performClick();
    }

    static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G'};

    /** A picture file on the device, as the gallery hands it. */
    static File picture(String name) throws IOException {
        // The file goes into the app's cache directory under the given name, and writing the same
        // name again overwrites it.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(PICTURE);
        }
        return picture;
    }

    /** What an image URL serves. */
    static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads one byte at a time until read returns -1, collecting everything the URL
            // serves.
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
            return out.toByteArray();
        }
    }

    static void waitFor(long millis) {
        // A fixed wait built on StandIns.await: the condition turns true once millis have passed
        // since the call.
        long end = System.currentTimeMillis() + millis;
        StandIns.await(() -> System.currentTimeMillis() > end);
    }
}
