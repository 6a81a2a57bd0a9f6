package daldetec.primoaccesso.steps;

import it.daldetec.inailapp.dto.primoaccesso.UserData;
import it.daldetec.inailapp.dto.primoaccesso.UserDataRequest;
import it.daldetec.inailapp.ui.flussoprimoaccesso.fragments.PrimoAccessoFragment;

/**
 * A page of the first-access wizard. The wizard hands it the loaded user data before showing it,
 * asks it to validate before moving on, and lets every page write its part of the request.
 */
public interface PrimoAccessoStep extends TitledStep {
    boolean validate();

    void setUserData(UserData userData);

    void onFragmentAttached(PrimoAccessoFragment fragment);

    void fillRequest(UserDataRequest userDataRequest);
}
