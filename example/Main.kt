/*
 * Runs the login module and the short-drama module in turn, printing each login response as its
 * code and message. The first command-line argument sets the app id and the second the search
 * keyword; they default to "demo" and "heir".
 */
import io.dcloud.uts.UTSCallback
import onekeylogin.OneKeyLoginSdk
import uts.sdk.modules.clShanyan.*
import uts.sdk.modules.ttShortDjx.*

fun main(args: Array<String>) {
    val print = object : UTSCallback() {
        // The first argument is cast to CLResultResponse, so this printer suits only callbacks
        // that receive login responses.
        override fun invoke(vararg args: Any?) = println((args[0] as CLResultResponse).let { "${it.code} ${it.message}" })
    }
    with(ShanYanSDKModuleByJs()) {
        initWithAppIdByJs(args.getOrElse(0) { "demo" }, print)
        getPhoneInfoByJs(print)
        quickAuthLoginWithConfigureByJs(ShanYanUIConfigureJSONObject(), print, print)
        OneKeyLoginSdk.tapLogin()
        showShanYanNativeToastByJs("toast")
    }
    with(ShortDramaImpl()) {
        onPlayEvent { println("play ${it.dramaId}-${it.index}") }
        // The unlock listener completes each task as soon as its event arrives.
        onUnlockEvent { completeUnlock(CompleteUnlockOptions(it.taskId)) }
        open(ShortDramaOpenOptions(1, 3), {}, {})
        search(ShortDramaSearchOptions(args.getOrElse(1) { "heir" }), { println(it.list) }, {})
    }
}
