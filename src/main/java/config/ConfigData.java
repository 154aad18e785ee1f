/*
 * Immutable value holder for one configuration record. It has nine final fields, each assigned
 * from the constructor argument of the same name with no checks, so null strings or a null size
 * pass through as given.
 */
package config;

import app.core.AdDimensions;

public final class ConfigData {
  public final String title;
  public final String body;
  public final String imageUrl;
  public final String clickUrl;
  public final AdDimensions size;
  public final String label;
  public final String network;
  public final String token;
  public final int version;

  public ConfigData(String title, String body, String imageUrl, String clickUrl, AdDimensions size, String label, String network, String token, int version) {
    this.title = title;
    this.body = body;
    this.imageUrl = imageUrl;
    this.clickUrl = clickUrl;
    this.size = size;
    this.label = label;
    this.network = network;
    this.token = token;
    this.version = version;
  }

}
