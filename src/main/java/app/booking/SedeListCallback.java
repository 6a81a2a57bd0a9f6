package app.booking;

import it.daldetec.inailapp.dto.ElencoSediResponse;
import o.d_2;
import o.f_2;
import o.y;

/**
 * Publishes the office list to sedi; an empty list is still published, and only a missing body
 * shows the error dialog.
 */
public class SedeListCallback implements f_2<ElencoSediResponse> {

    public final MelbelorViewModel viewModel;

    public SedeListCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(d_2<ElencoSediResponse> call, y<ElencoSediResponse> response) {

        if (response.a() && response.b!= null) {
            viewModel.sedi.i(response.b.getSedi());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void b(d_2<ElencoSediResponse> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }

}
