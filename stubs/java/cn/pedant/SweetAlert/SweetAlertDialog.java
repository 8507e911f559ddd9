// Stand-in for SweetAlertDialog (cn.pedant.sweetalert): a plain dialog with a type mark, title, content (android.R.id.title/message), cancel and confirm buttons (android.R.id.button2/button1).
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int WARNING_TYPE = 3;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final TextView mark;
    private final TextView title;
    private final TextView content;
    private final Button cancel;
    private final Button confirm;
    private OnSweetClickListener confirmListener;

    public SweetAlertDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mark = new TextView(context);
        mark.setText("!");
        mark.setVisibility(View.GONE);
        title = new TextView(context);
        title.setId(android.R.id.title);
        content = new TextView(context);
        content.setId(android.R.id.message);
        content.setVisibility(View.GONE);
        cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText(android.R.string.cancel);
        cancel.setVisibility(View.GONE);
        cancel.setOnClickListener(v -> cancel());
        confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        });
        layout.addView(mark);
        layout.addView(title);
        layout.addView(content);
        layout.addView(cancel);
        layout.addView(confirm);
        setContentView(layout);
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    /** The warning type shows a "!" mark above the title; other types show none. */
    public void changeAlertType(int alertType) {
        mark.setVisibility(alertType == WARNING_TYPE ? View.VISIBLE : View.GONE);
    }

    public SweetAlertDialog setContentText(String text) {
        content.setText(text);
        content.setVisibility(text != null ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        dismiss();
    }
}
