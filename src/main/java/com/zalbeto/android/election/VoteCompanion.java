/*
 * Serves as the single companion for Vote, published in MODULE$ by its static block. It offers a
 * factory, a tuple extractor and the Parcelable creator that Vote copies into its CREATOR field.
 */
package com.zalbeto.android.election;

import android.os.Parcelable;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple3;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class VoteCompanion implements Serializable {
    public Vote apply(String applicationId, int sdkVersion, boolean currentlyActive) {
        return new Vote(applicationId, sdkVersion, currentlyActive);
    }

    public Option<Tuple3<String, Object, Object>> unapply(Vote vote) {
        // A null vote gives None; otherwise the result holds the id with the int and boolean
        // boxed.
        return vote == null ? (Option<Tuple3<String, Object, Object>>) (Option) None$.MODULE$ : new Some<Tuple3<String, Object, Object>>(new Tuple3<String, Object, Object>(vote.applicationId(), BoxesRunTime.boxToInteger(vote.sdkVersion()), BoxesRunTime.boxToBoolean(vote.currentlyActive())));
    }

    private Object readResolve() {
        // Deserialising returns the existing singleton instead of a second copy.
        return MODULE$;
    }

    public static VoteCompanion MODULE$;
    private final Parcelable.Creator<Vote> CREATOR;

    public Parcelable.Creator<Vote> CREATOR() {
        return CREATOR;
    }

    static {
        new VoteCompanion();
    }

    private VoteCompanion() {
        MODULE$ = this;
        // The creator is built once here and shared through CREATOR().
        CREATOR = new VoteCreator();
    }
}
