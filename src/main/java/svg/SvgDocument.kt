/*
 * Wraps one parsed AndroidSVG document: the companion parses a stream, the accessors read sizes
 * and viewBox, the width and height resets switch to percentage sizing, and render draws to a
 * canvas. A Root handed out by rootElement writes its viewBox straight into the same parsed
 * document.
 */
package svg

import android.graphics.Canvas
import android.graphics.RectF
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import java.io.InputStream

/** An SVG document read with AndroidSVG: its sizes and viewBox, and rendering to a canvas. */
class SvgDocument private constructor(private val svg: SVG) {
    /** The outer <svg> element; null when the document is empty. */
    val rootElement: Root? get() = if (runCatching { svg.documentAspectRatio }.isSuccess) Root() else null

    inner class Root {
        /** Setting a viewBox replaces the document's own. */
        var viewBox: ViewBox? = null
            set(value) {
                field = value
                // Setting null only clears the field; the document keeps its previous viewBox.
                value?.let { svg.setDocumentViewBox(it.x, it.y, it.width, it.height) }
            }
    }

    /** The document's viewBox, or null when it has none. */
    fun documentViewBox(): RectF? = svg.documentViewBox

    /** The document's width and height in pixels. */
    fun documentDimensions(): ViewBox = ViewBox(0f, 0f, svg.documentWidth, svg.documentHeight)

    /** Makes the document fill the width it is rendered into. */
    fun resetWidth() = svg.setDocumentWidth("100%")

    /** Makes the document fill the height it is rendered into. */
    fun resetHeight() = svg.setDocumentHeight("100%")

    fun render(canvas: Canvas, options: RenderOptions?) = svg.renderToCanvas(canvas, options)

    companion object {
        // Parsing happens once, here; AndroidSVG's parse errors reach the caller unchanged.
        @JvmStatic
        fun fromInputStream(input: InputStream): SvgDocument = SvgDocument(SVG.getFromInputStream(input))
    }
}

/** A rectangle: origin, width and height. */
class ViewBox(@JvmField val x: Float, @JvmField val y: Float, @JvmField val width: Float, @JvmField val height: Float)
