package app.ui.upload;

import android.app.Application;

import b.q.r;
import b.q.a_2;

/**
 * Takes the Application and passes it unchanged to a_2.
 */
public class UploadViewModel extends a_2 {

    private r<String> mText = new r<>();

    public UploadViewModel(Application application) {
        super(application);
    }
}
