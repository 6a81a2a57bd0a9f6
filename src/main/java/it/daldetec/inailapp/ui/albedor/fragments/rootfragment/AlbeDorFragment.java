/*
 * Shows the profile-edit menu and sends each of its entry buttons to a navigation listener.
 * onCreateView inflates fragment_modifica_anagrafica, checks that six required views exist, builds
 * binding, and attaches the data, email, residence and contacts listeners, each given this
 * fragment. recupero_button and infoPassRoot are bound but get no listener here.
 */
package it.daldetec.inailapp.ui.albedor.fragments.rootfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.microsoft.identity.client.IClaimable;

import app.shared.core.databinding.AlbeDorBinding;
import app.network.api.CloudApiManager;
import albedor.navigation.RiferimentiClickListener;
import albedor.navigation.DatiAnagraficiClickListener;
import albedor.navigation.PostaElettronicaClickListener;
import albedor.navigation.ResidenzaClickListener;

import it.daldetec.inailapp.R;

public class AlbeDorFragment extends Fragment {

    public static final int ZERO = 0;

    /**
     * Public, and null until onCreateView builds it.
     */
    public AlbeDorBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modifica_anagrafica, container, false);
        int id;
        // id is assigned before each lookup, so when a view is missing the exception names the
        // first missing resource.
        if (!((id = R.id.dati_button) != 0 && ((TextView) view.findViewById(id)) != null
                && (id = R.id.infoPassRoot) != 0 && ((LinearLayout) view.findViewById(id)) != null
                && (id = R.id.posta_button) != 0 && ((TextView) view.findViewById(id)) != null
                && (id = R.id.recupero_button) != 0 && ((TextView) view.findViewById(id)) != null
                && (id = R.id.residenza_button) != 0 && ((TextView) view.findViewById(id)) != null
                && (id = R.id.riferimenti_button) != 0 && ((TextView) view.findViewById(id)) != null)) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        // The inflated root must be a ScrollView, and onCreateView returns binding.scrollView.
        binding = new AlbeDorBinding((ScrollView) view, (TextView) view.findViewById(R.id.dati_button), (LinearLayout) view.findViewById(R.id.infoPassRoot), (TextView) view.findViewById(R.id.posta_button), (TextView) view.findViewById(R.id.recupero_button), (TextView) view.findViewById(R.id.residenza_button), (TextView) view.findViewById(R.id.riferimenti_button));
        // requireContext throws IllegalStateException if the fragment is not attached.
        CloudApiManager apiManager = CloudApiManager.getInstance(requireContext());
        binding.datiButton.setOnClickListener(new DatiAnagraficiClickListener(this));
        binding.postaButton.setOnClickListener(new PostaElettronicaClickListener(this));
        IClaimable account = apiManager.account;
        if(account != null) {
            // the claims are read but not used here
            account.getClaims();
        }
        binding.residenzaButton.setOnClickListener(new ResidenzaClickListener(this));
        binding.riferimentiButton.setOnClickListener(new RiferimentiClickListener(this));
        return binding.scrollView;
    }
}
