package com.valrevo.staypia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.LoadingButtonBaseBinding;
import app.ui.widgets.LoadingButtonFactoryKt;

/**
 * A button that turns into a progress indicator while its action runs. The label comes from
 * android:text in the layout; BASIC shows the button, LOADING hides it and shows the progress card.
 */
public class LoadingButton extends FrameLayout {

    public enum LoadingMode {
        BASIC,
        LOADING
    }

    private final LoadingButtonBaseBinding binding;

    private LoadingMode mode = LoadingMode.BASIC;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LoadingButtonFactoryKt.LoadingButtonFactory(context, this).invoke();

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            binding.actionButton.setText(text);
        }
        setMode(LoadingMode.BASIC);
    }

    public LoadingMode getMode() {
        return mode;
    }

    public void setMode(LoadingMode mode) {
        this.mode = mode;
        boolean loading = mode == LoadingMode.LOADING;
        binding.actionButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        binding.container.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** The listener receives the inner button as its view. */
    public void setOnButtonClick(View.OnClickListener listener) {
        binding.actionButton.setOnClickListener(listener);
    }

    public int getCornerRadius() {
        return binding.actionButton.getCornerRadius();
    }

    public void setCornerRadius(int radius) {
        binding.actionButton.setCornerRadius(radius);
        binding.container.setRadius(radius);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.actionButton.setEnabled(enabled);
    }
}
