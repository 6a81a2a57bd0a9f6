package app.tellera.listener;

import android.text.Editable;
import android.text.TextWatcher;

import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreFragment;

/**
 * TextWatcher that removes the error shown on the phoneLayout of a ConfermaAccompagnatoreFragment
 * whenever the watched text changes; the before and after hooks do nothing.
 */
public class PhoneErrorWatcher implements TextWatcher {
        public final ConfermaAccompagnatoreFragment fragment;

        public PhoneErrorWatcher(ConfermaAccompagnatoreFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change, even when no error is set, and passing null is what hides the
            // error text.
            fragment.binding.content.phoneLayout.setError(null);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
