/*
 * Lets the pool create its worker threads through ConsentExecutor.createThread, so that the
 * executor can number the threads and track the newest one.
 */
package consent;

import java.util.concurrent.ThreadFactory;

public final class ConsentThreadFactory implements ThreadFactory {
  public final ConsentExecutor executorFactory;
  public final String threadName;

  public ConsentThreadFactory(ConsentExecutor executorFactory, String threadName) {
    this.executorFactory = executorFactory;
    this.threadName = "Google consent worker";
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    return ConsentExecutor.createThread(executorFactory, threadName, runnable);
  }
}
