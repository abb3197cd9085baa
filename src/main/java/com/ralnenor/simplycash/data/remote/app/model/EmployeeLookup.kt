package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Both flags default to false, so a bare instance is neither allowed nor an employee.
 */
data class EmployeeLookup(
    @c_2("isAllowed")
    val isAllowed: Boolean = false,
    @c_2("isEmployee")
    val isEmployee: Boolean = false,
    @c_2("companyId")
    val companyId: String? = null,
    @c_2("employeeCode")
    val employeeCode: String? = null,
    @c_2("welcomeMessge")
    val welcomeMessge: String? = null,
    @c_2("notAllowedMessage")
    val notAllowedMessage: String? = null,
)
