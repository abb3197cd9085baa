/*
 * Compound ConstraintLayout that builds one row in code. The row has a left image that stays
 * hidden until an image URI is given, and a read-only MaterialEditText that fills the rest of the
 * width and shows the hint as a floating label. Over the edit text's end sit a negative icon, a
 * positive icon to its start and a select label to the start of that. Only the constructor that
 * takes attributes reads the MultiView styled attributes and creates and constrains the children;
 * the other two constructors only set default field values. Callers reach the children through
 * getters to set text, listeners or images.
 */
package com.ralnenor.simplycash.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnenor.simplycash.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.core.content.res.ResourcesCompat;


public class MultiView extends ConstraintLayout {

    private MaterialEditText editText = null;
    private AppCompatImageView positiveButton = null;
    private AppCompatImageView negativeButton = null;
    private SimpleDraweeView leftImageView = null;
    private AppCompatTextView selectTextView = null;
    /**
     * Scratch holder: each child gets a new instance assigned here before it is attached.
     */
    private LayoutParams layoutParams = null;
    /**
     * Pixel margin used on every side of the buttons and select label and at the left image's end;
     * its fallback is 5 px when the attribute is absent.
     */
    private float margin = 0;
    private int negativeIconRes;
    private int positiveIconRes;
    private float selectTextSize;
    private int selectTextColor;
    private float hintTextSize;
    private float borderWidth;
    private float leftImageSize;
    /**
     * Aspect ratio string returned by getRATIO; this class does not apply it to any layout.
     */
    private String ratio = "H,100:10";
    private String hintText;
    /**
     * Loaded only by the attribute constructor; it stays null with the other two constructors.
     */
    Typeface typeface;

    /**
     * No children are created here, so the child getters return null, and setLeftImage fails on
     * the null image view; a usable instance needs the attribute constructor.
     */
    public MultiView(Context context) {
        super(context);
        int backgroundColor = Color.parseColor("#e6e6e6");
        borderWidth = 5;
        hintText = "Multi View";
        hintTextSize = 12;
        selectTextSize = 12;
        leftImageSize = 24;
        selectTextColor = Color.parseColor("#000000");
    }

    public MultiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        int backgroundColor = Color.parseColor("#e6e6e6");
        borderWidth = 5;
        hintText = "Multi View";
        hintTextSize = 12;
        selectTextSize= 12;
        leftImageSize= 24;
        selectTextColor = Color.parseColor("#000000");

        // The Montserrat font resource is applied to the edit text and the select label.
        typeface = ResourcesCompat.getFont(context,R.font.montserrat);

        // The array is read again after the children are built, to decide how the select label's
        // size is set.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MultiView,
                0, 0);

        // get the text and colors specified using the names in attrs.xml
        margin = a.getDimension(R.styleable.MultiView_mv00Margin, 5);
        // TypedArray.getString returns null when the attribute is absent, so the "H,100:10"
        // default is kept then.
        ratio = a.hasValue(R.styleable.MultiView_mv02Ratio) ? a.getString(R.styleable.MultiView_mv02Ratio) : ratio;
        // Dimension attributes come back in pixels, while the fallbacks of 12 stay as raw numbers.
        selectTextColor = a.getColor(R.styleable.MultiView_mv11SelectTextColor,selectTextColor);
        selectTextSize = a.getDimension(R.styleable.MultiView_mv12SelectTextSize,selectTextSize);
        hintText = a.hasValue(R.styleable.MultiView_mv01HintText) ? a.getString(R.styleable.MultiView_mv01HintText) : hintText;
        hintTextSize = a.getDimension(R.styleable.MultiView_mv03HintTextSize,hintTextSize);
        // Icon attributes are read as resource ids with drawable ids as fallbacks, so a value
        // set here must be a drawable reference.
        positiveIconRes = a.getResourceId(R.styleable.MultiView_mv10PositiveIcon, R.drawable.ic_check_circle_black_24dp);
        negativeIconRes = a.getResourceId(R.styleable.MultiView_mv09NegativeIcon, R.drawable.ic_cancel_black_24dp);
        // This color and the border width are read into values that the rest of the constructor
        // never applies.
        backgroundColor = a.getInt(R.styleable.MultiView_mv04BackgroundColor, backgroundColor);
        borderWidth = a.getDimension(R.styleable.MultiView_mv05BorderWidth, borderWidth);

        // The edit text works as a read-only label: it can't take focus or be selected, shows one
        // line on a transparent background, and keeps 100 px of right padding clear for the icons
        // and label placed over its end.
        editText = new MaterialEditText(context);
        layoutParams = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT);
        editText.setId(R.id.multiEt);
        editText.setLayoutParams(layoutParams);
        editText.setHint(hintText);
        // setTextSize takes sp, so the pixel size is divided by the density factor; 36 px on a 480
        // dpi screen (factor 3) gives 12.
        editText.setTextSize(pxToDp(hintTextSize, context));
        editText.setFloatingLabelText(hintText);
        editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL);
        editText.setBackgroundResource(android.R.color.transparent);
        editText.setPaddings(0, 0, 100, 0);
        editText.setMaxLines(1);
        editText.setHintTextColor(ResourcesCompat.getColor(context.getResources(),R.color.manateGrey, null));
        editText.setSingleLine(true);
        editText.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent));
        editText.setTextIsSelectable(false);
        editText.setFocusable(false);
        editText.setTypeface(typeface);

        positiveButton = new AppCompatImageView(context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        positiveButton.setId(R.id.multiPositiveBt);
        positiveButton.setLayoutParams(layoutParams);
        positiveButton.setImageDrawable(ContextCompat.getDrawable(context, positiveIconRes));

        negativeButton = new AppCompatImageView(context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        negativeButton.setId(R.id.multiNegativeBt);
        negativeButton.setLayoutParams(layoutParams);
        negativeButton.setImageDrawable(ContextCompat.getDrawable(context, negativeIconRes));

        leftImageView = new SimpleDraweeView(context);
        // The default size of 24 goes through the pixel-to-dp division and the result is used as a
        // pixel size; on a 480 dpi screen the image is 8 by 8.
        layoutParams = new LayoutParams(pxToDpInt(leftImageSize,leftImageView.getContext()), pxToDpInt(leftImageSize,leftImageView.getContext()));
        leftImageView.setId(R.id.multiLeftIv);
        leftImageView.setLayoutParams(layoutParams);
        // Until setLeftImage runs, the image shows the positive icon, though it stays hidden.
        leftImageView.setImageDrawable(ContextCompat.getDrawable(context, positiveIconRes));


        // The label gets its own layout params object instead of the shared field.
        selectTextView = new AppCompatTextView(context);
        selectTextView.setTypeface(typeface);
        LayoutParams selectTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        selectTextView.setId(R.id.multiSelectText);
        selectTextView.setLayoutParams(selectTextParams);
        selectTextView.setText(context.getString(R.string.select));
        // A size from the attribute is in pixels and is converted; the default 12 is passed
        // straight through as sp.
        selectTextView.setTextSize(a.hasValue(R.styleable.MultiView_mv12SelectTextSize) ? pxToDp(selectTextSize, context) : selectTextSize);
        selectTextView.setTextColor(selectTextColor);

        // Every child has its id before it is added, so the ConstraintSet below can refer to the
        // ids.
        addView(leftImageView);
        addView(editText);
        addView(negativeButton);
        addView(positiveButton);
        addView(selectTextView);

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the current children's constraints, so the children must be added first;
        // applyTo then writes the edited set back.
        constraintSet.clone(this);

        constraintSet.connect(leftImageView.getId(),ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM);
        constraintSet.connect(leftImageView.getId(),ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
        constraintSet.connect(leftImageView.getId(),ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);
        constraintSet.setMargin(leftImageView.getId(),ConstraintSet.END, (int) margin);
        // Connected to both parent top and bottom with a match-constraint height, the image fills
        // the row's height; its width comes from its layout params.
        constraintSet.constrainHeight(leftImageView.getId(), ConstraintSet.MATCH_CONSTRAINT);

        constraintSet.connect(editText.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        // The edit text spans from the image's end to the parent's end; while the image is GONE,
        // ConstraintLayout collapses it to a point, so the edit text starts at the parent's start.
        constraintSet.connect(editText.getId(), ConstraintSet.START, leftImageView.getId(), ConstraintSet.END);
        constraintSet.connect(editText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(editText.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.constrainHeight(editText.getId(), ConstraintSet.MATCH_CONSTRAINT);

        // Top and bottom connections to the edit text center the negative icon vertically on it,
        // and the end connection pins the icon at its end.
        constraintSet.connect(negativeButton.getId(), ConstraintSet.BOTTOM, editText.getId(), ConstraintSet.BOTTOM);   //negative
        constraintSet.connect(negativeButton.getId(), ConstraintSet.END, editText.getId(), ConstraintSet.END);
        constraintSet.connect(negativeButton.getId(), ConstraintSet.TOP, editText.getId(), ConstraintSet.TOP);
        constraintSet.setMargin(negativeButton.getId(),ConstraintSet.BOTTOM, (int) margin);
        constraintSet.setMargin(negativeButton.getId(),ConstraintSet.END, (int) margin);
        constraintSet.setMargin(negativeButton.getId(),ConstraintSet.START, (int) margin);
        constraintSet.setMargin(negativeButton.getId(),ConstraintSet.TOP, (int) margin);

        constraintSet.connect(positiveButton.getId(), ConstraintSet.BOTTOM, editText.getId(), ConstraintSet.BOTTOM);   //positive
        constraintSet.connect(positiveButton.getId(), ConstraintSet.TOP, editText.getId(), ConstraintSet.TOP);
        // The positive icon is chained to the start of the negative icon, and the select label to
        // the start of the positive icon, building the row right to left.
        constraintSet.connect(positiveButton.getId(), ConstraintSet.END, negativeButton.getId(), ConstraintSet.START);
        constraintSet.setMargin(positiveButton.getId(),ConstraintSet.BOTTOM, (int) margin);
        constraintSet.setMargin(positiveButton.getId(),ConstraintSet.END, (int) margin);
        constraintSet.setMargin(positiveButton.getId(),ConstraintSet.START, (int) margin);
        constraintSet.setMargin(positiveButton.getId(),ConstraintSet.TOP, (int) margin);

        constraintSet.connect(selectTextView.getId(),ConstraintSet.BOTTOM,editText.getId(),ConstraintSet.BOTTOM);        //select text
        constraintSet.connect(selectTextView.getId(),ConstraintSet.TOP,editText.getId(),ConstraintSet.TOP);
        constraintSet.connect(selectTextView.getId(),ConstraintSet.END,positiveButton.getId(),ConstraintSet.START);
        constraintSet.setMargin(selectTextView.getId(),ConstraintSet.BOTTOM, (int) margin);
        constraintSet.setMargin(selectTextView.getId(),ConstraintSet.END, (int) margin);
        constraintSet.setMargin(selectTextView.getId(),ConstraintSet.START, (int) margin);
        constraintSet.setMargin(selectTextView.getId(),ConstraintSet.TOP, (int) margin);

        // Writes all the constraints above into the children's layout params.
        constraintSet.applyTo(this);

        // The image is hidden only after the constraints are applied; setLeftImage makes it
        // visible.
        leftImageView.setVisibility(View.GONE);
    }

    /**
     * Divides by densityDpi / 160, the number of pixels per dp; at 320 dpi, 24 px becomes 12.
     */
    private static float pxToDp(float px, Context context){
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Same division, with the result truncated toward zero for use as an int size.
     */
    private static int pxToDpInt(float px, Context context){
        return (int) (px / (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Like the one-argument constructor, this one builds no children, so the getters return null.
     */
    public MultiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int backgroundColor = Color.parseColor("#e6e6e6");
        borderWidth = 5;
        hintText = "Multi View";
        hintTextSize = 12;
        selectTextSize = 12;
        leftImageSize = 24;
        selectTextColor = Color.parseColor("#000000");
    }

    public MaterialEditText getEditText() {
        return editText;
    }

    public AppCompatImageView getNegativeBt() {
        return negativeButton;
    }

    public AppCompatImageView getPositiveBt() {
        return positiveButton;
    }

    /**
     * Returns the ratio attribute if it was set, otherwise "H,100:10".
     */
    public String getRATIO() {
        return ratio;
    }

    public AppCompatTextView getSelectText(){
        return selectTextView;
    }

    /**
     * The delayed transition is begun before the visibility change, so the edit text's shift right
     * to make room for the image is animated. The URI string is parsed and handed to the drawee
     * view to load.
     */
    public void setLeftImage(String imageUri){
        TransitionManager.beginDelayedTransition(this);
        leftImageView.setImageURI(Uri.parse(imageUri));
        leftImageView.setVisibility(View.VISIBLE);
    }

}
