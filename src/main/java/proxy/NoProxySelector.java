/*
 * A ProxySelector that sends every connection direct, shared through one stateless instance.
 */
package proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import app.util.Preconditions;

/**
 * A proxy selector that always selects no proxy.
 */
public final class NoProxySelector extends ProxySelector {
  public static final NoProxySelector INSTANCE = new NoProxySelector();

  @Override public List<Proxy> select(URI uri) {
    // A null URI is rejected with IllegalArgumentException, as the ProxySelector contract
    // requires.
    if (uri == null) {
      throw new IllegalArgumentException("uri must not be null");
    }

    return Preconditions.singletonListOf(Proxy.NO_PROXY);
  }
  /**
   * Failures are ignored because there is no other proxy to fall back to.
   */
  @Override public void connectFailed(URI uri, SocketAddress address, IOException failure) {
  }
}
