/*
 * Shows a list of ChatMessage entries as buttons in a RecyclerView, choosing one of four button
 * layouts from each message's title. getItemViewType maps the title to a view type number,
 * onCreateViewHolder builds the holder for that number, and onBindViewHolder sets the button text
 * from the message id and wires its click to the holder. Every holder is given the adapter's
 * context and ChatListener. The items list is public and is set from outside the adapter.
 */
package app.chat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.listener.ChatListener;
import app.chat.model.ChatMessage;
import app.chat.viewholder.ButtonClickListener;
import app.chat.viewholder.ChatButtonViewHolder;
import app.chat.viewholder.ChatMessageViewHolder;
import app.chat.viewholder.ChatOptionViewHolder;
import app.chat.viewholder.ChatTextViewHolder;

import app.core.main.databinding.ApproveBarBinding;
import app.core.main.databinding.CancelBarBinding;
import app.core.main.databinding.ConfirmBarBinding;
import app.core.main.databinding.SubmitBarBinding;

import it.daldetec.inailapp.R;

import java.util.List;

public class ButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Assigned from outside; while it is null getItemCount returns 0, so no view type or bind is
     * asked for.
     */
    public List<ChatMessage> items;
    public ChatListener listener;

    public ButtonAdapter(Context context, ChatListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Titles are matched exactly and case-sensitively, and any unknown title falls to type 0,
        // the option button. The title must not be null, since a switch on a null String throws
        // NullPointerException.
        final String title = items.get(position).title;
        switch (title) {
            case "W_ANSWER_CAROUSEL_BUTTON_DISABLED":
                return 1;
            case "W_BUTTON":
                return 2;
            case "OPTION":
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item, so it matches the holder class that
        // onCreateViewHolder built for the same number, which the casts below rely on.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                ChatMessageViewHolder chatMessageViewHolder = (ChatMessageViewHolder) holder;
                ChatMessage dataItem = items.get(position);
                // Markwon renders the id as Markdown into the button, and a new Markwon instance
                // is created on every bind.
                io.noties.markwon.Markwon.create(chatMessageViewHolder.context).setMarkdown(chatMessageViewHolder.binding.cancelButton, dataItem.id);
                // Type 1 gets no click listener and is disabled, so it shows text but cannot be
                // pressed.
                chatMessageViewHolder.binding.cancelButton.setEnabled(false);
                break;
            case 2:
                ChatButtonViewHolder chatButtonViewHolder = (ChatButtonViewHolder) holder;
                ChatMessage buttonItem = items.get(position);
                io.noties.markwon.Markwon.create(chatButtonViewHolder.context).setMarkdown(chatButtonViewHolder.binding.submitButton, buttonItem.id);
                // The lambda captures this bind's item, so when a recycled holder is bound again
                // the listener is replaced by one for the new item.
                chatButtonViewHolder.binding.submitButton.setOnClickListener(view -> ChatButtonViewHolder.onButtonClick(chatButtonViewHolder, buttonItem, view));
                break;
            case 3:
                ChatTextViewHolder chatTextViewHolder = (ChatTextViewHolder) holder;
                ChatMessage radioItem = items.get(position);
                io.noties.markwon.Markwon.create(chatTextViewHolder.context).setMarkdown(chatTextViewHolder.binding.confirmButton, radioItem.id);
                chatTextViewHolder.binding.confirmButton.setOnClickListener(new ButtonClickListener(chatTextViewHolder, radioItem));
                break;
            default:
                ChatOptionViewHolder chatOptionViewHolder = (ChatOptionViewHolder) holder;
                ChatMessage option = items.get(position);
                // The option number is 1-based: position 0 is passed as 1 and position 2 as 3.
                int indexOption = position + 1;
                // Options use plain setText, unlike the other types, so Markdown in their id is
                // shown as literal text.
                chatOptionViewHolder.binding.approveButton.setText(option.id);
                chatOptionViewHolder.binding.approveButton.setOnClickListener(view -> ChatOptionViewHolder.onOptionClick(chatOptionViewHolder, option, indexOption, view));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // all four button layouts are inflated; the view type picks the holder
        LayoutInflater inflater = LayoutInflater.from(context);

        // Each layout must hold a view with id button; if one is missing, a NullPointerException
        // naming that resource is thrown when a holder is created, before any bind.
        View optionView = inflater.inflate(R.layout.layout_chatbot_btn_bianco, parent, false);
        AppCompatButton optionButton = (AppCompatButton) optionView.findViewById(R.id.button);
        if (optionButton == null) {
            String resourceName = optionView.getResources().getResourceName(R.id.button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ApproveBarBinding chatOptionBinding = new ApproveBarBinding((LinearLayout) optionView, optionButton);

        View messageView = inflater.inflate(R.layout.layout_chatbot_btn_bianco_disabled, parent, false);
        AppCompatButton messageButton = (AppCompatButton) messageView.findViewById(R.id.button);
        if (messageButton == null) {
            String resourceName = messageView.getResources().getResourceName(R.id.button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CancelBarBinding chatMessageBinding = new CancelBarBinding((LinearLayout) messageView, messageButton);

        View buttonView = inflater.inflate(R.layout.layout_chatbot_btn_blu, parent, false);
        AppCompatButton buttonButton = (AppCompatButton) buttonView.findViewById(R.id.button);
        if (buttonButton == null) {
            String resourceName = buttonView.getResources().getResourceName(R.id.button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        SubmitBarBinding chatButtonBinding = new SubmitBarBinding((LinearLayout) buttonView, buttonButton);

        View textView = inflater.inflate(R.layout.layout_chatbot_btn_radio, parent, false);
        AppCompatButton textButton = (AppCompatButton) textView.findViewById(R.id.button);
        if (textButton == null) {
            String resourceName = textView.getResources().getResourceName(R.id.button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConfirmBarBinding chatTextBinding = new ConfirmBarBinding((LinearLayout) textView, textButton);

        // The number must be one returned by getItemViewType: 1, 2 and 3 pick their holders and
        // anything else gets the option holder, matching the default in onBindViewHolder.
        switch (viewType) {
            case 1:
                return new ChatMessageViewHolder(chatMessageBinding, context, listener);
            case 2:
                return new ChatButtonViewHolder(chatButtonBinding, context, listener);
            case 3:
                return new ChatTextViewHolder(chatTextBinding, context, listener);
            default:
                return new ChatOptionViewHolder(chatOptionBinding, context, listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero items.
        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;
    }
}
