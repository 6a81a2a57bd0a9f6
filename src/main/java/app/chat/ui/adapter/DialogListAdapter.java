/*
 * Shows the conversation as a RecyclerView of ChatSurvey entries. USER entries get a plain text
 * row, SURVEY entries get the survey layout with one radio button per option, and every other type
 * gets the survey layout bound by bindSurvey alone. onCreateViewHolder checks that each required
 * view exists in both layouts and builds the holder for the requested type, and onBindViewHolder
 * fills it. The ChatListener is handed only to survey holders. items is set from outside and
 * emptied by resetItems.
 */
package app.chat.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.listener.ChatListener;
import app.chat.model.ChatOption;
import app.chat.model.ChatSurvey;
import app.chat.viewholder.ChatSimpleViewHolder;
import app.chat.viewholder.ChatSurveyViewHolder;
import app.chat.viewholder.RadioChangeListener;

import app.core.main.databinding.SurveyBinding;
import app.core.main.databinding.TextRowBinding;

import it.daldetec.inailapp.R;

import java.util.ArrayList;
import java.util.List;

public class DialogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ChatListener listener;

    public List<ChatSurvey> items;

    public DialogListAdapter(Context context, ChatListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Types match case-sensitively, so "user" is not USER and gets view type 1. The numbers
        // must agree with onCreateViewHolder, where 0 yields the text row and any other number the
        // survey holder.
        final String type = items.get(position).type;
        switch (type) {
            case "USER":
                return 0;
            case "SURVEY":
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ChatSimpleViewHolder chatSimpleViewHolder = (ChatSimpleViewHolder) holder;
                // The user's text is read from chatId and shown as plain text.
                String chatText = items.get(position).chatId;
                chatSimpleViewHolder.binding.textView.setText(chatText);
                chatSimpleViewHolder.binding.textView.setFocusable(true);
                chatSimpleViewHolder.binding.textView.setFocusableInTouchMode(true);
                // Making the row focusable and requesting focus moves focus to this row each time
                // it is bound.
                chatSimpleViewHolder.binding.textView.requestFocus();
                break;
            case 2:
                ChatSurveyViewHolder chatSurveyViewHolder = (ChatSurveyViewHolder) holder;
                chatSurveyViewHolder.bindSurvey(items.get(position));
                List<ChatOption> options = items.get(position).options;

                // The options list must not be null; an empty list yields no radio buttons.
                RadioButton[] rb = new RadioButton[options.size()];
                chatSurveyViewHolder.binding.linearRadioButton.setVisibility(View.VISIBLE);
                // Clearing the check and removing all views before adding new ones keeps a
                // recycled holder from showing the previous entry's buttons or selection.
                chatSurveyViewHolder.binding.radioGroupSubGiudizio.clearCheck();
                chatSurveyViewHolder.binding.radioGroupSubGiudizio.removeAllViews();
                for (int i = 0; i < options.size(); i++) {
                    rb[i] = new RadioButton(chatSurveyViewHolder.context);
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels, so the top gap is 5 pixels whatever the screen
                    // density.
                    layoutParams.setMargins(0, 5, 0, 0);
                    rb[i].setLayoutParams(layoutParams);
                    // The description joins label, button number and total with no spaces: label
                    // Si at i = 0 of 3 options gives Sibottone1di3.
                    rb[i].setContentDescription(options.get(i).label + "bottone"+(i+1)+"di" + options.size());
                    // The option's index becomes the button's view id, which RadioGroup reports as
                    // the checked id, so indexes need to differ within one survey.
                    rb[i].setId(options.get(i).index);
                    rb[i].setText(options.get(i).label);
                    rb[i].setButtonTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(chatSurveyViewHolder.context, R.color.colorBgBlue)));
                    rb[i].setTextColor(androidx.core.content.ContextCompat.getColor(chatSurveyViewHolder.context, R.color.colorBgBlue));
                    chatSurveyViewHolder.binding.radioGroupSubGiudizio.addView(rb[i]);
                }
                // The listener is set after the buttons are added and is built around this holder.
                chatSurveyViewHolder.binding.radioGroupSubGiudizio.setOnCheckedChangeListener(new RadioChangeListener(chatSurveyViewHolder));
                break;
            default:
                ChatSurveyViewHolder surveyViewHolder = (ChatSurveyViewHolder) holder;
                surveyViewHolder.bindSurvey(items.get(position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // both layouts are inflated; every listed view is required
        LayoutInflater inflater = LayoutInflater.from(context);

        // The survey layout is inflated for every view type, even when the text row is the one
        // returned.
        View surveyView = inflater.inflate(R.layout.chatbot_dialog_text_list_button, parent, false);
        // missingId holds the id to name in the exception. Each nested check sets surveyMissingId
        // to the id it is about to look up, so a null result reports exactly that view.
        int missingId = R.id.chatText;
        TextView surveyText = (TextView) surveyView.findViewById(R.id.chatText);
        if (surveyText != null) {
            int surveyMissingId = R.id.dialog;
            LinearLayout dialog = (LinearLayout) surveyView.findViewById(R.id.dialog);
            if (dialog != null) {
                surveyMissingId = R.id.linearRadioButton;
                LinearLayout linearRadioButton = (LinearLayout) surveyView.findViewById(R.id.linearRadioButton);
                if (linearRadioButton != null) {
                    surveyMissingId = R.id.radioGroupSubGiudizio;
                    RadioGroup radioGroupSubGiudizio = (RadioGroup) surveyView.findViewById(R.id.radioGroupSubGiudizio);
                    if (radioGroupSubGiudizio != null) {
                        surveyMissingId = R.id.rv_bottoni;
                        RecyclerView rvBottoni = (RecyclerView) surveyView.findViewById(R.id.rv_bottoni);
                        if (rvBottoni != null) {
                            SurveyBinding surveyBinding = new SurveyBinding((LinearLayout) surveyView, surveyText, dialog,
                                    linearRadioButton, radioGroupSubGiudizio, rvBottoni);
                            View rowView = inflater.inflate(R.layout.activity_chat_operatore_riga_utente, parent, false);
                            TextView chatError = (TextView) rowView.findViewById(R.id.chatError);
                            if (chatError != null) {
                                TextView rowText = (TextView) rowView.findViewById(R.id.chatText);
                                if (rowText != null) {
                                    TextRowBinding textRowBinding = new TextRowBinding((LinearLayout) rowView, chatError, rowText);
                                    switch (viewType) {
                                        case 0:
                                            return new ChatSimpleViewHolder(textRowBinding, context);
                                        default:
                                            return new ChatSurveyViewHolder(surveyBinding, context, listener);
                                    }
                                }
                            } else {
                                // A missing chatError reports its own id. A missing row chatText
                                // falls through with missingId still set to R.id.chatText from
                                // above, which is also the row's id.
                                missingId = R.id.chatError;
                            }
                            // The name is resolved through the row view's resources, since the
                            // missing view belongs to the row layout.
                            String resourceName = rowView.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
            }
            // Reached only when chatText was found but a later survey view was missing, so that
            // view's id replaces chatText in the message.
            missingId = surveyMissingId;
        }
        String resourceName = surveyView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero items.
        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;
    }

    /**
     * Replaces items with a new empty list. The adapter is not notified here, so the RecyclerView
     * keeps showing the old rows until it is refreshed.
     */
    public void resetItems() {
        items = new ArrayList<>();
    }
}
