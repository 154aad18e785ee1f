// Stand-in for the Mapbox Navigation SDK VoiceInstructionsPrefetcher (com.mapbox.navigation.voice.api): named by the
// app only as a type.
package com.mapbox.navigation.voice.api

class VoiceInstructionsPrefetcher
