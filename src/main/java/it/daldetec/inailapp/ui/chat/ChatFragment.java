/*
 * Landing screen with an FAQ entry and a chat entry. The chat entry is usable only while the user
 * is logged in. As an upload listener, a cancel re-checks login and refreshes the chat entry, and
 * a confirm does nothing. The fragment adds no menu items and empties the menu both when it is
 * created and before each display.
 */
package it.daldetec.inailapp.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.network.api.CloudApiManager;
import app.ui.upload.UploadListener;
import app.chat.ui.OpenChatClickListener;
import app.chat.ui.OpenFaqClickListener;

import it.daldetec.inailapp.R;

public class ChatFragment extends Fragment implements UploadListener {
    public static final int DEFAULT_REQUEST = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's menu callbacks below would not be invoked.
        setHasOptionsMenu(true);
    }

    @Override

    public void onPrepareOptionsMenu(Menu menu) {
        // Clears the whole menu, including items added by the host activity, each time it is
        // prepared.
        menu.clear();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menu.clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root =  inflater.inflate(R.layout.fragment_chat, container, false);
        // The FAQ listener is attached once, whatever the login state.
        root.findViewById(R.id.faqopen).setOnClickListener(new OpenFaqClickListener(this));

        updateChatButton(root);

        return root;

    }

    @Override
    public void onCancelled()
    {
        // Uses the current view, so the fragment's view must exist when the cancel arrives.
        View root = getView();
        updateChatButton(root);
    }

    @Override
    public void onConfirmed()
    {

    }

    /**
     * Sets the chat entry's alpha, the visibility of the testo view and the click listener from
     * the current login state.
     */
    public void updateChatButton(View root)
    {
        // Logged-in state is read on each call. A listener attached earlier is removed when
        // the user is logged out.
        if (CloudApiManager.getInstance(getContext()).isLoggedIn())
        {
            root.findViewById(R.id.chatopen).setAlpha(1.0f);
            View view = root.findViewById(R.id.testo);
            view.setVisibility(View.GONE);
            root.findViewById(R.id.chatopen).setOnClickListener(new OpenChatClickListener(this));
        }
        else
        {
            // Alpha 0.3 dims the entry to show it is unavailable, and testo is shown in its place.
            root.findViewById(R.id.chatopen).setAlpha(0.3f);
            root.findViewById(R.id.testo).setVisibility(View.VISIBLE);
            root.findViewById(R.id.chatopen).setOnClickListener(null);
        }
    }
}
