/*
 * Image button that toggles its activated state on every tap and reports the new state through
 * ActionListener.
 */
package com.velriren.quotepic.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A two-state image button. Each tap flips the activated state and reports the new state to the
 * listener; setting the state from code reports nothing.
 */
public class ActionBtn extends AppCompatImageView implements View.OnClickListener {

    private ActionListener listener;

    public ActionBtn(Context context) {
        super(context);
        // The button registers itself as its own click listener; a later setOnClickListener call
        // from outside replaces it and stops the toggling.
        setOnClickListener(this);
    }

    public ActionBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setCheckChangeListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The state is flipped first, so onToggle receives the value after the tap: an inactive
        // button tapped once reports true.
        setActivated(!isActivated());
        if (listener != null) {
            listener.onToggle(isActivated());
        }
    }

    public interface ActionListener {
        void onToggle(boolean isChecked);
    }
}
