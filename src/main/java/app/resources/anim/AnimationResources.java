/*
 * Holds named int constants for enter and exit animations, paired as in and out for fade, flip and
 * the four slide directions. Being compile-time constants, their values are copied into every
 * caller, so changing one needs callers recompiled.
 */
package app.resources.anim;

public final class AnimationResources {

    public static final int flip_in = 2130772001;

    public static final int flip_out = 2130772002;

    public static final int slide_up_out = 2130772026;

    public static final int slide_right_out = 2130772023;

    public static final int slide_left_out = 2130772021;

    public static final int slide_down_out = 2130772019;

    public static final int slide_up_in = 2130772025;

    public static final int slide_right_in = 2130772022;

    public static final int slide_left_in = 2130772020;

    public static final int slide_down_in = 2130772018;

    public static final int fade_out = 2130772000;

    public static final int fade_in = 2130771999;
}
