// Stands in for Play services' internal client-listener type (not in the served play-services
// jars): marks an object that listens to a Play-services client.
package com.google.android.gms.common.internal;

public interface ClientListener {
}
