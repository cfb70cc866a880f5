/*
 * Holds the per-platform UI sections, each nullable, that quickAuthLoginWithConfigureByJs reads.
 */
package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSJSONObject

open class ShanYanUIConfigureJSONObject : UTSJSONObject() {

    var androidConfig: AuthAndroidUIConfigure? = null

    var iOSConfig: AuthIOSUIConfigure? = null

    var harmonyConfig: AuthHarmonyUIConfigure? = null

}
