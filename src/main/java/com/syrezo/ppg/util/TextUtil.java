package com.syrezo.ppg.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.syrezo.ppg.R;

public final class TextUtil {
	
    /**
     * CJK characters and punctuation count as two half-width units, others as one;
     * the result is rounded up to full-width units.
     */
    public static int getDisplayWidth(String text) {
        // Example: "中a" counts 2 + 1 = 3 half-width units, which rounds up to 2. A null argument
        // throws.
        char[] chars = text.toCharArray();
        int units = 0;
        for (int i = 0; i < chars.length; i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock
                    .of(chars[i]);
            if ((block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                    || (block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                    || (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                    || (block == Character.UnicodeBlock.GENERAL_PUNCTUATION)
                    || (block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
                    || (block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS))
                units += 2;
            else
                units++;
        }
        if (units % 2 != 0)
            return units / 2 + 1;
        return units / 2;
    }
    
    /**
     * Colours the text before the first "/" with the colorRes colour resource, and the slash plus
     * the rest dark gray. The text must contain "/": indexOf returns -1 otherwise and setSpan
     * rejects the range.
     */
    public static SpannableStringBuilder colorizeBeforeSlash(Context context,
                                                             String text, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                text);
        builder.setSpan(new ForegroundColorSpan(
                context.getResources().getColor(colorRes)), 0, text
                .indexOf("/"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(
                context.getResources().getColor(R.color.darkgray)),
                text.indexOf("/"), text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * The literal text "null" also counts as blank after trimming, e.g. " null " returns true.
     */
    public static boolean isBlankText(String text) {
        return (text == null) || (text.trim().equals(""))
                || (text.trim().equals("null"));
    }
}
