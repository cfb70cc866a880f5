/*
 * Plain option, result and event types for the short-drama API. ShortDramaImpl converts their
 * Number fields with toInt where it uses them, and supplies its own defaults when page, count or
 * index is null.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class ShortDramaError(var errCode: Number, var errMsg: String) : UTSObject()
/**
 * A null index opens episode 1.
 */
open class ShortDramaOpenOptions(var dramaId: Number, var index: Number? = null) : UTSObject()
open class ShortDramaHomeOptions : UTSObject()
open class ShortDramaDrawOptions : UTSObject()
open class ShortDramaPlayEvent(var dramaId: Number, var index: Number) : UTSObject()
/**
 * taskId must come back unchanged in CompleteUnlockOptions for the unlock to go through.
 */
open class ShortDramaUnlockEvent(var taskId: String, var dramaId: Number, var index: Number) : UTSObject()
open class ShortDramaAdEvent(var type: String) : UTSObject()
open class ShortDramaHomeEvent(var type: String) : UTSObject()
open class ShortDramaDrawEvent(var type: String) : UTSObject()
open class CompleteUnlockOptions(var taskId: String, var cpm: String? = null, var extra: UTSJSONObject? = null) : UTSObject()
open class NotifyUnlockAdWillShowOptions(var taskId: String, var cpm: String? = null) : UTSObject()
open class ShortDramaEpisodeUnlockStatusOptions(var dramaId: Number, var index: Number) : UTSObject()
open class ShortDramaEpisodeUnlockStatusResult(var unlocked: Boolean) : UTSObject()
/**
 * page counts from 1, and count defaults to 20 entries per page.
 */
open class ShortDramaListOptions(var page: Number? = null, var count: Number? = null) : UTSObject()
open class ShortDramaListResult(var list: UTSArray<UTSJSONObject>) : UTSObject()
open class ShortDramaInfoOptions(var dramaId: Number) : UTSObject()
open class ShortDramaSearchOptions(var keyword: String, var page: Number? = null, var count: Number? = null) : UTSObject()
open class ShortDramaUserActionOptions(var dramaId: Number) : UTSObject()
open class ShortDramaCategoryListResult(var list: UTSArray<String>) : UTSObject()
open class ShortDramaCategoryListOptions(var category: String, var page: Number? = null, var count: Number? = null) : UTSObject()
/**
 * Holds the state of one unlock task: whether the will-show notice arrived, plus its cpm and
 * extra.
 */
open class UnlockTask(var taskId: String, var didNotifyWillShow: Boolean, var cpm: String, var extra: UTSJSONObject) : UTSObject()
