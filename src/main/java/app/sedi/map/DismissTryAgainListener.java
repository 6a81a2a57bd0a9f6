/*
 * Click handler that dismisses the AlertDialog given to its constructor. It calls a_2.e with the
 * clicked view first, then passes the Clicked constant to b_2.f whether dismiss returns or throws.
 */
package app.sedi.map;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;

public final class DismissTryAgainListener implements View.OnClickListener {
	public final AlertDialog dialog;
	@Override
	public final void onClick(final View view) {
		AlertDialog dialog = this.dialog;
		e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
		a_2.e(view);
		// the click event is reported whether or not the action throws
		try {
			dialog.dismiss();
			e.d.a.b.b_2.f(clickEvent);
		} catch (Throwable t) {
			e.d.a.b.b_2.f(clickEvent);
			// Rethrown after f has run, so a failing dismiss still propagates.
			throw t;
		}
	}
	public DismissTryAgainListener(final AlertDialog alertDialog) {
		super();
		this.dialog = alertDialog;
	}
}
