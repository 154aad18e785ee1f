/*
 * DataStore serializer that turns ConfigValue into java.util.Properties text and back, mapping
 * parse failures to CorruptionException.
 */
package sessions

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Properties

/** Stores ConfigValue as key=value text; unset values are left out, and the default has none set. */
object ConfigSerializer : Serializer<ConfigValue> {
    /**
     * DataStore falls back to this when no file exists yet.
     */
    override val defaultValue = ConfigValue(null, null, null)

    override suspend fun readFrom(input: InputStream): ConfigValue {
        val properties = Properties()
        try {
            properties.load(input)
            // A missing key reads back as null; toBooleanStrict accepts only true or false
            // exactly, so 'TRUE' or 'yes' fails.
            return ConfigValue(
                properties.getProperty("sessions_enabled")?.toBooleanStrict(),
                properties.getProperty("sampling_rate")?.toDouble(),
                properties.getProperty("session_timeout_seconds")?.toInt()
            )
        } catch (e: IllegalArgumentException) {
            throw CorruptionException("Cannot parse session configs", e)
        } catch (e: IOException) {
            throw CorruptionException("Cannot read session configs", e)
        }
    }

    override suspend fun writeTo(t: ConfigValue, output: OutputStream) {
        val properties = Properties()
        t.sessionsEnabled?.let { properties.setProperty("sessions_enabled", it.toString()) }
        t.samplingRate?.let { properties.setProperty("sampling_rate", it.toString()) }
        t.timeoutSeconds?.let { properties.setProperty("session_timeout_seconds", it.toString()) }
        // store also writes a leading timestamp comment line, which load skips.
        properties.store(output, null)
    }
}
