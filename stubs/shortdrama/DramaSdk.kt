// Stand-in for the short-drama content SDK: it tells its listener what it would show.
package shortdrama

class Drama(val id: Int, val title: String, val category: String, val freeEpisodes: Int)

class DramaSdk(private val listener: (event: String, drama: Drama?, index: Int) -> Unit) {
    val catalogue = listOf(Drama(1, "Heir Returns", "Family", 2), Drama(2, "Night Doctor", "Urban", 3), Drama(3, "Hidden Heiress", "Family", 1))
    val favorites = HashSet<Drama>()
    val likes = HashSet<Drama>()
    val history = ArrayList<Drama>()
    val unlocked = HashSet<Pair<Drama, Int>>()
    var record: String? = null

    fun find(id: Number) = catalogue.find { it.id == id.toInt() }
    fun isUnlocked(drama: Drama, index: Int) = index <= drama.freeEpisodes || drama to index in unlocked
    fun unlock(drama: Drama, index: Int) = unlocked.add(drama to index).also { listener("play", drama, index) }
    fun openHome() = listener("home", null, 0)
    fun openDraw() = listener("draw", null, 0).also { listener("ad", null, 0) }

    fun open(drama: Drama, index: Int) {
        history.remove(drama)
        history.add(0, drama)
        listener(if (isUnlocked(drama, index)) "play" else "unlock", drama, index)
    }
}
