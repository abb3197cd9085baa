package com.ralnenor.simplycash.base;

import androidx.lifecycle.ViewModel;

/**
 * Adds nothing itself, and subclasses get ViewModel's behaviour through this shared base type.
 */
public class BaseViewModel extends ViewModel {

}
