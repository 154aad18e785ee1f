/*
 * Converts the upload backend's JSON reply, read from a Reader, into a LogResponse.
 */
package app.model

import com.google.android.datatransport.cct.internal.LogResponse
import java.io.Reader

object BackendResponse {
    /** The backend's JSON answer: how long to wait before the next upload. */
    @JvmStatic
    fun parse(reader: Reader): LogResponse = LogResponse.fromJson(reader)
}
