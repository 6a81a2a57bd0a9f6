/*
 * Makes a ComponentIdentity from an activity's class name plus its identity hash, so distinct live
 * instances of one class usually differ.
 */
package app.tracking.activity;

import android.app.Activity;
import android.content.ComponentName;

public class ActivityIdentityFactory<T> {

    public ComponentIdentity createIdentity(Object holderComponent) {
        // A holder that is not an Activity fails this cast with ClassCastException.
        Activity activity = (Activity) holderComponent;
        ComponentName componentName = activity.getComponentName();

        return new ComponentIdentity(componentName.getClassName(), System.identityHashCode(activity));
    }
}
