/*
 * First page of the first-access wizard, shown through the PrimoAccessoStep contract: it inflates
 * a fixed layout, reports a fixed title and always passes validation. It keeps the UserData it is
 * handed but never reads it, and its attach and request-filling hooks do nothing, so this page
 * adds no field to the request.
 */
package app.core.base.ui.onboarding.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import daldetec.primoaccesso.steps.PrimoAccessoStep;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.flussoprimoaccesso.fragments.PrimoAccessoFragment;

/**
 * Opening page of the first-access wizard: the privacy notice. It has no fields, so it always
 * lets the wizard go on and adds nothing to the request.
 */
public class PrimoAccessoStep1 extends Fragment implements PrimoAccessoStep {
    public UserData userData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.primo_accesso_informativa, container, false);
    }

    @Override
    public String getTitle() {
        return "Informativa";
    }

    @Override
    public boolean validate() {
        // With no fields to check, the wizard can always move past this page.
        return true;
    }

    @Override
    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    @Override
    public void onFragmentAttached(PrimoAccessoFragment fragment) {
    }

    @Override
    public void fillRequest(UserDataRequest userDataRequest) {
    }
}
