/*
 * Exposes the one-key login SDK through ResponseCallback functions, wrapping each SDK listener's
 * integer code and text in a CLResultResponse. Every setter writes a field of the single
 * OneKeyLoginSdk object, so the settings and the UI-event callback are shared by all module
 * instances.
 */
package uts.sdk.modules.clShanyan

import onekeylogin.Listener
import onekeylogin.OneKeyLoginSdk

typealias ResponseCallback = (response: CLResultResponse) -> Unit

open class ShanYanSDKModule {
    /**
     * Each call builds a new Listener, and the Int code becomes the response's Number field.
     */
    private fun reply(callback: ResponseCallback): Listener = { code, result -> callback(CLResultResponse(code, result)) }

    /**
     * action holds only one listener, so a later call replaces the earlier callback.
     */
    fun setCallEventUIBlock(callback: ResponseCallback) { OneKeyLoginSdk.action = reply(callback) }

    fun setDebug(isDebug: Boolean) { OneKeyLoginSdk.debug = isDebug }

    fun setAndroidDetailDebug(isAndroidDetailDebug: Boolean) { OneKeyLoginSdk.detailDebug = isAndroidDetailDebug }

    fun setTimeOutForPreLogin(time: Number) { OneKeyLoginSdk.timeOut = time }

    fun finishAuthActivity() { OneKeyLoginSdk.finishAuthActivity() }

    fun clearScripCache() = OneKeyLoginSdk.clearScripCache()

    fun showShanYanNativeToast(message: String) = println(message)

    fun initWithAppId(appId: String, callback: ResponseCallback) = OneKeyLoginSdk.init(appId, reply(callback))

    fun getPhoneInfo(callback: ResponseCallback) = OneKeyLoginSdk.getPhoneInfo(reply(callback))

    // The iOS and Harmony configs are for other platforms.
    fun quickAuthLoginWithConfigure(configure: ShanYanUIConfigure, openLoginAuthCallback: ResponseCallback, oneKeyLoginCallback: ResponseCallback) {
        OneKeyLoginSdk.theme = configure.androidConfig
        OneKeyLoginSdk.openLoginAuth(reply(openLoginAuthCallback), reply(oneKeyLoginCallback))
    }

    fun startAuthentication(callback: ResponseCallback) = OneKeyLoginSdk.startAuthentication(reply(callback))
}
