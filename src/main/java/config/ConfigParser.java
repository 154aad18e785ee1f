package config;

import request.RequestInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses configuration data into an {@link ConfigEntry} based on the {@link RequestInfo}.
 */
public interface ConfigParser {
   /**
    * Malformed config may surface as JSONException, which callers must handle.
    */
   ConfigEntry parse(final RequestInfo requestInfo, final JSONObject config) throws JSONException;
}
