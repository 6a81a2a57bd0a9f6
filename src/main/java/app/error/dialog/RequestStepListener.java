package app.error.dialog;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeFragment;

import java.util.HashMap;

/**
 * Gives the request fragments the login state and claims.
 */
public interface RequestStepListener extends Labeled {
    boolean isLoggedIn();

    HashMap getClaims();

    void attachFragment(DaldetecRispondeFragment fragment);
}
