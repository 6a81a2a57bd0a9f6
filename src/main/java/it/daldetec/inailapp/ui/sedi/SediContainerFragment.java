/*
 * Hosts the office ("sedi") screen and picks one of two child screens. SediListFragment is shown
 * when the accessibility service and touch exploration are both on. SediMapFragment is shown
 * otherwise. The fragment turns on its options menu, so the help_sedi item opens the host's office
 * dialog. On each resume it sets the action bar title to "Seleziona sede" when its arguments carry
 * "tellera" set to true.
 */
package it.daldetec.inailapp.ui.sedi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import app.util.PageTracker;
import app.listeners.BaseAuthActivity;
import app.sedi.map.SediListFragment;
import app.sedi.map.SediMapFragment;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.tellera.TelleRaActivity;

public class SediContainerFragment extends Fragment {

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        PageTracker.trackEvent("Caricamento pagina","pagina",getClass().getName());
        View mView = inflater.inflate(R.layout.fragment_container_sedi, container, false);

        AccessibilityManager am = (AccessibilityManager) requireActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isEnabled = am.isEnabled();
        boolean isTouchExplorationEnabled = am.isTouchExplorationEnabled();
        FragmentTransaction ft;
        // Both flags must be true, as with a screen reader that explores by touch. Accessibility
        // turned on without touch exploration still gets the map.
        if(isEnabled && isTouchExplorationEnabled){
             // The replace goes through the parent fragment manager and replaces whatever occupies
             // R.id.fragment_container. commit is asynchronous, so the child appears after this
             // method returns the view.
             ft = getParentFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, new SediListFragment());
        }else{
             ft = getParentFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, new SediMapFragment());
        }

        ft.commit();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = getArguments();
        if(bundle!=null){
            // The activity is cast to TelleRaActivity only when "tellera" is true, and the title
            // is set again on each resume.
            if(bundle.getBoolean("tellera")){
                ((TelleRaActivity)getActivity()).getSupportActionBar().setTitle("Seleziona sede");
            }
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this call the fragment gets no onOptionsItemSelected callbacks, and the
        // help_sedi case would never run.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.help_sedi:
                // The item counts as handled even when the host is not a BaseAuthActivity and no
                // dialog appears.
                if(getActivity() instanceof BaseAuthActivity)
                    ((BaseAuthActivity) getActivity()).showSediDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
