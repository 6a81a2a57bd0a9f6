package app.booking;

import java.io.IOException;

import app.appointments.dto.response.RequestDetailWrapperDto;
import o.d_2;
import o.f_2;
import o.y;

public class DetailCallback implements f_2<RequestDetailWrapperDto> {

    public final MelbelorViewModel viewModel;

    public DetailCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(d_2<RequestDetailWrapperDto> call, y<RequestDetailWrapperDto> response) {
        RequestDetailWrapperDto result;

        // The literal "true" has no "message", so it becomes errorMessage while the detail goes to
        // detailText.
        if (response.a()) {
            result = response.b;
            MelbelorViewModel.handleResponseText(viewModel, "true", result.getRequest().getDetail());

        } else {
            try {
                // The error body's message field, or the whole body when it lacks "message",
                // becomes errorMessage; the latter sets detailText to null.
                MelbelorViewModel.handleResponseText(viewModel, response.c.h(), null);

            } catch (IOException e) { }
        }
    }

    @Override
    public void b(d_2<RequestDetailWrapperDto> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
