/*
 * Drives the header row of a filter accordion: a TextView showing the category name and a count,
 * plus one more view that is hidden or shown. onResolve writes the text and a spoken description.
 * onExpand and onCollapse swap the arrow icon, toggle the other view, and add or strip a selected
 * phrase on the description. All three read the public view fields, which must be set before any
 * of them runs.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.expandable;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import e.j.a.m.c_2;
import e.j.a.m.g_2;
import e.j.a.m.h_2;
import e.j.a.m.i.b_2;
import e.j.a.m.i.d_2;
import e.j.a.m.i.f_2;

import it.daldetec.inailapp.R;

@Keep
@c_2(R.layout.header_accordion)
@f_2
@d_2
public class HeaderAccordionView {
    private Context mContext;
    private static String TAG = HeaderAccordionView.class.getName();


    private String mHeaderText;
    /**
     * Shown in parentheses after the name: header "Size" with 3 shows "Size (3)".
     */
    private int mCountFilter;

    @h_2(R.id.hrLine)
    public View view;


    @h_2(R.id.header)
    public TextView headerText;

    public TextView getHeaderText() {
        return headerText;
    }

    public String getMHeaderText() {
        return mHeaderText;
    }

    public HeaderAccordionView(Context context,String headerText,int countFilter) {
            mContext = context;
            this.mHeaderText = headerText;
            this.mCountFilter = countFilter;
    }

    @g_2
    private void onResolve() {
        headerText.setText(mHeaderText + " (" + mCountFilter + ")");
        // The plural string resource is used only for counts above 1, so 0 and 1 both take the
        // singular one. The description joins the category prefix, the name, a comma, the count
        // and the suffix, with no spaces added around the resource strings.
        if (mCountFilter > 1) {
            headerText.setContentDescription(mContext.getString(R.string.accessibilita_categoria_filtri) + mHeaderText + ", " + mCountFilter + mContext.getString(R.string.accessibilita_filtri_selezionati));
        } else {
            headerText.setContentDescription(mContext.getString(R.string.accessibilita_categoria_filtri) + mHeaderText + ", " + mCountFilter + mContext.getString(R.string.accessibilita_filtro_selezionato));
        }
    }

    @e.j.a.m.i.c_2
    private void onExpand() {
        headerText.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.arrow_up, mContext.getTheme()), null);
        // Appends the selected phrase to whatever description is current. onCollapse removes it
        // with String.replace, which strips every occurrence, so several expands without a
        // collapse are still undone by one collapse.
        headerText.setContentDescription(headerText.getContentDescription() + mContext.getString(R.string.accessibilita_pulsante_selezionato));
        view.setVisibility(View.GONE);
    }


    @b_2
    private void onCollapse() {
        String text = headerText.getContentDescription().toString().replace(mContext.getString(R.string.accessibilita_pulsante_selezionato), "");
        headerText.setContentDescription(text);
        // The arrow switches back and the view is shown only when that view is not already
        // visible, so collapsing an already collapsed header changes only the description.
        if (view.getVisibility() != View.VISIBLE) {
            headerText.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    mContext.getResources().getDrawable(R.drawable.arrow_down, mContext.getTheme()),
                    null);
            view.setVisibility(View.VISIBLE);
        }
    }
}
