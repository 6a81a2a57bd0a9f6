/*
 * Fills the four input and layout fields of the signed-in step 0 fragment from the inflated view.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class DaldetecRispondeStep0LoggatoFragment_ViewBinding implements Unbinder {
    public DaldetecRispondeStep0LoggatoFragment_ViewBinding(DaldetecRispondeStep0LoggatoFragment fragment, View view) {
        // findRequiredView fails on a missing id, and castView fails when the view is not of the
        // stated class, so the layout must hold an EditText and a TextInputLayout for both email
        // and phone.
        fragment.richiesta_email = Utils.castView(Utils.findRequiredView(view, R.id.sp_richiesta_email, "field 'richiesta_email'"), R.id.sp_richiesta_email, "field 'richiesta_email'", EditText.class);
        fragment.richiesta_emailTIL = Utils.castView(Utils.findRequiredView(view, R.id.sp_richiesta_email_til, "field 'richiesta_emailTIL'"), R.id.sp_richiesta_email_til, "field 'richiesta_emailTIL'", TextInputLayout.class);
        fragment.richiesta_telefono = Utils.castView(Utils.findRequiredView(view, R.id.sp_richiesta_telefono, "field 'richiesta_telefono'"), R.id.sp_richiesta_telefono, "field 'richiesta_telefono'", EditText.class);
        fragment.richiesta_telefonoTIL = Utils.castView(Utils.findRequiredView(view, R.id.sp_richiesta_telefono_til, "field 'richiesta_telefonoTIL'"), R.id.sp_richiesta_telefono_til, "field 'richiesta_telefonoTIL'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
