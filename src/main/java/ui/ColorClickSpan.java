package ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A tappable span without underline, drawn in the given colour (or the text's own colour). A tap
 * reaches onClick(), onSpanClick() and onSpanClicked() in turn; override the one you need.
 */
public abstract class ColorClickSpan extends ClickableSpan {
    private final Integer color;

    public ColorClickSpan() {
        this.color = null;
    }

    public ColorClickSpan(int color) {
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        onClick();
    }

    public void onClick() {
        onSpanClick();
    }

    public void onSpanClick() {
        onSpanClicked();
    }

    public void onSpanClicked() {
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        if (color != null) {
            ds.setColor(color);
        }
        ds.setUnderlineText(false);
    }
}
