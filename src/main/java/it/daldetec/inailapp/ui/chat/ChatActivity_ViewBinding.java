/*
 * Looks up the twelve views ChatActivity uses inside the given root view and stores each one in
 * the matching public field. Binding happens entirely in the constructor. Utils.findRequiredView
 * throws when an id is missing, and Utils.castView throws when the view has a different type; the
 * quoted field text names the field in that error. unbind does nothing, so the fields keep their
 * views afterwards.
 */
package it.daldetec.inailapp.ui.chat;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Every view must exist in source when this runs. A single missing or mistyped id aborts binding
   * with an exception, and fields after it stay unset.
   */
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'", WebView.class);
    target.layoutButton = Utils.castView(Utils.findRequiredView(source, R.id.layout_button, "field 'layoutButton'"), R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    target.chatContainer = Utils.castView(Utils.findRequiredView(source, R.id.chat_container, "field 'chatContainer'"), R.id.chat_container, "field 'chatContainer'", LinearLayout.class);
    target.privacyContainer = Utils.castView(Utils.findRequiredView(source, R.id.privacyContainer, "field 'privacyContainer'"), R.id.privacyContainer, "field 'privacyContainer'", LinearLayout.class);
    target.privacy = Utils.castView(Utils.findRequiredView(source, R.id.privacy, "field 'privacy'"), R.id.privacy, "field 'privacy'", CheckBox.class);
    target.rvMessaggi = Utils.castView(Utils.findRequiredView(source, R.id.rv_messaggi, "field 'rvMessaggi'"), R.id.rv_messaggi, "field 'rvMessaggi'", RecyclerView.class);
    target.chatToolbar = Utils.castView(Utils.findRequiredView(source, R.id.chatToolbar, "field 'chatToolbar'"), R.id.chatToolbar, "field 'chatToolbar'", LinearLayout.class);
    target.sendSurvey = Utils.castView(Utils.findRequiredView(source, R.id.sendSurvey, "field 'sendSurvey'"), R.id.sendSurvey, "field 'sendSurvey'", AppCompatButton.class);
    target.sendButton = Utils.castView(Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton'"), R.id.sendButton, "field 'sendButton'", ImageButton.class);
    target.textMessage = Utils.castView(Utils.findRequiredView(source, R.id.textMessage, "field 'textMessage'"), R.id.textMessage, "field 'textMessage'", EditText.class);
    target.messageUser = Utils.castView(Utils.findRequiredView(source, R.id.messageUser, "field 'messageUser'"), R.id.messageUser, "field 'messageUser'", TextView.class);
    target.statusOperatore = Utils.castView(Utils.findRequiredView(source, R.id.statusOperatore, "field 'statusOperatore'"), R.id.statusOperatore, "field 'statusOperatore'", TextView.class);
  }

  /**
   * Fields are not cleared here, so the activity keeps referencing its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
