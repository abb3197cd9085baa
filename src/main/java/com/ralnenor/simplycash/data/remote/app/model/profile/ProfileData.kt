package com.ralnenor.simplycash.data.remote.app.model.profile

import ra.c_2

data class ProfileData(
    var error: String? = null,
    @c_2("lastName") val lastName: String? = null,
    @c_2("address") val address: List<AddressItem>? = null,
    @c_2("facebook") val facebook: String? = null,
    @c_2("motherName") val motherName: String? = null,
    @c_2("google") val google: String? = null,
    @c_2("linkedin") val linkedin: String? = null,
    @c_2("firstName") val firstName: String? = null,
    @c_2("companyId") val companyId: String? = null,
    @c_2("relationName") val relationName: String? = null,
    @c_2("phone") val phone: String? = null,
    @c_2("dob") val dob: String? = null,
    @c_2("middleName") val middleName: String? = null,
    @c_2("id") val id: String? = null,
    @c_2("pan") val pan: String? = null,
    @c_2("occupationTypeId") val occupationTypeId: String? = null,
    @c_2("relationTypeId") val relationTypeId: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("profilePhoto") val profilePhoto: String? = null,
    @c_2("alternateMobileNo") val alternateMobileNo: String? = null,
    @c_2("isNewsLetterSubscribed") val isNewsLetterSubscribed: String? = null,
    @c_2("newsLetterEmail") val newsletterEmail: String? = null,
    @c_2("isFirstLaunch") val isFirstLaunch: String? = null
)
