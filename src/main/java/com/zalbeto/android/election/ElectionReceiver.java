/*
 * Lets this app take part in an election among apps. On a vote action it writes a Vote into a
 * bundle carried by the broadcast; on an elected action it records whether it won and starts a won
 * or lost service. onReceive first checks for null arguments and asks DeviceValidator, then
 * dispatches by comparing the intent action with ActionVote and ActionElected. Voting runs
 * asynchronously: async hands a PendingResult to voteAsync, which maps the isActive future to a
 * Vote and finishes the pending result on success or on failure. Action names, extra keys,
 * preference names and the executor live in fields that are filled through the trait setter
 * methods.
 */
package com.zalbeto.android.election;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cluifyshaded.android.support.v4.content.WakefulBroadcastReceiver;
import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Function2;
import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.immutable.Nil$;
import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.ExecutionContextExecutor;
import cluifyshaded.scala.concurrent.Future;
import cluifyshaded.scala.reflect.ClassTag;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.AbstractFunction2;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.runtime.BoxesRunTime;

import com.zalbeto.android.core.BootUpConfigurationHelper;
import com.zalbeto.android.core.BroadcastAsync;
import com.zalbeto.android.core.BroadcastAsyncSupport;
import com.zalbeto.android.core.SharedPreferencesAccess;
import com.zalbeto.android.core.ZalbetoTaskConfiguration;
import com.zalbeto.android.core.DeviceValidator;
import com.zalbeto.android.core.IntentHelpers;
import com.zalbeto.android.core.LocalExecutionContext;
import com.zalbeto.android.core.Logger;
import com.zalbeto.android.core.MetaDataHelpers;
import com.zalbeto.android.core.SharedPreferencesAccessHelpers;

public class ElectionReceiver extends WakefulBroadcastReceiver implements BroadcastAsync, SharedPreferencesAccess, ElectionIntents {
    /**
     * These fields are written only through the _setter_ methods and read through same-named
     * accessors. Each stays null or zero until its setter runs.
     */
    private String ActionElected;
    private String ActionElectionLost;
    private String ActionElectionWon;
    private String ActionVote;
    private String ExtraElected;
    private String ExtraVotes;
    private String KeyApplicationId;
    private String KeyEnv;
    private String KeyPrefix;
    private String KeySdkActivityTimeout;
    private String PreferenceLastActive;
    private String PreferencesName;
    private int SdkVersionCode;
    private String SdkVersionName;
    private int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize;
    private String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix;
    private String com$zalbeto$android$core$SharedPreferencesAccess$$Tag;
    private ExecutionContextExecutor ec;
    /**
     * Log tag, and the only field the constructor assigns directly, after all the trait
     * initialisation calls.
     */
    private final String com$zalbeto$android$election$ElectionReceiver$$Tag;

    public  ElectionReceiver () {
        // Initialise the fields of the mixed-in traits
        IntentHelpers.$init$(this);
        ElectionIntentsHelper.$init$(this);
        MetaDataHelpers.$init$(this);
        BootUpConfigurationHelper.$init$(this);
        LocalExecutionContext.$init$(this);
        SharedPreferencesAccessHelpers.$init$(this);
        BroadcastAsyncSupport.$init$(this);
        com$zalbeto$android$election$ElectionReceiver$$Tag = "ElectionReceiver";
    }

    /**
     * Compares the elected application id from the intent with this app's id in a null-safe way,
     * so two nulls count as a match. A winner saves its last-active mark and a loser removes it,
     * and only then is the won or lost service started.
     */
    private  void actionElected (Intent intent, Context ctx) {
        String elected = intent.getStringExtra(this.ExtraElected());
        String thisApp = this.applicationId(ctx);
        boolean isWinner = (elected == null ? thisApp == null : elected.equals(thisApp));
        // This line is logged for every elected id, including when another app won.
        Logger.MODULE$.d(this.com$zalbeto$android$election$ElectionReceiver$$Tag(), new StringContext(Predef$.MODULE$.wrapRefArray((new String[] {"Application ", " was elected. Congrats!"}))).s(Predef$.MODULE$.genericWrapArray((new Object[] {elected}))), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
        if((isWinner)) {
            this.saveLastActive(ctx);
        } else {
            this.removeLastActive(ctx);
        }
        this.notifyResult(isWinner, ctx);
    }

    private  void actionVote (Context ctx) {
        // getResultExtras(true) creates an empty result bundle when none exists. So the error
        // branch is reached only when the nested bundle under ExtraVotes is missing, and in that
        // case no vote is cast.
        Bundle bundle = this.getResultExtras(true).getBundle(this.ExtraVotes());
        if((bundle == null)) {
            Logger.MODULE$.e(this.com$zalbeto$android$election$ElectionReceiver$$Tag(), new StringContext(Predef$.MODULE$.wrapRefArray((new String[] {"Can\'t vote without ballot box (bundle under ", ")"}))).s(Predef$.MODULE$.genericWrapArray((new Object[] {this.ExtraVotes()}))), Logger.MODULE$.e$default$3(), Logger.MODULE$.e$default$4(), ctx);
        } else {
            Logger.MODULE$.d(this.com$zalbeto$android$election$ElectionReceiver$$Tag(), new StringContext(Predef$.MODULE$.wrapRefArray((new String[] {"Voting from ", ""}))).s(Predef$.MODULE$.genericWrapArray((new Object[] {this.applicationId(ctx)}))), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
            // Runs voteAsync with the PendingResult supplied by async, passing the nested ballot
            // bundle taken from the result extras.
            final class VoteAsyncTask extends AbstractFunction1 implements Serializable  {
                public static final long serialVersionUID = 0L;
                private final ElectionReceiver $outer;
                private final Context ctx;
                private final Bundle data;

                public VoteAsyncTask (ElectionReceiver $outer, Context ctx, Bundle data) {
                    super();
                    if (($outer == null)) {
                        // A null outer receiver throws NullPointerException here, since throw null
                        // does that in Java.
                        throw null;
                    } else {
                        this.$outer =($outer);
                        this.ctx = ctx;
                        this.data = data;
                    }
                }
                /**
                 * Typed entry point. The bridge apply(Object) below casts its argument and returns
                 * BoxedUnit so that it fits Scala's Function1.
                 */
                public final  void apply (PendingResult pr) { $outer.voteAsync(data, pr, ctx); }

                @Override
                public final  Object apply (Object v1) {
                    this.apply((PendingResult)(v1));
                    return BoxedUnit.UNIT;
                }
            }
            ;
            // Called when async fails to run the vote. It must finish the PendingResult itself,
            // because no other code path does so for that failure.
            final class VoteErrorLogger extends AbstractFunction2 implements Serializable  {
                public static final long serialVersionUID = 0L;
                private final ElectionReceiver $outer;
                private final Context ctx;

                public VoteErrorLogger (ElectionReceiver $outer, Context ctx) {
                    super();
                    if (($outer == null)) {
                        throw null;
                    } else {
                        this.$outer =($outer);
                        this.ctx = ctx;
                    }
                }
                public final  void apply (Throwable t, PendingResult pr) {
                    Logger.MODULE$.d($outer.com$zalbeto$android$election$ElectionReceiver$$Tag(), "Error while async executing vote. Finishing", new Some<>(t), Logger.MODULE$.d$default$4(), ctx);
                    pr.finish();
                }

                @Override
                public final  Object apply (Object v1, Object v2) {
                    this.apply((Throwable)(v1), (PendingResult)(v2));
                    return BoxedUnit.UNIT;
                }
            }
            this.async(new VoteAsyncTask (this, ctx, bundle), new VoteErrorLogger (this, ctx));
        }
    }

    /**
     * Maps the stored active flag to a Vote that carries this app's id, its SDK version code and
     * that flag. If isActive fails, the failure passes through as a failed future.
     */
    private  Future<Vote> makeVote (Context ctx, ExecutionContext exec) {
        final class VoteMaker extends AbstractFunction1 implements Serializable  {
            public static final long serialVersionUID = 0L;
            private final ElectionReceiver $outer;
            private final Context ctx;

            public VoteMaker (ElectionReceiver $outer, Context ctx) {
                super();
                if (($outer == null)) {
                    throw null;
                } else {
                    this.$outer =($outer);
                    this.ctx = ctx;
                }
            }
            /**
             * isActive yields Future<Object>, so the bridge below unboxes each element before this
             * method runs. A null unboxes to false, and a value that is not a Boolean fails with
             * ClassCastException.
             */
            public final  Vote apply (boolean active) {
                Logger.MODULE$.d($outer.com$zalbeto$android$election$ElectionReceiver$$Tag(), new StringContext(Predef$.MODULE$.wrapRefArray((new String[] {"Application is making vote"}))).s((Seq)(Nil$.MODULE$)), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
                return new Vote ($outer.applicationId(ctx), $outer.SdkVersionCode(), active);
            }

            @Override
            public final  Object apply (Object v1) { return this.apply(BoxesRunTime.unboxToBoolean(v1)); }
        }
        return this.isActive(ctx, exec).map(new VoteMaker (this, ctx), exec);
    }

    private  void notifyResult (boolean won, Context ctx) {
        // startWakefulService holds a wake lock until the started service calls
        // completeWakefulIntent. The won or lost service therefore has to release it.
        WakefulBroadcastReceiver.startWakefulService(ctx, ((won) ? this.wonIntent(ctx) : this.lostIntent(ctx)));
    }

    /**
     * Plain accessors for values stored by the setters further down. Each returns null or zero
     * until its setter has run.
     */
    @Override
    public  String ActionElected () { return this.ActionElected; }
    @Override
    public  String ActionElectionLost () { return this.ActionElectionLost; }
    @Override
    public  String ActionElectionWon () { return this.ActionElectionWon; }
    @Override
    public  String ActionVote () { return this.ActionVote; }
    @Override
    public  String ExtraElected () { return this.ExtraElected; }
    @Override
    public  String ExtraVotes () { return this.ExtraVotes; }
    @Override
    public  String KeyApplicationId () { return this.KeyApplicationId; }
    @Override
    public  String KeyEnv () { return this.KeyEnv; }
    @Override
    public  String KeyPrefix () { return this.KeyPrefix; }
    @Override
    public  String KeySdkActivityTimeout () { return this.KeySdkActivityTimeout; }
    @Override
    public  String PreferenceLastActive () { return this.PreferenceLastActive; }
    @Override
    public  String PreferencesName () { return this.PreferencesName; }
    @Override
    public  int SdkVersionCode () { return this.SdkVersionCode; }
    @Override
    public  String SdkVersionName () { return this.SdkVersionName; }
    /**
     * Each of these overrides delegates to a static helper of its trait and passes this, so the
     * helper can read the fields above.
     */
    @Override
    public  String applicationId (Context ctx) { return BootUpConfigurationHelper.applicationId(this, ctx); }
    /**
     * actionVote passes its vote task and its error logger here. Both receive a PendingResult, and
     * whichever one runs must finish it.
     */
    @Override
    public  void async (Function1<PendingResult, BoxedUnit> f, Function2<Throwable, PendingResult, BoxedUnit> onError) { BroadcastAsyncSupport.async(this, f, onError); }
    /**
     * Setters with the mangled names the implemented interfaces require; each only stores its
     * value and checks nothing.
     */
    @Override
    public  void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq (String value) {
        this.KeyApplicationId = value;
    }

    @Override
    public  void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq (String value) {
        this.KeyEnv = value;
    }

    @Override
    public  void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq (String value) {
        this.KeyPrefix = value;
    }

    @Override
    public  void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq (String value) {
        this.KeySdkActivityTimeout = value;
    }

    @Override
    public  void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq (int value) {
        this.SdkVersionCode = value;
    }

    @Override
    public  void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq (String value) {
        this.SdkVersionName = value;
    }

    @Override
    public  int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize () { return this.com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize; }
    @Override
    public  void com$zalbeto$android$core$LocalExecutionContext$_setter_$com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize_$eq (int value) {
        this.com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize = value;
    }

    /**
     * Stores the executor that ec() later returns, on which voteAsync runs its callbacks. If it is
     * never set, ec() returns null.
     */
    @Override
    public  void com$zalbeto$android$core$LocalExecutionContext$_setter_$ec_$eq (ExecutionContextExecutor executor) {
        this.ec = executor;
    }

    @Override
    public  String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix () { return this.com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix; }
    @Override
    public  String com$zalbeto$android$core$SharedPreferencesAccess$$Tag () { return this.com$zalbeto$android$core$SharedPreferencesAccess$$Tag; }
    @Override
    public  void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq (String value) {
        this.PreferenceLastActive = value;
    }

    @Override
    public  void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq (String value) {
        this.PreferencesName = value;
    }

    @Override
    public  void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix_$eq (String value) {
        this.com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix = value;
    }

    @Override
    public  void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$Tag_$eq (String value) {
        this.com$zalbeto$android$core$SharedPreferencesAccess$$Tag = value;
    }

    @Override
    public  void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElected_$eq (String value) {
        this.ActionElected = value;
    }

    @Override
    public  void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElectionLost_$eq (String value) {
        this.ActionElectionLost = value;
    }

    @Override
    public  void com$zalbeto$android$election$ElectionIntents$_setter_$ActionElectionWon_$eq (String value) {
        this.ActionElectionWon = value;
    }

    @Override
    public  void com$zalbeto$android$election$ElectionIntents$_setter_$ActionVote_$eq (String value) {
        this.ActionVote = value;
    }

    @Override
    public  void com$zalbeto$android$election$ElectionIntents$_setter_$ExtraElected_$eq (String value) {
        this.ExtraElected = value;
    }

    @Override
    public  void com$zalbeto$android$election$ElectionIntents$_setter_$ExtraVotes_$eq (String value) {
        this.ExtraVotes = value;
    }

    public  String com$zalbeto$android$election$ElectionReceiver$$Tag () { return this.com$zalbeto$android$election$ElectionReceiver$$Tag; }
    @Override
    public  ExecutionContextExecutor ec () { return this.ec; }
    @Override
    public  Intent electedIntent (Context ctx, String elected) { return ElectionIntentsHelper.electedIntent(this, ctx, elected); }
    @Override
    public  ZalbetoTaskConfiguration.Env env (Context ctx) { return BootUpConfigurationHelper.env(this, ctx); }
    @Override
    public  Future<Object> getLastActive (Context ctx) { return SharedPreferencesAccessHelpers.getLastActive(this, ctx); }
    @Override
    public <C extends Object> Intent intentWithAction (Context ctx, String action, ClassTag<C> tag) { return IntentHelpers.<C>intentWithAction(this, ctx, action, tag); }
    /**
     * Supplies the Future that makeVote maps; its element is unboxed to boolean there.
     */
    @Override
    public  Future<Object> isActive (Context ctx, ExecutionContext exec) { return SharedPreferencesAccessHelpers.isActive(this, ctx, exec); }
    /**
     * Used by notifyResult when the elected id differs from this app's id.
     */
    @Override
    public  Intent lostIntent (Context ctx) { return ElectionIntentsHelper.lostIntent(this, ctx); }
    @Override
    public  Bundle metaData (Context ctx) { return MetaDataHelpers.metaData(this, ctx); }

    /**
     * Only the vote and elected actions are handled. Any other action, including the won and lost
     * actions, ends in a MatchError thrown from onReceive. If DeviceValidator rejects the device,
     * the call does nothing.
     */
    @Override
    public  void onReceive (Context ctx, Intent intent) {
        Logger.MODULE$.d(this.com$zalbeto$android$election$ElectionReceiver$$Tag(), new StringContext(Predef$.MODULE$.wrapRefArray((new String[] {"Received intent with action ", ""}))).s(Predef$.MODULE$.genericWrapArray((new Object[] {intent.getAction()}))), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
        // When either argument is null, nothing happens beyond this log line.
        if(((intent == null || ctx == null))) {
            Logger.MODULE$.d(this.com$zalbeto$android$election$ElectionReceiver$$Tag(), "context and intent should be set", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
        } else if((DeviceValidator.MODULE$.isValid(ctx))) {
            String action = intent.getAction();
            String actionVote = this.ActionVote();
            // Null-safe equality: if ActionVote() is null, a null action matches it.
            if((actionVote == null ? action == null : actionVote.equals(action))) {
                this.actionVote(ctx);
            } else {
                String actionElected = this.ActionElected();
                if((actionElected == null ? action == null : actionElected.equals(action))) {
                    this.actionElected(intent, ctx);
                } else
                throw new MatchError (action);
            }
        }
    }

    @Override
    public  SharedPreferences prefs (Context ctx) { return SharedPreferencesAccessHelpers.prefs(this, ctx); }
    /**
     * Called from actionElected: the mark is removed when this app lost and saved when it won.
     */
    @Override
    public  void removeLastActive (Context ctx) { SharedPreferencesAccessHelpers.removeLastActive(this, ctx); }
    @Override
    public  void saveLastActive (Context ctx) { SharedPreferencesAccessHelpers.saveLastActive(this, ctx); }
    @Override
    public  long sdkActivityTimeout (Context ctx) { return BootUpConfigurationHelper.sdkActivityTimeout(this, ctx); }
    /**
     * finish is called after the vote has been written into the bundle, or when makeVote fails.
     */
    public  void voteAsync (Bundle data, PendingResult pendingResult, Context ctx) {
        final class VoteSender extends AbstractFunction1 implements Serializable  {
            public static final long serialVersionUID = 0L;
            private final ElectionReceiver $outer;
            private final Bundle data;
            private final PendingResult pendingResult;
            private final Context ctx;

            public VoteSender (ElectionReceiver $outer, Bundle data, PendingResult pendingResult, Context ctx) {
                super();
                if (($outer == null)) {
                    throw null;
                } else {
                    this.$outer =($outer);
                    this.data = data;
                    this.pendingResult = pendingResult;
                    this.ctx = ctx;
                }
            }
            /**
             * Stores the vote under this app's package name, so each app fills its own key and a
             * second vote from the same package replaces the first. finish runs only after the
             * write, so the vote is already in the bundle when the broadcast moves on.
             */
            public final  void apply (Vote vote) {
                Logger.MODULE$.d($outer.com$zalbeto$android$election$ElectionReceiver$$Tag(), new StringContext(Predef$.MODULE$.wrapRefArray((new String[] {"Voting with ", ""}))).s(Predef$.MODULE$.genericWrapArray((new Object[] {vote}))), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
                data.putParcelable(ctx.getPackageName(), vote);
                pendingResult.finish();
            }

            @Override
            public final  Object apply (Object v1) {
                this.apply((Vote)(v1));
                return BoxedUnit.UNIT;
            }
        }
        // Both callbacks below hang off the same future. It either succeeds or fails, so only one
        // of them runs, never both.
        Future<Vote> vote = this.makeVote(ctx, this.ec());
        vote.foreach(new VoteSender (this, data, pendingResult, ctx), this.ec());
        // failed() yields a future that succeeds with the Throwable when the vote fails, and fails
        // when the vote succeeds. This callback therefore fires only on failure.
        vote.failed().foreach(new AbstractFunction1<Throwable, BoxedUnit>() {
            @Override
            public BoxedUnit apply(Throwable t) {
                Logger.MODULE$.d(com$zalbeto$android$election$ElectionReceiver$$Tag(), "Vote failed. Finishing", new Some<>(t), Logger.MODULE$.d$default$4(), ctx);
                pendingResult.finish();
                return BoxedUnit.UNIT;
            }
        }, this.ec());
    }

    @Override
    public  Intent voteIntent (Context ctx) { return ElectionIntentsHelper.voteIntent(this, ctx); }
    /**
     * Used by notifyResult when this app's id matched the elected one.
     */
    @Override
    public  Intent wonIntent (Context ctx) { return ElectionIntentsHelper.wonIntent(this, ctx); }
}
