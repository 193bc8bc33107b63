/*
 * Holds, in final fields, one tracked query: an id, its QuerySpec, a last-use time and complete
 * and active flags. The constructor refuses a spec that loads all data unless it is the default
 * spec. equals, hashCode and toString all cover the same five fields, so two instances match only
 * when every field matches.
 */
package app.markers;

import app.database.QuerySpec;

public final class TrackedQuery {
    public final boolean active;
    public final boolean complete;
    public final long id;
    public final long lastUse;
    
    public final QuerySpec querySpec;

    public TrackedQuery(long id, QuerySpec query, long lastUse, boolean complete, boolean active) {
        this.id = id;
        // Rejects any query that loads all data but is not the default one, with IllegalArgumentException.
        if (query.loadsAllData() && !query.isDefault()) {
            throw new IllegalArgumentException("Can't create TrackedQuery for a non-default query that loads all data");
        }
        this.querySpec = query;
        this.lastUse = lastUse;
        this.complete = complete;
        this.active = active;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean isEqual = false;
        // The exact-class test returns false for null and for any other type before the cast
        // below.
        if (obj == null || obj.getClass() != TrackedQuery.class) {
            return false;
        }
        TrackedQuery trackedQuery = (TrackedQuery)  obj;
        
        if (this.id == trackedQuery.id) {
            QuerySpec spec = this.querySpec;
            if (spec.equals(trackedQuery.querySpec) && this.lastUse == trackedQuery.lastUse && this.complete == trackedQuery.complete && this.active == trackedQuery.active) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    public int hashCode() {
        Long idObject = Long.valueOf(this.id);
        // Fields are folded in equals order with multiplier 31; Long.hashCode is (int)(v ^ (v >>>
        // 32)), so id 5 contributes 5, and a true or false flag adds 1231 or 1237.
        int hash = ((((idObject.hashCode() * 31) + this.querySpec.hashCode()) * 31) + Long.valueOf(this.lastUse).hashCode()) * 31;
        Boolean completeObject = Boolean.valueOf(this.complete);
        return ((hash + completeObject.hashCode()) * 31) + Boolean.valueOf(this.active).hashCode();
    }

    public String toString() {
        long idValue = this.id;
        
        String spec = this.querySpec.toString();
        long lastUseValue = this.lastUse;
        boolean completeValue = this.complete;
        boolean activeValue = this.active;
        StringBuilder builder = new StringBuilder();
        // Produces, for example, TrackedQuery{id=5, querySpec=..., lastUse=100, complete=true,
        // active=false}.
        builder.append("TrackedQuery{id=");
        builder.append(idValue);
        builder.append(", querySpec=");
        builder.append(spec);
        builder.append(", lastUse=");
        builder.append(lastUseValue);
        builder.append(", complete=");
        builder.append(completeValue);
        builder.append(", active=");
        builder.append(activeValue);
        builder.append("}");
        return builder.toString();
    }
}
