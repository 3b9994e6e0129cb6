/*
 * Adapts an ExecutorService so every submitted task comes back as a Guava ListenableFuture. The
 * submit overloads defer to AbstractExecutorService, which wraps the task through the overridden
 * newTaskFor into a ListenableFutureTask and hands it to execute, which forwards to the delegate.
 * Lifecycle calls branch on mode. close shuts down, then waits until termination, while keeping
 * the caller's interrupt status.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Exposes an ExecutorService as a ListeningExecutorService. Mode 0 forwards everything to the
 * delegate; mode 1 only runs tasks on the delegate and cannot be shut down.
 */
public class ListeningExecutorWrapper extends AbstractExecutorService implements ListeningExecutorService, AutoCloseable {

  /**
   * Fixed by the constructor chosen at compile time: an argument statically typed
   * ThreadPoolExecutor selects the mode 1 overload, and any other ExecutorService gets mode 0.
   */
  public final int mode;
  public final ExecutorService delegate;

  public ListeningExecutorWrapper(ExecutorService delegate) {
    mode = 0;
    // rejects a null delegate
    delegate.getClass();
    this.delegate = delegate;
  }

  public ListeningExecutorWrapper(ThreadPoolExecutor delegate) {
    mode = 1;
    this.delegate = delegate;
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    switch (mode) {
      case 0:
        return delegate.awaitTermination(timeout, unit);
      default:
        // In mode 1 a non-null unit still leads to the exception, so waiting is never possible
        // there.
        Intrinsics.checkNotNullParameter(unit, "unit");
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final void close() {
    if ((ExecutorService) this != ForkJoinPool.commonPool()) {
      boolean terminated = isTerminated();
      if (!terminated) {
        shutdown();
        // Tracks whether shutdownNow was already issued, so repeated interrupts trigger it at most
        // once.
        boolean interrupted = false;
        while (!terminated) {
          try {
            // Waits in one-day slices until termination; an interrupt does not end the wait, it
            // only escalates to shutdownNow on its first occurrence.
            terminated = awaitTermination(1L, TimeUnit.DAYS);
          } catch (InterruptedException e) {
            if (!interrupted) {
              shutdownNow();
              interrupted = true;
            }
          }
        }
        if (interrupted) {
          // The swallowed interrupt is restored so callers further up still see it.
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  @CanIgnoreReturnValue
  @Override
  public final ListenableFuture<?> submit(Runnable task) {
    // The cast holds because the base submit builds its future through newTaskFor, which here
    // returns a ListenableFutureTask.
    return (ListenableFuture<?>) super.submit(task);
  }

  @CanIgnoreReturnValue
  @Override
  public final <T> ListenableFuture<T> submit(
      Runnable task, @ParametricNullness T result) {
    return (ListenableFuture<T>) super.submit(task, result);
  }

  @CanIgnoreReturnValue
  @Override
  public final <T> ListenableFuture<T> submit(Callable<T> task) {
    return (ListenableFuture<T>) super.submit(task);
  }

  @Override
  public final void execute(Runnable command) {
    switch (mode) {
      case 0:
        delegate.execute(command);
        return;
      default:
        Intrinsics.checkNotNullParameter(command, "runnable");
        delegate.execute(command);
        return;
    }
  }

  @CanIgnoreReturnValue
  @Override
  public final <T> RunnableFuture<T> newTaskFor(
      Runnable runnable, @ParametricNullness T value) {
    // Executors.callable turns the runnable into a task that yields the given value when it
    // finishes.
    return ListenableFutureTask.create(Executors.callable(runnable, value));
  }

  @CanIgnoreReturnValue
  @Override
  public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
    return ListenableFutureTask.create(callable);
  }

  @Override
  public final void shutdown() {
    switch (mode) {
      case 0:
        delegate.shutdown();
        return;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final List<Runnable> shutdownNow() {
    switch (mode) {
      case 0:
        return delegate.shutdownNow();
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public final boolean isShutdown() {
    switch (mode) {
      case 0:
        return delegate.isShutdown();
      default:
        // Mode 1 always reports running, because it has no shutdown of its own.
        return false;
    }
  }

  @Override
  public final boolean isTerminated() {
    switch (mode) {
      case 0:
        return delegate.isTerminated();
      default:
        return false;
    }
  }

  @Override
  public String toString() {
    switch (mode) {
      case 0:
        // Mode 0 appends the delegate's own text in brackets to the default identity string.
        return super.toString() + "[" + delegate + "]";
      default:
        return super.toString();
    }
  }

}
