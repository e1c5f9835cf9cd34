package com.zalbeto.android.core;

import cluifyshaded.scala.concurrent.ExecutionContext$;
import cluifyshaded.scala.concurrent.ExecutionContextExecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Gives each mixer an execution context for its background work. Receivers are created per
 * broadcast, so they all share one fixed pool of daemon threads.
 */
public interface LocalExecutionContext {
    int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize();
    void com$zalbeto$android$core$LocalExecutionContext$_setter_$com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize_$eq(int value);

    ExecutionContextExecutor ec();
    void com$zalbeto$android$core$LocalExecutionContext$_setter_$ec_$eq(ExecutionContextExecutor executor);

    ExecutionContextExecutor SharedExecutor = ExecutionContext$.MODULE$.fromExecutorService(Executors.newFixedThreadPool(4, new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "zalbeto");
            thread.setDaemon(true);
            return thread;
        }
    }));

    static void $init$(LocalExecutionContext $this) {
        $this.com$zalbeto$android$core$LocalExecutionContext$_setter_$com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize_$eq(4);
        $this.com$zalbeto$android$core$LocalExecutionContext$_setter_$ec_$eq(SharedExecutor);
    }
}
