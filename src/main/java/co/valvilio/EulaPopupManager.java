package co.valvilio;

import android.content.Context;

/**
 * The user's answer to the EULA, kept in the app's preferences. Until the user answers, the state
 * is UNANSWERED; nothing here answers for the user.
 */
final class EulaPopupManager {
  private static final String PREFERENCES = "co.valvilio.eula";
  private static final String CONSENT = "consent";

  enum ConsentState {
    UNANSWERED(0), ACCEPTED(1), DECLINED(2);

    private final int value;

    ConsentState(final int value) {
      this.value = value;
    }

    int getValue() {
      return value;
    }
  }

  private EulaPopupManager() {
  }

  static ConsentState getConsentState(final Context context) {
    return ConsentState.valueOf(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        .getString(CONSENT, ConsentState.UNANSWERED.name()));
  }

  /** Stores the user's answer. */
  static void setConsentState(final Context context, final ConsentState state) {
    context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(CONSENT, state.name()).apply();
  }
}
