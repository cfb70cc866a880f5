/*
 * Options for bindUnlockRecord: a single params string marked as non-null.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ShortDramaUnlockRecordBindOptions (
    @JsonNotNull
    var params: String,
) : UTSObject()
