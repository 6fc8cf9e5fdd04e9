/*
 * Applies the medium sans-serif face in the three-argument constructor, which the other two chain
 * into, so views built in code and views inflated from XML get the same typeface.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn in the medium weight of the system sans-serif font.
 */
public class TextViewMedium extends AppCompatTextView {
    public TextViewMedium(Context context) {
        this(context, null);
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        // Passing the platform textViewStyle keeps the default TextView styling when no style is
        // given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
