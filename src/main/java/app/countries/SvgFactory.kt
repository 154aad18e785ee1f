/*
 * Gives Coil an SvgDecoder only for results with MIME type image/svg+xml, and null otherwise;
 * every type value takes the same branch.
 */
package app.countries

import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.Options

class SvgFactory(private val type: Int) : Decoder.Factory {

    override fun create(
        result: SourceResult,
        options: Options,
        imageLoader: ImageLoader
    ): Decoder? = when (type) {
        else -> if (result.mimeType == "image/svg+xml") SvgDecoder(
            result.source,
            options
        ) else null
    }
}
