/*
 * Result of binding or unbinding: a bound flag, false by default, plus an extra object.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class ShortDramaUnlockRecordBindResult (
    @JsonNotNull
    var bound: Boolean = false,

    @JsonNotNull
    var extra: UTSJSONObject,
) : UTSObject()
