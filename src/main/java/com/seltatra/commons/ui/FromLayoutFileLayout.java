/*
 * Inflates a layout resource into this FrameLayout during construction, then sends children added
 * later to the view with id children_container inside that inflated tree. The layout comes from
 * the fromLayout XML attribute when it is given, otherwise from the subclass's getLayoutId. The
 * inflated root is the only child attached directly to this frame. All five addView overloads
 * compare the child by reference with that root to tell the two cases apart. Subclasses extend
 * initAttributes and call super first, so the inflated views exist before they look them up.
 */
package com.seltatra.commons.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gaia.ngallery.app.Bootstrap;
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

/**
 * Customized Layout which can be inflated at runtime
 */
public abstract class FromLayoutFileLayout extends FrameLayout {

    /**
     * The root view built from the layout; addView compares each child with it by reference to
     * choose between this frame and childrenContainer.
     */
    private View inflatedView;
    /**
     * Found by id after inflation; if the inflated layout has no children_container, this stays
     * null and any later non-root addView throws a NullPointerException.
     */
    private ViewGroup childrenContainer;

    static {
        // Runs once, when the class is initialized, and passes its simple name to
        // Bootstrap.register.
        Bootstrap.register(FromLayoutFileLayout.class.getSimpleName());
    }

    public FromLayoutFileLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation happens here in the constructor, so the inner container already exists when
        // the XML children of this layout are added.
        initAttributes(context, attrs);
    }

    public FromLayoutFileLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Init the layout
     */
    protected void initAttributes(@NonNull Context context, @NonNull AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.FromLayoutFileLayout, 0, 0);
        // A missing fromLayout attribute gives -1, which leads to the getLayoutId fallback below.
        int layoutId = typedArray.getResourceId(R.styleable.FromLayoutFileLayout_fromLayout, -1);
        // Recycled before inflation, since only the resource id is needed from it.
        typedArray.recycle();
        if (layoutId < 0) {
            layoutId = getLayoutId();
        }
        // Inflated with no parent; the addView call below sees the inflated root and attaches it
        // to this frame itself, which must happen while childrenContainer is still null.
        inflatedView = inflate(getContext(), layoutId, null);
        if (inflatedView != null) {
            addView(inflatedView);
        } else {
            throw new IllegalStateException("can not inflate fromLayout attribute as a View");
        }
        // Searched across the whole tree under this frame, which at this point holds only the
        // inflated layout.
        childrenContainer = findViewById(R.id.children_container);
    }

    /**
     * Override this method to create your own view from a layout file.
     * NOTE: if you didn't specify the layout of your customized view in xml, this method will be invoked
     */
    @LayoutRes
    protected abstract int getLayoutId();


    @Override
    public void addView(View child) {
        // Only the exact inflated root skips the redirection; a TextView declared as an XML child
        // of this layout, for example, ends up in childrenContainer.
        if (child == inflatedView) {
            super.addView(child);
        } else {
            childrenContainer.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        // Same routing as the one-argument overload; for other children the index counts among
        // childrenContainer's children, not among this frame's.
        if (child == inflatedView) {
            super.addView(child, index);
        } else {
            childrenContainer.addView(child, index);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        if (child == inflatedView) {
            super.addView(child, width, height);
        } else {
            childrenContainer.addView(child, width, height);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child == inflatedView) {
            super.addView(child, params);
        } else {
            childrenContainer.addView(child, params);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == inflatedView) {
            super.addView(child, index, params);
        } else {
            childrenContainer.addView(child, index, params);
        }
    }
}
