// Stand-in for the carrier one-key login SDK; tapLogin and tapCheckbox play the user on its page.
package onekeylogin

typealias Listener = (code: Int, result: String) -> Unit

object OneKeyLoginSdk {
    var debug = false
    var detailDebug = false
    var timeOut: Number = 0
    var theme: Any? = null
    var action: Listener? = null
    private var appId = ""
    private var number: String? = null
    private var login: Listener? = null

    fun init(appId: String, listener: Listener) {
        this.appId = appId
        if (appId.isEmpty()) listener(1001, "no appId") else listener(1022, "init ok")
    }

    fun getPhoneInfo(listener: Listener) {
        if (appId.isEmpty()) return listener(1001, "no init")
        number = "138" + appId.hashCode().toUInt().toString().padStart(8, '0').takeLast(8)
        listener(1022, "138****" + number!!.takeLast(4))
    }

    fun openLoginAuth(open: Listener, login: Listener) {
        if (number == null) return open(1001, "no pre-login")
        this.login = login
        open(1000, "page shown")
    }

    fun tapLogin() = login?.invoke(1000, "token-$appId-$number")
    fun tapCheckbox(checked: Boolean) = action?.invoke(if (checked) 1 else 0, "checked: $checked")
    fun finishAuthActivity() = login?.invoke(1011, "page closed").also { login = null }
    fun clearScripCache() { number = null }
    fun startAuthentication(listener: Listener) = if (appId.isEmpty()) listener(1001, "no init") else listener(2000, "token-$appId")
}
