/*
 * Holds one loan applicant as Gson reads it from a JSON response. Each property is bound to its
 * JSON key through a field-level SerializedName, and every property is nullable with a null
 * default, so keys missing from the payload stay null. Nested objects and lists map to their own
 * model types, and getName joins the name parts into one display string.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key bankAccountInfo is read into the property bankAccountEntity, so the Kotlin name and
 * the wire name differ for that field.
 */
data class ApplicantItem(

	@field:SerializedName("monthlyNetIncome")
	val monthlyNetIncome: String? = null,

	@field:SerializedName("educationId")
	val educationId: String? = null,

	@field:SerializedName("lastName")
	val lastName: String? = null,

	@field:SerializedName("occupation")
	val occupation: Occupation? = null,

	@field:SerializedName("aadhaarKYCDetails")
	val aadhaarKYCDetails: AadhaarKYCDetails? = null,

	@field:SerializedName("address")
	val address: List<AddressItem>? = null,

	@field:SerializedName("motherName")
	val motherName: String? = null,

	@field:SerializedName("fatherName")
	val fatherName: String? = null,

	@field:SerializedName("spouseName")
	val spouseName: String? = null,

	@field:SerializedName("mobile")
	val mobile: String? = null,

	@field:SerializedName("facematch")
	val facematch: String? = null,

	@field:SerializedName("genderId")
	val genderId: String? = null,

	@field:SerializedName("firstName")
	val firstName: String? = null,

	@field:SerializedName("incomeSlabId")
	val incomeSlabId: String? = null,

	@field:SerializedName("dob")
	val dob: String? = null,

	@field:SerializedName("identity")
	val identity: List<IdentityItem>? = null,

	@field:SerializedName("middleName")
	val middleName: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("isFeedbackSubmitted")
	val isFeedbackSubmitted: Int? = null,

	@field:SerializedName("relationshipTypeId")
	val relationshipTypeId: String? = null,

	@field:SerializedName("maritalStatusId")
	val maritalStatusId: String? = null,

	@field:SerializedName("languageId")
	val languageId: String? = null,

	@field:SerializedName("nextKycMode")
	val nextKycMode: String? = null,

	@field:SerializedName("liveness")
	val liveness: String? = null,

	@field:SerializedName("kycMode")
	val kycMode: String? = null,

	@field:SerializedName("relationshipTypeName")
	val relationshipTypeName: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("bankAccountInfo")
	val bankAccountEntity: BankEntityItem? = null,

	@field:SerializedName("kycDetails")
	val kycDetails: KYCDetails? = null,

	@field:SerializedName("ckycDetails")
	val ckycDetails: CKYCDetails? = null,

	) {
	// Adds each part that is neither null nor empty, in first, middle, last order, with a space
	// before the middle and last parts. For example, first null, middle "K" and last "Rao" gives "
	// K Rao", and if all three parts are missing the result is an empty string.
	fun getName() :String{
		var name = ""
		if (!this.firstName.isNullOrEmpty()) {
			name += this.firstName
		}

		if (!this.middleName.isNullOrEmpty()) {
			name += " ${this.middleName}"
		}

		if (!this.lastName.isNullOrEmpty()) {
			name += " ${this.lastName}"
		}

		return name
	}
}
