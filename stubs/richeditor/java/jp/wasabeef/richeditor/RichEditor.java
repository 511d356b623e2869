// Stand-in for RichEditor (jp.wasabeef.richeditor): a WebView holding an editable HTML body.
package jp.wasabeef.richeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class RichEditor extends WebView {
    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDataWithBaseURL(null, "<html><body contenteditable=\"true\"></body></html>", "text/html", "utf-8", null);
    }
}
