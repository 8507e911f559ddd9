/*
 * Static helpers that start a Glide load into an ImageView, using the view's context. loadImage
 * chooses between two urls, and loadSellerImage adds a circle crop.
 */
package lorvilia.opencart.mobikul.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Image loading for the binding classes (Glide). */
public class ImageBindingAdapter {

    /** Loads url into the view; an empty url falls back to the placeholder url. */
    public static void loadImage(ImageView view, String url, String placeholder) {
        // TextUtils.isEmpty is true for null as well as for "", so both load the placeholder.
        Glide.with(view.getContext()).load(TextUtils.isEmpty(url) ? placeholder : url).into(view);
    }

    /** A seller's avatar, cropped to a circle. */
    public static void loadSellerImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
