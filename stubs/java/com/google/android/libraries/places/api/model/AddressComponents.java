// Stand-in for Google Places (com.google.android.libraries.places), which no registry serves: the parts of a place's address.
package com.google.android.libraries.places.api.model;

public abstract class AddressComponents {
}
