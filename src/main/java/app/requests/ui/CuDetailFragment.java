/*
 * Shows the detail page of one Cu record. onCreate reads the record and a code string from the
 * arguments bundle under "param1" and "param2", the keys CuPagerAdapter.createFragment writes.
 * onCreateView then fills the title, year, phone, email and address fields and wires the PDF
 * button. onCreateView dereferences cu, so the fragment must be created with those arguments. The
 * button calls the host DettaglioCUActivity's openCuPdf when storage write permission is already
 * granted, and otherwise asks for that permission.
 */
package app.requests.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.DettaglioCUActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.dettagliocu.Cu;

public class CuDetailFragment extends Fragment {

    public Cu cu;
    public String codice;

    public CuDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without an arguments bundle both fields stay null, and onCreateView would then fail
            // on cu.
            cu = (Cu) getArguments().getSerializable("param1");
            codice = (String) getArguments().getSerializable("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.activity_dettaglio_cu, container, false);

        TextView titolo = (TextView) v.findViewById(R.id.titolo);
        TextView anno = (TextView) v.findViewById(R.id.anno);
        TextView centralino = (TextView) v.findViewById(R.id.centralino);
        TextView email = (TextView) v.findViewById(R.id.email);
        TextView sede = (TextView) v.findViewById(R.id.sede);

        // Appending "" makes a null code show as the text "null" instead of passing null into the
        // format string.
        titolo.setText(getActivity().getString(R.string.dettagliocu_titolo,codice+""));
        anno.setText(cu.getAnnoImposta()+"");
        centralino.setText(cu.getSede().getContatto().getTelefono());
        email.setText(cu.getSede().getContatto().getEmail());
        // Builds the address as "via, cap, localita provincia". For example "Via Roma 1", "00100",
        // "Roma", "RM" gives "Via Roma 1, 00100, Roma RM".
        sede.setText(cu.getSede().getIndirizzoSede().getVia() + ", " + cu.getSede().getIndirizzoSede().getCap() + ", " + cu.getSede().getIndirizzoSede().getLocalita() + " " + cu.getSede().getIndirizzoSede().getProvincia());

        v.findViewById(R.id.scaricaPdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b_2.c_2 event = b_2.c_2.Clicked;
                a_2.e(v);
                try {
                    // The cast below requires the fragment to be hosted by DettaglioCUActivity.
                    if (ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        ((DettaglioCUActivity) getActivity()).openCuPdf();
                    } else {
                        // Request code 1001 identifies this request when the result is delivered
                        // back to the host activity.
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1001);
                    }
                    // The event is passed to b_2.f on both the normal path and the throwing path,
                    // and the throwable is then rethrown unchanged.
                    b_2.f(event);
                } catch (Throwable t) {
                    b_2.f(event);
                    throw t;
                }
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
