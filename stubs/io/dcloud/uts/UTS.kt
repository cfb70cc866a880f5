// Stand-in for the uni-app UTS runtime (io.dcloud.uts): only what the plug-ins call.
package io.dcloud.uts

annotation class JsonNotNull

open class UTSObject

open class UTSJSONObject : UTSObject() {
    val entries = LinkedHashMap<String, Any?>()
    operator fun get(key: String) = entries[key]
    override fun toString() = entries.toString()
}

fun _uO(vararg pairs: Pair<String, Any?>) = UTSJSONObject().apply { entries.putAll(pairs) }

open class UTSArray<E> : ArrayList<E>()

// JavaScript's Map.
open class Map<K, V> : LinkedHashMap<K, V>() {
    fun set(key: K, value: V) = put(key, value)
    fun delete(key: K) = remove(key) != null
}

abstract class UTSCallback {
    var fnJS: Any? = null
    abstract operator fun invoke(vararg args: Any?)
}
