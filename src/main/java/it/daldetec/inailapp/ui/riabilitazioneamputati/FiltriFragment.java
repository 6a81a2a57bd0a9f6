/*
 * Edits the filters for one typology. onCreateView replaces the action bar with a title and close
 * button, reads the required TypologyResponse argument and builds one accordion section per
 * property, using a checkbox or radio child depending on the filter type. The child views receive
 * this fragment as their FilterSelected, and its setProperty updates selectedFilters. Apply turns
 * selectedFilters into a string map on the activity-scoped ResultsViewModel and goes back, while
 * reset empties the selection and rebuilds every section with zero counts. onCreate sets
 * filterViewModel, which submitApplica relies on.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import app.rehab.nav.ClearFilterConsumer;
import app.rehab.nav.FilterMapCollector;
import app.rehab.nav.FilterMatchPredicate;
import app.rehab.nav.FilterMatcher;
import app.rehab.nav.FilterSelectionCollector;
import app.rehab.nav.FiltriFragmentArgs;
import app.rehab.nav.HomeBackClickListener;
import app.rehab.nav.RadioFilterConsumer;
import app.rehab.nav.SelectedFilterConsumer;
import app.viewmodel.ResultsViewModel;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.expandable.ChildCheckboxAccordionView;
import it.daldetec.inailapp.ui.riabilitazioneamputati.expandable.ChildRadioGroupAccordionView;
import it.daldetec.inailapp.ui.riabilitazioneamputati.expandable.HeaderAccordionView;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.FilterSelected;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.FilterModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.TypologyResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

public class FiltriFragment extends Fragment implements FilterSelected {

    @BindView(R.id.expandablePlaceHolderView) public ExpandablePlaceHolderView  expandablePlaceHolderView;

    @BindView(R.id.btnContinua) public Button btnContinua;
    @BindView(R.id.btnAzzeraFiltri) public Button btnAzzeraFiltri;

    /**
     * Obtained with the activity as owner in onCreate, so it outlives this fragment and is shared
     * with the activity's other fragments.
     */
    public ResultsViewModel filterViewModel;
    public TypologyResponse typology;
    public RiabilitazioneAmputatiHomeActivity activity;
    /**
     * Current selection, one FilterModel per chosen value; reset replaces it with a new empty
     * list.
     */
    public List<FilterModel> selectedFilters = new ArrayList<>();

    /**
     * Starting value of the counter handed to FilterMapCollector in submitApplica.
     */
    public static final int UNSET_INDEX = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View rootView = inflater.inflate(R.layout.fragment_filtri, container, false);

        ButterKnife.bind(this, rootView);
        activity = ((RiabilitazioneAmputatiHomeActivity)getActivity());

        // custom action bar with title and close button
        String title = getString(R.string.title_filtri);
        // The custom view replaces the default title: up navigation is turned off, only
        // DISPLAY_SHOW_CUSTOM is kept, and the close-title layout is set; getCustomView has to
        // follow setCustomView to return that layout.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
        activity.getSupportActionBar().setCustomView(R.layout.custom_actionbar_title_close);
        View customView = activity.getSupportActionBar().getCustomView();
        // The close button goes back through a HomeBackClickListener that holds the activity.
        customView.findViewById(R.id.btnClose).setOnClickListener(new HomeBackClickListener(activity));
        ((TextView) customView.findViewById(R.id.titleTextView)).setText(title);
        String applyText = getString(R.string.applica);
        btnContinua.setEnabled(true);
        btnContinua.setText(applyText);

        // read the "typologyResponse" navigation argument
        Bundle arguments = getArguments();
        HashMap<String, Object> map = new HashMap<>();
        // The class loader has to be set before get() so the TypologyResponse can be rebuilt from
        // the bundle.
        arguments.setClassLoader(FiltriFragmentArgs.class.getClassLoader());
        if (!arguments.containsKey("typologyResponse")) {
            throw new IllegalArgumentException("Required argument \"typologyResponse\" is missing and does not have an android:defaultValue");
        }
        // Guards the cast below: if TypologyResponse implements neither Parcelable nor
        // Serializable, this throws UnsupportedOperationException before anything is read.
        if (!Parcelable.class.isAssignableFrom(TypologyResponse.class)
                && !Serializable.class.isAssignableFrom(TypologyResponse.class)) {
            throw new UnsupportedOperationException(TypologyResponse.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        TypologyResponse response = (TypologyResponse) arguments.get("typologyResponse");
        if (response == null) {
            throw new IllegalArgumentException("Argument \"typologyResponse\" is marked as non-null but was passed a null value.");
        }
        map.put("typologyResponse", response);

        typology = (TypologyResponse) map.get("typologyResponse");

        // underlined azzera filtri text
        btnAzzeraFiltri.setPaintFlags(btnAzzeraFiltri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Sections are built after typology is set, since every section comes from its property
        // list.
        addAllFilterSections();

        return rootView;

    }

    @OnClick(R.id.btnContinua)
    public void submitApplica(){

        HashMap<String, String> filterSelectedMap = new HashMap<>();

        // AtomicInteger gives the collector a counter it can advance across forEach calls, which a
        // captured plain int cannot do; it starts at UNSET_INDEX, which is 0.
        AtomicInteger index = new AtomicInteger(UNSET_INDEX);
        selectedFilters.stream().forEach(new FilterMapCollector(filterSelectedMap, index));

        // A new MutableLiveData holding the map is stored on the activity-scoped model, so the map
        // stays reachable after this fragment is popped; with no selection the map is empty.
        filterViewModel.results = new MutableLiveData<>(filterSelectedMap);

        // Back navigation happens only after results has been set, so the screen returned to can
        // read it.
        getActivity().onBackPressed();

    }
    @OnClick(R.id.btnAzzeraFiltri)
    public void submitAzzeraFiltri() {
        // The selection becomes a new empty list, then every section view is removed and rebuilt.
        selectedFilters = new ArrayList<>();
        expandablePlaceHolderView.removeAllViews();
        // Each property is rebuilt with a zero count, and its values go through
        // ClearFilterConsumer before the child view is created from them.
        typology.getPropertyList().stream().forEach(propertyModel -> addFilterSectionWithoutCounts(propertyModel));
        Toast.makeText(activity, R.string.filtri_azzerati, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Using the activity as owner makes the provider return the same ResultsViewModel instance
        // to every fragment of this activity.
        filterViewModel = new ViewModelProvider(getActivity()).get(ResultsViewModel.class);
    }

    /**
     * Sections are added in property-list order, with the header before its child for each
     * property.
     */
    public final void addAllFilterSections() {
        typology.getPropertyList().stream().forEach(propertyModel -> addFilterSection(propertyModel));
    }

    /**
     * The header shows the property name with getValuesSelectedAsFilterCount, so values already
     * chosen are counted when the screen opens.
     */
    private void addFilterSection(PropertyModel p){
        HeaderAccordionView header = new HeaderAccordionView(getContext(), p.getName(),
                    p.getValuesSelectedAsFilterCount());
            expandablePlaceHolderView.t1.c(header);
            // Filter types are compared by enum name, and any type other than CHECK gets the radio
            // child.
            if (p.getFilterType().name().equals(PropertyModel.FilterType.CHECK.name())) {
                // Check values go through SelectedFilterConsumer and the others through
                // FilterSelectionCollector, each holding this fragment, before the child view over
                // the same value list is added.
                p.getValueList().stream().forEach(new SelectedFilterConsumer(this));
                expandablePlaceHolderView.t1.c(new ChildCheckboxAccordionView(getContext(), this,
                        p.getValueList(), header));
            } else {
                p.getValueList().stream().forEach(new FilterSelectionCollector(this));
                expandablePlaceHolderView.t1.c(new ChildRadioGroupAccordionView(getContext(), this,
                        p.getValueList(), header));
            }
    }

    /**
     * Same structure as addFilterSection, but the header count is fixed at 0 and the value list
     * goes through ClearFilterConsumer first, so the children are built from the values after that
     * pass.
     */
    private void addFilterSectionWithoutCounts(PropertyModel p){
        HeaderAccordionView header = new HeaderAccordionView(getContext(), p.getName(), 0);
        expandablePlaceHolderView.t1.c(header);
        List<PropertyValueModel> valueList = p.getValueList();
        valueList.stream().forEach(ClearFilterConsumer.INSTANCE);
        if (p.getFilterType().name().equals(PropertyModel.FilterType.CHECK.name())) {
            expandablePlaceHolderView.t1.c(new ChildCheckboxAccordionView(getContext(), this,
                    valueList, header));
        } else {
            expandablePlaceHolderView.t1.c(new ChildRadioGroupAccordionView(getContext(),this,
                    valueList, header));
        }
    }

    @Override
    public void setProperty(PropertyModel.FilterType filterType, PropertyValueModel v) {

        // The spinner wraps an in-memory update: it is shown at the start and hidden at the end.
        activity.showProgress();

        FilterModel newFilter = new FilterModel(v, filterType);

        // FilterMatchPredicate decides whether an existing entry matches newFilter, and only the
        // first match is kept.
        Optional<FilterModel> optional = selectedFilters.stream().filter(new
                FilterMatchPredicate(newFilter)).findFirst();


        // For a radio value, an entry that already matches leaves the selection unchanged.
        // Otherwise whatever RadioFilterConsumer gathers into toRemove is removed and the new
        // value is added.
        if(filterType.name().equals(PropertyModel.FilterType.RADIO.name())) {

            if((optional.isPresent())) { }

            else {
                List<FilterModel> toRemove = new ArrayList<>();
                selectedFilters.stream().forEach(new RadioFilterConsumer(toRemove));
                // Removal waits until the stream has finished, because changing selectedFilters
                // while streaming over it would throw ConcurrentModificationException.
                selectedFilters.removeAll(toRemove);
                selectedFilters.add(newFilter);
            }

        }else {

            // For a check value, a match removes whatever FilterMatcher gathers into toRemove, and
            // no match adds the value. For example, tapping value A on an empty list gives [A],
            // and tapping A again finds the match and takes the removal branch.
            if(optional.isPresent()){
                List<FilterModel> toRemove = new ArrayList<>();
                selectedFilters.stream().forEach(new FilterMatcher(optional, toRemove));
                selectedFilters.removeAll(toRemove);
            }else {
                selectedFilters.add(newFilter);
            }

        }

        activity.hideProgress();

    }

}
