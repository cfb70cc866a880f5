/*
 * Adapts JS-facing calls to the inherited module methods: plain setters pass their arguments
 * straight through, and each callback-taking method first turns its UTSCallback into a Kotlin
 * function of CLResultResponse. That function is stored on the callback's fnJS the first time.
 * Later calls with the same callback object therefore give the parent the same function instance,
 * not a new one. quickAuthLoginWithConfigureByJs also rebuilds a ShanYanUIConfigure from the three
 * platform sections of the JSON configure object.
 */
package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSCallback

open class ShanYanSDKModuleByJs : ShanYanSDKModule() {

    fun setCallEventUIBlockByJs(callback: UTSCallback) {
        // Reuse the cached JS function, or create one that forwards the response to the callback
        val fnJS = callback.fnJS ?: run {
            callback.fnJS = fun(response: CLResultResponse) { callback(response) }
            callback.fnJS
        }
        setCallEventUIBlock(fnJS as ((response: CLResultResponse) -> Unit))
    }

    fun setDebugByJs(isDebug: Boolean) {
        setDebug(isDebug)
    }

    fun setAndroidDetailDebugByJs(isAndroidDetailDebug: Boolean) {
        setAndroidDetailDebug(isAndroidDetailDebug)
    }

    /**
     * The Number is handed on unchanged, with no conversion or range check in this layer.
     */
    fun setTimeOutForPreLoginByJs(time: Number) {
        setTimeOutForPreLogin(time)
    }

    fun finishAuthActivityByJs() {
        finishAuthActivity()
    }

    fun clearScripCacheByJs() {
        clearScripCache()
    }

    fun showShanYanNativeToastByJs(message: String) {
        showShanYanNativeToast(message)
    }

    fun initWithAppIdByJs(appId: String, callback: UTSCallback) {
        val fnJS = callback.fnJS ?: run {
            callback.fnJS = fun(response: CLResultResponse) { callback(response) }
            callback.fnJS
        }
        initWithAppId(appId, fnJS as ((response: CLResultResponse) -> Unit))
    }

    fun getPhoneInfoByJs(callback: UTSCallback) {
        val fnJS = callback.fnJS ?: run {
            callback.fnJS = fun(response: CLResultResponse) { callback(response) }
            callback.fnJS
        }
        getPhoneInfo(fnJS as ((response: CLResultResponse) -> Unit))
    }

    fun quickAuthLoginWithConfigureByJs(configure: ShanYanUIConfigureJSONObject, openLoginAuthCallback: UTSCallback, oneKeyLoginCallback: UTSCallback) {
        // Any of the three platform sections may be null, and each is copied as it stands into the
        // new configure object.
        val uiConfigure = ShanYanUIConfigure(configure.androidConfig, configure.iOSConfig, configure.harmonyConfig)
        val openLoginAuthFn = openLoginAuthCallback.fnJS ?: run {
            openLoginAuthCallback.fnJS = fun(response: CLResultResponse) { openLoginAuthCallback(response) }
            openLoginAuthCallback.fnJS
        }
        // Each of the two callbacks keeps its own cached function, so the open-auth results and
        // the one-key-login results reach separate JS handlers.
        val oneKeyLoginFn = oneKeyLoginCallback.fnJS ?: run {
            oneKeyLoginCallback.fnJS = fun(response: CLResultResponse) { oneKeyLoginCallback(response) }
            oneKeyLoginCallback.fnJS
        }
        quickAuthLoginWithConfigure(uiConfigure, openLoginAuthFn as ((response: CLResultResponse) -> Unit), oneKeyLoginFn as ((response: CLResultResponse) -> Unit))
    }

    fun startAuthenticationByJs(callback: UTSCallback) {
        val fnJS = callback.fnJS ?: run {
            callback.fnJS = fun(response: CLResultResponse) { callback(response) }
            callback.fnJS
        }
        startAuthentication(fnJS as ((response: CLResultResponse) -> Unit))
    }

}
