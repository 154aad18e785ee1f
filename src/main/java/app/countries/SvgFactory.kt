package app.countries

/**
 * Only a result whose type is "image/svg+xml" gets a decoder; any other type returns null.
 */
class SvgFactory(private val type: Int) : n.h_2 {

    override fun a(
        result: q.m_2,
        options: w.m_2,
        imageLoader: m.i
    ): n.i? = when (type) {
        else -> if (result.b == "image/svg+xml") n.s_2(
            result.a,
            options
        ) else null
    }
}
