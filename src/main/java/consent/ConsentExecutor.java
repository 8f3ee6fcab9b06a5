/*
 * Runs tasks on at most one background thread. ConsentThreadFactory calls back into createThread,
 * which numbers each thread and records the newest one so that execute can run tasks inline when
 * they come from that thread.
 */
package consent;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class ConsentExecutor implements Executor {
  private final AtomicInteger threadCount;
  /**
   * Held weakly so a timed-out worker can be collected; get then returns null, which never matches
   * the current thread.
   */
  private WeakReference lastThread;
  private final ThreadPoolExecutor executor;

  ConsentExecutor(String threadName) {
    this.threadCount = new AtomicInteger(1);
    this.lastThread = new WeakReference(null);
    ConsentThreadFactory threadFactory =
        new ConsentThreadFactory(this, "Google consent worker");
    ThreadPoolExecutor threadPoolExecutor =
        new ThreadPoolExecutor(
            1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
    // After 30 idle seconds the only thread exits, and the next task starts a new one, which
    // createThread records.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    this.executor = threadPoolExecutor;
  }

  public static Thread createThread(
      ConsentExecutor consentExecutor, String threadName, Runnable runnable) {
    AtomicInteger count = consentExecutor.threadCount;
    // The count starts at 1, so the first thread gets suffix #1 and its replacement after a
    // timeout gets #2.
    Thread thread =
        new Thread(runnable, "Google consent worker #" + count.getAndIncrement());
    consentExecutor.lastThread = new WeakReference(thread);
    return thread;
  }

  @Override
  public final void execute(Runnable runnable) {
    // Already on the worker thread: run inline instead of queueing.
    if (Thread.currentThread() == lastThread.get()) {
      runnable.run();
      return;
    }
    // Tasks from other threads wait in the unbounded queue and run one at a time.
    executor.execute(runnable);
  }
}
