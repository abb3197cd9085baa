/*
 * A mutable holder for five String values, each behind a getter and setter pair that stores or
 * returns the field with no checks; every field stays null until its setter is called.
 */
package com.ralnenor.simplycash.data.remote;

public class MyErrorMessage {
   private String message;
   private String code;
   /**
    * reject, poll_manual_decision and allow_account_number_verification are held as Strings, not
    * booleans, so readers get back exactly the text that was set, or null.
    */
   private String reject;
   private String poll_manual_decision;
   private String allow_account_number_verification;

   public String getAllow_account_number_verification() {
      return allow_account_number_verification;
   }

   public void setAllow_account_number_verification(String allow_account_number_verification) {
      this.allow_account_number_verification = allow_account_number_verification;
   }

   public void setPoll_manual_decision(String poll_manual_decision) {
      this.poll_manual_decision = poll_manual_decision;
   }

   public String getPoll_manual_decision() {
      return poll_manual_decision;
   }

   public String getReject() {
      return reject;
   }
   public void setReject(String reject) {
      this.reject = reject;
   }

   public String getMessage() {
      return message;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public String getCode() {
      return code;
   }

   public void setCode(String code) {
      this.code = code;
   }
}
