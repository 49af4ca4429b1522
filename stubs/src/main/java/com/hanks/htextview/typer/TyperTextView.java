// Stand-in for HTextView's TyperTextView (com.hanks:htextview-typer, not served) with the fields app.message.MessageHandler (kind 0) types with: a the random delays, b the full text, c the handler, d the chunk size, e the base delay in ms.
package com.hanks.htextview.typer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Random;

public class TyperTextView extends TextView {
    public final Random a = new Random();
    public CharSequence b = "";
    public Handler c = new Handler(Looper.getMainLooper());
    public int d = 1;
    public int e = 100;

    public TyperTextView(Context context) {
        super(context);
    }

    public TyperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
