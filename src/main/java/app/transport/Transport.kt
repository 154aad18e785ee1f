package app.transport

import app.json.EncoderConfig
import java.net.URL

/** An upload backend's settings: the read timeout and the encoder its requests are written with. */
class TransportConfig(@JvmField val readTimeout: Int, @JvmField val encoder: Encoder) {
    /** The JSON encoding of a request body. */
    class Encoder(@JvmField val config: EncoderConfig)
}

/** An upload's answer: the status, the redirect (for 30x) and how long to wait before the next upload. */
class HttpResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
