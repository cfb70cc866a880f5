/*
 * Implements the short-drama API on top of DramaSdk. Calls that take success and fail callbacks
 * read or change the SDK's catalogue, favorites, likes, history and record. SDK notifications
 * become typed events, sent to listeners registered by event name. Each unlock event registers a
 * task in UnlockTaskStore, and completeUnlock unlocks the episode only when the store accepts that
 * task.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import shortdrama.Drama
import shortdrama.DramaSdk

typealias ErrorCallback = (error: ShortDramaError) -> Unit
typealias ListCallback = (result: ShortDramaListResult) -> Unit
typealias RecordCallback = (result: ShortDramaUnlockRecordBindResult) -> Unit

open class ShortDramaImpl : ShortDrama {
    /**
     * Callbacks are stored untyped for each event name, and emit casts each one back to a function
     * of the event's type, so on and emit must agree on the name.
     */
    private val listeners = HashMap<String, ArrayList<Any>>()
    private val store = UnlockTaskStore()
    /**
     * Any event name other than play, unlock, home and draw becomes an ad event of type show.
     */
    private val sdk = DramaSdk { event, drama, index ->
        emit(event, when (event) {
            "play" -> ShortDramaPlayEvent(drama!!.id, index)
            // The taskId is dramaId-index.
            "unlock" -> ShortDramaUnlockEvent(store.create("${drama!!.id}-$index").taskId, drama.id, index)
            "home" -> ShortDramaHomeEvent("show")
            "draw" -> ShortDramaDrawEvent("show")
            else -> ShortDramaAdEvent("show")
        })
    }

    /**
     * Registering the same callback twice makes it fire twice.
     */
    private fun on(type: String, callback: Any) { listeners.getOrPut(type) { ArrayList() }.add(callback) }
    /**
     * Removal needs the same lambda instance that was registered, and only one occurrence is
     * removed.
     */
    private fun off(type: String, callback: Any) { listeners[type]?.remove(callback) }
    /**
     * Iterates over a copy, so a listener may add or remove listeners during dispatch. A type with
     * no listeners emits nothing.
     */
    private fun <E> emit(type: String, event: E) = listeners[type]?.toList()?.forEach { (it as (E) -> Unit)(event) }
    /**
     * For an unknown id such as 9, this calls fail with 404 and returns null, so callers stop with
     * ?: return.
     */
    private fun find(dramaId: Number, fail: ErrorCallback) = sdk.find(dramaId) ?: null.also { fail(ShortDramaError(404, "unknown drama $dramaId")) }

    /**
     * Pages count from 1 and default to page 1 of 20 entries. For example, page 2 with count 2
     * over three dramas drops two and keeps the third.
     */
    private fun page(dramas: List<Drama>, page: Number?, count: Number?, success: ListCallback) {
        val size = (count ?: 20).toInt()
        success(ShortDramaListResult(dramas.drop(((page ?: 1).toInt() - 1) * size).take(size).mapTo(UTSArray()) { _uO("id" to it.id, "title" to it.title, "category" to it.category) }))
    }

    /**
     * Adding succeeds even when the drama is already in the set. Removing a drama that is absent
     * fails with 400, and an unknown id fails with 404 before either.
     */
    private fun toggle(done: MutableSet<Drama>, doing: Boolean, options: ShortDramaUserActionOptions, success: () -> Unit, fail: ErrorCallback) {
        val drama = find(options.dramaId, fail) ?: return
        if (doing) done.add(drama) else if (!done.remove(drama)) return fail(ShortDramaError(400, "not done"))
        success()
    }

    override fun open(options: ShortDramaOpenOptions, success: () -> Unit, fail: ErrorCallback) {
        // A missing drama both fails the call and emits an error event.
        val drama = find(options.dramaId) { fail(it); emit("error", it) } ?: return
        // success and the load event come before sdk.open, so load precedes any event the SDK
        // raises; the index defaults to episode 1.
        success()
        emit("load", _uO("dramaId" to drama.id))
        sdk.open(drama, (options.index ?: 1).toInt())
    }

    /**
     * The SDK call runs first, so its events reach listeners before success does.
     */
    override fun openHome(options: ShortDramaHomeOptions, success: () -> Unit, fail: ErrorCallback) = sdk.openHome().also { success() }
    override fun openDraw(options: ShortDramaDrawOptions, success: () -> Unit, fail: ErrorCallback) = sdk.openDraw().also { success() }

    /**
     * The SDK's favorites, likes, history and record are kept.
     */
    override fun destroy() {
        listeners.clear()
        store.clear()
    }

    override fun onLoad(callback: (event: UTSJSONObject) -> Unit) = on("load", callback)
    override fun offLoad(callback: (event: UTSJSONObject) -> Unit) = off("load", callback)
    override fun onError(callback: ErrorCallback) = on("error", callback)
    override fun offError(callback: ErrorCallback) = off("error", callback)
    override fun onPlayEvent(callback: (event: ShortDramaPlayEvent) -> Unit) = on("play", callback)
    override fun offPlayEvent(callback: (event: ShortDramaPlayEvent) -> Unit) = off("play", callback)
    override fun onUnlockEvent(callback: (event: ShortDramaUnlockEvent) -> Unit) = on("unlock", callback)
    override fun offUnlockEvent(callback: (event: ShortDramaUnlockEvent) -> Unit) = off("unlock", callback)
    override fun onAdEvent(callback: (event: ShortDramaAdEvent) -> Unit) = on("ad", callback)
    override fun offAdEvent(callback: (event: ShortDramaAdEvent) -> Unit) = off("ad", callback)
    override fun onHomeEvent(callback: (event: ShortDramaHomeEvent) -> Unit) = on("home", callback)
    override fun offHomeEvent(callback: (event: ShortDramaHomeEvent) -> Unit) = off("home", callback)
    override fun onDrawEvent(callback: (event: ShortDramaDrawEvent) -> Unit) = on("draw", callback)
    override fun offDrawEvent(callback: (event: ShortDramaDrawEvent) -> Unit) = off("draw", callback)

    /**
     * Acts only when store.complete returns true. The task id "2-4" splits into drama 2 and
     * episode 4, the form that unlock events give their tasks.
     */
    override fun completeUnlock(options: CompleteUnlockOptions) {
        if (store.complete(options)) {
            val (dramaId, index) = options.taskId.split("-")
            sdk.unlock(sdk.find(dramaId.toInt())!!, index.toInt())
        }
    }

    override fun notifyUnlockAdWillShow(options: NotifyUnlockAdWillShowOptions) {
        store.markWillShow(options)
    }

    /**
     * The bound flag is read back after record is set.
     */
    override fun bindUnlockRecord(options: ShortDramaUnlockRecordBindOptions, success: RecordCallback, fail: ErrorCallback) {
        sdk.record = options.params
        success(ShortDramaUnlockRecordBindResult(isUnlockRecordBound(), _uO("params" to options.params)))
    }

    override fun unbindUnlockRecord(success: RecordCallback, fail: ErrorCallback) {
        sdk.record = null
        success(ShortDramaUnlockRecordBindResult(isUnlockRecordBound(), _uO()))
    }

    override fun isUnlockRecordBound() = sdk.record != null

    override fun getEpisodeUnlockStatus(options: ShortDramaEpisodeUnlockStatusOptions, success: (result: ShortDramaEpisodeUnlockStatusResult) -> Unit, fail: ErrorCallback) {
        val drama = find(options.dramaId, fail) ?: return
        success(ShortDramaEpisodeUnlockStatusResult(sdk.isUnlocked(drama, options.index.toInt())))
    }

    override fun getList(options: ShortDramaListOptions, success: ListCallback, fail: ErrorCallback) = page(sdk.catalogue, options.page, options.count, success)
    /**
     * List minus drops every drama found in history and keeps catalogue order, which leaves the
     * dramas not yet opened.
     */
    override fun getRecommendedList(options: ShortDramaListOptions, success: ListCallback, fail: ErrorCallback) = page(sdk.catalogue - sdk.history, options.page, options.count, success)

    override fun getInfo(options: ShortDramaInfoOptions, success: ListCallback, fail: ErrorCallback) {
        // An unknown id returns before paging, and a known one becomes page 1 of size 1.
        page(listOf(find(options.dramaId, fail) ?: return), 1, 1, success)
    }

    /**
     * Filtering the catalogue keeps catalogue order rather than the set's order.
     */
    override fun getFavorites(options: ShortDramaListOptions, success: ListCallback, fail: ErrorCallback) = page(sdk.catalogue.filter { it in sdk.favorites }, options.page, options.count, success)

    /**
     * Matches the keyword anywhere in the title, ignoring case.
     */
    override fun search(options: ShortDramaSearchOptions, success: ListCallback, fail: ErrorCallback) =
        page(sdk.catalogue.filter { it.title.contains(options.keyword, true) }, options.page, options.count, success)

    override fun favorite(options: ShortDramaUserActionOptions, success: () -> Unit, fail: ErrorCallback) = toggle(sdk.favorites, true, options, success, fail)
    override fun unfavorite(options: ShortDramaUserActionOptions, success: () -> Unit, fail: ErrorCallback) = toggle(sdk.favorites, false, options, success, fail)
    override fun like(options: ShortDramaUserActionOptions, success: () -> Unit, fail: ErrorCallback) = toggle(sdk.likes, true, options, success, fail)
    override fun unlike(options: ShortDramaUserActionOptions, success: () -> Unit, fail: ErrorCallback) = toggle(sdk.likes, false, options, success, fail)
    override fun getWatchHistory(options: ShortDramaListOptions, success: ListCallback, fail: ErrorCallback) = page(sdk.history, options.page, options.count, success)
    override fun clearWatchHistory(success: () -> Unit, fail: ErrorCallback) = sdk.history.clear().also { success() }

    /**
     * The LinkedHashSet drops repeated categories and keeps them in the order first seen.
     */
    override fun getCategories(success: (result: ShortDramaCategoryListResult) -> Unit, fail: ErrorCallback) =
        success(ShortDramaCategoryListResult(sdk.catalogue.mapTo(LinkedHashSet()) { it.category }.toCollection(UTSArray())))

    override fun getListByCategory(options: ShortDramaCategoryListOptions, success: ListCallback, fail: ErrorCallback) =
        page(sdk.catalogue.filter { it.category == options.category }, options.page, options.count, success)
}
