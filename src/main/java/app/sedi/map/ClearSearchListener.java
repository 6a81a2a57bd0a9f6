/*
 * Click handler that empties its SediListFragment's search field. It calls a_2.e with the view
 * first, then passes the Clicked constant to b_2.f once setText returns or throws.
 */
package app.sedi.map;

import android.view.View;

import agent.okhttp.state.a_2;

public final class ClearSearchListener implements View.OnClickListener {
	public final SediListFragment fragment;
	public ClearSearchListener(final SediListFragment sediListFragment) {
		super();
		this.fragment = sediListFragment;
	}
	@Override
	public final void onClick(final View view) {
		SediListFragment fragment = this.fragment;
		e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
		a_2.e(view);
		// the click event is reported whether or not the action throws
		try {
			// Only the text is cleared; capQuery and the rows already listed stay as they were.
			fragment.searchField.setText("");
			e.d.a.b.b_2.f(clickEvent);
		} catch (Throwable t) {
			e.d.a.b.b_2.f(clickEvent);
			// Rethrown after f has run, so a failing setText still reaches the caller.
			throw t;
		}
	}
}
