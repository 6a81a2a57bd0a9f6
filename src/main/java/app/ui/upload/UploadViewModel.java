/*
 * An AndroidViewModel bound to the Application that holds a private String LiveData created with
 * no value.
 */
package app.ui.upload;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

public class UploadViewModel extends AndroidViewModel {

    private MutableLiveData<String> mText = new MutableLiveData<>();

    public UploadViewModel(Application application) {
        super(application);
    }
}
