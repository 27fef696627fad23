package com.syrezo.ppg.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.syrezo.ppg.R;

public final class TextUtil {
	
    /**
     * CJK characters and punctuation count as two half-width units, others as one;
     * the result is rounded up to full-width units.
     */
    public static int getDisplayWidth(String paramString) {
        // Example: "中a" counts 2 + 1 = 3 half-width units, which rounds up to 2. A null argument
        // throws.
        char[] arrayOfChar = paramString.toCharArray();
        int j = 0;
        for (int k = 0; k < arrayOfChar.length; k++) {
            Character.UnicodeBlock localUnicodeBlock = Character.UnicodeBlock
                    .of(arrayOfChar[k]);
            if ((localUnicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                    || (localUnicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                    || (localUnicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                    || (localUnicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION)
                    || (localUnicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
                    || (localUnicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS))
                j += 2;
            else
                j++;
        }
        if (j % 2 != 0)
            return j / 2 + 1;
        return j / 2;
    }
    
    /**
     * Colours the text before the first "/" with the paramInt colour resource, and the slash plus
     * the rest dark gray. The text must contain "/": indexOf returns -1 otherwise and setSpan
     * rejects the range. 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
     */
    public static SpannableStringBuilder colorizeBeforeSlash(Context paramContext,
                                                             String paramString, int paramInt) {
        SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(
                paramString);
        localSpannableStringBuilder.setSpan(new ForegroundColorSpan(
                paramContext.getResources().getColor(paramInt)), 0, paramString
                .indexOf("/"), 34);
        localSpannableStringBuilder.setSpan(new ForegroundColorSpan(
                paramContext.getResources().getColor(R.color.darkgray)),
                paramString.indexOf("/"), paramString.length(), 34);
        return localSpannableStringBuilder;
    }

    /**
     * The literal text "null" also counts as blank after trimming, e.g. " null " returns true.
     */
    public static boolean isBlankText(String paramString) {
        return (paramString == null) || (paramString.trim().equals(""))
                || (paramString.trim().equals("null"));
    }
}
