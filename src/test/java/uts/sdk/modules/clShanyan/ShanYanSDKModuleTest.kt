/*
 * Drives the login module through its script-facing calls in a fixed order and records every
 * response code. It checks that the settings land on the shared SDK object and that the configured
 * theme is passed through unchanged.
 */
package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSCallback
import onekeylogin.OneKeyLoginSdk
import kotlin.test.*

class ShanYanSDKModuleTest {
    @Test
    fun loginJobs() = with(ShanYanSDKModuleByJs()) {
        val codes = ArrayList<Number>()
        val callback = object : UTSCallback() {
            override fun invoke(vararg args: Any?) { codes.add((args[0] as CLResultResponse).code) }
        }
        val configure = ShanYanUIConfigureJSONObject().apply { androidConfig = AuthAndroidUIConfigure() }
        setDebugByJs(true)
        setTimeOutForPreLoginByJs(5)
        assertEquals("true 5", "${OneKeyLoginSdk.debug} ${OneKeyLoginSdk.timeOut}")
        setCallEventUIBlockByJs(callback)
        initWithAppIdByJs("", callback)
        initWithAppIdByJs("app", callback)
        getPhoneInfoByJs(callback)
        quickAuthLoginWithConfigureByJs(configure, callback, callback)
        assertSame(configure.androidConfig, OneKeyLoginSdk.theme)
        OneKeyLoginSdk.tapCheckbox(true)
        OneKeyLoginSdk.tapLogin()
        finishAuthActivityByJs()
        startAuthenticationByJs(callback)
        clearScripCacheByJs()
        quickAuthLoginWithConfigureByJs(configure, callback, callback)
        // The list has one code per step: empty app id, real app id, phone info, page shown,
        // checkbox 1 through the UI-event callback, login, page closed, authentication, and 1001
        // for the login attempted after the cache is cleared.
        assertEquals("[1001, 1022, 1022, 1000, 1, 1000, 1011, 2000, 1001]", "$codes")
    }
}
