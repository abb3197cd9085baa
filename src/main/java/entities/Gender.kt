package entities

/**
 * The user's gender as sent in analytics (lowercased name).
 */
enum class Gender {
    MALE,
    FEMALE,
    OTHER
}
