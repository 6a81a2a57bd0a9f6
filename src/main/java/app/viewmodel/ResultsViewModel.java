/*
 * Holds a map of string results exposed as LiveData for the screen that uses this model.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class ResultsViewModel extends AndroidViewModel {
    public MutableLiveData<Map<String, String>> results;

    public ResultsViewModel(Application application) {
        super(application);
        // Starts with an empty HashMap, so the first getValue() returns a map rather than null.
        this.results = new MutableLiveData<>(new HashMap<>());
    }
}
