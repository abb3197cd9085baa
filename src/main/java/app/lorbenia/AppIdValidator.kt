package app.lorbenia

/**
 * A push's app id is taken only when it is not blank and made of letters, digits and underscores
 * (e.g. "ABC123XYZ" or "ABC123XYZ_DEBUG").
 */
object AppIdValidator {

    private val APP_ID = Regex("[A-Za-z0-9_]+")

    fun isValid(appId: String): Boolean = APP_ID.matches(appId)
}
