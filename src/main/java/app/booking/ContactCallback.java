package app.booking;

import app.ui.melbelor.dto.response.DataListDto;
import o.d_2;
import o.f_2;
import o.y;

public class ContactCallback implements f_2<DataListDto> {

    public final MelbelorViewModel viewModel;

    public ContactCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(d_2<DataListDto> call, y<DataListDto> response) {
        // Any successful response is published as-is, even an empty list; only a failed status
        // shows the error dialog.
        if (response.a()) {
            viewModel.contacts.i(response.b.getData());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void b(d_2<DataListDto> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
