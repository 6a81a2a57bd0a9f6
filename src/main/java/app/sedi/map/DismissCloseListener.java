/*
 * Click handler that dismisses the AlertDialog given to its constructor. SediListFragment attaches
 * it to the close label of its search error dialog. a_2.e runs first, and b_2.f with Clicked runs
 * after dismiss on either exit.
 */
package app.sedi.map;

import android.app.AlertDialog;
import android.view.View;

import agent.okhttp.state.a_2;

public final class DismissCloseListener implements View.OnClickListener {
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
	public DismissCloseListener(final AlertDialog alertDialog) {
		super();
		this.dialog = alertDialog;
	}
}
