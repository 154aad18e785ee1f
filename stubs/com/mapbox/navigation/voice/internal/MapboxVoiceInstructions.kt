// Stand-in for the Mapbox Navigation SDK MapboxVoiceInstructions (com.mapbox.navigation.voice.internal): named by the
// app only as a type.
package com.mapbox.navigation.voice.internal

class MapboxVoiceInstructions
