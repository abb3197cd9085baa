/*
 * Declares a chainable contract: each add overload takes a FieldDescriptor plus an int, long,
 * Object or boolean value and returns a c_2.
 */
package com.google.firebase.encoders;

import fielddescriptor.FieldDescriptor;

import java.io.IOException;

public interface c_2 {

  c_2 add(FieldDescriptor fieldDescriptor,int value) throws IOException;

  c_2 add(FieldDescriptor fieldDescriptor,long value) throws IOException;

  c_2 add(FieldDescriptor fieldDescriptor,Object value) throws IOException;

  c_2 add(FieldDescriptor fieldDescriptor,boolean value) throws IOException;

}
