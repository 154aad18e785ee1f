package http;

import java.util.regex.Pattern;

/**
 * The "type/subtype" form of a media type, each part an HTTP token.
 */
public final class MediaType {
    public static final Pattern TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
}
