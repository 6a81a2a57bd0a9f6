/*
 * Value key for a tracked component, equal when both the class name and the numeric id match, with
 * a null name allowed.
 */
package app.tracking.activity;

public class ComponentIdentity {

    public final String componentName;
    public final int uniqueId;

    public ComponentIdentity(String componentName, int uniqueId) {
        this.componentName = componentName;
        this.uniqueId = uniqueId;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // The exact class is compared, so an instance of a subclass never equals a
        // ComponentIdentity even when its fields match.
        if(o == null || ComponentIdentity.class != o.getClass()) return false;
        ComponentIdentity identity = (ComponentIdentity) o;

        if(uniqueId != identity.uniqueId) return false;
        return componentName != null ? componentName.equals(identity.componentName) : identity.componentName == null;
    }

    @Override
    public int hashCode() {
        // A null name counts as 0, so a null name with id 5 hashes to 31*0+5 = 5.
        int result = componentName != null ? componentName.hashCode() : 0;
        result = 31 * result + uniqueId;
        return result;
    }

    @Override
    public String toString() {
        return "ComponentIdentity{" +
                "componentName='" + componentName + '\'' +
                ", uniqueId=" + uniqueId +
                '}';
    }
}
