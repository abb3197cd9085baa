/*
 * Marker annotation, kept at runtime and listed in Javadoc, that tags AddressFieldsSubComponent.
 */
package com.ralnenor.simplycash.screens.eDocument.ESignAddress.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AddressFieldsScope {
}
