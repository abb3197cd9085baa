package app.config

class PushConfig(
    /**
     * Returns the token retry interval. Default returns 20
     */
    val tokenRetryInterval: Long,
    meta: NotificationConfig,
    miPush: MiPushConfig,
    fcm: FcmConfig,
    pushKit: TokenRegistrationConfig
) {
    /**
     * Returns the meta config
     */
    /**
     * Sets the meta config.
     * @param meta instance of NotificationConfig
     */
    var meta: NotificationConfig

    /**
     * Returns the FCM config.
     */
    /**
     * Sets the FCM config.
     *
     * @param fcm instance of FcmConfig
     */
    var fcm: FcmConfig

     /**
      * miPush and pushKit are private with no accessor, so after construction they show up only in
      * toString.
      */
     private var miPush: MiPushConfig
    private var pushKit: TokenRegistrationConfig

    /**
     * Every property is assigned here; meta and fcm can be replaced later through their public
     * setters.
     */
    init {
        this.meta = meta
        this.miPush = miPush
        this.fcm = fcm
        this.pushKit = pushKit
    }
    override fun toString(): String {
        return "(" +
                "tokenRetryInterval=" + tokenRetryInterval +
                ", meta=" + meta +
                ", miPush=" + miPush +
                ", fcm=" + fcm +
                ", pushKit=" + pushKit + ")"
    }

    companion object {
        fun createDefault(): PushConfig {
            // Arguments are positional: a retry interval of 20, then each sub-config's own
            // default.
            return PushConfig(20,NotificationConfig.createDefault(), MiPushConfig.createDefault(), FcmConfig.createDefault(),TokenRegistrationConfig.createDefault())
        }
    }
}
