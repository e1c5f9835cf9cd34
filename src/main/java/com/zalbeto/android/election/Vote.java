/*
 * Holds an immutable vote made of an application id, an SDK version and an active flag. Votes can
 * be sent between processes as parcels, compared by Ordered, and treated as a Scala Product.
 * compare defines the ranking that ElectionResultReceiver maximises over. writeToParcel and
 * VoteCreator must agree on field order, and equals and hashCode both use all three fields, which
 * is what lets a Set of votes drop duplicates. CREATOR is taken from VoteCompanion when the class
 * is loaded.
 */
package com.zalbeto.android.election;

import android.os.Parcel;
import android.os.Parcelable;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.math.Ordered;
import cluifyshaded.scala.math.Ordered$class;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

/**
 * A vote in an election.
 *
 * @param applicationId  the application making the vote
 * @param sdkVersion     the version of SDK used by the application
 * @param currentlyActive whether the application is currently active
 */
public class Vote implements Parcelable, Product, Serializable, Ordered {
    /**
     * Android's parcel unmarshalling looks up this public static field; the static block below
     * assigns it.
     */
    public static final Parcelable.Creator CREATOR;

    private final String applicationId;
    private final int sdkVersion;
    private final boolean currentlyActive;

    /**
     * If two applications of different versions, choose the application with higher SDK version.
     * Otherwise, choose the currently active application.
     */
    public int compare(Vote other) {
        if (other == null) {
            // A null counts as smaller, so any vote ranks above null.
            return 1;
        }
        else {
            if (this.sdkVersion() == other.sdkVersion()) {
                // Boolean.compareTo orders true above false, so with equal SDK versions an active
                // vote wins; when both flags match the result is 0.
                return Predef$.MODULE$.boolean2Boolean(this.currentlyActive()).compareTo(Predef$.MODULE$.boolean2Boolean(other.currentlyActive()));
            }
            else {
                // The sign of the difference gives the order: 5 against 3 returns 2. Values far
                // apart, such as Integer.MAX_VALUE against -1, overflow and flip the sign.
                return this.sdkVersion() - other.sdkVersion();
            }
        }
    }

    @Override
    public int compare(Object other) {
        // A non-Vote argument fails this cast with ClassCastException.
        return compare((Vote) other);
    }

    @Override
    public int compareTo(Object other) {
        // This forwards through Ordered, so compareTo and the operators below all end up in
        // compare(Vote).
        return Ordered$class.compareTo(this, other);
    }

    public boolean $greater(Object other) {
        return Ordered$class.$greater(this, other);
    }

    public boolean $greater$eq(Object other) {
        return Ordered$class.$greater$eq(this, other);
    }

    public boolean $less(Object other) {
        return Ordered$class.$less(this, other);
    }

    public boolean $less$eq(Object other) {
        return Ordered$class.$less$eq(this, other);
    }

    public String applicationId() {
        return this.applicationId;
    }

    public int sdkVersion() {
        return this.sdkVersion;
    }

    public boolean currentlyActive() {
        return this.currentlyActive;
    }

    public Vote(String applicationId, int sdkVersion, boolean currentlyActive) {
        this.applicationId = applicationId;
        this.sdkVersion = sdkVersion;
        this.currentlyActive = currentlyActive;
        // The Ordered and Product initialisers run after the fields are set.
        Ordered$class.$init$(this);
        Product$class.$init$(this);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order (string, int, byte) must match the read order in
        // VoteCreator.createFromParcel.
        parcel.writeString(applicationId());
        parcel.writeInt(sdkVersion());
        // The flag is written as 1 or 0; the reader treats only 1 as true.
        parcel.writeByte(currentlyActive() ? (byte) 1 : (byte) 0);
    }

    public Vote copy(String applicationId, int sdkVersion, boolean currentlyActive) {
        return new Vote(applicationId, sdkVersion, currentlyActive);
    }

    /**
     * These defaults return the current field values, so a copy that overrides one argument keeps
     * the other two.
     */
    public String copy$default$1() {
        return applicationId();
    }

    public int copy$default$2() {
        return sdkVersion();
    }

    public boolean copy$default$3() {
        return currentlyActive();
    }

    @Override
    public String productPrefix() {
        return "Vote";
    }

    @Override
    public int productArity() {
        return 3;
    }

    @Override
    public Object productElement(int index) {
        // Indices 0 to 2 map to the constructor fields in order, with the primitives boxed; any
        // other index throws.
        switch (index) {
        case 0:
            return applicationId();
        case 1:
            return BoxesRunTime.boxToInteger(sdkVersion());
        case 2:
            return BoxesRunTime.boxToBoolean(currentlyActive());
        default:
            throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public boolean equals(Object other) {
        boolean equals;
        // The same reference short-circuits to true. Otherwise the ids are compared null-safely,
        // then the version and flag, then canEqual, all of which must hold.
        if (this != other) {
            if (other instanceof Vote) {
                Vote otherVote = (Vote)other;
                String thisId = this.applicationId();
                String otherId = otherVote.applicationId();
                compareFields: {
                    if (thisId == null ? otherId == null : thisId.equals(otherId)) {
                        if (this.sdkVersion() == otherVote.sdkVersion() && this.currentlyActive() == otherVote.currentlyActive() && otherVote.canEqual(this)) {
                            equals = true;
                            break compareFields;
                        }
                    }
                    equals = false;
                }
            } else {
                equals = false;
            }
        } else {
            equals = true;
        }
        return equals;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof Vote;
    }

    @Override
    public int hashCode() {
        // This mixes the id's hash, the version, and 1231 or 1237 for the flag into a fixed seed
        // and finalises with the arity 3. Votes that are equal therefore hash equally.
        return Statics.finalizeHash(
                Statics.mix(Statics.mix(Statics.mix(-889275714, Statics.anyHash(this.applicationId())), this.sdkVersion()), this.currentlyActive() ? 1231 : 1237), 3);
    }

    @Override
    public String toString() {
        // Gives the Product form built from productPrefix and the elements, for example
        // Vote(a,5,true).
        return ScalaRunTime$.MODULE$._toString(this);
    }

    static {
        // Reading MODULE$ here makes sure VoteCompanion is initialised, and its constructor has
        // already built the creator.
        CREATOR = VoteCompanion.MODULE$.CREATOR();
    }
}
