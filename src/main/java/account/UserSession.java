package account;

/** The signed-in user's session that an AppConfig holds. */
public class UserSession {
}
