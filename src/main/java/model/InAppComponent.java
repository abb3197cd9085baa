package model;

/** The component an in-app widget shows. */
public class InAppComponent {
}
