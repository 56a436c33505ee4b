/*
 * Record whose answer and state are mutable vars; state starts INACTIVE unless given.
 */
package ua.com.sydetix.domain.model.faq

data class FaqModel(
    val id: Int,
    val question: String,
    var answer: String,
    var state: State = State.INACTIVE
) {
    enum class State { ACTIVE, INACTIVE }
}
