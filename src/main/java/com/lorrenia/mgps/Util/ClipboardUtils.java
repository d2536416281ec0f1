/*
 * Copies plain text to the system clipboard through ClipboardManager and confirms it with a short
 * toast.
 */
package com.lorrenia.mgps.Util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardUtils {
    /** Puts the text on the clipboard and shows the toast. */
    public static void copyText(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text serves as the clip's label as well as its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
}
