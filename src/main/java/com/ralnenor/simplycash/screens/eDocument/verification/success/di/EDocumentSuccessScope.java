/*
 * A runtime-retained, documented annotation that EDocumentSuccessSubComponent carries as its scope
 * marker.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.success.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EDocumentSuccessScope {
}
