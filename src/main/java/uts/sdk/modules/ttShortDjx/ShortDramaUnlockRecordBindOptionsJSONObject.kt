/*
 * JSON-object form of the bind options; params is lateinit, so reading it before assignment
 * throws.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

open class ShortDramaUnlockRecordBindOptionsJSONObject : UTSJSONObject() {
    lateinit var params: String;
}
