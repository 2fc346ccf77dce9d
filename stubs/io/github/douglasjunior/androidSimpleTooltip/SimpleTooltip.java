/*
 * The Builder collects the options, build() makes the TextView and its PopupWindow at once, and
 * show() places it below the anchor; a tap on the text dismisses it.
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small replacement for a tooltip library: a popup with the text, in the given text and background
 * colours, below the anchor view. Options that only style the real one are accepted and not used.
 */
public class SimpleTooltip {

    private final View anchor;
    private final PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        anchor = builder.anchor;
        TextView textView = new TextView(builder.context);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setBackgroundColor(builder.backgroundColor);
        textView.setPadding(24, 16, 24, 16);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the popup below the anchor, at once or as soon as the anchor is attached to its window.
     */
    public void show() {
        if (anchor.isAttachedToWindow()) {
            popup.showAsDropDown(anchor);
            return;
        }
        anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                anchor.removeOnAttachStateChangeListener(this);
                anchor.post(new Runnable() {
                    @Override
                    public void run() {
                        popup.showAsDropDown(anchor);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private CharSequence text;
        private int textColor;
        private int backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder gravity(int gravity) {
            return this;
        }

        public Builder animated(boolean animated) {
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            return this;
        }

        public Builder highlightShape(int highlightShape) {
            return this;
        }

        /**
         * This build() checks nothing, whereas the real one throws IllegalArgumentException when
         * no context or anchor view was given; here a missing anchor fails only once show() runs.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
