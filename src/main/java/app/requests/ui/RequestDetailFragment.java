/*
 * Reads the Serializable request from the arguments in onCreate, then in onCreateView inflates the
 * page and lets PageTracker.bindRequestCard fill the card and wire its tap. onCreate runs first,
 * so the field is set before the card is bound.
 */
package app.requests.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.util.PageTracker;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.Richiesta;

/**
 * One page of the latest-requests pager: the request card of the Richiesta passed as "param1".
 */
public class RequestDetailFragment extends Fragment {

    public Richiesta richiesta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            richiesta = (Richiesta) getArguments().getSerializable("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_request_detail, container, false);
        PageTracker.bindRequestCard(v.findViewById(R.id.card_richiesta), richiesta, getContext());
        return v;
    }
}
