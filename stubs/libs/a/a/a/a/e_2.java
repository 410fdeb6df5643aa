// Thin class under the decompiled name of the HTTP response header that loopj's callbacks carry.
package a.a.a.a;

import cz.msebera.android.httpclient.Header;

public class e_2 {
    final Header header;

    public e_2(Header header) {
        this.header = header;
    }
}
