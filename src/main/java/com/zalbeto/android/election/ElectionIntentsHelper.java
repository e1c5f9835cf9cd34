/*
 * Holds the shared bodies for ElectionIntents as static methods that take the implementer as their
 * first argument. Every shown implementer calls $init$ from its constructor to assign the six
 * names. Its forwarding methods then call the factories here, which read those names back through
 * the getters. The vote and elected intents carry only an action. The won and lost intents are
 * built through intentWithAction with a ZalbetoService class tag.
 */
package com.zalbeto.android.election;

import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.reflect.ClassTag$;

import com.zalbeto.android.ZalbetoService;

public abstract class ElectionIntentsHelper {
    // Assigns the intent action and extra names.
    public static void $init$(final ElectionIntents intents) {
        // This must run before any factory below, because each factory reads these getters and
        // would otherwise build an intent with a null action.
        intents.com$zalbeto$android$election$ElectionIntents$_setter_$ActionVote_$eq("com.zalbeto.android.election.action.Vote");
        intents.com$zalbeto$android$election$ElectionIntents$_setter_$ActionElected_$eq("com.zalbeto.android.election.action.Elected");
        intents.com$zalbeto$android$election$ElectionIntents$_setter_$ActionElectionWon_$eq("com.zalbeto.android.election.action.Won");
        intents.com$zalbeto$android$election$ElectionIntents$_setter_$ActionElectionLost_$eq("com.zalbeto.android.election.action.Lost");
        intents.com$zalbeto$android$election$ElectionIntents$_setter_$ExtraVotes_$eq("com.zalbeto.android.election.extra.Votes");
        intents.com$zalbeto$android$election$ElectionIntents$_setter_$ExtraElected_$eq("com.zalbeto.android.election.extra.Elected");
    }

    public static Intent electedIntent(final ElectionIntents intents, final Context context, final String applicationIdentifier) {
        // The intent carries no component, so every receiver registered for ActionElected can get
        // it; the winner's id travels under ExtraElected.
        final Intent intent = new Intent(intents.ActionElected());
        intent.putExtra(intents.ExtraElected(), applicationIdentifier);
        return intent;
    }

    public static Intent lostIntent(final ElectionIntents intents, final Context context) {
        // Targeting is left to IntentHelpers.intentWithAction, which gets the ZalbetoService class
        // tag; the vote and elected intents skip this and carry only an action.
        return intents.intentWithAction(context, intents.ActionElectionLost(), ClassTag$.MODULE$.apply(ZalbetoService.class));
    }

    public static Intent voteIntent(final ElectionIntents intents, final Context context) {
        // ElectionStarter sends this as an ordered broadcast; context is not used here.
        return new Intent(intents.ActionVote());
    }

    public static Intent wonIntent(final ElectionIntents intents, final Context context) {
        return intents.intentWithAction(context, intents.ActionElectionWon(), ClassTag$.MODULE$.apply(ZalbetoService.class));
    }
}
