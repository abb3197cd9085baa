/*
 * EditText whose error message can only be set through setControlledError. The overridden setError
 * ignores its argument and re-applies the last controlled message, so other calls can't change it.
 */
package com.ralnenor.simplycash.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.rengwuxian.materialedittext.MaterialEditText;

public class MyMaterialEditText extends MaterialEditText {

    private String errorText;

    public MyMaterialEditText(Context context) {
        super(context);
    }

    public MyMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getErrorString() {
        return errorText;
    }

    public void setControlledError(@Nullable CharSequence error) {
        // The message is stored as a String, or null to clear it, so later setError calls re-apply
        // this same value.
        errorText = error == null ? null : error.toString();
        super.setError(errorText);
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        super.setError(errorText);
    }
}
