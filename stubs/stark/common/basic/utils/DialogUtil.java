// Stand-in for the base framework's DialogUtil: a plain confirm dialog.
package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtil {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /** Builds (does not show) a dialog with the title, content and buttons; hideCancel leaves the cancel button out. */
    public static AlertDialog asConfirm(Context context, String title, String content, String cancelText,
                                        String confirmText, OnConfirmListener confirmListener,
                                        OnCancelListener cancelListener, boolean hideCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirmText, (d, w) -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                });
        if (!hideCancel) {
            builder.setNegativeButton(cancelText, (d, w) -> {
                if (cancelListener != null) cancelListener.onCancel();
            });
        }
        return builder.create();
    }
}
