/*
 * Declares the contract for a short-drama player: opening views, subscribing to events, driving
 * ad-based unlocks, and querying or changing dramas and user actions. Asynchronous operations
 * report either through a success callback, sometimes carrying a result, or through a fail
 * callback with a ShortDramaError. A few methods return directly or take no callbacks at all.
 * Listeners come in on/off pairs, and each pair is typed to one event kind.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

interface ShortDrama {
    /**
     * The open methods' success callbacks take no argument, so anything that happens after opening
     * can only reach callers through the registered listeners.
     */
    fun open(options: ShortDramaOpenOptions, success: () -> Unit, fail: (error: ShortDramaError) -> Unit);

    fun openHome(options: ShortDramaHomeOptions, success: () -> Unit, fail: (error: ShortDramaError) -> Unit);

    fun openDraw(options: ShortDramaDrawOptions, success: () -> Unit, fail: (error: ShortDramaError) -> Unit);

    /**
     * Takes no callbacks, so callers get no report of whether teardown succeeded.
     */
    fun destroy();

    fun onLoad(callback: (event: UTSJSONObject) -> Unit);

    /**
     * Each off method takes the same callback type as its on counterpart, so a caller that wants
     * to unsubscribe must keep the function it registered.
     */
    fun offLoad(callback: (event: UTSJSONObject) -> Unit);

    fun onError(callback: (event: ShortDramaError) -> Unit);

    fun offError(callback: (event: ShortDramaError) -> Unit);

    fun onPlayEvent(callback: (event: ShortDramaPlayEvent) -> Unit);

    fun offPlayEvent(callback: (event: ShortDramaPlayEvent) -> Unit);

    fun onUnlockEvent(callback: (event: ShortDramaUnlockEvent) -> Unit);

    fun offUnlockEvent(callback: (event: ShortDramaUnlockEvent) -> Unit);

    fun onAdEvent(callback: (event: ShortDramaAdEvent) -> Unit);

    fun offAdEvent(callback: (event: ShortDramaAdEvent) -> Unit);

    fun onHomeEvent(callback: (event: ShortDramaHomeEvent) -> Unit);

    fun offHomeEvent(callback: (event: ShortDramaHomeEvent) -> Unit);

    fun onDrawEvent(callback: (event: ShortDramaDrawEvent) -> Unit);

    fun offDrawEvent(callback: (event: ShortDramaDrawEvent) -> Unit);

    /**
     * completeUnlock and notifyUnlockAdWillShow return nothing and take no callbacks; their
     * options carry the taskId that UnlockTaskStore looks up.
     */
    fun completeUnlock(options: CompleteUnlockOptions);

    fun notifyUnlockAdWillShow(options: NotifyUnlockAdWillShowOptions);

    /**
     * Binding and unbinding both resolve to a ShortDramaUnlockRecordBindResult, which holds a
     * bound flag and an extra object.
     */
    fun bindUnlockRecord(options: ShortDramaUnlockRecordBindOptions, success: ((result: ShortDramaUnlockRecordBindResult) -> Unit), fail: (error: ShortDramaError) -> Unit);

    fun unbindUnlockRecord(success: ((result: ShortDramaUnlockRecordBindResult) -> Unit), fail: (error: ShortDramaError) -> Unit);

    /**
     * This check is synchronous, unlike bind and unbind, which answer through callbacks.
     */
    fun isUnlockRecordBound(): Boolean;

    fun getEpisodeUnlockStatus(options: ShortDramaEpisodeUnlockStatusOptions, success: ((result: ShortDramaEpisodeUnlockStatusResult) -> Unit), fail: (error: ShortDramaError) -> Unit);

    /**
     * getList, getRecommendedList, getInfo, getFavorites, search, getWatchHistory and
     * getListByCategory all resolve to ShortDramaListResult, so one result handler can serve all
     * of them.
     */
    fun getList(options: ShortDramaListOptions, success: ((result: ShortDramaListResult) -> Unit), fail: (error: ShortDramaError) -> Unit);

    fun getRecommendedList(options: ShortDramaListOptions, success: ((result: ShortDramaListResult) -> Unit), fail: (error: ShortDramaError) -> Unit);

    fun getInfo(options: ShortDramaInfoOptions, success: ((result: ShortDramaListResult) -> Unit), fail: (error: ShortDramaError) -> Unit);

    fun getFavorites(options: ShortDramaListOptions, success: ((result: ShortDramaListResult) -> Unit), fail: (error: ShortDramaError) -> Unit);

    fun search(options: ShortDramaSearchOptions, success: ((result: ShortDramaListResult) -> Unit), fail: (error: ShortDramaError) -> Unit);

    /**
     * The four user actions share ShortDramaUserActionOptions and report success without a result.
     */
    fun favorite(options: ShortDramaUserActionOptions, success: () -> Unit, fail: (error: ShortDramaError) -> Unit);

    fun unfavorite(options: ShortDramaUserActionOptions, success: () -> Unit, fail: (error: ShortDramaError) -> Unit);

    fun like(options: ShortDramaUserActionOptions, success: () -> Unit, fail: (error: ShortDramaError) -> Unit);

    fun unlike(options: ShortDramaUserActionOptions, success: () -> Unit, fail: (error: ShortDramaError) -> Unit);

    fun getWatchHistory(options: ShortDramaListOptions, success: ((result: ShortDramaListResult) -> Unit), fail: (error: ShortDramaError) -> Unit);

    fun clearWatchHistory(success: () -> Unit, fail: (error: ShortDramaError) -> Unit);

    /**
     * Takes no options and resolves to a ShortDramaCategoryListResult rather than a drama list.
     */
    fun getCategories(success: ((result: ShortDramaCategoryListResult) -> Unit), fail: (error: ShortDramaError) -> Unit);

    fun getListByCategory(options: ShortDramaCategoryListOptions, success: ((result: ShortDramaListResult) -> Unit), fail: (error: ShortDramaError) -> Unit);
}
