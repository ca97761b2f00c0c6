/*
 * Shows text folded to a set number of lines with a clickable 展开 suffix, or unfolded with a 收起
 * suffix. setOriginalText stores the text and calls render. render counts lines with a
 * StaticLayout built from the view's own paint and spacing, and shows plain text when it fits.
 * Otherwise render builds either the full text plus the close suffix, or the text cut inside the
 * last shown line so the ellipsis and open suffix fit. The suffix's ClickableSpan flips expanded
 * and renders again, and sets a flag that makes the next performClick skip the view's click
 * listener.
 */
package com.hl.chat.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to maxLines with "...展开" at the end of the last line; tapping 展开 shows all of it
 * followed by 收起, which folds it again. A tap elsewhere on the text reaches the view's own click
 * listener. The fold is measured against initWidth (or the view's width once it is laid out).
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String OPEN = "展开";
    private static final String CLOSE = "收起";

    /**
     * Zero or less turns folding off.
     */
    private int foldLines;
    private int initWidth;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private int openSuffixColor = 0xFF3F8CFF;
    private int closeSuffixColor = 0xFF3F8CFF;
    private CharSequence originalText = "";
    private boolean expanded;
    private boolean suffixClicked;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        // Passing the text view style attribute keeps the platform's default text appearance.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The movement method is what lets taps reach the ClickableSpan in the suffix.
        setMovementMethod(OverLinkMovementMethod.getInstance());
        // A transparent highlight means a tapped suffix shows no selection colour.
        setHighlightColor(0);
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    /**
     * Number of lines shown while folded; the view itself never cuts lines.
     */
    @Override
    public void setMaxLines(int maxLines) {
        // Not passed on to the superclass, so the text view itself shows every line of whatever
        // render sets.
        foldLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    /**
     * Shows text folded (null shows nothing).
     */
    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without a fixed initWidth the fold depends on the view's width, so it is measured again
        // when the width changes. The call is posted so it runs after this layout pass.
        if (initWidth <= 0 && w != oldw) {
            post(this::render);
        }
    }

    @Override
    public boolean performClick() {
        // The flag set by the suffix span swallows one click, so a tap on the suffix does not also
        // reach the view's own click listener.
        if (suffixClicked) {
            suffixClicked = false;
            return true;
        }
        return super.performClick();
    }

    private int textWidth() {
        int width = initWidth > 0 ? initWidth : getWidth();
        // The width available for text; 720 with 16 px padding on each side gives 688.
        return width - getPaddingLeft() - getPaddingRight();
    }

    private void render() {
        int width = textWidth();
        if (foldLines <= 0 || width <= 0 || TextUtils.isEmpty(originalText)) {
            setText(originalText);
            return;
        }
        Layout layout = makeLayout(originalText, width);
        // Text that fits in foldLines lines is shown without any suffix, whatever expanded says.
        if (layout.getLineCount() <= foldLines) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            // closeInNewLine puts 收起 on its own line; otherwise a space separates it from the
            // text.
            builder.append(originalText).append(closeInNewLine ? "\n" : " ");
            appendSuffix(builder, CLOSE, closeSuffixColor);
        } else {
            TextPaint paint = getPaint();
            // Only the last folded line is trimmed; earlier lines are kept whole.
            int lineStart = layout.getLineStart(foldLines - 1);
            int end = layout.getLineEnd(foldLines - 1);
            float suffixWidth = paint.measureText(ELLIPSIS + " " + OPEN);
            // Steps the end back one character at a time until the line ends without a newline and
            // the line plus "... 展开" fits. For example, a 650 px line with a 60 px suffix in a 688
            // px width is cut to 628 px or less.
            while (end > lineStart && (originalText.charAt(end - 1) == '\n'
                    || paint.measureText(originalText, lineStart, end) + suffixWidth > width)) {
                end--;
            }
            builder.append(originalText.subSequence(0, end)).append(ELLIPSIS).append(" ");
            appendSuffix(builder, OPEN, openSuffixColor);
        }
        setText(builder);
        if (hasAnimation) {
            // When animation is on, each render fades the text in from transparent over 200 ms.
            setAlpha(0f);
            animate().alpha(1f).setDuration(200).start();
        }
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, final int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                suffixClicked = true;
                // Toggles between folded and unfolded and renders the same text again.
                expanded = !expanded;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                // The suffix is coloured but not underlined, unlike a default link.
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout makeLayout(CharSequence text, int width) {
        // Uses the view's paint, line spacing and font padding so the line count matches what the
        // text view will show.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }
}
