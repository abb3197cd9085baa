/*
 * Wraps an inflated layout holding a left icon, a material edit text and a select label into one
 * compound form field. The two-argument constructor inflates that layout and applies the styled
 * attributes for title, maximum length, input type and editability. Views built with the other
 * constructors have no children until initView is called, and the remaining methods forward to
 * those children. Visibility changes of the select label and the icon are animated through a
 * delayed transition.
 */
package com.ralnenor.simplycash.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnenor.simplycash.R;
import com.rengwuxian.materialedittext.MaterialEditText;


public class NewMultiView extends FrameLayout {

    //region Variables
    private MaterialEditText editText;
    private ImageView leftIcon;
    private TextView selectText;
    private LinearLayout multiviewLayout;

    /**
     * The attribute constructor replaces this with the styled value, whose default there is 1000
     * rather than this 100.
     */
    private int maxLength = 100;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private String viewTitle = "";
    //endregion

    //region Constructors
    public NewMultiView(Context context) {
        super(context);
    }

    public NewMultiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_multiview, this, true);

        leftIcon = view.findViewById(R.id.multiViewLeftIconIv);
        editText = view.findViewById(R.id.multiViewEt);
        selectText = view.findViewById(R.id.multiViewSelectTv);
        multiviewLayout = findViewById(R.id.mutliview_layout);

        TypedArray a =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.NewMultiView, 0, 0);

        // A missing title attribute gives null, so the hint and floating label are left as the
        // layout defines them.
        viewTitle = a.getString(R.styleable.NewMultiView_nmv3Title);
        if (viewTitle != null) {
            setViewTitle(viewTitle);
        }
        // 1000 acts as the "attribute absent" marker. A value of 10 calls setMaxCharacters(10),
        // while an absent attribute, or an explicit 1000, skips setMaxLengthText altogether.
        maxLength = a.getInt(R.styleable.NewMultiView_nmv4MaxLength, 1000);
        if (maxLength != 1000) {
            setMaxLengthText(maxLength);
        }
        inputType = a.getInt(R.styleable.NewMultiView_nmv2InputType, InputType.TYPE_CLASS_TEXT);
        editText.setInputType(inputType);
        // Editing is opt-in: unless the editable attribute is true, the field is made
        // non-focusable and acts only as a display or click target.
        if (!a.getBoolean(R.styleable.NewMultiView_nmv0Editable, false)) {
            disableEditing();
        }
        a.recycle();

    }

    /**
     * Like the one-argument constructor, this one does not inflate the layout, so initView must
     * run before any other method touches the children.
     */
    public NewMultiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //endregion

    //region UseCases
    /**
     * Inflates the layout for a view built without attributes (the one-argument constructor);
     * a view inflated from XML already holds it.
     */
    public void initView() {
        // The guard turns a repeated call, or a call on a view inflated from XML, into a no-op
        // instead of adding a second copy of the layout.
        if (editText != null) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_multiview, this, true);
        leftIcon = view.findViewById(R.id.multiViewLeftIconIv);
        editText = view.findViewById(R.id.multiViewEt);
        selectText = view.findViewById(R.id.multiViewSelectTv);
        multiviewLayout = findViewById(R.id.mutliview_layout);
    }

    /**
     * This is the focus listener installed by enableEditing. Gaining focus forces the soft
     * keyboard open, and losing focus does nothing.
     */
    private void toggleKeyboard(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm =
                    (InputMethodManager) editText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Makes the edit text non-selectable and non-focusable.
     */
    public void disableEditing() {
        editText.setTextIsSelectable(false);
        editText.setFocusable(false);
    }

    /**
     * To enable the edit text to be used for input.
     */
    public void enableEditing() {
        editText.setTextIsSelectable(true);
        editText.setFocusable(true);
        // Re-enabling also attaches the keyboard-forcing focus listener, which replaces any focus
        // listener set earlier on the edit text.
        editText.setOnFocusChangeListener(this::toggleKeyboard);
    }

    public void hideSelect() {
        // The transition must begin before the visibility change so the framework can animate the
        // label collapsing.
        TransitionManager.beginDelayedTransition(this);
        selectText.setVisibility(GONE);
    }

    public void showSelect() {
        TransitionManager.beginDelayedTransition(this);
        selectText.setVisibility(VISIBLE);
    }
    //endregion

    //region Getters
    public MaterialEditText getEditText() {
        return editText;
    }

    public LinearLayout getMultiviewLayout() {
        return multiviewLayout;
    }

    /**
     * Returns the text string stored within the EditText view.
     */
    public String getTextString() {
        // Null or empty text gives "", and anything else is trimmed. For example, "  ab " becomes
        // "ab" and "   " becomes "".
        Editable data = editText.getText();
        if (data != null && !data.toString().isEmpty()) {
            return data.toString().trim();
        } else {
            return "";
        }
    }
    //endregion

    //region Setters
    public void setButtonText(String text) {
        selectText.setText(text);
    }

    /**
     * Inserts given string inside the edit text view.
     */
    public void setEditTextData(String text) {
        editText.setText(text);
    }

    public void setKeyListener() {
        // Typed keys are restricted to the digits and the uppercase letters A to Z. The raw input
        // type set next only picks the keyboard variant and keeps this filter.
        editText.setKeyListener(
                DigitsKeyListener.getInstance("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        editText.setRawInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
    }

    /**
     * To set the an image on the left of the editText field.
     */
    public void setLeftImage(String bitmap) {
        TransitionManager.beginDelayedTransition(this);
        // The string is parsed as a URI, not as bitmap data. Once shown, the icon stays visible,
        // because nothing in this class hides it again.
        leftIcon.setImageURI(Uri.parse(bitmap));
        leftIcon.setVisibility(VISIBLE);
    }

    /**
     * To set the maximum input length allowed in the edit text.
     */
    public void setMaxLengthText(int length) {
        editText.setMaxCharacters(length);
    }

    public void setMultiviewClickListener(OnClickListener listener) {
        multiviewLayout.setOnClickListener(listener);
    }

    /**
     * Sets onClick listener to the select text.
     */
    public void setSelectListener(OnClickListener listener) {
        selectText.setOnClickListener(listener);
    }

    /**
     * Sets the hint as well as the floating label of the edit text.
     */
    public void setViewTitle(String title) {
        if (title != null) {
            editText.setHint(title);
            editText.setFloatingLabelText(title);
        }
    }

    public void setOnlyAlphabetsWhitespace() {
    }

    //endregion

}
