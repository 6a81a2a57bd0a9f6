/*
 * Tracks the same transitions through the base lifecycle callbacks only, for platforms without Pre
 * and Post hooks. Created opens ON_CREATE and started opens ON_START, each running after the
 * activity's own method. Resumed opens ON_RESUME and ends it in the same call, so that transition
 * covers almost no time. Stopped and destroyed send end calls. The Pre and Post default methods
 * are not overridden, so this class adds no reports of its own from them.
 */
package app.tracking.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.tracking.ActivityEventDispatcher;
import app.tracking.lifecycle.ActivityEvent;

@Deprecated
public class LegacyActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final ActivityEventDispatcher dispatcher;
    public final ActivityIdentityFactory<Activity> identityFactory;

    public LegacyActivityLifecycleTracker(ActivityEventDispatcher dispatcher, ActivityIdentityFactory<Activity> identityFactory) {
        this.dispatcher = dispatcher;
        this.identityFactory = identityFactory;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionStart(identity, ActivityEvent.ON_CREATE);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionEnd(identity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The start and end go out back to back because there is no later hook here to mark the
        // end of resuming.
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionStart(identity, ActivityEvent.ON_RESUME);
        // This second identity is built from the same activity, so it equals the one passed to the
        // start just above.
        dispatcher.onTransitionEnd(identityFactory.createIdentity(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionStart(identity, ActivityEvent.ON_START);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The end call carries no event, so it applies to whatever transition is open for this
        // identity.
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionEnd(identity);
    }
}
