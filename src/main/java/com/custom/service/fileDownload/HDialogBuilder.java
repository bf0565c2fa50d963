/*
 * Extends the platform AlertDialog builder with chainable setters and a negative button whose
 * click listener is attached after the dialog is shown. The builder keeps the shown dialog so that
 * dismiss can close it later.
 */
package com.custom.service.fileDownload;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class HDialogBuilder extends AlertDialog.Builder {

    private View.OnClickListener nBtnClickListener;
    private AlertDialog dialog;

    public HDialogBuilder(Context context) {
        super(context);
    }

    public HDialogBuilder setCustomView(View view) {
        setView(view);
        return this;
    }

    public HDialogBuilder title(String title) {
        setTitle(title);
        return this;
    }

    public HDialogBuilder nBtnText(String text) {
        setNegativeButton(text, null);
        return this;
    }

    public HDialogBuilder nBtnClickListener(View.OnClickListener listener) {
        nBtnClickListener = listener;
        return this;
    }

    @Override
    public AlertDialog show() {
        dialog = super.show();
        // Setting the listener directly on the shown button replaces the default handler. Tapping
        // the button then no longer closes the dialog unless the listener calls dismiss.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(nBtnClickListener);
        return dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
