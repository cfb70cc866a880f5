/*
 * Collects callback and event output in heard, then compares its printed form with one expected
 * list per test.
 */
package uts.sdk.modules.ttShortDjx

import kotlin.test.*

class ShortDramaImplTest {
    private val heard = ArrayList<Any?>()
    // The trailing Unit makes this lambda fit success callbacks of type () -> Unit.
    private val ok = { heard.add("ok"); Unit }
    private val fail: ErrorCallback = { heard.add(it.errCode) }
    // Records only the ids on each returned page.
    private val ids: ListCallback = { heard.add(it.list.map { item -> item["id"] }) }

    @Test
    fun openUnlockAndDestroy() = with(ShortDramaImpl()) {
        onLoad { heard.add(it) }
        onError { heard.add("error") }
        onPlayEvent { heard.add(it.index) }
        // Each task is completed twice, yet episode 3 appears only once in the expected list, so
        // the second completion unlocks nothing.
        onUnlockEvent { repeat(2) { _ -> completeUnlock(CompleteUnlockOptions(it.taskId)) } }
        open(ShortDramaOpenOptions(1), ok, fail)
        open(ShortDramaOpenOptions(1, 3), ok, fail)
        open(ShortDramaOpenOptions(9), ok, fail)
        destroy()
        // No listener remains after destroy, so this open yields only ok. Completing 2-4 after the
        // second destroy leaves the episode locked, which shows as false.
        open(ShortDramaOpenOptions(2, 4), ok, fail)
        destroy()
        completeUnlock(CompleteUnlockOptions("2-4"))
        getEpisodeUnlockStatus(ShortDramaEpisodeUnlockStatusOptions(2, 4), { heard.add(it.unlocked) }, fail)
        // Opening id 9 produces the 404 from fail, followed by the error event.
        assertEquals("[ok, {dramaId=1}, 1, ok, {dramaId=1}, 3, 404, error, ok, false]", "$heard")
    }

    @Test
    fun pagesListenersAndRecord() = with(ShortDramaImpl()) {
        val home: (ShortDramaHomeEvent) -> Unit = { heard.add(it.type) }
        onHomeEvent(home)
        openHome(ShortDramaHomeOptions(), ok, fail)
        // The home listener is removed before the second openHome, so that call yields only ok,
        // while openDraw reaches the ad listener.
        offHomeEvent(home)
        onAdEvent { heard.add("ad") }
        openHome(ShortDramaHomeOptions(), ok, fail)
        openDraw(ShortDramaDrawOptions(), ok, fail)
        bindUnlockRecord(ShortDramaUnlockRecordBindOptions("r"), { heard.add(it.bound) }, fail)
        unbindUnlockRecord({ heard.add(it.bound) }, fail)
        assertEquals("[show, ok, ok, ad, ok, true, false]", "$heard")
    }

    @Test
    fun listsAndFavorites() = with(ShortDramaImpl()) {
        val two = ShortDramaUserActionOptions(2)
        val all = ShortDramaListOptions()
        open(ShortDramaOpenOptions(2), {}, fail)
        favorite(two, ok, fail)
        // unlike fails with 400 on a drama that was never liked.
        unlike(two, ok, fail)
        getFavorites(all, ids, fail)
        getList(ShortDramaListOptions(2, 2), ids, fail)
        // Recommended excludes drama 2, because open put it into history.
        getRecommendedList(all, ids, fail)
        clearWatchHistory(ok, fail)
        getWatchHistory(all, ids, fail)
        search(ShortDramaSearchOptions("HEIR"), ids, fail)
        getListByCategory(ShortDramaCategoryListOptions("Urban"), ids, fail)
        getInfo(ShortDramaInfoOptions(3), ids, fail)
        getCategories({ heard.add(it.list) }, fail)
        assertEquals("[ok, 400, [2], [3], [1, 3], ok, [], [1, 3], [2], [3], [Family, Urban]]", "$heard")
    }
}

/**
 * A notice without cpm leaves the task's cpm empty, while a later cpm of 7 survives a completion
 * that gives none.
 */
class UnlockTaskStoreTest {
    @Test
    fun nullCpm() = with(UnlockTaskStore()) {
        val task = create("t")
        markWillShow(NotifyUnlockAdWillShowOptions("t", "5"))
        markWillShow(NotifyUnlockAdWillShowOptions("t"))
        assertEquals("", task.cpm)
        markWillShow(NotifyUnlockAdWillShowOptions("t", "7"))
        complete(CompleteUnlockOptions("t"))
        assertEquals("7", task.cpm)
    }
}
