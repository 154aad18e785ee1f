// Stand-in for the Mapbox common SDK module provider (com.mapbox.common.core.module): the native-library loader.
// No native library exists here, so loading records the library's name.
package com.mapbox.common.core.module

object CommonSingletonModuleProvider {
    private val loader = LibraryLoader()

    fun getLoaderInstance(): LibraryLoader = loader
}

class LibraryLoader {
    val loadedLibraries: MutableSet<String> = LinkedHashSet()

    fun load(libraryName: String) {
        loadedLibraries += libraryName
    }
}
