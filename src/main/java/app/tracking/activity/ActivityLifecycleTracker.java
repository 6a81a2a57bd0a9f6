/*
 * Reports activity lifecycle transitions to a dispatcher, keyed by a ComponentIdentity rebuilt on
 * each callback. The pre-create, pre-start and pre-resume hooks open a transition tagged with the
 * matching event. Post-resume, stop and destroy each send an end call. Nothing ends the ON_CREATE
 * or ON_START transitions directly: after creation, the next end call for that activity comes at
 * post-resume, or at stop or destroy if it never resumes. The Pre and Post hooks are default
 * methods that the platform calls only on releases that define them, so on older releases this
 * tracker reports nothing from them.
 */
package app.tracking.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.tracking.ActivityEventDispatcher;
import app.tracking.lifecycle.ActivityEvent;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final ActivityEventDispatcher dispatcher;
    public final ActivityIdentityFactory<Activity> identityFactory;

    public ActivityLifecycleTracker(ActivityEventDispatcher dispatcher, ActivityIdentityFactory<Activity> identityFactory) {
        this.dispatcher = dispatcher;
        this.identityFactory = identityFactory;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // Firing before the activity's own onCreate lets the transition include the activity's
        // creation work.
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionStart(identity, ActivityEvent.ON_CREATE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityPreStarted(Activity activity) {
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionStart(identity, ActivityEvent.ON_START);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPostStarted(Activity activity) {

    }


    @Override
    public void onActivityPreResumed(Activity activity) {
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionStart(identity, ActivityEvent.ON_RESUME);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        // A fresh identity equals the pre-resume one because the same object keeps its class name
        // and identity hash, so the end call carries an identity equal to the start's.
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionEnd(identity);
    }


    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stop ends by identity alone with no event, so it covers whatever transition is open for
        // that activity.
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionEnd(identity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ComponentIdentity identity = identityFactory.createIdentity(activity);
        dispatcher.onTransitionEnd(identity);
    }
}
