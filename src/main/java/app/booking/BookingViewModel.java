/*
 * Holds the LiveData state of the booking screens and fills it from the remote request service.
 * loadAppointments and loadDetail enqueue Retrofit calls with the bearer token from
 * CloudApiManager. Their callbacks, like the separate callback classes in this package, publish
 * results with setValue. Every failure path ends in notifyError or notifyNetworkError, which build
 * a BookingResult from string resources and the failed Call and publish it on errorState. Because
 * setValue is used, results must arrive on the main thread, which is where Retrofit delivers
 * enqueue callbacks on Android by default.
 */
package app.booking;

import android.app.Application;
import android.content.Context;

import it.daldetec.inailapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.appointments.model.Appointment;
import app.appointments.model.AppointmentDetail;
import app.appointments.model.BookingResult;
import app.appointments.model.CodeNamePair;
import app.appointments.model.NameValuePair;
import app.appointments.dto.DataDto;
import app.appointments.dto.MessageBody;
import app.appointments.dto.TimeSlot;
import app.appointments.dto.request.RequestIdBody;
import app.appointments.dto.request.TypeBody;
import app.appointments.dto.response.NameValueDto;
import app.appointments.dto.response.RequestDto;
import app.appointments.dto.response.RequestListDto;
import app.network.api.CloudApiManager;
import app.ui.upload.UploadViewModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingViewModel extends UploadViewModel {

    /**
     * Supplies the service interface and the bearer token that both load methods send.
     */
    public CloudApiManager apiRepository;
    /**
     * Read only by the two notify helpers, to resolve the error string resources.
     */
    public Context context;

    public androidx.lifecycle.MutableLiveData<List<Appointment>> appointmentList;
    public androidx.lifecycle.MutableLiveData<AppointmentDetail> appointmentDetail;
    /**
     * Receives a BookingResult for each failed call made by this class or by the package's
     * callbacks, carrying the failed Call alongside the dialog texts.
     */
    public androidx.lifecycle.MutableLiveData<BookingResult> errorState;

    /**
     * loadDetail fills nameText, timeText, phoneText and addressText with the request's service
     * name, email, mobile number and site code, respectively.
     */
    public androidx.lifecycle.MutableLiveData<String> nameText;
    public androidx.lifecycle.MutableLiveData<String> timeText;
    public androidx.lifecycle.MutableLiveData<String> phoneText;
    public androidx.lifecycle.MutableLiveData<String> addressText;
    public androidx.lifecycle.MutableLiveData<List<DataDto>> slotList;
    /**
     * agenda, hasAppointment, loading, slotList, categories, serviceList and officeList are
     * written by the callback classes in this package, not by methods of this class.
     */
    public androidx.lifecycle.MutableLiveData<MessageBody> agenda;
    public androidx.lifecycle.MutableLiveData<Boolean> loading;
    public androidx.lifecycle.MutableLiveData<Boolean> hasAppointment;
    public androidx.lifecycle.MutableLiveData<String> statusText;
    public androidx.lifecycle.MutableLiveData<List<NameValueDto>> serviceList;
    public androidx.lifecycle.MutableLiveData<List<TimeSlot>> categories;

    public androidx.lifecycle.MutableLiveData<List<CodeNamePair>> officeList;
    public androidx.lifecycle.MutableLiveData<NameValuePair> serviceInfo;

    /**
     * Every LiveData is created with no initial value, so getValue returns null until the first
     * publish; observers of loading or hasAppointment see null, not false, before any reply.
     */
    public BookingViewModel(Application application, Context context) {
        super(application);

        // The API manager is obtained from the context argument, and that same context is kept for
        // string lookups.
        this.apiRepository = CloudApiManager.getInstance(context);
        this.context = context;

        this.errorState = new androidx.lifecycle.MutableLiveData<>();
        this.appointmentList = new androidx.lifecycle.MutableLiveData<>();
        this.officeList = new androidx.lifecycle.MutableLiveData<>();
        this.appointmentDetail = new androidx.lifecycle.MutableLiveData<>();
        this.serviceList = new androidx.lifecycle.MutableLiveData<>();

        this.addressText = new androidx.lifecycle.MutableLiveData<>();
        this.timeText = new androidx.lifecycle.MutableLiveData<>();
        this.phoneText = new androidx.lifecycle.MutableLiveData<>();
        this.nameText = new androidx.lifecycle.MutableLiveData<>();
        this.slotList = new androidx.lifecycle.MutableLiveData<>();
        this.agenda = new androidx.lifecycle.MutableLiveData<>();
        this.loading = new androidx.lifecycle.MutableLiveData<>();
        this.hasAppointment = new androidx.lifecycle.MutableLiveData<>();
        this.categories = new androidx.lifecycle.MutableLiveData<>();
        this.statusText = new androidx.lifecycle.MutableLiveData<>();
        this.serviceInfo = new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * Publishes the network-error title, text and two button labels from the error_net resources,
     * together with the failed call and its throwable. Every onFailure in this package calls this.
     */
    public static void notifyNetworkError(BookingViewModel viewModel, Call call, Throwable t) {
        viewModel.errorState.setValue(new BookingResult(
                viewModel.context.getString(R.string.error_net_title),
                viewModel.context.getString(R.string.error_net_text),
                viewModel.context.getString(R.string.error_net_button),
                viewModel.context.getString(R.string.error_net_button_KO),
                call,
                t));
    }

    /**
     * Publishes the generic error texts from the error resources for a reply with a non-success
     * HTTP status. The BookingResult gets the call but always a null throwable, which is what sets
     * it apart from notifyNetworkError.
     */
    public static void notifyError(BookingViewModel viewModel, Call call, Object t) {
        viewModel.errorState.setValue(new BookingResult(
                viewModel.context.getString(R.string.error_title),
                viewModel.context.getString(R.string.error_text),
                viewModel.context.getString(R.string.error_button),
                viewModel.context.getString(R.string.error_button_KO),
                call,
                null));
    }

    /**
     * Fetches the request list for the given type code, wrapped in a TypeBody and sent with the
     * bearer token, and publishes it on appointmentList as Appointment models. Overlapping calls
     * each publish their own reply, in the order the replies arrive.
     */
    public void loadAppointments(String code) {

        TypeBody typeBody = new TypeBody(code);

        this.apiRepository.dwpsdService
                .getRequests(this.apiRepository.getMelbelorBearerToken(), typeBody)
                .enqueue(new Callback<RequestListDto>() {
                    @Override
                    public void onResponse(Call<RequestListDto> call, Response<RequestListDto> response) {
                        // A non-success status publishes no list and reaches errorState through
                        // notifyError. Transport failures reach it through notifyNetworkError.
                        if (response.isSuccessful()) {
                            // A new list is built for each reply, so a reply whose requests field
                            // is null publishes an empty list instead of keeping the previous one.
                            ArrayList<Appointment> appointments = new ArrayList<>();
                            RequestListDto requestListDto = response.body();
                            if (requestListDto.getRequests() != null) {
                                for (RequestDto requestDto : requestListDto.getRequests()) {
                                    // Six RequestDto fields are copied by position. The start date
                                    // stays the raw server string here, unlike in loadDetail,
                                    // which formats it.
                                    appointments.add(new Appointment(
                                            requestDto.getRequestId(),
                                            requestDto.getStatus(),
                                            requestDto.getServiceName(),
                                            requestDto.getStartDate(),
                                            requestDto.getSiteName(),
                                            requestDto.getSiteZip()));
                                }
                            }
                            appointmentList.setValue(appointments);
                        } else {
                            notifyError(BookingViewModel.this, call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestListDto> call, Throwable t) {
                        notifyNetworkError(BookingViewModel.this, call, t);
                    }
                });
    }

    /**
     * Fetches one request by id, wrapped in a RequestIdBody and sent with the bearer token, and
     * publishes a formatted AppointmentDetail plus the four text fields.
     */
    public void loadDetail(String code) {

        RequestIdBody requestIdBody = new RequestIdBody(code);
        this.apiRepository.dwpsdService
                .getRequestById(this.apiRepository.getMelbelorBearerToken(), requestIdBody)
                .enqueue(new Callback<RequestDto>() {
                    @Override
                    public void onResponse(Call<RequestDto> call, Response<RequestDto> response) {

                        if (response.isSuccessful()) {
                            RequestDto requestDto = response.body();

                            // Both texts start empty and stay empty if either date fails to parse,
                            // because they are only assigned after both parses succeed.
                            String calendarText = "";
                            String timeText = "";

                            // The pattern expects the date, a literal T, hours and minutes, then a
                            // zone offset. A string with seconds after the minutes does not match,
                            // so parse throws and control goes to the catch.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ITALY);

                            try {
                                Date startDate = simpleDateFormat.parse(requestDto.getStartDate());
                                Date endDate = simpleDateFormat.parse(requestDto.getEndDate());

                                // Calendar.getInstance uses the device's default time zone, so
                                // weekday, day, month and year describe the parsed instant in
                                // local time, not in the offset the server sent.
                                Calendar calendarStart = Calendar.getInstance();
                                calendarStart.setTime(startDate);
                                String startDayOfWeek = "";
                                // DAY_OF_WEEK returns one of Calendar's weekday constants, and
                                // each is mapped to its Italian name.
                                switch (calendarStart.get(Calendar.DAY_OF_WEEK)) {
                                    case Calendar.MONDAY:
                                        startDayOfWeek = "Lunedì";
                                        break;
                                    case Calendar.TUESDAY:
                                        startDayOfWeek = "Martedì";
                                        break;
                                    case Calendar.WEDNESDAY:
                                        startDayOfWeek = "Mercoledì";
                                        break;
                                    case Calendar.THURSDAY:
                                        startDayOfWeek = "Giovedì";
                                        break;
                                    case Calendar.FRIDAY:
                                        startDayOfWeek = "Venerdì";
                                        break;
                                    case Calendar.SATURDAY:
                                        startDayOfWeek = "Sabato";
                                        break;
                                    case Calendar.SUNDAY:
                                        startDayOfWeek = "Domenica";
                                        break;
                                    default:
                                        startDayOfWeek = "Invalid date";
                                        break;
                                }

                                String startMonth = "";
                                // Calendar.MONTH is zero-based, so case 0 gives Gennaio and case
                                // 11 gives Dicembre.
                                switch (calendarStart.get(Calendar.MONTH)) {
                                    case 0:
                                        startMonth = "Gennaio";
                                        break;
                                    case 1:
                                        startMonth = "Febbraio";
                                        break;
                                    case 2:
                                        startMonth = "Marzo";
                                        break;
                                    case 3:
                                        startMonth = "Aprile";
                                        break;
                                    case 4:
                                        startMonth = "Maggio";
                                        break;
                                    case 5:
                                        startMonth = "Giugno";
                                        break;
                                    case 6:
                                        startMonth = "Luglio";
                                        break;
                                    case 7:
                                        startMonth = "Agosto";
                                        break;
                                    case 8:
                                        startMonth = "Settembre";
                                        break;
                                    case 9:
                                        startMonth = "Ottobre";
                                        break;
                                    case 10:
                                        startMonth = "Novembre";
                                        break;
                                    case 11:
                                        startMonth = "Dicembre";
                                        break;
                                    default:
                                        startMonth = "Invalid Month";
                                        break;
                                }

                                int startDayOfMonth = calendarStart.get(Calendar.DAY_OF_MONTH);
                                int startYear = calendarStart.get(Calendar.YEAR);
                                // Yields the weekday, a comma, the unpadded day of month, the
                                // month name and the year. For example, a Monday the 3rd of April
                                // gives Lunedì, 3 Aprile, followed by the four-digit year.
                                calendarText = String.format(Locale.ITALY, "%s, %d %s %d", startDayOfWeek, startDayOfMonth, startMonth, startYear);

                                Calendar calendarEnd = Calendar.getInstance();
                                calendarEnd.setTime(endDate);
                                // Minutes are zero-padded to two digits but hours are not, so a
                                // start at 9:05 and an end at 10:00 give 9:05 - 10:00. These Date
                                // getters also read the device's local time zone, like Calendar.
                                String endMinuteText = String.format(Locale.ITALY, "%02d", endDate.getMinutes());
                                String startMinuteText = String.format(Locale.ITALY, "%02d", startDate.getMinutes());
                                if (startDate.getMinutes() == 0) {
                                    startMinuteText = "00";
                                }
                                if (endDate.getMinutes() == 0) {
                                    endMinuteText = "00";
                                }
                                timeText = startDate.getHours() + ":" +
                                        startMinuteText + " - " +
                                        endDate.getHours() + ":" +
                                        endMinuteText;

                            } catch (Exception ex) {
                                // Unparseable date
                            }

                            // The detail is published even when parsing failed, with empty
                            // calendar and time texts. The boolean argument is true only when the
                            // delivery type equals that exact code string. A null delivery type
                            // gives false, because equals is called on the literal.
                            AppointmentDetail appointmentDetail = new AppointmentDetail(
                                    requestDto.getRequestId(),
                                    requestDto.getStatus(),
                                    requestDto.getServiceType(),
                                    requestDto.getDescription(),
                                    calendarText,
                                    timeText,
                                    requestDto.getSiteAddress(),
                                    "121480000".equals(requestDto.getDeliveryType()),
                                    requestDto.getFeedback());

                            // These four setValue calls run before appointmentDetail is set, so an
                            // observer reacting to appointmentDetail already finds the text fields
                            // filled.
                            nameText.setValue(requestDto.getServiceName());
                            // The qualified name is needed because the local String timeText
                            // declared above shadows the field.
                            BookingViewModel.this.timeText.setValue(requestDto.getEmail());
                            phoneText.setValue(requestDto.getMobile());
                            addressText.setValue(requestDto.getSiteCode());

                            BookingViewModel.this.appointmentDetail.setValue(appointmentDetail);
                        } else {
                            notifyError(BookingViewModel.this, call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestDto> call, Throwable t) {
                        notifyNetworkError(BookingViewModel.this, call, t);
                    }
                });

    }
}
