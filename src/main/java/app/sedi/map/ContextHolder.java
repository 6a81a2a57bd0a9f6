package app.sedi.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import it.daldetec.inailapp.R;

/**
 * Info window of an office marker: the office's name, address and categories, read from the
 * SedeInfo the marker carries. Keeps the constructor's Context in a public field that stays
 * reassignable.
 */
public class ContextHolder implements e.f.a.c.j.b_2.a_2 {
	public Context context;
	public ContextHolder(Context context) {
		super();
		this.context = context;
	}

	@Override
	public View getInfoWindow(e.f.a.c.j.i.b_2 marker) {
		return null;
	}

	@Override
	public View getInfoContents(e.f.a.c.j.i.b_2 marker) {
		SedeInfo info = (SedeInfo) marker.getTag();
		View view = LayoutInflater.from(context).inflate(R.layout.info_window_sede, null);
		((TextView) view.findViewById(R.id.titolo)).setText(info.sede.getContatto().getDescrizione());
		((TextView) view.findViewById(R.id.indirizzo)).setText(info.sede.getIndirizzo().getVia() + ", " + info.sede.getIndirizzo().getCap());
		((TextView) view.findViewById(R.id.categorie)).setText(TextUtils.join(", ", info.tags));
		return view;
	}
}
