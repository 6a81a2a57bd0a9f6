/*
 * Backs the office list. Each row shows an office's description, its street and postcode, category
 * badges taken from its timetable entries, and the TelleRa label. Tapping a card opens
 * DettaglioSedeActivity with the office serialized to JSON. SediListFragment assigns sedes
 * directly and calls notifyDataSetChanged, and sedes starts out null.
 */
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

public class SedeListAdapter extends android.widget.BaseAdapter {
	/**
	 * Null means no rows, because getCount returns 0. getItem and getView rely on it being
	 * non-null whenever the count is positive.
	 */
	public List<Sede> sedes;
	public final Context context;
	/**
	 * Static bridge called by each row's click lambda. It calls a_2.e with the view, then
	 * openSedeDetail, then b_2.f with Clicked on either exit, rethrowing any failure.
	 */
	public static void openSedeOnClick(final SedeListAdapter adapter, final Sede sede, final View view) {
		e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
		a_2.e(view);
		// the click event is reported whether or not the action throws
		try {
			adapter.openSedeDetail(sede);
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
	 * The whole Sede goes in as JSON under "sede". Its description, its "via,cap" text and its
	 * TelleRa flag are also stored as separate extras.
	 */
	private void openSedeDetail(final Sede sede) {
		final Intent intent = new Intent(this.context, DettaglioSedeActivity.class);
		final Bundle extras = new Bundle();
		extras.putString("sede", new Gson().toJson(sede));
		extras.putString("sedecontatto", sede.getContatto().getDescrizione());
		// Joined with no space, e.g. via "Via Roma 1" and cap "00100" give "Via Roma 1,00100";
		// getView builds the same text.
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
		return 0;
	}
	
	@Override
	public Object getItem(final int position) {
		return this.sedes.get(position);
	}
	
	@Override
	public long getItemId(final int position) {
		// Ids are just positions, so the same office gets a new id once the list is replaced.
		return (long)position;
	}
	
	@Override
	public View getView(final int position, final View convertView, ViewGroup parent) {
	   LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
		// The passed-in convertView is not reused, so every call inflates a fresh row.
		View row = layoutInflater.inflate(R.layout.riga_sede, parent, false);
		CardView cardView = (CardView)row.findViewById(R.id.card_sede);
		Sede sede = this.sedes.get(position);
		TextView provinciaText = (TextView)row.findViewById(R.id.id_provincia);
		provinciaText.setText(sede.getContatto().getDescrizione());
		TextView viaText = (TextView)row.findViewById(R.id.via);
		viaText.setText(sede.getIndirizzo().getVia() + "," + sede.getIndirizzo().getCap());
		// Badges are only ever switched on here. The layout's default decides the rest. Because
		// substring matching is used, a categoria mentioning two of the words shows both badges.
		Iterator<Oraio> iterator = sede.getOrari().iterator();
		while(iterator.hasNext()) {
			Oraio oraio = iterator.next();
			{
				String categoria = oraio.getCategoria();
				if((categoria).contains("LAVORATORI"))
					row.findViewById(R.id.lavoratore).setVisibility(View.VISIBLE);
				categoria = oraio.getCategoria();
				if((categoria).contains("AZIENDE"))
					row.findViewById(R.id.aziende).setVisibility(View.VISIBLE);
				categoria = oraio.getCategoria();
				if((categoria).contains("AMBULATORIO"))
					row.findViewById(R.id.ambulatorio).setVisibility(View.VISIBLE);
			}
		}
		if (sede.getTelleRa() == false) {
			// A Sede not in time gets a half-transparent label, struck through.
			row.findViewById(R.id.tellera).setAlpha(0.5f);
			((TextView)row.findViewById(R.id.tellera)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}			
		// The lambda captures this row's sede, so the tap opens the office drawn in this row.
		cardView.setOnClickListener(v -> {
			SedeListAdapter.openSedeOnClick(SedeListAdapter.this, sede, v);
		});

		return row;
	}
}
