/*
 * Tracks pending unlock tasks by id in a map. create registers a fresh task, markWillShow records
 * the will-show notice and cpm, and complete applies the final cpm and extra before removing the
 * task.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.Map
import io.dcloud.uts._uO

open class UnlockTaskStore {
    private var tasks = Map<String, UnlockTask?>();

    fun create(taskId: String): UnlockTask {
        val task: UnlockTask = UnlockTask(taskId = taskId, didNotifyWillShow = false, cpm = "", extra = _uO());
        // Creating with an id that already exists replaces the earlier task and discards its
        // state.
        this.tasks.set(taskId, task);
        return task;
    }

    fun get(taskId: String): UnlockTask? {
        return this.tasks.get(taskId);
    }

    fun markWillShow(options: NotifyUnlockAdWillShowOptions): Boolean {
        var task = this.get(options.taskId);
        if (task == null) {
            return false;
        }
        task.didNotifyWillShow = true;
        // A null cpm resets the value to empty here, whereas complete keeps the earlier value when
        // cpm is null.
        task.cpm = options.cpm ?: "";
        return true;
    }

    fun complete(options: CompleteUnlockOptions): Boolean {
        var task = this.get(options.taskId);
        if (task == null) {
            return false;
        }
        task.cpm = options.cpm ?: task.cpm;
        task.extra = options.extra ?: _uO();
        // Once the task is removed, later markWillShow or complete calls for this id return false
        // until create is called again.
        this.tasks.delete(options.taskId);
        return true;
    }

    fun clear() {
        this.tasks.clear();
    }
}
