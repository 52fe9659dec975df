package com.galmeto.dripopcircle.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaopu.address.address.utils.ContextUtils;

/**
 * Use to create multiple styles string.
 */
public final class SpanUtils {

    /**
     * Static helpers only; constructing throws, so all use goes through of().
     */
    private SpanUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return a new span builder with the text of value.
     *
     * @param text span builder with the text of value
     * @return the span builder with the text of value
     */
    public static SpanBuilder of(@NonNull final CharSequence text) {
        // The given text becomes the first pending segment, and the setters called next style it.
        return new SpanBuilder(text);
    }

    /**
     * Builds a SpannableStringBuilder one segment at a time. Each append, appendLine or create
     * first appends the pending text with every style set since the last such call, then clears
     * those styles. Setters therefore style the text passed just before them:
     * of("a").setBold().append("b").create() makes only "a" bold.
     */
    public static class SpanBuilder {
        private ClickableSpan clickSpan;

        private boolean hasBold;
        private boolean hasItalic;
        private boolean hasBoldItalic;

        private boolean hasStrikethroughSpan;

        private boolean hasUnderlineSpan;
        private boolean hasSuperscriptSpan;
        private boolean hasSubscriptSpan;

        private boolean hasBlur;
        private float blurRadius;

        private BlurMaskFilter.Blur blurStyle;
        private int bulletGapWidth;
        private int bulletColor;
        private boolean hasBullet;
        @ColorInt
        private int quoteColor;
        private int leadingMarginFirst;
        private int leadingMarginRest;
        private boolean hasLeadingMargin;
        private float relativeSize;
        private float scaleX;
        private boolean hasImageBitmap;
        private boolean hasResourceId;
        private Uri uri;
        private boolean hasUri;
        @DrawableRes
        private int resourceId;
        private Drawable drawable;
        private boolean hasDrawable;
        private Bitmap bitmap;
        private String fontFamily;
        private String url;
        /**
         * Flags for the pending segment only; applySpans resets them to SPAN_EXCLUSIVE_EXCLUSIVE
         * after each segment.
         */
        private int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        @ColorInt
        private int foregroundColor;
        @ColorInt
        private int backgroundColor;
        /**
         * Marks an unset color. Foreground, background and quote colors equal to this value are
         * treated as not set, so this exact ARGB value is never applied.
         */
        private int noColor = 0x12000000;
        private CharSequence text;
        private Layout.Alignment alignment;
        private SpannableStringBuilder builder;

        /**
         * Set the URL of span bulider.
         *
         * @param url The URL of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setUrl(@NonNull final String url) {
            this.url = url;
            return this;
        }

        /**
         * Set the proportion of span bulider.
         *
         * @param proportion The proportion of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setScaleX(final float proportion) {
            // -1 means unset, so a proportion of exactly -1 is ignored.
            this.scaleX = proportion;
            return this;
        }

        /**
         * Append a part of span bulider.
         *
         * @param text The text of part
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder append(@NonNull final CharSequence text) {
            // Commits the previous pending text and its styles before replacing it; styles set
            // after this call apply to the new text.
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Append a new line of span builder.
         *
         * @param text The text of part
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder appendLine(@NonNull final CharSequence text) {
            applySpans();
            // The separator is part of the segment, so its spans cover the line break too.
            this.text = text + System.getProperty("line.separator");
            return this;
        }

        /**
         * Be sure to call create when finished.
         *
         * @return the single {@link SpannableStringBuilder} instance
         */
        public SpannableStringBuilder create() {
            // Commits the last pending segment; the returned builder is the same instance this
            // builder keeps appending to.
            applySpans();
            return builder;
        }

        /**
         * Set the alignment of span bulider.
         *
         * @param align The alignment flag of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setAlignment(@Nullable final Layout.Alignment align) {
            this.alignment = align;
            return this;
        }

        /**
         * Set the background color of span bulider.
         *
         * @param color The background color of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setBackgroundColor(@ColorInt final int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * Set the bitmap of span bulider.
         *
         * @param bitmap The bitmap of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setBitmap(@NonNull final Bitmap bitmap) {
            this.bitmap = bitmap;
            hasImageBitmap = true;
            return this;
        }

        /**
         * Set the blur mask filter of span bulider.
         *
         * @param radius The radius of blur mask filter
         * @param style  The style of blur mask filter
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setBlur(final float radius, final BlurMaskFilter.Blur style) {
            blurRadius = radius;
            blurStyle = style;
            hasBlur = true;
            return this;
        }

        /**
         * Set the bold flag of span bulider.
         *
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setBold() {
            hasBold = true;
            return this;
        }

        /**
         * Set the bold-italic flag of span bulider.
         *
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setBoldItalic() {
            hasBoldItalic = true;
            return this;
        }

        /**
         * Set the bullet span of span bulider.
         *
         * @param gapWidth The gap width of bullet span
         * @param color    The color of bullet span
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setBullet(final int gapWidth, final int color) {
            bulletGapWidth = gapWidth;
            bulletColor = color;
            hasBullet = true;
            return this;
        }

        /**
         * Set the click span of span bulider.
         *
         * @param clickSpan The click span of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setClickSpan(@NonNull final ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * Set the drawable of span bulider.
         *
         * @param drawable The drawable of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setDrawable(@NonNull final Drawable drawable) {
            this.drawable = drawable;
            hasDrawable = true;
            return this;
        }

        /**
         * Set the flag of span bulider.
         *
         * @param flag The flag of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setFlag(final int flag) {
            // Applies only to the segment committed next; quote and bullet spans ignore it.
            this.flags = flag;
            return this;
        }

        /**
         * Set the font family of span bulider.
         *
         * @param fontFamily The font family of span bulider, such as "sans-serif"
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setFontFamily(@Nullable final String fontFamily) {
            this.fontFamily = fontFamily;
            return this;
        }

        /**
         * Set the foreground color of span bulider.
         *
         * @param color The foreground color of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setForegroundColor(@ColorInt final int color) {
            foregroundColor = color;
            return this;
        }

        /**
         * Set the italic flag for span bulider.
         *
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setItalic() {
            hasItalic = true;
            return this;
        }

        /**
         * Set the leading margin span for span bulider.
         *
         * @param first The leading margin of first line
         * @param rest  The leading margin of remaining lines
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setLeadingMargin(final int first, final int rest) {
            leadingMarginFirst = first;
            leadingMarginRest = rest;
            hasLeadingMargin = true;
            return this;
        }

        /**
         * Set the proportion of span bulider.
         *
         * @param proportion The proportion of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setRelativeSize(final float proportion) {
            // -1 means unset, so a proportion of exactly -1 is ignored.
            relativeSize = proportion;
            return this;
        }

        /**
         * Set the quote color of span bulider.
         *
         * @param color The color of quote
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setQuoteColor(@ColorInt final int color) {
            quoteColor = color;
            return this;
        }

        /**
         * Set the resource id of span bulider.
         *
         * @param resourceId The resource id
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setResourceId(@DrawableRes final int resourceId) {
            this.resourceId = resourceId;
            hasResourceId = true;
            return this;
        }

        /**
         * Set the strikethrough flag for span bulider.
         *
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setStrikethrough() {
            hasStrikethroughSpan = true;
            return this;
        }

        /**
         * Set the subscript flag for span bulider.
         *
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setSubscript() {
            hasSubscriptSpan = true;
            return this;
        }

        /**
         * Set the superscript flag for span bulider.
         *
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setSuperscript() {
            hasSuperscriptSpan = true;
            return this;
        }

        /**
         * Set the underline flag for span bulider.
         *
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setUnderline() {
            hasUnderlineSpan = true;
            return this;
        }

        /**
         * Set the URI of span bulider.
         *
         * @param uri The Uri of span bulider
         * @return the single {@link SpanBuilder} instance
         */
        public SpanBuilder setUri(@NonNull final Uri uri) {
            this.uri = uri;
            hasUri = true;
            return this;
        }

        /**
         * Colors start at noColor and sizes at -1, so nothing is styled until a setter runs.
         */
        private SpanBuilder(@NonNull final CharSequence text) {
            this.text = text;
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = noColor;
            backgroundColor = noColor;
            quoteColor = noColor;
            relativeSize = -1;
            scaleX = -1;
            builder = new SpannableStringBuilder();
        }

        // Appends the pending text and applies every pending style to it, then resets those styles.
        private void applySpans() {
            // start and end bound exactly the text just appended, and every span in this call
            // covers that range. Empty text gives start == end.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();

            if (foregroundColor != noColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flags);
                foregroundColor = noColor;
            }
            if (backgroundColor != noColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flags);
                backgroundColor = noColor;
            }

            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, flags);
                hasLeadingMargin = false;
            }
            if (quoteColor != noColor) {
                // Quote and bullet spans are always set with flags 0, whatever setFlag chose.
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = noColor;
            }

            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }

            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, flags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, flags);
                scaleX = -1;
            }

            if (hasStrikethroughSpan) {
                builder.setSpan(new StrikethroughSpan(), start, end, flags);
                hasStrikethroughSpan = false;
            }
            if (hasUnderlineSpan) {
                builder.setSpan(new UnderlineSpan(), start, end, flags);
                hasUnderlineSpan = false;
            }
            if (hasSuperscriptSpan) {
                builder.setSpan(new SuperscriptSpan(), start, end, flags);
                hasSuperscriptSpan = false;
            }
            if (hasSubscriptSpan) {
                builder.setSpan(new SubscriptSpan(), start, end, flags);
                hasSubscriptSpan = false;
            }

            if (hasBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
                hasBold = false;
            }
            if (hasItalic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flags);
                hasItalic = false;
            }
            if (hasBoldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, flags);
                hasBoldItalic = false;
            }
            if (fontFamily != null) {
                builder.setSpan(new TypefaceSpan(fontFamily), start, end, flags);
                fontFamily = null;
            }

            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, flags);
                alignment = null;
            }

            // At most one image span per segment, chosen in the order bitmap, drawable, uri,
            // resource id.
            if (hasImageBitmap || hasDrawable || hasUri || hasResourceId) {
                if (hasImageBitmap) {
                    // ImageSpan draws in place of the segment's characters, so the segment text
                    // only reserves the range.
                    builder.setSpan(new ImageSpan(ContextUtils.getContext(), bitmap), start, end, flags);
                    bitmap = null;
                    hasImageBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, flags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    builder.setSpan(new ImageSpan(ContextUtils.getContext(), uri), start, end, flags);
                    uri = null;
                    hasUri = false;
                } else {
                    builder.setSpan(new ImageSpan(ContextUtils.getContext(), resourceId), start, end, flags);
                    resourceId = 0;
                    hasResourceId = false;
                }
            }

            if (clickSpan != null) {
                // The given ClickableSpan object itself is attached, so passing one instance to
                // several segments shares it.
                builder.setSpan(clickSpan, start, end, flags);
                clickSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, flags);
                url = null;
            }

            if (hasBlur) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, flags);
                hasBlur = false;
            }
            // Reset so a custom flag never carries into the next segment.
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
