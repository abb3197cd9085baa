/*
 * Runtime-retained, documented marker annotation placed on EDocumentStatusSubComponent.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.status.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EDocumentStatusScope {
}
