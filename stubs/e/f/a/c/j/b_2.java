// Maps stand-in (the map renderer can't be had): GoogleMap. It keeps its markers and camera, lists the markers by title
// in the map view, shows a marker's info window when the marker is tapped (through the info window adapter, else
// title and snippet) and passes taps on the info window to the info window click listener.
package e.f.a.c.j;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /** The map's delegate: markers, camera, my-location layer and listeners. */
    public final MapDelegate a;
    private final g_2 uiSettings = new g_2();

    public b_2(ViewGroup view) {
        a = new MapDelegate(view);
    }

    /** getUiSettings. */
    public g_2 a() {
        return uiSettings;
    }

    /** moveCamera. */
    public void b(e.f.a.c.j.a_2 update) {
        a.camera = update;
    }

    /** InfoWindowAdapter: a view for the whole info window, else for its contents; null leaves the default. */
    public interface a_2 {
        View getInfoWindow(e.f.a.c.j.i.b_2 marker);

        View getInfoContents(e.f.a.c.j.i.b_2 marker);
    }

    /** OnInfoWindowClickListener. */
    public interface b_3 {
        void onInfoWindowClick(e.f.a.c.j.i.b_2 marker);
    }

    public static final class MapDelegate {
        private final ViewGroup view;
        private final List<e.f.a.c.h.g.b_2> markers = new ArrayList<>();
        private e.f.a.c.h.g.b_2 shown;
        private a_2 adapter;
        private b_3 listener;
        public e.f.a.c.j.a_2 camera;
        public boolean myLocationEnabled;

        MapDelegate(ViewGroup view) {
            this.view = view;
        }

        /** setMyLocationEnabled. */
        public void g0(boolean enabled) throws RemoteException {
            myLocationEnabled = enabled;
        }

        public void clear() throws RemoteException {
            markers.clear();
            shown = null;
            render();
        }

        /** addMarker. */
        public e.f.a.c.h.g.b_2 u0(e.f.a.c.j.i.c_2 options) throws RemoteException {
            e.f.a.c.h.g.b_2 marker = new e.f.a.c.h.g.b_2(this, options);
            markers.add(marker);
            render();
            return marker;
        }

        /** setInfoWindowAdapter. */
        public void T(o_2 adapter) throws RemoteException {
            this.adapter = adapter.a;
            render();
        }

        /** setOnInfoWindowClickListener. */
        public void z(n_2 listener) throws RemoteException {
            this.listener = listener.a;
        }

        public void showInfoWindow(e.f.a.c.h.g.b_2 marker) {
            shown = marker;
            render();
        }

        private void render() {
            view.removeAllViews();
            Context context = view.getContext();
            for (e.f.a.c.h.g.b_2 marker : markers) {
                TextView title = new TextView(context);
                title.setText(marker.options.e_4);
                title.setPadding(24, 24, 24, 24);
                title.setOnClickListener(v -> showInfoWindow(marker));
                view.addView(title);
                if (marker == shown) {
                    View window = infoWindow(context, new e.f.a.c.j.i.b_2(marker));
                    window.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onInfoWindowClick(new e.f.a.c.j.i.b_2(marker));
                        }
                    });
                    view.addView(window);
                }
            }
        }

        private View infoWindow(Context context, e.f.a.c.j.i.b_2 marker) {
            View window = adapter == null ? null : adapter.getInfoWindow(marker);
            if (window == null && adapter != null) {
                window = adapter.getInfoContents(marker);
            }
            if (window == null) {
                LinearLayout box = new LinearLayout(context);
                box.setOrientation(LinearLayout.VERTICAL);
                TextView title = new TextView(context);
                title.setText(marker.a.options.e_4);
                box.addView(title);
                TextView snippet = new TextView(context);
                snippet.setText(marker.a.options.k);
                box.addView(snippet);
                window = box;
            }
            return window;
        }
    }
}
