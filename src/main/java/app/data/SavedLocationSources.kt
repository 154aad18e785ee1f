package app.data

typealias PrefsSource = app.source.PrefsSource
typealias CacheSource = app.source.CacheSource
typealias NetworkSource = app.source.NetworkSource
typealias StorageSource = app.source.StorageSource
