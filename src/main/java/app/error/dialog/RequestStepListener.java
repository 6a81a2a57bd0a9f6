package app.error.dialog;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeFragment;

import java.util.HashMap;

/**
 * A step of the information request wizard: validates its input and gives its claims.
 */
public interface RequestStepListener extends Labeled {
    boolean validate();

    HashMap getClaims();

    void attachFragment(DaldetecRispondeFragment fragment);
}
