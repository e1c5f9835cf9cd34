/*
 * Declares the shared contract for the election broadcasts: getters for four action names and two
 * extra keys, each paired with a setter that ElectionIntentsHelper.$init$ calls to fill it, plus
 * factories for the vote, elected, won and lost intents. Each implementer keeps the six strings in
 * its own fields and forwards the factories to ElectionIntentsHelper.
 */
package com.zalbeto.android.election;

import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.reflect.ScalaSignature;

import com.zalbeto.android.core.IntentProvider;

public interface ElectionIntents extends IntentProvider {
    public abstract String ActionVote();
    /**
     * The shown code calls these setters from ElectionIntentsHelper.$init$; until then the
     * matching getter returns null.
     */
    public abstract void com$zalbeto$android$election$ElectionIntents$_setter_$ActionVote_$eq(String value);

    public abstract String ActionElected();
    public abstract void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElected_$eq(String value);

    public abstract String ActionElectionWon();
    public abstract void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElectionWon_$eq(String value);

    public abstract String ActionElectionLost();
    public abstract void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElectionLost_$eq(String value);

    public abstract String ExtraVotes();
    public abstract void com$zalbeto$android$election$ElectionIntents$_setter_$ExtraVotes_$eq(String value);

    public abstract String ExtraElected();
    public abstract void com$zalbeto$android$election$ElectionIntents$_setter_$ExtraElected_$eq(String value);

    /**
     * The shown helper puts applicationIdentifier into the ExtraElected extra and does not use
     * context.
     */
    public abstract Intent electedIntent(Context context, String applicationIdentifier);

    public abstract Intent lostIntent(Context context);

    public abstract Intent voteIntent(Context context);

    public abstract Intent wonIntent(Context context);
}
