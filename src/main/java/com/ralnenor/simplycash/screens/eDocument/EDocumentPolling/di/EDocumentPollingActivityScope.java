/*
 * Marker annotation, kept at runtime and listed in Javadoc, placed on the polling subcomponent's
 * injector.
 */
package com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EDocumentPollingActivityScope {
}
