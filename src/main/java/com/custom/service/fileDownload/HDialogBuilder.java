package com.custom.service.fileDownload;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class HDialogBuilder {

    private final AlertDialog.Builder builder;
    private View.OnClickListener nBtnClickListener;
    private AlertDialog dialog;

    public HDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public HDialogBuilder setCustomView(View view) {
        builder.setView(view);
        return this;
    }

    public HDialogBuilder title(String title) {
        builder.setTitle(title);
        return this;
    }

    public HDialogBuilder nBtnText(String text) {
        builder.setNegativeButton(text, null);
        return this;
    }

    public HDialogBuilder nBtnClickListener(View.OnClickListener listener) {
        nBtnClickListener = listener;
        return this;
    }

    public void show() {
        dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(nBtnClickListener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
