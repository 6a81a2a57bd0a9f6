/*
 * Shows a chatbot alert with a title, a message, a confirm button and an optional cancel button,
 * and forwards the button clicks to a ChatActionListener. The four texts are passed to the
 * constructor. onCreateView inflates the layout and binds its views, then onViewCreated copies the
 * texts in and attaches CancelClickListener and ConfirmClickListener. chatbotListener must be set
 * before either button is clicked, because both listeners call it directly.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import it.daldetec.inailapp.R;

import app.chat.listener.ChatActionListener;
import app.core.main.databinding.AlertChatbotBinding;

import androidx.fragment.app.DialogFragment;

public class ChatbotAlertDialog extends DialogFragment {
    public static final int DEFAULT_CODE = 0;

    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle runs after it.
     */
    public AlertChatbotBinding binding;

    /**
     * Set by the caller after construction; both button listeners dereference it when clicked.
     */
    public ChatActionListener chatbotListener;

    public String title;
    public String message;

    public String confirmText;

    public String cancelText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state means the system re-created this dialog through the no-argument
        // constructor: texts and chatbotListener are gone, so it is closed instead of shown empty.
        if (bundle != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each required view is looked up in turn, and viewId is advanced before every lookup.
        // When a view is missing, the exception therefore names the first absent ID.
        View viewInflate = layoutInflater.inflate(R.layout.alert_chatbot, viewGroup, false);
        int viewId = R.id.annulla_btn;
        MaterialButton materialButton = (MaterialButton) viewInflate.findViewById(R.id.annulla_btn);
        if (materialButton != null) {
            viewId = R.id.confirm_btn;
            MaterialButton materialButton2 =
                    (MaterialButton) viewInflate.findViewById(R.id.confirm_btn);
            if (materialButton2 != null) {
                viewId = R.id.dialog_container_singleButton;
                LinearLayout linearLayout =
                        (LinearLayout) viewInflate.findViewById(R.id.dialog_container_singleButton);
                if (linearLayout != null) {
                    viewId = R.id.dialog_message;
                    TextView textView = (TextView) viewInflate.findViewById(R.id.dialog_message);
                    if (textView != null) {
                        viewId = R.id.dialog_title;
                        TextView textView2 = (TextView) viewInflate.findViewById(R.id.dialog_title);
                        if (textView2 != null) {
                            // The layout root is cast to ScrollView, so the root element of
                            // alert_chatbot must be a ScrollView or this throws
                            // ClassCastException.
                            ScrollView scrollView = (ScrollView) viewInflate;
                            this.binding =
                                    new AlertChatbotBinding(
                                            scrollView,
                                            materialButton,
                                            materialButton2,
                                            linearLayout,
                                            textView,
                                            textView2);
                            return scrollView;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and viewId still holds that view's ID. For
        // example, a missing dialog_message makes the message end with that view's resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        viewInflate.getResources().getResourceName(viewId)));
    }

    /**
     * Used only when the system re-creates the dialog; onCreate then closes it, as its texts and
     * listener are lost.
     */
    public ChatbotAlertDialog() {
    }

    public ChatbotAlertDialog(String title, String message, String confirmText, String cancelText) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.binding.title.setText(this.title);
        this.binding.message.setText(this.message);
        this.binding.confirmButton.setText(this.confirmText);
        // An empty cancelText hides the cancel button, giving a single-button dialog. A null
        // cancelText is not equal to "", so it takes the visible branch.
        if ("".equals(this.cancelText)) {
            this.binding.cancelButton.setVisibility(View.GONE);
        } else {
            this.binding.cancelButton.setVisibility(View.VISIBLE);
            this.binding.cancelButton.setText(this.cancelText);
        }
        // Cancel is routed to the listener's onSaveChat and confirm to its onExitChat, through
        // listener objects that hold this dialog.
        this.binding.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.binding.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }
}
