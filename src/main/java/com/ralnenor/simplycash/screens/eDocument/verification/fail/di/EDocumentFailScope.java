/*
 * Runtime-retained, documented marker annotation placed on EDocumentFailSubComponent.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.fail.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EDocumentFailScope {
}
