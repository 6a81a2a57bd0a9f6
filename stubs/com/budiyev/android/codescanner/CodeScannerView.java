// Stand-in for the code scanner's view (com.budiyev.android:code-scanner, not served; it shows the camera): a plain frame
// whose scanner can be handed a text, as if the camera had read it.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.b.a.a.a_2;

public class CodeScannerView extends FrameLayout {

    private a_2 scanner;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setCodeScanner(a_2 scanner) {
        this.scanner = scanner;
    }

    /** Hands the text to the scanner as a decoded code. */
    public void decode(String text) {
        if (scanner != null) {
            scanner.decoded(text);
        }
    }
}
