// Maps stand-in (the map renderer can't be had): a map fragment whose map is ready as soon as its view exists. The view
// lists the markers by title; tapping one shows its info window, and tapping the info window is passed on.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    /** Its map delegate: the map once created, and the ready callbacks waiting for it. */
    public final e.f.a.c.j.m_2 d = new e.f.a.c.j.m_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        d.create(new e.f.a.c.j.b_2(view));
        return view;
    }
}
