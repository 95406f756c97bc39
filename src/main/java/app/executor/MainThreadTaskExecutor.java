/*
 * Keeps one lazily created, process-wide executor that sends work either to the Android main
 * thread or to a background executor, both taken from a replaceable TaskExecutorDelegate.
 * getInstance uses double-checked locking on the class with a volatile field. backgroundExecutor
 * looks up getInstance().delegate on every execute call, so assigning a new delegate redirects
 * later tasks.
 */
package app.executor;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;

import core.ObjectAllocator;

public final class MainThreadTaskExecutor extends ObjectAllocator {
	public static volatile MainThreadTaskExecutor instance;
	// Runs tasks on the current delegate's executor
	public static final Executor backgroundExecutor = new Executor() {
		@Override
		public final void execute(Runnable command) {
			getInstance().delegate.defaultExecutor.execute(command);
		}
	};
	public TaskExecutorDelegate defaultDelegate;
	/**
	 * The chained assignment stores one new TaskExecutorDelegate in both fields, so delegate and
	 * defaultDelegate start as the same object.
	 */
	public TaskExecutorDelegate delegate = defaultDelegate = new TaskExecutorDelegate();

	public static MainThreadTaskExecutor getInstance() {
		if (instance != null) {
			return instance;
		}
		synchronized (MainThreadTaskExecutor.class) {
			if (instance == null) {
				instance = new MainThreadTaskExecutor();
			}
		}
		return instance;
	}

	public final boolean isMainThread() {
		Objects.requireNonNull(delegate);
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}

	public final void postToMainThread(Runnable runnable) {
		TaskExecutorDelegate taskExecutorDelegate = delegate;
		if (taskExecutorDelegate.mainHandler == null) {
			synchronized (taskExecutorDelegate.lock) {
				if (taskExecutorDelegate.mainHandler == null) {
					taskExecutorDelegate.mainHandler = TaskExecutorDelegate.createHandler(Looper.getMainLooper());
				}
			}
		}
		taskExecutorDelegate.mainHandler.post(runnable);
	}
}
