/*
 * Runs work on two executors. The execute methods use a cached thread pool, so jobs can run at the
 * same time. The submit methods use a single-thread executor, so jobs run one at a time in
 * submission order. The Job variants wrap the task so that onComplete runs on the same worker
 * thread straight after the task finishes. If handing work to a pool throws, the error is logged
 * and swallowed.
 */
package core.async

import logging.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AsyncHandler {

    private val tag = "Core_AsyncHandler"

    private val cachedPool: ExecutorService = Executors.newCachedThreadPool()

    private val singlePool: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * onComplete is reached only when task.run() returns normally, so a task that throws never
     * notifies.
     */
    private fun runThenNotify(job: Job, onComplete: (Job) -> Unit) {
        job.task.run()
        onComplete(job)
    }

    private fun runThenNotifyOnSubmit(waitingJob: Job, onComplete: (Job) -> Unit) {
        waitingJob.task.run()
        onComplete(waitingJob)
    }

    fun executeRunnable(runnable: Runnable) {
        try {
            cachedPool.execute(runnable)
        } catch (throwable: Throwable) {
            Logger.log(1, throwable) { "$tag execute() : " }
        }
    }

    fun executeJob(job: Job, onComplete: (Job) -> Unit) {
        executeRunnable { runThenNotify(job, onComplete) }
    }

    fun submitRunnable(runnable: Runnable) {
        try {
            // The Future returned by submit is not kept, so an exception inside the task is held
            // in that Future and not logged here.
            singlePool.submit(runnable)
        } catch (throwable: Throwable) {
            Logger.log(1, throwable) { "$tag submit() : " }
        }
    }

    fun submitJob(job: Job, onComplete: (Job) -> Unit) {
        submitRunnable { runThenNotifyOnSubmit(job, onComplete) }
    }
}
