/*
 * Receives the end of the vote broadcast that ElectionStarter sends, where it is given as the
 * result receiver. The broadcast's result extras carry a nested bundle under ExtraVotes that maps
 * keys to Vote parcelables. onReceive turns that bundle into a set of votes through VoteLookup and
 * picks the greatest vote using Vote.compare. It then broadcasts an elected intent that carries
 * the winner's applicationId. The class also implements ElectionIntents itself, so its constructor
 * has to fill the name fields before onReceive reads ExtraVotes or builds the elected intent.
 */
package com.zalbeto.android.election;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.JavaConversions$;
import cluifyshaded.scala.collection.TraversableLike;
import cluifyshaded.scala.collection.mutable.Set;
import cluifyshaded.scala.collection.mutable.Set$;
import cluifyshaded.scala.math.Ordering$;
import cluifyshaded.scala.reflect.ClassTag;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction1;

import com.zalbeto.android.core.IntentHelpers;
import com.zalbeto.android.core.Logger;

public class ElectionResultReceiver extends BroadcastReceiver implements ElectionIntents {
    private String ActionElected;
    private String ActionElectionLost;
    private String ActionElectionWon;
    private String ActionVote;
    private String ExtraElected;
    private String ExtraVotes;
    /**
     * This is the log tag passed to every Logger call in this class.
     */
    private final String Tag = "ElectionResultReceiver";

    public ElectionResultReceiver() {
        // Both initialisers must run here, because onReceive reads ExtraVotes() and electedIntent
        // reads the action names, which are null until then.
        IntentHelpers.$init$(this);
        ElectionIntentsHelper.$init$(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.MODULE$.d(Tag(), "Voting complete", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);

        // Passing true makes getResultExtras create an empty result bundle when none exists; the
        // nested ExtraVotes bundle can still be absent, which leaves bundle null.
        Bundle bundle = getResultExtras(true).getBundle(ExtraVotes());
        Logger.MODULE$.d(Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Voting ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{String.valueOf(bundle)})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);

        if (bundle == null) {
            // With no votes bundle, the method only logs and sends no elected intent.
            Logger.MODULE$.e(Tag(), "ExtraVotes is null", Logger.MODULE$.e$default$3(), Logger.MODULE$.e$default$4(), context);
        } else {
            // Each key of the bundle becomes the Vote stored under it. Because the result is a
            // Set, two votes that are equal by Vote.equals count once, even if they were stored
            // under different keys.
            Set votes = (Set) ((TraversableLike) JavaConversions$.MODULE$.asScalaSet(bundle.keySet())).map(new VoteLookup(this, bundle), Set$.MODULE$.canBuildFrom());

            Logger.MODULE$.d(Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Received votes: ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{votes})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);

            // An empty votes bundle gives an empty set, so nobody is elected and nothing is
            // broadcast.
            if (votes.nonEmpty()) {
                // Ordering.ordered uses Vote.compare, so the higher sdkVersion wins and an active
                // vote wins a tie. For example, (a,3,false), (b,5,false) and (c,5,true) elect c.
                // Among votes that compare equal, set iteration order decides which one max
                // returns.
                Vote winner = (Vote) votes.max(Ordering$.MODULE$.ordered((Function1) Predef$.MODULE$.$conforms()));
                Logger.MODULE$.d(Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Elections won by ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{winner})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);

                // The elected intent has only an action and an extra, so any receiver of
                // ActionElected gets the winner's id.
                context.sendBroadcast(electedIntent(context, winner.applicationId()));
            }
        }
    }

    private String Tag() {
        return Tag;
    }

    // Maps each key of the votes bundle to the vote stored under it.
    public final class VoteLookup extends AbstractFunction1<String, Vote> implements Serializable {
        public static final long serialVersionUID = 0L;
        /**
         * This is the bundle captured at construction; the receiver argument is not stored.
         */
        private final Bundle bundle;

        public VoteLookup(ElectionResultReceiver receiver, Bundle bundle) {
            super();
            this.bundle = bundle;
        }

        @Override
        public final Vote apply(String key) {
            // The keys come from this same bundle's keySet, so each key that is looked up is
            // present.
            return (Vote) this.bundle.getParcelable(key);
        }
    }

    @Override
    public String ActionElected() {
        return ActionElected;
    }
    @Override
    public String ActionElectionLost() {
        return ActionElectionLost;
    }
    @Override
    public String ActionElectionWon() {
        return ActionElectionWon;
    }
    @Override
    public String ActionVote() {
        return ActionVote;
    }
    @Override
    public String ExtraElected() {
        return ExtraElected;
    }
    @Override
    public String ExtraVotes() {
        return ExtraVotes;
    }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElected_$eq(String value) {
        ActionElected = value;
    }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElectionLost_$eq(String value) {
        ActionElectionLost = value;
    }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElectionWon_$eq(String value) {
        ActionElectionWon = value;
    }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ActionVote_$eq(String value) {
        ActionVote = value;
    }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ExtraElected_$eq(String value) {
        ExtraElected = value;
    }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ExtraVotes_$eq(String value) {
        ExtraVotes = value;
    }
    @Override
    public Intent electedIntent(Context context, String applicationIdentifier) {
        return ElectionIntentsHelper.electedIntent(this, context, applicationIdentifier);
    }
    @Override
    public <C> Intent intentWithAction(Context context, String action, ClassTag<C> classTag) {
        return IntentHelpers.intentWithAction(this, context, action, classTag);
    }
    @Override
    public Intent lostIntent(Context context) {
        return ElectionIntentsHelper.lostIntent(this, context);
    }
    @Override
    public Intent voteIntent(Context context) {
        return ElectionIntentsHelper.voteIntent(this, context);
    }
    @Override
    public Intent wonIntent(Context context) {
        return ElectionIntentsHelper.wonIntent(this, context);
    }
}
