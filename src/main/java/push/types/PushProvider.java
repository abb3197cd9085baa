/*
 * Three push providers, FCM, PUSH_KIT and MI_PUSH, with ordinals 0 to 2.
 */
package push.types;

public enum PushProvider {
    FCM,
    PUSH_KIT,
    MI_PUSH
}
