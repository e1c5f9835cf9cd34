/*
 * Provides one shared ElectionIntents instance, published in MODULE$ when the class is first
 * loaded. The static block runs the private constructor, which stores itself and then runs the
 * IntentHelpers and ElectionIntentsHelper initialisers, so the six names are set before any caller
 * can reach MODULE$. Every interface method forwards to ElectionIntentsHelper or IntentHelpers
 * with this instance as the first argument, so the same name strings reach every intent it builds.
 */
package com.zalbeto.android.election;

import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.reflect.ClassTag;

import com.zalbeto.android.core.IntentHelpers;

public final class ElectionIntentsObject implements ElectionIntents {
    /**
     * Stays null until the static block below has run.
     */
    public static ElectionIntentsObject MODULE$ = null;
    /**
     * These six fields are null until ElectionIntentsHelper.$init$ fills them through the setters
     * below.
     */
    private String ActionElected;
    private String ActionElectionLost;
    private String ActionElectionWon;
    private String ActionVote;
    private String ExtraElected;
    private String ExtraVotes;

    static {
        // The constructor assigns MODULE$ itself, so the result does not need to be stored here.
        new ElectionIntentsObject();
    }

    private ElectionIntentsObject() {
        // This is set before the initialisers run, so code they reach through MODULE$ already
        // finds this instance.
        MODULE$ = this;
        IntentHelpers.$init$(this);
        // This runs after IntentHelpers.$init$; the getters above return null for the election
        // names until it has finished.
        ElectionIntentsHelper.$init$(this);
    }

    @Override
    public String ActionElected() { return ActionElected; }
    @Override
    public String ActionElectionLost() { return ActionElectionLost; }
    @Override
    public String ActionElectionWon() { return ActionElectionWon; }
    @Override
    public String ActionVote() { return ActionVote; }
    @Override
    public String ExtraElected() { return ExtraElected; }
    @Override
    public String ExtraVotes() { return ExtraVotes; }

    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElected_$eq(String value) { ActionElected = value; }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElectionLost_$eq(String value) { ActionElectionLost = value; }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElectionWon_$eq(String value) { ActionElectionWon = value; }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ActionVote_$eq(String value) { ActionVote = value; }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ExtraElected_$eq(String value) { ExtraElected = value; }
    @Override
    public void com$zalbeto$android$election$ElectionIntents$_setter_$ExtraVotes_$eq(String value) { ExtraVotes = value; }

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
