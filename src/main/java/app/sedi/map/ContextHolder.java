package app.sedi.map;

import android.content.Context;

/**
 * Keeps the constructor's Context in a public field that stays reassignable.
 */
public class ContextHolder implements e.f.a.c.j.b_2.a_2 {
	public Context context;
	public ContextHolder(Context context) {
		super();
		this.context = context;
	}
}
