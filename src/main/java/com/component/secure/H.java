/*
 * Holds a label, a Context and a synchronized native String method.
 */
package com.component.secure;

import android.content.Context;

class H {
    protected String label;

    private Context context;

    // Implemented in native code.
    private synchronized native String nb(String raw);
}
