/*
 * For each clip item, a picks a coercer by API level to turn it into text, then writes the text
 * into the TextView's Editable, with a null return marking the payload consumed.
 * replaceSelectedText handles the first text, and the rest are inserted at the selection end.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Inserts received clip items into a {@link TextView}'s editable text. The first item
 * replaces the current selection; each further item is appended at the selection end
 * on a new line. Payloads whose source is 2 are returned unhandled.
 */
public final class TextViewContentReceiver implements y6 {

    @Override
    public f6 a(View view, f6 payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            String msg = "onReceive: " + payload;
        }
        if (payload.c() == 2) {
            return payload;
        }
        ClipData clip = payload.a();
        int flags = payload.b();
        boolean handled = false;
        // The view must be a TextView whose text is an Editable, or these casts throw.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence text = coerceItemToText(context, clip.getItemAt(i), flags);
            // Items that coerce to null are skipped and do not count as the first item.
            if (text == null) {
                continue;
            }
            if (handled) {
                // Chain multiple items with newline separators.
                editable.insert(Selection.getSelectionEnd(editable), "\n");
                editable.insert(Selection.getSelectionEnd(editable), text);
            } else {
                handled = true;
                replaceSelectedText(editable, text);
            }
        }
        // Null is returned whether or not any item produced text.
        return null;
    }

    public static CharSequence coerceItemToText(Context context, ClipData.Item item, int flags) {
        // coerceToStyledText exists from API 16, so older devices use the plain coercer.
        if (Build.VERSION.SDK_INT >= 16) {
            return StyledTextCoercer.coerce(context, item, flags);
        }
        return PlainTextCoercer.coerce(context, item, flags);
    }

    public static void replaceSelectedText(Editable editable, CharSequence text) {
        int selStart = Selection.getSelectionStart(editable);
        int selEnd = Selection.getSelectionEnd(editable);
        // Bounds are ordered and clamped at 0: a selection of 5 to 2 gives start 2 and end 5, and
        // -1 to -1 gives 0 to 0.
        int start = Math.max(0, Math.min(selStart, selEnd));
        int end = Math.max(0, Math.max(selStart, selEnd));
        // The selection is collapsed to the range end before the replace, so the cursor sits at
        // that end when the new text goes in.
        Selection.setSelection(editable, end);
        editable.replace(start, end, text);
    }

    public static final class PlainTextCoercer {
        public static CharSequence coerce(Context context, ClipData.Item item, int flags) {
            CharSequence text = item.coerceToText(context);
            if ((flags & 1) != 0 && (text instanceof Spanned)) {
                // Flag bit 1 asks for plain text, so styling spans are dropped.
                return text.toString();
            }
            return text;
        }
    }

    public static final class StyledTextCoercer {
        public static CharSequence coerce(Context context, ClipData.Item item, int flags) {
            // The same flag bit 1 asks for plain text here, so styled coercion is skipped.
            if ((flags & 1) != 0) {
                CharSequence text = item.coerceToText(context);
                return (text instanceof Spanned) ? text.toString() : text;
            }
            // Without the flag, coerceToStyledText keeps the item's styling.
            return item.coerceToStyledText(context);
        }
    }
}
