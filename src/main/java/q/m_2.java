package q;

import app.image.ImageSource;

/**
 * A fetched image ready for decoding: its body (a) and its MIME type (b), which may be null.
 */
public final class m_2 {
    public final ImageSource a;
    public final String b;

    public m_2(ImageSource a, String b) {
        this.a = a;
        this.b = b;
    }
}
