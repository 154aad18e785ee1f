/*
 * Scans the template once. Each "%s" found from the current position takes the next argument, and
 * the rest of the template is copied at the end.
 */
package common

/** Message formatting that never fails on a bad template. */
object TextFormat {
    /**
     * Replaces each "%s" in order with the next argument; arguments left over are appended in
     * square brackets, and missing ones leave their "%s" in place.
     */
    @JvmStatic
    fun format(template: String?, vararg args: Any?): String {
        // A null template becomes the text "null" rather than throwing.
        val text = template.toString()
        val builder = StringBuilder(text.length + 16 * args.size)
        var start = 0
        var i = 0
        while (i < args.size) {
            val placeholder = text.indexOf("%s", start)
            if (placeholder == -1) break
            builder.append(text, start, placeholder).append(args[i++])
            start = placeholder + 2
        }
        builder.append(text, start, text.length)
        // Leftover arguments are listed after the text: format("a %s b", 1, 2) gives "a 1 b [2]",
        // while format("%s and %s", 1) gives "1 and %s".
        if (i < args.size) {
            builder.append(" [").append(args[i++])
            while (i < args.size) builder.append(", ").append(args[i++])
            builder.append(']')
        }
        return builder.toString()
    }
}
