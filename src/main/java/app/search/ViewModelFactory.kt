/*
 * Does one of two unrelated jobs when invoked, chosen by id: it resolves RecentSearchViewModel
 * from Koin or drives an HTTP/2 frame reader until it stops. In the reader case the first frame
 * must read successfully, and later frames are read until readFrame returns false. The listener is
 * then told how the reading ended, and the reader is closed on every exit path.
 */
package app.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.brimetix.ActivityViewModelFactory
import app.net.Http2Listener
import app.net.Http2Reader
import app.core.closeQuietly
import java.io.IOException
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

class ViewModelFactory(private val id: Int, private val first: Any, private val second: Any) :
    Function0<Any?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // 0 resolves RecentSearchViewModel through Koin, with first a Fragment and second an
        // ActivityViewModelFactory. Any other id reads HTTP/2 frames.
        when(id){
            0 -> {
                return resolveViewModel(
                    RecentSearchViewModel::class,
                    ((second as ActivityViewModelFactory<*>).create() as ViewModelStoreOwner).viewModelStore,
                    extras = (first as Fragment).defaultViewModelCreationExtras,
                    scope = (first as Fragment).getKoinScope(),
                    parameters = null
                )
            }
            else ->{
                val reader: Http2Reader = first as Http2Reader
                val handler: Http2Listener = second as Http2Listener
                // the listener gets a connection code and a stream code
                try {
                    // The first read uses true and must return true; reads after it use false.
                    if (!reader.readFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // The loop ends normally when readFrame returns false.
                    while (reader.readFrame(false, this)) {
                    }
                } catch (e: IOException) {
                    // On an I/O failure the listener gets 2, 2 and the exception, and the error is
                    // not rethrown.
                    handler.onClose(2, 2, e)
                    reader.closeQuietly()
                    return Unit
                } catch (e: Throwable) {
                    // Any other throwable reports 3, 3 without the cause, closes the reader and is
                    // then rethrown.
                    handler.onClose(3, 3, null)
                    reader.closeQuietly()
                    throw e
                }
                // A normal end of reading reports 1 and 9.
                handler.onClose(1, 9, null)
                reader.closeQuietly()
                return Unit
            }
        }
    }

}
