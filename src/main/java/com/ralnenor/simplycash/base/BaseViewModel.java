package com.ralnenor.simplycash.base;

import androidx.lifecycle.a0_2;

/**
 * Adds nothing itself, and subclasses get a0_2's behaviour through this shared base type.
 */
public class BaseViewModel extends a0_2 {

}
