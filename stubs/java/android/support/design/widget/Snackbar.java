// Stand-in for the design library's Snackbar: a small bar at the bottom of the window.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldero.senego.R;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup parent;
    private final SnackbarLayout layout;

    private Snackbar(ViewGroup parent, String text) {
        this.parent = parent;
        layout = new SnackbarLayout(parent.getContext());
        TextView textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        layout.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static Snackbar make(View view, String text, int duration) {
        return new Snackbar((ViewGroup) view.getRootView().findViewById(android.R.id.content), text);
    }

    public void setAction(String action, View.OnClickListener listener) {
        Button button = new Button(layout.getContext());
        button.setText(action);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    public View getView() {
        return layout;
    }

    public void show() {
        parent.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismiss() {
        parent.removeView(layout);
    }

    public static class SnackbarLayout extends LinearLayout {
        public SnackbarLayout(Context context) {
            super(context);
            setPadding(24, 16, 24, 16);
        }
    }
}
