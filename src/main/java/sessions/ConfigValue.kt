package sessions

/** Session settings as cached: whether sessions are on, the sampling rate and the timeout; null is unset. */
data class ConfigValue(
    val sessionsEnabled: Boolean?,
    val samplingRate: Double?,
    val timeoutSeconds: Int?
)
