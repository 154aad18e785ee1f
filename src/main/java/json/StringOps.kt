/*
 * Writes a string as a JSON string literal into a StringBuilder, escaping character by character.
 */
package json

object StringOps {
    /** Appends value as a JSON string: quoted, with quotes, backslashes and control characters escaped. */
    @JvmStatic
    fun printQuoted(builder: StringBuilder, value: String) {
        builder.append('"')
        for (ch in value) {
            when {
                ch == '"' -> builder.append("\\\"")
                ch == '\\' -> builder.append("\\\\")
                ch == '\n' -> builder.append("\\n")
                ch == '\r' -> builder.append("\\r")
                ch == '\t' -> builder.append("\\t")
                ch < ' ' -> builder.append(String.format("\\u%04x", ch.code))
                else -> builder.append(ch)
            }
        }
        builder.append('"')
    }
}
