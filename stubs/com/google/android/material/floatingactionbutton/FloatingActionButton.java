// Stand-in for Material FloatingActionButton, built on the platform ImageButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context c) { super(c); }
    public FloatingActionButton(Context c, AttributeSet a) { super(c, a); }
}
