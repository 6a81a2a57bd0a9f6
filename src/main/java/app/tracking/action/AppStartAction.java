/*
 * Immutable record of an app-start action, filled from a mutable Builder whose public fields are
 * copied once in the constructor. Reassigning builder fields afterwards does not change an action
 * already built.
 */
package app.tracking.action;

import app.core.metrics.ActionPoint;
import app.model.ActionMetadata;
import app.model.ParentAction;

public class AppStartAction {

    public final String name;
    public final ActionPoint startPoint, endPoint;
    public final ParentAction parentAction;

    @Deprecated
    public final ActionMetadata metadata;

    /**
     * No field is checked, so unset builder fields stay null here, and a null builder throws
     * NullPointerException.
     */
    public AppStartAction(Builder builder) {
        this.name = builder.name;
        this.startPoint = builder.startPoint;
        this.parentAction = builder.parentAction;
        this.metadata = builder.metadata;
        this.endPoint = builder.endPoint;
    }

    @Override
    public String toString() {
        // The deprecated metadata field is left out of this text, so two actions differing only in
        // metadata print the same.
        return "AppStartAction{" +
                "name='" + name + '\'' +
                ", startPoint=" + startPoint +
                ", parentAction=" + parentAction +
                ", endPoint=" + endPoint +
                '}';
    }

    public static class Builder {

        public String name;
        public ActionPoint startPoint, endPoint;
        public ParentAction parentAction;
        @Deprecated
        public ActionMetadata metadata;
    }
}
