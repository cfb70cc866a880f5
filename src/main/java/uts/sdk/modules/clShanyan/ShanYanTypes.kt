/*
 * Response and login-page configuration types for the login module. A response carries the SDK's
 * numeric code and message, and the module reads only androidConfig from ShanYanUIConfigure.
 */
package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class CLResultResponse(var code: Number, var message: String) : UTSObject()
open class ShanYanUIConfigure(var androidConfig: AuthAndroidUIConfigure?, var iOSConfig: AuthIOSUIConfigure?, var harmonyConfig: AuthHarmonyUIConfigure?) : UTSObject()
open class AuthAndroidUIConfigure : UTSJSONObject()
open class AuthIOSUIConfigure : UTSJSONObject()
open class AuthHarmonyUIConfigure : UTSJSONObject()
