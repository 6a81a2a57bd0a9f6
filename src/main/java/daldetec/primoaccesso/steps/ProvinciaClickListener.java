package daldetec.primoaccesso.steps;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

/**
 * Picking a province clears the error on the province field; position and id are not used.
 */
public final class ProvinciaClickListener implements AdapterView.OnItemClickListener {
    public final ResidenzaStepFragment fragment;

    public ProvinciaClickListener(ResidenzaStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResidenzaStepFragment fragment = this.fragment;
        b_2.c_2 event = b_2.c_2.ItemClicked;
        a_2.f(view);
        try {
            fragment.binding.provinciaLayout.setError(null);
        } finally {
            b_2.f(event);
        }
    }
}
