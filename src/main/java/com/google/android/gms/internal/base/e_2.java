/*
 * A map from any key to a Drawable, created by passing 0 to the KeyValueMap constructor.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import collections.KeyValueMap;

public final class e_2 extends KeyValueMap<Object, Drawable> {
    protected e_2() {
        super(0);
    }
}
