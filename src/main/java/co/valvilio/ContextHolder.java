package co.valvilio;

import android.content.Context;

import com.selnofen.core.util.AppContext;

/**
 * The task's context, handed to code that only reads it.
 */
final class ContextHolder extends AppContext {
  ContextHolder(final Context context) {
    super(context);
  }
}
