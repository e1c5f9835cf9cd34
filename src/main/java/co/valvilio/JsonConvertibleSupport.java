package co.valvilio;

import android.content.Context;

/**
 * Base of the SDK's tasks: {@link #run(Context)} hands in the Context and runs the task.
 */
abstract class JsonConvertibleSupport {

  /** What a task's run reports. */
  static final class Status {
    static final int SUCCESS = 0;
    static final int FAILURE = 1;

    private Status() {
    }
  }

  private Context context;

  final int run(final Context context) {
    this.context = context;
    return runWithStatus();
  }

  final Context getContext() {
    return context;
  }

  protected int runTask() {
    return Status.FAILURE;
  }

  protected int runWithStatus() {
    return runTask();
  }
}
