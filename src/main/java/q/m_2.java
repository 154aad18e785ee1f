package q;

import app.image.ResponseBody;

/**
 * A fetched image ready for decoding: its body (a) and its MIME type (b), which may be null.
 */
public final class m_2 {
    public final ResponseBody a;
    public final String b;

    public m_2(ResponseBody a, String b) {
        this.a = a;
        this.b = b;
    }
}
