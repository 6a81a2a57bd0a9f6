package app.sedi.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.DettaglioSedeActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.Oraio;
import it.daldetec.inailapp.dto.Sede;

import java.util.Iterator;
import java.util.List;

/**
 * Shows each Sede as a card. sedes is null until the fragment assigns a list.
 */
public class SedeListAdapter extends android.widget.BaseAdapter {
	public List<Sede> sedes;
	public final Context context;
	/**
	 * Static so the row lambda can pass in the adapter. The click event is reported even if
	 * opening the detail throws.
	 */
	public static void openSedeOnClick(final SedeListAdapter view, final Sede sede, final View view1) {
		e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
		a_2.e(view1);
		// the click event is reported whether or not the action throws
		try {
			view.openSedeDetail(sede);
			e.d.a.b.b_2.f(clickEvent);
		} catch (Throwable t) {
			e.d.a.b.b_2.f(clickEvent);
			throw t;
		}
	}
	public SedeListAdapter(final Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * The detail screen gets the whole Sede as Gson JSON plus display fields. contatto and
	 * indirizzo must be non-null. For example, via "Via Roma 1" and cap "00100" give "Via Roma
	 * 1,00100".
	 */
	private void openSedeDetail(final Sede sede) {
		final Intent intent = new Intent(this.context, DettaglioSedeActivity.class);
		final Bundle extras = new Bundle();
		extras.putString("sede", new Gson().toJson(sede));
		extras.putString("sedecontatto", sede.getContatto().getDescrizione());
		extras.putString("via", sede.getIndirizzo().getVia() + "," + sede.getIndirizzo().getCap());
		extras.putBoolean("tellera", sede.getTelleRa());
		intent.putExtras(extras);
		this.context.startActivity(intent);
	}
	
	@Override
	public int getCount() {
		if (this.sedes != null) {
			return this.sedes.size();
		}
		// A null list reports 0 rows, so getItem and getView are not reached.
		return 0;
	}
	
	@Override
	public Object getItem(final int n) {
		return this.sedes.get(n);
	}
	
	@Override
	public long getItemId(final int n) {
		return (long)n;
	}
	
	@Override
	public View getView(final int n, final View view, ViewGroup view0) {
	   LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
		// The passed-in view is not reused, so every call inflates a fresh row.
		View view1 = layoutInflater.inflate(R.layout.riga_sede, view0, false);
		CardView cardView = (CardView)view1.findViewById(R.id.card_sede);
		Sede sede = this.sedes.get(n);
		TextView textView = (TextView)view1.findViewById(R.id.id_provincia);
		textView.setText(sede.getContatto().getDescrizione());
		TextView textView0 = (TextView)view1.findViewById(R.id.via);
		textView0.setText(sede.getIndirizzo().getVia() + "," + sede.getIndirizzo().getCap());
		Iterator<Oraio> iterator = sede.getOrari().iterator();
		while(iterator.hasNext()) {
			Oraio oraio = iterator.next();
			{
				String string = oraio.getCategoria();
				// Categories are matched by case-sensitive substring, so one entry can show
				// several badges. A badge is never hidden again once shown.
				if((string).contains("LAVORATORI"))
					view1.findViewById(R.id.lavoratore).setVisibility(View.VISIBLE);
				string = oraio.getCategoria();
				if((string).contains("AZIENDE"))
					view1.findViewById(R.id.aziende).setVisibility(View.VISIBLE);
				string = oraio.getCategoria();
				if((string).contains("AMBULATORIO"))
					view1.findViewById(R.id.ambulatorio).setVisibility(View.VISIBLE);
			}
		}
		if (sede.getTelleRa() == false) {
			// A Sede not in time gets a half-transparent label, struck through.
			view1.findViewById(R.id.tellera).setAlpha(0.5f);
			((TextView)view1.findViewById(R.id.tellera)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}			
		// The lambda captures this row's sede, so each card opens its own detail.
		cardView.setOnClickListener(v -> {
			SedeListAdapter.openSedeOnClick(SedeListAdapter.this, sede, v);
		});

		return view1;
	}
}
