/*
 * Immutable summary item whose type links to a numeric id through Type.
 */
package ua.com.sydetix.domain.model.data

data class DataModel(
    val id: Int,
    val title: String,
    val description: String,
    val image: String,
    val type: Type,
) {
    enum class Type(val id: Int){
        ADJECTIVE(id = 2),
        IDEOM(id = 3),
        VERB(id = 1);

        companion object{
            fun fromId(id: Int): Type{
                // An id that matches no constant throws NoSuchElementException, so fromId(2) gives
                // ADJECTIVE but fromId(4) throws.
                return values().first { it.id == id }
            }
        }
    }
}
