/*
 * Draws a count into a layered menu icon: setBadgeCount reuses or creates the BadgeDrawable in the
 * badge layer, sets its text and puts it back under that id. setCount decides whether anything is
 * painted, and draw puts a red circle at the top right of the bounds with the text centred in it.
 */
package lorvilia.opencart.mobikul

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.dondolo.android.R

/** Draws a count on a menu icon: a layer-list whose layer @id/ic_badge holds the count. */
class BadgeHelper {
    companion object {
        @JvmStatic
        fun setBadgeCount(context: Context, icon: LayerDrawable, count: String?) {
            val reuse = icon.findDrawableByLayerId(R.id.ic_badge)
            // Reusing keeps one drawable per icon across updates; the first call replaces whatever
            // the layer held before.
            val badge = if (reuse is BadgeDrawable) reuse else BadgeDrawable(context)
            badge.setCount(count)
            // mutate detaches this icon's state, so the layer swap does not reach other drawables
            // loaded from the same resource.
            icon.mutate()
            icon.setDrawableByLayerId(R.id.ic_badge, badge)
        }
    }

    /** A red circle with the count; nothing for "0", empty or null. */
    class BadgeDrawable(context: Context) : Drawable() {
        private val textSize = 12 * context.resources.displayMetrics.density
        private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // Qualified because inside apply the bare name is the Paint's own textSize, not the 12
            // dp value above.
            textSize = this@BadgeDrawable.textSize
            textAlign = Paint.Align.CENTER
        }
        private val textRect = Rect()
        var count = ""
            private set
        private var willDraw = false

        fun setCount(value: String?) {
            count = value ?: ""
            // Only an exact "0" or empty text is hidden: "3" and "00" both draw.
            willDraw = count.isNotEmpty() && count != "0"
            invalidateSelf()
        }

        override fun draw(canvas: Canvas) {
            if (!willDraw) return
            val bounds = bounds
            val width = (bounds.right - bounds.left).toFloat()
            val height = (bounds.bottom - bounds.top).toFloat()
            // Radius is a quarter of the larger side: 48x48 bounds give radius 12, centre (40, 7)
            // and a drawn circle of radius 17.5.
            val radius = Math.max(width, height) / 2 / 2
            val centerX = width - radius - 1 + 5
            val centerY = radius - 5
            canvas.drawCircle(centerX, centerY, radius + 5.5f, badgePaint)
            textPaint.getTextBounds(count, 0, count.length, textRect)
            val textHeight = (textRect.bottom - textRect.top).toFloat()
            canvas.drawText(count, centerX, centerY + textHeight / 2f, textPaint)
        }

        override fun setAlpha(alpha: Int) {
            badgePaint.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            badgePaint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int = PixelFormat.UNKNOWN
    }
}
